// Stands in for Compose UI's Dialog: its composed children show in a LifecycleDialog while the node is attached.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

public final class DialogNode extends UiNode {
    private final UiNode content;
    private LifecycleDialog dialog;

    public DialogNode(Context context) {
        super(context);
        setVisibility(GONE);
        content = new UiNode(context);
        // Unlike Compose's Dialog, which lays out its content as given, this stub stacks the
        // children in a spaced column with padding on every side.
        content.policy = new ColumnPolicy(Sizes.spacedBy(16), LayoutConstants.start);
        content.setPadding(px(this, 24), px(this, 24), px(this, 24), px(this, 16));
    }

    @Override
    public void insertNode(int index, View child) {
        content.insertNode(index, child);
    }

    @Override
    public void removeNodes(int index, int count) {
        content.removeNodes(index, count);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        // Built as Compose's DialogWrapper builds its ComponentDialog. Back and a tap outside run the dismiss
        // callback the composer set as the tag.
        BackCallback onDismiss = () -> getTag() != null ? ((BackCallback) getTag()).invoke() : null;
        LifecycleDialog d = new LifecycleDialog(getContext(), 0);
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> LifecycleDialog.callSuperOnBackPressed(d));
        dispatcher.addCallback(onDismiss);
        BackPressedHandler input = new BackPressedHandler();
        input.dispatcher = dispatcher.navigationEventDispatcher;
        d.dispatcherLazy = new LazyValue(() -> dispatcher);
        d.backPressedHandlerLazy = new LazyValue(() -> input);
        SavedStateController controller = new SavedStateController();
        controller.owner = d;
        controller.lock = new StateLock((byte) 2);
        controller.providers = new LinkedHashMap<>();
        StateController registry = new StateController((byte) 26);
        registry.controller = controller;
        d.savedStateController = new StateController((byte) 27);
        d.savedStateController.controller = controller;
        d.savedStateController.registry = registry;
        d.contentView = this;
        d.container = new ClippingContainer(d.getContext(), d.getWindow());
        d.container.addView(content);
        LifecycleDialog.disableClipChildren((ViewGroup) d.getWindow().getDecorView());
        d.setContentView(d.container);
        d.applyWindowConfig(onDismiss, new WindowConfig(), getLayoutDirection() == LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr);
        dialog = d;
        dialog.show();
    }

    @Override
    protected void onDetachedFromWindow() {
        dialog.dismiss();
        super.onDetachedFromWindow();
    }
}

// Stands in for Compose UI's Dialog: its composed children show in a platform Dialog while the node is attached.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class DialogNode extends UiNode {
    private final UiNode content;
    private Dialog dialog;

    public DialogNode(Context context) {
        super(context);
        setVisibility(GONE);
        content = new UiNode(context);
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
        dialog = new Dialog(getContext());
        dialog.setContentView(content);
        // Back and a tap outside run the dismiss callback the composer set as the tag.
        dialog.setOnCancelListener(d -> {
            if (getTag() != null) {
                ((BackCallback) getTag()).invoke();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDetachedFromWindow() {
        dialog.dismiss();
        super.onDetachedFromWindow();
    }
}

package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

import kotlin.math.MathKt;

import net.cysania.fstrack.R;

public final class LifecycleDialog extends Dialog implements LifecycleOwner, OnBackPressedDispatcherOwner, NavigationEventDispatcherOwner, SavedStateRegistryOwner {
    public BackCallback cancelCallback;
    public View contentView;
    public ClippingContainer container;
    public LazyValue backPressedHandlerLazy;
    public LazyValue dispatcherLazy;
    public LifecycleRegistry lifecycleRegistry;
    public boolean pendingOutsideTap;
    public StateController savedStateController;
    public WindowConfig properties;

    /**
     * Reaches Dialog's own back handling, bypassing the override that routes to the back-pressed
     * handler.
     */
    public static final void callSuperOnBackPressed(final LifecycleDialog lifecycleDialog) {
        lifecycleDialog.superOnBackPressed();
    }

    /**
     * Clipping is turned off on a ClippingContainer itself, but its children are not visited.
     */
    public static final void disableClipChildren(final ViewGroup viewGroup) {
        viewGroup.setClipChildren(false);
        if (viewGroup instanceof ClippingContainer) return;
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = viewGroup.getChildAt(i);
            final ViewGroup viewGroup2 = child instanceof ViewGroup ? (ViewGroup) child : null;
            if (viewGroup2 != null) {
                disableClipChildren(viewGroup2);
            }
        }
    }

    // Cancelling is ignored; dismissal goes through cancelCallback.
    @Override
    public final void cancel() {
    }

    /**
     * Tags the decor view so views in this window find the dialog as their lifecycle,
     * back-dispatch and saved-state owner. Every setContentView and addContentView runs this
     * first, so the tags exist before content attaches.
     */
    public final void attachViewTreeOwners() {
        this.getWindow().getDecorView().setTag(R.id.view_tree_lifecycle_owner, this);
        this.getWindow().getDecorView().setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);
        this.getWindow().getDecorView().setTag(R.id.view_tree_saved_state_registry_owner, this);
        this.getWindow().getDecorView().setTag(R.id.view_tree_navigation_event_dispatcher_owner, this);
    }

    public final void applyWindowConfig(final BackCallback backCallback, final WindowConfig windowConfig, final LayoutDirection layoutDirection) {
        final ClippingContainer container = this.container;
        this.cancelCallback = backCallback;
        this.properties = windowConfig;
        boolean b = ViewUtils.isLayoutLocked(this.contentView);
        // Mode 0 keeps the value read from the content view. Mode 1 forces the flag on, and mode 2
        // forces it off.
        final int n = windowConfig.mode.ordinal();
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    Assertions.noWhenBranchMatched();
                    return;
                }
                b = false;
            } else {
                b = true;
            }
        }
        final Window window = this.getWindow();
        // 8192 is FLAG_SECURE and also the mask. -8193 has every bit but 8192 set, so masking
        // clears just that flag.
        window.setFlags(b ? 8192 : -8193, 8192);
        // Ordinals 0 and 1 map to View.LAYOUT_DIRECTION_LTR (0) and RTL (1).
        final int n2 = layoutDirection.ordinal();
        int layoutDirection2;
        if (n2 != 0) {
            if (n2 != 1) {
                Assertions.noWhenBranchMatched();
                return;
            }
            layoutDirection2 = 1;
        } else {
            layoutDirection2 = 0;
        }
        container.setLayoutDirection(layoutDirection2);
        final Window window2 = container.window;
        final boolean b3 = !container.widthFixed || !container.layoutDirty || !container.layoutSet;
        container.layoutDirty = true;
        container.layoutSet = true;
        // -2 is WRAP_CONTENT. setLayout is skipped when a previous call already fixed the width
        // and the window width is still WRAP_CONTENT.
        if (b3 && ((-2) != window2.getAttributes().width || !container.widthFixed)) {
            window2.setLayout(-2, -2);
            container.widthFixed = true;
        }
        // cancel() is empty, so this does not dismiss by itself. Outside taps dismiss through
        // onTouchEvent and cancelCallback.
        this.setCanceledOnTouchOutside(true);
        Window window3 = this.getWindow();
        if (window3 != null) {
            window3.setSoftInputMode(0);
        }
    }

    @Override
    public final NavigationEventDispatcher getNavigationEventDispatcher() {
        return this.getOnBackPressedDispatcher().getNavigationEventSide().navigationEventDispatcher;
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.getLifecycleRegistry();
    }

    /**
     * Created lazily. onStop drops it, so a dialog shown again gets a fresh registry.
     */
    public final LifecycleRegistry getLifecycleRegistry() {
        LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this, true);
            this.lifecycleRegistry = lifecycleRegistry;
        }
        return lifecycleRegistry;
    }

    @Override
    public final void addContentView(final View view, final ViewGroup.LayoutParams layoutParams) {
        this.attachViewTreeOwners();
        super.addContentView(view, layoutParams);
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return (OnBackPressedDispatcher) this.dispatcherLazy.getValue();
    }

    @Override
    public final StateController getSavedStateRegistry() {
        return (StateController) this.savedStateController.registry;
    }

    @Override
    public final void onBackPressed() {
        ((BackPressedHandler) this.backPressedHandlerLazy.getValue()).handleBackPress();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final OnBackPressedDispatcher onBackPressedDispatcher = this.getOnBackPressedDispatcher();
        final OnBackInvokedDispatcher onBackInvokedDispatcher = this.getOnBackInvokedDispatcher();
        onBackPressedDispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher);
        final SavedStateController savedStateRegistryController = (SavedStateController) this.savedStateController.controller;
        final LifecycleOwner owner = savedStateRegistryController.owner;
        if (!savedStateRegistryController.attached) {
            savedStateRegistryController.attach();
        }
        // Saved state may be restored only once, and only before the owner reaches STARTED. Either
        // violation fails here.
        if (owner.getLifecycle().currentState.compareTo(LifecycleState.STARTED) >= 0) {
            Assertions.failWithState(owner.getLifecycle().currentState, "performRestore cannot be called when owner is ");
            return;
        }
        if (savedStateRegistryController.restored) {
            Assertions.fail("SavedStateRegistry was already restored.");
            return;
        }
        // With no bundle or no registry key, restored state is null.
        savedStateRegistryController.restoredState = (bundle == null || !bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) ? null : SavedStateBundles.read("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
        savedStateRegistryController.restored = true;
        // ON_CREATE is dispatched after the restore, so observers can read the restored state.
        this.getLifecycleRegistry().handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    public final boolean onKeyUp(final int n, final KeyEvent keyEvent) {
        // 111 is KEYCODE_ESCAPE
        if (keyEvent.isTracking() && !keyEvent.isCanceled() && n == 111) {
            this.cancelCallback.invoke();
            return true;
        }
        return super.onKeyUp(n, keyEvent);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        final Bundle onSaveInstanceState = super.onSaveInstanceState();
        this.savedStateController.performSave(onSaveInstanceState);
        return onSaveInstanceState;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The lifecycle jumps straight to RESUMED on start and to DESTROYED on stop.
        this.getLifecycleRegistry().handleLifecycleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    public final void onStop() {
        this.getLifecycleRegistry().handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        final boolean onTouchEvent = super.onTouchEvent(motionEvent);
        final ClippingContainer container = this.container;
        // Rejects NaN and infinite coordinates, since any comparison with NaN is false. Such
        // events fall through to the outside-touch handling.
        if (Math.abs(motionEvent.getX()) <= Float.MAX_VALUE && Math.abs(motionEvent.getY()) <= Float.MAX_VALUE) {
            final View child = container.getChildAt(0);
            if (child != null) {
                // Content bounds are the container offset plus the first child's offset. Both
                // edges count as inside.
                final int n = container.getLeft() + child.getLeft();
                final int n2 = child.getWidth() + n;
                final int n3 = container.getTop() + child.getTop();
                final int n4 = child.getHeight() + n3;
                final int n5 = MathKt.roundToInt(motionEvent.getX());
                if (n <= n5 && n5 <= n2) {
                    final int n6 = MathKt.roundToInt(motionEvent.getY());
                    if (n3 <= n6 && n6 <= n4) {
                        final int actionMasked = motionEvent.getActionMasked();
                        // DOWN (0), UP (1) or CANCEL (3) inside the content disarms an outside
                        // tap. A gesture that starts outside and ends inside therefore does not
                        // dismiss.
                        if (actionMasked != 0 && actionMasked != 1 && actionMasked != 3) {
                            return onTouchEvent;
                        }
                        this.pendingOutsideTap = false;
                        return onTouchEvent;
                    }
                }
            }
        }
        // Touch outside the content: dismiss on a completed tap
        final int actionMasked2 = motionEvent.getActionMasked();
        // DOWN outside arms the tap, UP while armed fires cancelCallback, and CANCEL disarms.
        if (actionMasked2 == 0) {
            this.pendingOutsideTap = true;
            return true;
        }
        if (actionMasked2 != 1) {
            if (actionMasked2 == 3) {
                this.pendingOutsideTap = false;
                return onTouchEvent;
            }
        } else if (this.pendingOutsideTap) {
            this.cancelCallback.invoke();
            this.pendingOutsideTap = false;
            return true;
        }
        return onTouchEvent;
    }

    @Override
    public final void setContentView(final View view) {
        this.attachViewTreeOwners();
        super.setContentView(view);
    }

    @Override
    public final void setContentView(final int n) {
        this.attachViewTreeOwners();
        super.setContentView(n);
    }

    @Override
    public final void setContentView(final View view, final ViewGroup.LayoutParams layoutParams) {
        this.attachViewTreeOwners();
        super.setContentView(view, layoutParams);
    }

    public LifecycleDialog(final Context context, final int themeResId) {
        super(context, themeResId);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

/*
 * Hosts content in a dialog window and makes the dialog itself the lifecycle, back-press,
 * navigation-event and saved-state owner for the views inside it. applyWindowConfig stores the
 * dismiss callback and sets secure mode, layout direction, size and soft-input mode. The callback
 * is the one dismiss path, fired by a completed Escape key or a tap that both starts and ends
 * outside the first child of the container. Every setContentView and addContentView call first
 * tags the decor view with the owners. onCreate restores saved state before dispatching ON_CREATE
 * to a registry that is created lazily and dropped again in onStop.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.window.OnBackInvokedDispatcher;

import kotlin.math.MathKt;

import net.cysania.fstrack.R;

public final class LifecycleDialog extends Dialog implements LifecycleOwner, OnBackPressedDispatcherOwner, NavigationEventDispatcherOwner, SavedStateRegistryOwner {
    /**
     * Runs on a completed Escape key-up and on an outside tap whose DOWN and UP both land outside
     * the content.
     */
    public BackCallback cancelCallback;
    public View contentView;
    public ClippingContainer container;
    public LazyValue backPressedHandlerLazy;
    public LazyValue dispatcherLazy;
    public LifecycleRegistry lifecycleRegistry;
    /**
     * Set by an ACTION_DOWN outside the content; cleared by UP, CANCEL or any DOWN, UP or CANCEL
     * inside it.
     */
    public boolean pendingOutsideTap;
    public StateController savedStateController;
    public WindowConfig properties;

    /**
     * Lets code outside the class reach Dialog's own back handling, which onBackPressed below
     * replaces.
     */
    public static final void callSuperOnBackPressed(final LifecycleDialog lifecycleDialog) {
        lifecycleDialog.superOnBackPressed();
    }

    /**
     * Clears clipChildren on the group and recurses into child groups, but does not descend below
     * a ClippingContainer, although that container's own flag is still cleared.
     */
    public static final void disableClipChildren(final ViewGroup viewGroup) {
        viewGroup.setClipChildren(false);
        if (viewGroup instanceof ClippingContainer) return;
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = viewGroup.getChildAt(i);
            final ViewGroup childGroup = child instanceof ViewGroup ? (ViewGroup) child : null;
            if (childGroup != null) {
                disableClipChildren(childGroup);
            }
        }
    }

    // Cancelling is ignored; dismissal goes through cancelCallback.
    @Override
    public final void cancel() {
    }

    /**
     * Registers this dialog under each view-tree owner tag on the decor view, so views placed in
     * the content can look it up from their ancestors.
     */
    public final void attachViewTreeOwners() {
        this.getWindow().getDecorView().setTag(R.id.view_tree_lifecycle_owner, this);
        this.getWindow().getDecorView().setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);
        this.getWindow().getDecorView().setTag(R.id.view_tree_saved_state_registry_owner, this);
        this.getWindow().getDecorView().setTag(R.id.view_tree_navigation_event_dispatcher_owner, this);
    }

    /**
     * Must run after container and contentView are set, because both are read here without a null
     * check.
     */
    public final void applyWindowConfig(final BackCallback backCallback, final WindowConfig windowConfig, final LayoutDirection layoutDirection) {
        final ClippingContainer container = this.container;
        this.cancelCallback = backCallback;
        this.properties = windowConfig;
        boolean secure = ViewUtils.isFlagSecureEnabled(this.contentView);
        // Ordinal 0 keeps the secure flag read from the content view, 1 forces it on, 2 forces it
        // off.
        final int secureMode = windowConfig.mode.ordinal();
        if (secureMode != 0) {
            if (secureMode != 1) {
                if (secureMode != 2) {
                    Assertions.noWhenBranchMatched();
                    return;
                }
                secure = false;
            } else {
                secure = true;
            }
        }
        final Window window = this.getWindow();
        // With a mask of FLAG_SECURE only that bit changes; ~FLAG_SECURE has that bit clear, so
        // the not-secure case clears it.
        window.setFlags(secure ? WindowManager.LayoutParams.FLAG_SECURE : ~WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Ordinal 0 maps to left-to-right, 1 to right-to-left.
        final int directionOrdinal = layoutDirection.ordinal();
        int viewLayoutDirection;
        if (directionOrdinal != 0) {
            if (directionOrdinal != 1) {
                Assertions.noWhenBranchMatched();
                return;
            }
            viewLayoutDirection = View.LAYOUT_DIRECTION_RTL;
        } else {
            viewLayoutDirection = View.LAYOUT_DIRECTION_LTR;
        }
        container.setLayoutDirection(viewLayoutDirection);
        final Window containerWindow = container.window;
        // False only when setLayout was already called and both flags were already true. A first
        // call therefore always resizes, while repeated calls with unchanged flags do not.
        final boolean callSetLayout = !container.hasCalledSetLayout || !container.usePlatformDefaultWidth || !container.decorFitsSystemWindows;
        container.usePlatformDefaultWidth = true;
        container.decorFitsSystemWindows = true;
        // setLayout is skipped when a previous call already fixed the width and the window width
        // is still WRAP_CONTENT.
        if (callSetLayout && (ViewGroup.LayoutParams.WRAP_CONTENT != containerWindow.getAttributes().width || !container.hasCalledSetLayout)) {
            containerWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.hasCalledSetLayout = true;
        }
        // Outside taps are turned into dismissal by onTouchEvent rather than by the platform's
        // cancel path.
        this.setCanceledOnTouchOutside(true);
        Window window3 = this.getWindow();
        if (window3 != null) {
            // Zero leaves both the soft-input state and the adjust mode unspecified.
            window3.setSoftInputMode(0);
        }
    }

    @Override
    public final NavigationEventDispatcher getNavigationEventDispatcher() {
        // Built from the back-press dispatcher, so both owners share one navigation-event
        // pipeline.
        return this.getOnBackPressedDispatcher().getNavigationEventSide().navigationEventDispatcher;
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.getLifecycleRegistry();
    }

    /**
     * Creates the registry on first use. Because onStop clears the field, the next access after a
     * stop starts a fresh registry.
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
        // Owners are tagged before the view is added, so they are already present when the new
        // content attaches.
        this.attachViewTreeOwners();
        super.addContentView(view, layoutParams);
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return (OnBackPressedDispatcher) this.dispatcherLazy.getValue();
    }

    @Override
    public final StateController getSavedStateRegistry() {
        // Exposes the registry half of the saved-state controller; onCreate and
        // onSaveInstanceState use its controller half.
        return (StateController) this.savedStateController.registry;
    }

    /**
     * Back presses go to the lazily built handler instead of Dialog's default.
     */
    @Override
    public final void onBackPressed() {
        ((BackPressedHandler) this.backPressedHandlerLazy.getValue()).handleBackPress();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        // Order matters: the back dispatcher is linked to the platform dispatcher, the controller
        // is attached, state is restored, and only then is ON_CREATE sent.
        super.onCreate(bundle);
        final OnBackPressedDispatcher onBackPressedDispatcher = this.getOnBackPressedDispatcher();
        final OnBackInvokedDispatcher onBackInvokedDispatcher = this.getOnBackInvokedDispatcher();
        onBackPressedDispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher);
        final SavedStateController savedStateRegistryController = (SavedStateController) this.savedStateController.controller;
        final LifecycleOwner owner = savedStateRegistryController.owner;
        if (!savedStateRegistryController.attached) {
            savedStateRegistryController.attach();
        }
        // Restoring is refused once the owner has reached STARTED or later, or if it already ran
        // once. If these checks return, ON_CREATE is not dispatched.
        if (owner.getLifecycle().currentState.compareTo(LifecycleState.STARTED) >= 0) {
            Assertions.failWithState(owner.getLifecycle().currentState, "performRestore cannot be called when owner is ");
            return;
        }
        if (savedStateRegistryController.restored) {
            Assertions.fail("SavedStateRegistry was already restored.");
            return;
        }
        // A null bundle or one without the controller's key leaves restoredState null.
        savedStateRegistryController.restoredState = (bundle == null || !bundle.containsKey(SavedStateController.KEY)) ? null : SavedStateBundles.read(SavedStateController.KEY, bundle);
        savedStateRegistryController.restored = true;
        this.getLifecycleRegistry().handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    public final boolean onKeyUp(final int keyCode, final KeyEvent keyEvent) {
        // Only a key-up whose down was tracked and not cancelled counts, so a stray up event does
        // not dismiss.
        if (keyEvent.isTracking() && !keyEvent.isCanceled() && keyCode == KeyEvent.KEYCODE_ESCAPE) {
            this.cancelCallback.invoke();
            return true;
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        final Bundle onSaveInstanceState = super.onSaveInstanceState();
        // Saved-state entries are written into the platform's bundle before it is returned.
        this.savedStateController.performSave(onSaveInstanceState);
        return onSaveInstanceState;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The registry is moved to RESUMED as soon as the dialog starts.
        this.getLifecycleRegistry().handleLifecycleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    public final void onStop() {
        // The registry is sent to DESTROYED and dropped, so the next start builds a new one.
        this.getLifecycleRegistry().handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        // super runs first so its result is returned on every path that does not handle the tap.
        final boolean onTouchEvent = super.onTouchEvent(motionEvent);
        final ClippingContainer container = this.container;
        // NaN or infinite coordinates fail this check and are handled as outside touches.
        if (Math.abs(motionEvent.getX()) <= Float.MAX_VALUE && Math.abs(motionEvent.getY()) <= Float.MAX_VALUE) {
            final View child = container.getChildAt(0);
            if (child != null) {
                // Child bounds are turned into window coordinates and tested inclusively. For
                // example, a container at left 0 with the child at left 20 and width 100 spans 20
                // to 120, so an x of 119.6 rounds to 120 and counts as inside.
                final int left = container.getLeft() + child.getLeft();
                final int right = child.getWidth() + left;
                final int top = container.getTop() + child.getTop();
                final int bottom = child.getHeight() + top;
                final int x = MathKt.roundToInt(motionEvent.getX());
                if (left <= x && x <= right) {
                    final int y = MathKt.roundToInt(motionEvent.getY());
                    if (top <= y && y <= bottom) {
                        final int actionMasked = motionEvent.getActionMasked();
                        // DOWN, UP or CANCEL inside the content disarms an outside
                        // tap. A gesture that starts outside and ends inside therefore does not
                        // dismiss.
                        if (actionMasked != MotionEvent.ACTION_DOWN && actionMasked != MotionEvent.ACTION_UP && actionMasked != MotionEvent.ACTION_CANCEL) {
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
        if (actionMasked2 == MotionEvent.ACTION_DOWN) {
            this.pendingOutsideTap = true;
            // Returns true so the gesture stays with the dialog and its UP reaches this method.
            return true;
        }
        if (actionMasked2 != MotionEvent.ACTION_UP) {
            if (actionMasked2 == MotionEvent.ACTION_CANCEL) {
                this.pendingOutsideTap = false;
                return onTouchEvent;
            }
        } else if (this.pendingOutsideTap) {
            // Fires only when the matching DOWN was also outside; the flag is then cleared so one
            // tap dismisses once.
            this.cancelCallback.invoke();
            this.pendingOutsideTap = false;
            return true;
        }
        return onTouchEvent;
    }

    @Override
    public final void setContentView(final View view) {
        // Owners are tagged before each content-setting overload so the new views can find them.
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

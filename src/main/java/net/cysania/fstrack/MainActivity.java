/*
 * Builds the activity's lifecycle, saved-state, result, listener and lazily created helper objects
 * in the constructor, then in onCreate makes the window edge-to-edge and installs the MainContent
 * composable. The constructor registers the saved-state handle and activity-result providers while
 * the lifecycle is still INITIALIZED or CREATED, and throws if it is in any other state. onCreate
 * applies bar styling before setting content. It reuses a ContentComposeView already under
 * android.R.id.content; otherwise it tags the decor view with lifecycle, view-model-store and
 * saved-state owners and then calls setContentView.
 */
package net.cysania.fstrack;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ActivityLambda;
import unnamed.ActivityLifecycleRegistry;
import unnamed.ActivityObserver;
import unnamed.BarStyle;
import unnamed.BarStyleLambda;
import unnamed.BaseComponentActivity;
import unnamed.ChildIterator;
import unnamed.CommonUtils;
import unnamed.ComposeDefaults;
import unnamed.ConfigurationWatcherView;
import unnamed.ContentComposeView;
import unnamed.ContentLambda;
import unnamed.ContextListener;
import unnamed.DrawReportExecutor;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeDefaults;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeTask;
import unnamed.HandlesProvider;
import unnamed.LazyValue;
import unnamed.LifecycleState;
import unnamed.LifecycleViews;
import unnamed.ListenerHolder;
import unnamed.MainContent;
import unnamed.ObserverLambda;
import unnamed.OwnerFunction;
import unnamed.ResultRegistry;
import unnamed.ResultStateProvider;
import unnamed.SavedStateComponent;
import unnamed.SavedStateController;
import unnamed.SavedStateViews;
import unnamed.StateFactory;
import unnamed.StateLock;
import unnamed.SystemBarsAdjuster;
import unnamed.ValuePair;

public final class MainActivity extends BaseComponentActivity {
    public MainActivity() {
        // The lifecycle registry is created first because the observers, the saved-state
        // controller and the state check further down all read or register with it.
        ActivityLifecycleRegistry lifecycle = new ActivityLifecycleRegistry(this, true);
        lifecycleRegistry = lifecycle;

        ValuePair contextHelper = new ValuePair();
        CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
        // The set in first is the listener collection that the context listener is added to at the
        // end of the constructor; second holds an already available context, if any.
        contextHelper.first = listeners;
        contextAwareHelper = contextHelper;

        ListenerHolder menuHelper = new ListenerHolder((byte) 12, false);
        menuHelper.listeners = new CopyOnWriteArrayList<>();
        new HashMap<>();
        menuHostHelper = menuHelper;

        OwnerFunction attachCallback = new OwnerFunction((byte) 2);
        attachCallback.owner = this;

        // restoreAllowed starts true, and onAttach is the callback the controller gets when
        // attach() runs below.
        SavedStateController controller = new SavedStateController();
        controller.owner = this;
        controller.onAttach = attachCallback;
        controller.lock = new StateLock((byte) 2);
        controller.providers = new LinkedHashMap<>();
        controller.restoreAllowed = true;

        // The owner and the registry wrap the same controller, so providers registered through the
        // registry are saved and restored by the owner.
        SavedStateComponent stateOwner = new SavedStateComponent((byte) 27);
        stateOwner.controller = controller;
        SavedStateComponent registry = new SavedStateComponent((byte) 26);
        registry.controller = controller;
        stateOwner.registry = registry;
        savedStateOwner = stateOwner;

        DrawReportExecutor drawExecutor = new DrawReportExecutor();
        drawExecutor.activity = this;
        // Sets a deadline 10 seconds after construction on the uptime clock; for example,
        // construction at uptime 5000 gives a deadlineMillis of 15000.
        drawExecutor.deadlineMillis = SystemClock.uptimeMillis() + 10000L;
        drawReportExecutor = drawExecutor;

        ActivityLambda reporterLambda = new ActivityLambda((byte) 1);
        reporterLambda.activity = this;
        // Reporter, view-model factory and back dispatcher are LazyValues, so each is built on
        // first use rather than during construction.
        fullyDrawnReporter = new LazyValue(reporterLambda);

        new AtomicInteger();

        ResultRegistry results = new ResultRegistry();
        results.activity = this;
        results.requestCodes = new LinkedHashMap<>();
        results.keys = new LinkedHashMap<>();
        results.callbacks = new LinkedHashMap<>();
        results.launchedKeys = new ArrayList<>();
        results.parsedResults = new LinkedHashMap<>();
        results.pendingResults = new LinkedHashMap<>();
        results.pendingBundle = new Bundle();
        this.resultRegistry = results;

        configurationListeners = new CopyOnWriteArrayList<>();
        trimMemoryListeners = new CopyOnWriteArrayList<>();
        newIntentListeners = new CopyOnWriteArrayList<>();
        multiWindowListeners = new CopyOnWriteArrayList<>();
        pictureInPictureListeners = new CopyOnWriteArrayList<>();
        userLeaveHintListeners = new CopyOnWriteArrayList<>();
        destroyListeners = new CopyOnWriteArrayList<>();

        ActivityLambda factoryLambda = new ActivityLambda((byte) 2);
        factoryLambda.activity = this;
        viewModelFactory = new LazyValue(factoryLambda);

        ActivityObserver firstObserver = new ActivityObserver((byte) 0);
        firstObserver.activity = this;
        // The observers are added in this order, before controller.attach(), so they see every
        // lifecycle event from the start.
        lifecycle.addObserver(firstObserver);
        ActivityObserver secondObserver = new ActivityObserver((byte) 1);
        secondObserver.activity = this;
        lifecycle.addObserver(secondObserver);
        ObserverLambda activityObserver = new ObserverLambda((byte) 1);
        activityObserver.target = this;
        lifecycle.addObserver(activityObserver);

        // attach() runs before the lifecycle check and before the registry is asked for providers
        // below.
        controller.attach();

        LifecycleState state = lifecycle.currentState;
        // Only INITIALIZED or CREATED pass. Any later state throws IllegalArgumentException, so
        // this setup cannot be moved to a point after the activity has started.
        if (state != LifecycleState.INITIALIZED && state != LifecycleState.CREATED) {
            String message = "Failed to enable `SavedStateHandle` for `" + this
                    + "`. The `Lifecycle.State` must be `INITIALIZED` or `CREATED`, but was `" + state
                    + "`. You must call `enableSavedStateHandles()` before the `Lifecycle.State` moves to `STARTED`.";
            throw new IllegalArgumentException(message);
        }

        // A handles provider is registered only when none exists under this key, so a second
        // registration under the same key is avoided. Its observer is tied to that same provider.
        if (registry.getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
            HandlesProvider handlesProvider = new HandlesProvider();
            handlesProvider.registry = registry;
            ActivityLambda handlesLambda = new ActivityLambda((byte) 5);
            handlesLambda.activity = this;
            handlesProvider.viewModel = new LazyValue(handlesLambda);
            registry.registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", handlesProvider);
            ObserverLambda handlesObserver = new ObserverLambda((byte) 3);
            handlesObserver.target = handlesProvider;
            lifecycle.addObserver(handlesObserver);
        }

        ResultStateProvider resultState = new ResultStateProvider((byte) 0);
        resultState.activity = this;
        // Unlike the handles provider, the activity-result provider is registered with no prior
        // lookup.
        registry.registerProvider("android:support:activity-result", resultState);

        ContextListener contextListener = new ContextListener();
        contextListener.activity = this;
        // Deliver immediately if a context is already available
        BaseComponentActivity available = (BaseComponentActivity) contextHelper.second;
        if (available != null) {
            contextListener.onContextAvailable(available);
        }
        // Added after any immediate delivery, so the listener also receives contexts that become
        // available later.
        listeners.add(contextListener);

        ActivityLambda backLambda = new ActivityLambda((byte) 4);
        backLambda.activity = this;
        backDispatcher = new LazyValue(backLambda);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar gets zero scrims for both light and dark modes. The navigation bar uses
        // the shared default scrims instead.
        BarStyle statusBarStyle = new BarStyle();
        statusBarStyle.lightScrim = 0;
        statusBarStyle.darkScrim = 0;
        statusBarStyle.nightModeCheck = new BarStyleLambda((byte) 6);

        BarStyle navigationBarStyle = new BarStyle();
        navigationBarStyle.lightScrim = EdgeToEdgeDefaults.lightScrim;
        navigationBarStyle.darkScrim = EdgeToEdgeDefaults.darkScrim;
        navigationBarStyle.nightModeCheck = new BarStyleLambda((byte) 6);

        View decorView = getWindow().getDecorView();
        EdgeToEdgeImpl impl = EdgeToEdgeDefaults.impl;
        // The implementation is chosen once per process and cached in EdgeToEdgeDefaults.impl. API
        // 35 and above get EdgeToEdgeApi35, and older releases get the base EdgeToEdgeImpl.
        if (impl == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                impl = new EdgeToEdgeApi35();
            } else {
                impl = new EdgeToEdgeImpl();
            }
            EdgeToEdgeDefaults.impl = impl;
        }

        EdgeToEdgeTask edgeToEdge = new EdgeToEdgeTask((byte) 0);
        edgeToEdge.impl = impl;
        edgeToEdge.statusBarStyle = statusBarStyle;
        edgeToEdge.navigationBarStyle = navigationBarStyle;
        edgeToEdge.activity = this;
        edgeToEdge.view = decorView;

        // Add the watcher view only once per decor view
        ViewGroup group = (ViewGroup) decorView;
        ChildIterator children = new ChildIterator((byte) 2);
        children.group = group;
        boolean watcherPresent = false;
        while (children.hasNext()) {
            // A child tagged with a SystemBarsAdjuster counts as an existing watcher, and the scan
            // stops at the first match.
            if (((View) children.next()).getTag() instanceof SystemBarsAdjuster) {
                watcherPresent = true;
                break;
            }
        }
        if (!watcherPresent) {
            // The watcher is GONE and does not draw, so it adds nothing to layout or rendering. It
            // carries the edge-to-edge task and is tagged with the chosen impl.
            View watcher = new ConfigurationWatcherView(edgeToEdge, group.getContext());
            watcher.setTag(impl);
            watcher.setVisibility(View.GONE);
            watcher.setWillNotDraw(true);
            group.addView(watcher);
        }
        // The styling is applied at once instead of waiting for the watcher, and then the window
        // is adjusted.
        edgeToEdge.run();
        impl.adjust(getWindow());

        ContentLambda content = MainContent.content;
        // getChildAt(0) returns null when the content frame is empty, and the instanceof test
        // turns that into null as well.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ContentComposeView existing = childAt instanceof ContentComposeView ? (ContentComposeView) childAt : null;
        // Reusing the existing view only swaps its content and returns early. The owner tags and
        // setContentView are skipped because that view is already attached.
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(content);
            return;
        }

        ContentComposeView composeView = new ContentComposeView(this);
        composeView.contentState = StateFactory.mutableState(null);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);

        View root = getWindow().getDecorView();
        // Each owner tag is set only when no owner is found on the decor view, so an existing
        // owner is kept. The tags are in place before setContentView attaches the compose view.
        if (LifecycleViews.findLifecycleOwner(root) == null) {
            root.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (CommonUtils.findViewModelStoreOwner(root) == null) {
            root.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateViews.findSavedStateOwner(root) == null) {
            root.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }

        setContentView(composeView, ComposeDefaults.layoutParams);
    }
}

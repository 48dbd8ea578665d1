// Stands in for androidx.activity.ComponentActivity (with androidx.core.app.ComponentActivity); the subclass's
// constructor builds all of its state.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.cysania.fstrack.R;

public abstract class BaseComponentActivity extends Activity implements SavedStateRegistryOwner, OnBackPressedDispatcherOwner {
    public ActivityLifecycleRegistry lifecycleRegistry;
    public ValuePair contextAwareHelper;
    public ListenerHolder menuHostHelper;
    public SavedStateComponent savedStateOwner;
    public DrawReportExecutor drawReportExecutor;
    public LazyValue fullyDrawnReporter;
    public ResultRegistry resultRegistry;
    public CopyOnWriteArrayList configurationListeners;
    public CopyOnWriteArrayList trimMemoryListeners;
    public CopyOnWriteArrayList newIntentListeners;
    public CopyOnWriteArrayList multiWindowListeners;
    public CopyOnWriteArrayList pictureInPictureListeners;
    public CopyOnWriteArrayList userLeaveHintListeners;
    public CopyOnWriteArrayList destroyListeners;
    public LazyValue viewModelFactory;
    public LazyValue backDispatcher;
    /** The ViewModelStore: view models by key, kept across configuration changes. */
    public HashMap<String, Object> viewModelStore;

    /** The activity behind context (unwrapping ContextWrappers), or null. */
    public static BaseComponentActivity find(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof BaseComponentActivity) return (BaseComponentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public StateController getSavedStateRegistry() {
        return (StateController) savedStateOwner.registry;
    }

    @Override
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return (OnBackPressedDispatcher) backDispatcher.getValue();
    }

    @SuppressWarnings("unchecked")
    public void ensureViewModelStore() {
        if (viewModelStore == null) {
            Object kept = getLastNonConfigurationInstance();
            viewModelStore = kept instanceof HashMap ? (HashMap<String, Object>) kept : new HashMap<>();
        }
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // ComponentActivity wraps the store, together with the value of
        // onRetainCustomNonConfigurationInstance, in a NonConfigurationInstances object; here the
        // map alone is retained, so there is no custom slot.
        return viewModelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedStateOwner.performRestore(savedInstanceState);
        contextAwareHelper.second = this;
        for (Object listener : (Iterable<?>) contextAwareHelper.first) {
            ((ContextListener) listener).onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
        // ComponentActivity has ReportFragment send ON_CREATE, ON_START and ON_RESUME only after
        // the whole callback returns, subclass code included; here they are sent when this super
        // call ends, before the rest of the subclass's method runs.
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        lifecycleRegistry.moveTo(LifecycleState.CREATED);
        super.onSaveInstanceState(outState);
        savedStateOwner.performSave(outState);
    }

    /** Tags the decor view with this activity as its view-tree owners first. */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        View decor = getWindow().getDecorView();
        decor.setTag(R.id.view_tree_lifecycle_owner, this);
        decor.setTag(R.id.view_tree_view_model_store_owner, this);
        decor.setTag(R.id.view_tree_saved_state_registry_owner, this);
        decor.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);
        // ComponentActivity also sets a fully drawn reporter owner on the decor view, and this
        // stub does not tag one.
        super.setContentView(view, params);
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /** Activity's own back handling: the dispatcher's fallback. */
    public void superOnBackPressed() {
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            if (!"Can not perform this action after onSaveInstanceState".equals(e.getMessage())) {
                throw e;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

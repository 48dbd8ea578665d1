/*
 * A single holder class whose three untyped slots (store, extra, state) are read differently by
 * each group of methods, so a holder must be built and filled for the group that will use it. The
 * groups are: an initializer registry reached through getInstance, a three-queue task router, a
 * per-thread value slot, draw-parameter accessors, a cached locale list, a regex match range,
 * change tracking along a parent chain, location subscription on a platform or fused provider,
 * list-entry removal, lifecycle posting, editor actions and emoji segmentation. Calling a method
 * on a holder filled for another group fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Message;
import android.os.Trace;
import android.os.WorkSource;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

import net.cysania.fstrack.R;
import net.cysania.fstrack.tracking.TrackingService;

public final class ComponentHolder {
    /**
     * Fixed at construction. The constructor uses it to choose the initial slot contents, and both
     * location methods use it to branch: 3 selects the platform LocationManager path and any other
     * value selects the fused client path.
     */
    public final byte kind;
    /**
     * Each slot is cast to whatever type the calling method expects, so its meaning depends on
     * which method group owns this holder.
     */
    public Object store;
    public Object extra;
    public Object state;

    /**
     * Kind 18 prepares the per-thread slot used by lookup and setValue: store gets an
     * AtomicReference to an empty map, and extra gets a private lock object. Every other kind
     * starts with an empty ListStore in store.
     */
    public ComponentHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.store = new ListStore();
                break;
            case 18:
                this.store = new AtomicReference<>(ThreadValueMaps.EMPTY);
                this.extra = new Object();
                break;
        }
    }

    /**
     * Records kind 13 and keeps the three Method handles in store, extra and state, in argument
     * order.
     */
    public ComponentHolder(Method method, Method method2, Method method3) {
        this.kind = (byte) 13;
        this.store = method;
        this.extra = method2;
        this.state = method3;
    }

    /**
     * Leaves all three slots null. The unused boolean only selects this overload, so that
     * getInstance can fill the slots itself.
     */
    public ComponentHolder(byte kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Lazy singleton using double-checked locking. The first null test avoids locking once the
     * instance exists, and the second test, made under the lock, stops two racing threads from
     * both building one. The application context is kept rather than the context passed in.
     */
    public static ComponentHolder getInstance(Context context) {
        if (instance == null) {
            Object obj = lock;
            synchronized (obj) {
                if (instance == null) {
                    ComponentHolder holder = new ComponentHolder((byte) 0, false);
                    holder.state = context.getApplicationContext();
                    holder.extra = new HashSet();
                    holder.store = new HashMap();
                    // Orders the three slot writes before the publishing write, so a thread that
                    // sees the volatile instance never sees its slots unset.
                    VarHandle.storeStoreFence();
                    instance = holder;
                }
            }
        }
        return instance;
    }

    public static final Object lock = new Object();

    public static volatile ComponentHolder instance;

    // Queue methods
    public void dispatch(Task task, Priority priority) {
        // Routes by priority ordinal across store, extra and state. Ordinal 0 goes to store and
        // state, and ordinal 1 goes to extra and state. Ordinal 2 goes to state when the task has
        // an owner and to store otherwise. Ordinal 3 goes to state when owned and to extra
        // otherwise. For example, an ownerless task at ordinal 3 lands only in extra.
        Queue queue = (Queue) this.store;
        Queue queue2 = (Queue) this.extra;
        Queue queue3 = (Queue) this.state;
        int priorityOrdinal = priority.ordinal();
        if (priorityOrdinal != 0) {
            if (priorityOrdinal != 1) {
                if (priorityOrdinal != 2) {
                    if (priorityOrdinal == 3) {
                        if (task.owner != null) {
                            queue3.add(task);
                            return;
                        } else {
                            queue2.add(task);
                            return;
                        }
                    }
                    // Reached only for an ordinal above 3, which this routing does not handle.
                    Assertions.throwNoWhenBranchMatched();
                    return;
                } else if (task.owner != null) {
                    queue3.add(task);
                    return;
                } else {
                    queue.add(task);
                    return;
                }
            }
            queue2.add(task);
            queue3.add(task);
            return;
        }
        queue.add(task);
        queue3.add(task);
    }

    /**
     * True only when the task has an owner and is found in the set of store or extra. The state
     * queue is not consulted, so an owned task that sits only in state reports false.
     */
    public boolean isPending(Task task) {
        Queue queue = (Queue) this.store;
        Queue queue2 = (Queue) this.extra;
        boolean bl = task.owner == null;
        boolean bl2 = ((TaskSet) queue.target).contains(task) || ((TaskSet) queue2.target).contains(task);
        return !bl && bl2;
    }

    /**
     * True as soon as any one of the three queue sets holds a task.
     */
    public boolean hasPendingTasks() {
        return !(((TaskSet) ((Queue) this.store).target).isEmpty()
                && ((TaskSet) ((Queue) this.state).target).isEmpty()
                && ((TaskSet) ((Queue) this.extra).target).isEmpty());
    }
    // END Queue methods

    public void initFromBundle(Bundle bundle) {
        // Uses the singleton layout: extra is the collected class set, and state is the
        // application context.
        HashSet clazzes = (HashSet) this.extra;
        Context context = (Context) this.state;
        String startup_key = context.getString(R.string.androidx_startup);
        // A null bundle does nothing. Only keys whose value equals the startup string and whose
        // class is assignable to Initializer are collected; other entries are ignored.
        if (bundle != null) {
            try {
                // One in-progress set is shared by every top-level initialize call in this pass,
                // so cycle detection covers the whole dependency walk.
                HashSet dependencies = new HashSet();
                for (String className : bundle.keySet()) {
                    String value = bundle.getString(className, null);
                    if (startup_key.equals(value)) {
                        // An unknown class name raises ClassNotFoundException, which is rethrown
                        // as InitializationException. Classes already collected earlier stay in
                        // the set, so later calls walk them again, but those calls return cached
                        // results.
                        Class<?> clazz = Class.forName(className);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            clazzes.add(clazz);
                        }
                    }
                }
                for (Object object : clazzes) {
                    initialize((Class<?>) object, dependencies);
                }

            } catch (ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }

    /**
     * Each class is built at most once, and later requests return the cached result. Dependencies
     * listed by dependencies() are built depth first, before create() is called with the application context.
     */
    public Object initialize(Class<?> clazz, HashSet<Class<?>> initializing) {
        // Results are cached per class in store; containsKey is used, so even a null result counts
        // as built.
        HashMap<Class<?>, Object> componentMap = (HashMap<Class<?>, Object>) this.store;
        boolean traceEnabled = TraceFlags.isEnabled();
        try {
            if (traceEnabled) Trace.beginSection(Checks.truncateLabel(clazz.getSimpleName()));
            // A class found still in progress was reached through its own dependency chain. For
            // example, A lists B and B lists A: A is added, B is added, then A is met again and
            // this throws. When the cycle is met inside a dependency, the catch below wraps it in
            // InitializationException.
            if (initializing.contains(clazz)) {
                String msg = "Cannot initialize " + clazz.getName() + ". Cycle detected.";
                throw new IllegalStateException(msg);
            }
            Object result;
            if (!componentMap.containsKey(clazz)) {
                initializing.add(clazz);
                try {
                    // Needs a declared no-argument constructor. Any failure here, or in a
                    // dependency or in create, is wrapped as InitializationException.
                    Constructor<?> ctor = clazz.getDeclaredConstructor(new Class[0]);
                    Initializer initializer = (Initializer) ctor.newInstance();
                    List<Class<?>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<?> klass : dependencies) {
                            if (!componentMap.containsKey(klass)) {
                                this.initialize(klass, initializing);
                            }
                        }
                    }
                    result = initializer.create((Context) this.state);
                    // Removed only after create succeeds. A second class that shares this
                    // dependency then finds it cached rather than in progress.
                    initializing.remove(clazz);
                    componentMap.put(clazz, result);
                } catch (Throwable throwable) {
                    throw new InitializationException(throwable);
                }
            } else {
                result = componentMap.get(clazz);
            }
            return result;
        } finally {
            // Runs on every exit, including exceptions, so an open trace section is always closed.
            Trace.endSection();
        }
    }

    /**
     * Kind 18 layout. The main thread's value is read from state without locking. Other threads
     * read the current map snapshot without locking and get null when their id has no entry.
     */
    public Object lookup() {
        long t = ThreadIds.current();
        // the main thread's value is kept outside the map
        if (t == MainThreadId.value) {
            return this.state;
        }
        ThreadValueMap tm = (ThreadValueMap) ((AtomicReference<?>) this.store).get();
        int index = tm.indexOf(t);
        if (index >= 0) {
            return tm.values[index];
        } else {
            return null;
        }
    }

    /**
     * The main thread writes state directly. Other threads serialize on the lock in extra: an
     * existing entry is overwritten in place, and a new id gets a new map from withValue that
     * replaces the snapshot in the AtomicReference.
     */
    public void setValue(Object value) {
        long key = ThreadIds.current();
        if (key == MainThreadId.value) {
            this.state = value;
            return;
        }
        synchronized ((Object) this.extra) {
            ThreadValueMap tm = (ThreadValueMap) ((AtomicReference<?>) this.store).get();
            int index = tm.indexOf(key);
            if (index >= 0) {
                tm.values[index] = value;
                return;
            }
            ThreadValueMap updated = tm.withValue(key, value);
            ((AtomicReference) this.store).set(updated);
            return;
        }
    }

    public Canvas getCanvas() {
        // The draw-parameter accessors expect state to hold a ConfigStorage.
        ConfigStorage configStorage = (ConfigStorage) this.state;
        // The other accessors below read or write one field of the same params object, so each
        // also needs a ConfigStorage in state.
        return configStorage.params.canvas;
    }

    public void setDensity(DensityInfo value) {
        ConfigStorage configStorage = (ConfigStorage) this.state;
        configStorage.params.density = value;
    }

    public void setLayoutDirection(LayoutDirection value) {
        ConfigStorage configStorage = (ConfigStorage) this.state;
        configStorage.params.layoutDirection = value;
    }

    public void setCanvas(Canvas value) {
        ConfigStorage configStorage = (ConfigStorage) this.state;
        configStorage.params.canvas = value;
    }

    public void setSize(long value) {
        ConfigStorage configStorage = (ConfigStorage) this.state;
        configStorage.params.size = value;
    }

    public long getSize() {
        ConfigStorage configStorage = (ConfigStorage) this.state;
        return configStorage.params.size;
    }

    /**
     * store holds the last LocaleList seen, extra the LocaleSet built from it, and state the
     * object used as the lock. The change test compares references, so a new LocaleList with equal
     * contents still forces a rebuild.
     */
    public LocaleSet getLocales() {
        LocaleList configLocale = LocaleList.getDefault();
        LocaleSet locales = null;
        synchronized ((LocalePlatform) this.state) {
            locales = (LocaleSet) this.extra;
            // rebuild only when the platform locale list has changed
            if (locales == null || configLocale != (LocaleList) this.store) {
                int n = configLocale.size();
                // One LocaleEntry per platform locale, kept in the platform's order.
                List<LocaleEntry> localesList = new ArrayList<>(n);
                for (int i = 0; i < n; ++i) {
                    Locale locale = configLocale.get(i);
                    localesList.add(new LocaleEntry(locale));
                }
                locales = new LocaleSet(localesList);
                this.store = configLocale;
                this.extra = locales;
            }
            return locales;
        }
    }

    /**
     * store must hold a Matcher whose last match succeeded; otherwise start() throws
     * IllegalStateException.
     */
    public IndexRange matchRange() {
        Matcher matcher = (Matcher) this.store;
        return RangeUtils.until(matcher.start(), matcher.end());
    }

    /**
     * Returns false only when the tracked value in store is identical (==) to the value in state
     * and no ancestor along the extra chain reports a change. For example, if this level is
     * unchanged but its parent's value differs, the result is true.
     */
    public boolean hasChanged() {
        if (((TrackedValue) this.store).current == this.state) {
            ComponentHolder parent = (ComponentHolder) this.extra;
            if (parent == null || !parent.hasChanged()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Always removes the previous subscription first, so at most one listener is registered at a
     * time. The new listener is kept in state so removeUpdates2 can find it later.
     */
    public void requestUpdates(long interval, long maxDelay, ComposeModifier listener) {
        switch (this.kind) {
            case (byte) 3: {
                this.removeUpdates2();
                // Platform path: GPS provider, high-accuracy quality, and the caller's interval
                // and maximum delivery delay.
                LocationRequest request = new LocationRequest.Builder(interval)
                        .setQuality(LocationRequest.QUALITY_HIGH_ACCURACY)
                        .setMaxUpdateDelayMillis(maxDelay)
                        .build();
                PlatformLocationListener locationListener = new PlatformLocationListener();
                locationListener.callback = listener;
                VarHandle.storeStoreFence();
                this.state = locationListener;
                LocationManager lm = (LocationManager) this.extra;
                // The tracking service in store serves as the Context, and its main executor
                // delivers the callbacks.
                TrackingService ts = (TrackingService) this.store;
                Context context = ts;
                Executor executor = context.getMainExecutor();
                String provider = LocationManager.GPS_PROVIDER;
                lm.requestLocationUpdates(provider, request, executor, locationListener);
                break;
            }
            default: {

                // Removal happens before argument checks, so a rejected negative interval or delay
                // still cancels the existing subscription.
                this.removeUpdates2();
                Checks.checkArgument("intervalMillis must be greater than or equal to 0", interval >= 0L);
                Checks.checkArgument("maxUpdateDelayMillis must be greater than or equal to 0", maxDelay >= 0L);
                long minInterval = Math.min(-1L, interval);
                // Never below the interval. For example, interval 5000 with maxDelay 0 gives 5000.
                long maxInterval = Math.max(maxDelay, interval);
                WorkSource workSource = new WorkSource((WorkSource) null);

                com.google.android.gms.location.LocationRequest fusedRequest = new com.google.android.gms.location.LocationRequest(100,
                        interval, minInterval, maxInterval, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0f, true, -1L,
                        0, 0, false, workSource, null);

                FusedLocationListener fusedListener = new FusedLocationListener();
                fusedListener.callback = listener;
                VarHandle.storeStoreFence();
                this.state = fusedListener;
                LocationClient fusedclient = (LocationClient) this.extra;
                TrackingService ts = (TrackingService) this.store;
                Context context = ts;
                Executor executor = context.getMainExecutor();
                fusedclient.getClass();
                String string = FusedLocationListener.class.getSimpleName();
                Checks.checkNotNull(executor, "Executor must not be null");
                // The handle pairs the main executor with a key built from the listener and its
                // class's simple name. removeUpdates2 rebuilds the same key form to unregister.
                ListenerHandle listenerHolder = new ListenerHandle();
                listenerHolder.executor = executor;
                Checks.checkNotEmpty(string);
                HolderKey listenerKey = new HolderKey(fusedListener, string);
                listenerHolder.key = listenerKey;
                VarHandle.storeStoreFence();
                // The unregister call keeps the client and the handle, and the registration call
                // wraps it together with the fused request.
                TaggedCompleterFuture unregisterCall = new TaggedCompleterFuture((byte) 4);
                unregisterCall.client = fusedclient;
                unregisterCall.enabled = true;
                unregisterCall.handle = listenerHolder;
                VarHandle.storeStoreFence();
                RegistrationCall remoteCall = new RegistrationCall((byte) 14);
                remoteCall.owner = unregisterCall;
                remoteCall.request = fusedRequest;
                VarHandle.storeStoreFence();
                // Binds both calls and the handle under method key 2435, which is also passed to
                // trackCall below.
                RegistrationSpec registrationSpec = new RegistrationSpec();
                registrationSpec.registerCall = remoteCall;
                registrationSpec.unregisterCall = unregisterCall;
                registrationSpec.holder = listenerHolder;
                registrationSpec.methodKey = 2435;
                Checks.checkNotNull((HolderKey) listenerHolder.key, "Key must not be null");
                ListenerHandle listenerHolder2 = registrationSpec.holder;
                short methodKey = registrationSpec.methodKey;
                ListenerRegistration locationRegistration = new ListenerRegistration();
                locationRegistration.spec = registrationSpec;
                locationRegistration.holder = listenerHolder2;
                locationRegistration.methodKey = methodKey;
                VarHandle.storeStoreFence();
                // This kind-27 Queue wrapping the spec serves as the unregistration half of the
                // pair sent below.
                Queue unregisterTaskQueue = new Queue((byte) 27, false);
                unregisterTaskQueue.target = registrationSpec;
                VarHandle.storeStoreFence();
                Checks.checkNotNull((HolderKey) listenerHolder2.key, "Listener has already been released.");
                ApiManager apiManager = fusedclient.manager;
                apiManager.getClass();
                // The completion source is registered with the api manager under the method key
                // before the message is sent.
                CompletionSource taskCompletionSource = new CompletionSource();
                apiManager.trackCall(taskCompletionSource, methodKey, fusedclient);
                RegistrationPair listenerUnregistration = new RegistrationPair();
                listenerUnregistration.registration = locationRegistration;
                listenerUnregistration.unregistration = unregisterTaskQueue;
                VarHandle.storeStoreFence();
                // Registration is asynchronous: the pair is posted to the manager's handler as
                // message 8 with the current counter value, and this method returns before it is
                // processed.
                PendingApiCall taskUtil = new PendingApiCall(3, taskCompletionSource);
                taskUtil.payload = listenerUnregistration;
                VarHandle.storeStoreFence();
                int id = apiManager.counter.get();
                ApiMessage message = new ApiMessage(taskUtil, id, fusedclient);
                Handler handler = apiManager.handler;
                Message msg = handler.obtainMessage(8, message);
                handler.sendMessage(msg);
                break;
            }

        }
    }

    /**
     * Platform path: removes the stored listener from the LocationManager. Fused path: rebuilds
     * the listener key and asks the client to remove it under method key 2418. state is cleared
     * afterwards in both paths, so a second call finds no listener.
     */
    public void removeUpdates2() {
        switch (this.kind) {
            case (byte) 3: {
                PlatformLocationListener listener = (PlatformLocationListener) this.state;
                if (listener != null) {
                    LocationManager lm = (LocationManager) this.extra;
                    lm.removeUpdates(listener);
                }
                this.state = null;
                break;
            }
            default: {
                FusedLocationListener listener = (FusedLocationListener) this.state;
                if (listener != null) {
                    LocationClient client = (LocationClient) this.extra;
                    client.getClass();
                    String string = FusedLocationListener.class.getSimpleName();
                    if (TextUtils.isEmpty(string)) {
                        Assertions.throwIllegalArgument("Listener type must not be empty");
                        return;
                    }
                    HolderKey listenerKey = new HolderKey(listener, string);
                    // The removal task gets a listener that holds a fresh ApiTask, and its
                    // listeners are then notified. The outcome is not reported to the caller.
                    ApiTask task = client.removeListener(listenerKey, 2418);
                    ApiTask completedTask = new ApiTask();
                    CompletionListener taskCompletionSource = new CompletionListener();
                    taskCompletionSource.task = completedTask;
                    VarHandle.storeStoreFence();
                    task.listenerQueue.add(taskCompletionSource);
                    task.notifyListeners();
                }
                this.state = null;
            }
            break;

        }
    }

    /**
     * store is the ListStore, extra the key, and state the entry to drop. The list is written back
     * only while it still has entries. An emptied list is not put back by this method.
     */
    public void removeEntry() {
        ListStore listStore = (ListStore) this.store;
        String key = (String) this.extra;
        List list = (List) listStore.get(key);
        if (list != null) {
            list.remove((ListEntry) this.state);
        }
        if (list != null && !list.isEmpty()) {
            listStore.put(key, list);
        }
    }

    /**
     * A callback still recorded in state runs synchronously before the new one is built. The two
     * getClass calls throw NullPointerException on a null registry or event. The new callback is
     * recorded in state and posted at the front of the Handler's queue held in extra.
     */
    public void post(LifecycleEvent event) {
        Callback callback = (Callback) this.state;
        if (callback != null) {
            callback.run();
        }
        LifecycleRegistry registry = (LifecycleRegistry) this.store;
        registry.getClass();
        event.getClass();
        Callback cb = new Callback();
        cb.registry = registry;
        cb.event = event;
        VarHandle.storeStoreFence();
        this.state = cb;
        ((Handler) this.extra).postAtFrontOfQueue(cb);
    }

    /**
     * Accepts values 0 to 7 and throws for any other value. Values 2 to 7 first require
     * keyboardActions to be set and throw otherwise. Value 6 moves focus in direction 1 and value
     * 5 in direction 2; both throw if focusManager is unset. Value 7 hides a non-null keyboard in
     * store. Only these actions return true. For example, 3 passes the check and returns false.
     */
    public boolean onEditorAction(int imeAction) {
        if (imeAction == 7) {
            this.getKeyboardActions();
        } else if (imeAction == 2) {
            this.getKeyboardActions();
        } else if (imeAction == 6) {
            this.getKeyboardActions();
        } else if (imeAction == 5) {
            this.getKeyboardActions();
        } else if (imeAction == 3) {
            this.getKeyboardActions();
        } else if (imeAction == 4) {
            this.getKeyboardActions();
        } else if (imeAction != 1 && imeAction != 0) {
            Assertions.throwIllegalState("invalid ImeAction");
            return false;
        }
        if (imeAction == 6) {

            FocusNavigator focusManager = (FocusNavigator) this.state;
            if (focusManager != null) {
                ((FocusNavigatorImpl) focusManager).moveFocus(1, true);
                return true;
            }
            RuntimeChecks.throwUninitialized("focusManager");
            throw null;
        }
        if (imeAction == 5) {
            FocusNavigator focusManager = (FocusNavigator) this.state;
            if (focusManager != null) {
                ((FocusNavigatorImpl) focusManager).moveFocus(2, true);
                return true;
            }
            RuntimeChecks.throwUninitialized("focusManager");
            throw null;
        }
        if (imeAction == 7) {
            SoftKeyboard keyboard = (SoftKeyboard) this.store;
            if (keyboard != null) {
                ((SoftKeyboardImpl) keyboard).hide();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the actions held in extra and throws when they are unset. onEditorAction calls it
     * only for that check and discards the result.
     */
    public KeyboardActions getKeyboardActions() {
        KeyboardActions keyboardActions = (KeyboardActions) this.extra;
        if (keyboardActions != null) {
            return keyboardActions;
        }
        RuntimeChecks.throwUninitialized("keyboardActions");
        throw null;
    }

    /**
     * Low two bits of flags cache the outcome: 0 means not yet checked. For example, flags 4 with
     * a drawable glyph becomes 6 and returns true, and later calls skip the paint query entirely.
     */
    public boolean checkGlyph(CharSequence sequence, int start, int end, Link flag) {
        if ((3 & flag.flags) == 0) {
            GlyphChecker glyphChecker = (GlyphChecker) this.state;
            MetadataTable metadata = flag.getMetadata();
            int metadataVersion = metadata.offset(8);
            if (metadataVersion != 0) {
                ByteBuffer buffer = (ByteBuffer) metadata.buffer;
                int i = metadata.position + metadataVersion;
                short value = buffer.getShort(i);
            }
            glyphChecker.getClass();
            // The builder is per thread and reset to length zero on each call, so it never carries
            // text over from earlier calls.
            ThreadLocal<StringBuilder> processTextLocal = GlyphChecker.builders;
            if (processTextLocal.get() == null) {
                processTextLocal.set(new StringBuilder());
            }

            StringBuilder builder = processTextLocal.get();
            builder.setLength(0);
            while (start < end) {
                char temp = sequence.charAt(start);
                builder.append(temp);
                ++start;
            }
            TextPaint paint = glyphChecker.paint;
            String textStr = builder.toString();
            boolean hasGlyph = paint.hasGlyph(textStr);
            // low two bits: 1 = no glyph, 2 = has glyph; bit 4 is preserved
            flag.flags = hasGlyph ? 2 | (4 & flag.flags) : 1 | (4 & flag.flags);
        }
        return (3 & flag.flags) == 2;
    }

    /**
     * Walks code points through the emoji trie in extra, where state 1 means idle and state 2
     * means inside a match. Each step either rejects the attempt (1), consumes the code point (2),
     * or completes a sequence ending before it (3). The walk stops at end, after glyphCount
     * reported emojis, or when the listener returns false. The method returns
     * listener.getResult().
     */
    public Object segment(CharSequence charSequence, int i, int end, int glyphCount, boolean lookupGlyph, EmojiCallback listener) {
        EmojiNode emojiTable = (EmojiNode) ((MetadataRepo) this.extra).root;
        ProcessorStateMachine emojiProcessor = new ProcessorStateMachine();
        emojiProcessor.state = 1;
        emojiProcessor.root = emojiTable;
        emojiProcessor.current = emojiTable;
        VarHandle.storeStoreFence();

        int codePoint = Character.codePointAt(charSequence, i);
        boolean result = true;
        int emojiCount = 0;
        l1:
        while (true) {
            // start of the sequence currently being matched
            int sequenceStart = i;
            // Each step leaves through one of the continue paths, so this condition is rechecked
            // every time.
            while (i < end && emojiCount < glyphCount && result) {
                EmojiNode node = (EmojiNode) emojiProcessor.current.children.get(codePoint);
                int action;
                if (emojiProcessor.state == 2) {
                    if (node != null) {
                        emojiProcessor.current = node;
                        ++emojiProcessor.depth;
                        action = 2;
                    } else if (codePoint == 65038) { // text emoji variation selector
                        emojiProcessor.reset();
                        action = 1;
                    } else if (codePoint == 65039) { // emoji variation selector
                        action = 2;
                    } else if (emojiProcessor.current.data != null) {
                        if (emojiProcessor.depth == 1) {
                            if (emojiProcessor.isEmojiPresentation()) {
                                emojiProcessor.flushNode = emojiProcessor.current;
                                emojiProcessor.reset();
                                action = 3;
                            } else {
                                emojiProcessor.reset();
                                action = 1;
                            }
                        } else {
                            emojiProcessor.flushNode = emojiProcessor.current;
                            emojiProcessor.reset();
                            action = 3;
                        }
                    } else {
                        emojiProcessor.reset();
                        action = 1;
                    }

                } else if (node == null) {
                    emojiProcessor.reset();
                    action = 1;
                } else {
                    emojiProcessor.state = 2;
                    emojiProcessor.current = node;
                    emojiProcessor.depth = 1;
                    action = 2;
                }

                emojiProcessor.lastCodePoint = codePoint;
                switch (action) {
                    case 1: {
                        // A rejected attempt restarts one code point past its start, so a failed
                        // partial match is retried from its second code point. For example, a
                        // start at 0 on a surrogate pair moves i to 2.
                        int emojis = Character.charCount(Character.codePointAt(charSequence, sequenceStart));
                        i = sequenceStart + emojis;
                        if (i < end) {
                            codePoint = Character.codePointAt(charSequence, i);
                        }
                        continue l1;
                    }
                    case 2: {
                        i += Character.charCount(codePoint);
                        if (i < end) {
                            codePoint = Character.codePointAt(charSequence, i);
                        }
                        continue;
                    }
                    case 3: {
                        // Completion does not advance i, so the current code point starts the next
                        // sequence. When glyph lookup is not forced and the paint already draws
                        // the sequence, it is skipped without being counted.
                        if (!lookupGlyph && this.checkGlyph(charSequence, sequenceStart, i, emojiProcessor.flushNode.data)) {
                            continue l1;
                        }
                        result = listener.handleEmoji(charSequence, sequenceStart, i, emojiProcessor.flushNode.data);
                        ++emojiCount;
                        continue l1;
                    }
                    default: {
                        continue;
                    }
                }
            }

            // A match still open when the loop ends is reported under the same depth and
            // presentation rule, only while the count and listener result allow. The listener's
            // return value here is ignored.
            if (emojiProcessor.state == 2 && emojiProcessor.current.data != null) {
                boolean process = emojiProcessor.depth > 1 || emojiProcessor.isEmojiPresentation();
                if (process && emojiCount < glyphCount && result
                        && (lookupGlyph || !this.checkGlyph(charSequence, sequenceStart, i, emojiProcessor.current.data))) {
                    listener.handleEmoji(charSequence, sequenceStart, i, emojiProcessor.current.data);
                }
            }
            return listener.getResult();
        }
    }
}

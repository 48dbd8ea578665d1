// Stands in for androidx.compose.runtime.Composer (ComposerImpl) together with the Composition and Recomposer.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import net.cysania.fstrack.R;

/**
 * One composer per composition. How a host (ContentComposeView) uses it, on the main thread:
 * <pre>
 *   ComposeState composer = new ComposeState(rootViewGroup, applier);
 *   composer.putLocal(CompositionLocals.density, density);            // optional root locals; context, resources and
 *                                                                     // the lifecycle owner come from the root view
 *   composer.setContent(content);  // composes now: ComposeLambda, SuspendFunction (composer, changed) or
 *                                  // TripleFunction (null, composer, changed). Call it once the root is attached,
 *                                  // so the saved state (view-tree saved-state owner tag) is found.
 *   composer.dispose();            // removes the nodes, cancels the effects
 * </pre>
 * A state write (StateCell.setValue) posts one recomposition of each composition that read the state to the main
 * looper; it re-runs the content from the root. Remembered slots are matched by group key and position, so they survive.
 * Nodes: startNode(); if (inserting) createNode(factory) else useNode(); setters on the node (see apply);
 * children; endGroup(true). Groups that leave the composition lose their nodes (NodeApplier.remove) and their
 * remembered Forgettable values are told (effects and scopes are cancelled).
 */
public class ComposeState implements SavedStateProvider {
    /** A remembered value that is told when it leaves the composition (RememberObserver.onForgotten). */
    public interface Forgettable {
        void forget();
    }

    public boolean inserting;
    public long compoundKeyHash;

    /** The composition running on the main thread now (StateCell reads record it). */
    static volatile ComposeState current;
    private static final ArrayList<ComposeState> PENDING = new ArrayList<>();
    private static final Runnable RECOMPOSE = ComposeState::recomposePending;
    private static Handler main;

    private final ViewGroup root;
    private final NodeApplier applier;
    private final Group rootGroup = new Group(0, false);
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final ArrayList<Object> nodes = new ArrayList<>();
    private int[] nodeIndex = new int[32];
    private final ArrayList<Object> rootLocals = new ArrayList<>();
    private LocalsMap locals;
    private Object content;
    private boolean composed;
    private boolean composing;
    private boolean disposed;
    private boolean savedStateFound;
    private Bundle restored;
    private Bundle lastSaved;
    private ComposeState successor;
    private final ParentJob job = new ParentJob(null);
    /** The effect scope: main thread, cancelled by dispose(). */
    private final TaskScope scope = Scopes.create(new TaskContext(job, MainDispatchers.main));

    public ComposeState(ViewGroup root, NodeApplier applier) {
        this.root = root;
        this.applier = applier;
    }

    public void putLocal(LocalKey key, Object value) {
        rootLocals.add(key);
        rootLocals.add(value);
    }

    public void setContent(Object content) {
        this.content = content;
        recompose();
    }

    /** Re-runs the content from the root now (main thread). */
    private void recompose() {
        if (disposed || composing || content == null) {
            return;
        }
        composing = true;
        ComposeState outer = current;
        current = this;
        try {
            findSavedState();
            frames.clear();
            nodes.clear();
            frames.add(new Frame(rootGroup, !composed));
            inserting = !composed;
            compoundKeyHash = 0;
            pushNode(root);
            Context context = root.getContext();
            locals = new LocalsMap(new LocalsMap(new LocalsMap(null, AndroidLocals.context, context),
                    AndroidLocals.resources, context.getResources()), LifecycleLocals.owner, lifecycleOwner(context));
            for (int i = 0; i < rootLocals.size(); i += 2) {
                locals = new LocalsMap(locals, (LocalKey) rootLocals.get(i), rootLocals.get(i + 1));
            }
            call(content, false, null, this, 0);
            end();
            composed = true;
        } finally {
            current = outer;
            composing = false;
        }
    }

    public void dispose() {
        if (disposed) {
            return;
        }
        lastSaved = saveState();
        disposed = true;
        release(rootGroup);
        rootGroup.children.clear();
        rootGroup.slots.clear();
        applier.clear(root);
        job.cancel(null);
    }

    /** A state that c read changed: recompose c once, soon, on the main looper. False once c is disposed. */
    static boolean invalidate(ComposeState c) {
        synchronized (PENDING) {
            if (c.disposed || PENDING.contains(c)) {
                return !c.disposed;
            }
            PENDING.add(c);
            if (main == null) {
                main = new Handler(Looper.getMainLooper());
            }
        }
        if (!main.hasCallbacks(RECOMPOSE)) {
            main.post(RECOMPOSE);
        }
        return true;
    }

    private static void recomposePending() {
        ArrayList<ComposeState> all;
        synchronized (PENDING) {
            all = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        for (ComposeState c : all) {
            c.recompose();
        }
    }

    /** Invokes a composable lambda of any shape the code uses; withParam: called as (param, composer, changed). */
    static Object call(Object lambda, boolean withParam, Object param, ComposeState c, Object changed) {
        if (lambda instanceof SuspendFunction && !(withParam && lambda instanceof TripleFunction)) {
            return ((SuspendFunction) lambda).invoke(c, changed);
        }
        return ((TripleFunction) lambda).invoke(param, c, changed);
    }

    // ---- groups ----

    public void startRestartGroup(int key) {
        start(key, false);
    }

    public RestartScope endRestartGroup() {
        end();
        return new RestartScope();
    }

    public void startReplaceGroup(int key) {
        start(key, false);
    }

    /** Ends the innermost group; isNode is true for a node group (startNode). */
    public void endGroup(boolean isNode) {
        end();
    }

    /** Always true: every pass re-runs everything, so state read anywhere shows. */
    public boolean shouldExecute(int forced, boolean changed) {
        return true;
    }

    public void skipToGroupEnd() {
        Frame f = frames.get(frames.size() - 1);
        for (int i = f.child; i < f.group.children.size(); i++) {
            nodeIndex[nodes.size() - 1] += count(f.group.children.get(i));
        }
        f.child = f.group.children.size();
        f.slot = f.group.slots.size();
    }

    private void start(int key, boolean node) {
        Frame p = frames.get(frames.size() - 1);
        Group g = null;
        if (!p.inserting) {
            ArrayList<Group> cs = p.group.children;
            for (int i = p.child; i < cs.size(); i++) {
                if (cs.get(i).key == key && cs.get(i).node == node) {
                    // the groups before the match left the composition
                    for (int n = i - p.child; n > 0; n--) {
                        drop(cs.remove(p.child));
                    }
                    g = cs.get(p.child);
                    break;
                }
            }
        }
        boolean fresh = g == null;
        if (fresh) {
            g = new Group(key, node);
            p.group.children.add(p.child, g);
        }
        p.child++;
        frames.add(new Frame(g, p.inserting || fresh));
        inserting = p.inserting || fresh;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
    }

    private void end() {
        Frame f = frames.remove(frames.size() - 1);
        Group g = f.group;
        while (g.children.size() > f.child) {
            drop(g.children.remove(f.child));
        }
        while (g.slots.size() > f.slot) {
            forget(g.slots.remove(g.slots.size() - 1));
        }
        if (g.node) {
            nodes.remove(nodes.size() - 1);
        }
        compoundKeyHash = Long.rotateRight(compoundKeyHash ^ g.key, 3);
        inserting = !frames.isEmpty() && frames.get(frames.size() - 1).inserting;
    }

    /** Removes a group that left the composition at the current position. */
    private void drop(Group g) {
        int n = count(g);
        if (n > 0) {
            applier.remove(nodes.get(nodes.size() - 1), nodeIndex[nodes.size() - 1], n);
        }
        release(g);
    }

    private static void release(Group g) {
        for (int i = g.children.size() - 1; i >= 0; i--) {
            release(g.children.get(i));
        }
        for (int i = g.slots.size() - 1; i >= 0; i--) {
            forget(g.slots.get(i));
        }
    }

    private static int count(Group g) {
        if (g.node) {
            return 1;
        }
        int n = 0;
        for (Group c : g.children) {
            n += count(c);
        }
        return n;
    }

    // ---- nodes ----

    public void startNode() {
        start(125, true);
    }

    public void createNode(Object factory) {
        Object parent = nodes.get(nodes.size() - 1);
        Object node = applier.create(factory);
        frames.get(frames.size() - 1).group.view = node;
        applier.insert(parent, nodeIndex[nodes.size() - 1]++, node);
        pushNode(node);
    }

    public void useNode() {
        nodeIndex[nodes.size() - 1]++;
        pushNode(frames.get(frames.size() - 1).group.view);
    }

    /** Composer.apply: runs setter on the node of the innermost node group. */
    public void apply(Object value, NodeSetter setter) {
        setter.set(nodes.get(nodes.size() - 1), value);
    }

    private void pushNode(Object node) {
        if (nodes.size() == nodeIndex.length) {
            nodeIndex = Arrays.copyOf(nodeIndex, nodeIndex.length * 2);
        }
        nodeIndex[nodes.size()] = 0;
        nodes.add(node);
    }

    // ---- slots ----

    public Object rememberedValue() {
        Frame f = frames.get(frames.size() - 1);
        if (!f.inserting && f.slot < f.group.slots.size()) {
            f.append = false;
            Object v = f.group.slots.get(f.slot++);
            return v instanceof Held ? ((Held) v).value : v;
        }
        f.append = true;
        return Remembered.empty;
    }

    public void updateRememberedValue(Object value) {
        store(value instanceof Forgettable ? new Held(value) : value);
    }

    private void store(Object v) {
        Frame f = frames.get(frames.size() - 1);
        if (f.inserting || f.append) {
            f.group.slots.add(f.slot++, v);
            f.append = false;
        } else {
            Object old = f.group.slots.set(f.slot - 1, v);
            if (old instanceof Held && !(v instanceof Held && ((Held) v).value == ((Held) old).value)) {
                forget(old);
            }
        }
    }

    private static void forget(Object slot) {
        if (slot instanceof Held) {
            ((Forgettable) ((Held) slot).value).forget();
        }
    }

    public boolean changed(Object value) {
        Object prev = rememberedValue();
        if (prev == Remembered.empty || !Objects.equals(prev, value)) {
            store(value);
            return true;
        }
        return false;
    }

    public boolean changedInstance(Object value) {
        Object prev = rememberedValue();
        if (prev != value) {
            store(value);
            return true;
        }
        return false;
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    // ---- locals ----

    public Object consume(LocalKey key) {
        return locals.get(key);
    }

    public LocalsMap currentLocals() {
        return locals;
    }

    private Object lifecycleOwner(Context context) {
        Object owner = findTag(R.id.view_tree_lifecycle_owner);
        return owner != null ? owner : context;
    }

    private Object findTag(int id) {
        for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Object tag = v.getTag(id);
            if (tag != null) {
                return tag;
            }
        }
        return null;
    }

    // ---- helpers for the holders (composableLambda, effects, rememberSaveable) ----

    /** rememberComposableLambda: one ComposeLambda per call site, its block updated on every pass. */
    public ComposeLambda lambda(int key, Object block) {
        startReplaceGroup(key);
        Object prev = rememberedValue();
        ComposeLambda lambda;
        if (prev instanceof ComposeLambda) {
            lambda = (ComposeLambda) prev;
            lambda.block = block;
        } else {
            lambda = new ComposeLambda(key, block);
            updateRememberedValue(lambda);
        }
        endGroup(false);
        return lambda;
    }

    /** LaunchedEffect(key): starts block on the composition's scope; a new key or leaving cancels it. */
    public void effect(Object key, SuspendFunction block) {
        Object prev = rememberedValue();
        if (prev instanceof Effect && Objects.deepEquals(((Effect) prev).key, key)) {
            return;
        }
        updateRememberedValue(new Effect(key, AppUtils.launch(scope, null, null, block, 3)));
    }

    /** rememberCoroutineScope: a child scope of the composition, cancelled when it leaves. */
    public TaskScope childScope() {
        return new Effect(null, new ParentJob(job));
    }

    /** rememberSaveable: saver null is the auto saver; stateSaver: the value is a state, saver saves its value. */
    Object rememberSaveable(Object[] inputs, OsmSectionSpacing saver, BackCallback init, boolean stateSaver) {
        String key = Long.toString(compoundKeyHash, 36);
        Object prev = rememberedValue();
        if (prev instanceof Saved && Arrays.equals(((Saved) prev).inputs, inputs)) {
            ((Saved) prev).saver = saver;
            return ((Saved) prev).value;
        }
        Object saved = Remembered.empty;
        ArrayList<?> list = restored != null ? (ArrayList<?>) restored.getSerializable(key) : null;
        if (list != null && !list.isEmpty()) {
            saved = list.remove(0);
        }
        Object value = null;
        if (saved != Remembered.empty) {
            if (saver == null) {
                value = saved instanceof Box ? new StateCell(((Box) saved).value) : saved;
            } else if (saved != null) {
                value = saver.restore(saved);
                value = stateSaver && value != null ? new StateCell(value) : value;
            }
        }
        if (value == null) {
            value = init.invoke();
        }
        store(new Saved(key, inputs, saver, stateSaver, value));
        return value;
    }

    /** SavedStateProvider: the values of every rememberSaveable in the composition, in composition order. */
    @Override
    public Bundle saveState() {
        if (successor != null) {
            return successor.saveState();
        }
        Bundle out = new Bundle();
        save(rootGroup, out);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static void save(Group g, Bundle out) {
        for (Object slot : g.slots) {
            if (slot instanceof Saved) {
                Saved s = (Saved) slot;
                ArrayList<Object> list = (ArrayList<Object>) out.getSerializable(s.key);
                if (list == null) {
                    list = new ArrayList<>();
                    out.putSerializable(s.key, list);
                }
                Object v = s.stateSaver ? ((StateValue) s.value).getValue() : s.value;
                if (s.saver != null) {
                    list.add(v == null ? null : s.saver.save(v));
                } else {
                    list.add(v instanceof StateCell ? new Box(((StateCell) v).getValue()) : v);
                }
            }
        }
        for (Group c : g.children) {
            save(c, out);
        }
    }

    /** Registers with the view tree's saved-state owner (an activity) and takes what it restored. */
    private void findSavedState() {
        Object owner = findTag(R.id.view_tree_saved_state_registry_owner);
        if (savedStateFound || !(owner instanceof BaseComponentActivity)) {
            return;
        }
        savedStateFound = true;
        StateController registry = ((BaseComponentActivity) owner).getSavedStateRegistry();
        View parent = root.getParent() instanceof View ? (View) root.getParent() : root;
        String key = "SaveableStateRegistry:" + parent.getId();
        SavedStateProvider old = registry.getProvider(key);
        if (old instanceof ComposeState) {
            // a composition of the same place was disposed (view detached): carry on from its values
            ((ComposeState) old).successor = this;
            restored = composed ? restored : ((ComposeState) old).lastSaved;
        } else if (old == null) {
            restored = composed ? restored : registry.consumeRestoredStateForKey(key);
            registry.registerProvider(key, this);
        }
    }

    static final class Group {
        final int key;
        final boolean node;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        Object view;

        Group(int key, boolean node) {
            this.key = key;
            this.node = node;
        }
    }

    static final class Frame {
        final Group group;
        final boolean inserting;
        int slot;
        int child;
        boolean append;

        Frame(Group group, boolean inserting) {
            this.group = group;
            this.inserting = inserting;
        }
    }

    /** A remembered Forgettable (changed() keys are stored bare, so they are never told). */
    static final class Held {
        final Object value;

        Held(Object value) {
            this.value = value;
        }
    }

    static final class Effect implements Forgettable, TaskScope {
        final Object key;
        final ParentJob job;

        Effect(Object key, ParentJob job) {
            this.key = key;
            this.job = job;
        }

        @Override
        public TaskContext getCoroutineContext() {
            return new TaskContext(job, MainDispatchers.main);
        }

        @Override
        public void forget() {
            job.cancel(null);
        }
    }

    static final class Saved {
        final String key;
        final Object[] inputs;
        OsmSectionSpacing saver;
        final boolean stateSaver;
        final Object value;

        Saved(String key, Object[] inputs, OsmSectionSpacing saver, boolean stateSaver, Object value) {
            this.key = key;
            this.inputs = inputs;
            this.saver = saver;
            this.stateSaver = stateSaver;
            this.value = value;
        }
    }

    /** The auto saver's form of a saved state (mutableStateOf is saveable as such). */
    static final class Box implements Serializable {
        final Object value;

        Box(Object value) {
            this.value = value;
        }
    }
}

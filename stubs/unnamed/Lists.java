// Stands in for library top-level functions the callers reach as Lists.* (kotlin collections, Compose, Room).
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class Lists {
    private Lists() {
    }

    /** An empty composable (the export dialog's title slot). */
    public static final ComposeLambda emptyContent = new ComposeLambda(-1, (SuspendFunction) (c, changed) -> UnitValue.INSTANCE);

    /** LaunchedEffect(key, block): block runs on the composition's scope, restarted when key changes. */
    public static void launchedEffect(SuspendFunction block, ComposeState c, Object key) {
        c.effect(key, block);
    }

    /** rememberCoroutineScope's scope: a TaskScope cancelled when the remembering group leaves. */
    public static Object coroutineScope(ComposeState c) {
        return c.childScope();
    }

    public static Object create(ComposeState c) {
        return c.childScope();
    }

    /** Room's createFlow: block's result, again after every change of the tables. */
    public static TableFlow observeTables(WorkDatabase database, boolean inTransaction, String[] tables, UnaryFunction block) {
        return new TableFlow(database, block);
    }

    /** kotlin createListBuilder(). */
    public static RecordList newRecordList() {
        return new RecordList();
    }

    /** kotlin build(builder): the filled list. */
    public static RecordList toRecordList(RecordList list) {
        return list;
    }

    /** Compose DelegatableNode.requireCoordinator(kind): a pointer-input node's own coordinator. */
    public static NodeCoordinator requireCoordinator(PointerInputHandler node, int kind) {
        NodeCoordinator coordinator = ((ChainNode) node).coordinator;
        if (coordinator == null) {
            throw new IllegalStateException("Node is not attached to a coordinator");
        }
        return coordinator;
    }

    /** Compose MutableVector popOrNull on a lazily made stack: the last element removed, or null. */
    public static ChainNode popOrNull(ObjectVector stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        ChainNode last = (ChainNode) stack.content[--stack.size];
        stack.content[stack.size] = null;
        return last;
    }
}

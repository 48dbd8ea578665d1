// Stands in for androidx.compose.runtime.Applier: builds and rearranges the composition's node tree (Android views).
package unnamed;

/**
 * ComposeState calls these while it composes (main thread, in emit order):
 * - create(factory): startNode(); if (inserting) createNode(factory) -> create(factory) makes the node; then
 *   insert(parent, index, node) puts it among the composed children of parent (index counts composed nodes only).
 * - remove(parent, index, count): nodes of groups that left the composition.
 * - clear(root): the composition was disposed.
 * parent is the node of the enclosing node group, or the root ViewGroup given to ComposeState.
 */
public interface NodeApplier {
    Object create(Object factory);

    void insert(Object parent, int index, Object node);

    void remove(Object parent, int index, int count);

    void clear(Object root);
}

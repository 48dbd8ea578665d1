// Stands in for the TreeSet<LayoutNode> inside androidx.compose.ui.node.DepthSortedSet. Only membership is used
// here, so this set is not ordered by depth.
package unnamed;

import java.util.HashSet;

public final class TaskSet extends HashSet<Task> {
}

// Stands in for androidx.collection.MutableObjectList of the nodes hit by a pointer.
package unnamed;

import java.util.ArrayList;

public final class NodeSet extends ArrayList<Object> {
}

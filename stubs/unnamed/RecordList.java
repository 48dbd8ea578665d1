// Stands in for kotlin.collections.builders.ListBuilder (what buildList { } fills).
package unnamed;

import java.util.ArrayList;

public class RecordList<T> extends ArrayList<T> {
}

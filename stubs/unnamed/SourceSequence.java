// Stands in for kotlin.sequences.Sequence (the source of a transforming sequence).
package unnamed;

import java.util.Iterator;

public interface SourceSequence {
    Iterator iterator();
}

// Stands in for kotlin.collections.EmptyList.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Unlike Kotlin's EmptyList, not Serializable here.
 */
public final class NoElements extends AbstractList<Object> implements RandomAccess {
    public static final NoElements INSTANCE = new NoElements();

    private NoElements() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}

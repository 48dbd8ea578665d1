// Stands in for androidx.compose.runtime.collection.MutableVector.
package unnamed;

import java.util.Arrays;

public final class ObjectVector {
    public Object[] content;
    public int size;

    public ObjectVector(Object[] initialContent) {
        this.content = initialContent;
    }

    public boolean add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = element;
        return true;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}

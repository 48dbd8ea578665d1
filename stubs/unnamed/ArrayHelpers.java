// Stands in for kotlin.collections ArraysKt (fill, lastIndex).
package unnamed;

import java.util.Arrays;

public final class ArrayHelpers {
    public static void fillAll(long[] array, long value) {
        Arrays.fill(array, value);
    }

    public static void fillRange(int fromIndex, int toIndex, Object value, Object[] array) {
        Arrays.fill(array, fromIndex, toIndex, value);
    }

    public static int lastIndex(long[] array) {
        return array.length - 1;
    }
}

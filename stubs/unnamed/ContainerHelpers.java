// Stands in for androidx.collection.internal.ContainerHelpers (its shared empty object array).
package unnamed;

public final class ContainerHelpers {
    public static final Object[] EMPTY_OBJECTS = new Object[0];
}

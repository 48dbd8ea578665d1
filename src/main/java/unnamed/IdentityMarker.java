/*
 * A stateless MarkerConfig singleton whose equals and hashCode read no instance data, so any two
 * IdentityMarker objects get the same hash.
 */
package unnamed;

import java.util.Arrays;

public final class IdentityMarker implements MarkerConfig {

    public static final IdentityMarker INSTANCE = new IdentityMarker();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IdentityMarker)) {
            return false;
        }
        // After the type check, the answer comes from five nullableEquals(null, null) calls, none
        // of which reads a field of either object.
        boolean bl = EqualityUtils.nullableEquals(null, null);
        if (!bl) {
            return false;
        }
        bl = EqualityUtils.nullableEquals(null, null);
        if (!bl) {
            return false;
        }
        bl = EqualityUtils.nullableEquals(null, null);
        if (!bl) {
            return false;
        }
        bl = EqualityUtils.nullableEquals(null, null);
        if (!bl) {
            return false;
        }
        return EqualityUtils.nullableEquals(null, null);
    }

    @Override
    public final int hashCode() {
        Object[] objs = new Object[9];
        objs[0] = false;
        objs[1] = false;
        objs[2] = null;
        objs[3] = false;
        objs[4] = false;
        objs[5] = null;
        objs[6] = null;
        objs[7] = null;
        objs[8] = null;
        // Every element is a constant false or null, so the hash is one fixed value for all
        // instances.
        return Arrays.hashCode(objs);
    }
}

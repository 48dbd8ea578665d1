// Stands in for kotlin / androidx throw helpers (Intrinsics, error(), throwIllegalArgumentException ...).
package unnamed;

public final class Assertions {
    private Assertions() {
    }

    public static void throwNoWhenBranchMatched() {
        // Kotlin throws NoWhenBranchMatchedException, a RuntimeException that is not an
        // IllegalStateException; these three methods throw IllegalStateException with that name as
        // the message.
        throw new IllegalStateException("NoWhenBranchMatchedException");
    }

    public static void noWhenBranchMatched() {
        throw new IllegalStateException("NoWhenBranchMatchedException");
    }

    public static void unreachable() {
        throw new IllegalStateException("NoWhenBranchMatchedException");
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWithState(Object state, String prefix) {
        throw new IllegalStateException(prefix + state);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

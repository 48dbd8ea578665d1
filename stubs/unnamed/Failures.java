// Stands in for the kotlin throw sites R8 merged (error(), KotlinNothingValueException, NoWhenBranchMatchedException).
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void unreachable() {
        throw new IllegalStateException("KotlinNothingValueException");
    }

    public static void noWhenBranch() {
        throw new IllegalStateException("NoWhenBranchMatchedException");
    }
}

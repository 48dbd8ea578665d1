/*
 * Result carrying a failure reason; equality, hash code and text all come from the reason alone,
 * so two instances with equal reasons are equal.
 */
package unnamed;

public final class FailedResult implements OperationResult {
    public String reason;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailedResult)) return false;
        FailedResult that = (FailedResult) other;
        return reason.equals(that.reason);
    }

    @Override
    public final int hashCode() {
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(reason=" + reason + ")";
    }
}

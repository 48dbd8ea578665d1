// Stands in for kotlin.Result.Failure: a failed outcome passed to resumeWith.
package unnamed;

public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}

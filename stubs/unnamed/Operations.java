// Stands in for androidx.work.OperationKt.launchOperation: runs body on the given executor.
package unnamed;

public final class Operations {
    private Operations() {
    }

    public static void launch(Object tracer, String label, SerialQueue executor, WorkTask body) {
        executor.execute(body);
    }
}

// Stands in for ComponentActivity's ReportFullyDrawnExecutorImpl (its state only: nothing here reports fully drawn).
package unnamed;

import android.app.Activity;

public class DrawReportExecutor {
    public Activity activity;
    public long deadlineMillis;
}

// Stands in for androidx.work.WorkInfo: one work's state and output, as the by-tag work-state flow emits it.
package unnamed;

public final class WorkInfo {
    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED;

        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }

    public final String id;
    /** The unique work name, e.g. "osm-upload-42" for session 42 (null for work without one). */
    public final String name;
    public final State state;
    public final WorkData outputData;

    public WorkInfo(String id, String name, State state, WorkData outputData) {
        this.id = id;
        this.name = name;
        this.state = state;
        this.outputData = outputData;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WorkInfo)) {
            return false;
        }
        WorkInfo info = (WorkInfo) other;
        return id.equals(info.id) && state == info.state && outputData.equals(info.outputData);
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + state.hashCode();
    }
}

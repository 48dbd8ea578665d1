// Stands in for Room's createFlow result: the query's result, emitted again after each change of the tables.
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.Collections;

public final class TableFlow extends MutableStateValue implements FlowSource {
    private final TaskDispatcher serial = IoScheduler.io.limitedParallelism(1);
    private final WorkDatabase database;
    private final UnaryFunction query;

    public TableFlow(WorkDatabase database, UnaryFunction query) {
        super(Collections.emptyList());
        this.database = database;
        this.query = query;
        database.addObserver(this::refresh);
        refresh();
    }

    private void refresh() {
        serial.execute(() -> setValue(query.invoke(database)));
    }
}

// Stands in for androidx.work.impl.model.WorkSpecDao_Impl (the by-tag work-state query).
package unnamed;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class WorkSpecQueries {
    public final WorkDatabase database;

    public WorkSpecQueries(WorkDatabase database) {
        this.database = database;
    }

    public List<WorkInfo> forTag(String tag) {
        ArrayList<WorkInfo> infos = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().rawQuery("SELECT id, name, state, output FROM workspec"
                + " WHERE id IN (SELECT work_spec_id FROM worktag WHERE tag = ?) ORDER BY run_at", new String[]{tag})) {
            while (cursor.moveToNext()) {
                // Each WorkInfo here holds only id, name, state and output, without the tags,
                // progress or run attempt count that WorkManager's WorkInfo also carries.
                infos.add(new WorkInfo(cursor.getString(0), cursor.getString(1), WorkInfo.State.valueOf(cursor.getString(2)),
                        WorkData.fromBytes(cursor.getBlob(3))));
            }
        }
        return infos;
    }
}

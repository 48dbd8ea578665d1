// Stands in for androidx.work.impl.WorkDatabase (WorkManager's Room database): a small SQLite helper.
package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.WorkSpecQueries;

public final class WorkDatabase extends SQLiteOpenHelper {
    private final CopyOnWriteArrayList<Runnable> observers = new CopyOnWriteArrayList<>();
    private final WorkSpecQueries workSpecs = new WorkSpecQueries(this);

    public WorkDatabase(Context context) {
        super(context, "androidx.work.workdb", null, 1);
    }

    public WorkSpecQueries workSpecs() {
        return workSpecs;
    }

    /** observer runs after every change of the work tables (Room's invalidation tracker). */
    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void notifyChanged() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // WorkManager's Room database has more tables, among them dependencies, names and
        // progress, plus migrations; this stub creates two tables at version 1, and onUpgrade does
        // nothing.
        db.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY, name TEXT, worker TEXT NOT NULL, state TEXT NOT NULL,"
                + " input BLOB, output BLOB, run_at INTEGER NOT NULL, attempts INTEGER NOT NULL DEFAULT 0,"
                + " interval INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE worktag (tag TEXT NOT NULL, work_spec_id TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

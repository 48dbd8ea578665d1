/*
 * Stores tracking sessions and their GPS points in two SQLite tables and reads them back as
 * SessionRecord and TrackPoint objects. Aggregate queries derive point counts, last-point times
 * and unsent counts per session through a LEFT JOIN. notifyChanged bumps a shared counter that
 * observers watch, and refreshUnsentCount pushes the global count of unsent points to listener.
 * Schema upgrades add columns step by step so older databases reach the current layout.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ListIterator;

import kotlin.io.CloseableKt;

public final class TrackDatabase extends SQLiteOpenHelper {
    public static final ConstantsHolder Companion = new ConstantsHolder((byte) 6);
    public static volatile TrackDatabase instance;
    /**
     * Receives the unsent-point count; it must be assigned before refreshUnsentCount is called.
     */
    public MutableStateValue listener;
    /** Bumped by notifyChanged; the track list reloads when it changes. */
    public final MutableStateValue versionFlow = StateValues.create(0);

    /** Tells observers that sessions or points changed. */
    public final void notifyChanged() {
        // The compare-and-set loop retries when another thread changed the value in between, so
        // racing calls each count. Two concurrent calls starting from 4 end at 6.
        Object version;
        do {
            version = versionFlow.getValue();
        } while (!versionFlow.compareAndSet(version, (Integer) version + 1));
    }

    public final SessionRecord getActiveSession() {
        final SQLiteDatabase readableDatabase = getReadableDatabase();
        // Picks the newest session with no end time. The LEFT JOIN keeps a session with no points,
        // giving a count of 0 and a NULL maximum time.
        final String str = "SELECT s.id, s.start_time, s.gpx_uri, COUNT(p.id), MAX(p.time)\nFROM sessions s LEFT JOIN points p ON p.session_id = s.id\nWHERE s.end_time IS NULL GROUP BY s.id ORDER BY s.start_time DESC LIMIT 1";
        Cursor cursorRawQuery = readableDatabase.rawQuery(str, null);
        SessionRecord sessionSummary = null;
        try {
            if (cursorRawQuery.moveToFirst()) {
                final long id = cursorRawQuery.getLong(0);
                final long startTime = cursorRawQuery.getLong(1);
                final String gpxUri = cursorRawQuery.getString(2);
                final int pointCount = cursorRawQuery.getInt(3);
                final Long lastPointTime = cursorRawQuery.isNull(4) ? null : Long.valueOf(cursorRawQuery.getLong(4));
                sessionSummary = new SessionRecord();
                sessionSummary.id = id;
                sessionSummary.startTime = startTime;
                sessionSummary.gpxUri = gpxUri;
                sessionSummary.pointCount = pointCount;
                sessionSummary.lastPointTime = lastPointTime;
                // Orders the field writes before the record is published to other threads.
                VarHandle.storeStoreFence();
            }
        } catch (final Throwable t) {
            // closes the cursor, keeping t as the primary failure
            CloseableKt.closeFinally(cursorRawQuery, t);
            throw t;
        }
        cursorRawQuery.close();
        // Null when no session is open.
        return sessionSummary;
    }

    public final SessionRecord getSession(final long id) {
        // Runs the full aggregate query over all sessions and scans it linearly; returns null when
        // no id matches.
        final ListIterator iterator = getAllSessions().listIterator(0);
        while (iterator.hasNext()) {
            final SessionRecord sessionRecord = (SessionRecord) iterator.next();
            if (sessionRecord.id == id) {
                return sessionRecord;
            }
        }
        return null;
    }

    public final void refreshUnsentCount() {
        final MutableStateValue unsentCountListener = this.listener;
        final SQLiteDatabase readableDatabase = getReadableDatabase();
        // Counts unsent points across all sessions, not just one.
        final Integer unsentCount = (int) DatabaseUtils.queryNumEntries(readableDatabase, "points", "sent = 0");
        unsentCountListener.updateState(null, unsentCount);
    }

    public final RecordList<TrackPoint> getPoints(long sessionId) {
        final SQLiteDatabase readableDatabase = getReadableDatabase();
        // Points come back in time order; an empty or unknown session yields an empty list.
        final String str = "SELECT time, lat, lon, altitude FROM points WHERE session_id = ? ORDER BY time";
        final String[] strArr = {String.valueOf(sessionId)};
        Cursor cursorRawQuery = readableDatabase.rawQuery(str, strArr);
        RecordList<TrackPoint> recordList;
        try {
            RecordList checkedList = Lists.newRecordList();
            while (cursorRawQuery.moveToNext()) {
                // Only time, position and altitude are read, and a NULL altitude stays null.
                final TrackPoint trackPoint = new TrackPoint(cursorRawQuery.getLong(0), cursorRawQuery.getDouble(1), cursorRawQuery.getDouble(2), cursorRawQuery.isNull(3) ? null : Double.valueOf(cursorRawQuery.getDouble(3)), null, null, null);
                checkedList.add(trackPoint);
            }
            recordList = Lists.toRecordList(checkedList);
        } catch (final Throwable t) {
            CloseableKt.closeFinally(cursorRawQuery, t);
            throw t;
        }
        cursorRawQuery.close();
        return recordList;
    }

    public final RecordList<SessionRecord> getAllSessions() {
        final SQLiteDatabase readableDatabase = getReadableDatabase();
        // The end time falls back to the last point time, then to the start time. An open session
        // started at 1000 with points up to 5000 reports 5000 and is marked active; with no points
        // it reports 1000. SUM is NULL when there are no points, so COALESCE turns it into 0.
        final String str = "SELECT s.id, s.start_time, COALESCE(s.end_time, MAX(p.time), s.start_time), s.end_time IS NULL, COUNT(p.id),\n    s.osm_trace_id, COALESCE(SUM(p.sent = 0), 0)\nFROM sessions s LEFT JOIN points p ON p.session_id = s.id\nGROUP BY s.id ORDER BY s.start_time DESC";
        Cursor cursorRawQuery = readableDatabase.rawQuery(str, null);
        RecordList<SessionRecord> recordList;
        try {
            RecordList checkedList = Lists.newRecordList();
            while (cursorRawQuery.moveToNext()) {
                final long id = cursorRawQuery.getLong(0);
                final long startTime = cursorRawQuery.getLong(1);
                final long endTime = cursorRawQuery.getLong(2);
                final boolean active = cursorRawQuery.getInt(3) != 0;
                final int pointCount = cursorRawQuery.getInt(4);
                final Long osmTraceId = cursorRawQuery.isNull(5) ? null : Long.valueOf(cursorRawQuery.getLong(5));
                final int unsentCount = cursorRawQuery.getInt(6);
                final SessionRecord sessionRecord = new SessionRecord();
                sessionRecord.id = id;
                sessionRecord.startTime = startTime;
                sessionRecord.endTime = endTime;
                sessionRecord.active = active;
                sessionRecord.pointCount = pointCount;
                sessionRecord.osmTraceId = osmTraceId;
                sessionRecord.unsentCount = unsentCount;
                VarHandle.storeStoreFence();
                checkedList.add(sessionRecord);
            }
            recordList = Lists.toRecordList(checkedList);
        } catch (final Throwable t) {
            CloseableKt.closeFinally(cursorRawQuery, t);
            throw t;
        }
        cursorRawQuery.close();
        return recordList;
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        // Fresh databases get gpx_uri and osm_trace_id here directly, so onUpgrade is not needed
        // for them.
        db.execSQL("CREATE TABLE sessions (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    start_time INTEGER NOT NULL,\n    end_time INTEGER,\n    gpx_uri TEXT,\n    osm_trace_id INTEGER\n)");
        db.execSQL("CREATE TABLE points (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    session_id INTEGER NOT NULL REFERENCES sessions(id),\n    time INTEGER NOT NULL,\n    lat REAL NOT NULL,\n    lon REAL NOT NULL,\n    altitude REAL,\n    speed REAL,\n    bearing REAL,\n    accuracy REAL,\n    battery INTEGER,\n    moving INTEGER NOT NULL,\n    sent INTEGER NOT NULL DEFAULT 0\n)");
        // points_unsent serves the sent = 0 counts; points_session matches the session filter and
        // time ordering in getPoints.
        db.execSQL("CREATE INDEX points_unsent ON points(sent, id)");
        db.execSQL("CREATE INDEX points_session ON points(session_id, time)");
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Each step depends only on oldVersion, so a version 1 database gains both columns, and a
        // version 2 database only gains osm_trace_id.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE sessions ADD COLUMN gpx_uri TEXT");
        }
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE sessions ADD COLUMN osm_trace_id INTEGER");
        }
    }

    public TrackDatabase(final Context context, final String name, final SQLiteDatabase.CursorFactory factory, final int version) {
        super(context, name, factory, version);
    }
}

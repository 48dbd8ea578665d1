/*
 * Sets the tracking service's current session, after closing every other open session in the track
 * database. If the requested id names the active session, the service takes its id and GPX uri,
 * and the shared tracking state gains that session's point count. Otherwise a sessions row is
 * inserted and a GPX file is created through MediaStore and written. Its uri is then saved on the
 * row and on the service. invoke copies the captured values into a fresh instance through create
 * and runs the body at once.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.time.format.DateTimeFormatter;

import net.cysania.fstrack.tracking.TrackingService;

public final class CreateGpxSession extends CoroutineLambda implements SuspendFunction {
    /**
     * Zero means no session is requested, so the active session is not even looked up.
     */
    public final long requestedId;
    public final TrackDatabase db;
    public final TrackingService service;
    public final long now;

    public CreateGpxSession(long requestedId, TrackDatabase db, TrackingService service, long now, Resumable completion) {
        super(2, completion);
        this.requestedId = requestedId;
        this.db = db;
        this.service = service;
        this.now = now;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        TaskScope scope = (TaskScope) scopeArg;
        CreateGpxSession session = (CreateGpxSession) create((Resumable) completion, scope);
        UnitValue unit = UnitValue.INSTANCE;
        session.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        return
                new CreateGpxSession(
                        this.requestedId,
                        this.db,
                        this.service,
                        this.now,
                        completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultSupport.throwOnFailure(obj);
        long requestedId = this.requestedId;
        TrackDatabase db = this.db;
        // Example: requested 5 with active session 5 gives keep 5; with active session 7, resumed
        // is null, keep is 0, and session 7 is closed below too.
        SessionRecord active = requestedId != 0L ? db.getActiveSession() : null;
        SessionRecord resumed = active != null && active.id == requestedId ? active : null;
        long keep = resumed != null ? resumed.id : 0L;

        // Closes every other open session at its last point (or its start).
        SQLiteDatabase writable = db.getWritableDatabase();
        // Runs before any insert, so a newly created session, whose end_time is null and whose id
        // differs from keep, is not closed by it.
        writable.execSQL(
                "UPDATE sessions SET end_time = COALESCE(\n    (SELECT MAX(time) FROM points WHERE session_id = sessions.id), start_time)\nWHERE end_time IS NULL AND id != ?",
                new Long[]{Long.valueOf(keep)});

        TrackingService service = this.service;

        if (resumed != null) {
            service.sessionId = resumed.id;
            String uriStr = resumed.gpxUri;
            service.gpxUri = uriStr != null ? Uri.parse(uriStr) : null;
            MutableStateValue state = TrackingService.trackingState;

            // Retries until compareAndSet succeeds, so a concurrent change to the tracking state
            // between the read and the write is not overwritten.
            while (true) {
                Object value = state.getValue();
                TrackingState old = (TrackingState) value;
                if (state.compareAndSet(value, TrackingState.copy(old, null, resumed.pointCount + old.pointCount, null, false, 27)))
                    break;
            }
        } else {
            long nowMs = this.now;
            SQLiteDatabase writableDatabase = db.getWritableDatabase();
            ContentValues startValues = new ContentValues();
            startValues.put("start_time", Long.valueOf(nowMs));
            // insertOrThrow raises an exception on failure rather than returning -1; it sits
            // outside the try below, so such a failure ends the whole body.
            long insert = writableDatabase.insertOrThrow("sessions", null, startValues);
            service.sessionId = insert;
            Context context = ((GpxStore) service.lazyStore.getValue()).context;
            Uri uri = null;
            // Any failure creating or writing the file is logged and leaves uri null, so the
            // session still runs, only without a GPX file.
            try {
                DateTimeFormatter dt = GpxStore.formatter;
                String title = TimeFormats.formatTimestamp(nowMs);
                ContentValues values =
                        new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, title + ".gpx");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "application/gpx+xml");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/fsTrack");

                Uri insertedUri =
                        context.getContentResolver()
                                .insert(
                                        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                                        values);

                if (insertedUri != null) {
                    ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(insertedUri, "rw");
                    if (descriptor == null) throw new IllegalStateException(("No descriptor for " + insertedUri).toString());
                    ParcelFileDescriptor.AutoCloseOutputStream autoClose = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor);
                    try {
                        FileChannel channel = autoClose.getChannel();

                        byte[] mHeader = GpxFormat.trailer;
                        // Truncating and rewinding makes the file hold exactly the bytes written
                        // next.
                        channel.truncate(0L);
                        channel.position(0L);

                        // The segment, track and root closing tags follow the header straight
                        // away, so they are present from the first write.
                        byte[] buffer = GpxFormat.header(title, nowMs)
                                .concat("</trkseg>\n</trk>\n</gpx>\n")
                                .getBytes(TextCharsets.UTF_8);
                        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
                        // A single channel write may store fewer bytes than remain, hence the
                        // loop.
                        while (byteBuffer.hasRemaining()) {
                            channel.write(byteBuffer);
                        }
                    } catch (Throwable e) {
                        Closeables.closeFinally(autoClose, e);
                        throw e;
                    }
                    autoClose.close();

                    uri = insertedUri;
                }
            } catch (Exception e) {
                Log.w("GpxStore", "Could not create GPX file", e);
                uri = null;
            }

            if (uri != null) {
                long sessionId = service.sessionId;
                String uriString = uri.toString();
                uriString.getClass();
                SQLiteDatabase gpxDatabase = db.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("gpx_uri", uriString);
                gpxDatabase.update(
                        "sessions",
                        values,
                        "id = ?",
                        new String[]{String.valueOf(sessionId)});
            }

            service.gpxUri = uri;
        }

        return UnitValue.INSTANCE;
    }
}

/*
 * A coroutine lambda that builds a complete GPX document for source.sessionId from the track
 * database and writes it to the target Uri through the content resolver. The session's start time
 * gives the header's title and metadata time. Every stored point of the session is appended, and
 * the trailer closes the document. A failure is returned as the Exception value rather than
 * thrown, so the caller sees null on success.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Kind 1: writes a session as a GPX document to the chosen Uri; returns null, or the failure. */
public final class ExportBlock extends CoroutineLambda implements SuspendFunction {
    public final Context context;
    public final ExportSource source;
    public final Uri target;
    public final int kind;

    public ExportBlock(Context context, ExportSource source, Uri target, Resumable completion, int kind) {
        super(2, completion);
        this.context = context;
        this.source = source;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ExportBlock) create((Resumable) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Resumable create(Resumable completion, Object value) {
        return new ExportBlock(context, source, target, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultSupport.throwOnFailure(result);
        try {
            TrackDatabase db = TrackDatabase.Companion.get(context);
            SessionRecord session = db.getSession(source.sessionId);
            // A missing session still exports: the start falls back to 0, the epoch, for both the
            // title and the time.
            long start = session != null ? session.startTime : 0L;
            StringBuilder gpx = new StringBuilder(GpxFormat.header(TimeFormats.formatTimestamp(start), start));
            for (Object point : db.getPoints(source.sessionId)) {
                gpx.append(GpxFormat.formatPoint((TrackPoint) point));
            }
            // Mode "wt" truncates an existing document, so a shorter export leaves no old bytes
            // behind. Try-with-resources closes the stream even when a write fails.
            try (OutputStream out = context.getContentResolver().openOutputStream(target, "wt")) {
                if (out == null) {
                    throw new IllegalStateException("No stream for " + target);
                }
                out.write(gpx.toString().getBytes(StandardCharsets.UTF_8));
                out.write(GpxFormat.trailer);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
    }
}

package unnamed;

import android.content.Context;

/** Companion objects; kind 6 is TrackDatabase's. */
public final class ConstantsHolder {
    public final byte kind;

    public ConstantsHolder(byte kind) {
        this.kind = kind;
    }

    /** Kind 6: the one TrackDatabase of the process, on the application context. */
    public TrackDatabase get(Context context) {
        TrackDatabase db = TrackDatabase.instance;
        if (db == null) {
            synchronized (this) {
                db = TrackDatabase.instance;
                if (db == null) {
                    db = new TrackDatabase(context.getApplicationContext(), "fstrack.db", null, 3);
                    TrackDatabase.instance = db;
                }
            }
        }
        return db;
    }
}

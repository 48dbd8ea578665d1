// Stands in for Compose stringResource and runtime-saveable rememberSaveable, as OsmScreensKt reaches them.
package unnamed;

import android.content.Context;

public final class Strings {
    private Strings() {
    }

    public static String stringRes(int id, ComposeState c) {
        return ((Context) c.consume(AndroidLocals.context)).getResources().getString(id);
    }

    public static String stringResFormat(int id, Object[] args, ComposeState c) {
        return ((Context) c.consume(AndroidLocals.context)).getResources().getString(id, args);
    }

    /** rememberSaveable(inputs, init) with the auto saver (a state is saved by its value). */
    public static Object rememberSaveable(Object[] inputs, BackCallback init, ComposeState c, int changed) {
        return c.rememberSaveable(inputs, null, init, false);
    }

    /** rememberSaveable(inputs, stateSaver, init): init gives a state; stateSaver saves its value. */
    public static FieldValue rememberSaveableWithSaver(Object[] inputs, OsmSectionSpacing stateSaver, BackCallback init,
            ComposeState c, int changed) {
        return (FieldValue) c.rememberSaveable(inputs, stateSaver, init, true);
    }
}

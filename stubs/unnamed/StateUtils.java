// Stands in for Compose runtime mutableStateOf, rememberSaveable, rememberUpdatedState and the string/plural
// resource readers, as TrackScreensKt reaches them.
package unnamed;

import android.content.Context;

public final class StateUtils {
    private StateUtils() {
    }

    /**
     * This cell has no snapshot isolation: a write is seen by every thread at once and invalidates
     * readers immediately, whereas Compose's mutableStateOf keeps writes per snapshot until that
     * snapshot is applied.
     */
    public static FieldValue mutableValue(Object value) {
        return new StateCell(value);
    }

    /** rememberUpdatedState(value): one remembered state, set to value on every pass. */
    public static FieldValue derivedValue(Object value, ComposeState c) {
        Object state = c.rememberedValue();
        if (state == Remembered.empty) {
            state = new StateCell(value);
            c.updateRememberedValue(state);
        } else {
            ((StateCell) state).setQuietly(value);
        }
        return (FieldValue) state;
    }

    public static Object rememberSaved(Object[] inputs, OsmSectionSpacing saver, BackCallback init, ComposeState c, int changed) {
        return c.rememberSaveable(inputs, saver, init, false);
    }

    public static FieldValue rememberSavedState(Object[] inputs, OsmSectionSpacing stateSaver, BackCallback init,
            ComposeState c, int changed) {
        return (FieldValue) c.rememberSaveable(inputs, stateSaver, init, true);
    }

    public static Object rememberSavedValue(Object[] inputs, BackCallback init, ComposeState c, int changed) {
        return c.rememberSaveable(inputs, null, init, false);
    }

    public static String stringRes(int id, ComposeState c) {
        return Strings.stringRes(id, c);
    }

    public static String formattedStringRes(int id, Object[] args, ComposeState c) {
        return Strings.stringResFormat(id, args, c);
    }

    public static String pluralRes(int id, int count, Object[] args, ComposeState c) {
        return ((Context) c.consume(AndroidLocals.context)).getResources().getQuantityString(id, count, args);
    }
}

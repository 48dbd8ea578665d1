// Stands in for androidx.activity.SystemBarStyle (the auto variant).
package unnamed;

public class BarStyle {
    public int lightScrim;
    public int darkScrim;
    /** UiModeManager mode; 0 is MODE_NIGHT_AUTO. */
    public int nightMode;
    /** Resources -> Boolean: whether the bar sits on dark content. */
    public UnaryFunction nightModeCheck;

    /** The bar colour: transparent for the auto style (the system keeps the contrast). */
    public int scrim(boolean dark) {
        if (nightMode == 0) return 0;
        return dark ? darkScrim : lightScrim;
    }
}

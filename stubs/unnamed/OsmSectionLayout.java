// Stands in for Compose foundation's KeyboardOptions(keyboardType, imeAction) with its defaults mask.
package unnamed;

import android.text.InputType;

public final class OsmSectionLayout {
    public final int keyboardType;
    public final int imeAction;

    public OsmSectionLayout(int keyboardType, int imeAction, int defaults) {
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    // KeyboardType 3 Number, 5 Uri, 9 Decimal; anything else is plain text.
    public int inputType() {
        switch (keyboardType) {
            case 3:
                return InputType.TYPE_CLASS_NUMBER;
            case 5:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
            case 9:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }
}

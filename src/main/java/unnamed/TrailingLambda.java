package unnamed;

import net.cysania.fstrack.R;

/**
 * The supporting text of the server URL field (kind 3): the scheme error when schemeError is set (the URL
 * lacks http:// or https://), else the field's hint.
 */
public final class TrailingLambda implements SuspendFunction {
    public final byte kind;
    public boolean schemeError;
    public String text;

    public TrailingLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        String message = Strings.stringRes(schemeError ? R.string.error_url_scheme : R.string.server_url_hint, c);
        long color = schemeError ? ((ColorPalette) c.consume(ColorLocals.colors)).error : ColorValues.content;
        Texts.text(message, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0x3FFFA);
        return UnitValue.INSTANCE;
    }
}

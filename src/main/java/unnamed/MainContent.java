package unnamed;

/**
 * The root of the app's UI: the track list, or the settings screen it opens (the back key and the
 * screen's own back button return to the list).
 */
public final class MainContent implements SuspendFunction {
    public static final ContentLambda content = new ContentLambda(-1620, new MainContent());

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        FieldValue settingsOpen = (FieldValue) StateUtils.rememberSavedValue(new Object[0], new DefaultFactory((byte) 28), c, 0);
        if ((Boolean) settingsOpen.getValue()) {
            c.startReplaceGroup(-1621);
            StateToggle close = new StateToggle((byte) 19);
            close.state = settingsOpen;
            UiFunctions.backHandler(true, close, c, 0);
            OsmScreensKt.OsmUploadForm(close, c, 0);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(-1622);
            StateToggle open = new StateToggle((byte) 20);
            open.state = settingsOpen;
            TrackScreensKt.TrackListScreen(open, c, 0);
            c.endGroup(false);
        }
        return UnitValue.INSTANCE;
    }
}

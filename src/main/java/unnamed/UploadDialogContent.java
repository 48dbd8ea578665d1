/*
 * Builds the OpenStreetMap upload dialog for one track and passes its values on when the user
 * confirms. show keeps one kind 0 instance in the composer's remembered slot, so the description,
 * tags and visibility survive recomposition. On every call it refreshes that instance's callbacks,
 * then hands the instance and copies of it to the dialog as body, confirm and dismiss parts. All
 * parts share the same three FieldValue holders, so the confirm part's no-argument invoke reads
 * exactly what the body's fields and options wrote.
 */
package unnamed;

import android.content.Context;

import net.cysania.fstrack.R;

/**
 * The dialog that uploads one track to OpenStreetMap (UiFunctions.osmUploadDialog): kind 0 its
 * fields (description, tags, visibility), kind 1 the upload button, kind 2 the cancel button.
 */
public final class UploadDialogContent implements SuspendFunction, BackCallback {
    static final ComposeLambda title = IntLambdaHolder.text(-1633, R.string.osm_upload_title);

    public final byte kind;
    public FieldValue description;
    public FieldValue tags;
    public FieldValue visibility;
    public String displayName;
    public BackCallback onDismiss;
    public UploadAction onUpload;

    public UploadDialogContent(byte kind) {
        this.kind = kind;
    }

    static void show(String defaultDescription, String displayName, BackCallback onDismiss, UploadAction onUpload, ComposeState c) {
        // The first composition finds Remembered.empty; later ones get the instance stored below,
        // with the user's edits intact.
        Object remembered = c.rememberedValue();
        if (remembered == Remembered.empty) {
            Context context = (Context) c.consume(AndroidLocals.context);
            VisibilityFieldState defaults = (VisibilityFieldState) SettingsRepository.Companion.get(context).visibilitySettings.source.getValue();
            UploadDialogContent fields = new UploadDialogContent((byte) 0);
            // A blank stored default such as "  " falls back to defaultDescription; otherwise the
            // stored description is used untrimmed.
            fields.description = StateUtils.mutableValue(defaults.description.trim().isEmpty() ? defaultDescription : defaults.description);
            fields.tags = StateUtils.mutableValue("");
            fields.visibility = StateUtils.mutableValue(defaults.level);
            remembered = fields;
            c.updateRememberedValue(remembered);
        }
        UploadDialogContent fields = (UploadDialogContent) remembered;
        // These are set on every call, before part copies them, so the buttons use the current
        // account and callbacks rather than those of the first composition.
        fields.displayName = displayName;
        fields.onDismiss = onDismiss;
        fields.onUpload = onUpload;
        StateFlows.alertDialog(onDismiss, UiFunctions.composableLambda(-1634, fields.part(1), c), null,
                UiFunctions.composableLambda(-1635, fields.part(2), c), title, UiFunctions.composableLambda(-1636, fields, c), null, 0L, 0L,
                0L, 0L, null, c, 0);
    }

    /**
     * Copies share the field holders, not their values, so a FieldValue changed by the body is
     * what the upload part reads.
     */
    private UploadDialogContent part(int kind) {
        UploadDialogContent part = new UploadDialogContent((byte) kind);
        part.description = description;
        part.tags = tags;
        part.visibility = visibility;
        part.displayName = displayName;
        part.onDismiss = onDismiss;
        part.onUpload = onUpload;
        return part;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        if (kind == 1) {
            // Passes this part as the click action, which runs the no-argument invoke; the button
            // is disabled while no account display name is known.
            TrackScreensKt.ShowTitledContent(StateUtils.stringRes(R.string.upload, c), this, displayName != null, c, 0, 0);
        } else if (kind == 2) {
            TrackScreensKt.ShowTitledContent(StateUtils.stringRes(R.string.cancel, c), onDismiss, true, c, 0, 0);
        } else {
            ComposeNodes.layout(c, new ColumnPolicy(Sizes.spacedBy(8.0F), LayoutConstants.start), SizeModifiers.fillWidth);
            String account = displayName != null ? StateUtils.formattedStringRes(R.string.osm_upload_as, new Object[]{displayName}, c)
                    : StateUtils.stringRes(R.string.osm_not_connected, c);
            TextViews.text(account, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0x3FFFE);
            field(description, OsmComposables.descriptionLabel, c);
            field(tags, IntLambdaHolder.text(-1637, R.string.osm_tags), c);
            ComposeNodes.layout(c, new RowPolicy(Sizes.spacedBy(8.0F), LayoutConstants.centerVertically), null);
            SetterLambda setLevel = new SetterLambda((byte) 13);
            setLevel.target = visibility;
            // i is both the VisibilityCallback kind and the option (0 TRACKABLE, 1 IDENTIFIABLE),
            // so each option's click sets the level it shows as selected.
            for (int i = 0; i < 2; i++) {
                VisibilityCallback choose = new VisibilityCallback((byte) i);
                choose.callback = setLevel;
                ToggleField.option(visibility.getValue() == (i == 0 ? TrackingLevel.TRACKABLE : TrackingLevel.IDENTIFIABLE), choose,
                        i == 0 ? OsmComposables.trackableContent : OsmComposables.identifiableContent, null, false, null, null, null, null, c, 384);
            }
            // Closes the row, then the column opened above; each layout call opens a group that
            // needs its own end.
            c.endGroup(true);
            c.endGroup(true);
        }
        return UnitValue.INSTANCE;
    }

    private static void field(FieldValue value, ComposeLambda label, ComposeState c) {
        // Kind 14 writes each edit back into value, which the field reads again on recomposition.
        SetterLambda onChange = new SetterLambda((byte) 14);
        onChange.target = value;
        TextFields.outlinedField((String) value.getValue(), onChange, SizeModifiers.fillWidth, true, null, label, null, null, false, null, null,
                null, true, 0, 0, null, null, c, 0, 0, 0);
    }

    // The upload button: the track goes up with the dialog's values
    @Override
    public final Object invoke() {
        // Only tags are trimmed: " bike " goes up as "bike", while the description is sent as
        // typed.
        onUpload.upload((String) description.getValue(), (TrackingLevel) visibility.getValue(), ((String) tags.getValue()).trim());
        return UnitValue.INSTANCE;
    }
}

/*
 * Renders the settings page as one scrolling column. In order, it holds an upload section (switch,
 * server URL, device id, send interval), a recording section (preset selector and seven numeric
 * tracking limits), an OsmAccountStatus block, storage retention, battery status with a settings
 * button, and a save button. Fields supply editable MutableValue holders plus derived values that
 * are only read: a trimmed URL, a missing-scheme flag, and nullable interval and retention
 * numbers. Each input gets a remembered SetterLambda that targets its holder and is rebuilt only
 * when that holder reports a change. The save action is remembered against twelve keys, and
 * validateForm gates the button.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

import net.cysania.fstrack.R;

/**
 * invoke copies every field into a local at entry and reads only those locals afterwards, so the
 * field values at entry govern the whole pass.
 */
public final class SettingsScreen implements TripleFunction {

    // ---- state ----
    public MutableValue uploadUrl;
    /**
     * Passed to the URL field and to its trailing content; when true, it also makes validateForm
     * false.
     */
    public boolean urlMissingScheme;
    public MutableValue deviceId;
    public MutableValue sendIntervalText;
    /**
     * While null, the send-interval field receives OsmPreset.NUMBER and validateForm is false; the
     * value, null or not, is copied into SaveAction.
     */
    public Long sendInterval;
    public MutableValue trackingForm;
    public MutableValue osmAutoUpload;
    public MutableValue osmVisibility;
    public MutableValue osmDescription;
    public MutableValue retentionDaysText;
    /**
     * Same rule as sendInterval: null means the retention field gets OsmPreset.NUMBER and saving
     * is not valid.
     */
    public Integer retentionDays;
    /**
     * Shared by the battery-settings action and SaveAction, and both rebuild when changedInstance
     * reports a different context.
     */
    public Context context;
    /**
     * Used only by SaveAction; a different instance triggers a rebuild of the remembered action.
     */
    public SettingsRepository settings;
    /**
     * Shown through the URL field's trailing content and given to SaveAction as serverUrl; the
     * edited uploadUrl holder itself never reaches SaveAction.
     */
    public String trimmedServerUrl;
    public MutableValue uploadEnabled;
    /**
     * Captured by SaveAction and one of its twelve remember keys.
     */
    public BackCallback onSaved;

    /**
     * column is the padding scope applied to the full-size column, and changed carries the
     * caller's change bits. Both the skip path and the full path return UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object column, Object composer, Object changed) {
        MutableValue uploadUrl = this.uploadUrl;
        boolean urlMissingScheme = this.urlMissingScheme;
        MutableValue deviceId = this.deviceId;
        MutableValue sendIntervalText = this.sendIntervalText;
        Long sendInterval = this.sendInterval;
        MutableValue trackingForm = this.trackingForm;
        MutableValue osmAutoUpload = this.osmAutoUpload;
        MutableValue osmVisibility = this.osmVisibility;
        MutableValue osmDescription = this.osmDescription;
        MutableValue retentionDaysText = this.retentionDaysText;
        Integer retentionDays = this.retentionDays;
        Context context = this.context;
        SettingsRepository settings = this.settings;
        String trimmedServerUrl = this.trimmedServerUrl;
        MutableValue uploadEnabled = this.uploadEnabled;
        BackCallback onSaved = this.onSaved;

        // scope, composer, changed
        PaddingSpec scope = (PaddingSpec) column;
        ComposeState cmp = (ComposeState) composer;
        int flagsChanged = (Integer) changed;

        // When neither 0x2 nor 0x4 is set, the scope itself is asked: 0x4 is set if it changed and
        // 0x2 otherwise, so afterwards at least one of the two is known.
        if ((flagsChanged & 0x6) == 0) {
            flagsChanged |= cmp.changed(scope) ? 0x4 : 2;
        }

        int key647 = flagsChanged & 0x1;
        // This argument is false only when flags & 0x13 equals 18. For example, changed 0x10 with
        // an unchanged scope gives 0x12, which yields false, while a changed scope gives 0x14,
        // masked to 0x10, which yields true.
        boolean skipSingle = (flagsChanged & 0x13) != UNCHANGED_FLAGS;
        boolean shouldComposeGroup = cmp.shouldExecute(key647, skipSingle);

        if (!shouldComposeGroup) {
            // On this path no node, text or remembered value below is touched during this call.
            cmp.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }

        // ── Upload section ──
        UiModifier baseModifier = ScreenUtils.scrollable(
                LayoutHelpers.paddingSymmetric(
                        LayoutHelpers.padding(SizeModifiers.fillSize, scope),
                        24.0F, 8.0F),
                ScreenUtils.rememberScroll(cmp));

        // Children of the outer column are spaced 16 apart and centered horizontally.
        ColumnPolicy sectionPolicy = ColumnPolicies.columnPolicy(
                Arrangements.spacedBy(16.0F), LayoutConstants.centerHorizontally, cmp, 6);
        // The current compound key hash is recorded on the column node through setKeyHash.
        int pos643 = Long.hashCode(cmp.compoundKeyHash);

        StaticProvidable localMap = cmp.currentLocals();
        // The modifier is materialized before startNode and applied last, after policy, locals and
        // key hash.
        UiModifier capturedModifier = ModifierUtils.materialize(cmp, baseModifier);

        // A node is created through the factory when inserting and reused otherwise; the same
        // vnodeBuilder serves the switch row.
        cmp.startNode();
        Task vnodeBuilder = LayoutNodes.factory;
        if (cmp.inserting) cmp.createNode(vnodeBuilder);
        else cmp.useNode();

        NodeSetter setPolicy = LayoutConstants.setMeasurePolicy;
        NodeUpdates.apply(setPolicy, cmp, sectionPolicy);
        NodeSetter setLocals = LayoutConstants.setLocals;
        NodeUpdates.apply(setLocals, cmp, localMap);

        Integer intBox = pos643;
        NodeSetter setKeyHash = LayoutConstants.setKeyHash;
        NodeUpdates.apply(setKeyHash, cmp, intBox);
        // Unlike the conditional key-hash write in LabeledIcons, this node applies the hash
        // unconditionally and then calls commitPending before the modifier.
        NodeUpdates.commitPending(cmp);

        NodeSetter setModifier = LayoutConstants.setModifier;
        NodeUpdates.apply(setModifier, cmp, capturedModifier);

        // Section title — stringResource(upload_section)
        String uploadTitle = ResourceHelpers.stringRes(R.string.upload_section, cmp);
        LocalKey textStyleKey = TypographyLocals.typography;
        // The title style comes from the typography set consumed through textStyleKey, which is
        // reused for every section title below.
        TextViews.text(uploadTitle, null, 0L, 0L, 0L,
               null, 0L, 0, false, 0, 0, ((TypographySet) cmp.consume(textStyleKey)).titleStyle, cmp, 0, 0x1FFFE);

        // Row: Label + Switch for uploadEnabled
        VerticalAlign verticalEffect = LayoutConstants.centerVertically;
        // Row for the upload switch, with start-arranged, vertically centered children; it is
        // closed by the endGroup after the switch.
        RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalEffect, cmp, 0x30);
        int pos653 = Long.hashCode(cmp.compoundKeyHash);
        StaticProvidable localMap656 = cmp.currentLocals();
        UiModifier rowCaptured = ModifierUtils.materialize(cmp, BaseModifier.INSTANCE);
        cmp.startNode();
        if (cmp.inserting) cmp.createNode(vnodeBuilder);
        else cmp.useNode();

        NodeUpdates.apply(setPolicy, cmp, rowPolicy);
        NodeUpdates.apply(setLocals, cmp, localMap656);
        NodeUpdates.apply(setKeyHash, cmp, pos653);
        NodeUpdates.commitPending(cmp);
        NodeUpdates.apply(setModifier, cmp, rowCaptured);

        String uploadEnabledLabel = ResourceHelpers.stringRes(R.string.upload_enabled, cmp);
        WeightModifier fillMax = new WeightModifier(1.0F, true);
        TextViews.text(uploadEnabledLabel, fillMax, 0L, 0L, 0L,
               null, 0L, 0, false, 0, 0, null, cmp, 0, 0x3FFFC);

        boolean checked = (Boolean) uploadEnabled.getValue();
        boolean changedSwitch = cmp.changed(uploadEnabled);
        Object prevSwitchState = cmp.rememberedValue();
        EmptyMarker empty = ComposerDefaults.EMPTY;
        // A new setter is built only when uploadEnabled reports a change or the slot still holds
        // EMPTY, as on first composition; otherwise the switch gets the same remembered object.
        if (changedSwitch || prevSwitchState == empty) {
            SetterLambda vn8 = new SetterLambda((byte) 8);
            prevSwitchState = vn8;
            vn8.target = uploadEnabled;
            // Keeps the target write ordered before the store that puts the lambda into the slot,
            // and every setter block below repeats this order.
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevSwitchState);
        }

        Switches.toggle(checked, (ComposeModifier) prevSwitchState, null, false, null, cmp, 0);

        // Closes the switch row, so the following fields go back into the outer column.
        cmp.endGroup(true);

        // URL field
        String endpoint = (String) uploadUrl.getValue();
        // Options object for the URL field; the token field's differs only in its first argument,
        // 2 instead of 5.
        OsmSectionLayout endLayout = new OsmSectionLayout(5, 6, 115);
        // fillWidth is shared by the URL field, the token field and the save button.
        FillModifier endStyle = SizeModifiers.fillWidth;
        boolean changedEndp = cmp.changed(uploadUrl);
        Object prevEndp = cmp.rememberedValue();
        if (changedEndp || prevEndp == empty) {
            SetterLambda vn9 = new SetterLambda((byte) 16);
            prevEndp = vn9;
            vn9.target = uploadUrl;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevEndp);
        }

        ComposeModifier onEndpointChange = (ComposeModifier) prevEndp;
        ComposeLambda urlLabel = SharedContent.urlLabel;
        // urlMissingScheme and trimmedServerUrl are not remember keys, so this trailing content is rebuilt on
        // every render with the current values.
        TrailingLambda urlSupportingText = new TrailingLambda((byte) 3);
        urlSupportingText.schemeError = urlMissingScheme;
        urlSupportingText.text = trimmedServerUrl;
        VarHandle.storeStoreFence();

        // urlMissingScheme is passed to the field here as well as to its trailing content.
        TextFields.outlinedField(endpoint, onEndpointChange, endStyle, false, null,
               urlLabel, null, ComposeLambdaFactory.composableLambda(-673249058, urlSupportingText, cmp), urlMissingScheme, null, endLayout,
               null, true, 0, 0, null, null, cmp, 1573248, 12779904, 8212408);

        // Token field
        String tokenText = (String) deviceId.getValue();
        OsmSectionLayout tokenLayout = new OsmSectionLayout(2, 6, 115);
        boolean changedToken = cmp.changed(deviceId);
        Object prevToken = cmp.rememberedValue();
        if (changedToken || prevToken == empty) {
            SetterLambda vn10 = new SetterLambda((byte) 17);
            prevToken = vn10;
            vn10.target = deviceId;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevToken);
        }

        // The token field takes fixed label and placeholder content and passes false where the URL
        // field passes urlMissingScheme.
        TextFields.outlinedField(tokenText, (ComposeModifier) prevToken, endStyle, false, null,
               SharedContent.deviceIdLabel, null, SharedContent.deviceIdPlaceholder, false, null, tokenLayout, null, true, 0, 0,
               null, null, cmp, 1573248, 12779904, 8220600);

        // sendInterval field
        String intervalStr = (String) sendIntervalText.getValue();
        boolean changedInterval = cmp.changed(sendIntervalText);
        Object prevInterval = cmp.rememberedValue();
        // Setter for the raw interval text; what it writes does not feed the sendInterval field
        // read by this method.
        if (changedInterval || prevInterval == empty) {
            SetterLambda vn11 = new SetterLambda((byte) 18);
            prevInterval = vn11;
            vn11.target = sendIntervalText;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevInterval);
        }

        // The argument after the hint is OsmPreset.NUMBER while sendInterval is null and null
        // otherwise. For example, a null sendInterval gives NUMBER here and also makes
        // validateForm false.
        OsmScreensKt.OsmSection(intervalStr,
                (ComposeModifier) prevInterval,
                R.string.send_interval,
                R.string.unit_s,
                R.string.send_interval_hint,
                sendInterval == null ? OsmPreset.NUMBER : null,
                0,
                3, cmp, 0xC00000, 0x40);

        // Each section boundary is a divider with all-default arguments.
        SharedContent.divider(null, 0.0F, 0L, cmp, 0);

        // ── Recording section ──
        TextViews.text(ResourceHelpers.stringRes(R.string.recording_section, cmp), null,
               0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((TypographySet) cmp.consume(textStyleKey)).titleStyle, cmp, 0, 0x1FFFE);

        String hint = ResourceHelpers.stringRes(R.string.recording_hint, cmp);
        TextAppearance hintStyle = ((TypographySet) cmp.consume(textStyleKey)).smallBody;
        LocalKey colorsKey = ColorLocals.colors;
        // The hint uses the smallBody style and the palette's mutedText color, both read by
        // consuming local keys.
        TextViews.text(hint, null, ((ColorPalette) cmp.consume(colorsKey)).mutedText, 0L, 0L,
               null, 0L, 0, false, 0, 0, hintStyle, cmp, 0, 0x1FFFA);

        // Location settings form
        TrackingForm form = (TrackingForm) trackingForm.getValue();
        boolean changedForm = cmp.changed(trackingForm);
        Object prevForm = cmp.rememberedValue();
        // Whole-form setter for PresetSelector. Every form setter below also targets trackingForm,
        // and each checks changed(trackingForm) again for its own slot.
        if (changedForm || prevForm == empty) {
            SetterLambda vn12 = new SetterLambda((byte) 19);
            prevForm = vn12;
            vn12.target = trackingForm;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevForm);
        }

        OsmScreensKt.PresetSelector(form, (ComposeModifier) prevForm, cmp, 0);

        // minIntervalS
        String minIntervalStr = ((TrackingForm) trackingForm.getValue()).minIntervalS;
        // Each numeric field calls trackingForm.getValue() separately for its text and for its
        // check method.
        boolean changedMinInterval = cmp.changed(trackingForm);
        Object prevMinInterval = cmp.rememberedValue();
        if (changedMinInterval || prevMinInterval == empty) {
            SetterLambda vn13 = new SetterLambda((byte) 20);
            prevMinInterval = vn13;
            vn13.target = trackingForm;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevMinInterval);
        }

        // The check method's result goes where the interval and retention fields pass NUMBER or
        // null; this field alone passes null as the hint resource.
        OsmScreensKt.OsmSection(minIntervalStr, (ComposeModifier) prevMinInterval,
                R.string.min_interval,
                R.string.unit_s,
                null, ((TrackingForm) trackingForm.getValue()).checkMinInterval(), 0, 0, cmp, 0x6000, 0xC0);

        // maxIntervalS
        String maxIntervalStr = ((TrackingForm) trackingForm.getValue()).maxIntervalS;
        boolean changedMaxInterval = cmp.changed(trackingForm);
        Object prevMaxInterval = cmp.rememberedValue();
        if (changedMaxInterval || prevMaxInterval == empty) {
            SetterLambda vn14 = new SetterLambda((byte) 21);
            prevMaxInterval = vn14;
            vn14.target = trackingForm;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevMaxInterval);
        }
        OsmScreensKt.OsmSection(maxIntervalStr, (ComposeModifier) prevMaxInterval,
                R.string.max_interval,
                R.string.unit_s,
                R.string.max_interval_hint,
                ((TrackingForm) trackingForm.getValue()).checkMaxInterval(), 0, 0, cmp, 0, 0xC0);

        // minDistanceM
        String minDistStr = ((TrackingForm) trackingForm.getValue()).minDistanceM;
        boolean changedMinDist = cmp.changed(trackingForm);
        Object prevMinDist = cmp.rememberedValue();
        if (changedMinDist || prevMinDist == empty) {
            SetterLambda vn15 = new SetterLambda((byte) 22);
            prevMinDist = vn15;
            vn15.target = trackingForm;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevMinDist);
        }
        OsmScreensKt.OsmSection(minDistStr, (ComposeModifier) prevMinDist,
                R.string.min_distance,
                R.string.unit_m,
                R.string.min_distance_hint,
                ((TrackingForm) trackingForm.getValue()).checkMinDistance(), 0, 0, cmp, 0, 0xC0);

        // minHeadingDeg
        String headingStr = ((TrackingForm) trackingForm.getValue()).minHeadingDeg;
        boolean changedHeading = cmp.changed(trackingForm);
        Object prevHeading = cmp.rememberedValue();
        if (changedHeading || prevHeading == empty) {
            SetterLambda vn16 = new SetterLambda((byte) 23);
            prevHeading = vn16;
            vn16.target = trackingForm;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevHeading);
        }
        OsmScreensKt.OsmSection(headingStr, (ComposeModifier) prevHeading,
                R.string.min_heading,
                R.string.unit_deg,
                R.string.min_heading_hint,
                ((TrackingForm) trackingForm.getValue()).checkHeading(), 0, 0, cmp, 0, 0xC0);

        // minSpeedKmh
        String speedStr = ((TrackingForm) trackingForm.getValue()).minSpeedKmh;
        boolean changedSpeed = cmp.changed(trackingForm);
        Object prevSpeed = cmp.rememberedValue();
        if (changedSpeed || prevSpeed == empty) {
            // Each trackingForm setter carries its own tag byte, and no two setter blocks in this
            // method share a tag.
            SetterLambda vn17 = new SetterLambda((byte) 9);
            prevSpeed = vn17;
            vn17.target = trackingForm;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevSpeed);
        }
        OsmScreensKt.OsmSection(speedStr, (ComposeModifier) prevSpeed,
                R.string.min_speed_heading,
                R.string.unit_kmh,
                R.string.min_speed_heading_hint,
                ((TrackingForm) trackingForm.getValue()).checkMinSpeed(), 0, 0, cmp, 0, 0xC0);

        // maxAccuracyM
        String accuracyStr = ((TrackingForm) trackingForm.getValue()).maxAccuracyM;
        boolean changedAccuracy = cmp.changed(trackingForm);
        Object prevAccuracy = cmp.rememberedValue();
        if (changedAccuracy || prevAccuracy == empty) {
            SetterLambda vn18 = new SetterLambda((byte) 10);
            prevAccuracy = vn18;
            vn18.target = trackingForm;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevAccuracy);
        }
        OsmScreensKt.OsmSection(accuracyStr, (ComposeModifier) prevAccuracy,
                R.string.max_accuracy,
                R.string.unit_m,
                R.string.max_accuracy_hint,
                ((TrackingForm) trackingForm.getValue()).checkMaxAccuracy(), 0, 0, cmp, 0, 0xC0);

        // batchDelayS
        String batchStr = ((TrackingForm) trackingForm.getValue()).batchDelayS;
        boolean changedBatch = cmp.changed(trackingForm);
        Object prevBatch = cmp.rememberedValue();
        if (changedBatch || prevBatch == empty) {
            SetterLambda vn19 = new SetterLambda((byte) 11);
            prevBatch = vn19;
            vn19.target = trackingForm;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevBatch);
        }
        // Last tracking limit; its trailing arguments differ from those of the other form fields.
        OsmScreensKt.OsmSection(batchStr, (ComposeModifier) prevBatch,
                R.string.batch_delay,
                R.string.unit_s,
                R.string.batch_delay_hint,
                ((TrackingForm) trackingForm.getValue()).checkBatchDelay(), 7, 0, cmp, 0x180000, 0x80);

        SharedContent.divider(null, 0.0F, 0L, cmp, 0);

        // ── Account status ──
        boolean autoUpload = (Boolean) osmAutoUpload.getValue();
        boolean changedNotify = cmp.changed(osmAutoUpload);
        Object prevNotify = cmp.rememberedValue();
        // osmAutoUpload, osmVisibility and osmDescription each get their own remembered setter,
        // keyed on their own holder.
        if (changedNotify || prevNotify == empty) {
            SetterLambda vn20 = new SetterLambda((byte) 12);
            prevNotify = vn20;
            vn20.target = osmAutoUpload;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevNotify);
        }

        // osmAutoUpload, osmVisibility and osmDescription each get their own setter. All three
        // setters and their current values go to one OsmAccountStatus call.
        ComposeModifier notifyModifier = (ComposeModifier) prevNotify;
        // osmVisibility holds a TrackingLevel, which is read and cast here.
        TrackingLevel visibility = (TrackingLevel) osmVisibility.getValue();
        boolean changedUploadMode = cmp.changed(osmVisibility);
        Object prevUploadMode = cmp.rememberedValue();
        if (changedUploadMode || prevUploadMode == empty) {
            SetterLambda vn21 = new SetterLambda((byte) 13);
            prevUploadMode = vn21;
            vn21.target = osmVisibility;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevUploadMode);
        }

        ComposeModifier levelModifier = (ComposeModifier) prevUploadMode;
        String description = (String) osmDescription.getValue();
        boolean changedStorage = cmp.changed(osmDescription);
        Object prevStorage = cmp.rememberedValue();
        if (changedStorage || prevStorage == empty) {
            SetterLambda vn22 = new SetterLambda((byte) 14);
            prevStorage = vn22;
            vn22.target = osmDescription;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevStorage);
        }

        // The arguments alternate value and setter for auto-upload, then visibility, then
        // description.
        OsmScreensKt.OsmAccountStatus(autoUpload, notifyModifier,
                visibility, levelModifier, description,
                (ComposeModifier) prevStorage, cmp, 0);

        SharedContent.divider(null, 0.0F, 0L, cmp, 0);

        // ── Storage section ──
        TextViews.text(ResourceHelpers.stringRes(R.string.storage_section, cmp), null,
               0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((TypographySet) cmp.consume(textStyleKey)).titleStyle, cmp, 0, 0x1FFFE);

        String retDaysStr = (String) retentionDaysText.getValue();
        boolean changedRetDays = cmp.changed(retentionDaysText);
        Object prevRetDays = cmp.rememberedValue();
        // Setter for the raw retention text, separate from the retentionDays value checked below.
        if (changedRetDays || prevRetDays == empty) {
            SetterLambda vn23 = new SetterLambda((byte) 15);
            prevRetDays = vn23;
            vn23.target = retentionDaysText;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevRetDays);
        }

        // Same rule as the send-interval field: NUMBER while retentionDays is null. Both calls end
        // with 0, 3, 0xC00000 and 0x40.
        OsmScreensKt.OsmSection(retDaysStr, (ComposeModifier) prevRetDays,
                R.string.retention_days,
                R.string.unit_days,
                R.string.retention_days_hint,
                retentionDays == null ? OsmPreset.NUMBER : null, 0, 3, cmp, 0xC00000, 0x40);

        SharedContent.divider(null, 0.0F, 0L, cmp, 0);

        // ── Battery section ──
        TextViews.text(ResourceHelpers.stringRes(R.string.battery_section, cmp), null,
               0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((TypographySet) cmp.consume(textStyleKey)).titleStyle, cmp, 0, 0x1FFFE);

        // Battery status
        boolean batteryOptimized = ScreenUtils.isBatteryOptimized(cmp);
        // isBatteryOptimized chooses the status text: true picks battery_optimized_status and
        // false picks battery_unrestricted_status.
        int batteryLabelId = batteryOptimized
                ? R.string.battery_optimized_status
                : R.string.battery_unrestricted_status;
        String batteryText = ResourceHelpers.stringRes(batteryLabelId, cmp);

        // Unlike the recording hint, this status text takes the muted color but no explicit style.
        TextViews.text(batteryText, null, ((ColorPalette) cmp.consume(colorsKey)).mutedText,
               0L, 0L, null, 0L, 0, false, 0, 0, null, cmp, 0, 0x3FFFA);

        // Battery settings button
        Context ctx = context;
        boolean changedCtx = cmp.changedInstance(ctx);
        Object prevCtxButton = cmp.rememberedValue();
        // The battery-settings action is rebuilt only when changedInstance reports a different
        // context, and it captures that context.
        if (changedCtx || prevCtxButton == empty) {
            ContextAction vn24 = new ContextAction((byte) 2);
            prevCtxButton = vn24;
            vn24.context = ctx;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevCtxButton);
        }

        ComposeLambda btnContent = SharedContent.batteryButtonLabel;
        int btnFlags = 805306368;
        // The remembered ContextAction is passed as the button's BackCallback, and the label comes
        // from SharedContent.batteryButtonLabel.
        Buttons.outlinedButton((BackCallback) prevCtxButton,
                null, false, null, null, null, null, btnContent, cmp, btnFlags);

        // ── Save button ──
        boolean validateForm = !urlMissingScheme && ((TrackingForm) trackingForm.getValue()).isValid()
                && sendInterval != null && retentionDays != null;

        // Bitwise | makes all twelve changed and changedInstance calls run on every pass; with ||
        // the calls after the first true one would be skipped.
        boolean saveKeysChanged = cmp.changedInstance(settings) | cmp.changed(trimmedServerUrl) | cmp.changed(deviceId)
                | cmp.changed(uploadEnabled) | cmp.changed(sendInterval) | cmp.changed(trackingForm)
                | cmp.changed(retentionDays) | cmp.changed(osmAutoUpload) | cmp.changed(osmVisibility)
                | cmp.changed(osmDescription) | cmp.changedInstance(ctx) | cmp.changed(onSaved);
        Object prevButtonState = cmp.rememberedValue();

        // A new SaveAction captures trimmedServerUrl, sendInterval and retentionDays as plain
        // values and the other settings as their holders. urlMissingScheme, uploadUrl,
        // sendIntervalText and retentionDaysText are neither keys nor captured.
        if (saveKeysChanged || prevButtonState == empty) {
            SaveAction vn25 = new SaveAction();
            prevButtonState = vn25;
            vn25.settings = settings;
            vn25.serverUrl = trimmedServerUrl;
            vn25.sendInterval = sendInterval;
            vn25.retentionDays = retentionDays;
            vn25.context = ctx;
            vn25.onSaved = onSaved;
            vn25.deviceId = deviceId;
            vn25.uploadEnabled = uploadEnabled;
            vn25.trackingForm = trackingForm;
            vn25.osmAutoUpload = osmAutoUpload;
            vn25.osmVisibility = osmVisibility;
            vn25.osmDescription = osmDescription;
            VarHandle.storeStoreFence();
            cmp.updateRememberedValue(prevButtonState);
        }

        ComposeLambda saveResetContent = SharedContent.saveButtonLabel;
        int saveResetFlags = 805306416;
        // The remembered SaveAction is the first argument and validateForm the third, so an
        // invalid form changes only that argument and not the action.
        Buttons.button((BackCallback) prevButtonState, endStyle, validateForm,
               null, null, null, null, null, saveResetContent, cmp, saveResetFlags, 0x1F8);

        // Closes the outer column node, inside which every section above was emitted.
        cmp.endGroup(true);
        return UnitValue.INSTANCE;
    }

    /**
     * 18 is 0x12, bits 0x2 and 0x10 with 0x1 clear; it is compared against flags & 0x13.
     */
    private static final int UNCHANGED_FLAGS = 18;
}

/*
 * Draws the OSM settings screens through four composable functions that share one call protocol.
 * Each opens a restart group, folds per-argument change flags into $dirty, runs its body or skips
 * to the group end, and then stores its arguments in the restart scope's block. OsmUploadForm
 * loads the settings repository for the current Context, turns stored upload and visibility values
 * into saveable field states, parses the retention-days and send-interval text, and hands
 * everything to a scaffold content lambda. OsmSection and OsmAccountStatus render card-like parts,
 * and PresetSelector marks which preset entry matches a tracking form.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

import net.cysania.fstrack.R;

public abstract class OsmScreensKt {
    /**
     * Passed as the saver argument when trackingForm is remembered in OsmUploadForm.
     */
    public static final OsmSectionSpacing trackingFormSaver = ComposeStyles.of(new SpacingStyle((byte) 7), new SpacingMode((byte) 0));

    /**
     * Renders a SectionSurface titled title, with leadingRes and trailingRes wrapped into leading
     * and trailing content and a preset slot that is enabled only when preset is non-null. columns
     * and rows are optional: bit 0x40 of $default means columns was not supplied and becomes 6,
     * and bit 0x80 means rows becomes 9.
     */
    public static final void OsmSection(final String title, final ComposeModifier modifier, final int leadingRes, final int trailingRes, final Integer presetValue, final OsmPreset preset, int columns, int rows, ComposeState $composer, final int $changed, final int $default) {
        $composer.startRestartGroup(1014980255);
        // Each argument owns a three-bit slot in $dirty, starting at bit 1. The low bit of a slot
        // (2, 16, 128, 1024, ...) is set when the composer reports the value as unchanged, and the
        // next bit (4, 32, 256, 2048, ...) is set when it changed. The caller's $changed is ORed
        // in, so flags the caller already supplies carry through.
        int $dirty = ($composer.changed(title) ? 4 : 2) | $changed | ($composer.changedInstance(modifier) ? 32 : 16) | ($composer.changedInt(leadingRes) ? 256 : 128) | ($composer.changedInt(trailingRes) ? 2048 : 1024);
        // presetValue is compared only when the caller left its slot (0x6000) empty. preset is
        // compared by ordinal, with null mapped to -1, so null and any real constant stay
        // distinct.
        $dirty = (($changed & 0x6000) == 0 ? $dirty | ($composer.changed(presetValue) ? 16384 : 8192) : $dirty)
                | ($composer.changedInt(preset == null ? -1 : preset.ordinal()) ? 131072 : 65536);
        int columnsDefault = $default & 0x40;
        if (columnsDefault != 0) {
            // A defaulted argument gets both bits of its slot, which includes the unchanged bit,
            // so it alone never makes the skip test below fail.
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty |= $composer.changedInt(columns) ? 1048576 : 524288;
        }
        int rowsDefault = $default & 0x80;
        if (rowsDefault != 0) {
            $dirty |= 0xC00000;
        } else if (($changed & 0xC00000) == 0) {
            $dirty |= $composer.changedInt(rows) ? 8388608 : 4194304;
        }
        // Mask 0x492493 keeps bit 0 and the low unchanged bit of all eight slots, so the second
        // argument is false only when the result equals 0x492492. If only title changed, slot 0
        // holds 4 rather than 2, bit 1 is clear, and the argument is true.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 4793491) != 4793490)) {
            // Defaults are applied only on this path. The restart block therefore records the
            // caller's raw columns and rows together with $default, and the defaults are applied
            // again on the next run.
            if (columnsDefault != 0) {
                columns = 6;
            }
            if (rowsDefault != 0) {
                rows = 9;
            }
            // Presence of a preset alone decides whether the preset slot is shown; presetValue may
            // still be null.
            boolean showPreset = preset != null;
            OsmSectionLayout displayMode = new OsmSectionLayout(rows, columns, 115);
            IndicationValue indication = Indications.defaultIndication;
            IntLambdaHolder leadingHolder = new IntLambdaHolder((byte) 0);
            leadingHolder.value = leadingRes;
            // The fence keeps the store into the holder's field from being reordered after the
            // later stores that hand the holder to the lambda factory.
            VarHandle.storeStoreFence();
            ComposeLambda leadingContent = ComposeLambdaFactory.composableLambda(-1362900539, leadingHolder, $composer);
            IntLambdaHolder trailingHolder = new IntLambdaHolder((byte) 1);
            trailingHolder.value = trailingRes;
            VarHandle.storeStoreFence();
            ComposeLambda trailingContent = ComposeLambdaFactory.composableLambda(-478869609, trailingHolder, $composer);
            PresetHolder presetHolder = new PresetHolder((byte) 14);
            presetHolder.first = preset;
            presetHolder.second = presetValue;
            VarHandle.storeStoreFence();
            // The flags pass slots 0 and 1 of $dirty through as they are, because title and
            // modifier are also SectionSurface's first two arguments; 0x180180 adds constant flags
            // for other positions.
            SectionSurface.render(title, modifier, indication, false, null, leadingContent, trailingContent, ComposeLambdaFactory.composableLambda(-1363605416, presetHolder, $composer), showPreset, null, displayMode, null, true, 0, 0, null, null, $composer, ($dirty & 0xe) | 0x180180 | ($dirty & 0x70), 12583344, 8210360);
        } else {
            $composer.skipToGroupEnd();
        }
        // When a scope is returned, every argument plus $changed and $default is stored in its
        // block.
        ComposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            OsmSectionParams action = new OsmSectionParams();
            action.title = title;
            action.modifier = modifier;
            action.leadingRes = leadingRes;
            action.trailingRes = trailingRes;
            action.presetValue = presetValue;
            action.preset = preset;
            // columns and rows are narrowed to byte, and $default to short, when stored.
            action.columns = (byte) columns;
            action.rows = (byte) rows;
            action.changed = $changed;
            action.defaults = (short) $default;
            VarHandle.storeStoreFence();
            endRestartGroup.block = action;
        }
    }

    /**
     * Shows the OSM account panel for the account tied to the current Context: a heading, then one
     * of three states taken from the collected AccountStatus (connecting, connected as userName,
     * or not connected), then the status message if one is present. Only the connected state shows
     * the auto-upload switch, the trackable/identifiable choice and the description card built
     * from title and cardModifier. trackingLevel must be non-null because its ordinal is read for
     * change tracking.
     */
    public static final void OsmAccountStatus(final boolean autoUpload, final ComposeModifier upload_autoModifier, final TrackingLevel trackingLevel, final ComposeModifier visibility_levelModifier, final String title, final ComposeModifier cardModifier, ComposeState $composer, final int $changed) {
        $composer.startRestartGroup(-325467038);
        int $dirty = $changed | ($composer.changedBoolean(autoUpload) ? 4 : 2) | ($composer.changedInstance(upload_autoModifier) ? 32 : 16) | ($composer.changedInt(trackingLevel.ordinal()) ? 256 : 128)
                | ($composer.changedInstance(visibility_levelModifier) ? 2048 : 1024) | ($composer.changed(title) ? 16384 : 8192) | ($composer.changedInstance(cardModifier) ? 131072 : 65536);
        // Six slots give mask 0x12493 (bit 0 plus bits 1, 4, 7, 10, 13 and 16) and the expected
        // value 0x12492.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 74899) != 74898)) {
            Context context = (Context) $composer.consume(ContextLocals.localContext);
            boolean contextChanged = $composer.changed(context);
            Object rememberedState = $composer.rememberedValue();
            SlotMarker empty = ComposerSlots.Empty;
            // The account object is fetched again only when the Context instance changes;
            // otherwise the remembered one is reused.
            if (contextChanged || rememberedState == empty) {
                rememberedState = OsmAccount.Companion.get(context);
                $composer.updateRememberedValue(rememberedState);
            }
            OsmAccount accountState = (OsmAccount) rememberedState;
            StateValue status = ComposeUtils.collectAsState(accountState.state, $composer);
            Object rememberedCallbacks = $composer.rememberedValue();
            // This is created once with no key, so the same TaskScope stays in this slot and is
            // passed to the disconnect handler.
            if (rememberedCallbacks == empty) {
                rememberedCallbacks = Lists.create($composer);
                $composer.updateRememberedValue(rememberedCallbacks);
            }
            TaskScope uploadCallback = (TaskScope) rememberedCallbacks;
            LocalKey dimensKey = DimensLocals.localDimens;
            long resultPadding = ((Dimens) $composer.consume(dimensKey)).secondary;
            String sectionTitle = Strings.stringRes(R.string.osm_section, $composer);
            LocalKey styleKey = FxLocals.localStyle;
            Texts.text(sectionTitle, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((FxStyle) $composer.consume(styleKey)).heading, $composer, 0, 131070);
            // connecting is tested before userName, so a status that is connecting and also
            // carries a userName shows only the connecting text.
            if (((AccountStatus) status.getValue()).connecting) {
                // Each branch opens a group under its own key and closes it before leaving, so
                // group nesting stays balanced whichever branch runs.
                $composer.startReplaceGroup(758811326);
                Texts.text(Strings.stringRes(R.string.osm_connecting, $composer), null, resultPadding, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 262138);
                $composer.endGroup(false);
            } else if (((AccountStatus) status.getValue()).userName != null) {
                $composer.startReplaceGroup(2048459987);
                Object[] objArr = new Object[1];
                objArr[0] = ((AccountStatus) status.getValue()).userName;
                Texts.text(Strings.stringResFormat(R.string.osm_connected_as, objArr, $composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 262142);
                // The disconnect handler is rebuilt only when the TaskScope or the account is a
                // different instance from the last run.
                boolean disconnectChanged = $composer.changedInstance(uploadCallback) | $composer.changedInstance(accountState);
                Object disconnectHandler = $composer.rememberedValue();
                if (disconnectChanged || disconnectHandler == empty) {
                    AccountCallback action = new AccountCallback((byte) 23);
                    disconnectHandler = action;
                    action.first = uploadCallback;
                    action.second = accountState;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(disconnectHandler);
                }
                ComposeUtilsKt.button((BackCallback) disconnectHandler, null, false, null, null, null, null, OsmComposables.disconnectContent, $composer, 805306368);
                AlignmentSpec trackingOption = OsmKeys.centerAlignment;
                // The row is built by hand. The code starts a node and creates it on first
                // insertion or reuses it otherwise. It then sets the measure policy, locals and
                // key hash, calls reconcile, sets the modifier, emits the children, and closes the
                // node with endGroup(true).
                LayoutPolicy rowPolicy = RowPolicies.measurePolicy(Sizes.start, trackingOption, $composer, 48);
                int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
                LocalValueMap rowLocals = $composer.currentLocals();
                BaseModifier baseModifier = BaseModifier.INSTANCE;
                ModifierChain rowModifier = ComposeUtils.materialize($composer, baseModifier);
                $composer.startNode();
                boolean inserting = $composer.inserting;
                NodeFactory nodeFactory = ComposeNodes.nodeFactory;
                if (inserting) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                NodeSetter setMeasurePolicy = OsmKeys.setMeasurePolicy;
                Layouts.set(setMeasurePolicy, $composer, rowPolicy);
                NodeSetter setLocalMap = OsmKeys.setLocalMap;
                Layouts.set(setLocalMap, $composer, rowLocals);
                Integer rowKeyHashValue = rowKeyHash;
                NodeSetter setKeyHash = OsmKeys.setKeyHash;
                Layouts.set(setKeyHash, $composer, rowKeyHashValue);
                Layouts.reconcile($composer);
                NodeSetter setModifier = OsmKeys.setModifier;
                Layouts.set(setModifier, $composer, rowModifier);
                Texts.text(Strings.stringRes(R.string.osm_auto_upload, $composer), new Weight(1.0f, true), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 262140);
                // The mask 0x7e passes slots 0 and 1 as they are, because autoUpload and
                // upload_autoModifier are also the switch's first two arguments.
                SettingsSwitch.render(autoUpload, upload_autoModifier, null, false, null, $composer, $dirty & 0x7e);
                // This closes the row node opened by startNode above.
                $composer.endGroup(true);
                Texts.text(Strings.stringRes(R.string.osm_default_visibility, $composer), null, resultPadding, 0L, 0L, null, 0L, 0, false, 0, 0, ((FxStyle) $composer.consume(styleKey)).caption, $composer, 0, 131066);
                // A second hand-built row, with 8 spacing and top alignment, holds the two
                // visibility options.
                LayoutPolicy optionsPolicy = RowPolicies.measurePolicy(Sizes.spacedBy(8.0f), OsmKeys.topAlignment, $composer, 6);
                int optionsKeyHash = Long.hashCode($composer.compoundKeyHash);
                LocalValueMap optionsLocals = $composer.currentLocals();
                ModifierChain optionsModifier = ComposeUtils.materialize($composer, baseModifier);
                $composer.startNode();
                if ($composer.inserting) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                Layouts.set(setMeasurePolicy, $composer, optionsPolicy);
                Layouts.set(setLocalMap, $composer, optionsLocals);
                Layouts.set(setKeyHash, $composer, optionsKeyHash);
                Layouts.reconcile($composer);
                Layouts.set(setModifier, $composer, optionsModifier);
                TrackingLevel trackable = TrackingLevel.TRACKABLE;
                boolean isTrackable = trackingLevel == trackable;
                // Bits 0x1c00 are the slot of visibility_levelModifier. Both option handlers are
                // rebuilt only when that slot holds exactly 2048, the value written when the
                // composer reports a different instance; any other flag value reuses the
                // remembered handlers.
                int levelCallbackBits = $dirty & 0x1c00;
                boolean trackableChanged = levelCallbackBits == 2048;
                Object trackableHandler = $composer.rememberedValue();
                if (trackableChanged || trackableHandler == empty) {
                    VisibilityCallback action2 = new VisibilityCallback((byte) 0);
                    trackableHandler = action2;
                    action2.callback = visibility_levelModifier;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(trackableHandler);
                }
                // One option is selected when trackingLevel is TRACKABLE or IDENTIFIABLE, since
                // each is tested by equality with one constant.
                ToggleField.option(isTrackable, (BackCallback) trackableHandler, OsmComposables.trackableContent, null, false, null, null, null, null, $composer, 384);
                boolean isIdentifiable = trackingLevel == TrackingLevel.IDENTIFIABLE;
                boolean identifiableChanged = levelCallbackBits == 2048;
                Object identifiableHandler = $composer.rememberedValue();
                if (identifiableChanged || identifiableHandler == empty) {
                    VisibilityCallback action3 = new VisibilityCallback((byte) 1);
                    identifiableHandler = action3;
                    action3.callback = visibility_levelModifier;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(identifiableHandler);
                }
                ToggleField.option(isIdentifiable, (BackCallback) identifiableHandler, OsmComposables.identifiableContent, null, false, null, null, null, null, $composer, 384);
                // This closes the options row node.
                $composer.endGroup(true);
                // Any level other than TRACKABLE gets the identifiable hint.
                Texts.text(Strings.stringRes(trackingLevel == trackable ? R.string.osm_trackable_hint : R.string.osm_identifiable_hint, $composer), null, resultPadding, 0L, 0L, null, 0L, 0, false, 0, 0, ((FxStyle) $composer.consume(styleKey)).caption, $composer, 0, 131066);
                IndicationValue indication = Indications.defaultIndication;
                ComposeLambda descriptionLabel = OsmComposables.descriptionLabel;
                ComposeLambda descriptionHint = OsmComposables.descriptionHint;
                // Shifting right by 12 moves title's slot (bits 13-15) and cardModifier's slot
                // (bits 16-18) into slots 0 and 1, matching their places as SectionSurface's first
                // two arguments. For example, title changed sets 16384, which becomes 4 after the
                // shift.
                int titleBits = $dirty >> 12;
                SectionSurface.render(title, cardModifier, indication, false, null, descriptionLabel, null, descriptionHint, false, null, null, null, true, 0, 0, null, null, $composer, (titleBits & 0xe) | 0x180180 | (titleBits & 0x70), 12583296, 8253368);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(2050340788);
                Texts.text(Strings.stringRes(R.string.osm_not_connected, $composer), null, resultPadding, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 262138);
                boolean connectChanged = $composer.changedInstance(accountState) | $composer.changedInstance(context);
                Object connectHandler = $composer.rememberedValue();
                if (connectChanged || connectHandler == empty) {
                    AccountCallback action4 = new AccountCallback((byte) 24);
                    connectHandler = action4;
                    action4.first = accountState;
                    action4.second = context;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(connectHandler);
                }
                ComposeUtilsKt.button((BackCallback) connectHandler, null, false, null, null, null, null, OsmComposables.connectContent, $composer, 805306368);
                $composer.endGroup(false);
            }
            // The message is shown after whichever branch ran, including while connecting.
            String message = ((AccountStatus) status.getValue()).message;
            if (message == null) {
                // An empty group is still opened when there is no message, so the single endGroup
                // below closes either case.
                $composer.startReplaceGroup(2050562406);
            } else {
                $composer.startReplaceGroup(2050562407);
                Texts.text(message, null, ((Dimens) $composer.consume(dimensKey)).highlight, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 262138);
            }
            $composer.endGroup(false);
        } else {
            $composer.skipToGroupEnd();
        }
        ComposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // All six arguments are stored for the restart block.
            OsmAccountParams action5 = new OsmAccountParams((byte) 1);
            action5.first = autoUpload;
            action5.second = upload_autoModifier;
            action5.third = trackingLevel;
            action5.fourth = visibility_levelModifier;
            action5.fifth = title;
            action5.sixth = cardModifier;
            VarHandle.storeStoreFence();
            endRestartGroup.block = action5;
        }
    }

    /**
     * Lays out the preset chooser in a box spaced by 8, passing the preset entry that matches
     * selectedValue (or null) and modifier to the box content. When no entry matches, it adds the
     * preset_custom caption below.
     */
    public static final void PresetSelector(final TrackingForm selectedValue, final ComposeModifier modifier, ComposeState $composer, final int $changed) {
        $composer.startRestartGroup(944572227);
        int $dirty = $changed | ($composer.changed(selectedValue) ? 4 : 2) | ($composer.changedInstance(modifier) ? 32 : 16);
        // Two slots: mask 19 keeps bit 0 and bits 1 and 4, and the expected value is 18.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            EntryList presets = PresetEntry.all;
            EntryIterator iterator = new EntryIterator(presets);
            Object element;
            // First preset whose value matches the selected one, or null
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }
                element = iterator.next();
            } while (!Layouts.asForm(((PresetEntry) element).value).equals(selectedValue));
            PresetEntry matchingPreset = (PresetEntry) element;
            Spacing spacing = Sizes.spacedBy(8.0f);
            PresetLambda presetLambda = new PresetLambda((byte) 3);
            presetLambda.second = matchingPreset;
            presetLambda.first = modifier;
            VarHandle.storeStoreFence();
            // The box content gets the matching preset (possibly null) and modifier through
            // presetLambda.
            Boxes.arrange(null, spacing, null, null, 0, 0, ComposeLambdaFactory.composableLambda(1466075496, presetLambda, $composer), $composer, 1572912);
            if (matchingPreset == null) {
                $composer.startReplaceGroup(-873977276);
                String stringArg = Strings.stringRes(R.string.preset_custom, $composer);
                TextLook captionStyle = ((FxStyle) $composer.consume(FxLocals.localStyle)).caption;
                Texts.text(stringArg, null, ((Dimens) $composer.consume(DimensLocals.localDimens)).secondary, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, $composer, 0, 131066);
                $composer.endGroup(false);
            } else {
                // The empty group keeps the same group shape whether or not the caption is shown.
                $composer.startReplaceGroup(-873791617);
                $composer.endGroup(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ComposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            PresetHolder restartHolder = new PresetHolder((byte) 13);
            restartHolder.first = selectedValue;
            restartHolder.second = modifier;
            VarHandle.storeStoreFence();
            endRestartGroup.block = restartHolder;
        }
    }

    /**
     * Builds the upload settings screen from layered state. The layers are the SettingsRepository
     * per Context, snapshots of its upload and visibility values, saveable field states
     * initialized from those snapshots, and values parsed from the text fields each time the body
     * runs. Everything is bundled into one SettingsScreen object for the scaffold body, and nav
     * serves both the top bar and onSaved.
     */
    public static final void OsmUploadForm(final BackCallback nav, ComposeState $composer, final int $changed) {
        $composer.startRestartGroup(-1724727284);
        int $dirty = $changed | ($composer.changedInstance(nav) ? 4 : 2);
        // One slot: mask 3 and expected value 2, so the second argument is false only when nav is
        // reported unchanged and bit 0 is clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            Context context = (Context) $composer.consume(ContextLocals.localContext);
            boolean contextChanged = $composer.changed(context);
            Object rememberedSettings = $composer.rememberedValue();
            SlotMarker empty = ComposerSlots.Empty;
            if (contextChanged || rememberedSettings == empty) {
                rememberedSettings = SettingsRepository.Companion.get(context);
                $composer.updateRememberedValue(rememberedSettings);
            }
            SettingsRepository settings = (SettingsRepository) rememberedSettings;
            boolean settingsChanged = $composer.changed(settings);
            Object rememberedUploadFields = $composer.rememberedValue();
            if (settingsChanged || rememberedUploadFields == empty) {
                // The snapshot is read only when settings is a new instance or nothing is
                // remembered yet. A later change to uploadSettings.source alone does not refresh
                // it here.
                rememberedUploadFields = (UploadFieldState) settings.uploadSettings.source.getValue();
                $composer.updateRememberedValue(rememberedUploadFields);
            }
            UploadFieldState uploadField = (UploadFieldState) rememberedUploadFields;
            // The four upload initializers differ only in their byte tag (0 to 3). Each is rebuilt
            // when uploadField is a new instance and is then handed to rememberSaveable with an
            // empty inputs array.
            boolean endpointChanged = $composer.changedInstance(uploadField);
            Object endpointInit = $composer.rememberedValue();
            if (endpointChanged || endpointInit == empty) {
                UploadFieldLambda lambda = new UploadFieldLambda((byte) 0);
                endpointInit = lambda;
                lambda.fields = uploadField;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(endpointInit);
            }
            FieldValue endpoint = (FieldValue) Strings.rememberSaveable(new Object[0], (BackCallback) endpointInit, $composer, 0);
            boolean deviceIdChanged = $composer.changedInstance(uploadField);
            Object deviceIdInit = $composer.rememberedValue();
            if (deviceIdChanged || deviceIdInit == empty) {
                UploadFieldLambda lambda = new UploadFieldLambda((byte) 1);
                deviceIdInit = lambda;
                lambda.fields = uploadField;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(deviceIdInit);
            }
            FieldValue deviceId = (FieldValue) Strings.rememberSaveable(new Object[0], (BackCallback) deviceIdInit, $composer, 0);
            boolean uploadEnabledChanged = $composer.changedInstance(uploadField);
            Object uploadEnabledInit = $composer.rememberedValue();
            if (uploadEnabledChanged || uploadEnabledInit == empty) {
                UploadFieldLambda lambda = new UploadFieldLambda((byte) 2);
                uploadEnabledInit = lambda;
                lambda.fields = uploadField;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(uploadEnabledInit);
            }
            FieldValue uploadEnabled = (FieldValue) Strings.rememberSaveable(new Object[0], (BackCallback) uploadEnabledInit, $composer, 0);
            boolean sendIntervalChanged = $composer.changedInstance(uploadField);
            Object sendIntervalInit = $composer.rememberedValue();
            if (sendIntervalChanged || sendIntervalInit == empty) {
                UploadFieldLambda lambda = new UploadFieldLambda((byte) 3);
                sendIntervalInit = lambda;
                lambda.fields = uploadField;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(sendIntervalInit);
            }
            // sendIntervalText is parsed into sendInterval below, and both are passed on.
            FieldValue sendIntervalText = (FieldValue) Strings.rememberSaveable(new Object[0], (BackCallback) sendIntervalInit, $composer, 0);
            // The retention days initializer captures settings rather than uploadField, so it follows
            // settings changes.
            boolean retentionDaysChanged = $composer.changedInstance(settings);
            Object retentionDaysInit = $composer.rememberedValue();
            if (retentionDaysChanged || retentionDaysInit == empty) {
                SettingsLambda lambda = new SettingsLambda((byte) 1);
                retentionDaysInit = lambda;
                lambda.settings = settings;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(retentionDaysInit);
            }
            // Its text is parsed into retentionDays below.
            FieldValue retentionDaysText = (FieldValue) Strings.rememberSaveable(new Object[0], (BackCallback) retentionDaysInit, $composer, 0);
            boolean visibilitySettingsChanged = $composer.changed(settings);
            Object rememberedVisibility = $composer.rememberedValue();
            if (visibilitySettingsChanged || rememberedVisibility == empty) {
                // Same snapshot rule as uploadField: the value is read again only when settings
                // changes.
                rememberedVisibility = (VisibilityFieldState) settings.visibilitySettings.source.getValue();
                $composer.updateRememberedValue(rememberedVisibility);
            }
            VisibilityFieldState visibility = (VisibilityFieldState) rememberedVisibility;
            boolean osmAutoUploadChanged = $composer.changedInstance(visibility);
            Object osmAutoUploadInit = $composer.rememberedValue();
            if (osmAutoUploadChanged || osmAutoUploadInit == empty) {
                // The visibility initializers use tags 2, 0 and 1 for auto upload, visibility and
                // description.
                VisibilityLambda lambda = new VisibilityLambda((byte) 2);
                osmAutoUploadInit = lambda;
                lambda.fields = visibility;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(osmAutoUploadInit);
            }
            FieldValue osmAutoUpload = (FieldValue) Strings.rememberSaveable(new Object[0], (BackCallback) osmAutoUploadInit, $composer, 0);
            boolean osmVisibilityChanged = $composer.changedInstance(visibility);
            Object osmVisibilityInit = $composer.rememberedValue();
            if (osmVisibilityChanged || osmVisibilityInit == empty) {
                VisibilityLambda lambda = new VisibilityLambda((byte) 0);
                osmVisibilityInit = lambda;
                lambda.fields = visibility;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(osmVisibilityInit);
            }
            FieldValue osmVisibility = (FieldValue) Strings.rememberSaveable(new Object[0], (BackCallback) osmVisibilityInit, $composer, 0);
            boolean osmDescriptionChanged = $composer.changedInstance(visibility);
            Object osmDescriptionInit = $composer.rememberedValue();
            if (osmDescriptionChanged || osmDescriptionInit == empty) {
                VisibilityLambda lambda = new VisibilityLambda((byte) 1);
                osmDescriptionInit = lambda;
                lambda.fields = visibility;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(osmDescriptionInit);
            }
            FieldValue osmDescription = (FieldValue) Strings.rememberSaveable(new Object[0], (BackCallback) osmDescriptionInit, $composer, 0);
            // Parsing is redone each time the body runs, so the parsed values follow the current
            // text.
            String trimmedRetentionDays = Texts.trim((String) retentionDaysText.getValue()).toString();
            ComposeUtilsKt.checkRadix(10);
            int length = trimmedRetentionDays.length();
            Integer retentionDays;
            // Base-10 int parse of the trimmed text; null when it is not a valid int
            parsed: {
                invalid: {
                    if (length != 0) {
                        char firstChar = trimmedRetentionDays.charAt(0);
                        // Digits are accumulated as a negative number so that Integer.MIN_VALUE
                        // can be reached. limit is -Integer.MAX_VALUE for unsigned or '+' input
                        // and Integer.MIN_VALUE after '-'.
                        int limit = -2147483647;
                        int index;
                        boolean negative;
                        if (firstChar < '0') {
                            // A lone sign, or any other single character below '0', is rejected. A
                            // longer string that starts with something below '0' other than '+' or
                            // '-' is rejected too.
                            if (length == 1) {
                                break invalid;
                            }
                            if (firstChar == '+') {
                                index = 1;
                                negative = false;
                            } else {
                                if (firstChar != '-') {
                                    break invalid;
                                }
                                limit = Integer.MIN_VALUE;
                                index = 1;
                                negative = true;
                            }
                        } else {
                            // Characters at or above '0' that are not digits are caught by
                            // Character.digit in the loop.
                            index = 0;
                            negative = false;
                        }
                        // limitBeforeMultiply starts as a coarse threshold. The first time result
                        // falls below it, the threshold is replaced once by limit / 10, and
                        // falling below that means multiplying by 10 would overflow.
                        int limitBeforeMultiply = -59652323;
                        int result = 0;
                        while (true) {
                            if (index >= length) {
                                // result holds minus the magnitude, so it is kept as it is after
                                // '-' and negated otherwise. For example, "+42" builds -4 and then
                                // -42, and yields 42.
                                if (negative) {
                                    retentionDays = result;
                                    break parsed;
                                }
                                retentionDays = -result;
                                break parsed;
                            }
                            int digit = Character.digit((int) trimmedRetentionDays.charAt(index), 10);
                            if (digit < 0) {
                                break;
                            }
                            if (result < limitBeforeMultiply) {
                                if (limitBeforeMultiply != -59652323) {
                                    break;
                                }
                                limitBeforeMultiply = limit / 10;
                                if (result < limitBeforeMultiply) {
                                    break;
                                }
                            }
                            int shifted = result * 10;
                            // This catches overflow on the last digit. For "2147483648" the last
                            // step has shifted = -2147483640 and limit + digit = -2147483639, so
                            // parsing stops and the value is null.
                            if (shifted < limit + digit) {
                                break;
                            }
                            result = shifted - digit;
                            index++;
                        }
                    }
                }
                // Reached for empty text, a bad sign, a non-digit or overflow.
                retentionDays = null;
            }
            // Negative numbers count as invalid too, while zero is kept: "-5" and "x" both give
            // null, and "0" gives 0.
            if (retentionDays == null || retentionDays.intValue() < 0) {
                retentionDays = null;
            }
            // The send interval follows the same rule for a long: null unless it is a non-negative number
            // after trimming.
            Long sendInterval = NumberParsing.toLongOrNull(Texts.trim((String) sendIntervalText.getValue()).toString());
            // Same rule as retentionDays: a null from toLongOrNull and a negative value both leave
            // sendInterval null.
            if (sendInterval == null || sendInterval.longValue() < 0L) {
                sendInterval = null;
            }
            boolean trackingFormChanged = $composer.changedInstance(settings);
            Object trackingFormInit = $composer.rememberedValue();
            if (trackingFormChanged || trackingFormInit == empty) {
                SettingsLambda lambda = new SettingsLambda((byte) 0);
                trackingFormInit = lambda;
                lambda.settings = settings;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(trackingFormInit);
            }
            // The initializer reads from settings and is rebuilt when settings is a new instance.
            FieldValue trackingForm = Strings.rememberSaveableWithSaver(new Object[0], OsmScreensKt.trackingFormSaver, (BackCallback) trackingFormInit, $composer, 0);
            String endpointText = Texts.trim((String) endpoint.getValue()).toString();
            boolean missingScheme = endpointText.length() > 0 && !endpointText.startsWith("http://") && !endpointText.startsWith("https://");
            NavigationLambda topBarLambda = new NavigationLambda((byte) 3);
            topBarLambda.callback = nav;
            VarHandle.storeStoreFence();
            ComposeLambda topBar = ComposeLambdaFactory.composableLambda(-960550192, topBarLambda, $composer);
            // The bundle carries both the raw text states and the parsed values (sendInterval,
            // retentionDays and the trimmed URL); the parsed numbers are null when the text does
            // not parse.
            SettingsScreen cfg = new SettingsScreen();
            cfg.uploadUrl = endpoint;
            cfg.urlMissingScheme = missingScheme;
            cfg.deviceId = deviceId;
            cfg.sendIntervalText = sendIntervalText;
            cfg.sendInterval = sendInterval;
            cfg.trackingForm = trackingForm;
            cfg.osmAutoUpload = osmAutoUpload;
            cfg.osmVisibility = osmVisibility;
            cfg.osmDescription = osmDescription;
            cfg.retentionDaysText = retentionDaysText;
            cfg.retentionDays = retentionDays;
            cfg.context = context;
            cfg.settings = settings;
            cfg.trimmedServerUrl = endpointText;
            cfg.uploadEnabled = uploadEnabled;
            // onSaved reuses nav, the same callback given to the top bar.
            cfg.onSaved = nav;
            VarHandle.storeStoreFence();
            Scaffolds.scaffold(null, topBar, null, null, null, 0, 0L, 0L, null, ComposeLambdaFactory.composableLambda(-1040609765, cfg, $composer), $composer, 805306416, 509);
        } else {
            $composer.skipToGroupEnd();
        }
        ComposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Only nav needs storing for the restart block.
            NavigationLambda restartLambda = new NavigationLambda((byte) 4);
            restartLambda.callback = nav;
            VarHandle.storeStoreFence();
            endRestartGroup.block = restartLambda;
        }
    }
}

/*
 * Compose UI for a list of recorded tracks: a button with text content, a stats row, a
 * swipe-to-dismiss wrapper, a card for one track, and the full list screen with
 * launchTrackDeletion as a helper. Each composable opens a restart group and packs per-argument
 * change bits into an int. It then either runs its body or skips to the group end, and registers a
 * restarter that holds its arguments. TrackListScreen gathers tracking state, sync status, account
 * state, WorkManager table changes, the track database version and a refresh counter into the keys
 * of a producer that reloads the track list. It then filters that list and builds the scaffold,
 * the delete-confirmation dialog, the pending-export dialog and the upload dialog around it.
 * launchTrackDeletion hands the ids, refreshCounter and pendingExportsSetter to a TrackingTask on
 * a global task scope.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import androidx.work.impl.WorkDatabase;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.cysania.fstrack.R;
import net.cysania.fstrack.tracking.TrackingService;

public abstract class TrackScreensKt {
    /**
     * Saver passed to the rememberSavedState call for selectedIds in TrackListScreen, so the
     * selected track ids take part in saved-state restore.
     */
    public static final OsmSectionSpacing SelectedIdsSaver = StateComponents.saverOf(new SaveLambda((byte) 15), new RestoreLambda((byte) 24));
    /**
     * Saver passed to the rememberSavedState call for pendingExports in TrackListScreen. The
     * pending-export dialog is shown while that list is non-empty.
     */
    public static final OsmSectionSpacing PendingExportsSaver = StateComponents.saverOf(new SaveLambda((byte) 16), new RestoreLambda((byte) 25));

    /**
     * Draws a button with a two-unit rounded shape whose content lambda captures title. Bit value
     * 4 in defaults means enabled was not supplied and becomes true. TrackStatsCard passes false
     * together with defaults 4, so its button is enabled after all.
     */
    public static final void ShowTitledContent(String title, BackCallback onClick, boolean enabled, ComposeState composeState, int changed, int defaults) {
        composeState.startRestartGroup(-589031046);
        // Two bits per parameter record whether the argument changed since the last composition.
        int dirty;
        // Changed bits of 0 for a slot mean the caller does not know whether the argument changed,
        // so it is compared here. Otherwise the caller's bits are trusted as they are.
        if ((changed & 6) == 0) {
            dirty = (composeState.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composeState.changedInstance(onClick) ? 32 : 16;
        }
        // With enabled defaulted, its slot is filled with 0x180 and no comparison is made on the
        // value passed in.
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composeState.changedBoolean(enabled) ? 256 : 128;
        }
        // The body runs unless bit 0 is clear and all three slots report unchanged. For example,
        // title unchanged gives 2, onClick unchanged gives 16 and enabled unchanged gives 128, so
        // dirty & 0x93 equals 146 and the second argument is false.
        if (composeState.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The default is applied only on the path that executes. The restarter therefore still
            // receives the enabled value the caller passed.
            if (enabledDefault != 0) {
                enabled = true;
            }
            CornerShape shape = ComposeUtils.roundedShape(2);
            // The fence orders the write of captured before the block is handed to
            // composableLambda.
            ContentBlock content = new ContentBlock((byte) 9);
            content.captured = title;
            VarHandle.storeStoreFence();
            // dirty >> 3 & 0xe moves the onClick bits (16 or 32) down to 2 or 4, the slot of the
            // button's first parameter. dirty & 0x380 keeps the enabled bits in the third slot,
            // where button takes enabled.
            Widgets.button(onClick, null, enabled, null, null, shape, UiFunctions.composableLambda(1439757111, content, composeState), composeState,
                    dirty >> 3 & 0xe | 0x30c00000 | dirty & 0x380, 378);
        } else {
            // With nothing changed, the output from the previous composition is reused.
            composeState.skipToGroupEnd();
        }
        // Lets the runtime re-run this composable with the same arguments.
        RestartScope scope = composeState.endRestartGroup();
        // A restarter is stored only when a scope is returned. It replays this call with the same
        // title, onClick, enabled, changed and defaults.
        if (scope != null) {
            TitledContentRestarter restarter = new TitledContentRestarter();
            restarter.title = title;
            restarter.onClick = onClick;
            restarter.enabled = enabled;
            restarter.changed = changed;
            restarter.defaults = (byte) defaults;
            VarHandle.storeStoreFence();
            scope.updater = restarter;
        }
    }

    /**
     * Lays out a row with the optional title text, weighted 1 and drawn in color, followed by a
     * ShowTitledContent button when both label and onClick are non-null.
     */
    public static final void TrackStatsCard(String title, long color, String label, BackCallback onClick, ComposeState composeState, int changed) {
        composeState.startRestartGroup(1086796286);
        // Title and color are compared on every call, whatever the caller's bits say. Label and
        // onClick are compared only when their caller bits are 0.
        int dirty = (composeState.changed(title) ? 4 : 2) | changed | (composeState.changedLong(color) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composeState.changed(label) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composeState.changedInstance(onClick) ? 2048 : 1024;
        }
        // 1170 is the four "unchanged" bits 2, 16, 128 and 1024. Any changed slot or a set bit 0
        // runs the body.
        if (composeState.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            VerticalAlign alignment = UiKeys.rowAlignment;
            RowPolicy policy = RowLayouts.measurePolicy(HorizontalSpacing.start, alignment, composeState, 48);
            int hashCode = Long.hashCode(composeState.compoundKeyHash);
            LocalsMap locals = composeState.currentLocals();
            ModifierChain modifier = StateFlows.materializeModifier(composeState, ModifierRoot.empty);
            // A layout node is created on first insertion and reused on later compositions. The
            // setters below then refresh its measure policy, locals, composite hash and modifier.
            composeState.startNode();
            if (composeState.inserting) {
                composeState.createNode(NodeFactory.constructor);
            } else {
                composeState.useNode();
            }
            NodeSetters.apply(UiKeys.setMeasurePolicy, composeState, policy);
            NodeSetters.apply(UiKeys.setLocals, composeState, locals);
            NodeSetters.apply(UiKeys.setCompositeHash, composeState, hashCode);
            NodeSetters.applyPending(composeState);
            NodeSetters.apply(UiKeys.setModifier, composeState, modifier);
            // Both branches open and close a replace group with its own key, so the slot layout
            // stays aligned when title switches between null and non-null.
            if (title != null) {
                composeState.startReplaceGroup(-1713178355);
                TextAppearance style = ((TypeScale) composeState.consume(TypeLocals.typography)).body;
                // dirty & 0xe passes the title slot through. dirty << 3 & 0x380 moves the color
                // bits (16 or 32) to 128 or 256, the third parameter slot of text, which is the
                // color.
                TextViews.text(title, new WeightSpec(1.0F, false), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composeState,
                        dirty & 0xe | dirty << 3 & 0x380, 131064);
                composeState.endGroup(false);
            } else {
                composeState.startReplaceGroup(-1713057920);
                composeState.endGroup(false);
            }
            // Each branch opens a replace group that the shared endGroup after the if closes.
            if (label != null && onClick != null) {
                composeState.startReplaceGroup(-1163636991);
                // dirty >> 6 & 0x7e shifts label's bits (128/256) to 2/4 and onClick's (1024/2048)
                // to 16/32, the first two slots of ShowTitledContent.
                ShowTitledContent(label, onClick, false, composeState, dirty >> 6 & 0x7e, 4);
            } else {
                composeState.startReplaceGroup(-1712978560);
            }
            composeState.endGroup(false);
            // The true argument closes the node started above, after the row's children are
            // emitted.
            composeState.endGroup(true);
        } else {
            composeState.skipToGroupEnd();
        }
        RestartScope scope = composeState.endRestartGroup();
        if (scope != null) {
            // Replays the call with the same four arguments and the caller's changed bits.
            StatsCardRestarter restarter = new StatsCardRestarter();
            restarter.title = title;
            restarter.color = color;
            restarter.label = label;
            restarter.onClick = onClick;
            restarter.changed = (short) changed;
            VarHandle.storeStoreFence();
            scope.updater = restarter;
        }
    }

    /**
     * Wraps content in swipe-to-dismiss. Settling in a new swipe value runs an effect built from
     * swipeState and onDismiss.
     */
    public static final void SwipeToDeleteRow(boolean enabled, BackCallback onDismiss, ComposeLambda content, ComposeState composeState, int changed) {
        composeState.startRestartGroup(1375675991);
        // Only enabled and onDismiss are compared here. The content slot carries only what the
        // caller's changed bits hold.
        int dirty = changed | (composeState.changedBoolean(enabled) ? 4 : 2) | (composeState.changedInstance(onDismiss) ? 32 : 16);
        if (composeState.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            SwipeValue settled = SwipeValue.Settled;
            composeState.startReplaceGroup(-485754360);
            // The threshold function captures the current density and is rebuilt only when the
            // density changes, so it stays the same object between frames.
            DensityInfo density = (DensityInfo) composeState.consume(CompositionLocals.density);
            boolean densityChanged = composeState.changed(density);
            Object rememberedThreshold = composeState.rememberedValue();
            SharedInstance empty = Remembered.empty;
            if (densityChanged || rememberedThreshold == empty) {
                CapturingFunction function = new CapturingFunction((byte) 16);
                rememberedThreshold = function;
                function.captured = density;
                VarHandle.storeStoreFence();
                composeState.updateRememberedValue(rememberedThreshold);
            }
            UnaryFunction threshold = (UnaryFunction) rememberedThreshold;
            composeState.endGroup(false);
            // The restore lambda captures the same threshold, so a swipe state restored from saved
            // state uses the same threshold as a new one.
            Object[] inputs = new Object[0];
            SaveLambda save = new SaveLambda((byte) 8);
            RestoreStateLambda restore = new RestoreStateLambda((byte) 3);
            restore.captured = threshold;
            VarHandle.storeStoreFence();
            OsmSectionSpacing saver = SaverFactory.create(save, restore);
            // The initializer is rebuilt whenever threshold changes. It creates the swipe state
            // starting at Settled with that threshold.
            boolean initChanged = composeState.changedInt(2) | composeState.changed(threshold);
            Object rememberedInit = composeState.rememberedValue();
            if (initChanged || rememberedInit == empty) {
                StateInitializer initializer = new StateInitializer((byte) 28);
                rememberedInit = initializer;
                initializer.initialValue = settled;
                initializer.callback = threshold;
                VarHandle.storeStoreFence();
                composeState.updateRememberedValue(rememberedInit);
            }
            SwipeState swipeState = (SwipeState) StateUtils.rememberSaved(inputs, saver, (BackCallback) rememberedInit, composeState, 0);
            // The current swipe value is the key of the launched effect, so a new settled value
            // restarts the effect.
            SwipeValue currentValue = (SwipeValue) ((DerivedValue) swipeState.dragState.currentState).getValue();
            // (dirty & 0x70) == 32 means onDismiss changed. The effect task is rebuilt in that case,
            // or when swipeState is a new instance.
            boolean effectChanged = composeState.changedInstance(swipeState) | (dirty & 0x70) == 32;
            Object rememberedEffect = composeState.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new EffectTask(swipeState, onDismiss, null, (byte) 3);
                composeState.updateRememberedValue(rememberedEffect);
            }
            Lists.launchedEffect((SuspendFunction) rememberedEffect, composeState, currentValue);
            // The background lambda reads swipeState, and the foreground lambda wraps the caller's
            // content.
            ContentBlock background = new ContentBlock((byte) 0);
            background.captured = swipeState;
            VarHandle.storeStoreFence();
            ComposeLambda backgroundContent = UiFunctions.composableLambda(-733902859, background, composeState);
            ContentBlock foreground = new ContentBlock((byte) 8);
            foreground.captured = content;
            VarHandle.storeStoreFence();
            // enabled is passed in three parameter positions. The flags shift its bits (2 or 4) by
            // 9, 12 and 15 into slots 3, 4 and 5, for example 4 << 9 = 2048 inside mask 0x1c00.
            StateComponents.swipeToDismiss(swipeState, backgroundContent, null, enabled, enabled, enabled, null,
                    UiFunctions.composableLambda(-832009349, foreground, composeState), composeState,
                    dirty << 9 & 0x1c00 | 0xc00038 | dirty << 12 & 0xe000 | dirty << 15 & 0x70000);
        } else {
            composeState.skipToGroupEnd();
        }
        RestartScope scope = composeState.endRestartGroup();
        if (scope != null) {
            // Replays the call with enabled, onDismiss and content.
            SyncStateRestarter restarter = new SyncStateRestarter();
            restarter.enabled = enabled;
            restarter.onDismiss = onDismiss;
            restarter.content = content;
            VarHandle.storeStoreFence();
            scope.updater = restarter;
        }
    }

    /**
     * A card for one track showing its date, duration or recording label, and point count. The
     * card takes the primary colors when selected is true.
     */
    public static final void TrackSummaryRow(SessionRecord track, boolean recording, boolean selected, BackCallback onClick, BackCallback onLongClick,
            BackCallback onShare, BackCallback onExport, BackCallback onUpload, WorkInfo uploadState, BackCallback onEdit,
            BackCallback onOpen, ComposeState composeState, int changed) {
        composeState.startRestartGroup(1859999277);
        // Ten arguments fill every three-bit slot of dirty, so onOpen's bits go into a separate
        // dirtyExtra.
        int dirty = changed | (composeState.changed(track) ? 4 : 2) | (composeState.changedBoolean(recording) ? 32 : 16)
                | (composeState.changedBoolean(selected) ? 256 : 128) | (composeState.changedInstance(onClick) ? 2048 : 1024)
                | (composeState.changedInstance(onLongClick) ? 16384 : 8192) | (composeState.changedInstance(onShare) ? 131072 : 65536)
                | (composeState.changedInstance(onExport) ? 1048576 : 524288)
                | (composeState.changedInstance(onUpload) ? 8388608 : 4194304)
                | (composeState.changed(uploadState) ? 67108864 : 33554432)
                | (composeState.changedInstance(onEdit) ? 536870912 : 268435456);
        int dirtyExtra = composeState.changedInstance(onOpen) ? 4 : 2;
        // 306783378 is every "unchanged" bit of the ten slots with bit 0 clear. The body is
        // skipped only when that holds and dirtyExtra is 2, which means onOpen is unchanged.
        if (composeState.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirtyExtra & 3) != 2)) {
            Context context = (Context) composeState.consume(AndroidLocals.context);
            long startTime = track.startTime;
            boolean startChanged = composeState.changedLong(startTime);
            Object rememberedDate = composeState.rememberedValue();
            SharedInstance empty = Remembered.empty;
            // The formatted start time is cached and recomputed only when startTime changes or
            // when nothing is cached yet.
            if (startChanged || rememberedDate == empty) {
                rememberedDate = DateUtils.formatDateTime(context, startTime,
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
                composeState.updateRememberedValue(rememberedDate);
            }
            String date = (String) rememberedDate;
            String duration;
            // While recording, the row shows the recording label in place of a duration.
            if (recording) {
                composeState.startReplaceGroup(752932821);
                duration = StateUtils.stringRes(R.string.track_recording, composeState);
                composeState.endGroup(false);
            } else {
                composeState.startReplaceGroup(752934764);
                composeState.endGroup(false);
                // Milliseconds are divided into whole seconds before formatting. For example,
                // 125,999 ms gives 125 seconds, which is shown as minutes and seconds.
                duration = DateUtils.formatElapsedTime((track.endTime - startTime) / DateUtils.SECOND_IN_MILLIS);
            }
            Object[] formatArgs = new Object[1];
            int pointCount = track.pointCount;
            formatArgs[0] = pointCount;
            // pointCount is both the plural quantity and the single format argument.
            String points = StateUtils.pluralRes(R.plurals.points_count, pointCount, formatArgs, composeState);
            ModifierElement base = Modifiers.base;
            // The row is clickable when either onClick or onLongClick is present.
            boolean clickable = onClick != null || onLongClick != null;
            // True only when onClick's slot holds the changed bit 2048. The handler wrapping
            // onClick is then rebuilt; otherwise the cached one is reused.
            boolean clickChanged = (dirty & 0x1c00) == 2048;
            Object rememberedClick = composeState.rememberedValue();
            if (clickChanged || rememberedClick == empty) {
                LongPressHandler handler = new LongPressHandler((byte) 1);
                rememberedClick = handler;
                handler.callback = onClick;
                VarHandle.storeStoreFence();
                composeState.updateRememberedValue(rememberedClick);
            }
            // The flag is false only when both callbacks are null.
            ModifierChain modifier = Clicks.clickable(base, clickable, onLongClick, (BackCallback) rememberedClick);
            CardPalette colors;
            // A selected card uses the primary color as its container and the matching content
            // color.
            if (selected) {
                composeState.startReplaceGroup(1866607911);
                LocalKey schemeLocal = Themes.colorScheme;
                long primary = ((ColorPalette) composeState.consume(schemeLocal)).primary;
                long onPrimary = Themes.contentColorFor(primary, composeState);
                // disabledContainer is always unspecified, so the condition below always takes
                // defaults.disabledContainer. The disabled content color is onPrimary at 38%
                // alpha.
                long disabledContainer = ColorValues.unspecified;
                long disabledContent = ColorValues.withAlpha(0.38F, onPrimary);
                CardPalette defaults = UiFunctions.cardColors((ColorPalette) composeState.consume(schemeLocal));
                // An unspecified color falls back to the default palette.
                long container = primary == ColorValues.unspecified ? defaults.container : primary;
                long contentColor = onPrimary == ColorValues.unspecified ? defaults.content : onPrimary;
                long disabledContainerColor = disabledContainer != ColorValues.unspecified ? disabledContainer : defaults.disabledContainer;
                long disabledContentColor = disabledContent != ColorValues.unspecified ? disabledContent : defaults.disabledContent;
                colors = new CardPalette(container, contentColor, disabledContainerColor, disabledContentColor);
                composeState.endGroup(false);
            } else {
                composeState.startReplaceGroup(1866721092);
                colors = UiFunctions.cardColors((ColorPalette) composeState.consume(Themes.colorScheme));
                composeState.endGroup(false);
            }
            // The card body lambda captures the formatted date, duration and point text together
            // with the track, upload state and action callbacks.
            SummaryRowContent rowContent = new SummaryRowContent();
            rowContent.onOpen = onOpen;
            rowContent.onEdit = onEdit;
            rowContent.uploadState = uploadState;
            rowContent.track = track;
            rowContent.onShare = onShare;
            rowContent.onExport = onExport;
            rowContent.date = date;
            rowContent.duration = duration;
            rowContent.points = points;
            rowContent.onUpload = onUpload;
            VarHandle.storeStoreFence();
            ComposeUtils.card(modifier, null, colors, null, UiFunctions.composableLambda(289591711, rowContent, composeState), composeState, 196608, 26);
        } else {
            composeState.skipToGroupEnd();
        }
        RestartScope scope = composeState.endRestartGroup();
        if (scope != null) {
            // Replays the call with all eleven arguments.
            SummaryRowRestarter restarter = new SummaryRowRestarter();
            restarter.track = track;
            restarter.recording = recording;
            restarter.selected = selected;
            restarter.onClick = onClick;
            restarter.onLongClick = onLongClick;
            restarter.onShare = onShare;
            restarter.onExport = onExport;
            restarter.onUpload = onUpload;
            restarter.uploadState = uploadState;
            restarter.onEdit = onEdit;
            restarter.onOpen = onOpen;
            VarHandle.storeStoreFence();
            scope.updater = restarter;
        }
    }

    /**
     * The track list screen with selection, GPX export, and the delete, left-over-files and upload
     * dialogs. The list reloads whenever tracking, work, database-version or refresh state changes.
     */
    public static final void TrackListScreen(BackCallback onOpenSettings, ComposeState composeState, int changed) {
        composeState.startRestartGroup(-1583783230);
        int dirty = changed | (composeState.changedInstance(onOpenSettings) ? 4 : 2);
        if (composeState.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composeState.consume(AndroidLocals.context);
            Resources resources = (Resources) composeState.consume(AndroidLocals.resources);
            Object rememberedScope = composeState.rememberedValue();
            SharedInstance empty = Remembered.empty;
            // The coroutine scope is created once per composition slot and reused by every export
            // handler and by the list content.
            if (rememberedScope == empty) {
                rememberedScope = Lists.coroutineScope(composeState);
                composeState.updateRememberedValue(rememberedScope);
            }
            TaskScope scope = (TaskScope) rememberedScope;
            Object rememberedHost = composeState.rememberedValue();
            if (rememberedHost == empty) {
                // The message host starts with a fresh lock and a null current message. The same
                // instance feeds the scaffold's message slot and the list content.
                MessageHost host = new MessageHost();
                rememberedHost = host;
                host.lock = new QueueLock();
                host.current = StateUtils.mutableValue(null);
                VarHandle.storeStoreFence();
                composeState.updateRememberedValue(rememberedHost);
            }
            MessageHost messageHost = (MessageHost) rememberedHost;
            StateValue trackingState = StateFlows.collect(TrackingService.trackingState, composeState);
            boolean contextChanged = composeState.changed(context);
            Object rememberedManager = composeState.rememberedValue();
            // A SyncManager instance is fetched again only when the context changes, and its
            // status flow is collected below.
            if (contextChanged || rememberedManager == empty) {
                rememberedManager = SyncManager.companion.getInstance(context);
                composeState.updateRememberedValue(rememberedManager);
            }
            SyncManager syncManager = (SyncManager) rememberedManager;
            FieldValue syncStatus = StateFlows.collect(syncManager.statusFlow, composeState);
            OsmAccount.Companion accounts = Providers.accountStore;
            StateValue accountState = StateFlows.collect(accounts.forContext(context).accountFlow, composeState);
            boolean workContextChanged = composeState.changed(context);
            Object rememberedWork = composeState.rememberedValue();
            NoContext emptyContext = NoContext.INSTANCE;
            // Builds a flow of WorkManager state that re-runs a query over workSpecs whenever the
            // WorkTag, WorkProgress, workspec or worktag tables change. It is rebuilt only when
            // the context changes.
            if (workContextChanged || rememberedWork == empty) {
                WorkScheduler scheduler = WorkScheduler.get(context);
                WorkSpecQueries workSpecs = scheduler.database.workSpecs();
                TaskDispatcher dispatcher = (TaskDispatcher) scheduler.executor.dispatcher;
                WorkDatabase database = workSpecs.database;
                String[] tables = {"WorkTag", "WorkProgress", "workspec", "worktag"};
                CapturingFunction query = new CapturingFunction((byte) 23);
                query.captured = workSpecs;
                VarHandle.storeStoreFence();
                TableFlow tableFlow = Lists.observeTables(database, true, tables, query);
                ActiveWorkMapClient mapped = new ActiveWorkMapClient((byte) 3);
                mapped.source = tableFlow;
                VarHandle.storeStoreFence();
                FlowSource flow = StateFlows.wrapFlow(mapped);
                // A dispatcher that carries a job is rejected with IllegalArgumentException before
                // the flow is moved onto it.
                if (dispatcher.find(UiKeys.jobKey) != null) {
                    String message = "Flow context cannot contain job in it. Had " + dispatcher;
                    throw new IllegalArgumentException(message.toString());
                }
                // An empty context leaves the flow unchanged. Otherwise a channel-based flow is
                // fused with the dispatcher, and any other flow is wrapped in a ContextFlow.
                if (!dispatcher.equals(emptyContext)) {
                    if (flow instanceof ChannelFlowSource) {
                        flow = ChannelFlowSource.withContext((ChannelFlowSource) flow, dispatcher, 0, null, 6);
                    } else {
                        flow = new ContextFlow(flow, dispatcher, 0, null, 12);
                    }
                }
                ActiveWorkMapClient wrapper = new ActiveWorkMapClient((byte) 0);
                rememberedWork = wrapper;
                wrapper.source = flow;
                VarHandle.storeStoreFence();
                composeState.updateRememberedValue(rememberedWork);
            }
            FlowSource workFlow = (FlowSource) rememberedWork;
            LifecycleHolder owner = (LifecycleHolder) composeState.consume(LifecycleLocals.owner);
            LifecycleStage started = LifecycleStage.STARTED;
            LifecycleRef lifecycle = owner.lifecycle();
            NoEntries noEntries = NoEntries.INSTANCE;
            // Collected only while the lifecycle is at least STARTED, with an empty map as the
            // value until the first emission.
            FieldValue workStates = StateFlows.collectWithLifecycle(workFlow, noEntries, lifecycle, started, emptyContext, composeState, 48);
            StateValue trackVersion = StateFlows.collect(TrackDatabase.Companion.get(context).versionFlow, composeState);
            // The auto-upload flag is read from the account options flow on each composition and
            // passed to the list content.
            boolean autoUpload = ((VisibilityFieldState) StateFlows.collect(accounts.forContext(context).optionsFlow, composeState).getValue()).isEnabled();
            Object rememberedUpload = composeState.rememberedValue();
            if (rememberedUpload == empty) {
                // Holds the track chosen for upload. While it is non-null, the upload dialog
                // further down is shown.
                rememberedUpload = StateUtils.mutableValue(null);
                composeState.updateRememberedValue(rememberedUpload);
            }
            FieldValue pendingUpload = (FieldValue) rememberedUpload;
            Object[] selectionInputs = new Object[0];
            Object rememberedSelectionInit = composeState.rememberedValue();
            if (rememberedSelectionInit == empty) {
                rememberedSelectionInit = new DefaultFactory((byte) 27);
                composeState.updateRememberedValue(rememberedSelectionInit);
            }
            BackCallback selectionInit = (BackCallback) rememberedSelectionInit;
            FieldValue selectedIds = StateUtils.rememberSavedState(selectionInputs, TrackScreensKt.SelectedIdsSaver, selectionInit, composeState, 384);
            Object rememberedHidden = composeState.rememberedValue();
            if (rememberedHidden == empty) {
                // Ids in this set are left out of visibleTracks even when the loaded list still
                // contains them.
                rememberedHidden = StateUtils.mutableValue(NoItems.INSTANCE);
                composeState.updateRememberedValue(rememberedHidden);
            }
            FieldValue hiddenIds = (FieldValue) rememberedHidden;
            Object rememberedDialog = composeState.rememberedValue();
            if (rememberedDialog == empty) {
                rememberedDialog = StateUtils.mutableValue(Boolean.FALSE);
                composeState.updateRememberedValue(rememberedDialog);
            }
            FieldValue deleteDialogVisible = (FieldValue) rememberedDialog;
            ListState listState = ListStates.remember(composeState);
            Object rememberedProgress = composeState.rememberedValue();
            if (rememberedProgress == empty) {
                rememberedProgress = StateUtils.mutableValue(noEntries);
                composeState.updateRememberedValue(rememberedProgress);
            }
            FieldValue workProgress = (FieldValue) rememberedProgress;
            Object rememberedCounter = composeState.rememberedValue();
            if (rememberedCounter == empty) {
                // The counter's current value is the fifth reload key, so changing it reloads the
                // list without any other state changing.
                rememberedCounter = new RefreshCounter(0);
                composeState.updateRememberedValue(rememberedCounter);
            }
            // Any change in these keys reloads the track list.
            Object[] keys = new Object[5];
            RefreshCounter refreshCounter = (RefreshCounter) rememberedCounter;
            keys[0] = ((TrackingState) trackingState.getValue()).active;
            keys[1] = ((TrackingState) trackingState.getValue()).pointCount;
            keys[2] = (Map<?, ?>) workStates.getValue();
            keys[3] = ((Number) trackVersion.getValue()).intValue();
            keys[4] = refreshCounter.get();
            boolean producerChanged = composeState.changedInstance(context);
            Object rememberedProducer = composeState.rememberedValue();
            if (producerChanged || rememberedProducer == empty) {
                rememberedProducer = new ProducerTask(context, null, (byte) 22);
                composeState.updateRememberedValue(rememberedProducer);
            }
            // The producer is restarted whenever any key changes. Its value is null until the
            // first load finishes.
            FieldValue tracks = Producers.produce(null, keys, (SuspendFunction) rememberedProducer, composeState);
            List<?> trackList = (List<?>) tracks.getValue();
            ArrayList<Object> visibleTracks;
            // visibleTracks stays null while loading, and otherwise keeps the loaded order minus
            // the hidden ids.
            if (trackList != null) {
                visibleTracks = new ArrayList<>();
                for (Object item : trackList) {
                    SessionRecord record = (SessionRecord) item;
                    if (!((Set<?>) hiddenIds.getValue()).contains(record.id)) {
                        visibleTracks.add(item);
                    }
                }
            } else {
                visibleTracks = null;
            }
            // activeId is the first track's id only when tracking is active and that first record
            // is active. For example, active tracking with an inactive first record gives null.
            List<?> allTracks = (List<?>) tracks.getValue();
            Long activeId;
            if (allTracks != null) {
                SessionRecord first = (SessionRecord) ListHelpers.firstItem(allTracks);
                if (first != null) {
                    if (!((TrackingState) trackingState.getValue()).active || !first.active) {
                        first = null;
                    }
                    if (first != null) {
                        activeId = first.id;
                    } else {
                        activeId = null;
                    }
                } else {
                    activeId = null;
                }
            } else {
                activeId = null;
            }
            Object[] exportInputs = new Object[0];
            Object rememberedExportInit = composeState.rememberedValue();
            if (rememberedExportInit == empty) {
                rememberedExportInit = new DefaultFactory((byte) 25);
                composeState.updateRememberedValue(rememberedExportInit);
            }
            BackCallback exportInit = (BackCallback) rememberedExportInit;
            // Pending exports is the list that drives the export dialog and the folder result
            // handler.
            FieldValue pendingExports = StateUtils.rememberSavedState(exportInputs, TrackScreensKt.PendingExportsSaver, exportInit, composeState, 384);
            ResultContract folderContract = new ResultContract((byte) 1);
            // The folder result handler is rebuilt when pendingExports or any of context,
            // resources or scope changes. It then receives fresh references.
            boolean folderChanged = composeState.changed(pendingExports) | composeState.changedInstance(context)
                    | composeState.changedInstance(resources) | composeState.changedInstance(scope);
            Object rememberedFolderHandler = composeState.rememberedValue();
            if (folderChanged || rememberedFolderHandler == empty) {
                ListResultHandler handler = new ListResultHandler((byte) 4);
                rememberedFolderHandler = handler;
                handler.context = context;
                handler.resources = resources;
                handler.scope = scope;
                handler.pending = pendingExports;
                VarHandle.storeStoreFence();
                composeState.updateRememberedValue(rememberedFolderHandler);
            }
            ResultLauncher folderLauncher = Widgets.rememberResultLauncher(folderContract, (UnaryFunction) rememberedFolderHandler, composeState);
            boolean pendingChanged = composeState.changed(pendingExports);
            Object rememberedUpdater = composeState.rememberedValue();
            if (pendingChanged || rememberedUpdater == empty) {
                StateUpdater updater = new StateUpdater((byte) 25);
                rememberedUpdater = updater;
                updater.state = pendingExports;
                VarHandle.storeStoreFence();
                composeState.updateRememberedValue(rememberedUpdater);
            }
            // pendingExportsSetter is derived from an updater that captures pendingExports. It is
            // passed to the list content and the delete dialog.
            FieldValue pendingExportsSetter = StateUtils.derivedValue((UnaryFunction) rememberedUpdater, composeState);
            Object[] gpxExportInputs = new Object[0];
            Object rememberedGpxExportInit = composeState.rememberedValue();
            if (rememberedGpxExportInit == empty) {
                rememberedGpxExportInit = new DefaultFactory((byte) 26);
                composeState.updateRememberedValue(rememberedGpxExportInit);
            }
            // Holds the id of the track being exported as GPX, restored from saved state.
            FieldValue exportingTrackId = (FieldValue) StateUtils.rememberSavedValue(gpxExportInputs, (BackCallback) rememberedGpxExportInit, composeState, 48);
            ResultContract gpxExportContract = new ResultContract((byte) 0);
            VarHandle.storeStoreFence();
            // The GPX export handler is rebuilt when tracks, exportingTrackId, scope, context or
            // resources change. This lets it look up the current tracks and the id being exported.
            boolean gpxExportChanged = composeState.changed(tracks) | composeState.changed(exportingTrackId) | composeState.changedInstance(scope)
                    | composeState.changedInstance(context) | composeState.changedInstance(resources);
            Object rememberedGpxExportHandler = composeState.rememberedValue();
            if (gpxExportChanged || rememberedGpxExportHandler == empty) {
                TrackResultHandler handler = new TrackResultHandler((byte) 6);
                rememberedGpxExportHandler = handler;
                handler.scope = scope;
                handler.tracks = tracks;
                handler.exportingTrackId = exportingTrackId;
                handler.context = context;
                handler.resources = resources;
                VarHandle.storeStoreFence();
                composeState.updateRememberedValue(rememberedGpxExportHandler);
            }
            ResultLauncher gpxExportLauncher = Widgets.rememberResultLauncher(gpxExportContract, (UnaryFunction) rememberedGpxExportHandler, composeState);
            // Selection mode is on while at least one id is selected. The back handler is enabled
            // only then and runs the clear toggle built from selectedIds.
            boolean selectionMode = !((Set<?>) selectedIds.getValue()).isEmpty();
            boolean selectionChanged = composeState.changed(selectedIds);
            Object rememberedClear = composeState.rememberedValue();
            if (selectionChanged || rememberedClear == empty) {
                StateToggle clear = new StateToggle((byte) 14);
                rememberedClear = clear;
                clear.state = selectedIds;
                VarHandle.storeStoreFence();
                composeState.updateRememberedValue(rememberedClear);
            }
            UiFunctions.backHandler(selectionMode, (BackCallback) rememberedClear, composeState, 0);
            // The top bar sees the selection state, the settings callback and the delete dialog
            // flag.
            TopBarContent topBar = new TopBarContent((byte) 1);
            topBar.selectionMode = selectionMode;
            topBar.selection = selectedIds;
            topBar.onOpenSettings = onOpenSettings;
            topBar.dialogVisible = deleteDialogVisible;
            VarHandle.storeStoreFence();
            ComposeLambda topBarContent = UiFunctions.composableLambda(-26095738, topBar, composeState);
            CapturedBlock messages = new CapturedBlock((byte) 27);
            messages.captured = messageHost;
            VarHandle.storeStoreFence();
            ComposeLambda messageContent = UiFunctions.composableLambda(1574975368, messages, composeState);
            // The list body gets every state holder and launcher it may need, including the
            // filtered visibleTracks and the unfiltered tracks state.
            TrackListContent listContent = new TrackListContent();
            listContent.visibleTracks = visibleTracks;
            listContent.listState = listState;
            listContent.activeId = activeId;
            listContent.selectionMode = selectionMode;
            listContent.scope = scope;
            listContent.resources = resources;
            listContent.tracks = tracks;
            listContent.context = context;
            listContent.pendingExportsSetter = pendingExportsSetter;
            listContent.selectedIds = selectedIds;
            listContent.exportingTrackId = exportingTrackId;
            listContent.gpxExportLauncher = gpxExportLauncher;
            listContent.autoUpload = autoUpload;
            listContent.workStates = workStates;
            listContent.syncStatus = syncStatus;
            listContent.syncManager = syncManager;
            listContent.workProgress = workProgress;
            listContent.hiddenIds = hiddenIds;
            listContent.messageHost = messageHost;
            listContent.refreshCounter = refreshCounter;
            listContent.pendingUpload = pendingUpload;
            VarHandle.storeStoreFence();
            ComposeLambda bodyContent = UiFunctions.composableLambda(-1688235951, listContent, composeState);
            // The scaffold receives the top bar, message host content and list body.
            Screens.scaffold(null, topBarContent, null, messageContent, null, 0, 0L, 0L, null, bodyContent, composeState, 805309488, 501);
            if ((Boolean) deleteDialogVisible.getValue()) {
                composeState.startReplaceGroup(2034203341);
                List<?> currentTracks = (List<?>) tracks.getValue();
                // A null list is replaced by an empty iterable, so the dialog then shows nothing
                // to delete and a total of 0.
                Iterable<?> source = currentTracks == null ? NoElements.INSTANCE : currentTracks;
                // The track that is still recording is never deleted.
                ArrayList<Object> toDelete = new ArrayList<>();
                for (Object item : source) {
                    SessionRecord record = (SessionRecord) item;
                    if (((Set<?>) selectedIds.getValue()).contains(record.id)) {
                        long id = record.id;
                        if (activeId == null || id != activeId.longValue()) {
                            toDelete.add(item);
                        }
                    }
                }
                // Sums the point counts of the tracks to delete. For example, selected tracks of
                // 120 and 30 points, where the 30-point one is active, give one track and a total
                // of 120.
                int size = toDelete.size();
                int index = 0;
                int total = 0;
                while (index < size) {
                    Object item = toDelete.get(index);
                    index++;
                    total += ((SessionRecord) item).pointCount;
                }
                Object rememberedDismiss = composeState.rememberedValue();
                // Built once, because deleteDialogVisible is itself remembered once and stays the
                // same object.
                if (rememberedDismiss == empty) {
                    StateToggle dismiss = new StateToggle((byte) 19);
                    rememberedDismiss = dismiss;
                    dismiss.state = deleteDialogVisible;
                    VarHandle.storeStoreFence();
                    composeState.updateRememberedValue(rememberedDismiss);
                }
                BackCallback onDismiss = (BackCallback) rememberedDismiss;
                // The confirm button receives the filtered toDelete list with selection, hidden
                // ids, the export setter and the refresh counter. Confirming can therefore update
                // all of them.
                DeleteDialogContent confirm = new DeleteDialogContent();
                confirm.toDelete = toDelete;
                confirm.selectedIds = selectedIds;
                confirm.context = context;
                confirm.pendingExportsSetter = pendingExportsSetter;
                confirm.hiddenIds = hiddenIds;
                confirm.dialogVisible = deleteDialogVisible;
                confirm.refreshCounter = refreshCounter;
                VarHandle.storeStoreFence();
                ComposeLambda confirmButton = UiFunctions.composableLambda(-1482933419, confirm, composeState);
                DialogBlock dismissBlock = new DialogBlock((byte) 4);
                dismissBlock.captured = deleteDialogVisible;
                VarHandle.storeStoreFence();
                ComposeLambda dismissButton = UiFunctions.composableLambda(680683155, dismissBlock, composeState);
                CapturedBlock titleBlock = new CapturedBlock((byte) 28);
                titleBlock.captured = toDelete;
                VarHandle.storeStoreFence();
                ComposeLambda titleContent = UiFunctions.composableLambda(-1450667567, titleBlock, composeState);
                CountText text = new CountText((byte) 2);
                text.count = total;
                VarHandle.storeStoreFence();
                StateFlows.alertDialog(onDismiss, confirmButton, null, dismissButton, titleContent, UiFunctions.composableLambda(-368859280, text, composeState),
                        null, 0L, 0L, 0L, 0L, null, composeState, 1772598);
                composeState.endGroup(false);
            } else {
                composeState.startReplaceGroup(2035482432);
                composeState.endGroup(false);
            }
            // The export dialog appears while pendingExports is non-empty. Its confirm button
            // captures folderLauncher, and its cancel action and text capture pendingExports.
            if (!((List<?>) pendingExports.getValue()).isEmpty()) {
                composeState.startReplaceGroup(2035541921);
                boolean exportsChanged = composeState.changed(pendingExports);
                Object rememberedCancel = composeState.rememberedValue();
                if (exportsChanged || rememberedCancel == empty) {
                    StateToggle cancel = new StateToggle((byte) 12);
                    rememberedCancel = cancel;
                    cancel.state = pendingExports;
                    VarHandle.storeStoreFence();
                    composeState.updateRememberedValue(rememberedCancel);
                }
                BackCallback onCancel = (BackCallback) rememberedCancel;
                CapturedBlock launchBlock = new CapturedBlock((byte) 26);
                launchBlock.captured = folderLauncher;
                VarHandle.storeStoreFence();
                ComposeLambda confirmButton = UiFunctions.composableLambda(-343369140, launchBlock, composeState);
                DialogBlock cancelBlock = new DialogBlock((byte) 2);
                cancelBlock.captured = pendingExports;
                VarHandle.storeStoreFence();
                ComposeLambda dismissButton = UiFunctions.composableLambda(127987210, cancelBlock, composeState);
                ComposeLambda titleContent = Lists.emptyContent;
                DialogBlock textBlock = new DialogBlock((byte) 3);
                textBlock.captured = pendingExports;
                VarHandle.storeStoreFence();
                StateFlows.alertDialog(onCancel, confirmButton, null, dismissButton, titleContent, UiFunctions.composableLambda(835021735, textBlock, composeState),
                        null, 0L, 0L, 0L, 0L, null, composeState, 1772592);
                composeState.endGroup(false);
            } else {
                composeState.startReplaceGroup(2036217504);
                composeState.endGroup(false);
            }
            SessionRecord uploadRecord = (SessionRecord) pendingUpload.getValue();
            if (uploadRecord == null) {
                composeState.startReplaceGroup(2036268808);
                composeState.endGroup(false);
            } else {
                // The replace group keys differ by one between the null and non-null upload
                // branches, so each branch keeps its own slots.
                long startTime = uploadRecord.startTime;
                composeState.startReplaceGroup(2036268809);
                boolean startChanged = composeState.changedLong(startTime);
                Object rememberedDate = composeState.rememberedValue();
                if (startChanged || rememberedDate == empty) {
                    // Unlike the date on a row, this one includes the year.
                    rememberedDate = DateUtils.formatDateTime(context, startTime,
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_YEAR);
                    composeState.updateRememberedValue(rememberedDate);
                }
                Object[] descriptionArgs = new Object[1];
                descriptionArgs[0] = (String) rememberedDate;
                // The description is a string resource formatted with the start time as its single
                // argument.
                String description = StateUtils.formattedStringRes(R.string.osm_default_description, descriptionArgs, composeState);
                // The user name comes from the collected account state, and the account object for
                // this context is passed along with it.
                String displayName = ((AccountStatus) accountState.getValue()).userName;
                OsmAccount session = accounts.forContext(context);
                Object rememberedClose = composeState.rememberedValue();
                if (rememberedClose == empty) {
                    // The close toggle captures pendingUpload and is built once, because that
                    // state is remembered once.
                    StateToggle close = new StateToggle((byte) 13);
                    rememberedClose = close;
                    close.state = pendingUpload;
                    VarHandle.storeStoreFence();
                    composeState.updateRememberedValue(rememberedClose);
                }
                BackCallback onDismiss = (BackCallback) rememberedClose;
                // The upload handler is rebuilt when context or the record changes, so it always
                // holds the record currently shown in the dialog.
                boolean uploadChanged = composeState.changedInstance(context) | composeState.changedInstance(uploadRecord);
                Object rememberedHandler = composeState.rememberedValue();
                if (uploadChanged || rememberedHandler == empty) {
                    UploadHandler handler = new UploadHandler();
                    rememberedHandler = handler;
                    handler.context = context;
                    handler.record = uploadRecord;
                    handler.state = pendingUpload;
                    VarHandle.storeStoreFence();
                    composeState.updateRememberedValue(rememberedHandler);
                }
                UiFunctions.osmUploadDialog(description, displayName, session, onDismiss, (UploadAction) rememberedHandler, composeState, 3072);
                composeState.endGroup(false);
            }
        } else {
            composeState.skipToGroupEnd();
        }
        RestartScope restartScope = composeState.endRestartGroup();
        if (restartScope != null) {
            // Only onOpenSettings is needed to restart this screen; all other state is remembered or
            // read from locals.
            UploadCallbacks restarter = new UploadCallbacks((byte) 6);
            restarter.captured = onOpenSettings;
            VarHandle.storeStoreFence();
            restartScope.updater = restarter;
        }
    }

    /**
     * Starts deleting the tracks with the given ids; when done, refreshCounter is bumped and any
     * left-over file names go to pendingExportsSetter.
     */
    public static final void launchTrackDeletion(Context context, RefreshCounter refreshCounter, FieldValue pendingExportsSetter, Set ids) {
        // The task runs on GlobalTasks.scope, not on the screen's remembered coroutine scope. It
        // receives context, ids, refreshCounter and pendingExportsSetter in that order.
        ComposeUtils.launch(GlobalTasks.scope, null, null, new TrackingTask(context, ids, refreshCounter, pendingExportsSetter, null, (byte) 8), 3);
    }
}

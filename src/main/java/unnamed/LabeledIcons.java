/*
 * Emits one layout node whose measure policy, an IconLayoutPolicy kept in a remembered slot,
 * arranges three children tagged by layoutId: an animated leading icon slot, a padded label row
 * that runs the content lambda, and an animated trailing icon slot. The outer node takes a
 * minimum-size and padding modifier built from minHeight and padding. When shouldExecute returns
 * false, the group is skipped and nothing is emitted.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class LabeledIcons implements SuspendFunction {

    public float minHeight;
    public PaddingSpec padding;
    public long iconColor;
    public ComposeLambda content;
    public long labelColor;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeState composer0 = (ComposeState) composer;
        int changed0 = ((Number) changed).intValue();
        // The first argument is bit 0x1 of changed, and the second is false only when the low two
        // bits equal 2. For example, changed 2 gives (0, false) and changed 3 gives (1, true).
        if (composer0.shouldExecute(changed0 & 0x1, (changed0 & 3) != 2)) {
            MotionSpec fadeEffect = ResourceHelpers.motionSpec(MotionToken.SlowEffects, composer0);
            MotionSpec spec = ResourceHelpers.motionSpec(MotionToken.FastEffects, composer0);
            MotionSpec spec2 = ResourceHelpers.motionSpec(MotionToken.FastSpatial, composer0);
            MotionSpec spec3 = ResourceHelpers.motionSpec(MotionToken.DefaultEffects, composer0);
            float minHeight = this.minHeight;
            BaseModifier base = BaseModifier.INSTANCE;
            // NaN goes in as the first size value and minHeight as the second, and padding is
            // layered on that result.
            UiModifier layoutModifier = SizeModifiers.minSize(base, Float.NaN, minHeight);
            UiModifier modifier = LayoutHelpers.padding(layoutModifier, padding);
            // The policy is created only while the slot still holds EMPTY and is reused on later
            // runs.
            Object result = composer0.rememberedValue();
            if (result == ComposerDefaults.EMPTY) {
                result = new IconLayoutPolicy();
                composer0.updateRememberedValue(result);
            }
            IconLayoutPolicy iconLayoutMeasurePolicy = (IconLayoutPolicy) result;
            ComposeLambda content = this.content;
            int pos647 = LayoutHelpers.currentKeyHash(composer0);
            StaticProvidable localMap = composer0.currentLocals();
            UiModifier capturedModifier = ModifierUtils.materialize(composer0, modifier);
            // The node sequence is startNode, then create through the factory when inserting or
            // reuse otherwise, then apply policy, locals, key hash and modifier, and
            // endGroup(true) after the children.
            composer0.startNode();
            Task vnodeBuilder = LayoutNodes.factory;
            if (composer0.inserting) {
                composer0.createNode(vnodeBuilder);
            } else {
                composer0.useNode();
            }
            NodeSetter setPolicy = LayoutConstants.setMeasurePolicy;
            NodeUpdates.apply(setPolicy, composer0, iconLayoutMeasurePolicy);
            NodeSetter setLocals = LayoutConstants.setLocals;
            NodeUpdates.apply(setLocals, composer0, localMap);
            NodeSetter containerTag$accessor = LayoutConstants.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer0.inserting || !SharedContent.areEqual(composer0.rememberedValue(), pos647)) {
                HashUtils.updateKeyHash(pos647, composer0, pos647, containerTag$accessor);
            }
            NodeSetter setModifier = LayoutConstants.setModifier;
            NodeUpdates.apply(setModifier, composer0, capturedModifier);
            UiModifier leadingIcon = ModifierUtils.layoutId(base, "leadingIcon");
            HorizontalAlign centerHorizontally = LayoutConstants.centerHorizontally;
            // The leading icon expands from the horizontal center with FastSpatial and fades in
            // with SlowEffects, and it shrinks with DefaultEffects and fades out with FastEffects.
            EnterTransitionSpec scaleSpec = Transitions.expandFrom(spec2, centerHorizontally).plus(Transitions.fadeIn(fadeEffect, 2));
            ExitTransitionSpec fadeSpec = Transitions.shrinkTo(spec3, centerHorizontally).plus(Transitions.fadeOut(spec, 2));
            IconSlotLambda leadingIconLambda = new IconSlotLambda((byte) 1);
            // Orders the lambda's construction stores before the stores that hand it to
            // composableLambda.
            VarHandle.storeStoreFence();
            ComposeLambdaFactory.animatedVisibility(false, leadingIcon, scaleSpec, fadeSpec, null,
                    ComposeLambdaFactory.composableLambda(687705959, leadingIconLambda, composer0), composer0, 196656);
            UiModifier label = ModifierUtils.layoutId(base, "label");
            PaddingValue labelPadding = ChipDefaults.labelPadding;
            UiModifier labelPadded = LayoutHelpers.paddingWithDefaults(label, 8.0F, 0.0F, 2);
            RowPolicy direction = RowPolicies.rowPolicy(Arrangements.start, LayoutConstants.centerVertically, composer0, 54);
            int pos663 = LayoutHelpers.currentKeyHash(composer0);
            StaticProvidable localMap2 = composer0.currentLocals();
            UiModifier capturedModifier2 = ModifierUtils.materialize(composer0, labelPadded);
            composer0.startNode();
            if (composer0.inserting) {
                composer0.createNode(vnodeBuilder);
            } else {
                composer0.useNode();
            }
            NodeUpdates.apply(setPolicy, composer0, direction);
            NodeUpdates.apply(setLocals, composer0, localMap2);
            if (composer0.inserting || !SharedContent.areEqual(composer0.rememberedValue(), pos663)) {
                HashUtils.updateKeyHash(pos663, composer0, pos663, containerTag$accessor);
            }
            NodeUpdates.apply(setModifier, composer0, capturedModifier2);
            // content runs with 0 as its change flags between the row's startNode and endGroup, so
            // its output lands inside the label row.
            content.invoke(composer0, 0);
            // Closes the label row, so the trailing icon becomes a sibling inside the outer node.
            composer0.endGroup(true);
            UiModifier trailingIcon = ModifierUtils.layoutId(base, "trailingIcon");
            HorizontalAlign endCenter = LayoutConstants.end;
            // The trailing icon uses the same four specs as the leading one but anchors to the end
            // alignment.
            EnterTransitionSpec scaleSpec2 = Transitions.expandFrom(spec2, endCenter).plus(Transitions.fadeIn(fadeEffect, 2));
            ExitTransitionSpec fadeSpec2 = Transitions.shrinkTo(spec3, endCenter).plus(Transitions.fadeOut(spec, 2));
            IconSlotLambda trailingIconLambda = new IconSlotLambda((byte) 2);
            VarHandle.storeStoreFence();
            ComposeLambdaFactory.animatedVisibility(false, trailingIcon, scaleSpec2, fadeSpec2, null,
                    ComposeLambdaFactory.composableLambda(1905252304, trailingIconLambda, composer0), composer0, 196656);
            // Closes the outer node opened before the leading icon.
            composer0.endGroup(true);
        } else {
            composer0.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}

/*
 * Derives the four intrinsic sizes from a single measure call. Each default method wraps the given
 * input in an IntrinsicWrapper tagged Min or Max and Width or Height. It then builds a packed long
 * constraint from its int argument and wraps the scope together with that scope's layout
 * direction. Finally it calls the abstract measure and reads width or height from the outcome, so
 * implementers only have to supply measure.
 */
package unnamed;

public interface IntrinsicMeasurable extends ChainElement {

    default int minIntrinsicHeight(IntrinsicScope intrinsicMeasureScope, MeasureInput intrinsicMeasurable, int i) {
        IntrinsicWrapper defaultIntrinsicMeasurable = new IntrinsicWrapper(intrinsicMeasurable, IntrinsicKind.Min, IntrinsicAxis.Height, (byte) 2);
        // Height queries pass i as the second argument of ConstraintsUtil.create with 13 last,
        // while width queries pass it fourth with 7 last; every other value is 0.
        long dimOf = ConstraintsUtil.create(0, i, 0, 0, 13);
        // The scope's current layout direction is passed into the wrapper, so measure sees the
        // caller's direction.
        IntrinsicScopeWrapper intrinsicMeasureScope2 = new IntrinsicScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection());
        return measure(intrinsicMeasureScope2, defaultIntrinsicMeasurable, dimOf).height();
    }

    default int minIntrinsicWidth(IntrinsicScope intrinsicMeasureScope, MeasureInput intrinsicMeasurable, int i) {
        IntrinsicWrapper defaultIntrinsicMeasurable = new IntrinsicWrapper(intrinsicMeasurable, IntrinsicKind.Min, IntrinsicAxis.Width, (byte) 2);
        long constraintsOf = ConstraintsUtil.create(0, 0, 0, i, 7);
        IntrinsicScopeWrapper intrinsicMeasureScope2 = new IntrinsicScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection());
        return measure(intrinsicMeasureScope2, defaultIntrinsicMeasurable, constraintsOf).width();
    }

    default int maxIntrinsicWidth(IntrinsicScope intrinsicMeasureScope, MeasureInput intrinsicMeasurable, int i) {
        IntrinsicWrapper defaultIntrinsicMeasurable = new IntrinsicWrapper(intrinsicMeasurable, IntrinsicKind.Max, IntrinsicAxis.Width, (byte) 2);
        long constraintsOf = ConstraintsUtil.create(0, 0, 0, i, 7);
        IntrinsicScopeWrapper intrinsicMeasureScope2 = new IntrinsicScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection());
        return measure(intrinsicMeasureScope2, defaultIntrinsicMeasurable, constraintsOf).width();
    }

    default int maxIntrinsicHeight(IntrinsicScope intrinsicMeasureScope, MeasureInput intrinsicMeasurable, int i) {
        IntrinsicWrapper defaultIntrinsicMeasurable = new IntrinsicWrapper(intrinsicMeasurable, IntrinsicKind.Max, IntrinsicAxis.Height, (byte) 2);
        long dimOf = ConstraintsUtil.create(0, i, 0, 0, 13);
        IntrinsicScopeWrapper intrinsicMeasureScope2 = new IntrinsicScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection());
        return measure(intrinsicMeasureScope2, defaultIntrinsicMeasurable, dimOf).height();
    }

    MeasureOutcome measure(MeasureContext measureScope, MeasureInput intrinsicMeasurable, long j);
}

// Stands in for Material3's SwipeToDismissBox layout: a horizontal drag of the row past the threshold dismisses it.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class SwipeNode extends UiNode {
    public SwipeState state;
    public boolean startToEnd;
    public boolean endToStart;
    private float downX;
    private boolean dragging;

    public SwipeNode(Context context) {
        super(context);
    }

    // Children: the background (index 0) sized to the row (index 1).
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        View row = getChildAt(1);
        measureChild(row, room(widthSpec), room(heightSpec), false, false);
        setSize(size(widthSpec, row.getMeasuredWidth()), row.getMeasuredHeight());
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        params(row).x = 0;
        params(getChildAt(0)).x = 0;
        params(row).y = 0;
        params(getChildAt(0)).y = 0;
    }

    public void update(SwipeState state, boolean startToEnd, boolean endToStart) {
        this.state = state;
        this.startToEnd = startToEnd;
        this.endToStart = endToStart;
        if (state.getCurrentValue() == SwipeValue.Settled && !dragging && getChildCount() > 1) {
            offset(0);
        }
    }

    private void offset(float x) {
        getChildAt(1).setTranslationX(x);
        getChildAt(0).setVisibility(x == 0 ? INVISIBLE : VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && (startToEnd || endToStart)
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        if (dx > 0 && !startToEnd || dx < 0 && !endToStart) {
            dx = 0;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            offset(dx);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            Object threshold = state.positionalThreshold == null ? null : state.positionalThreshold.invoke((float) getWidth());
            float limit = threshold instanceof Number ? ((Number) threshold).floatValue() : getWidth() * 0.4f;
            // On release the stub ignores fling velocity and uses only the drag distance, whereas
            // Material3's anchored drag also dismisses on a fast fling.
            if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > limit) {
                // The row jumps straight to the edge here, whereas Material3 animates the settle.
                offset(dx > 0 ? getWidth() : -getWidth());
                state.setCurrentValue(dx > 0 ? SwipeValue.StartToEnd : SwipeValue.EndToStart);
            } else {
                offset(0);
            }
        }
        return true;
    }
}

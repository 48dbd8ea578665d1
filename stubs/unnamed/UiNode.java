// Stands in for Compose UI's LayoutNode: an Android ViewGroup measured by its measure policy.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class UiNode extends ViewGroup {
    public LayoutPolicy policy;
    public UiModifier modifier = BaseModifier.INSTANCE;
    // Views of the node itself that come before the composed children.
    public int base;
    private int contentHeight;
    private float lastY;
    private boolean dragging;

    public UiNode(Context context) {
        super(context);
    }

    public static int px(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    public static Params params(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p instanceof Params) {
            return (Params) p;
        }
        Params params = new Params();
        child.setLayoutParams(params);
        return params;
    }

    public void insertNode(int index, View child) {
        addView(child, base + index, child.getLayoutParams() instanceof Params ? child.getLayoutParams() : new Params());
    }

    public void removeNodes(int index, int count) {
        removeViews(base + index, count);
    }

    public void setSize(int width, int height) {
        setMeasuredDimension(Math.max(width, getMinimumWidth()), Math.max(height, getMinimumHeight()));
    }

    // Measures a child in the given room: a fill or fixed size is exact, otherwise at most the room.
    public static void measureChild(View child, int roomW, int roomH, boolean fillW, boolean fillH) {
        Params p = params(child);
        child.measure(spec(roomW, fillW || p.fillW, p.width), spec(roomH, fillH || p.fillH, p.height));
    }

    /**
     * A fixed size is exact even beyond the room, unlike Compose's size modifier, which stays
     * within the incoming constraints.
     */
    static int spec(int room, boolean fill, int fixed) {
        if (fixed >= 0) {
            return MeasureSpec.makeMeasureSpec(fixed, MeasureSpec.EXACTLY);
        }
        if (room == Integer.MAX_VALUE) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        return MeasureSpec.makeMeasureSpec(Math.max(0, room), fill ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    public static int room(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(spec);
    }

    public static int size(int spec, int wanted) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        return mode == MeasureSpec.EXACTLY ? size : mode == MeasureSpec.AT_MOST ? Math.min(size, wanted) : wanted;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int outerHeight = heightSpec;
        if (modifier.scroll != null) {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        if (policy != null) {
            policy.measure(this, widthSpec, heightSpec);
        } else {
            // A box: children stacked at the top start.
            int w = 0;
            int h = 0;
            int roomW = room(widthSpec) - getPaddingLeft() - getPaddingRight();
            int roomH = room(heightSpec) - getPaddingTop() - getPaddingBottom();
            for (int i = base; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                measureChild(child, roomW, roomH, false, false);
                params(child).x = getPaddingLeft();
                params(child).y = getPaddingTop();
                w = Math.max(w, child.getMeasuredWidth());
                h = Math.max(h, child.getMeasuredHeight());
            }
            setSize(size(widthSpec, w + getPaddingLeft() + getPaddingRight()), size(heightSpec, h + getPaddingTop() + getPaddingBottom()));
        }
        if (modifier.scroll != null) {
            contentHeight = getMeasuredHeight();
            setMeasuredDimension(getMeasuredWidth(), size(outerHeight, contentHeight));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                Params p = params(child);
                child.layout(p.x, p.y, p.x + child.getMeasuredWidth(), p.y + child.getMeasuredHeight());
            }
        }
        if (modifier.scroll != null) {
            scrollTo(0, Math.max(0, Math.min(modifier.scroll.position, contentHeight - (b - t))));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (modifier.scroll == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (modifier.scroll == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The content follows the finger only; unlike Compose's verticalScroll, nothing flings
            // after release.
            int y = Math.max(0, Math.min(getScrollY() + (int) (lastY - event.getY()), contentHeight - getHeight()));
            scrollTo(0, y);
            modifier.scroll.position = y;
        }
        lastY = event.getY();
        return true;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new Params();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof Params;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new Params();
    }

    // Parent data read from a child's modifier, plus the place its parent's policy gave it.
    public static final class Params extends ViewGroup.LayoutParams {
        public float weight;
        public boolean weightFill;
        public boolean fillW;
        public boolean fillH;
        public int x;
        public int y;

        public Params() {
            super(MATCH_PARENT, MATCH_PARENT);
        }
    }
}

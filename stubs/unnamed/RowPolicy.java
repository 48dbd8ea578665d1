// Stands in for Compose foundation's Row measure policy (and, with vertical set, the Column's; with wrap, FlowRow's).
package unnamed;

import android.view.View;

public class RowPolicy implements LayoutPolicy {
    public final Spacing spacing;
    public final AlignmentSpec align;
    public boolean vertical;
    public boolean wrap;

    public RowPolicy(Spacing spacing, AlignmentSpec align) {
        this.spacing = spacing == null ? Sizes.start : spacing;
        this.align = align == null ? LayoutConstants.top : align;
    }

    @Override
    public void measure(UiNode node, int widthSpec, int heightSpec) {
        int padMain = vertical ? node.getPaddingTop() + node.getPaddingBottom() : node.getPaddingLeft() + node.getPaddingRight();
        int padCross = vertical ? node.getPaddingLeft() + node.getPaddingRight() : node.getPaddingTop() + node.getPaddingBottom();
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainRoom = UiNode.room(mainSpec) == Integer.MAX_VALUE ? Integer.MAX_VALUE : UiNode.room(mainSpec) - padMain;
        int crossRoom = UiNode.room(crossSpec) == Integer.MAX_VALUE ? Integer.MAX_VALUE : UiNode.room(crossSpec) - padCross;
        int gap = UiNode.px(node, spacing.space);
        float weights = 0;
        int used = 0;
        int count = 0;
        for (int i = node.base; i < node.getChildCount(); i++) {
            View child = node.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            count++;
            UiNode.Params p = UiNode.params(child);
            if (weight(p) > 0 && mainRoom != Integer.MAX_VALUE && !wrap) {
                weights += weight(p);
                continue;
            }
            int room = wrap || mainRoom == Integer.MAX_VALUE ? mainRoom : mainRoom - used;
            measure(child, room, crossRoom, false);
            used += main(child);
        }
        int gaps = Math.max(0, count - 1) * gap;
        int left = mainRoom == Integer.MAX_VALUE ? 0 : Math.max(0, mainRoom - used - gaps);
        for (int i = node.base; i < node.getChildCount() && weights > 0; i++) {
            View child = node.getChildAt(i);
            UiNode.Params p = UiNode.params(child);
            if (child.getVisibility() != View.GONE && weight(p) > 0) {
                // Each weighted share is truncated, so pixels can go unused: for left = 100 and
                // three weights of 1, each child gets 33 and 1 px stays empty. Compose's Row hands
                // such remainder pixels out to the weighted children.
                measure(child, (int) (left * weight(p) / weights), crossRoom, p.weightFill || p.weight == 0);
                used += main(child);
            }
        }
        // Place the children along the main axis, wrapping into new lines when asked.
        int pos = 0;
        int line = 0;
        int lineCross = 0;
        int widest = 0;
        for (int i = node.base; i < node.getChildCount(); i++) {
            View child = node.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            if (wrap && pos > 0 && pos + main(child) > mainRoom) {
                line += lineCross;
                lineCross = 0;
                pos = 0;
            }
            UiNode.Params p = UiNode.params(child);
            p.x = pos;
            p.y = line;
            pos += main(child) + gap;
            widest = Math.max(widest, pos - gap);
            lineCross = Math.max(lineCross, cross(child));
        }
        int minMain = vertical ? node.getMinimumHeight() : node.getMinimumWidth();
        int minCross = vertical ? node.getMinimumWidth() : node.getMinimumHeight();
        int mainSize = Math.max(minMain, UiNode.size(mainSpec, (weights > 0 ? mainRoom : widest) + padMain));
        int crossSize = Math.max(minCross, UiNode.size(crossSpec, line + lineCross + padCross));
        // The shift is computed once from the widest line. In wrap mode a centered arrangement
        // therefore moves all lines together, whereas Compose's FlowRow arranges each line on its
        // own.
        int shift = (int) Math.max(0, (mainSize - padMain - widest) * spacing.place);
        for (int i = node.base; i < node.getChildCount(); i++) {
            View child = node.getChildAt(i);
            UiNode.Params p = UiNode.params(child);
            int c = wrap ? p.y : (int) ((crossSize - padCross - cross(child)) * (1 + align.bias) / 2);
            int m = p.x + shift;
            p.x = (vertical ? c : m) + node.getPaddingLeft();
            p.y = (vertical ? m : c) + node.getPaddingTop();
        }
        if (vertical) {
            node.setSize(crossSize, mainSize);
        } else {
            node.setSize(mainSize, crossSize);
        }
    }

    /**
     * Compose's Row measures a fillMaxWidth child like any other unweighted child, in order, so it
     * takes whatever room the earlier children left; here it is held back and shares the leftover
     * room with the weighted children.
     */
    private float weight(UiNode.Params p) {
        // A fill along the main axis takes the room left, like a weight of one.
        return p.weight > 0 ? p.weight : (vertical ? p.fillH : p.fillW) ? 1 : 0;
    }

    private void measure(View child, int main, int cross, boolean fillMain) {
        if (vertical) {
            UiNode.measureChild(child, cross, main, false, fillMain);
        } else {
            UiNode.measureChild(child, main, cross, fillMain, false);
        }
    }

    private int main(View child) {
        return vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
    }

    private int cross(View child) {
        return vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
    }
}

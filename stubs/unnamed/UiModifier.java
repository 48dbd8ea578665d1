// Stands in for Compose UI's Modifier: the layout, click, background and scroll data read into a node's view.
package unnamed;

import android.view.View;

public class UiModifier implements ModifierElement {
    public float padLeft;
    public float padTop;
    public float padRight;
    public float padBottom;
    public boolean padded;
    public float minWidth;
    public float minHeight;
    public float width = -1;
    public float height = -1;
    public boolean fillW;
    public boolean fillH;
    public float weight;
    public boolean weightFill;
    public boolean clickEnabled;
    public BackCallback onClick;
    public BackCallback onLongClick;
    public long background = ColorValues.unspecified;
    public ListState scroll;

    public static UiModifier of(Object modifier) {
        // Any other modifier type becomes the base modifier, so its effect is dropped, whereas
        // Compose applies every element of a chain.
        return modifier instanceof UiModifier ? (UiModifier) modifier : BaseModifier.INSTANCE;
    }

    public UiModifier copy() {
        UiModifier m = new UiModifier();
        m.padLeft = padLeft;
        m.padTop = padTop;
        m.padRight = padRight;
        m.padBottom = padBottom;
        m.padded = padded;
        m.minWidth = minWidth;
        m.minHeight = minHeight;
        m.width = width;
        m.height = height;
        m.fillW = fillW;
        m.fillH = fillH;
        m.weight = weight;
        m.weightFill = weightFill;
        m.clickEnabled = clickEnabled;
        m.onClick = onClick;
        m.onLongClick = onLongClick;
        m.background = background;
        m.scroll = scroll;
        return m;
    }

    /**
     * Padding sums whatever the chain order, and applyTo paints the background under it, whereas
     * Compose follows order, so padding before a background stays unpainted.
     */
    public UiModifier padding(float left, float top, float right, float bottom) {
        UiModifier m = copy();
        m.padLeft += left;
        m.padTop += top;
        m.padRight += right;
        m.padBottom += bottom;
        m.padded = true;
        return m;
    }

    // Reads the modifier into the view: padding, minimum size, background, clicks, and the parent data.
    public void applyTo(View view) {
        if (padded) {
            view.setPadding(UiNode.px(view, padLeft), UiNode.px(view, padTop), UiNode.px(view, padRight), UiNode.px(view, padBottom));
        }
        if (minWidth > 0) {
            view.setMinimumWidth(UiNode.px(view, minWidth));
        }
        if (minHeight > 0) {
            view.setMinimumHeight(UiNode.px(view, minHeight));
        }
        if (background != ColorValues.unspecified) {
            view.setBackgroundColor(ColorValues.toArgb(background));
        }
        if (onClick != null || onLongClick != null) {
            view.setOnClickListener(onClick == null ? null : v -> onClick.invoke());
            view.setOnLongClickListener(onLongClick == null ? null : v -> {
                onLongClick.invoke();
                return true;
            });
            view.setClickable(clickEnabled);
            view.setLongClickable(clickEnabled && onLongClick != null);
        }
        if (view instanceof UiNode) {
            ((UiNode) view).modifier = this;
        }
        UiNode.Params p = UiNode.params(view);
        p.width = width < 0 ? -1 : UiNode.px(view, width);
        p.height = height < 0 ? -1 : UiNode.px(view, height);
        p.fillW = fillW;
        p.fillH = fillH;
        p.weight = weight;
        p.weightFill = weightFill;
        view.requestLayout();
    }
}

// Stands in for Material3's Button surface: a platform Button (or ToggleButton for a chip) under the composed content.
package unnamed;

import android.content.Context;
import android.widget.Button;

public final class ButtonNode extends UiNode {
    public final Button button;

    public ButtonNode(Context context, Button button) {
        super(context);
        this.button = button;
        button.setStateListAnimator(null);
        button.setElevation(0);
        button.setText("");
        addView(button, 0, new Params());
        base = 1;
        policy = new RowPolicy(Sizes.center, LayoutConstants.centerVertically);
        setClipToPadding(false);
        // Material3's ButtonDefaults.ContentPadding is 24dp horizontally and 8dp vertically; this
        // stub pads only 16dp horizontally.
        setPadding(px(this, 16), px(this, 8), px(this, 16), px(this, 8));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        button.measure(free, free);
        setMinimumWidth(button.getMeasuredWidth());
        setMinimumHeight(button.getMeasuredHeight());
        super.onMeasure(widthSpec, heightSpec);
        button.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        params(button).x = 0;
        params(button).y = 0;
    }
}

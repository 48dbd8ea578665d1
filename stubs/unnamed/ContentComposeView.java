// Stands in for Compose UI's ComposeView: hosts a composition whose nodes are its child views.
package unnamed;

import android.content.Context;
import android.view.View;

public class ContentComposeView extends UiNode {
    public FieldValue contentState;
    private ContentLambda content;
    private ComposeState composer;

    public ContentComposeView(Context context) {
        super(context);
    }

    /**
     * The parent is ignored in this stub, unlike Compose's AbstractComposeView, which keeps it and
     * composes its content under that parent context.
     */
    public void setParentCompositionContext(Object parent) {
    }

    // Composes now when attached, else once attached.
    public void setContent(ContentLambda content) {
        this.content = content;
        if (composer != null) {
            composer.setContent(content);
        } else if (isAttachedToWindow()) {
            onAttachedToWindow();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (composer == null && content != null) {
            composer = new ComposeState(this, new ViewApplier(getContext()));
            float density = getResources().getDisplayMetrics().density;
            composer.putLocal(CompositionLocals.density, (DensityInfo) () -> density);
            composer.setContent(content);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (composer != null) {
            composer.dispose();
            composer = null;
        }
        super.onDetachedFromWindow();
    }

    // The root nodes fill the view.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec);
        int h = MeasureSpec.getSize(heightSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            params(child).x = 0;
            params(child).y = 0;
        }
        setMeasuredDimension(w, h);
    }
}

// Stands in for Compose UI's UiApplier: puts the composition's nodes (Android views) into their parents.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ViewApplier implements NodeApplier {
    private final Context context;

    public ViewApplier(Context context) {
        this.context = context;
    }

    @Override
    public Object create(Object factory) {
        return ((NodeFactory) factory).create(context);
    }

    @Override
    public void insert(Object parent, int index, Object node) {
        if (parent instanceof UiNode) {
            ((UiNode) parent).insertNode(index, (View) node);
        } else {
            ((ViewGroup) parent).addView((View) node, index);
        }
    }

    @Override
    public void remove(Object parent, int index, int count) {
        if (parent instanceof UiNode) {
            ((UiNode) parent).removeNodes(index, count);
        } else {
            ((ViewGroup) parent).removeViews(index, count);
        }
    }

    @Override
    public void clear(Object root) {
        if (root instanceof UiNode) {
            UiNode node = (UiNode) root;
            node.removeNodes(0, node.getChildCount() - node.base);
        } else {
            ((ViewGroup) root).removeAllViews();
        }
    }
}

// Stands in for activity-compose's DefaultActivityContentLayoutParams: the compose view fills the window.
package unnamed;

import android.view.ViewGroup;

public final class ComposeDefaults {
    public static final ViewGroup.LayoutParams layoutParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
}

// Stands in for Compose foundation's platform text-selection helper that lazily creates a TextClassifier session.
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

public class TextClassifierHolder {
    public Context context;
    public WidgetKind widgetKind;
    public TextClassifier classifier;
}

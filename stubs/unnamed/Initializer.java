// Stands in for androidx.startup.Initializer.
package unnamed;

import android.content.Context;

import java.util.List;

public interface Initializer {
    /** The initializers this one depends on. */
    List<Class<?>> dependencies();

    /** Creates the component. */
    Object create(Context context);
}

// Stands in for androidx.startup.Initializer.
package unnamed;

import android.content.Context;

import java.util.List;

public interface mc0 {
    /** The initializers this one depends on. */
    List<Class<?>> a();

    /** Creates the component. */
    Object b(Context context);
}

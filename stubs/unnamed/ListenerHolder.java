// Stands in for androidx.core.view.MenuHostHelper (kind 12): the menu providers.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerHolder {
    public CopyOnWriteArrayList listeners;

    public ListenerHolder(byte kind, boolean unused) {
    }
}

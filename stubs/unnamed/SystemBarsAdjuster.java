// Stands in for the EdgeToEdgeImpl interface of androidx.activity's EdgeToEdge.kt (the watcher view's tag).
package unnamed;

public interface SystemBarsAdjuster {
}

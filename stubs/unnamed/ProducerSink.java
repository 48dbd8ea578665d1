// Stands in for the second object captured by the library producer lambda behind TrackingTask kind 0 (unreached).
package unnamed;

public interface ProducerSink {
}

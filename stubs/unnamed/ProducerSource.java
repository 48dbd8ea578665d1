// Stands in for the upstream captured by the library producer lambda behind TrackingTask kind 0 (unreached).
package unnamed;

public interface ProducerSource {
}

// Stands in for the unidentified interface of the IdentityMarker singleton.
package unnamed;

public interface MarkerConfig {
}

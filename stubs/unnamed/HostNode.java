// Stands in for the host-node parameter type of an unidentified library callback (Applier.apply); nothing calls it.
package unnamed;

public interface HostNode {
}

/*
 * Single callback that applies an action to a host node using a context link.
 */
package unnamed;

public interface Applier {
    void apply(HostNode host, ContextLink context);
}

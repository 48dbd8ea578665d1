// Stands in for the context parameter type of an unidentified library callback (Applier.apply); nothing calls it.
package unnamed;

public interface ContextLink {
}

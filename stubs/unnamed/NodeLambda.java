// Stands in for the two R8-merged lambdas bound to a TrackPainterNode that it hands to ColorSource.observe.
package unnamed;

public final class NodeLambda {
    public NodeLambda(TrackPainterNode node, byte kind) {
    }
}

// Stands in for the two R8-merged lambdas bound to a TrackPainterNode that it hands to ColorSource.observe.
package unnamed;

public final class NodeLambda {
    public final TrackPainterNode node;
    public final byte kind;

    public NodeLambda(TrackPainterNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }
}

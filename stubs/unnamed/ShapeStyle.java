// Stands in for a style input of TrackPainterNode (its shape model).
package unnamed;

public class ShapeStyle {
    public StyleModel shapeModel;
}

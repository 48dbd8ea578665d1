// Stands in for a style input of TrackPainterNode (its visual model).
package unnamed;

public class VisualStyle {
    public StyleModel visualModel;
}

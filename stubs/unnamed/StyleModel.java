// Stands in for a style model value of TrackPainterNode's inputs (never read).
package unnamed;

public class StyleModel {
}

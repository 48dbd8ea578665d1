// Stands in for Compose foundation's Arrangement: a dp gap, and where the children sit (0 start, 0.5 center, 1 end).
package unnamed;

public class Spacing {
    public final float space;
    public final float place;

    public Spacing(float space, float place) {
        this.space = space;
        this.place = place;
    }
}

// The app's text styles for the OSM screens (heading, caption), read through FxLocals.localStyle.
package unnamed;

public class FxStyle {
    public TextLook heading = new TextLook(16, true);
    public TextLook caption = new TextLook(12, false);
}

// Stands in for a merged holder: Compose stringResource and Material3's motion-scheme reader.
package unnamed;

public final class ResourceHelpers {
    private ResourceHelpers() {
    }

    public static String stringRes(int id, ComposeState c) {
        return Strings.stringRes(id, c);
    }

    static final MotionSpec motion = new MotionSpec() {
    };

    // Material3 MotionScheme: transitions here do not animate, so every token gives the same spec.
    public static MotionSpec motionSpec(MotionToken token, ComposeState c) {
        return motion;
    }
}

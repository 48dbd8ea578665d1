package unnamed;

/** Where the screens reach app-wide stores. */
public final class Providers {
    public static final OsmAccount.Companion accountStore = OsmAccount.Companion;

    private Providers() {
    }
}

/*
 * Reads once, at class load, an int buffer size from a system property, passing 64, 1 and
 * 2147483646.
 */
package unnamed;

public final class ChannelConfig {

    public static final ChannelConfig INSTANCE;
    public static final int DEFAULT_BUFFER;

    static {
        INSTANCE = new ChannelConfig();
        DEFAULT_BUFFER = (int) SavedStateBundles.readSystemProperty("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
    }
}

// Stands in for kotlin.io InputStream.readBytes().
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class Streams {
    private Streams() {
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}

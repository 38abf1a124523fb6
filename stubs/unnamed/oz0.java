// Stand-in declaration for protobuf's obfuscated Internal oz0 used by unnamed/WireDecoder (not reached by the app).
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class oz0 {
    public static final Charset a = StandardCharsets.UTF_8;
}

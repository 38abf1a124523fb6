// Stand-in declaration for protobuf's obfuscated InvalidProtocolBufferException sz0 used by unnamed/WireDecoder (not reached by the app).
package unnamed;

import java.io.IOException;

public class sz0 extends IOException {
    public static sz0 m() { return new sz0(); }
    public static sz0 p() { return new sz0(); }
    public static sz0 s() { return new sz0(); }
    public static sz0 t() { return new sz0(); }
}

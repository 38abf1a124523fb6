// Stand-in declaration for protobuf's obfuscated ByteString gy0 used by unnamed/WireDecoder (not reached by the app).
package unnamed;

public class gy0 {
    public static final gy0 b = new gy0();

    public static gy0 B(byte[] data, int offset, int length) { return new gy0(); }
}

// Stand-in declaration for protobuf's obfuscated Utf8 m21 used by unnamed/WireDecoder (not reached by the app).
package unnamed;

public final class m21 {
    public static boolean g(byte[] data, int start, int end) { return false; }
}

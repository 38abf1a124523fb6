// Stand-in declaration for protobuf's obfuscated UnknownFieldSetLite f21 used by unnamed/WireDecoder (not reached by the app).
package unnamed;

public class f21 {
    public static f21 g() { return new f21(); }
    public void i(int tag, Object value) {}
}

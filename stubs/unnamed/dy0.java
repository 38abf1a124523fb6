// Stand-in declaration for protobuf's obfuscated decoder registers dy0 used by unnamed/WireDecoder (not reached by the app).
package unnamed;

public class dy0 {
    public int a;
    public long b;
    public Object c;
}

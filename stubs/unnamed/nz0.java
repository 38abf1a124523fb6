// Stand-in declaration for protobuf's obfuscated IntArrayList nz0 used by unnamed/WireDecoder (not reached by the app).
package unnamed;

public class nz0 implements rz0<Integer> {
    public void d(int value) {}
}

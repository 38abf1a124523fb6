// Stand-in declaration for ASM's ByteVector used by unnamed/SymbolTable (not reached by the app).
package unnamed;

public class ByteVector {
    public byte[] data;
    public int length;

    public ByteVector() {}
    public ByteVector(int initialSize) { data = new byte[initialSize]; }
    /**
     * Put methods here append nothing, unlike ASM's ByteVector.
     */
    public void putByte(int b) {}
    public void putShort(int s) {}
    public void putInt(int i) {}
    public void putByteAndShort(int b, int s) {}
    public void putUtf8(String s) {}
    public void putByteArray(byte[] b, int off, int len) {}
}

// Stand-in declaration for a byte blob used by unnamed/ByteChunkBuffer (not reached by the app).
package unnamed;

public class ByteBlob {
    public final byte[] bytes;

    public ByteBlob(byte[] bytes) { this.bytes = bytes; }
}

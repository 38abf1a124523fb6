// Stand-in declaration for a byte chunk sink used by unnamed/ByteChunkBuffer (not reached by the app).
package unnamed;

public interface ByteSink {
    boolean appendChunk(byte[] bytes);
    ByteBlob toBlob();
}

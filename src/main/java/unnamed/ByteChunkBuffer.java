/*
 * Collects byte arrays in arrival order without copying them and keeps a running byte total;
 * toBlob then copies them end to end into one array of that total size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ByteChunkBuffer implements ByteSink {

    public List<byte[]> chunks;
    public int totalLength = 0;

    public ByteChunkBuffer() {
        this.chunks = new ArrayList<>();
    }

    @Override
    public final boolean appendChunk(byte[] bytes) {
        chunks.add(bytes);
        totalLength += bytes.length;
        return true;
    }

    /**
     * Concatenates all chunks into one blob.
     * @return the blob
     */
    @Override
    public final ByteBlob toBlob() {
        // The size comes from totalLength: chunks of 3 and 5 bytes give an 8-byte array, and the
        // second chunk is copied in at offset 3.
        byte[] bytes = new byte[totalLength];
        int offset = 0;
        for (int i = 0; i < chunks.size(); i++) {
            byte[] chunk = chunks.get(i);
            System.arraycopy(chunk, 0, bytes, offset, chunk.length);
            offset += chunk.length;
        }
        return new ByteBlob(bytes);
    }

}

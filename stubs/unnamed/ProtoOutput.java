// Stand-in declaration for protobuf-nano's CodedOutputByteBufferNano used by unnamed/TextMessage (not reached by the app).
package unnamed;

import java.io.IOException;

public abstract class ProtoOutput {
    /**
     * Always 0 here, unlike protobuf-nano's tag-plus-length size.
     */
    public static int computeStringSize(int field, String value) { return 0; }
    public abstract void writeString(int field, String value) throws IOException;
}

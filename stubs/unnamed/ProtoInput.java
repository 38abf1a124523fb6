// Stand-in declaration for protobuf-nano's CodedInputByteBufferNano used by unnamed/TextMessage (not reached by the app).
package unnamed;

import java.io.IOException;

public interface ProtoInput {
    int readTag() throws IOException;
    String readString() throws IOException;
}

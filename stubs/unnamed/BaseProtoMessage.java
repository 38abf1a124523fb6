// Stand-in declaration for protobuf-nano's ExtendableMessageNano used by unnamed/TextMessage (not reached by the app).
package unnamed;

import java.io.IOException;

public abstract class BaseProtoMessage<M extends BaseProtoMessage<M>> implements ProtoMessageType {
    public Object unknownFieldData;
    public int cachedSize;

    /**
     * Unknown fields are neither counted nor written here, unlike protobuf-nano.
     */
    public int computeSerializedSize() { return 0; }
    public void writeTo(ProtoOutput out) throws IOException {}
    public abstract ProtoMessageType mergeFrom(ProtoInput in) throws IOException;
    public boolean storeUnknownField(ProtoInput in, int tag) throws IOException { return false; }
}

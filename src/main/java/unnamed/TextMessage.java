/*
 * Serializes and parses a message whose only known field is the optional string field 1. Size and
 * write include it only when it is non-null, and mergeFrom reads tags until end of input, passing
 * other fields to the base class.
 */
package unnamed;

import java.io.IOException;

/**
 * Message with a single optional string in field 1.
 */
public final class TextMessage extends BaseProtoMessage<TextMessage> {

    public String text;

    public TextMessage() {
        text = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int i = super.computeSerializedSize();
        if (text != null) {
            i += ProtoOutput.computeStringSize(1, text);
        }
        return i;
    }

    @Override
    public final void writeTo(ProtoOutput out) throws IOException {
        if (text != null) {
            out.writeString(1, text);
        }
        super.writeTo(out);
    }

    @Override
    public final ProtoMessageType mergeFrom(ProtoInput in) throws IOException {
        while (true) {
            int field = in.readTag();
            switch (field) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10.
                case 10:
                    text = in.readString();
                    break;
                default:
                    // The base class keeps unknown fields; a false return stops parsing and
                    // returns the message as read so far.
                    if (!super.storeUnknownField(in, field)) {
                        return this;
                    }
                    break;
            }
        }
    }

}

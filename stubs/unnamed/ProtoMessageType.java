// Stand-in declaration for protobuf-nano's MessageNano used by unnamed/TextMessage (not reached by the app).
package unnamed;

public interface ProtoMessageType {
}

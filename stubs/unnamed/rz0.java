// Stand-in declaration for protobuf's obfuscated ProtobufList rz0 used by unnamed/WireDecoder (not reached by the app).
package unnamed;

public interface rz0<E> {
}

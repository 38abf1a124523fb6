// Stand-in declaration for fastjson's ObjectDeserializer used by unnamed/AtomicArrayCodec (not reached by the app).
package unnamed;

import java.lang.reflect.Type;

public interface ValueDeserializer {
    <T> T deserialize(JsonDecoder parser, Type type, Object fieldName);
    int getFastMatchToken();
}

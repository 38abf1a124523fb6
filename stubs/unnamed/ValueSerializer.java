// Stand-in declaration for fastjson's ObjectSerializer used by unnamed/AtomicArrayCodec (not reached by the app).
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public interface ValueSerializer {
    void write(JsonEncoder serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException;
}

/*
 * Writes an object through a JSON encoder, given its declared type and feature flags.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public interface TypedValueWriter {
  void write(JsonEncoder serializer, Object object, Type fieldType, int features)
          throws IOException;
}

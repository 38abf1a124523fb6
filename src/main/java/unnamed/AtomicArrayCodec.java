/*
 * Converts atomic number types to and from JSON for the encoder and decoder used here. Decoding
 * parses a JSON array into a list, then copies it into an AtomicIntegerArray when that type is
 * requested and into an AtomicLongArray for any other type. Encoding writes AtomicInteger,
 * AtomicLong and AtomicBoolean as single scalar values and the two array types as delimited lists.
 * The codec keeps no state, so the single INSTANCE can be shared.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public class AtomicArrayCodec implements ValueDeserializer, ValueSerializer {
  public static final AtomicArrayCodec INSTANCE = new AtomicArrayCodec();

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public <T> T deserialize(JsonDecoder parser, Type clazz, Object fieldName) {
    // When the current token is 8, the decoder moves past it and returns null without parsing an
    // array.
    if (parser.lexer.token() == 8) {
      parser.lexer.nextToken(16);
      return null;
    }

    JsonValueList array = new JsonValueList();

    parser.parseArray(array);

    if (clazz == AtomicIntegerArray.class) {
      AtomicIntegerArray atomicArray = new AtomicIntegerArray(array.size());
      for (int i = 0; i < array.size(); ++i) {
        atomicArray.set(i, array.getInteger(i));
      }

      return (T) atomicArray;
    } else {
      AtomicLongArray atomicArray = new AtomicLongArray(array.size());
      for (int i = 0; i < array.size(); ++i) {
        atomicArray.set(i, array.getLong(i));
      }

      return (T) atomicArray;
    }
  }

  @Override
  public int getFastMatchToken() {
    return 14;
  }

  @Override
  public void write(JsonEncoder serializer, Object object, Object fieldName, Type fieldType, int features)
          throws IOException {
    JsonTextWriter out = serializer.out;

    if (object instanceof AtomicInteger) {
      AtomicInteger value = (AtomicInteger) object;
      out.writeInt(value.get());
      return;
    }

    if (object instanceof AtomicLong) {
      AtomicLong value = (AtomicLong) object;
      out.writeLong(value.get());
      return;
    }

    // AtomicBoolean is written as a boolean literal.
    if (object instanceof AtomicBoolean) {
      AtomicBoolean value = (AtomicBoolean) object;
      out.write(value.get());
      return;
    }

    // This check comes after the scalar checks, which are all false for null. Null is written with
    // the WriteNullListAsEmpty feature.
    if (object == null) {
      out.writeNull(SerializerFeature.WriteNullListAsEmpty);
      return;
    }

    if (object instanceof AtomicIntegerArray) {
      AtomicIntegerArray array = (AtomicIntegerArray) object;
      int len = array.length();
      // The separator 44 is written before every element except the first, so n elements get n-1
      // separators between the opening 91 and the closing 93.
      out.write(91);
      for (int i = 0; i < len; ++i) {
        int val = array.get(i);
        if (i != 0) {
          out.write(44);
        }
        out.writeInt(val);
      }
      out.write(93);
    } else {
      AtomicLongArray array = (AtomicLongArray) object;
      int len = array.length();
      out.write(91);
      for (int i = 0; i < len; ++i) {
        long val = array.get(i);
        if (i != 0) {
          out.write(44);
        }
        out.writeLong(val);
      }
      out.write(93);
    }
  }
}

// Stand-in declaration for fastjson's SerializeWriter used by unnamed/AtomicArrayCodec (not reached by the app).
package unnamed;

import com.alibaba.fastjson.serializer.SerializerFeature;

public class JsonTextWriter {
    public void write(int c) {}
    public void write(boolean b) {}
    public void writeInt(int i) {}
    public void writeLong(long l) {}
    public void writeString(String s) {}
    public void writeNull(SerializerFeature feature) {}
}

// Stand-in declaration for fastjson's JSONSerializer used by unnamed/AtomicArrayCodec, TypedValueWriter (not reached by the app).
package unnamed;

public class JsonEncoder {
    public JsonTextWriter out;
}

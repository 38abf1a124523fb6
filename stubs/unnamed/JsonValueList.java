// Stand-in declaration for fastjson's JSONArray used by unnamed/AtomicArrayCodec (not reached by the app).
package unnamed;

public class JsonValueList extends JsonArray {
    /**
     * Casts directly, unlike fastjson, which converts other number types.
     */
    public Integer getInteger(int index) { return (Integer) get(index); }
    public Long getLong(int index) { return (Long) get(index); }
}

// Stand-in for the JSON object type used by CloudDBZoneQuery: a map written out as JSON.
package unnamed;

import java.util.LinkedHashMap;

public class JsonObject extends LinkedHashMap<String, Object> {
    @Override
    public String toString() { return new org.json.JSONObject(this).toString(); }
}

// Stand-in for the JSON array type used by CloudDBZoneQuery.
package unnamed;

import java.util.ArrayList;

public class JsonArray extends ArrayList<Object> {
}

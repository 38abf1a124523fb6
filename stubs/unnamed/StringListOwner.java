// Stand-in declaration for the unmodifiable string list owner used by unnamed/ListViewIterator (not reached by the app).
package unnamed;

import java.util.List;

public class StringListOwner {
    public List<String> list;

    public static List<String> getList(StringListOwner owner) { return owner.list; }
}

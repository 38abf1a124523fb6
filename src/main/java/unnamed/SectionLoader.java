package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// The items of the home grid.
public class SectionLoader {

    public SectionLoader(Context context) {
    }

    public List<CourseItem> load() {
        List<CourseItem> items = new ArrayList<>();
        return items;
    }
}

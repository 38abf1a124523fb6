package unnamed;

import android.content.Context;

import com.alreria.aofplus.R;
import com.alreria.aofplus.oDersleriGor;

import java.util.ArrayList;
import java.util.List;

// The items of the home grid.
public class SectionLoader {

    public SectionLoader(Context context) {
    }

    public List<CourseItem> load() {
        List<CourseItem> items = new ArrayList<>();
        items.add(new CourseItem(R.string.ozet_dersleri, R.drawable.dersler_ozetler, oDersleriGor.class));
        return items;
    }
}

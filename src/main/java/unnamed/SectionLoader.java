package unnamed;

import android.content.Context;

import com.alreria.aofplus.Favoriler;
import com.alreria.aofplus.R;
import com.alreria.aofplus.RaporGor;

import java.util.ArrayList;
import java.util.List;

// The items of the home grid.
public class SectionLoader {

    public SectionLoader(Context context) {
    }

    public List<CourseItem> load() {
        List<CourseItem> items = new ArrayList<>();
        items.add(new CourseItem(R.string.favoriler, R.drawable.ikon_favoriler, Favoriler.class));
        items.add(new CourseItem(R.string.raporlar, R.drawable.ikon_raporlar, RaporGor.class));
        return items;
    }
}

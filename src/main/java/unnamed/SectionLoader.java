/*
 * Builds a new list of six CourseItem entries on every load call. Each entry pairs a string
 * resource, a drawable and the activity class to open. The constructor keeps nothing.
 */
package unnamed;

import android.content.Context;

import com.alreria.aofplus.VerileriTemizle;
import com.alreria.aofplus.Yardim;
import com.alreria.aofplus.puanHesapla;
import com.alreria.aofplus.yeniNeVar;
import com.alreria.aofplus.oDersleriGor;
import com.alreria.aofplus.Favoriler;
import com.alreria.aofplus.R;

import java.util.ArrayList;
import java.util.List;

// The items of the home grid.
public class SectionLoader {

    public SectionLoader(Context context) {
    }

    public List<CourseItem> load() {
        // The order of the adds is the order the caller receives, so reordering these lines
        // reorders the grid.
        List<CourseItem> items = new ArrayList<>();
        items.add(new CourseItem(R.string.ozet_dersleri, R.drawable.dersler_ozetler, oDersleriGor.class));
        items.add(new CourseItem(R.string.puan_hesapla, R.drawable.ikon_hesapla, puanHesapla.class));
        items.add(new CourseItem(R.string.verileri_temizle, R.drawable.ikon_temizle, VerileriTemizle.class));
        items.add(new CourseItem(R.string.yardim, R.drawable.ikon_yardim, Yardim.class));
        items.add(new CourseItem(R.string.yeni_ne_var, R.drawable.ikon_yeni, yeniNeVar.class));
        items.add(new CourseItem(R.string.favoriler, R.drawable.ikon_favoriler, Favoriler.class));
        return items;
    }
}

/*
 * Binds IntentKeys values to two-line report rows, with no click handling. Both lines are built
 * from string resources with positional arguments.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alreria.aofplus.R;

import java.util.List;

// The report list: each answered exam with its right and wrong answers.
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.Holder> {

    private final Context context;
    /**
     * Held by reference. The caller must notify the adapter after changing the list, or the row
     * count goes stale.
     */
    private final List<IntentKeys> items;

    public ReportAdapter(Context context, List<IntentKeys> items) {
        this.context = context;
        this.items = items;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView figures;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.txtRaporSinav);
            figures = view.findViewById(R.id.txtRaporRakam);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.satir_rapor, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        IntentKeys item = items.get(position);
        // The title format receives details first, then title.
        holder.title.setText(context.getString(R.string.rapor_baslik, item.getDetails(), item.getTitle()));
        // The figures format receives info, then correct, then wrong, so the resource must take
        // three ints in that order.
        holder.figures.setText(context.getString(R.string.rapor_rakam, item.getInfo(), item.getCorrect(), item.getWrong()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Binds HelpItem values to rows that show only a title. Tapping a row starts YardimDetay and
 * passes the item's index, not its title, as an int extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alreria.aofplus.R;
import com.alreria.aofplus.YardimDetay;

import java.util.List;

// The help topics: each shows its title and opens its text.
public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.Holder> {

    private final Context context;
    /**
     * Held by reference and never copied. The caller must notify the adapter after changing this
     * list, or the row count and bound positions drift apart.
     */
    private final List<HelpItem> items;

    public HelpAdapter(Context context, List<HelpItem> items) {
        this.context = context;
        this.items = items;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.txtBaslik);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.yardim_satir, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final HelpItem item = items.get(position);
        // Only the title view is filled here; the row layout's other views, if it has any, are
        // left as inflated.
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final so the anonymous listener can capture it. Because every bind
                // replaces the listener, a recycled row always opens the topic it currently shows.
                context.startActivity(new Intent(context, YardimDetay.class).putExtra(ExtraKeys.decode(""), item.index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Adapts a list of CourseItem values to the home grid: onCreateViewHolder inflates the kart layout
 * into a Holder, onBindViewHolder fills it from the item at that position, and a tap starts the
 * item's screen. The list is held by reference, so changes to it show only after RecyclerView's
 * notify calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreria.aofplus.R;

import java.util.List;

// The home grid: each item shows its picture and title and opens its screen.
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.Holder> {

    private final Context context;
    private final List<CourseItem> items;

    public CourseAdapter(Context context, List<CourseItem> items) {
        this.context = context;
        this.items = items;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.imgKart);
            title = view.findViewById(R.id.txtKart);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the view to RecyclerView, as it requires.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.kart, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CourseItem item = items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.title.setText(item.title);
        // The listener is set on every bind because holders are recycled; it captures the current
        // item, so a reused row opens its new screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, item.screen));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

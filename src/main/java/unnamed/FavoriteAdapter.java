/*
 * Binds a list of DefaultStrings to RecyclerView rows. onCreateViewHolder inflates one row layout
 * and caches its three text views in a Holder. onBindViewHolder then fills those views for the
 * item at the given position and sets a click listener that starts SinavlariGor with that item's
 * id. The list is held by reference and this class never calls a notify method, so whoever changes
 * the list must notify the adapter.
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
import com.alreria.aofplus.SinavlariGor;

import java.util.List;

// The favourites list: each favourite course with its midterm and final figures; a course opens its exams.
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.Holder> {

    private final Context context;
    /**
     * The list is not copied: getItemCount and onBindViewHolder read it live, so its size must
     * match what the RecyclerView was last told.
     */
    private final List<DefaultStrings> items;

    public FavoriteAdapter(Context context, List<DefaultStrings> items) {
        this.context = context;
        this.items = items;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView vize;
        final TextView fin;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.txtFavDersAdi);
            vize = view.findViewById(R.id.txtFavVize);
            fin = view.findViewById(R.id.txtFavFinal);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout's own parameters are applied.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.satir_favori, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final DefaultStrings item = items.get(position);
        holder.name.setText(item.getName());
        // Each format string takes three arguments in this order: question count, correct, wrong.
        // The final line follows the same order.
        holder.vize.setText(context.getString(R.string.fav_vize_rakam, item.getVizeQuestions(), item.getVizeCorrect(), item.getVizeWrong()));
        holder.fin.setText(context.getString(R.string.fav_final_rakam, item.getFinalQuestions(), item.getFinalCorrect(), item.getFinalWrong()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the course's exams; SinavlariGor reads the course id under this key
                Intent exams = new Intent(context, SinavlariGor.class);
                exams.putExtra(DeviceInfo.decode(""), item.getId());
                // The item is final, so the listener captures the row's item from this bind. A
                // recycled row gets a new listener and never keeps an old item.
                context.startActivity(exams);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Adapts a list of ExamSummary values to rows of the rows_sinav layout: each bind fills the title,
 * a formatted info line and a formatted right and wrong count, and a tap starts Sinav with the
 * exam's id. The list is held by reference, so changes need RecyclerView's notify calls to show.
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
import com.alreria.aofplus.Sinav;

import java.util.List;

// A course's exam list: each row shows the exam with its right and wrong answers and opens Sinav on it.
public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.Holder> {

    private final Context context;
    private final List<ExamSummary> items;

    public ExamAdapter(Context context, List<ExamSummary> items) {
        this.context = context;
        this.items = items;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, info, counts;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.txtSinavAdi);
            info = view.findViewById(R.id.txtBilgi);
            counts = view.findViewById(R.id.txtDogruYanlis);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.rows_sinav, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ExamSummary item = items.get(position);
        holder.title.setText(item.title);
        // getString with arguments formats them into the resource's placeholders, so those
        // placeholders must match these two values in number and type.
        holder.info.setText(context.getString(R.string.sinav_bilgisi, item.details, item.info));
        holder.counts.setText(context.getString(R.string.dogru_yanlis_sayisi, item.correct, item.wrong));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sinav = new Intent(context, Sinav.class);
                // The id goes as a String extra, so id 37 travels as "37" and the receiver must
                // read a string and parse it.
                sinav.putExtra(KeyDecoder.decode(""), "" + item.id);
                context.startActivity(sinav);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

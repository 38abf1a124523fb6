/*
 * Binds QuestionItem values to rows. The question text is rendered from HTML, the code is shown as
 * is, and the two counts are formatted through one string resource. Tapping a row starts Sinav
 * with the item's id passed as a String extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alreria.aofplus.R;
import com.alreria.aofplus.Sinav;

import java.util.List;

// A question list: each row shows the question, its code and counts, and opens Sinav on it.
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.Holder> {

    private final Context context;
    private final List<QuestionItem> items;

    public QuestionAdapter(Context context, List<QuestionItem> items) {
        this.context = context;
        this.items = items;
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * The three views are looked up once per inflated row and reused on every bind, so no
         * findViewById calls happen during scrolling.
         */
        final TextView text, code, counts;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.txtSoru);
            code = view.findViewById(R.id.txtKod);
            counts = view.findViewById(R.id.txtDogruYanlis);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.rows_soru, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final QuestionItem item = items.get(position);
        // Tags in the text are interpreted, not shown, so stored question text may carry markup
        // such as bold or line breaks.
        holder.text.setText(Html.fromHtml(item.text));
        holder.code.setText(item.code);
        // correct is passed before wrong, so the resource's two placeholders receive them in that
        // order.
        holder.counts.setText(context.getString(R.string.dogru_yanlis_sayisi, item.correct, item.wrong));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sinav = new Intent(context, Sinav.class);
                // "" + item.id turns the int into a String, so the receiving screen must read this
                // extra as a String, not an int.
                sinav.putExtra(TextDecoder.decode(""), "" + item.id);
                context.startActivity(sinav);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

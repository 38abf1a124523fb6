/*
 * Binds a caller-supplied list of SummaryItem rows into a RecyclerView. Each row shows the unit
 * number followed by a string resource, plus the summary's HTML reduced to trimmed plain text.
 * Tapping a row starts ozetDetay with the row's unit, course id and search text as extras. The
 * adapter keeps the list reference it was given rather than a copy, so the item count and rows
 * always reflect that same list object.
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
import com.alreria.aofplus.ozetDetay;

import java.util.List;

// The summaries of a course; a row opens the summary with the searched word.
public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.ViewHolder> {

    private final Context context;
    private final List<SummaryItem> items;

    public SummaryAdapter(Context context, List<SummaryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached (false), since RecyclerView
        // attaches holders itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rows_ozet, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is final so the anonymous listener can capture it; each bind installs a fresh
        // listener, so a recycled holder opens the item at its current position.
        final SummaryItem item = items.get(position);
        // An int unit of 3 prints as "3" directly followed by the unite string resource.
        holder.unitText.setText(item.unit + context.getString(R.string.unite));
        // fromHtml turns tags and entities into styled text, toString drops the styling, and trim
        // removes the leading and trailing whitespace that block tags can leave.
        holder.contentText.setText(Html.fromHtml(item.content).toString().trim());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ozetDetay.class);
                intent.putExtra(StringCipher.decode(""), item.unit);
                intent.putExtra(TextScrambler.decode(""), item.courseId);
                intent.putExtra(StringCipher.decode(""), item.searchText);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Looks the two text views up once when the holder is created, so binding a row never repeats
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView unitText;
        public final TextView contentText;

        public ViewHolder(View view) {
            super(view);
            unitText = (TextView) view.findViewById(R.id.txtUnite);
            contentText = (TextView) view.findViewById(R.id.txtOzet);
        }
    }
}

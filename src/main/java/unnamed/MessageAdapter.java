/*
 * One adapter serves two kinds of list, chosen by constructor. The public two-argument constructor
 * fills items and the four-argument one fills chat; every method then branches on whether items is
 * null. Both kinds inflate the same row layout. The chat branch hides the sender and answer views
 * and aligns and colours each message by who wrote it. refresh only calls notifyDataSetChanged, so
 * callers change their list in place and then call it.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alreria.aofplus.R;

import java.util.List;

// Messages in a list: the contact screen's messages to the makers with their answers, or the
// discussion room's messages (this device's own on the right).
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

    private final Context context;
    private final List<MessageItem> items;
    private final List<ChatMessage> chat;
    private final String me;
    private final boolean nightMode;

    public MessageAdapter(Context context, List<MessageItem> items) {
        this(context, items, null, null, false);
    }

    public MessageAdapter(Context context, List<ChatMessage> chat, String me, boolean nightMode) {
        this(context, null, chat, me, nightMode);
    }

    /**
     * After either public constructor exactly one of items and chat is non-null. me and nightMode
     * matter only when chat is in use.
     */
    private MessageAdapter(Context context, List<MessageItem> items, List<ChatMessage> chat, String me, boolean nightMode) {
        this.context = context;
        this.items = items;
        this.chat = chat;
        this.me = me;
        this.nightMode = nightMode;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LinearLayout box;
        final TextView sender;
        final TextView message;
        final TextView answer;

        Holder(View view) {
            super(view);
            box = view.findViewById(R.id.lytMesaj);
            sender = view.findViewById(R.id.txtYazan);
            message = view.findViewById(R.id.txtMesaj);
            answer = view.findViewById(R.id.txtCevap);
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.mesaj_satir, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (items != null) {
            MessageItem item = items.get(position);
            holder.sender.setText(item.sender + " · " + item.date);
            holder.message.setText(item.message);
            // Any non-zero status counts as answered. A status of 0 shows the waiting text instead
            // of an answer.
            if (item.status != 0) {
                holder.answer.setText(item.answer + "\n" + item.answerDate);
                holder.answer.setBackgroundColor(context.getResources().getColor(R.color.yesilimsi));
            } else {
                holder.answer.setText(R.string.yanit_bekleniyor);
            }
            return;
        }
        ChatMessage message = chat.get(position);
        // Comparing from the message side avoids a null dereference. A message without a writer,
        // or an adapter whose me is null, is never treated as this device's own.
        boolean mine = message.yazan != null && message.yazan.equals(me);
        holder.sender.setVisibility(View.GONE);
        holder.answer.setVisibility(View.GONE);
        holder.message.setText(message.mesaj);
        holder.box.setGravity(mine ? Gravity.END : Gravity.START);
        // Own messages use colorAccent. Other messages use koyumavi in night mode and beyaz
        // otherwise.
        holder.message.setBackgroundColor(context.getResources().getColor(mine ? R.color.colorAccent : nightMode ? R.color.koyumavi : R.color.beyaz));
        // Text turns beyaz only for other people's messages in night mode; every other case uses
        // koyuGri.
        holder.message.setTextColor(context.getResources().getColor(nightMode && !mine ? R.color.beyaz : R.color.koyuGri));
    }

    @Override
    public int getItemCount() {
        // Counts whichever list this instance was built with, matching the branch taken in
        // onBindViewHolder.
        return items != null ? items.size() : chat.size();
    }
}

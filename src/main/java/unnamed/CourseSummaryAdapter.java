/*
 * Binds a list of CourseSummary items into RecyclerView rows. Each row shows the course name, a
 * term line with the item's summary count, a background chosen by term parity, and a favorite
 * toggle. Tapping a row opens the ozetleriGor activity when dataStore.countReviews for the course
 * is nonzero; otherwise, like the download icon, it starts a download. Every download goes through
 * downloadSummaryChecked, which picks the DeviceInfo path or the SummaryFetcher path from the
 * NetworkChecker result, and both paths check credits first. Each bind replaces the shared
 * dataStore and progressDialog fields, so listeners and download methods use whatever the latest
 * bind created.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import io.realm.Realm;

import java.util.List;

public class CourseSummaryAdapter extends RecyclerView.Adapter<CourseSummaryAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied: getItemCount and every click listener read it at
     * call time, and the favorite toggle writes the flag back into its items.
     */
    public List<unnamed.CourseSummary> items;
    public Context context;
    public FirebaseDatabase firebaseDatabase;
    /**
     * Assigned by a row tap to that row's term TextView just before the download call that
     * receives the same view.
     */
    public TextView textOzetSayisi;
    public unnamed.FavoriteStore dataStore;
    public Button btnIndir;
    /**
     * Replaced on every bind, so downloadWithProgress and downloadSummary use the dialog from the
     * most recent bind, not one per row.
     */
    public android.app.ProgressDialog progressDialog;
    /**
     * realm and firebaseDatabase are reassigned to the default instances each time a ViewHolder is
     * constructed.
     */
    public Realm realm;

    /**
     * dataStore and progressDialog stay null until the first onBindViewHolder, so the download
     * methods require at least one bound row.
     */
    public CourseSummaryAdapter(Context context, List<unnamed.CourseSummary> items, Button button) {
        super();
        this.context = context;
        this.items = items;
        this.btnIndir = button;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every row's listeners read this field when clicked, so they all use the store from the
        // latest bind.
        this.dataStore = new unnamed.FavoriteStore();
        progressDialog = new android.app.ProgressDialog(context);

        holder.textDersAdi.setText(items.get(position).getName());

        final String lblIndirilmedi = context.getString(com.alreria.aofplus.R.string.indirilmedi);
        String indirilenMetin = lblIndirilmedi;

        // A count of 5 gives "5" followed by the ozet string; a count of 0 keeps the indirilmedi
        // label.
        if (items.get(position).getSummaryCount() != 0)
            indirilenMetin = this.items.get(position).getSummaryCount() + context.getString(com.alreria.aofplus.R.string.ozet);
        final int donem = items.get(position).getTerm();
        // The term and the count text fill a format pattern obtained from StringDecoder.
        holder.textDonem.setText(String.format(unnamed.StringDecoder.decode(""), donem, indirilenMetin));
        // Term 4 gives remainder 0 and the listeders2 background; term 3 gives 1 and liste_ders1.
        int donemRemainder = donem % 2;

        if (donemRemainder == 0)
            holder.lytBack.setBackgroundResource(com.alreria.aofplus.R.drawable.listeders2);
        else
            holder.lytBack.setBackgroundResource(com.alreria.aofplus.R.drawable.liste_ders1);

        // The icon is set on every bind because RecyclerView reuses holders, and a reused view
        // would otherwise keep the previous row's icon.
        if (!items.get(position).isFavorite()) {
            holder.imageFav.setImageResource(com.alreria.aofplus.R.drawable.favekle);
        } else {
            holder.imageFav.setImageResource(com.alreria.aofplus.R.drawable.favkaldir);
        }

        // Listeners are set again on every bind, replacing those from the holder's previous row,
        // and look up the item by the bound position when clicked.
        holder.lytBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                holder.imgIndir.setVisibility(View.INVISIBLE);
                // A zero count means a download is attempted; any other count opens the viewer
                // activity for the course instead.
                if (dataStore.countReviews(items.get(position).getId()) == 0) {
                    // Negative credits pass this test, but downloadSummary and
                    // downloadWithProgress check <= 0, so credits of -1 still end in the prompt.
                    if (dataStore.getCredits() != 0) {
                        downloadSummaryChecked(items.get(position).getId(), items.get(position).getName(), textOzetSayisi = holder.textDonem, btnIndir);
                    } else {
                        // Shows the same title, message and icon as showDownloadPrompt; neither
                        // button runs any code beyond the dialog closing.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        alertDialogBuilder
                                .setTitle(com.alreria.aofplus.R.string.ozet_indirme_baslik)
                                .setMessage(com.alreria.aofplus.R.string.ozet_indirme_icerik)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert).show();
                    }
                } else {
                    // getContext is the static accessor below, used here to reach the adapter's
                    // context from inside the anonymous listener.
                    Intent ders = new Intent(CourseSummaryAdapter.getContext(CourseSummaryAdapter.this), com.alreria.aofplus.ozetleriGor.class);
                    // The course id travels as an extra under the key from RealmKeys.decode.
                    ders.putExtra(unnamed.RealmKeys.decode(""), items.get(position).getId());
                    CourseSummaryAdapter.getContext(CourseSummaryAdapter.this).startActivity(ders);
                }
            }
        });
        holder.imgIndir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                int dersId = items.get(position).getId();
                String name = items.get(position).getName();
                // Hidden before the download starts, in the same way as on a row tap.
                holder.imgIndir.setVisibility(View.INVISIBLE);
                downloadSummaryChecked(dersId, name, holder.textDonem, btnIndir);
            }
        });
        holder.imageFav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The item's own flag decides whether the course is added to or removed from
                // dataStore.
                if (!items.get(position).isFavorite()) {
                    dataStore.addAccount(items.get(position).getId(), items.get(position).getName());
                    holder.imageFav.setImageResource(com.alreria.aofplus.R.drawable.favkaldir);
                    // Writing the flag back keeps the next bind of this position showing the
                    // matching icon.
                    items.get(position).setFavorite(true);
                } else {
                    dataStore.deleteAccount(items.get(position).getId());
                    holder.imageFav.setImageResource(com.alreria.aofplus.R.drawable.favekle);
                    items.get(position).setFavorite(false);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int arg1) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the inflated view its layout params.
        View convertView = LayoutInflater.from(context).inflate(com.alreria.aofplus.R.layout.rows_ders, parent, false);

        ViewHolder row = new ViewHolder(convertView);
        return row;
    }


    /**
     * An inner, non-static class, so its constructor can assign the adapter's realm and
     * firebaseDatabase fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lytDersAdi, lytBack;
        public TextView textDersAdi, textDonem;
        public ImageView imgIndir, imageFav;

        public ViewHolder(View convertView) {
            super(convertView);
            realm = Realm.getDefaultInstance();
            firebaseDatabase = FirebaseDatabase.getInstance();
            textDersAdi = (TextView) convertView.findViewById(com.alreria.aofplus.R.id.txtDersAdi);
            textDonem = (TextView) convertView.findViewById(com.alreria.aofplus.R.id.txtDonem);
            imageFav = (ImageView) convertView.findViewById(com.alreria.aofplus.R.id.yildiz);
            lytBack = (LinearLayout) convertView.findViewById(com.alreria.aofplus.R.id.lytBack);
            lytDersAdi = (LinearLayout) convertView.findViewById(com.alreria.aofplus.R.id.lytDersAdi);
            imgIndir = (ImageView) convertView.findViewById(com.alreria.aofplus.R.id.imgIndir);
        }
    }

    /**
     * Returns the adapter's context field unchanged.
     */
    public static android.content.Context getContext(CourseSummaryAdapter adapter) {
        return adapter.context;
    }

    /**
     * Shared by both download methods when credits are exhausted; its buttons run no code of their
     * own.
     */
    public void showDownloadPrompt() {
        new AlertDialog.Builder(this.context)
                .setTitle(this.context.getString(com.alreria.aofplus.R.string.ozet_indirme_baslik))
                .setMessage(this.context.getString(com.alreria.aofplus.R.string.ozet_indirme_icerik))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Credits of zero or less show the prompt and start nothing; otherwise DeviceInfo receives the
     * course, the shared progress dialog and the row's views.
     */
    public void downloadSummary(int dersId, String name, TextView textOzetSayisi, Button btnUpdate) {
        if (dataStore.getCredits() <= 0) {
            showDownloadPrompt();
            return;
        } else {
            new unnamed.DeviceInfo(this.context).downloadSummaries(dersId, name, progressDialog, textOzetSayisi, btnUpdate);
        }
    }

    /**
     * Like downloadSummary, credits of zero or less only show the prompt.
     */
    public void downloadWithProgress(int dersId, String name) {
        if (dataStore.getCredits() <= 0) {
            showDownloadPrompt();
            return;
        } else {

            unnamed.SummaryFetcher handler = new unnamed.SummaryFetcher(context);
            progressDialog.setTitle(context.getString(com.alreria.aofplus.R.string.veriler_yukleniyor));
            progressDialog.setMessage(context.getString(com.alreria.aofplus.R.string.lutfen_bekleyin));
            // The dialog is made non-cancelable and shown before SummaryFetcher.fetch receives it,
            // so it stays on screen for as long as fetch leaves it there.
            progressDialog.setCancelable(false);
            progressDialog.show();
            handler.fetch(dersId, progressDialog);
        }
    }

    /**
     * A false result from NetworkChecker.check takes the DeviceInfo path; a true result takes the
     * progress-dialog path, which ignores name and the views.
     */
    public void downloadSummaryChecked(int dersId, String name, TextView countText, Button btnUpdate) {
        if (!new unnamed.NetworkChecker(context).check()) {
            downloadSummary(dersId, name, countText, btnUpdate);
        } else {
            downloadWithProgress(dersId, name);
        }
    }
}

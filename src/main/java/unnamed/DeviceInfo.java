/*
 * Ties context-bound work to one device: getId reads the ANDROID_ID setting on each call, and
 * collect starts a SummaryFetcher sync. downloadSummaries checks connectivity, shows a blocking
 * progress dialog, asks SummaryFetcher to fetch one course, then refreshes the row's count and
 * credit texts from a new FavoriteStore.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import com.alreria.aofplus.R;

// This device: its id, and the department list and course summaries it downloads. Its static decode serves hidden
// strings (returns its argument; it decodes nothing).
public class DeviceInfo {

    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public static String decode(String s) {
        return s;
    }

    public String getId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void collect() {
        new SummaryFetcher(context).sync();
    }

    // A course's summaries, when the device is online; then the course row's count and the credits are shown anew.
    public void downloadSummaries(int courseId, String name, ProgressDialog progressDialog, TextView countText, Button creditButton) {
        // When offline, only an alert is shown and nothing else is touched, so the progress dialog
        // never appears.
        if (!ConnectivityHelper.isOnline(context)) {
            new AlertDialog.Builder(context).setTitle(R.string.baglanti_sorunu).setMessage(R.string.ozet_baglanti_mesaj)
                    .setPositiveButton(android.R.string.yes, null).setIcon(android.R.drawable.ic_dialog_alert).show();
            return;
        }
        progressDialog.setTitle(name);
        progressDialog.setMessage(context.getString(R.string.lutfen_bekleyin));
        // Not cancelable, so the back key cannot dismiss it; the dialog is handed to fetch.
        progressDialog.setCancelable(false);
        progressDialog.show();
        new SummaryFetcher(context).fetch(courseId, progressDialog);
        FavoriteStore store = new FavoriteStore();
        countText.setText(store.countReviews(courseId) + context.getString(R.string.ozet));
        // Prefixing "" turns the value into text, so setText shows the number itself instead of
        // treating an int as a string resource id.
        creditButton.setText("" + store.getCredits());
    }
}

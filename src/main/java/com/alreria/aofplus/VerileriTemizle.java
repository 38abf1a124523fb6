/*
 * Screen that lets the user reset stored data one category at a time. Each public handler builds a
 * warning AlertDialog where only the positive button acts: it calls one or two delete methods on
 * the FavoriteStore created in onCreate, then shows a long Toast. The negative button has an empty
 * listener, so the dialog simply closes. The cache handler is the one exception: it skips the
 * store and calls CacheCleaner with the application context. Every store handler depends on
 * dataStore, which is set in onCreate before any click can arrive.
 */
package com.alreria.aofplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import unnamed.CacheCleaner;
import android.support.v7.app.AppCompatActivity;
import unnamed.FavoriteStore;

public class VerileriTemizle extends AppCompatActivity {

    /**
     * One store instance is shared by all confirm listeners for the life of this activity
     * instance; a recreated activity builds a new one.
     */
    public FavoriteStore dataStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned here, because every Yes listener dereferences dataStore and would throw
        // a NullPointerException if it were still null.
        this.dataStore=new FavoriteStore();

        setContentView(R.layout.activity_verileri_temizle);
    }

    /**
     * Takes a View, which is the signature a layout onClick attribute needs; the view itself is
     * ignored. Confirming calls deleteTags only.
     */
    public void tiklaBitenSinav (View v) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.sifirla))
                .setMessage(getString(R.string.dikkat_biten_sinav_sil))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs on the UI thread when Yes is pressed; the Toast shows only after
                        // deleteTags returns normally, so an exception there skips the
                        // confirmation message.
                        dataStore.deleteTags();
                        Toast.makeText(getApplicationContext(), getString(R.string.biten_sinav_silindi), Toast.LENGTH_LONG).show();

                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // Empty listener: pressing No lets the dialog dismiss itself and nothing is
                    // deleted.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }})
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Same title as the other resets but its own warning text; confirming removes two groups in a
     * fixed order, deleteCategories first, then deleteSessions.
     */
    public void tiklaBolum (View v) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.sifirla))
                .setMessage(getString(R.string.dikkat_bolumler_silinecek))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dataStore.deleteCategories();
                        // If deleteCategories throws, this call and the Toast are both skipped,
                        // leaving sessions untouched.
                        dataStore.deleteSessions();
                        Toast.makeText(getApplicationContext(), getString(R.string.indirilen_bolumler_silindi), Toast.LENGTH_LONG).show();

                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }})
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
    /**
     * Confirming calls deleteTaskList and then shows its own Toast.
     */
    public void tiklaCozulen (View v) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.sifirla))
                .setMessage(getString(R.string.dikkat_cozulmus_sorular))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dataStore.deleteTaskList();
                        Toast.makeText(getApplicationContext(), getString(R.string.cozulmus_sorular_silindi), Toast.LENGTH_LONG).show();

                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }})
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
    /**
     * Confirming calls deleteProfiles and then shows its own Toast.
     */
    public void tiklaDersler (View v) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.sifirla))
                .setMessage(getString(R.string.dikkat_ders_listeniz))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dataStore.deleteProfiles();
                        Toast.makeText(getApplicationContext(), getString(R.string.dersler_silindi), Toast.LENGTH_LONG).show();

                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }})
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Confirming calls deleteAllNotes and then shows its own Toast.
     */
    public void tiklaFavSoru (View v) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.sifirla))
                .setMessage(getString(R.string.dikkat_favori_sorular_sil))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dataStore.deleteAllNotes();
                        Toast.makeText(getApplicationContext(), getString(R.string.favori_sorular_silindi), Toast.LENGTH_LONG).show();

                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Widest reset: it calls the store's single clearAll method instead of chaining the individual
     * delete methods the other handlers use.
     */
    public void tiklaHepsi (View v) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.sifirla))
                .setMessage(getString(R.string.dikkat_tum_veriler_sil))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dataStore.clearAll();
                        Toast.makeText(getApplicationContext(), getString(R.string.tum_veriler_silindi), Toast.LENGTH_LONG).show();

                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }})
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Differs from the others: it has its own title, passes the message and Toast text as resource
     * ids rather than resolved strings, uses OK/Cancel labels, and calls CacheCleaner instead of
     * dataStore.
     */
    public void tiklaOnBellek (View v) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.onbellek_temizle))
                .setMessage(R.string.onbellegi_tem_mesaj)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the application context rather than the activity.
                        CacheCleaner.clear(getApplicationContext());
                        Toast.makeText(getApplicationContext(), R.string.onbellek_temizlendi, Toast.LENGTH_LONG).show(); } })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }})
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Confirming calls deleteContacts; the message and Toast text are passed as resource ids.
     */
    public void tiklaSilinenSinav (View v) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.sifirla))
                .setMessage(R.string.silinen_sinav_temizle)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dataStore.deleteContacts();
                        Toast.makeText(getApplicationContext(), R.string.silinen_sinav_bilg, Toast.LENGTH_LONG).show();
                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }})
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Confirming calls deletePhotos and then deleteMessages, in that order; if the first throws,
     * the second and the Toast are skipped.
     */
    public void tiklaSinavlar (View v) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.sifirla))
                .setMessage(getString(R.string.tum_sinav_ve_soru))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dataStore.deletePhotos();
                        dataStore.deleteMessages();
                        Toast.makeText(getApplicationContext(), getString(R.string.sinav_ve_sorular_silindi), Toast.LENGTH_LONG).show();

                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }})
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}

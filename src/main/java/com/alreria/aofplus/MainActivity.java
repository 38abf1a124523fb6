/*
 * Home screen: shows sections from SectionLoader in a three-column grid, a button labelled with
 * the current section, and on launch possibly a dialog showing a random earlier-wrong question.
 * onCreate runs initViews (views, FavoriteStore, online flag), then initRealm, and builds a
 * SummaryFetcher only when online. It then wires the section button, sets its label, runs
 * ensureData when offline, loads settings, attaches the adapter and finally calls
 * showRandomWrongQuestion. That last call depends on wrongModeOn and minYear, which loadSettings
 * fills from the single ConfigBase Realm row.
 */
package com.alreria.aofplus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import io.realm.RealmQuery;
import io.realm.exceptions.RealmFileException;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AnswerRecord;
import unnamed.CacheCleaner;
import unnamed.ConfigBase;
import unnamed.ConnectivityHelper;
import unnamed.CourseAdapter;
import unnamed.CourseItem;
import unnamed.DeviceInfo;
import unnamed.FavoriteStore;
import unnamed.Message;
import unnamed.SectionLoader;
import unnamed.Session;
import unnamed.StringKeys;
import unnamed.SummaryFetcher;
import unnamed.TextKeys;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import io.realm.RealmResults;
import android.support.v7.app.AppCompatActivity;
import io.realm.Realm;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class MainActivity extends AppCompatActivity {

    /**
     * online is computed once in initViews. wrongModeOn stays false on the run that first creates
     * the settings row, because loadSettings writes the defaults but does not read them back, so
     * no question dialog appears on that run.
     */
    public boolean online, wrongModeOn;
    public List<CourseItem> sections;
    /**
     * clickCount counts section-button presses for the activity's lifetime; offline, the third
     * press shows an alert instead of a toast.
     */
    public int clickCount = 0, minYear;
    public FavoriteStore database;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;
    public CourseAdapter adapter;
    /**
     * Created only when online; startSync is reached only on the online branch of the button
     * listener.
     */
    public SummaryFetcher syncManager;
    public Realm realm;
    public FirebaseStorage storage;
    public ProgressDialog progressDialog;
    public Button sectionButton;

    /**
     * Acts only when no categories are stored. It clears the cache and then, if a network is
     * available, wipes categories and starts DeviceInfo.collect; otherwise it shows an alert.
     * Although onCreate calls it only when online is false, it checks the network again here.
     */
    private void ensureData() {

        if (database.countCategories() == 0) {

            CacheCleaner.clean(getApplicationContext());

            if (isNetworkAvailable()) {

                database.deleteCategories();
                DeviceInfo deviceInfo = new DeviceInfo(this);
                deviceInfo.collect();
            } else {

                String title = getString(R.string.baglanti_sorunu);
                String message = getString(R.string.saglikli_baglanti_hata);
                showAlert(title, message);
            }
        }
    }

    private void showAlert(String title, String message) {

        // A NullPointerException from cancel is ignored so the alert still appears when no dialog
        // object exists.
        try {
            progressDialog.cancel();
        } catch (NullPointerException ignored) {
        }

        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface v, int id) {
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Runs only in wrong-answer mode. It picks an AnswerRecord uniformly at random among those
     * whose key field is at least minYear; with 5 records, nextInt(5) yields an index from 0 to 4.
     * It then loads the matching Message and shows its question, correct answer and earlier wrong
     * count in a dialog.
     */
    private void showRandomWrongQuestion() {
        if (wrongModeOn) {

            RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
            query.greaterThanOrEqualTo(StringKeys.key(""), minYear);
            final RealmResults<AnswerRecord> answers = query.findAll();

            if (answers.size() > 0) {

                Random random = new Random();
                int randomIndex = random.nextInt(answers.size());
                int soruId = answers.get(randomIndex).getQuestionId();
                Message message = database.findMessage(soruId);

                if (message != null) {

                    String dogruCevapMetni = "";

                    // The stored answer is compared against keys from TextKeys and StringKeys in
                    // order, and the first match picks the option text. If none matches, the text
                    // keeps its initial value.
                    if (message.getAnswer().equals(TextKeys.key(""))) {

                        dogruCevapMetni = message.getOptionA();
                    } else if (message.getAnswer().equals(StringKeys.key(""))) {

                        dogruCevapMetni = message.getOptionB();
                    } else if (message.getAnswer().equals(TextKeys.key(""))) {

                        dogruCevapMetni = message.getOptionC();
                    } else if (message.getAnswer().equals(StringKeys.key(""))) {

                        dogruCevapMetni = message.getOptionD();
                    } else if (message.getAnswer().equals(TextKeys.key(""))) {

                        dogruCevapMetni = message.getOptionE();
                    }

                    // When the chosen option text is null or equals the key, the answer value
                    // followed by the sikki string is shown instead.
                    if (dogruCevapMetni == null || dogruCevapMetni.equals(StringKeys.key(""))) {

                        dogruCevapMetni = message.getAnswer() + getString(R.string.sikki);
                    }

                    LayoutInflater layoutInflater = getLayoutInflater();
                    View dialogView = layoutInflater.inflate(R.layout.yanlislarimdanact, null);
                    Button okButton = (Button) dialogView.findViewById(R.id.btnTamam);
                    final CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.checkBox);
                    final TextView sinavText = (TextView) dialogView.findViewById(R.id.txtSinavAdi);
                    TextView questionText = (TextView) dialogView.findViewById(R.id.txtSoru);
                    final ImageView imageView = (ImageView) dialogView.findViewById(R.id.rsmsoru);
                    TextView correctAnswerText = (TextView) dialogView.findViewById(R.id.txtDogruCevap);
                    // Builds an HTML string from resource fragments and the record's wrong count,
                    // which Html.fromHtml renders with styling.
                    String answerMessage = getString(R.string.cevap) + getString(R.string.yesil_font) + TextKeys.key("") + dogruCevapMetni + getString(R.string.br_gri_font) + getString(R.string.bu_soruyu_once) + StringKeys.key("") + answers.get(randomIndex).getWrongCount() + TextKeys.key("") + getString(R.string.yanlis_yap);
                    correctAnswerText.setText(Html.fromHtml(answerMessage), TextView.BufferType.SPANNABLE);
                    String formattedQuestion = database.formatMessage(message.getText(), "" + message.getId());
                    questionText.setText(Html.fromHtml(formattedQuestion), TextView.BufferType.SPANNABLE);

                    // A question whose text equals the resim_var resource is an image question: a
                    // placeholder is shown while the download URL is requested from Firebase
                    // Storage, and Picasso loads the image asynchronously. The text is then
                    // replaced by the id and the extra content.
                    if (message.getText().equals(getString(R.string.resim_var))) {

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        imageView.setLayoutParams(params);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.resimli_soru);
                        storage = FirebaseStorage.getInstance();

                        Task<Uri> task = storage.getReference().child(getString(R.string.storage) + StringKeys.key("") + message.getImageName() + getString(R.string.png_uzanti)).getDownloadUrl();

                        task.addOnSuccessListener(new OnSuccessListener<Uri>() {

                            @Override
                            public void onSuccess(Uri downloadUrl) {

                                Picasso.with(MainActivity.this.getApplicationContext()).load(downloadUrl).into(imageView);
                            }
                        });

                        task.addOnFailureListener(new OnFailureListener() {

                            @Override
                            public void onFailure(Exception exception) {

                                Toast.makeText(getApplicationContext(), getString(R.string.hata), Toast.LENGTH_LONG).show();
                            }
                        });

                        String questionDisplayText = TextKeys.key("") + message.getId() + StringKeys.key("") + database.nullToEmpty(message.getContent()) + TextKeys.key("");
                        questionText.setText(Html.fromHtml(questionDisplayText), TextView.BufferType.SPANNABLE);
                    } else {

                        // Non-image questions shrink the image view to 1 by 1 and hide it, so it
                        // takes up almost no space.
                        imageView.setVisibility(View.INVISIBLE);
                        imageView.setImageResource(R.drawable.bos);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        params.height = 1;
                        params.width = 1;
                        imageView.setLayoutParams(params);
                    }

                    sinavText.setText(database.getPhotoUrl(message.getCategory()));
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setView(dialogView);
                    final AlertDialog dialog = dialogBuilder.create();
                    dialog.setCancelable(true);
                    dialog.show();

                    // Checking the box stores false and unchecking stores true, so after a check,
                    // later launches read wrongModeOn as off in loadSettings. The toast appears on
                    // every click.
                    checkBox.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            Toast.makeText(getApplicationContext(), getString(R.string.bu_ozelligi), Toast.LENGTH_LONG).show();

                            if (checkBox.isChecked()) {

                                database.setWrongModeOn(false);
                            } else {

                                database.setWrongModeOn(true);
                            }
                        }
                    });

                    okButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            dialog.cancel();
                        }
                    });
                }
            }
        }
    }

    /**
     * Three cases. With categories and an active session, the user confirms before BolumSec opens;
     * with categories but no session, for example 12 categories and hasSession 0, it opens
     * directly; with no categories, only a toast is shown.
     */
    private void openSectionChooser() {

        if (database.countCategories() > 0 && database.hasSession() > 0) {

            new AlertDialog.Builder(this).setTitle(getString(R.string.bolum_degis_baslik)).setMessage(R.string.bolum_degis_mesaj).setPositiveButton(R.string.evet_buyuk, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface v, int id) {

                    Intent intent = new Intent(getApplicationContext(), BolumSec.class);
                    startActivity(intent);
                }
            }).setNegativeButton(R.string.hayir_buyuk, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface v, int id) {
                }
            }).setIcon(android.R.drawable.ic_dialog_alert).show();
        } else if (database.countCategories() > 0 && database.hasSession() == 0) {

            Intent intent = new Intent(getApplicationContext(), BolumSec.class);
            startActivity(intent);
        } else if (database.countCategories() == 0) {

            Toast.makeText(getApplicationContext(), R.string.bolum_listesi_indiriliyor, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts from the bolum_secin label; when sessions exist, the last one in iteration order
     * supplies the token. It is called from onCreate and onRestart, so the label refreshes after
     * returning from BolumSec.
     */
    private void updateSectionLabel() {

        String sectionName = getString(R.string.bolum_secin);
        RealmResults<Session> list = realm.where(Session.class).findAll();

        if (list.size() > 0) {

            for (Session session : list) {

                sectionName = session.getToken();
            }
        }

        sectionButton.setText(sectionName);
    }

    /**
     * On first run it creates the single settings row with defaults and returns without copying
     * them into fields. Later runs read wrongModeOn and minYear from the first row.
     */
    public void loadSettings() {

        if (realm.where(ConfigBase.class).findAll().size() == 0) {

            realm.executeTransaction(new Realm.Transaction() {

                @Override
                public void execute(Realm db) {

                    ConfigBase settings = db.createObject(ConfigBase.class);
                    settings.setSectionId(1);
                    settings.setPosition(0);
                    settings.setFirstRun(false);
                    settings.setNotifications(false);
                    settings.setSynced(false);
                    settings.setLanguage(TextKeys.key(""));
                    settings.setOrder(0);
                    settings.setWrongModeOn(true);
                    settings.setQuestionCount(3);
                    settings.setMinYear(2013);
                    settings.setDifficulty(1);
                }
            });
        } else {
            ConfigBase settings = realm.where(ConfigBase.class).findFirst();
            wrongModeOn = settings.isWrongModeOn();
            minYear = settings.getMinYear();
        }
    }

    /**
     * Starts the fetcher's sync and then opens the chooser, which shows the downloading toast
     * while no categories exist yet.
     */
    public void startSync() {

        syncManager.sync();
        openSectionChooser();
    }

    public boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(TextKeys.key(""));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public void initViews() {

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        sections = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // This replaces the linear manager set just above, so the three-column grid is the one in
        // effect.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Replaces the empty list created above with the loaded sections.
        sections = new SectionLoader(this).load();
        sectionButton = (Button) findViewById(R.id.btnBolumAdi);
        progressDialog = new ProgressDialog(getApplicationContext());
        database = new FavoriteStore();
        online = ConnectivityHelper.isOnline(this);
    }

    /**
     * On any failure, an alert is shown and realm stays null; onDestroy checks for null before
     * closing it.
     */
    public void initRealm() {

        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmFileException e) {
            showAlert(getString(R.string.hata), getString(R.string.kayit_dosya_hata));
        } catch (RuntimeException e) {
            showAlert(getString(R.string.hata), getString(R.string.kayit_dosya_hata));
        } catch (Exception e) {
            showAlert(getString(R.string.hata), getString(R.string.kayit_dosya_hata));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        initRealm();

        if (online) {

            syncManager = new SummaryFetcher(this);
        }

        // Each press increments clickCount. If categories exist it opens the chooser; otherwise it
        // syncs when online. Offline presses show a toast, except the third, which shows an alert:
        // presses 1 and 2 toast, press 3 alerts, press 4 toasts again.
        sectionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                clickCount++;

                if (database.countCategories() > 0) {

                    launchChooser(MainActivity.this);
                    return;
                }

                if (online) {

                    startSync();
                }

                if (!online) {

                    if (clickCount == 3) {

                        showAlertFor(MainActivity.this, getString(R.string.bolum_listesi_ind), getString(R.string.bolum_list_mesaj));
                    } else {

                        Toast.makeText(getApplicationContext(), getString(R.string.bolum_listesi_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        updateSectionLabel();

        if (!online) {

            ensureData();
        }

        loadSettings();
        adapter = new CourseAdapter(this, sections);
        recyclerView.setAdapter(adapter);

        showRandomWrongQuestion();
    }

    /**
     * These static helpers let anonymous listeners reach the private openSectionChooser and
     * showAlert through an activity reference.
     */
    public static void launchChooser(MainActivity activity) {

        activity.openSectionChooser();
    }

    public static void showAlertFor(MainActivity activity, String title, String message) {

        activity.showAlert(title, message);
    }

    /**
     * Refreshes the label when the activity returns to the foreground, for example after a section
     * is chosen in BolumSec.
     */
    @Override
    public void onRestart() {

        super.onRestart();
        updateSectionLabel();
    }

    @Override
    public void onDestroy() {

        // realm is null when initRealm failed.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    public void tiklaAyarlar(View v) {

        Intent intent = new Intent(getApplicationContext(), Ayarlar.class);
        startActivity(intent);
    }
}

/*
 * Lists the stored favorite accounts with per-account counts, and can refresh their exam and
 * question data from Firebase Realtime Database into Realm. onCreate and onStart both run
 * initDatabase, initViews and then setupAdapter, in that order, because initViews calls into the
 * store and setupAdapter needs the RecyclerView. A refresh goes tiklaYenile, then loadFavorites,
 * then an anonymous signIn when dataLoaded is false, then populateList. populateList either
 * downloads per-account snapshots itself through fetchRemoteData and saveQuestions, or hands the
 * progress dialog to a SummaryFetcher. The counter fields are shared state, updated from
 * asynchronous listener callbacks.
 */
package com.alreria.aofplus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.Account;
import unnamed.ColumnNameResolver;
import unnamed.DefaultStrings;
import unnamed.ExamRecord;
import unnamed.FavoriteAdapter;
import unnamed.HtmlStrings;
import unnamed.FavoriteStore;
import unnamed.Message;
import unnamed.NetworkChecker;
import unnamed.Photo;
import unnamed.QuestionKey;
import unnamed.SummaryFetcher;
import io.realm.RealmResults;
import android.support.v7.app.AppCompatActivity;
import io.realm.Realm;
import io.realm.RealmResults;

public class Favoriler extends AppCompatActivity {


    /**
     * Set by setupAdapter from NetworkChecker(this).check(). When false, loadFavorites signs in
     * and populateList downloads directly; when true, populateList delegates to SummaryFetcher.
     */
    public boolean dataLoaded = false;
    //Firebase için yeni bir yapı oluşturuyoruz demek.
    public FirebaseAuth auth;
    /**
     * These are fields rather than locals because the anonymous ValueEventListener callbacks
     * update them after fetchRemoteData has returned.
     */
    public int totalCount = 0, totalQuestions = 0, processedCount = 0, completedCount = 0;
    public RealmResults<Account> results;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;
    public List<DefaultStrings> items;
    public FavoriteAdapter adapter;
    public FirebaseDatabase remoteApi;
    public Realm realm;
    public ProgressDialog progressDialog;
    public LinearLayout mainLayout, secondaryLayout;
    public AdView bottomAd;
    /**
     * Created in initDatabase; every listing, pruning and sync step reads accounts through it, so
     * initDatabase must run before initViews and setupAdapter.
     */
    public FavoriteStore database;

    /**
     * First prunes accounts whose countProfiles is zero, so empty accounts are neither counted nor
     * fetched. For example, with 3 accounts of which one has no profiles, that one is deleted and
     * totalCount becomes 2.
     */
    private void populateList() {

        for (Account account : database.getAccounts()) {

            if (database.countProfiles(account.getId()) == 0) {

                database.deleteAccount(account.getId());
            }
        }

        // Re-queried after the pruning loop so the count reflects the deletions.
        totalCount = database.getAccounts().size();

        if (totalCount == 0) {

            // With nothing left, the same string serves as both title and message.
            showAlert(getString(R.string.favori_ders_yok), getString(R.string.favori_ders_yok));
        } else {

            if (!dataLoaded) {

                fetchRemoteData();
            } else {

                // The dialog is shown before fetch is called, so the fetcher receives a dialog
                // that is already showing.
                SummaryFetcher syncManager = new SummaryFetcher(Favoriler.this);
                showProgress();
                syncManager.fetch(progressDialog);
            }
        }
    }

    private void showAlert(String title, String message) {

        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Issues one asynchronous single-value read per account, at a path built from the account id
     * between two fixed parts, so the loop finishes before any data arrives. Each callback walks
     * the exam records, decides whether each must be stored, writes a Photo row and then the
     * exam's Message rows.
     */
    private void fetchRemoteData() {

        totalCount = completedCount = 0;
        RealmResults<Account> accounts = database.getAccounts();
        totalCount = accounts.size();

        for (final Account account : accounts) {

            totalQuestions = processedCount = 0;
            // Made final so the listener and the Realm transaction can capture it.
            final int accountId = account.getId();
            remoteApi.getReference().child(HtmlStrings.value("") + accountId + ColumnNameResolver.resolve("")).addListenerForSingleValueEvent(new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot snapshot) {

                    if (snapshot.exists()) {

                        // The child count is added before iterating, and processedCount rises once
                        // per child, so completedCount advances when processedCount catches up
                        // with the accumulated total.
                        totalQuestions += (int) snapshot.getChildrenCount();

                        for (DataSnapshot child : snapshot.getChildren()) {

                            final ExamRecord record = child.getValue(ExamRecord.class);
                            int minYear = database.getMinYear();
                            final int examId = record.getSinavid();
                            final int questionCount = record.getKacsoru();
                            final String profileName = database.getProfileName(accountId);
                            final int category = record.getKategori();
                            final String year = record.getYil();
                            // Only the first four characters are parsed, so a year value beginning
                            // with 2016 yields 2016. A value shorter than four characters or not
                            // starting with digits throws.
                            int yearValue = Integer.parseInt(year.substring(0, 4));
                            final String version = record.getVersiyon();
                            int existingCount = database.countMessages(examId);
                            // Defaults to an empty string so the equals test below still runs when
                            // no messages exist or getPhotoVersion returns null.
                            String storedVersion = "";

                            if (existingCount != 0) {

                                String storedVersionValue = database.getPhotoVersion(examId);

                                if (storedVersionValue != null) {

                                    storedVersion = storedVersionValue;
                                }
                            }

                            processedCount++;

                            // A record is stored when its version differs from the stored one or
                            // no messages exist yet, and only when its year is at least minYear.
                            // For example, with minYear 2013, stored version 2, incoming version 3
                            // and year 2015, the old messages are deleted and new rows are
                            // written, while a 2012 record is skipped whatever its version.
                            if ((!storedVersion.equals(version) || existingCount == 0) && yearValue >= minYear) {

                                // Old messages are deleted only on a version change; when none
                                // exist, there is nothing to remove.
                                if (!storedVersion.equals(version)) {

                                    database.deleteMessagesFor(examId);
                                }

                                // The exam's metadata row is written in its own transaction before
                                // the question rows that saveQuestions adds.
                                realm.executeTransaction(new Realm.Transaction() {

                                    @Override
                                    public void execute(Realm db) {

                                        Photo photo = db.createObject(Photo.class);
                                        photo.setExamId(examId);
                                        photo.setQuestionCount(questionCount);
                                        photo.setCategory(category);
                                        photo.setName(profileName);
                                        photo.setYear(year);
                                        photo.setProfileId(accountId);
                                        photo.setVersion(record.getVersiyon());
                                    }
                                });

                                saveQuestions(child, accountId, examId, category);
                            }

                            // This runs for every child, skipped ones included, because
                            // processedCount was already incremented above.
                            if (totalQuestions == processedCount) {

                                completedCount++;
                            }
                        }
                    }
                }

                // Read failures are ignored, so the counters for that account never advance.
                @Override
                public void onCancelled(DatabaseError error) {


                }
            });
        }
    }

    /**
     * Anonymous Firebase sign-in completes asynchronously. loadFavorites calls populateList right
     * after this without waiting, and on failure only the progress dialog is dismissed.
     */
    private void signIn() {

        auth.signInAnonymously().addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {

            @Override
            public void onComplete(Task<AuthResult> task) {

                if (task.isSuccessful()) {

                    FirebaseUser user = auth.getCurrentUser();
                    onUserReady(user);
                } else {

                    dismissProgress();
                    onUserReady(null);
                }
            }
        });
    }

    /**
     * Reads a fixed-named child of one exam snapshot and writes one Message per question, each in
     * its own transaction. Each Message is tagged with profileId, examId and category so that
     * later countMessages and deleteMessagesFor calls by exam id find it. Values go into final
     * locals so the transaction closure can capture them.
     */
    private void saveQuestions(DataSnapshot snapshot, final int profileId, final int examId, final int category) {

        for (DataSnapshot questionSnapshot : snapshot.child(HtmlStrings.value("")).getChildren()) {

            final QuestionKey question = questionSnapshot.getValue(QuestionKey.class);
            final int questionId = question.getSoruid();
            final int questionNumber = question.getKacincisoru();
            final String answerA = question.getCevapa();
            final String answerB = question.getCevapb();
            final String answerC = question.getCevapc();
            final String answerD = question.getCevapd();
            final String answerE = question.getCevape();
            final String imageName = question.getResim();
            final String questionText = question.getSoru();
            final String explanation = question.getAciklama();
            final String extra = question.getEk();
            final String correctAnswer = question.getDogrucevap();

            realm.executeTransaction(new Realm.Transaction() {

                @Override
                public void execute(Realm db) {

                    Message message = db.createObject(Message.class);
                    message.setExplanation(explanation);
                    message.setOptionA(answerA);
                    message.setOptionB(answerB);
                    message.setOptionC(answerC);
                    message.setOptionD(answerD);
                    message.setOptionE(answerE);
                    message.setCourseCode(profileId);
                    message.setExamId(examId);
                    message.setAnswer(correctAnswer);
                    message.setContent(extra);
                    message.setId(questionId);
                    message.setIndex(questionNumber);
                    message.setImageName(imageName);
                    message.setText(questionText);
                    message.setCategory(category);
                }
            });
        }
    }


    /**
     * The body is empty, so the sign-in result has no effect here.
     */
    private void onUserReady(FirebaseUser user) {
    }

    //Tablodaki kayıtları alıp listeye ekliyoruz
    public void setupAdapter() {

        // Rebuilds the whole list from the store on every call and also refreshes dataLoaded. The
        // six counts per account are passed to DefaultStrings in constructor order, so that order
        // must match its parameters.
        dataLoaded = new NetworkChecker(this).check();
        items = new ArrayList<>();
        long messageCount, groupedUnsolved, groups, singles, remainingMessages, individualMessages;
        String profileName;
        int profileId;

        for (Account account : database.getAccounts()) {

            profileId = account.getId();
            messageCount = database.countGroupedMessages(profileId);
            groupedUnsolved = database.countMessagesFiltered(profileId);
            groups = database.countCompleteGrouped(profileId);
            singles = database.countComplex(profileId);
            remainingMessages = database.countPendingGrouped(profileId);
            individualMessages = database.countPending(profileId);
            profileName = account.getLabel();
            DefaultStrings item = new DefaultStrings(messageCount, groupedUnsolved, groups, singles, remainingMessages, individualMessages, profileName, profileId);
            items.add(item);
        }

        // A new adapter is built each time instead of notifying the old one, so calling this after
        // a reset or clear redraws from the current store contents.
        adapter = new FavoriteAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    public void dismissProgress() {

        // Any exception from cancel is swallowed, for example when the dialog was never created.
        try {
            progressDialog.cancel();
        } catch (Exception ignored) {
        }
    }

    public void initDatabase() {

        // If there are no accounts, a toast is shown and finish is called; finish does not stop
        // onCreate, so initViews and setupAdapter still run afterwards.
        database = new FavoriteStore(getApplicationContext(), "", "");
        results = database.getAccounts();

        if (results.size() < 1) {

            Toast.makeText(this, R.string.favori_ders_yok, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void loadAd() {

        bottomAd = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bottomAd.loadAd(adRequest);
    }

    public void initViews() {

        loadAd();
        // Flag 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which keeps the screen on
        // while this window is visible.
        getWindow().addFlags(128);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        database.isNightMode();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        remoteApi = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();
        progressDialog = new ProgressDialog(this);
        // Reopened each time initViews runs from onCreate or onStart; onStop and onDestroy close
        // it.
        realm = Realm.getDefaultInstance();
        mainLayout = (LinearLayout) findViewById(R.id.lytAna);
        secondaryLayout = (LinearLayout) findViewById(R.id.lyt2);
    }

    public void showProgress() {

        progressDialog.setTitle(R.string.veriler_yukleniyor);
        progressDialog.setMessage(getString(R.string.lutfen_bekleyin));
        // Not cancelable, so the user cannot dismiss it while the fetcher is working.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    //İnternet bağlantısı olup olmadığını kontrol ediyoruz.
    public boolean isNetworkAvailable() {

        // The service name comes from ColumnNameResolver and the result is cast to
        // ConnectivityManager. The network counts as available only when an active network exists
        // and reports itself connected.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(ColumnNameResolver.resolve(""));
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * onStart repeats the same three steps, so on a fresh launch they run twice in a row.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favoriler);
        initDatabase();
        initViews();
        setupAdapter();
    }

    @Override
    public void onStart() {

        super.onStart();
        initDatabase();
        initViews();
        setupAdapter();
    }

    @Override
    public void onStop() {

        // Releases the Realm instance obtained in initViews; onStart obtains a new one when the
        // activity becomes visible again.
        realm.close();
        super.onStop();
    }

    @Override
    public void onDestroy() {

        realm.close();
        super.onDestroy();
    }

    /**
     * On confirmation, calls deleteTaskList on a FavoriteStore made with the no-argument
     * constructor, not the activity's field, and then rebuilds the list so the counts reflect it.
     */
    public void tiklaCevapSil(View v) {

        new AlertDialog.Builder(this).setTitle(getString(R.string.sifirla)).setMessage(R.string.cevaplari_sifirla).setPositiveButton(R.string.tamam, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface v, int id) {

                FavoriteStore database = new FavoriteStore();
                database.deleteTaskList();
                setupAdapter();
            }
        }).setNegativeButton(R.string.iptal, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface v, int id) {
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Deletes every account through the activity's store; the rebuilt list is then empty.
     */
    public void tiklaFavoriTemizle(View v) {

        new AlertDialog.Builder(this).setTitle(getString(R.string.sifirla)).setMessage(R.string.favoriler_temizlenecek).setPositiveButton(R.string.tamam, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface v, int id) {

                database.deleteAccounts();
                setupAdapter();
                Toast.makeText(getApplicationContext(), R.string.favoriler_temizlendi, Toast.LENGTH_LONG).show();
            }
        }).setNegativeButton(R.string.iptal, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface v, int id) {
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    public void tiklaYardim(View v) {

        new AlertDialog.Builder(this).setTitle(R.string.favoriler_buyuk).setMessage(R.string.favoriler_yardim).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Connectivity is checked only after the user confirms. The offline branch cancels any
     * progress dialog and explains with a toast.
     */
    public void tiklaYenile(View v) {

        new AlertDialog.Builder(this).setTitle(R.string.eminmisiniz).setMessage(R.string.fav_indir).setPositiveButton(R.string.indir, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface v, int id) {

                if (isNetworkAvailable()) {

                    loadFavorites();
                } else {

                    dismissProgress();
                    Toast.makeText(getApplicationContext(), R.string.internet_baglanti_gerekiyor, Toast.LENGTH_LONG).show();
                }
            }
        }).setNegativeButton(R.string.iptal, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface v, int id) {
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * populateList runs immediately after signIn is requested, without waiting for authentication
     * to finish.
     */
    private void loadFavorites() {

        if (!dataLoaded) {

            signIn();
        }

        populateList();
    }
}

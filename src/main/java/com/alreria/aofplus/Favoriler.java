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

import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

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
import unnamed.bf2;
import unnamed.ft;
import io.realm.RealmResults;
import android.support.v7.app.AppCompatActivity;
import unnamed.km2;
import io.realm.Realm;
import unnamed.lm2;
import unnamed.pm2;
import io.realm.RealmResults;
import unnamed.wm2;
import unnamed.xe2;

public class Favoriler extends AppCompatActivity {


    public boolean dataLoaded = false;
    //Firebase için yeni bir yapı oluşturuyoruz demek.
    public FirebaseAuth auth;
    public int totalCount = 0, totalQuestions = 0, processedCount = 0, completedCount = 0;
    public RealmResults<Account> results;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;
    public List<DefaultStrings> items;
    public FavoriteAdapter adapter;
    public pm2 remoteApi;
    public Realm realm;
    public ProgressDialog progressDialog;
    public LinearLayout mainLayout, secondaryLayout;
    public AdView bottomAd;
    public FavoriteStore database;

    private void populateList() {

        for (Account account : database.getAccountList()) {

            if (database.countProfiles(account.getId()) == 0) {

                database.completeAccount(account.getId());
            }
        }

        totalCount = database.getAccountList().size();

        if (totalCount == 0) {

            showAlert(getString(R.string.favori_ders_yok), getString(R.string.favori_ders_yok));
        } else {

            if (!dataLoaded) {

                fetchRemoteData();
            } else {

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

    private void fetchRemoteData() {

        totalCount = completedCount = 0;
        RealmResults<Account> accounts = database.getAccountList();
        totalCount = accounts.size();

        for (final Account account : accounts) {

            totalQuestions = processedCount = 0;
            final int accountId = account.getId();
            remoteApi.c().k(HtmlStrings.value("") + accountId + ColumnNameResolver.resolve("")).b(new wm2() {

                @Override
                public void b(km2 snapshot) {

                    if (snapshot.b()) {

                        totalQuestions += (int) snapshot.d();

                        for (km2 child : snapshot.c()) {

                            final ExamRecord record = child.h(ExamRecord.class);
                            int minYear = database.getSettingK();
                            final int examId = record.getSinavid();
                            final int questionCount = record.getKacsoru();
                            final String profileName = database.getProfileName(accountId);
                            final int category = record.getKategori();
                            final String year = record.getYil();
                            int yearValue = Integer.parseInt(year.substring(0, 4));
                            final String version = record.getVersiyon();
                            int existingCount = database.countMessages(examId);
                            String storedVersion = "";

                            if (existingCount != 0) {

                                String storedVersionValue = database.getPhotoTitle(examId);

                                if (storedVersionValue != null) {

                                    storedVersion = storedVersionValue;
                                }
                            }

                            processedCount++;

                            if ((!storedVersion.equals(version) || existingCount == 0) && yearValue >= minYear) {

                                if (!storedVersion.equals(version)) {

                                    database.deleteMessagesFor(examId);
                                }

                                realm.executeTransaction(new Realm.Transaction() {

                                    @Override
                                    public void execute(Realm db) {

                                        Photo photo = db.createObject(Photo.class);
                                        photo.setExamId(examId);
                                        photo.setQuestionCount(questionCount);
                                        photo.setCategory(category);
                                        photo.setProfileName(profileName);
                                        photo.setYear(year);
                                        photo.setProfileId(accountId);
                                        photo.setVersion(record.getVersiyon());
                                    }
                                });

                                saveQuestions(child, accountId, examId, category);
                            }

                            if (totalQuestions == processedCount) {

                                completedCount++;
                            }
                        }
                    }
                }

                @Override
                public void a(lm2 error) {


                }
            });
        }
    }

    private void signIn() {

        auth.c().b(this, new xe2<AuthResult>() {

            @Override
            public void a(bf2<AuthResult> task) {

                if (task.p()) {

                    FirebaseUser user = auth.b();
                    onUserReady(user);
                } else {

                    dismissProgress();
                    onUserReady(null);
                }
            }
        });
    }

    private void saveQuestions(km2 snapshot, final int profileId, final int examId, final int category) {

        for (km2 questionSnapshot : snapshot.a(HtmlStrings.value("")).c()) {

            final QuestionKey question = questionSnapshot.h(QuestionKey.class);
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
                    message.setAciklama(explanation);
                    message.setCevapa(answerA);
                    message.setCevapb(answerB);
                    message.setCevapc(answerC);
                    message.setCevapd(answerD);
                    message.setCevape(answerE);
                    message.setProfileId(profileId);
                    message.setExamId(examId);
                    message.setDogruCevap(correctAnswer);
                    message.setEk(extra);
                    message.setSoruId(questionId);
                    message.setKacincisoru(questionNumber);
                    message.setResim(imageName);
                    message.setSoru(questionText);
                    message.setCategory(category);
                }
            });
        }
    }


    private void onUserReady(FirebaseUser user) {
    }

    //Tablodaki kayıtları alıp listeye ekliyoruz
    public void setupAdapter() {

        dataLoaded = new NetworkChecker(this).check();
        items = new ArrayList<>();
        long messageCount, groupedUnsolved, groups, singles, remainingMessages, individualMessages;
        String profileName;
        int profileId;

        for (Account account : database.getAccountList()) {

            profileId = account.getId();
            messageCount = database.countGroupedMessages(profileId);
            groupedUnsolved = database.countMessagesFiltered(profileId);
            groups = database.countComplexAlt(profileId);
            singles = database.countComplex(profileId);
            remainingMessages = database.countPendingGroup(profileId);
            individualMessages = database.countPending(profileId);
            profileName = account.getName();
            DefaultStrings item = new DefaultStrings(messageCount, groupedUnsolved, groups, singles, remainingMessages, individualMessages, profileName, profileId);
            items.add(item);
        }

        adapter = new FavoriteAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    public void dismissProgress() {

        try {
            progressDialog.cancel();
        } catch (Exception ignored) {
        }
    }

    public void initDatabase() {

        database = new FavoriteStore(getApplicationContext(), "", "");
        results = database.getAccountList();

        if (results.size() < 1) {

            Toast.makeText(this, R.string.favori_ders_yok, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void loadAd() {

        bottomAd = (AdView) findViewById(R.id.adView);
        ft adRequest = new ft.a().d();
        bottomAd.b(adRequest);
    }

    public void initViews() {

        loadAd();
        getWindow().addFlags(128);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        database.isSettingEnabled();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        remoteApi = pm2.a();
        auth = FirebaseAuth.getInstance();
        progressDialog = new ProgressDialog(this);
        realm = Realm.getDefaultInstance();
        mainLayout = (LinearLayout) findViewById(R.id.lytAna);
        secondaryLayout = (LinearLayout) findViewById(R.id.lyt2);
    }

    public void showProgress() {

        progressDialog.setTitle(R.string.veriler_yukleniyor);
        progressDialog.setMessage(getString(R.string.lutfen_bekleyin));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    //İnternet bağlantısı olup olmadığını kontrol ediyoruz.
    public boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(ColumnNameResolver.resolve(""));
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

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

    private void loadFavorites() {

        if (!dataLoaded) {

            signIn();
        }

        populateList();
    }
}

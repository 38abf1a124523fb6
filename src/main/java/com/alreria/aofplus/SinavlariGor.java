/*
 * Lists the exams of one course, chosen by the id in the launching intent, in sections switched on
 * by checkboxes. onCreate wires the views, opens Realm and the store, and unticks boxes whose
 * stored setting is off. loadExams then runs a loader for each ticked section; each loader queries
 * matching Photo rows, skips practice rows when that box is off, counts true and false
 * AnswerRecord rows per exam and adds an ExamSummary. Ticking a box saves all four states and
 * reloads, and every screen started from here goes through launchActivity, which adds the course
 * id.
 */
package com.alreria.aofplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnswerRecord;
import unnamed.ColumnNameLookup;
import unnamed.ConfigBase;
import unnamed.DeviceInfo;
import unnamed.ExamAdapter;
import unnamed.ExamSummary;
import unnamed.IntentKeys;
import unnamed.FavoriteStore;
import unnamed.PaintStroke;
import unnamed.Photo;
import unnamed.StringBank;
import unnamed.StringPool;
import unnamed.StringStore;
import unnamed.StringTable;
import unnamed.TextPool;
import unnamed.TextStore;
import unnamed.TextTable;
import io.realm.RealmResults;
import android.support.v7.app.AppCompatActivity;
import io.realm.Realm;
import io.realm.RealmResults;

public class SinavlariGor extends AppCompatActivity {
    /**
     * The first three boxes choose which loaders run; the fourth decides whether practice exams
     * are kept inside those sections.
     */
    public CheckBox vizeCheck, finalCheck, otherCheck, denemeCheck;

    public Realm realm;
    public FavoriteStore dataStore;
    public LinearLayout mainLayout, checkLayout;
    public List<ExamSummary> exams;
    /**
     * Course id from the launching intent; every query and every started screen uses it.
     */
    public int examId;
    public RecyclerView recyclerView;
    public ExamAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public AdView adView;

    /**
     * Loads a banner ad into the layout's AdView with a default request.
     */
    private void initAds() {
        adView = (AdView) findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sinavlari_gor);

        initViews();
        updateCheckboxes();
        loadExams();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadExams();
    }

    /**
     * The list is rebuilt from nothing each time, in the fixed order vize, final, other, and
     * handed to a new adapter. With no section ticked, the list is empty.
     */
    public void loadExams() {
        exams = new ArrayList<>();

        if (vizeCheck.isChecked())
            loadVizeExams();

        if (finalCheck.isChecked())
            loadFinalExams();

        if (otherCheck.isChecked())
            loadOtherExams();

        adapter = new ExamAdapter(this, exams);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only unticks: a box whose setting is on keeps whatever checked state the layout gave it.
     */
    public void updateCheckboxes() {
        ConfigBase config = dataStore.getSettings();

        if (!config.isVizeEnabled()) vizeCheck.setChecked(false);
        if (!config.isFinalEnabled()) finalCheck.setChecked(false);
        if (!config.isOtherEnabled()) otherCheck.setChecked(false);
        if (!config.isPracticeEnabled()) denemeCheck.setChecked(false);

    }

    /**
     * Order matters here: the store must exist before the toolbar title lookup, and Realm must be
     * open before onCreate calls loadExams.
     */
    public void initViews() {
        initAds();

        dataStore = new FavoriteStore();

        vizeCheck = (CheckBox) findViewById(R.id.chkVize);
        finalCheck = (CheckBox) findViewById(R.id.chkFinal);
        otherCheck = (CheckBox) findViewById(R.id.chkDiger);
        denemeCheck = (CheckBox) findViewById(R.id.chkDeneme);
        mainLayout = (LinearLayout) findViewById(R.id.lytAna);
        checkLayout = (LinearLayout) findViewById(R.id.lytChk);
        examId = getIntent().getExtras().getInt(DeviceInfo.decode(""));

        initRealm();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's navigation arrow behaves like the system Back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // On Lollipop and later, the title is the stored profile name for this course. It falls
        // back to a fixed string if that lookup throws a NullPointerException. Older versions keep
        // the default title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                toolbar.setTitle(dataStore.getProfileName(examId));
            } catch (NullPointerException e) {
                toolbar.setTitle(R.string.ders_adi_bulunamadi);
            }
        }

        // Vertical list; loadExams attaches the adapter later.
        recyclerView = (RecyclerView) findViewById(R.id.rv);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void initRealm() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        // Closes the instance opened in initRealm; query results held by the loaders become
        // unusable after this.
        realm.close();
        super.onDestroy();
    }

    /**
     * Stores the state of all four boxes, whichever one was clicked, then reloads, so the saved
     * settings match what is on screen.
     */
    public void tiklaChk(View view) {
        dataStore.setVizeEnabled(vizeCheck.isChecked());
        dataStore.setFinalEnabled(finalCheck.isChecked());
        dataStore.setOtherEnabled(otherCheck.isChecked());
        dataStore.setPracticeEnabled(denemeCheck.isChecked());
        loadExams();
    }

    /**
     * Opens the report screen; launchActivity adds the course id.
     */
    public void tiklaRaporGor(View view) {
        launchActivity(new Intent(getApplicationContext(), RaporGor.class));
    }

    /**
     * Passes the course id explicitly as well as through launchActivity.
     */
    public void tiklaSoruAra(View view) {
        Intent soruAra = new Intent(getApplicationContext(), soruAra.class);
        soruAra.putExtra(DeviceInfo.decode(""), examId);
        launchActivity(soruAra);
    }

    /**
     * Shows a dialog of mixed-question modes. One Intent to KarisikGetir is shared by every
     * option: the chosen option cancels the dialog, adds its own extra and starts the screen
     * through launchActivity. The cancel button only closes the dialog.
     */
    public void tiklaKarisik(View view) {
        // Inflated without a parent, so the dialog supplies the layout container.
        View mView = getLayoutInflater().inflate(R.layout.sinavlari_gor_options, null);

        final AlertDialog.Builder _arananlar = new AlertDialog.Builder(this);
        _arananlar.setView(mView);
        final AlertDialog _dialog = _arananlar.create();
        _dialog.show();

        LinearLayout lytKarisikHepsi = (LinearLayout) mView.findViewById(R.id.lytKarisikHepsi);
        LinearLayout lytKarisikVize = (LinearLayout) mView.findViewById(R.id.lytKarisikVize);
        LinearLayout lytKarisikFinal = (LinearLayout) mView.findViewById(R.id.lytKarisikFinal);
        LinearLayout lytKarisikCozulmus = (LinearLayout) mView.findViewById(R.id.lytKarisikCozulmus);
        LinearLayout lytKarisikYanlis = (LinearLayout) mView.findViewById(R.id.lytKarisikYanlis);
        LinearLayout lytKarisikFavori = (LinearLayout) mView.findViewById(R.id.lytKarisikFavori);

        Button cancelButton = (Button) mView.findViewById(R.id.btnIptal);
        final Intent karisikGetir = new Intent(getApplicationContext(), KarisikGetir.class);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _dialog.cancel();
            }
        });
        lytKarisikFavori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _dialog.cancel();
                karisikGetir.putExtra(IntentKeys.decode(""), StringTable.decode(""));
                karisikGetir.putExtra(IntentKeys.decode(""), StringTable.decode(""));
                launchActivity(karisikGetir);
            }
        });
        lytKarisikHepsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _dialog.cancel();
                karisikGetir.putExtra(TextPool.decode(""), TextPool.decode(""));
                karisikGetir.putExtra(TextPool.decode(""), TextPool.decode(""));
                launchActivity(karisikGetir);
            }
        });
        lytKarisikVize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _dialog.cancel();
                karisikGetir.putExtra(StringPool.decode(""), TextStore.decode(""));
                karisikGetir.putExtra(StringPool.decode(""), TextStore.decode(""));
                launchActivity(karisikGetir);
            }
        });
        lytKarisikFinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _dialog.cancel();
                karisikGetir.putExtra(StringStore.decode(""), DeviceInfo.decode(""));
                karisikGetir.putExtra(StringStore.decode(""), DeviceInfo.decode(""));
                launchActivity(karisikGetir);
            }
        });
        lytKarisikCozulmus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _dialog.cancel();
                karisikGetir.putExtra(ColumnNameLookup.decode(""), PaintStroke.decode(""));
                karisikGetir.putExtra(ColumnNameLookup.decode(""), PaintStroke.decode(""));
                launchActivity(karisikGetir);
            }
        });
        lytKarisikYanlis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _dialog.cancel();
                karisikGetir.putExtra(TextTable.decode(""), StringBank.decode(""));
                karisikGetir.putExtra(TextTable.decode(""), StringBank.decode(""));
                launchActivity(karisikGetir);
            }
        });
    }

    /**
     * Single exit point for started screens, so each one receives the course id.
     */
    public void launchActivity(Intent intent) {
        intent.putExtra(TextStore.decode(""), examId);
        startActivity(intent);
    }

    /**
     * Information dialog only; its button does nothing besides closing it.
     */
    public void tiklaYardim(View view) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.eksik_sinav_varsa))
                .setMessage(getString(R.string.eksik_sinav_bilgi))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Photos of this course whose grouped condition matches the value 1 or 3, sorted ascending by
     * two fields.
     */
    public void loadVizeExams() {
        RealmQuery<Photo> query = realm.where(Photo.class);
        query.equalTo(TextStore.decode(""), examId);
        query.beginGroup();
        query.equalTo(DeviceInfo.decode(""), 1);
        query.or();
        query.equalTo(TextStore.decode(""), 3);
        query.endGroup();
        query.sort(DeviceInfo.decode(""), Sort.ASCENDING, TextStore.decode(""), Sort.ASCENDING);

        RealmResults<Photo> list = query.findAll();

        for (Photo photo : list) {
            // Unless the practice box is ticked, photos whose year text contains the decoded
            // marker are skipped.
            if (!denemeCheck.isChecked() && photo.getYear().contains(DeviceInfo.decode(""))) continue;

            // Two count queries per photo find AnswerRecord rows for this exam with the boolean
            // field true, then false. Their sizes become the correct and wrong counts.
            RealmQuery<AnswerRecord> query1 = realm.where(AnswerRecord.class);
            query1.equalTo(TextStore.decode(""), true);
            query1.equalTo(DeviceInfo.decode(""), photo.getExamId());
            RealmResults realmList = query1.findAll();

            RealmQuery<AnswerRecord> query2 = realm.where(AnswerRecord.class);
            query2.equalTo(TextStore.decode(""), false);
            query2.equalTo(DeviceInfo.decode(""), photo.getExamId());
            RealmResults realmList1 = query2.findAll();

            int dogruSayisi = realmList.size();
            int yanlisSayisi = realmList1.size();
            // ExamSummary takes the wrong count before the correct count: 10 true rows and 3 false
            // rows are passed as 3, then 10.
            ExamSummary ozet = new ExamSummary(photo.getExamId(), yanlisSayisi, dogruSayisi, photo.getQuestionCount(), photo.getName(), photo.getYear());

            exams.add(ozet);
        }
    }

    /**
     * Works like loadVizeExams, except that the group matches the values 2 or 4.
     */
    public void loadFinalExams() {
        RealmQuery<Photo> query = realm.where(Photo.class);
        query.equalTo(TextStore.decode(""), examId);
        query.beginGroup();
        query.equalTo(DeviceInfo.decode(""), 2);
        query.or();
        query.equalTo(TextStore.decode(""), 4);
        query.endGroup();
        query.sort(DeviceInfo.decode(""), Sort.ASCENDING, TextStore.decode(""), Sort.ASCENDING);

        RealmResults<Photo> list = query.findAll();

        for (Photo photo : list) {
            if (!denemeCheck.isChecked() && photo.getYear().contains(DeviceInfo.decode(""))) continue;

            RealmQuery<AnswerRecord> query1 = realm.where(AnswerRecord.class);
            query1.equalTo(TextStore.decode(""), Boolean.TRUE);
            query1.equalTo(DeviceInfo.decode(""), photo.getExamId());
            RealmResults list1 = query1.findAll();

            RealmQuery<AnswerRecord> query2 = realm.where(AnswerRecord.class);
            query2.equalTo(TextStore.decode(""), Boolean.FALSE);
            query2.equalTo(DeviceInfo.decode(""), photo.getExamId());
            RealmResults list2 = query2.findAll();

            int dogruSayisi = list1.size();
            int yanlisSayisi = list2.size();
            ExamSummary ozet = new ExamSummary(photo.getExamId(), yanlisSayisi, dogruSayisi, photo.getQuestionCount(), photo.getName(), photo.getYear());

            exams.add(ozet);
        }
    }

    /**
     * Photos of this course with a value above 4 in the tested field. The two sort keys are taken
     * in the opposite order from the other loaders.
     */
    public void loadOtherExams() {
        RealmQuery<Photo> query = realm.where(Photo.class);
        query.equalTo(TextStore.decode(""), examId);
        query.greaterThan(DeviceInfo.decode(""), 4);
        query.sort(TextStore.decode(""), Sort.ASCENDING, DeviceInfo.decode(""), Sort.ASCENDING);

        RealmResults<Photo> list = query.findAll();

        for (Photo photo : list) {
            if (!denemeCheck.isChecked() && photo.getYear().contains(TextStore.decode("")))
                continue;

            // Counts correct and wrong answers for each photo the same way as the other two
            // loaders.
            RealmQuery<AnswerRecord> query1 = realm.where(AnswerRecord.class);
            query1.equalTo(DeviceInfo.decode(""), true);
            query1.equalTo(TextStore.decode(""), photo.getExamId());
            RealmResults list1 = query1.findAll();

            RealmQuery<AnswerRecord> query2 = realm.where(AnswerRecord.class);
            query2.equalTo(DeviceInfo.decode(""), false);
            query2.equalTo(TextStore.decode(""), photo.getExamId());
            RealmResults list2 = query2.findAll();

            int dogruSayisi = list1.size();
            int yanlisSayisi = list2.size();
            ExamSummary ozet = new ExamSummary(photo.getExamId(), yanlisSayisi, dogruSayisi, photo.getQuestionCount(), photo.getName(), photo.getYear());

            exams.add(ozet);
        }
    }
}

/*
 * Shows a results report for the course whose id arrives in the launching intent. loadReport reads
 * the course name and exam records from Realm and takes the vize and final counts from
 * FavoriteStore. It derives blanks and scores, fills the summary text views and builds one list
 * row per exam record that still has a matching Photo. Both confirmation dialogs delete data and
 * then rerun loadReport, so the screen is rebuilt in place. initViews must run first, since it
 * opens the Realm, creates the store and reads the id; onDestroy closes that Realm.
 */
package com.alreria.aofplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import unnamed.CourseRecord;
import unnamed.ExamRecord;
import unnamed.HtmlStrings;
import unnamed.IntentKeys;
import unnamed.FavoriteStore;
import unnamed.Photo;
import unnamed.ReportAdapter;
import unnamed.StringStore;
import android.support.v7.app.AppCompatActivity;
import io.realm.Realm;
import io.realm.RealmResults;

public class RaporGor extends AppCompatActivity {
    public Realm realm;
    /**
     * Exam records of this course, kept in a field so tiklaTemizle can delete exactly this result
     * set.
     */
    public RealmResults<ExamRecord> results;
    public TextView courseNameText, scoreTotalText, scoreFinalText, scoreVizeText, wrongTotalText, wrongFinalText, wrongVizeText, questionTotalText, questionFinalText, questionVizeText;
    public TextView correctTotalText, correctFinalText, correctVizeText, emptyTotalText, emptyFinalText, emptyVizeText;
    public FavoriteStore dataStore;

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public ReportAdapter adapter;
    public int examId;
    public List<IntentKeys> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rapor_gor);

        initViews();
        loadReport();
    }

    /**
     * Rebuilds everything on each call, including a new items list and adapter, so it can be rerun
     * after deletions.
     */
    private void loadReport() {
        items = new ArrayList<>();

        RealmQuery<ExamRecord> query = realm.where(ExamRecord.class);
        query.equalTo(HtmlStrings.decode(""), examId);

        results = query.findAll();


        RealmQuery<CourseRecord> query1 = realm.where(CourseRecord.class);
        query1.equalTo(StringStore.decode(""), examId);

        CourseRecord record = query1.findFirst();
        // The course name text stays as it was when no course row matches the id.
        if (record != null) {
            courseNameText.setText(record.getName());
        }


        int vizeDogruSayisi = dataStore.countCompleteGrouped(examId);
        int vizeYanlisSayisi = dataStore.countPendingGrouped(examId);

        int finalDogruSayisi = dataStore.countComplex(examId);
        int finalYanlisSayisi = dataStore.countPending(examId);

        int vizeSoruSayisi = dataStore.countGroupedMessages(examId);
        int finalSoruSayisi = dataStore.countMessagesFiltered(examId);
        int soruToplami = vizeSoruSayisi + finalSoruSayisi;
        // Blanks are questions that are neither right nor wrong: 20 vize questions with 12 correct
        // and 4 wrong leave 4 blank.
        int vizeBosSayisi = vizeSoruSayisi - (vizeDogruSayisi + vizeYanlisSayisi);
        int finalBosSayisi = finalSoruSayisi - (finalDogruSayisi + finalYanlisSayisi);
        int bosToplami = vizeBosSayisi + finalBosSayisi;

        // Four wrong answers cancel one correct answer; the score is scaled to 100.
        double vizeNet = (double) vizeDogruSayisi - ((double) vizeYanlisSayisi / 4d);
        // Continuing the example, net is 12 - 4/4 = 11, and 11 times 100/20 gives 55. With no
        // questions the factor is 0, so no division by zero occurs.
        double vizePuan = vizeNet * (vizeSoruSayisi == 0 ? 0d : 100d / (double) vizeSoruSayisi);
        String vizePuanText = String.format(HtmlStrings.decode(""), vizePuan);

        double finalNet = (double) finalDogruSayisi - ((double) finalYanlisSayisi / 4d);
        // A final of 20 questions with 14 correct and 8 wrong nets 12 and scores 60. With a vize
        // of 55, the weighted total below is 16.5 + 42 = 58.5.
        double finalPuan = finalNet * (finalSoruSayisi != 0 ? 100d / (double) finalSoruSayisi : 0d);
        String finalPuanText = String.format(StringStore.decode(""), finalPuan);

        // Vize counts 30%, final 70%.
        double toplamPuan = vizePuan * 30d / 100d + finalPuan * 70d / 100d;
        String toplamPuanText = String.format(HtmlStrings.decode(""), toplamPuan);

        // Counts are turned into strings by concatenation, because setText with a bare int is
        // treated as a string resource id.
        questionVizeText.setText(vizeSoruSayisi + "");
        questionFinalText.setText(finalSoruSayisi + "");
        questionTotalText.setText(soruToplami + "");

        wrongVizeText.setText(vizeYanlisSayisi + "");
        wrongFinalText.setText(finalYanlisSayisi + "");
        wrongTotalText.setText((vizeYanlisSayisi + finalYanlisSayisi) + "");

        correctVizeText.setText(vizeDogruSayisi + "");
        correctFinalText.setText(finalDogruSayisi + "");
        correctTotalText.setText((vizeDogruSayisi + finalDogruSayisi) + "");

        scoreVizeText.setText(vizePuanText);
        scoreFinalText.setText(finalPuanText);
        scoreTotalText.setText(toplamPuanText);

        emptyVizeText.setText(vizeBosSayisi + "");
        emptyFinalText.setText(finalBosSayisi + "");
        emptyTotalText.setText(bosToplami + "");


        // Each exam record needs its Photo row for name, year and question count; the answer
        // counts per exam come from the store.
        for (ExamRecord record1 : results) {
            RealmQuery<Photo> query2 = realm.where(Photo.class);
            query2.equalTo(StringStore.decode(""), record1.getExamId());

            Photo photo = query2.findFirst();

            if (photo == null) {
                // A record with no Photo is removed from the store and left out of the list.
                dataStore.deleteExamRecords(record1.getExamId());
                continue;
            }

            IntentKeys item = new IntentKeys(dataStore.countTrueFor(record1.getExamId()),
                    dataStore.countIncompleteFor(record1.getExamId()), photo.getName(),
                    photo.getYear(), photo.getQuestionCount(), record1.getExamId());

            items.add(item);

        }

        // A fresh adapter replaces the previous one, which is how a reload refreshes the list.
        adapter = new ReportAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens Realm and creates the store before anything else, since loadReport depends on both and
     * on examId, which is read at the end.
     */
    public void initViews() {
        initRealm();

        dataStore = new FavoriteStore();

        recyclerView = (RecyclerView) findViewById(R.id.rv);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        courseNameText = (TextView) findViewById(R.id.txtDersAdi);


        courseNameText = (TextView) findViewById(R.id.txtDersAdi);
        questionVizeText = (TextView) findViewById(R.id.txtSoruV);
        questionFinalText = (TextView) findViewById(R.id.txtSoruF);
        questionTotalText = (TextView) findViewById(R.id.txtSoruT);
        wrongVizeText = (TextView) findViewById(R.id.txtYanlisV);
        wrongFinalText = (TextView) findViewById(R.id.txtYanlisF);
        wrongTotalText = (TextView) findViewById(R.id.txtYanlisT);
        correctVizeText = (TextView) findViewById(R.id.txtDogruV);
        correctFinalText = (TextView) findViewById(R.id.txtDogruF);
        correctTotalText = (TextView) findViewById(R.id.txtDogruT);
        scoreVizeText = (TextView) findViewById(R.id.txtPuanV);
        scoreFinalText = (TextView) findViewById(R.id.txtPuanF);
        scoreTotalText = (TextView) findViewById(R.id.txtPuanT);
        emptyVizeText = (TextView) findViewById(R.id.txtBosV);
        emptyFinalText = (TextView) findViewById(R.id.txtBosF);
        emptyTotalText = (TextView) findViewById(R.id.txtBosT);

        // Taken from the launching intent's extras; every query in loadReport filters on it.
        examId = getIntent().getExtras().getInt(StringStore.decode(""));
    }

    public void initRealm() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        // Closes the instance from initRealm; Realm results obtained from it cannot be used after
        // this.
        realm.close();
        super.onDestroy();
    }

    public void tiklaGeri(View view) {
        finish();
    }

    /**
     * Asks for confirmation, then calls deleteTasksFor for this course through a new store
     * instance and reloads the report. The negative button only dismisses the dialog.
     */
    public void tiklaCevapSil(View view) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.sifirla))
                .setMessage(getString(R.string.dikkat_tamam_biten))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        FavoriteStore dataStore = new FavoriteStore();
                        dataStore.deleteTasksFor(examId);
                        reload(RaporGor.this);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Static entry point so the anonymous dialog listeners can rerun loadReport on this activity.
     */
    public static void reload(RaporGor activity) {
        activity.loadReport();
    }

    /**
     * deleteAllFromRealm must run inside a write transaction, so the deletion and the reload share
     * one transaction. The toast appears once executeTransaction has returned.
     */
    public void tiklaTemizle(View view) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.sifirla))
                .setMessage(getString(R.string.dikkat_tamam_biten))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                results.deleteAllFromRealm();
                                reload(RaporGor.this);
                            }
                        });
                        Toast.makeText(getApplicationContext(), getString(R.string.biten_sinav_sifirlandi), Toast.LENGTH_LONG).show();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}

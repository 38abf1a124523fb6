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
    public RealmResults<ExamRecord> results;
    public TextView courseNameText, scoreTotalText, scoreFormulaText, scoreValueText, wrongTotalText, wrongRatioText, wrongCountText, questionTotalText, questionRatioText, questionCountText;
    public TextView correctTotalText, correctRatioText, correctCountText, emptyTotalText, emptyRatioText, emptyCountText;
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

    private void loadReport() {
        items = new ArrayList<>();

        RealmQuery<ExamRecord> query = realm.where(ExamRecord.class);
        query.equalTo(HtmlStrings.decode(""), examId);

        results = query.findAll();


        RealmQuery<CourseRecord> query1 = realm.where(CourseRecord.class);
        query1.equalTo(StringStore.decode(""), examId);

        CourseRecord record = query1.findFirst();
        if (record != null) {
            courseNameText.setText(record.getName());
        }


        int cokDogruSayisi = dataStore.countCompleteGrouped(examId);
        int cokYanlisSayisi = dataStore.countPendingGrouped(examId);

        int duzDogruSayisi = dataStore.countComplex(examId);
        int duzYanlisSayisi = dataStore.countPending(examId);

        int soruSayisi = dataStore.countGroupedMessages(examId);
        int soruOrani = dataStore.countMessagesFiltered(examId);
        int soruToplamiTemp = soruSayisi + soruOrani;
        int bosSayisi = soruSayisi - (cokDogruSayisi + cokYanlisSayisi);
        int bosOrani = soruOrani - (duzDogruSayisi + duzYanlisSayisi);
        int bosToplami = bosSayisi + bosOrani;

        // Four wrong answers cancel one correct answer; the score is scaled to 100.
        double cokSacma = (double) cokDogruSayisi - ((double) cokYanlisSayisi / 4d);
        double cokPuan = cokSacma * (soruSayisi == 0 ? 0d : 100d / (double) soruSayisi);
        String cokPuanText = String.format(HtmlStrings.decode(""), cokPuan);

        double duzSacma = (double) duzDogruSayisi - ((double) duzYanlisSayisi / 4d);
        double duzPuan = duzSacma * (soruOrani != 0 ? 100d / (double) soruOrani : 0d);
        String duzPuanText = String.format(StringStore.decode(""), duzPuan);

        // Vize counts 30%, final 70%.
        double ocagPuan = cokPuan * 30d / 100d + duzPuan * 70d / 100d;
        String ocagPuanText = String.format(HtmlStrings.decode(""), ocagPuan);

        questionCountText.setText(soruSayisi + "");
        questionRatioText.setText(soruOrani + "");
        questionTotalText.setText(soruToplamiTemp + "");

        wrongCountText.setText(cokYanlisSayisi + "");
        wrongRatioText.setText(duzYanlisSayisi + "");
        wrongTotalText.setText((cokYanlisSayisi + duzYanlisSayisi) + "");

        correctCountText.setText(cokDogruSayisi + "");
        correctRatioText.setText(duzDogruSayisi + "");
        correctTotalText.setText((cokDogruSayisi + duzDogruSayisi) + "");

        scoreValueText.setText(cokPuanText);
        scoreFormulaText.setText(duzPuanText);
        scoreTotalText.setText(ocagPuanText);

        emptyCountText.setText(bosSayisi + "");
        emptyRatioText.setText(bosOrani + "");
        emptyTotalText.setText(bosToplami + "");


        for (ExamRecord record1 : results) {
            RealmQuery<Photo> query2 = realm.where(Photo.class);
            query2.equalTo(StringStore.decode(""), record1.getExamId());

            Photo photo = query2.findFirst();

            if (photo == null) {
                dataStore.deleteTagsById(record1.getExamId());
                continue;
            }

            IntentKeys item = new IntentKeys(dataStore.countTrueFor(record1.getExamId()),
                    dataStore.countIncompleteFor(record1.getExamId()), photo.getName(),
                    photo.getYear(), photo.getQuestionCount(), record1.getExamId());

            items.add(item);

        }

        adapter = new ReportAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    public void initViews() {
        initRealm();

        dataStore = new FavoriteStore();

        recyclerView = (RecyclerView) findViewById(R.id.rv);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        courseNameText = (TextView) findViewById(R.id.txtDersAdi);


        courseNameText = (TextView) findViewById(R.id.txtDersAdi);
        questionCountText = (TextView) findViewById(R.id.txtSoruV);
        questionRatioText = (TextView) findViewById(R.id.txtSoruF);
        questionTotalText = (TextView) findViewById(R.id.txtSoruT);
        wrongCountText = (TextView) findViewById(R.id.txtYanlisV);
        wrongRatioText = (TextView) findViewById(R.id.txtYanlisF);
        wrongTotalText = (TextView) findViewById(R.id.txtYanlisT);
        correctCountText = (TextView) findViewById(R.id.txtDogruV);
        correctRatioText = (TextView) findViewById(R.id.txtDogruF);
        correctTotalText = (TextView) findViewById(R.id.txtDogruT);
        scoreValueText = (TextView) findViewById(R.id.txtPuanV);
        scoreFormulaText = (TextView) findViewById(R.id.txtPuanF);
        scoreTotalText = (TextView) findViewById(R.id.txtPuanT);
        emptyCountText = (TextView) findViewById(R.id.txtBosV);
        emptyRatioText = (TextView) findViewById(R.id.txtBosF);
        emptyTotalText = (TextView) findViewById(R.id.txtBosT);

        examId = getIntent().getExtras().getInt(StringStore.decode(""));
    }

    public void initRealm() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        realm.close();
        super.onDestroy();
    }

    public void tiklaGeri(View view) {
        finish();
    }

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

    public static void reload(RaporGor activity) {
        activity.loadReport();
    }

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

/*
 * Shows a question list chosen by a mode string from the launching intent: questions similar to a
 * given one, the questions referenced by Note records, or by default questions found through
 * AnswerRecords with a false flag. onCreate loads a banner ad, reads the mode, opens Realm and
 * restores the category boxes. It then calls loadQuestions, which resets results, runs one loader,
 * shows a toast when nothing matched and installs a new adapter. Every loader applies the same
 * practice and category filters, so checkbox clicks save the states and reload. The options dialog
 * can delete stored data depending on mode and then reloads.
 */
package com.alreria.aofplus;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import unnamed.AnswerRecord;
import android.support.v7.app.AppCompatActivity;
import unnamed.ColumnNameLookup;
import unnamed.ConfigBase;
import unnamed.TextDecoder;
import io.realm.Realm;
import unnamed.FavoriteStore;
import unnamed.Message;
import unnamed.Note;
import unnamed.PaintStroke;
import unnamed.Photo;
import unnamed.QuestionAdapter;
import unnamed.QuestionItem;
import io.realm.RealmResults;

public class sorulariGor extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Filled by whichever loader loadQuestions picks; every loader appends to it and none clears
     * it.
     */
    public List<QuestionItem> results;
    public QuestionAdapter resultAdapter;
    public CheckBox vizeCheck, finalCheck, otherCheck, practiceCheck;
    public ImageView optionsIcon;
    /**
     * Opened in initRealm and closed in onDestroy; the Note and AnswerRecord loaders query it
     * directly.
     */
    public Realm realm;
    /**
     * Replaced in initViews by the intent extra; the intent must supply that extra, since
     * mode.equals is called on it throughout.
     */
    public String mode = "";
    public FavoriteStore repository;
    public AdView adView;

    /**
     * Loads the layout's banner with a default request; it runs first in initViews.
     */
    private void initAds() {
        adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    public void loadQuestions() {
        results = new ArrayList<>();
        // Exactly one loader runs per call: the first fixed string selects the Note loader, the
        // second the similarity loader, and anything else falls to the AnswerRecord loader.
        if (mode.equals(TextDecoder.get("")))
            loadRecentQuestions();
        else if(mode.equals( ColumnNameLookup.lookup("")))
            loadSimilarQuestions();
        else loadUnansweredQuestions();

        if (results.size() == 0) {
            Toast.makeText(this, getString(R.string.kriterlere_uygun_soru), Toast.LENGTH_SHORT).show();
        }
        // A new adapter replaces the old one even after the empty-result toast, so stale rows
        // never remain.
        resultAdapter = new QuestionAdapter(this, results);
        recyclerView.setAdapter(resultAdapter);
    }

    public void initRealm() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        realm.close();
        super.onDestroy();
    }

    public void initViews() {
        initAds();
        mode = getIntent().getStringExtra( ColumnNameLookup.lookup(""));
        repository = new FavoriteStore();
        vizeCheck = findViewById(R.id.chkVize);
        finalCheck = findViewById(R.id.chkFinal);
        otherCheck = findViewById(R.id.chkDiger);
        practiceCheck = findViewById(R.id.chkDenemeler);
        initRealm();
        recyclerView = findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        optionsIcon = findViewById(R.id.imgSecenekler);
        // In the Note mode the options icon is made invisible, which still keeps its space in the
        // layout.
        if (mode.equals(TextDecoder.get(""))) optionsIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Only unchecks boxes whose saved setting is off; the others keep their layout state.
     */
    public void restoreCheckStates() {
        ConfigBase settings = repository.getSettings();
        if (!settings.isVizeEnabled()) vizeCheck.setChecked(false);
        if (!settings.isFinalEnabled()) finalCheck.setChecked(false);
        if (!settings.isOtherEnabled()) otherCheck.setChecked(false);
        if (!settings.isPracticeEnabled()) practiceCheck.setChecked(false);
    }

    /**
     * Finds questions with the same course code from other exams whose text shares more than 65%
     * of the pieces of the chosen question's text.
     */
    public void loadSimilarQuestions() {
        int selectedMessage = getIntent().getExtras().getInt(TextDecoder.get(""));
        Message messageModel = null;
        // A NullPointerException from findMessage is swallowed, so an unknown id simply yields no
        // rows.
        try {
            messageModel = repository.findMessage(selectedMessage);
        } catch (java.lang.NullPointerException x) {
            // olağan
        }
        if (messageModel != null) {
            String message = messageModel.getText();
            // Falls back to content when the text equals a fixed marker; if that content is null,
            // the method ends with no rows.
            if (message.equals( ColumnNameLookup.lookup("")))
            message = messageModel.getContent();
            if (message == null) return;
            // The same kind of fixed removals and substitutions as on the search screen, applied
            // before the text is split.
            message = message.replace(TextDecoder.get(""), "");
            message = message.replace( ColumnNameLookup.lookup(""), "");
            message = message.replace(TextDecoder.get(""), "");
            message = message.replace( ColumnNameLookup.lookup(""), TextDecoder.get(""));
            message = message.replace( ColumnNameLookup.lookup(""), TextDecoder.get(""));
            message = message.replace( ColumnNameLookup.lookup(""), TextDecoder.get(""));

            // Candidates share the chosen question's course code; any from the same exam,
            // including the chosen question itself, are skipped.
            List<Message> messageModels = repository.getMessagesByUser(messageModel.getCourseCode());
            for (final Message iterated : messageModels) {
                String messageIterated = iterated.getText(); // öncelik varsayılan messaja
                if (iterated.getExamId() == messageModel.getExamId()) continue;
                // When the candidate's text equals the resim_var resource string, its content is
                // compared instead, and a null content skips it.
                if (messageIterated.equals(getString(R.string.resim_var)))
                    messageIterated = iterated.getContent();

                if (messageIterated == null) continue;

                // Counts the pieces of the chosen text that occur anywhere in the candidate as
                // substrings, so short pieces match easily and repeated pieces count once for each
                // time they appear.
                int count0 = 0;
                String []splits = message.split( ColumnNameLookup.lookup(""));
                for (final String lexical : splits)
                    if (messageIterated.contains(lexical)) {
                        count0++;
                    }
                // Keeps the candidate when the share is above 0.65; e.g. 7 of 10 pieces gives 0.7
                // and is kept, while 6 of 10 gives 0.6 and is dropped.
                if (((float) count0 / (float) splits.length) > 0.65) {
                    Photo photoModel = repository.findPhoto(iterated.getExamId());
                    String questionCode = photoModel.getYear() + TextDecoder.get("") + repository.getCategoryLabel(iterated.getCategory()) +  ColumnNameLookup.lookup("")  + iterated.getIndex() + TextDecoder.get("");
                    // In this mode the two count slots hold matched pieces and total pieces rather
                    // than wrong and correct answers.
                    QuestionItem question = new QuestionItem(iterated.getId(), iterated.getExamId(), iterated.getCourseCode(), iterated.getCategory(), count0, splits.length, photoModel.getYear(), questionCode, mode);
                    if (!practiceCheck.isChecked()) {
                        if (photoModel.getYear().contains( ColumnNameLookup.lookup("")))
                            continue;
                    }
                    if (vizeCheck.isChecked()) if (iterated.getCategory() == 1 || iterated.getCategory() == 3) results.add(question);
                    if (finalCheck.isChecked()) if (iterated.getCategory() == 2 || iterated.getCategory() == 4) results.add(question);
                    if (otherCheck.isChecked()) if (iterated.getCategory() > 4) results.add(question);
                }
            }

        }
    }

    /**
     * Lists the questions referenced by up to 500 Note records, sorted by a fixed field, each with
     * its answer counts.
     */
    public void loadRecentQuestions() {
        RealmQuery<Note> query = realm.where(Note.class);
        query.sort(TextDecoder.get(""));
        query.limit(500);
        RealmResults<Note> notes;
        notes = query.findAll();


        for (final Note noteModel : notes) {
            RealmQuery<AnswerRecord> answerQuery = realm.where(AnswerRecord.class);
            answerQuery.equalTo( ColumnNameLookup.lookup(""), noteModel.getId());
            AnswerRecord answerRecord = answerQuery.findFirst();
            int correct = 0;
            int wrong = 0;
            // As on the search screen, wrong ends up equal to the stored wrong count and correct
            // is attempts minus that.
            if (answerRecord != null) {
                correct = answerRecord.getAttemptCount() - answerRecord.getWrongCount();
                wrong = answerRecord.getAttemptCount() - correct;
            }


            // A note whose question is still found is shown; otherwise it is removed from storage
            // during the loop.
            Message messageModel = repository.findMessage(noteModel.getId());
            if (messageModel != null) {
                Photo photoModel = repository.findPhoto(messageModel.getExamId());
                if (!practiceCheck.isChecked()) {
                    if (photoModel.getYear().contains(TextDecoder.get("")))
                        continue;
                }
                String questionCode = photoModel.getYear() +  ColumnNameLookup.lookup("")  + repository.getCategoryLabel(messageModel.getCategory()) + TextDecoder.get("") + messageModel.getIndex() +  ColumnNameLookup.lookup("")  ;
                QuestionItem question = new QuestionItem(messageModel.getId(), messageModel.getExamId(), messageModel.getCourseCode(), messageModel.getCategory(), wrong, correct, photoModel.getYear(), questionCode, mode);
                if (vizeCheck.isChecked()) if (messageModel.getCategory() == 1 || messageModel.getCategory() == 3) results.add(question);
                if (finalCheck.isChecked()) if (messageModel.getCategory() == 2 || messageModel.getCategory() == 4) results.add(question);
                if (otherCheck.isChecked()) if (messageModel.getCategory() > 4) results.add(question);
            }
            else {
                // Deleting the orphaned note keeps it from being looked up again on the next load.
                repository.deleteNotes(noteModel.getId());
            }
        }
    }

    /**
     * Takes up to 500 AnswerRecords whose looked-up field is false, sorted in descending order by
     * a fixed field, and builds a row for each question still found.
     */
    public void loadUnansweredQuestions() {
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo( ColumnNameLookup.lookup(""), false);
        query.sort(TextDecoder.get(""), Sort.DESCENDING);
        query.limit(500);
        RealmResults<AnswerRecord> resultsAnswerRecord;
        resultsAnswerRecord = query.findAll();

        for (final AnswerRecord wrongAnswerRecord : resultsAnswerRecord) {
            RealmQuery<AnswerRecord> answerQuery = realm.where(AnswerRecord.class);
            // The counts come from the first record matching the question id in this second query,
            // not from the loop's own record.
            answerQuery.equalTo( ColumnNameLookup.lookup(""), wrongAnswerRecord.getQuestionId());
            AnswerRecord answerRecord = answerQuery.findFirst();
            int correct = 0;
            int wrong = 0;
            if (answerRecord != null) {
                correct = answerRecord.getAttemptCount() - answerRecord.getWrongCount();
                wrong = answerRecord.getAttemptCount() - correct;
            }


            Message messageModel = repository.findMessage(wrongAnswerRecord.getQuestionId());

            if (messageModel != null) {
                Photo photoModel = repository.findPhoto(messageModel.getExamId());
                if (!practiceCheck.isChecked()) {
                    if (photoModel.getYear().contains(TextDecoder.get("")))
                        continue;
                }
                String questionCode = photoModel.getYear() +  ColumnNameLookup.lookup("")  + repository.getCategoryLabel(messageModel.getCategory()) + TextDecoder.get("") + messageModel.getIndex() +  ColumnNameLookup.lookup("")  ;
                QuestionItem question = new QuestionItem(messageModel.getId(), messageModel.getExamId(), messageModel.getCourseCode(), messageModel.getCategory(), wrong, correct, photoModel.getYear(), questionCode, mode);
                if (vizeCheck.isChecked()) if (messageModel.getCategory() == 1 || messageModel.getCategory() == 3) results.add(question);
                if (finalCheck.isChecked()) if (messageModel.getCategory() == 2 || messageModel.getCategory() == 4) results.add(question);
                if (otherCheck.isChecked()) if (messageModel.getCategory() > 4) results.add(question);
            }
            else {
                // When the question no longer exists, deleteTasksFor is called with its id and no
                // row is added.
                repository.deleteTasksFor(wrongAnswerRecord.getQuestionId());
            }
        }
    }

    /**
     * initViews must set mode, the repository and the checkboxes before restoreCheckStates and
     * loadQuestions read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorulari_gor);
        initViews();
        restoreCheckStates();
        loadQuestions();
    }

    /**
     * Saves all four box states, then rebuilds the list through the current mode's loader.
     */
    public void tiklaChk(View view) {
        repository.setVizeEnabled(vizeCheck.isChecked());
        repository.setFinalEnabled(finalCheck.isChecked());
        repository.setOtherEnabled(otherCheck.isChecked());
        repository.setPracticeEnabled(practiceCheck.isChecked());
        loadQuestions();
    }

    /**
     * Shows the options dialog; its reset row may delete stored data, then reloads the list and
     * closes the dialog.
     */
    public void tiklaOzellikler(View view) {
        View optionsDialog = getLayoutInflater().inflate(R.layout.sorulari_gor_options, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(optionsDialog);
        final AlertDialog b = dialogBuilder.create();
        b.show();
        LinearLayout lytSifirla = optionsDialog.findViewById(R.id.lytSifirla);
        lytSifirla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each delete is guarded by its own comparison of mode with a fixed string; the
                // reload and cancel run whatever the mode.
                if (mode.equals(PaintStroke.get("")))
                    repository.deleteAllNotes();
                if (mode.equals(PaintStroke.get("")))
                    repository.deleteIncomplete();
                loadQuestions();
                b.cancel();
            }
        });
    }
}

/*
 * Lets the user search the stored questions of one source by keyword, typed or spoken, and lists
 * the matches. onCreate sets up the views and the Realm instance, clears any category boxes whose
 * saved setting is off, and starts with an empty list. Each edit that leaves two or more
 * characters in the search field calls filterQuestions. That method gets matching messages from
 * the FavoriteStore, cleans their text, drops practice exams when that box is off, attaches answer
 * counts from Realm and keeps only items whose category box is ticked. Checkbox clicks save the
 * four states and rerun the search. Voice results are written into the field, which feeds the same
 * path.
 */
package com.alreria.aofplus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AnswerRecord;
import android.support.v7.app.AppCompatActivity;
import unnamed.ColumnNameLookup;
import unnamed.ConfigBase;
import unnamed.StringDecoder;
import io.realm.Realm;
import unnamed.FavoriteStore;
import unnamed.Message;
import unnamed.Photo;
import unnamed.QuestionAdapter;
import unnamed.QuestionItem;

public class soruAra extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Rebuilt from scratch on every filterQuestions call and handed to a new adapter, so the list
     * is never changed in place.
     */
    public List<QuestionItem> results;
    public QuestionAdapter resultAdapter;
    public FavoriteStore repository;
    /**
     * Opened in initRealm and closed in onDestroy; used only for the AnswerRecord lookups in
     * filterQuestions.
     */
    public Realm realm;
    /**
     * Category filters: vize keeps categories 1 and 3, final keeps 2 and 4, other keeps anything
     * above 4, and practice decides whether practice-exam rows are kept at all.
     */
    public CheckBox vizeCheck, finalCheck, otherCheck, practiceCheck;
    public ImageView optionsIcon;
    public EditText searchField;

    /**
     * Taken from the launching intent in initViews; the intent must carry extras, because
     * getExtras returns null when there are none.
     */
    public int sourceId;


    // ses tanıma isteğinin kodu
    private static final int VOICE_RESULT_CODE = 1000;


    // arama alanına sesle kelime yazmak için metod
    private void startVoiceSearch() {
        // Builds the speech recognition request; the action, the extra keys and one extra value
        // come from lookup helpers, and the language follows the device default locale.
        Intent intent = new Intent( ColumnNameLookup.lookup(""));
        intent.putExtra(StringDecoder.get(""), ColumnNameLookup.lookup(""));
        //Cihazın dil ayarında hangi dil seçilmişse o dili kullanır
        intent.putExtra(StringDecoder.get(""), Locale.getDefault());
        intent.putExtra( ColumnNameLookup.lookup(""), getString(R.string.anahtar_kelime));
        // If no installed activity can take the request, the exception is caught and a toast is
        // shown instead of the screen failing.
        try {
            //Verilen intenti başlat-tanıma işlemi
            startActivityForResult(intent, VOICE_RESULT_CODE);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.bir_hata_olustu), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The list is new and empty, so the size check always passes and the method returns before any
     * adapter is set; the RecyclerView stays blank until the first filterQuestions call.
     */
    public void bindAdapter() {
        results = new ArrayList<>();
        if (results.size() == 0) {
            return;
        }
        resultAdapter = new QuestionAdapter(this, results);
        recyclerView.setAdapter(resultAdapter);
    }

    /**
     * Rebuilds results for key from repository.searchMessages for the current sourceId. A new
     * adapter is installed at the end even when nothing matched, so an empty search clears the
     * previous rows.
     */
    public void filterQuestions(String key) {
        results = new ArrayList<QuestionItem>();
        List<Message> messageModels = repository.searchMessages(sourceId, key);
        // tüm sorular değerlendirilir
        for (final Message messageModel : messageModels) {
            String message;
            message = messageModel.getText(); // varsayılan mesaja bak
            // When the main text equals a fixed marker, the alternate content is used instead.
            if (message.equals(StringDecoder.get(""))) {
                message = repository.nullToEmpty(messageModel.getContent()); // alternate textten al
            }
            // Six fixed replacements run in order: the first three remove substrings and the last
            // three swap one substring for another, so reordering them can change the cleaned
            // text.
            message = message.replace( ColumnNameLookup.lookup(""), "");
            message = message.replace(StringDecoder.get(""), "");
            message = message.replace( ColumnNameLookup.lookup(""), "");
            message = message.replace(StringDecoder.get(""), ColumnNameLookup.lookup(""));
            message = message.replace(StringDecoder.get(""), ColumnNameLookup.lookup(""));
            message = message.replace(StringDecoder.get(""), ColumnNameLookup.lookup(""));
            // Rows whose text is empty after cleaning are skipped before any exam or answer
            // lookup.
            if (message.equals("")) continue;

            // The exam record supplies the year string used both by the practice filter and in the
            // question code.
            Photo photoModel = repository.findPhoto(messageModel.getExamId());

            // With the practice box off, any exam whose year text contains a fixed marker is left
            // out.
            if (!practiceCheck.isChecked()) {
                if (photoModel.getYear().contains(StringDecoder.get("")))
                    continue;
            }


            // Uses the first AnswerRecord whose key field equals this message id; with no record,
            // both counts stay 0.
            RealmQuery<AnswerRecord> answerQuery = realm.where(AnswerRecord.class);
            answerQuery.equalTo( ColumnNameLookup.lookup(""), messageModel.getId());
            AnswerRecord answerRecord = answerQuery.findFirst();
            int correct = 0;
            int wrong = 0;
            if (answerRecord != null) {
                // correct is attempts minus wrong answers, and wrong is then attempts minus
                // correct, which gives back the stored wrong count; e.g. 5 attempts with 2 wrong
                // gives correct 3 and wrong 2.
                correct = answerRecord.getAttemptCount() - answerRecord.getWrongCount();
                wrong = answerRecord.getAttemptCount() - correct;
            }
            // The display code joins the exam year, the category label and the question index with
            // fixed separators.
            String questionCode = photoModel.getYear() + StringDecoder.get("") + repository.getCategoryLabel(messageModel.getCategory()) +  ColumnNameLookup.lookup("")  + messageModel.getIndex() + StringDecoder.get("");
            // Here the cleaned text fills the text slot and the mode slot is empty, whereas
            // sorulariGor passes the exam year and its mode.
            QuestionItem question = new QuestionItem(messageModel.getId(), messageModel.getExamId(), messageModel.getCourseCode(), messageModel.getCategory(), wrong, correct, message, questionCode, "");
            // The three ranges do not overlap, so a question is added at most once; a category of
            // 0 or below matches no box and is never shown.
            if (vizeCheck.isChecked()) if (messageModel.getCategory() == 1 || messageModel.getCategory() == 3) results.add(question);
            if (finalCheck.isChecked()) if (messageModel.getCategory() == 2 || messageModel.getCategory() == 4) results.add(question);
            if (otherCheck.isChecked()) if (messageModel.getCategory() > 4) results.add(question);
        }
        resultAdapter = new QuestionAdapter(this, results);
        recyclerView.setAdapter(resultAdapter);
    }

    public void initRealm() {
        realm = Realm.getDefaultInstance();
    }

    /**
     * Releases the Realm opened in initViews before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        realm.close();
        super.onDestroy();
    }

    /**
     * Must run before restoreCheckStates and any search, since those read the repository, the
     * checkboxes and realm set here.
     */
    public void initViews() {
        sourceId = getIntent().getExtras().getInt(ColumnNameLookup.lookup(""));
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
        searchField = findViewById(R.id.edtAra);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                final String key = searchField.getText().toString();
                // Only keys of two or more characters start a search, so clearing the field or
                // typing one letter leaves the previous results on screen.
                if (key.length()>1)
                filterQuestions(key);
            }
        });
    }

    /**
     * Only unchecks boxes whose saved setting is off; boxes whose setting is on keep the checked
     * state the layout gives them.
     */
    public void restoreCheckStates() {
        ConfigBase settings = repository.getSettings();
        if(!settings.isVizeEnabled()) vizeCheck.setChecked(false);
        if(!settings.isFinalEnabled()) finalCheck.setChecked(false);
        if(!settings.isOtherEnabled()) otherCheck.setChecked(false);
        if(!settings.isPracticeEnabled()) practiceCheck.setChecked(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ses tanıma sonucunu arama alanına yaz
        super.onActivityResult(requestCode, resultCode, data);
        // Takes only this screen's voice request with a successful result and data; the first
        // candidate replaces the field text, which fires the text watcher.
        if (requestCode == VOICE_RESULT_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(StringDecoder.get(""));
            searchField.setText((result.get(0)));
        }
    }


    /**
     * initViews must create the repository and checkboxes before restoreCheckStates uses them, and
     * bindAdapter runs last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soru_ara);
        initViews();
        restoreCheckStates();
        bindAdapter();
    }

    /**
     * Click handler for all four checkboxes: it saves every state, then reruns the search with the
     * current text even when that text is shorter than two characters.
     */
    public void tiklaChk(View view) {
        repository.setVizeEnabled(vizeCheck.isChecked());
        repository.setFinalEnabled(finalCheck.isChecked());
        repository.setOtherEnabled(otherCheck.isChecked());
        repository.setPracticeEnabled(practiceCheck.isChecked());
        filterQuestions(searchField.getText().toString());
    }

    public void tiklaSes(View view) {
        startVoiceSearch();
    }
}

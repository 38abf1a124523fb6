/*
 * Runs a multiple-choice quiz screen that draws random questions from a local Realm database,
 * shows them with optionally shuffled choices, a day or night theme and an adjustable text size,
 * and stores attempt and wrong counts for each answered question. onCreate opens Realm, binds
 * views and ads, and reads three intent extras into studyMode, filterMode and examId.
 * loadQuestionList then fills a source list through the FavoriteStore helper, and
 * pickRandomQuestion or loadRandomQuestionFor sets currentQuestionId, which loadQuestion resolves
 * to a Message and draws. A tap on a choice goes through recordAnswer, which writes an
 * AnswerRecord inside a Realm transaction, while loadNextQuestion repeats the selection. The
 * shared fields qinfo, the five choice-layout fields, alreadyAnswered and previouslyAnswered are
 * rebuilt for each question, so loadQuestion must finish before any tap handler reads them.
 */
package com.alreria.aofplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.squareup.picasso.Picasso;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.Account;
import unnamed.AnswerRecord;
import unnamed.ColumnNameResolver;
import unnamed.DefaultStrings;
import unnamed.DeviceInfo;
import unnamed.HtmlStrings;
import unnamed.KeyStrings;
import unnamed.LessonItem;
import unnamed.FavoriteStore;
import unnamed.Message;
import unnamed.Note;
import unnamed.Photo;
import io.realm.RealmResults;
import android.support.v7.app.AppCompatActivity;
import io.realm.Realm;
import io.realm.RealmResults;

public class KarisikGetir extends AppCompatActivity {
    /**
     * Intent extra compared against decoded keys to choose which query feeds question selection.
     */
    public String filterMode;
    /**
     * currentQuestionId is the Message id being shown and is written just before loadQuestion
     * reads it; examId comes from the intent and is passed to the per-exam queries; adUnitId must
     * be read before initAds uses it.
     */
    public int currentQuestionId; public int examId; public String studyMode; public String adUnitId;
    /**
     * Loaded once in initAds and shown at the start of loadNextQuestion whenever it reports being
     * loaded.
     */
    public InterstitialAd interstitialAd;
    /**
     * database is the Realm opened in initPreferences and closed in onDestroy; the answerView
     * fields hold the text for choice slots A to E.
     */
    public Realm database; public TextView answerViewE; public TextView answerViewD; public TextView answerViewC;
    /**
     * Choice-layout fields can be repointed by the shuffle helpers, so a field named for one
     * letter may hold another slot's layout until bindChoiceLayouts resets it.
     */
    public TextView answerViewB; public TextView answerViewA; public LinearLayout choiceLayoutB;
    public AdView adView;public LinearLayout backLayout2; public LinearLayout backQuestionLayout; public LinearLayout choiceLayoutA;
    /**
     * taskList and qfavList hold whichever source list was loaded last; qinfo is the Message
     * currently on screen and is read by every button handler.
     */
    public RealmResults<AnswerRecord> taskList;public RealmResults<Note> qfavList; public Message qinfo; public Button nextButton;
    public Chronometer timer; public TextView resultView; public FirebaseAuth auth; public LinearLayout choiceLayoutC;
    /**
     * answerA to answerE hold the text for slots A to E; showAnswerTexts prefixes them with a bold
     * label in place.
     */
    public TextView examNameView; public TextView previousAnswerText; public ImageView starImage; public String answerA; public String answerB;
    public Button previousButton; public Button answerNE; public LinearLayout choiceLayoutD; public LinearLayout headerLayout;
    public FirebaseStorage storageInstance;public LinearLayout choiceLayoutE;public LinearLayout answersLayout; public TextView explanationView;
    /**
     * qcount is set to the size of the current source list and is the bound that
     * pickRandomQuestion passes to nextInt.
     */
    public int qcount;public String answerD;public LinearLayout backLayout; public String answerE;public ScrollView scrollView;
    /**
     * qfav mirrors whether the question has a Note, as set by updateFavoriteStar; lessonList keeps
     * the ids of accounts that have at least one matching message.
     */
    public FavoriteStore settings;public String answerC;public Boolean qfav;public ImageView qimage;public List<LessonItem> lessonList;
    /**
     * answered becomes true once a choice is tapped and is cleared by loadNextQuestion, so
     * tiklaGeceModu can lock the choices again after redrawing.
     */
    public TextView textQ;public RealmResults<Account> qlist;public ImageView bulb; public boolean answered = false;
    /**
     * The AnswerRecord for the question being shown, or null; both loadSavedAnswer and
     * updatePreviousAnswerText write it, and recordAnswer increments its counters.
     */
    public AnswerRecord alreadyAnswered;
    /**
     * Boxed flag that stays null until updatePreviousAnswerText runs; recordAnswer unboxes it, so
     * finishQuestionSetup must have run before any choice is tapped.
     */
    public Boolean previouslyAnswered;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set before initActivity looks up views by id.
        setContentView(R.layout.activity_sinav);
        initActivity();
    }

    /**
     * Order matters here: Realm is opened before any query, settings exists before initViews reads
     * the text size, and the intent extras are read before startQuiz branches on them.
     */
    public void initActivity() {
        // Keeps the display awake while the quiz screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initPreferences();

        // Read before initViews, because initAds inside it passes this id to the interstitial.
        adUnitId = getString(R.string.gecis_id);

        // Created before initViews, whose last step reads settings.getTextSize().
        settings = new FavoriteStore();
        storageInstance = FirebaseStorage.getInstance();
        auth = FirebaseAuth.getInstance();

        // Tells the user that choice shuffling is on, since the letters shown will not match the
        // stored answer letter.
        if(settings.isShuffleEnabled()){
            Toast.makeText(this, getString(R.string.siklari_karistir_acik), Toast.LENGTH_LONG).show();
        }

        initViews();

        // The launching intent has to carry these extras; getInt falls back to 0 when the exam id
        // is missing.
        Bundle extras = getIntent().getExtras();
        studyMode = extras.getString(DeviceInfo.decode(""));
        filterMode = extras.getString(KeyStrings.decode(""));
        examId = extras.getInt(DeviceInfo.decode(""));

        // Starts the first selection; every later question comes through loadNextQuestion.
        startQuiz();
    }

    /**
     * initAds runs first, and the chronometer starts counting as soon as the screen is built.
     */
    private void initViews() {
        initAds();
        timer = (Chronometer) findViewById(R.id.chronometer1);
        timer.start();
        scrollView = (ScrollView) findViewById(R.id.sv);
        examNameView = (TextView) findViewById(R.id.txtSinavAdi);
        textQ = (TextView) findViewById(R.id.txtSoru);
        answerViewA = (TextView) findViewById(R.id.txtCevapA);
        answerViewB = (TextView) findViewById(R.id.txtCevapB);
        answerViewC = (TextView) findViewById(R.id.txtCevapC);
        answerViewD = (TextView) findViewById(R.id.txtCevapD);
        answerViewE = (TextView) findViewById(R.id.txtCevapE);
        explanationView = (TextView) findViewById(R.id.txtAciklama);
        previousAnswerText = (TextView) findViewById(R.id.txtOncekiCevap);
        resultView = (TextView) findViewById(R.id.txtDogruYanlis);
        headerLayout = (LinearLayout) findViewById(R.id.lytUst);
        choiceLayoutA = (LinearLayout) findViewById(R.id.lytA);
        choiceLayoutB = (LinearLayout) findViewById(R.id.lytB);
        choiceLayoutC = (LinearLayout) findViewById(R.id.lytC);
        choiceLayoutD = (LinearLayout) findViewById(R.id.lytD);
        choiceLayoutE = (LinearLayout) findViewById(R.id.lytE);
        backLayout2 = (LinearLayout) findViewById(R.id.lytBack2);
        backLayout = (LinearLayout) findViewById(R.id.lytBack);
        backQuestionLayout = (LinearLayout) findViewById(R.id.lytBackSoru);
        answersLayout = (LinearLayout) findViewById(R.id.lytCevaplar);
        qimage = (ImageView) findViewById(R.id.rsmsoru);
        starImage = (ImageView) findViewById(R.id.imgYildiz);
        previousButton = (Button) findViewById(R.id.btnOnceki);
        nextButton = (Button) findViewById(R.id.btnSonraki);
        answerNE = (Button) findViewById(R.id.btnCevapNe);
        bulb = (ImageView) findViewById(R.id.imgAmpul);
        // With zero weight and wrap-content width this button takes no extra row space, and with
        // empty text and INVISIBLE it stays blank while still being laid out.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 0.0F;
        answerNE.setLayoutParams(params);
        answerNE.setText("");
        answerNE.setVisibility(View.INVISIBLE);
        // The previous button carries this label, and its handler tiklaOnceki reveals the correct
        // answer without recording one.
        previousButton.setText(getString(R.string.cevap_ne));
        // Applies the stored size so question, choices and explanation start at the user's
        // setting.
        applyTextSize(settings.getTextSize());
    }

    /**
     * Points each choice-layout field back at its own slot, undoing the remapping left by the
     * shuffle helpers on the previous question; loadQuestion calls it first so theming and
     * shuffling start from the identity mapping.
     */
    public void bindChoiceLayouts() {
        choiceLayoutA = (LinearLayout) findViewById(R.id.lytA);
        choiceLayoutB = (LinearLayout) findViewById(R.id.lytB);
        choiceLayoutC = (LinearLayout) findViewById(R.id.lytC);
        choiceLayoutD = (LinearLayout) findViewById(R.id.lytD);
        choiceLayoutE = (LinearLayout) findViewById(R.id.lytE);
    }

    /**
     * Chooses the source list from studyMode and filterMode, stores it with its size in qcount,
     * then either closes the screen with a message when the list is empty or hands off to
     * pickRandomQuestion.
     */
    public void loadQuestionList() {
        if (studyMode.equals(KeyStrings.decode("")) && !filterMode.equals(DeviceInfo.decode(""))) {
            // Accounts feed the account-based branch; pickRandomQuestion turns them into
            // lessonList.
            qlist = settings.getAccounts();qcount = qlist.size();
            // An empty list shows a toast and finishes the activity instead of drawing a question.
            if (qlist.size() == 0) {showErrorAndFinish(getString(R.string.favori_ders_yok));
            } else {pickRandomQuestion();}
        } else if (studyMode.equals(KeyStrings.decode("")) && filterMode.equals(DeviceInfo.decode(""))) {
            qfavList = settings.getNotes() ;qcount = qfavList.size();
            if (qfavList.size() == 0) {showErrorAndFinish(getString(R.string.favori_ders_yok));
            } else {pickRandomQuestion();}
        } else if (studyMode.equals(KeyStrings.decode(""))) {
            // Answer records are chosen here, either all of them or only the incomplete ones,
            // depending on filterMode.
            if (filterMode.equals(DeviceInfo.decode(""))) {taskList = settings.getTasks();
            } else if (filterMode.equals(KeyStrings.decode(""))) {taskList = settings.getIncompleteTasks();}
            // qcount must match taskList because pickRandomQuestion uses it as the random bound.
            qcount = taskList.size();
            if (taskList.size() == 0) {showErrorAndFinish(getString(R.string.kriterlere_uygun_soru));
            } else {pickRandomQuestion();}
        }
        if (studyMode.equals(DeviceInfo.decode(""))) {
            if (!filterMode.equals(KeyStrings.decode("")) && !filterMode.equals(DeviceInfo.decode(""))) {
                if (filterMode.equals(KeyStrings.decode(""))) {
                    // Notes limited to examId become the source for this filter.
                    qfavList = settings.findNotes(examId); qcount = qfavList.size();
                    if (qfavList.size() == 0) {
                        showErrorAndFinish(getString(R.string.favori_sorunuz_yok));
                    } else {pickRandomQuestion();}
                } else {
                    // This path skips a stored list; loadRandomQuestionFor runs its own query for
                    // examId and handles the empty case itself.
                    loadRandomQuestionFor(examId);
                }
            } else {
                // Answer records limited to examId, with the filtered variant chosen by the other
                // key.
                if (filterMode.equals(KeyStrings.decode(""))) {taskList = settings.getTasksFor(examId);
                } else if (filterMode.equals(DeviceInfo.decode(""))) {
                    taskList = settings.getTasksFiltered(examId);}
                qcount = taskList.size();
                if (taskList.size() == 0) {
                    showErrorAndFinish(getString(R.string.kriterlere_uygun_soru));
                } else {pickRandomQuestion();}
            }
        }
    }

    /**
     * Resolves currentQuestionId to a Message; when no Message matches, it deletes the leftover
     * Note and AnswerRecord rows for that id and moves on, otherwise it fills the whole screen for
     * the question.
     */
    public void loadQuestion() {
        // Layouts are reset before theming so the day or night backgrounds reach all five slots in
        // their normal order.
        bindChoiceLayouts();
        applyThemeByMode();

        qinfo = settings.findMessage(currentQuestionId);

        if (qinfo == null) { //SORU BULUNAMADI ARAMASI
            // Looks for a leftover Note that still points at the missing question id.
            RealmQuery<Note> noteQuery = database.where(Note.class);
            noteQuery.equalTo(KeyStrings.decode(""), currentQuestionId);
            final Note note = noteQuery.findFirst();
            // Realm only allows deleting a managed object inside a write transaction, so the
            // removal runs in executeTransaction.
            if (note != null) {database.executeTransaction(new Realm.Transaction(){
                @Override
                public void execute(Realm realm) {note.deleteFromRealm();}
            });
            }
            // The AnswerRecord is removed as well so taskList-based selection cannot draw this id
            // again.
            RealmQuery<AnswerRecord> answerQuery = database.where(AnswerRecord.class);
            answerQuery.equalTo(DeviceInfo.decode(""), currentQuestionId);
            final AnswerRecord answerRecord = answerQuery.findFirst();
            if (answerRecord != null) {database.executeTransaction(new Realm.Transaction(){
                @Override
                public void execute(Realm realm) {answerRecord.deleteFromRealm(); }});
            }
            // Continues with another draw instead of leaving the screen empty.
            loadNextQuestion();
        } else {
            // The question's index, turned into a string for the displayed number.
            String questionId = ""+qinfo.getIndex();
            // Shuffling follows the stored setting and is drawn again each time loadQuestion runs.
            if(settings.isShuffleEnabled()){applyRandomShuffle(true);
            } else {applyRandomShuffle(false);}

            showExamTitle();

            // formatMessage merges the question text with its number into HTML, which
            // Html.fromHtml turns into styled spans.
            String questionText = settings.formatMessage(qinfo.getText(), questionId);
            textQ.setText(Html.fromHtml(questionText), TextView.BufferType.SPANNABLE);

            // Clears the explanation left over from the previous question.
            explanationView.setText("");

            // A question whose text equals the resim_var resource is a picture question: its real
            // text comes from getContent, and the image is fetched remotely.
            if (qinfo.getText().equals(getString(R.string.resim_var))) {
                // Picture questions get a full-width image view whose height wraps the loaded
                // picture.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                qimage.setLayoutParams(params);
                qimage.setVisibility(View.VISIBLE);
                // This placeholder stays visible until the download finishes, and also if the
                // download fails.
                qimage.setImageResource(R.drawable.resimli_soru);
                // Anonymous sign-in and the image URL request are both started without waiting for
                // each other.
                fetchCurrentUser();
                loadQuestionImage(qinfo.getImageName());

                // Replaces the text set above with the number and the content field, with
                // nullToEmpty guarding a missing content value.
                String questionWithImageText = KeyStrings.decode("")+questionId+ DeviceInfo.decode("")+settings.nullToEmpty(qinfo.getContent());
                textQ.setText(Html.fromHtml(questionWithImageText), TextView.BufferType.SPANNABLE);
            } else {
                // Non-picture questions shrink the image view to 1x1 pixel rather than removing
                // it, so it takes up almost no space.
                qimage.setVisibility(View.INVISIBLE);qimage.setImageResource(R.drawable.bos);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.height = 1; params.width=1;
                qimage.setLayoutParams(params);
            }
            // Runs after the Message is shown because its steps read qinfo and the remapped
            // layouts.
            finishQuestionSetup();
        }
    }
    //BUTONLAR
    public void tiklaOnceki(View v) {
        highlightPreviousAnswer(); disableChoices();
        explanationView.setText(qinfo.getExplanation());
    }

    /**
     * Moves on to a freshly selected question.
     */
    public void tiklaSonraki(View v) {
        loadNextQuestion();
    }

    /**
     * Flips the night-mode setting and redraws the question through loadQuestion, which also
     * resets the choice backgrounds and draws a new shuffle order.
     */
    public void tiklaGeceModu (View v) {
        if(settings.isNightMode()) {
            settings.setNightMode(false);
        } else {
            settings.setNightMode(true);
        }
        loadQuestion();
        // The redraw re-enables every choice, so an already answered question is locked again
        // here.
        if (answered) {
            disableChoices();
        }
    }

    /**
     * Shows a ready interstitial, clears answered, then repeats the selection for the current
     * studyMode and filterMode.
     */
    private void loadNextQuestion() {
        if(interstitialAd.isLoaded()) {interstitialAd.show();
        }
        answered = false;
        if (studyMode.equals(DeviceInfo.decode("")) && !filterMode.equals(KeyStrings.decode(""))) {
            // Picks a random account from the lessonList built by the last pickRandomQuestion run,
            // so this branch relies on that list not being empty.
            Random rand = new Random();int r = rand.nextInt(lessonList.size());
            loadRandomQuestionFor(lessonList.get(r).getLessonId());
        } else if (studyMode.equals(DeviceInfo.decode("")) && filterMode.equals(KeyStrings.decode(""))) {
            // Reloading runs the queries again, so an answer recorded a moment ago already affects
            // filtered lists.
            loadQuestionList();
        } else if (studyMode.equals(DeviceInfo.decode(""))) {
            loadQuestionList();
        } else if (studyMode.equals(KeyStrings.decode(""))) {
            // Mirrors the per-exam branch of loadQuestionList for this studyMode.
            if (!filterMode.equals(DeviceInfo.decode("")) && !filterMode.equals(KeyStrings.decode(""))) {
                if (filterMode.equals(DeviceInfo.decode(""))) {
                    qfavList = settings.findNotes(examId); qcount = qfavList.size();
                    if (qfavList.size() == 0) {
                        showErrorAndFinish(getString(R.string.favori_sorunuz_yok));
                    } else {pickRandomQuestion();}
                } else {
                    loadRandomQuestionFor(examId);
                }
            } else {
                if (filterMode.equals(DeviceInfo.decode(""))) {
                    taskList = settings.getTasksFor(examId);
                } else if(filterMode.equals(KeyStrings.decode(""))) {
                    taskList = settings.getTasksFiltered(examId);
                }
                // Updated together with taskList because pickRandomQuestion draws its index below
                // this bound.
                qcount = taskList.size();
                if (taskList.size() == 0) {
                    showErrorAndFinish(getString(R.string.kriterlere_uygun_soru));
                }else{pickRandomQuestion();}
            }
        }
    }

    /**
     * Runs one of three message queries for the given id, chosen by filterMode, finishes the
     * screen if it returns nothing, and otherwise draws a random Message id.
     */
    public void loadRandomQuestionFor(int id) {
        // The raw RealmResults is cast to Message when an element is read below.
        RealmResults list = null;
        if (filterMode.equals(KeyStrings.decode(""))) {
            list = settings.getMessagesGrouped(id);
        } else if (filterMode.equals(DeviceInfo.decode(""))) {
            list = settings.getMessagesFiltered(id);
        } else {list = settings.getMessagesByUser(id);}

        // With no messages for this id, the screen closes with a message.
        if (list.size() == 0) { //SORU YOK
            showErrorAndFinish(getString(R.string.bu_dersten_soru_yok));
        } else { //SORU
            Random rand = new Random();
            // up to 10 tries to find a question that has not been answered yet
            for (int maxTrial = 0; maxTrial < 10 && loadSavedAnswer(currentQuestionId = ((Message) list.get(rand.nextInt(list.size()))).getId()); maxTrial++) {}
            // Shows whichever id the loop stopped on.
            loadQuestion();
        }
    }
    //QUESTION AND ANSWER OPERATIONS
    public void highlightPreviousAnswer() {
        // The letter text is skipped when shuffling is on, because the stored letter names the
        // original slot and not the one on screen.
        if(!settings.isShuffleEnabled()){
            previousAnswerText.setTextColor(Color.parseColor(KeyStrings.decode("")));
            previousAnswerText.setText(DeviceInfo.decode("")+ qinfo.getAnswer());
        }

        // If the stored answer matches none of the compared keys, no slot turns green.
        if (qinfo.getAnswer().equals(KeyStrings.decode(""))){
            choiceLayoutA.setBackgroundResource(R.drawable.listecerceveyesil);
        } else if ( qinfo.getAnswer().equals(DeviceInfo.decode(""))){
            choiceLayoutB.setBackgroundResource(R.drawable.listecerceveyesil);
        } else if ( qinfo.getAnswer().equals(KeyStrings.decode(""))){
            choiceLayoutC.setBackgroundResource(R.drawable.listecerceveyesil);
        } else if ( qinfo.getAnswer().equals(DeviceInfo.decode(""))){
            choiceLayoutD.setBackgroundResource(R.drawable.listecerceveyesil);
        } else if ( qinfo.getAnswer().equals(KeyStrings.decode(""))){
            choiceLayoutE.setBackgroundResource(R.drawable.listecerceveyesil);
        }
    }

    /**
     * Rebuilds lessonList and picks a question according to studyMode and filterMode, either
     * through a random account or by a random index into qfavList or taskList.
     */
    public void pickRandomQuestion() {
        // Rebuilt on each call so accounts whose questions were all filtered out drop away.
        lessonList = new ArrayList<>();
        if (studyMode.equals(DeviceInfo.decode("")) && !filterMode.equals(KeyStrings.decode(""))) {
            RealmResults list = null;
            // Keeps only accounts for which the query chosen by filterMode returns at least one
            // message, so the later draw lands on a non-empty account.
            for (Account s : settings.getAccounts()) {
                if (filterMode.equals(DeviceInfo.decode(""))) {
                    list = settings.getMessagesGrouped(s.getId());
                } else if (filterMode.equals(KeyStrings.decode(""))) {
                    list = settings.getMessagesFiltered(s.getId());
                } else {
                    list = settings.getMessagesByUser(s.getId());
                }
                if (list.size() > 0) {
                    LessonItem k = new LessonItem(s.getId());
                    lessonList.add(k);
                }
            }
            // No account with matching questions closes the screen.
            if (lessonList.size() == 0) {
                //ITEM YOK FINISH OLUR BURASI
                showErrorAndFinish(getString(R.string.favori_derslerinizde_soru_yok));
            } else {
                //DERS BULUNDU LISTEDEN RASTGELE SOR EL
                Random rand = new Random();
                // The account is drawn uniformly before a question is drawn within it, so an
                // account with 2 questions and one with 200 are each picked half the time.
                int r = rand.nextInt(lessonList.size());
                loadRandomQuestionFor(lessonList.get(r).getLessonId());
            }
        } else if (studyMode.equals(DeviceInfo.decode("")) && filterMode.equals(KeyStrings.decode(""))) {
            Random rand = new Random();
            // r falls in 0 to qcount minus 1, so it is a valid index only while qcount equals the
            // size of qfavList.
            int r = rand.nextInt(qcount);
            // Notes refer to the question through getId.
            currentQuestionId = qfavList.get(r).getId();
            loadQuestion();
        } else if (studyMode.equals(DeviceInfo.decode(""))) {
            Random rand = new Random();
            int r = rand.nextInt(qcount);
            // AnswerRecords refer to the question through getQuestionId.
            currentQuestionId = taskList.get(r).getQuestionId();
            loadQuestion();
        } else if (studyMode.equals(KeyStrings.decode("")) && !filterMode.equals(DeviceInfo.decode(""))) {
            Random rand = new Random();
            int r = rand.nextInt(qcount);
            currentQuestionId = taskList.get(r).getQuestionId();
            loadQuestion();
        } else if (studyMode.equals(KeyStrings.decode("")) && filterMode.equals(DeviceInfo.decode(""))) {
            Random rand = new Random();
            int r = rand.nextInt(qcount);
            currentQuestionId = qfavList.get(r).getId();
            loadQuestion();
        }
    }

    /**
     * Re-enables the controls, then refreshes the counts and wires the taps.
     * updatePreviousAnswerText has to run here because recordAnswer depends on the flag and record
     * it sets.
     */
    public void finishQuestionSetup() {
        enableChoices();
        nextButton.setEnabled(true);
        previousButton.setEnabled(true);
        // Score text comes from fresh counts on each question.
        updateScoreText();
        // Listeners are attached after shuffling, so a tap on the slot now held by choiceLayoutB
        // calls onAnswerBClicked and checks answer B wherever it is displayed.
        setChoiceClickListeners();
        updatePreviousAnswerText();
        updateFavoriteStar();
    }

    /**
     * Looks up this question's AnswerRecord and shows how many right and wrong attempts it has, or
     * clears the text when none exists.
     */
    public void updatePreviousAnswerText() {
        alreadyAnswered = settings.findTaskById(qinfo.getId());
        //Eğer taskta varsa, onceki cevabi goster
        if (alreadyAnswered != null) {
            previouslyAnswered = Boolean.TRUE; //answer already
            // Correct attempts are derived as attempts minus wrong attempts: a record with 5
            // attempts and 2 wrong shows 3 right and 2 wrong.
            int right = alreadyAnswered.getAttemptCount()-alreadyAnswered.getWrongCount();int wrong = alreadyAnswered.getWrongCount();
            String taskText = DeviceInfo.decode("") + right + KeyStrings.decode("") +wrong+ DeviceInfo.decode("");
            previousAnswerText.setText(Html.fromHtml(taskText), TextView.BufferType.SPANNABLE);
        } else { //taskta yok cevabi yok
            // Marks the question as new so the next tap creates an AnswerRecord instead of
            // updating one.
            previouslyAnswered = Boolean.FALSE;
            previousAnswerText.setText(KeyStrings.decode(""));
        }
    }

    /**
     * Builds the score line from getTotalQuestions and getSessionCount and renders it as HTML.
     */
    public void updateScoreText() {
        String scoreText = KeyStrings.decode("")+ getTotalQuestions() +DeviceInfo.decode("") + getSessionCount() + KeyStrings.decode("");
        resultView.setText(Html.fromHtml(scoreText), TextView.BufferType.SPANNABLE);
    }

    /**
     * Shows the exam's name, year and category label taken from the Photo row for the question's
     * exam id; an IllegalStateException from the lookup closes the screen with an error toast.
     */
    public void showExamTitle() {
        try{
            Photo mp = settings.findPhoto(qinfo.getExamId());
            String statename = settings.getCategoryLabel(mp.getCategory());
            examNameView.setText(mp.getName() + KeyStrings.decode("") + mp.getYear() + DeviceInfo.decode("") + statename);
        } catch (IllegalStateException ise){
            finish();Toast.makeText(getApplicationContext(),getString(R.string.bir_hata_olustu),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the five options into slots A to E in their stored order and, when asked, rearranges
     * them with one of several fixed permutations before drawing them.
     */
    private void applyRandomShuffle(boolean shuffle) {
        answerA = qinfo.getOptionA();answerB = qinfo.getOptionB();answerC = qinfo.getOptionC();answerD = qinfo.getOptionD();answerE = qinfo.getOptionE();
        //questions with a picture are never shuffled
        if (shuffle && !qinfo.getText().equals(getString(R.string.resim_var))) {
            // nextInt(6) yields 0 to 5. With r = 0, slot A shows option C, B shows A, C shows E, D
            // shows B and E shows D, and choiceLayoutB ends up pointing at lytD.
            Random rand = new Random();int r = rand.nextInt(6);
            if (r == 0) { moveCToA();moveAToB();moveEToC();moveBToD();moveDToE();
            } else if (r == 1) { moveDToA();moveCToB();moveAToC();moveEToD();moveBToE();
            } else if (r == 2) { moveBToA();moveEToB();moveDToC();moveAToD();moveCToE();
            } else if (r == 3) { moveEToA();moveDToB();moveBToC();moveCToD();moveAToE();
            } else if (r == 4) { moveDToA();moveAToB();moveBToC();moveEToD();moveCToE();
            } else if (r == 5) { moveEToA();moveDToB();moveAToC();moveBToD();moveCToE();
            } else if (r == 6) { moveDToA();moveCToB();moveEToC();moveAToD();moveBToE();}
        }
        // Runs for both shuffled and unshuffled questions so the label prefix and the blank
        // fallback are applied either way.
        showAnswerTexts();
    }
    //each helper shows one answer in another slot and points that answer's layout field at the slot
    private void moveBToA() { answerA = qinfo.getOptionB(); choiceLayoutB = (LinearLayout) findViewById(R.id.lytA);}
    private void moveCToA() { answerA = qinfo.getOptionC(); choiceLayoutC = (LinearLayout) findViewById(R.id.lytA);}
    private void moveDToA() { answerA = qinfo.getOptionD(); choiceLayoutD = (LinearLayout) findViewById(R.id.lytA);}
    private void moveEToA() { answerA = qinfo.getOptionE(); choiceLayoutE = (LinearLayout) findViewById(R.id.lytA);}
    private void moveAToB() { answerB = qinfo.getOptionA(); choiceLayoutA = (LinearLayout) findViewById(R.id.lytB);}
    private void moveCToB() { answerB = qinfo.getOptionC(); choiceLayoutC = (LinearLayout) findViewById(R.id.lytB);}
    private void moveDToB() { answerB = qinfo.getOptionD(); choiceLayoutD = (LinearLayout) findViewById(R.id.lytB);}
    private void moveEToB() { answerB = qinfo.getOptionE(); choiceLayoutE = (LinearLayout) findViewById(R.id.lytB);}
    private void moveAToC() { answerC = qinfo.getOptionA(); choiceLayoutA = (LinearLayout) findViewById(R.id.lytC);}
    private void moveBToC() { answerC = qinfo.getOptionB(); choiceLayoutB = (LinearLayout) findViewById(R.id.lytC);}
    private void moveDToC() { answerC = qinfo.getOptionD(); choiceLayoutD = (LinearLayout) findViewById(R.id.lytC);}
    private void moveEToC() { answerC = qinfo.getOptionE(); choiceLayoutE = (LinearLayout) findViewById(R.id.lytC);}
    private void moveAToD() { answerD = qinfo.getOptionA(); choiceLayoutA = (LinearLayout) findViewById(R.id.lytD);}
    private void moveBToD() { answerD = qinfo.getOptionB(); choiceLayoutB = (LinearLayout) findViewById(R.id.lytD);}
    private void moveCToD() { answerD = qinfo.getOptionC(); choiceLayoutC = (LinearLayout) findViewById(R.id.lytD);}
    private void moveEToD() { answerD = qinfo.getOptionE(); choiceLayoutE = (LinearLayout) findViewById(R.id.lytD);}
    private void moveAToE() { answerE = qinfo.getOptionA(); choiceLayoutA = (LinearLayout) findViewById(R.id.lytE);}
    private void moveBToE() { answerE = qinfo.getOptionB(); choiceLayoutB = (LinearLayout) findViewById(R.id.lytE);}
    private void moveCToE() { answerE = qinfo.getOptionC(); choiceLayoutC = (LinearLayout) findViewById(R.id.lytE);}
    private void moveDToE() { answerE = qinfo.getOptionD(); choiceLayoutD = (LinearLayout) findViewById(R.id.lytE);}

    /**
     * Chooses the palette from the stored night-mode setting.
     */
    private void applyThemeByMode() {
        if(settings.isNightMode()) {
            applyNightTheme();
        } else {
            applyDayTheme();
        }
    }

    /**
     * Besides recolouring, resetting the choice backgrounds clears any green or red marks left
     * from the previous question.
     */
    private void applyNightTheme(){
        examNameView.setTextAppearance(this, R.style.sinavadiTxtGece);
        previousAnswerText.setTextAppearance(this, R.style.oncekiTxtGece);
        scrollView.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        bulb.setImageResource(R.drawable.ampul_yak);
        backLayout2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        headerLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        backLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        backQuestionLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        choiceLayoutA.setBackgroundResource(R.drawable.listecercevegece);
        choiceLayoutB.setBackgroundResource(R.drawable.listecercevegece);
        choiceLayoutC.setBackgroundResource(R.drawable.listecercevegece);
        choiceLayoutD.setBackgroundResource(R.drawable.listecercevegece);
        choiceLayoutE.setBackgroundResource(R.drawable.listecercevegece);
        answerViewA.setTextColor(getResources().getColor(R.color.baslikRenk));
        answerViewB.setTextColor(getResources().getColor(R.color.baslikRenk));
        answerViewC.setTextColor(getResources().getColor(R.color.baslikRenk));
        answerViewD.setTextColor(getResources().getColor(R.color.baslikRenk));
        answerViewE.setTextColor(getResources().getColor(R.color.baslikRenk));
        explanationView.setTextColor(getResources().getColor(R.color.baslikRenk));
        answerNE.setBackgroundResource(R.drawable.butonlargece);
        previousButton.setBackgroundResource(R.drawable.butonlargece);
        nextButton.setBackgroundResource(R.drawable.butonlargece);
        answerNE.setTextAppearance(this, R.style.sinavadiTxtGece);
        previousButton.setTextAppearance(this, R.style.sinavadiTxtGece);
        nextButton.setTextAppearance(this, R.style.sinavadiTxtGece);
        textQ.setTextColor(getResources().getColor(R.color.baslikRenk));
    }
    /**
     * Day palette; like the night one, it resets the five choice backgrounds to their unmarked
     * state.
     */
    private void applyDayTheme(){
        examNameView.setTextAppearance(this, R.style.sinavadiTxt);
        previousAnswerText.setTextAppearance(this, R.style.oncekiTxt);
        scrollView.setBackgroundColor(getResources().getColor(R.color.beyaz));
        bulb.setImageResource(R.drawable.ampul_sonuk);
        headerLayout.setBackgroundColor(getResources().getColor(R.color.koyumavi));
        backLayout2.setBackgroundColor(getResources().getColor(R.color.beyaz));
        backLayout.setBackgroundColor(getResources().getColor(R.color.beyaz));
        backQuestionLayout.setBackgroundColor(getResources().getColor(R.color.beyaz));
        choiceLayoutA.setBackgroundResource(R.drawable.liste_ders1);
        choiceLayoutB.setBackgroundResource(R.drawable.liste_ders1);
        choiceLayoutC.setBackgroundResource(R.drawable.liste_ders1);
        choiceLayoutD.setBackgroundResource(R.drawable.liste_ders1);
        choiceLayoutE.setBackgroundResource(R.drawable.liste_ders1);
        answerViewA.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        answerViewB.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        answerViewC.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        answerViewD.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        answerViewE.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        explanationView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        answerNE.setBackgroundResource(R.drawable.butonlarkoyumavi);
        previousButton.setBackgroundResource(R.drawable.butonlarkoyumavi);
        nextButton.setBackgroundResource(R.drawable.butonlarkoyumavi);
        answerNE.setTextAppearance(this, R.style.butonYaziGunduz);
        previousButton.setTextAppearance(this, R.style.butonYaziGunduz);
        nextButton.setTextAppearance(this, R.style.butonYaziGunduz);
        textQ.setTextColor(getResources().getColor(R.color.koyumavi));
    }

    /**
     * Replaces a null or blank-marker option with the plain letter label, then prefixes each one
     * with a bold letter label from resources and renders it as HTML.
     */
    private void showAnswerTexts() {
        //Eğer cevaplarda eksiklik varsa, varsayılan cevap şıkları
        if (answerA == null || answerA.equals(getString(R.string.bosluk))) {answerA = getString(R.string.a_sikki);}
        if (answerB == null || answerB.equals(getString(R.string.bosluk))) {answerB = getString(R.string.b_sikki);}
        if (answerC == null || answerC.equals(getString(R.string.bosluk))) { answerC = getString(R.string.c_sikki);}
        if (answerD == null || answerD.equals(getString(R.string.bosluk))) {answerD = getString(R.string.d_sikki);}
        if (answerE == null || answerE.equals(getString(R.string.bosluk))) {answerE = getString(R.string.e_sikki); }

        answerViewA.setText(answerA);
        // The prefix is stored back into answerA, so applyRandomShuffle must reload the fields
        // from qinfo before each call or the label would appear twice.
        answerA = getString(R.string.kalin_a) + answerA;
        answerViewA.setText(Html.fromHtml(answerA), TextView.BufferType.SPANNABLE);
        answerB = getString(R.string.kalin_b) + answerB;
        answerViewB.setText(Html.fromHtml(answerB), TextView.BufferType.SPANNABLE);
        answerC = getString(R.string.kalin_c) + answerC;
        answerViewC.setText(Html.fromHtml(answerC), TextView.BufferType.SPANNABLE);
        answerD = getString(R.string.kalin_d) + answerD;
        answerViewD.setText(Html.fromHtml(answerD), TextView.BufferType.SPANNABLE);
        answerE = getString(R.string.kalin_e) + answerE;
        answerViewE.setText(Html.fromHtml(answerE), TextView.BufferType.SPANNABLE);
    }

    /**
     * Requests the banner ad and loads one interstitial using adUnitId, which must already be set.
     */
    private void initAds() {
        adView = (AdView) findViewById(R.id.adView);
        AdRequest reklamIstegi = new AdRequest.Builder().build();
        adView.loadAd(reklamIstegi);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adUnitId);AdRequest gecisIstegi = new AdRequest.Builder().build();
        interstitialAd.loadAd(gecisIstegi);
    }

    /**
     * One Realm instance serves the whole activity, for queries and write transactions alike.
     */
    public void initPreferences() {
        database = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        // Closing Realm here invalidates the RealmResults and managed objects held in the fields.
        database.close();
        super.onDestroy();
    }

    /**
     * Opens a dialog whose buttons raise or lower the stored text size by one or reset it to 16,
     * applying each change at once: starting from 16, two taps on plus give 18.
     */
    public void tiklaYaziBoyutu(View v) {
        LayoutInflater li= getLayoutInflater();
        final View inflatedView = li.inflate(R.layout.yazi_boyutu,null);
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setView(inflatedView);
        build.create().show();
        Button plus = (Button)inflatedView.findViewById(R.id.btnArti);
        Button minus = (Button)inflatedView.findViewById(R.id.btnEksi);
        Button reset = (Button)inflatedView.findViewById(R.id.btnReset);
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settings.setTextSize(settings.getTextSize()+1);
                applyTextSize(settings.getTextSize());
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settings.setTextSize(settings.getTextSize()-1);
                applyTextSize(settings.getTextSize());
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settings.setTextSize(16);
                applyTextSize(16);
            }
        });
    }

    /**
     * TextView.setTextSize(float) takes scaled pixels, so the stored value is an sp size applied
     * to the question, all five choices and the explanation.
     */
    public void applyTextSize (int i) {
        textQ.setTextSize(i);
        answerViewA.setTextSize(i);answerViewB.setTextSize(i);answerViewC.setTextSize(i);
        answerViewD.setTextSize(i);answerViewE.setTextSize(i);explanationView.setTextSize(i);
    }

    /**
     * Entry point for the first question.
     */
    public void startQuiz() {loadQuestionList();}

    /**
     * finish() only schedules the activity to close, so the caller's code after this call still
     * runs.
     */
    public void showErrorAndFinish(String err) {
        Toast.makeText(this, err, Toast.LENGTH_LONG).show();finish();
    }

    /**
     * Toggles the question's Note and the star icon; qfav is unboxed here, so updateFavoriteStar
     * must have set it first.
     */
    public void tiklaFavEkle(View v) {
        if (qfav == false) {
            settings.addNote(qinfo.getCourseCode(),qinfo.getId());
            starImage.setImageResource(R.drawable.kyildiz);qfav = true;
        } else {
            settings.deleteNotes(qinfo.getId());
            starImage.setImageResource(R.drawable.kyildiz2);qfav = false;
        }
    }
    /**
     * Opens an info dialog with two actions: view the course summaries, or open a question
     * analysis screen.
     */
    public void tiklaInfo (final View v) {
        LayoutInflater li= getLayoutInflater();
        final View inflatedView = li.inflate(R.layout.soru_info_options,null);
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setView(inflatedView);
        final AlertDialog dialog = build.create();dialog.show();
        LinearLayout lytSoruOzet = (LinearLayout)inflatedView.findViewById(R.id.lytOzetler);
        LinearLayout lytAnaliz = (LinearLayout)inflatedView.findViewById(R.id.lytSoruAnaliz);
        lytSoruOzet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero stored summaries for the course shows an alert; otherwise the summaries
                // screen opens with the course code.
                int summaryCount = settings.countReviews(qinfo.getCourseCode());
                if(summaryCount==0){
                    dialog.cancel();showAlert(getString(R.string.ozet_indirmediniz),getString(R.string.ozet_bulunamadi));
                } else{
                    dialog.cancel();
                    Intent intent = new Intent(getApplicationContext(),ozetleriGor.class);intent.putExtra(HtmlStrings.decode(""),qinfo.getCourseCode());
                    startActivity(intent);
                }}});
        lytAnaliz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picture questions are analysed on their content field, since their text is only
                // the marker.
                String questionText = qinfo.getText();
                if(questionText.equals(getString(R.string.resim_var))){questionText = settings.nullToEmpty(qinfo.getContent());}
                String[] questionWordArray = questionText.split(DefaultStrings.decode(""));
                // Text that splits into fewer than 6 pieces is rejected with an alert; for
                // example, 5 pieces show the "too short" message.
                if(questionWordArray.length<6){
                    dialog.cancel();
                    showAlert(getString(R.string.soru_analiz_hata),getString(R.string.soru_cok_kisa));
                }else{
                Intent intent = new Intent(getApplicationContext(),sorulariGor.class);
                intent.putExtra(ColumnNameResolver.decode(""),qinfo.getId());
                intent.putExtra(DefaultStrings.decode(""),ColumnNameResolver.decode(""));
                startActivity(intent);
                dialog.cancel();} }});
    }
    /**
     * Only hides or shows the chronometer; it keeps counting while hidden.
     */
    public void tiklaKro(View v) {
        if (timer.getVisibility() == View.INVISIBLE) {
            timer.setVisibility(View.VISIBLE);
        } else {timer.setVisibility(View.INVISIBLE);}
    }
    /**
     * Builds a storage path from the storage folder resource, the image name and the png
     * extension, asks Firebase Storage for a download URL and lets Picasso load it into qimage; a
     * failed request leaves the placeholder in place.
     */
    public void loadQuestionImage(String qimg) {
        Task<Uri> downloadTask = storageInstance.getReference().child(getString(R.string.storage)+
                KeyStrings.decode("")+qimg+getString(R.string.png_uzanti)).getDownloadUrl();
        downloadTask.addOnSuccessListener(new OnSuccessListener<Uri>(){
            @Override
            public void onSuccess(Uri uri){
            Picasso.with(getApplicationContext()).load(uri).into(qimage); }
        });
        downloadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {}
        });
    }

    /**
     * Static accessors used by the sign-in callback to reach the activity's auth field and hand it
     * the signed-in user.
     */
    public static FirebaseAuth getAuth(KarisikGetir activity) {
        return activity.auth;
    }
    public static void forwardUser(KarisikGetir activity, FirebaseUser user) {
        activity.onUserReceived(user);
    }
    /**
     * Empty body, so the forwarded user is not used by this screen.
     */
    private void onUserReceived(FirebaseUser user) {
    }
    /**
     * Signs in anonymously; the Activity-scoped listener is removed when the activity stops, and
     * on success the current user is forwarded.
     */
    private void fetchCurrentUser() {
        auth.signInAnonymously().addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    forwardUser(KarisikGetir.this, getAuth(KarisikGetir.this).getCurrentUser());}
            }
        });
    }
    /**
     * Locks all five choices so one question takes one answer; enableChoices undoes it for the
     * next question.
     */
    public void disableChoices() {
        choiceLayoutA.setEnabled(false);choiceLayoutB.setEnabled(false);choiceLayoutC.setEnabled(false);
        choiceLayoutD.setEnabled(false);choiceLayoutE.setEnabled(false);
    }
    public void enableChoices() {
        choiceLayoutA.setEnabled(true);  choiceLayoutB.setEnabled(true); choiceLayoutC.setEnabled(true);
        choiceLayoutD.setEnabled(true); choiceLayoutE.setEnabled(true);
    }
    /**
     * Each listener is attached to whichever layout the field currently points at, so after a
     * shuffle taps follow the displayed option.
     */
    private void setChoiceClickListeners() {
        choiceLayoutA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onAnswerAClicked();
            }
        });

        choiceLayoutB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onAnswerBClicked();
            }
        });

        choiceLayoutC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onAnswerCClicked();
            }
        });

        choiceLayoutD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onAnswerDClicked();
            }
        });

        choiceLayoutE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onAnswerEClicked();
            }
        });
    }
    /**
     * A match records a correct attempt; a mismatch first turns the tapped slot red.
     */
    public void onAnswerAClicked() {
        if (DeviceInfo.decode("").equals(qinfo.getAnswer())) {
            recordAnswer(true);
        } else {
            // recordAnswer then paints the correct slot green, so a wrong tap leaves one red and
            // one green slot visible.
            choiceLayoutA.setBackgroundResource(R.drawable.listecercevekirmizi);recordAnswer(false);
        }
    }
    public void onAnswerBClicked() {
        if (KeyStrings.decode("").equals(qinfo.getAnswer())) {
            recordAnswer(true);
        } else {
            choiceLayoutB.setBackgroundResource(R.drawable.listecercevekirmizi);recordAnswer(false);
        }
    }
    public void onAnswerCClicked() {
        if (DeviceInfo.decode("").equals(qinfo.getAnswer())) {
            recordAnswer(true);
        } else {
            choiceLayoutC.setBackgroundResource(R.drawable.listecercevekirmizi); recordAnswer(false);
        }
    }

    public void onAnswerDClicked() {
        if (KeyStrings.decode("").equals(qinfo.getAnswer())) {
            recordAnswer(true);
        } else {
            choiceLayoutD.setBackgroundResource(R.drawable.listecercevekirmizi); recordAnswer(false);
        }
    }
    public void onAnswerEClicked() {
        if (DeviceInfo.decode("").equals(qinfo.getAnswer())) {
            recordAnswer(true);
        } else {
            choiceLayoutE.setBackgroundResource(R.drawable.listecercevekirmizi); recordAnswer(false);
        }
    }
    /**
     * Marks the question answered, reveals the correct slot, stores the attempt in Realm,
     * refreshes the score and explanation, and locks the choices.
     */
    public void recordAnswer(final Boolean ans) {
        answered = true;highlightPreviousAnswer();
        // Chooses between creating a new record and updating alreadyAnswered, using the flag set
        // by updatePreviousAnswerText.
        if(!previouslyAnswered){//CEVAP YOK
            database.executeTransaction(new Realm.Transaction(){
                @Override
                public void execute(Realm realm){
                    // realm.createObject has to run inside the transaction; wrongCount is set only
                    // on a wrong answer and otherwise keeps the field's default.
                    AnswerRecord record = realm.createObject(AnswerRecord.class);
                    record.setQuestionId(qinfo.getId());record.setCourseCode(qinfo.getCourseCode());record.setUnitNo(qinfo.getCategory());//kitap kategori
                    record.setQuestionIndex(qinfo.getIndex()); record.setExamId(qinfo.getExamId());record.setCorrect(ans);
                    if(!ans){
                        record.setWrongCount(1);
                    }
                    record.setAttemptCount(1);//toplam
                }
            });
        } else{ //CEVAP VAR
            database.executeTransaction(new Realm.Transaction(){
                @Override
                public void execute(Realm realm){
                    // Updates the existing record: with 3 attempts and 1 wrong, a wrong tap leaves
                    // 4 attempts and 2 wrong, and a correct tap leaves 4 attempts and 1 wrong.
                    alreadyAnswered.setAttemptCount(alreadyAnswered.getAttemptCount()+(1));alreadyAnswered.setCorrect(ans);
                    if(!ans){
                        alreadyAnswered.setWrongCount(alreadyAnswered.getWrongCount()+(1));
                    }
                }
            });
        }
        // The previous-answer line is not rebuilt here, so it shows the new counts only the next
        // time the question is loaded.
        updateScoreText();
        explanationView.setText(qinfo.getExplanation());
        disableChoices();
    }

    /**
     * Besides returning whether an AnswerRecord exists for the id, this stores that record, or
     * null, in alreadyAnswered.
     */
    public boolean loadSavedAnswer(int id) {
        return (alreadyAnswered = settings.findTaskById(id)) != null;
    }

    /**
     * The star and qfav follow whether any Note exists for the question id.
     */
    public void updateFavoriteStar() {
        int isfav = settings.getNotesForUser(qinfo.getId()).size();
        if (isfav > 0) {
            starImage.setImageResource(R.drawable.kyildiz);
            qfav = true;
        } else {
            starImage.setImageResource(R.drawable.kyildiz2);
            qfav = false;
        }
    }
    /**
     * Opens the error report screen with the question id passed as a string.
     */
    public void tiklaHataRapor(View v) {
        Intent i = new Intent(this, HataRaporEt.class);i.putExtra(DeviceInfo.decode(""), ""+qinfo.getId());
        startActivity(i);
    }
    /**
     * Options dialog offering three actions: reset this question's answers, reset every statistic
     * after confirmation, or close the quiz.
     */
    public void tiklaOzellikler(View v) {
        LayoutInflater li= getLayoutInflater();
        final View inflatedView = li.inflate(R.layout.sinav_options,null);
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setView(inflatedView);
        final AlertDialog dialog = build.create();dialog.show();
        LinearLayout lytSfrlaTumBil = (LinearLayout)inflatedView.findViewById(R.id.lytSifirla);
        LinearLayout lytSinavBitir = (LinearLayout)inflatedView.findViewById(R.id.lytBitir);
        LinearLayout lytSfrlaCev = (LinearLayout)inflatedView.findViewById(R.id.lytSifirlaCevap);
        lytSfrlaCev.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View v1){//cevabı sifirla
                // After deleting, updatePreviousAnswerText sets previouslyAnswered to false, so
                // the next tap creates a fresh record instead of writing to the deleted object.
                settings.deleteTasksFor(qinfo.getId());updatePreviousAnswerText();dialog.cancel();
            }
        });
        TextView txtSifirla = (TextView)inflatedView.findViewById(R.id.txtSinavSifirla);
        TextView txtSinavBitir = (TextView)inflatedView.findViewById(R.id.txtSinavBitir);
        txtSifirla.setText(getString(R.string.tum_cevaplari_sifirla));txtSinavBitir.setText(getString(R.string.sinav_bitir));
        //sifirlama
        lytSfrlaTumBil.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {//TUM SONUCLARI SIFIRLA
                // Confirmation comes from a second dialog; the options dialog is closed right
                // away.
                confirmReset();
                dialog.cancel();
            }

        });
        lytSinavBitir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {//SINAVU BITIR
                finishExam();
                dialog.cancel();
            }

        });

    }
    /**
     * Deletes all answer records, clears the previous-answer line, restarts the chronometer from
     * zero by setting its base to now, and refreshes the score.
     */
    public void resetStatistics() {
        settings.deleteTaskList();
        updatePreviousAnswerText();
        timer.setBase(SystemClock.elapsedRealtime());
        updateScoreText();
    }
    public void finishExam() {
        finish();
    }

    /**
     * Takes the message first and the title second; both buttons only dismiss the dialog.
     */
    public void showAlert(String message, String title) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                {public void onClick(DialogInterface dialog, int whichButton){
                }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                {public void onClick(DialogInterface dialog, int which){
                }}).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Only the yes button runs resetStatistics and confirms it with a toast; no leaves the data
     * untouched.
     */
    public void confirmReset() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.sifirla)).setMessage(getString(R.string.dikkat_tamam_sinav))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                {public void onClick(DialogInterface dialog, int whichButton){
                    resetStatistics();
                    Toast.makeText(getApplicationContext(),getString(R.string.istatistik_sifirlandi),Toast.LENGTH_LONG).show();
                }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                {public void onClick(DialogInterface dialog, int which){
                }}).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Counts incomplete records either for examId or across all exams, depending on studyMode.
     */
    public int getSessionCount() {
        int ret = 0;
        if (studyMode.equals(KeyStrings.decode(""))) {ret = settings.countIncomplete(examId);
        } else {ret = settings.countIncompleteAll();}
        return ret;
    }

    /**
     * Counts correct records either for examId or globally, depending on studyMode.
     */
    public int getTotalQuestions() {
        int ret = 0;
        if (studyMode.equals(DeviceInfo.decode(""))) {ret = settings.countTrue(examId);
        } else {ret = settings.countTrueGlobal();}
        return ret;
    }

    /**
     * Opens the drawing screen with the displayed question text, the content field and the image
     * name as extras.
     */
    public void tiklaCiz(View view) {
        Intent cizimActivity = new Intent(this, cizim.class);
        cizimActivity.putExtra(KeyStrings.decode(""),textQ.getText().toString());
        cizimActivity.putExtra(DeviceInfo.decode(""),qinfo.getContent());
        cizimActivity.putExtra(KeyStrings.decode(""),qinfo.getImageName() );
        startActivity(cizimActivity);
    }
}

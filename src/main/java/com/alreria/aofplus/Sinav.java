/*
 * Runs a single multiple-choice exam screen. It resolves an exam and a starting question from the
 * launching intent, loads each question from a FavoriteStore, and shows five options, optionally
 * reordered by a randomly chosen fixed permutation. Each tapped answer is stored as a Realm
 * AnswerRecord; on the last question, or on request, an ExamRecord is written and a score dialog
 * appears. Control runs onCreate → bindViews → servisleriBaslat → sinavYukle, and then each
 * question passes through soruYukle, randomlayout and refreshUi. These steps share soruIndex,
 * soruSayisi, message, cevaplandi, answerRecord and the five cevapXLayout fields, which are
 * rebound for every question so that clicks and highlights follow the shuffled rows.
 */
package com.alreria.aofplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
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

import java.util.Random;

import unnamed.AnswerRecord;
import android.support.v7.app.AppCompatActivity;
import unnamed.ExamRecord;
import unnamed.ExtraKeyDecoder;
import unnamed.FavoriteStore;
import unnamed.KeyDecoder;
import io.realm.Realm;
import unnamed.Message;
import unnamed.Photo;
import io.realm.RealmResults;
import unnamed.TextDecoder;
import unnamed.ValueDecoder;

/**
 * One instance drives one exam session. The view fields are filled once in bindViews. The question
 * fields are replaced on every soruYukle call, so any handler that reads message or answerRecord
 * sees the question currently on screen.
 */
public class Sinav extends AppCompatActivity{

    /**
     * Question text, the five option rows, the explanation, the previous-result line, the running
     * correct/incorrect totals and the exam title.
     */
    public TextView soruView,cevapAView,cevapBView,cevapCView,cevapDView,cevapEView,aciklamaView,oncekiCevapView,dogruYanlisView, sinavadiView;
    /**
     * The question currently shown, looked up by exam id and soruIndex. Almost every handler
     * dereferences it, so it must be loaded before any button is usable.
     */
    public Message message;
    public ImageView rsmSoru, imgFav, imgAmpul;
    /**
     * id is the exam id kept as a string and parsed with Integer.parseInt wherever the store needs
     * it. cevapA..cevapE first hold the option text placed in rows A..E, then that text with a
     * bold letter label added in front.
     */
    public String id, cevapA, cevapB, cevapC,cevapD, cevapE;
    /**
     * After randomlayout, cevapXLayout points at the row that displays option X, which is not
     * always the row labelled X. bindAnswerLayouts resets them before each question.
     */
    public LinearLayout cevapALayout,cevapBLayout,cevapCLayout,cevapDLayout,cevapELayout, layUst, lytBack2, lytBack, lytSoru, lytCevaplar;
    public Button btnOnceki, btnSonraki, btnCevapNe;
    public FirebaseStorage storage;
    /**
     * soruSayisi is the exam's question count, taken from the Photo record. soruIndex is the
     * 1-based position of the current question within the exam.
     */
    public int soruSayisi,soruIndex;
    public Uri dropboxURL;
    public Chronometer chronometer;
    public FirebaseAuth auth;
    public Realm realm;
    public AnswerRecord answerRecord;
    public ScrollView scrollView;
    /**
     * cevaplandi is true when an AnswerRecord already exists for the current question; cevapAlindi
     * then updates that record instead of creating a new one. favori mirrors whether the question
     * has a saved note.
     */
    public Boolean cevaplandi, favori=false;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public String interstitialId;
    /**
     * Read from the store once in servisleriBaslat. randomlayout checks this copy rather than
     * asking the store again.
     */
    public boolean shuffleOn=false;
    /**
     * Local content store that every handler here uses for questions, answer statistics, notes,
     * settings and exam info.
     */
    public FavoriteStore icerikCrud;
    /**
     * Exam name shown as the title of the results dialog. dersBilgisiYukle sets it.
     */
    public String testAdi;


    /**
     * Loads and renders the question at soruIndex. Order matters: the rows are rebound and themed
     * first, randomlayout then fills options and may reassign rows, and refreshUi last attaches
     * click handlers to the rows as reassigned.
     */
    public void soruYukle(){
        bindAnswerLayouts();
        setTheme();
        // Position label built as soruIndex, a separator, then soruSayisi. For example, the third
        // of twenty questions gives 3, the separator, then 20.
        String soruID = soruIndex+TextDecoder.decode("")+soruSayisi;
        try {
            message = icerikCrud.findMessageByPair(Integer.parseInt(id), soruIndex);
            // soru bulunamazsa burada hata verir
            message.getAnswer();

            //Şıkları random dağıt
            randomlayout();
            //soru image var mı yok mu
            String soru = icerikCrud.formatMessage(message.getText(), soruID);
            // Html.fromHtml parses the formatted question, so markup in the stored text is
            // rendered rather than shown literally.
            soruView.setText(Html.fromHtml(soru), TextView.BufferType.SPANNABLE);
            aciklamaView.setText("");

            // Image questions store the resim_var marker as their text. Their real wording is in
            // getContent and their picture is downloaded separately.
            if (message.getText().equals(getString(R.string.resim_var))) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                rsmSoru.setLayoutParams(lp);
                rsmSoru.setVisibility(View.VISIBLE);
                // The placeholder stays visible until the async download replaces it. If the
                // download fails it stays for good.
                rsmSoru.setImageResource(R.drawable.resimli_soru);
                // Both calls are asynchronous and are started one after the other. The image
                // request does not wait for sign-in to complete.
                bindAuthListener();
                resimSoruYukle(message.getImageName());
                //icerik set
                soru = KeyDecoder.decode("") + soruID+TextDecoder.decode("")+ icerikCrud.nullToEmpty(message.getContent());
                soruView.setText(Html.fromHtml(soru), TextView.BufferType.SPANNABLE);
            } else {
                // INVISIBLE still reserves layout space, so the view is also shrunk to 1×1 pixels
                // below. This stops it from leaving a gap above the options.
                rsmSoru.setVisibility(View.INVISIBLE);

                rsmSoru.setImageResource(R.drawable.bos);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                lp.height = 1;
                lp.width = 1;
                rsmSoru.setLayoutParams(lp);
            }

            // Runs only after the question and options are rendered, because it attaches listeners
            // to the rows randomlayout may have reassigned.
            refreshUi();
        }
        catch(NullPointerException e){
            // A missing question surfaces here as a NullPointerException from message.getAnswer().
            // The dialog title names the exam id and index, and confirming it finishes the
            // activity.
            soruYuklenemedi(id+KeyDecoder.decode("")+soruIndex);
        }
        catch(IllegalStateException e){
            // Same handling as above for an IllegalStateException raised while reading the
            // question, with a differently decoded separator in the title.
            soruYuklenemedi(id+TextDecoder.decode("")+soruIndex);
        }
    }

    /**
     * Starts an anonymous Firebase sign-in. On success it forwards the now-current user to
     * onUserReady through the static helpers below.
     */
    private void bindAuthListener(){
        Task<AuthResult> authtask = auth.signInAnonymously();
        // Passing the activity scopes the listener to this screen's lifecycle, so the callback is
        // dropped once the activity stops.
        authtask.addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    FirebaseUser user= getAuth(Sinav.this).getCurrentUser();
                    refreshUser(Sinav.this,user);
                }
            }
        });
    }

    /**
     * Static forwarder that lets the anonymous callback reach the private onUserReady on a given
     * instance.
     */
    public static void refreshUser(Sinav sinav, FirebaseUser user) {
        sinav.onUserReady(user);
    }

    /**
     * Receives the signed-in user, called both from onStart and after a successful anonymous
     * sign-in.
     */
    private void onUserReady(FirebaseUser user) {
    }

    /**
     * Static accessor returning the instance's FirebaseAuth, which the sign-in callback uses to
     * read the current user.
     */
    public static FirebaseAuth getAuth(Sinav sinav) {
        return sinav.auth;
    }

    /**
     * Must run after bindViews, because setFontSize writes to the text views. It creates the store
     * that sinavYukle and every later step depend on.
     */
    public void servisleriBaslat(){
        storage = FirebaseStorage.getInstance();
        auth=FirebaseAuth.getInstance();
        icerikCrud=new FavoriteStore();
        setFontSize(icerikCrud.getTextSize());

        // The shuffle setting is copied into shuffleOn once per screen. Changing the setting
        // elsewhere takes effect only on the next launch of this screen.
        if(icerikCrud.isShuffleEnabled()){
            shuffleOn=true;
            Toast.makeText(this, getString(R.string.siklari_karistir_acik),Toast.LENGTH_LONG).show();
        }
        sinavYukle();
    }

    /**
     * Attaches a click handler to whatever view each cevapXLayout field points at right now. After
     * a shuffle, tapping row A can therefore run cevapCYapilanSecim when row A is showing option
     * C. A new call replaces each row's previous listener, so listeners do not pile up across
     * questions.
     */
    private void cevapDinleyicileriniKur() {
        cevapALayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cevapAYapilanSecim();
            }
        });
        cevapBLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cevapBYapilanSecim();
            }
        });
        cevapCLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cevapCYapilanSecim();
            }
        });
        cevapDLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cevapDYapilanSecim();
            }
        });
        cevapELayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cevapEYapilanSecim();
            }
        });
    }

    /**
     * Each bindAnswerXFromY helper puts option Y's text into slot X and points option Y's layout
     * field at row X. Later clicks, red marks and green highlights for option Y then land on the
     * row where its text is actually shown.
     */
    private void bindAnswerAFromB() {
        cevapA= message.getOptionB();
        cevapBLayout=(LinearLayout)findViewById(R.id.lytA);
    }

    private void bindAnswerAFromC() {
        cevapA= message.getOptionC();
        cevapCLayout=(LinearLayout)findViewById(R.id.lytA);
    }

    private void bindAnswerAFromD() {
        cevapA= message.getOptionD();
        cevapDLayout=(LinearLayout)findViewById(R.id.lytA);
    }

    private void bindAnswerAFromE() {
        cevapA= message.getOptionE();
        cevapELayout=(LinearLayout)findViewById(R.id.lytA);
    }

    /**
     * Example: with bindAnswerAFromC and this call, row A shows option C and row B shows option A.
     * Tapping row B then checks option A's letter.
     */
    private void bindAnswerBFromA() {
        cevapB= message.getOptionA();
        cevapALayout=(LinearLayout)findViewById(R.id.lytB);
    }

    private void bindAnswerBFromC() {
        cevapB= message.getOptionC();
        cevapCLayout=(LinearLayout)findViewById(R.id.lytB);
    }

    private void bindAnswerBFromD() {
        cevapB= message.getOptionD();
        cevapDLayout=(LinearLayout)findViewById(R.id.lytB);
    }

    private void bindAnswerBFromE() {
        cevapB= message.getOptionE();
        cevapELayout=(LinearLayout)findViewById(R.id.lytB);
    }

    private void bindAnswerCFromA() {
        cevapC= message.getOptionA();
        cevapALayout=(LinearLayout)findViewById(R.id.lytC);
    }

    private void bindAnswerCFromB() {
        cevapC= message.getOptionB();
        cevapBLayout=(LinearLayout)findViewById(R.id.lytC);
    }

    private void bindAnswerCFromD() {
        cevapC= message.getOptionD();
        cevapDLayout=(LinearLayout)findViewById(R.id.lytC);
    }

    private void bindAnswerCFromE() {
        cevapC= message.getOptionE();
        cevapELayout=(LinearLayout)findViewById(R.id.lytC);
    }

    private void bindAnswerDFromA() {
        cevapD= message.getOptionA();
        cevapALayout=(LinearLayout)findViewById(R.id.lytD);
    }

    private void bindAnswerDFromB() {
        cevapD= message.getOptionB();
        cevapBLayout=(LinearLayout)findViewById(R.id.lytD);
    }

    private void bindAnswerDFromC() {
        cevapD= message.getOptionC();
        cevapCLayout=(LinearLayout)findViewById(R.id.lytD);
    }

    private void bindAnswerDFromE() {
        cevapD= message.getOptionE();
        cevapELayout=(LinearLayout)findViewById(R.id.lytD);
    }

    private void bindAnswerEFromA() {
        cevapE= message.getOptionA();
        cevapALayout=(LinearLayout)findViewById(R.id.lytE);
    }

    private void bindAnswerEFromB() {
        cevapE= message.getOptionB();
        cevapBLayout=(LinearLayout)findViewById(R.id.lytE);
    }

    private void bindAnswerEFromC() {
        cevapE= message.getOptionC();
        cevapCLayout=(LinearLayout)findViewById(R.id.lytE);
    }

    private void bindAnswerEFromD() {
        cevapE= message.getOptionD();
        cevapDLayout=(LinearLayout)findViewById(R.id.lytE);
    }

    /**
     * Fills the five option rows for the current message. It normalises options, optionally
     * permutes them across rows, substitutes default texts and prefixes the bold row letters.
     */
    private void randomlayout(){
        // Null or empty options become "" so the label prefixing below never appends the literal
        // text "null".
        if(message.getOptionA()!=null && !message.getOptionA().isEmpty()) {
            cevapA = message.getOptionA() + "";
        } else{
            cevapA = "";
        }
        if(message.getOptionB()!=null && !message.getOptionB().isEmpty()) {
            cevapB = message.getOptionB() + "";
        } else{
            cevapB = "";
        }
        if(message.getOptionC()!=null && !message.getOptionC().isEmpty()){
            cevapC = message.getOptionC() + "";
        } else{
            cevapC = "";
        }
        if(message.getOptionD()!=null && !message.getOptionD().isEmpty()){
            cevapD = message.getOptionD() + "";
        } else{
            cevapD = "";
        }
        if(message.getOptionE()!=null && !message.getOptionE().isEmpty()){
            cevapE = message.getOptionE() + "";
        } else{
            cevapE = "";
        }


        // Only text questions are shuffled. Image questions, whose text is the resim_var marker,
        // keep options in their stored order.
        if(shuffleOn == true && !message.getText().equals(getString(R.string.resim_var))){
            Random randomC =new Random();
            // nextInt(6) returns 0 to 5. Each value selects one fixed permutation, and every
            // permutation sends each option to a different row.
            int randCevap = randomC.nextInt(6);
            // Trace for 0: rows A..E show options C, A, E, B, D. For instance, cevapCLayout now
            // points at row A, so tapping row A tests option C.
            if(randCevap  == 0){
                bindAnswerAFromC();
                bindAnswerBFromA();
                bindAnswerCFromE();
                bindAnswerDFromB();
                bindAnswerEFromD();
            }else if(randCevap  == 1){
                bindAnswerAFromD();
                bindAnswerBFromC();
                bindAnswerCFromA();
                bindAnswerDFromE();
                bindAnswerEFromB();
            }else if(randCevap  == 2){
                bindAnswerAFromB();
                bindAnswerBFromE();
                bindAnswerCFromD();
                bindAnswerDFromA();
                bindAnswerEFromC();
            }else if(randCevap  == 3){
                bindAnswerAFromE();
                bindAnswerBFromD();
                bindAnswerCFromB();
                bindAnswerDFromC();
                bindAnswerEFromA();
            } else if(randCevap  == 4){
                bindAnswerAFromD();
                bindAnswerBFromA();
                bindAnswerCFromB();
                bindAnswerDFromE();
                bindAnswerEFromC();
            }else if(randCevap  == 5){
                bindAnswerAFromE();
                bindAnswerBFromD();
                bindAnswerCFromA();
                bindAnswerDFromB();
                bindAnswerEFromC();
            }else if(randCevap  == 6){
                bindAnswerAFromD();
                bindAnswerBFromC();
                bindAnswerCFromE();
                bindAnswerDFromA();
                bindAnswerEFromB();
            }

        }


        // Null can arrive here because the shuffle helpers copy the raw option getters without the
        // normalisation above. Null, or a value equal to the bosluk resource, is replaced with the
        // per-letter default text.
        if(cevapA==null||cevapA.equals(getString(R.string.bosluk))){
            cevapA=getString(R.string.a_sikki);
         }
        if(cevapB==null||cevapB.equals(getString(R.string.bosluk))){
            cevapB=getString(R.string.b_sikki);
        }
        if(cevapC==null||cevapC.equals(getString(R.string.bosluk))){
            cevapC=getString(R.string.c_sikki);
        }
        if(cevapD==null||cevapD.equals(getString(R.string.bosluk))){
            cevapD=getString(R.string.d_sikki);
        }
        if(cevapE==null||cevapE.equals(getString(R.string.bosluk))){
            cevapE=getString(R.string.e_sikki);
        }

        cevapAView.setText(cevapA);
        // The bold label comes from kalin_a and always names the row position, not the original
        // option letter. Html.fromHtml then renders that label markup.
        cevapA= new StringBuilder().insert(0, getString(R.string.kalin_a)).append(cevapA).toString();
        cevapAView.setText(Html.fromHtml(cevapA),TextView.BufferType.SPANNABLE);

            cevapB = new StringBuilder().insert(0, getString(R.string.kalin_b)).append(cevapB).toString();
            cevapBView.setText(Html.fromHtml(cevapB),TextView.BufferType.SPANNABLE);

            cevapC = new StringBuilder().insert(0, getString(R.string.kalin_c)).append(cevapC).toString();
            cevapCView.setText(Html.fromHtml(cevapC),TextView.BufferType.SPANNABLE);

            cevapD = new StringBuilder().insert(0, getString(R.string.kalin_d)).append(cevapD).toString();
            cevapDView.setText(Html.fromHtml(cevapD),TextView.BufferType.SPANNABLE);

            cevapE = new StringBuilder().insert(0, getString(R.string.kalin_e)).append(cevapE).toString();
            cevapEView.setText(Html.fromHtml(cevapE),TextView.BufferType.SPANNABLE);

    }


    /**
     * Chooses the exam and starting question from the launching intent, opens Realm, loads exam
     * info and shows the first question.
     */
    public void sinavYukle(){
        setTheme();

        Intent intent = getIntent();
            // Without the question-id extra, the exam id comes straight from another extra. With
            // it, the question is looked up and both its exam id and its index are taken from it.
            if(intent.getStringExtra(TextDecoder.decode("")) == null) {
                id = intent.getStringExtra(KeyDecoder.decode(""));
            } else{
                int questionId = Integer.parseInt((intent.getStringExtra(TextDecoder.decode(""))));
                Message startQuestion= icerikCrud.findMessage(questionId);
                id=""+ startQuestion.getExamId();
                soruIndex=startQuestion.getIndex();
            }
        // Realm must be open before soruYukle, and dersBilgisiYukle must set soruSayisi before the
        // resume logic below compares against it.
        initRealm();
        dersBilgisiYukle();

        // In this mode, previous/next and the timer are hidden and the current soruIndex is shown
        // directly, without resuming.
        if(intent.getStringExtra(KeyDecoder.decode("")) != null){
            btnOnceki.setVisibility(View.INVISIBLE);
            btnSonraki.setVisibility(View.INVISIBLE);
            chronometer.setVisibility(View.INVISIBLE);
            soruYukle();
        } else{
            // Resumes after the first answer record for this exam, in the order getTasksSorted
            // returns them.
            RealmResults<AnswerRecord> answerRecords = icerikCrud.getTasksSorted(Integer.parseInt(id));

            // With no stored answers, the exam starts at question 1.
            if(answerRecords.size()==0){
                soruIndex=1;
            } else{
                for(AnswerRecord answerRecord: answerRecords){
                    soruIndex=answerRecord.getQuestionIndex();
                    break;
                }
                // Wraps after the last question. With 20 questions, a record at index 7 resumes at
                // 8, and one at index 20 resumes at 1.
                if(soruIndex==soruSayisi){
                    soruIndex=1;
                }
                else{
                    soruIndex++;
                }
            }
            soruYukle();
        }
    }


    /**
     * Shows the stored result for the current question and caches its AnswerRecord. cevapAlindi
     * relies on both cevaplandi and answerRecord being set here before an option is tapped.
     */
    public void cevapYukle(){
        answerRecord=icerikCrud.findTaskById(message.getId());
        if(answerRecord !=null) {
            cevaplandi = true;
            // Correct answers are derived as attempts minus wrong answers. For example, 5 attempts
            // with 2 wrong gives 3 correct and 2 wrong.
            int dogru = (answerRecord.getAttemptCount() - answerRecord.getWrongCount());
            int yanlis = answerRecord.getWrongCount();

            String cevap = new StringBuilder().insert(0, TextDecoder.decode("")).append(dogru).append(KeyDecoder.decode("")).append(yanlis).append(TextDecoder.decode("")).toString();
            // Night mode swaps in a different HTML template with the same two counts.
            if(icerikCrud.isNightMode()){
                cevap = new StringBuilder().insert(0, KeyDecoder.decode("")).append(dogru).append(TextDecoder.decode("")).append(yanlis).append(KeyDecoder.decode("")).toString();
            }
            oncekiCevapView.setText(Html.fromHtml(cevap), TextView.BufferType.SPANNABLE);
        }else{
            // No record yet, so the next tap creates one instead of updating.
            cevaplandi=false;
            oncekiCevapView.setText(getString(R.string.cevaplanmadi));
        }
    }


    /**
     * TextView.setTextSize(float) takes scaled pixels. Only the question, the five options and the
     * explanation are resized; the title and status lines are not.
     */
    public void setFontSize(int size){
        soruView.setTextSize(size);
        cevapAView.setTextSize(size);
        cevapBView.setTextSize(size);
        cevapCView.setTextSize(size);
        cevapDView.setTextSize(size);
        cevapEView.setTextSize(size);
        aciklamaView.setTextSize(size);
    }

    /**
     * Requests a download URL for the question's picture; the storage path is the storage
     * resource, a separator, the image name and the png extension.
     */
    public void resimSoruYukle(String sDropboxURL){
        Task<Uri>downloadTask=storage.getReference().child(getString(R.string.storage) + KeyDecoder.decode("") + sDropboxURL +  getString(R.string.png_uzanti)).getDownloadUrl();
        downloadTask.addOnSuccessListener(new OnSuccessListener<Uri> (){
            @Override
            public void onSuccess(Uri downloadUrl) {
                // Picasso loads the picture asynchronously into rsmSoru. The URL is also kept in
                // dropboxURL.
                Picasso.with(getApplicationContext()).load(downloadUrl).into(rsmSoru);
                dropboxURL=downloadUrl;
            }
       }
        );

              // A failed lookup has no visible effect, so the resimli_soru placeholder set in
              // soruYukle remains.
              downloadTask.addOnFailureListener(new OnFailureListener() {
                  @Override
                  public void onFailure(Exception exception) {
                  }
              });
    }


    /**
     * Goes back one question. refreshUi disables this button at index 1, which keeps soruIndex
     * from dropping below 1 through the UI.
     */
    public void tiklaOnceki(View view) {
        soruIndex=soruIndex-1;
        soruYukle();
    }

    /**
     * Checks whether option A is the stored answer. The decoded constant is the receiver, so a
     * null answer compares as false here instead of throwing.
     */
    public void cevapAYapilanSecim() {
        if((KeyDecoder.decode("")).equals(message.getAnswer())){
            cevapAlindi(true);
        }else{
            // A wrong pick is marked red before cevapAlindi paints the correct row green, so both
            // marks stay visible together.
            cevapALayout.setBackgroundResource(R.drawable.listecercevekirmizi);
            cevapAlindi(false);
        }
    }

    /**
     * Same check for option B. After a shuffle, cevapBLayout is the row actually showing option B.
     */
    public void cevapBYapilanSecim() {
        if((TextDecoder.decode("")).equals(message.getAnswer())){
            cevapAlindi(true);
        }else{
            cevapBLayout.setBackgroundResource(R.drawable.listecercevekirmizi);
            cevapAlindi(false);
        }
    }

    /**
     * Same check for option C, marking the row that shows option C.
     */
    public void cevapCYapilanSecim() {
        if((KeyDecoder.decode("")).equals(message.getAnswer())){
            cevapAlindi(true);
        }else{
            cevapCLayout.setBackgroundResource(R.drawable.listecercevekirmizi);
            cevapAlindi(false);
        }
    }

    /**
     * Same check for option D, marking the row that shows option D.
     */
    public void cevapDYapilanSecim() {
        if((TextDecoder.decode("")).equals(message.getAnswer())){
            cevapAlindi(true);
        }else{
            cevapDLayout.setBackgroundResource(R.drawable.listecercevekirmizi);
            cevapAlindi(false);
        }
    }

    /**
     * Same check for option E, marking the row that shows option E.
     */
    public void cevapEYapilanSecim() {
        if((KeyDecoder.decode("")).equals(message.getAnswer())){
            cevapAlindi(true);
        }else{
            cevapELayout.setBackgroundResource(R.drawable.listecercevekirmizi);
            cevapAlindi(false);
        }
    }

    /**
     * Records one attempt for the current question and then locks the rows. The correct row is
     * highlighted first so it shows before any dialog opens.
     */
    public void cevapAlindi(final Boolean dogru) {
        cevapDogruyuYesilleme();
        if(cevaplandi==false) {

            // First attempt: creates a record with the question's ids, its category as unit number
            // and its index. attemptCount is 1, and wrongCount is 1 only when the answer is wrong.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AnswerRecord answerRecord = realm.createObject(AnswerRecord.class);
                    answerRecord.setQuestionId(message.getId());
                    answerRecord.setCourseCode(message.getCourseCode());
                    answerRecord.setUnitNo(message.getCategory());
                    answerRecord.setQuestionIndex(message.getIndex());
                    answerRecord.setExamId(message.getExamId());
                    answerRecord.setCorrect(dogru);
                    if (dogru == false) {
                        answerRecord.setWrongCount(1);
                    }
                    answerRecord.setAttemptCount(1);
                }
            });
        } else {
            // Later attempt: updates the record cached by cevapYukle. A record with 3 attempts and
            // 1 wrong becomes 4 and 2 after a wrong answer, or 4 and 1 after a correct one.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    answerRecord.setCorrect(dogru);
                    if(dogru==false) {
                       answerRecord.setWrongCount(answerRecord.getWrongCount()+1);
                    }
                    answerRecord.setAttemptCount(answerRecord.getAttemptCount()+1);
                }
            });
        }
        // The totals are recomputed after the transaction, so they already include this attempt.
        dogruYanlisGoster();
        aciklamaView.setText(message.getExplanation());
        // Disabling the rows prevents the same question from being recorded twice before the next
        // soruYukle re-enables them.
        cevapLayoutlariniKapa();
        // Answering the last question opens the results dialog automatically.
        if(soruIndex==soruSayisi){
            sonBilgiVer();
        }
    }

    /**
     * Writes the exam's running totals as HTML: countTrueFor, then countIncompleteFor, which
     * sonBilgiVer also stores as the wrong count.
     */
    public void dogruYanlisGoster() {
        String dogruYanlis = new StringBuilder().insert(0, TextDecoder.decode("")).append(icerikCrud.countTrueFor(message.getExamId()))
                .append(KeyDecoder.decode(""))
                .append(icerikCrud.countIncompleteFor(message.getExamId())).append(TextDecoder.decode("")).toString();
        dogruYanlisView.setText(Html.fromHtml(dogruYanlis), TextView.BufferType.SPANNABLE);
    }

    //Dersi görüntüleme
    public void dersBilgisiYukle() {

        // Looks up exam info by exam id. It runs from sinavYukle and again on every refreshUi, so
        // soruSayisi and the title are refreshed for each question.
        Photo photo=icerikCrud.findPhoto(Integer.parseInt(id));
        String dersBulunamadi=KeyDecoder.decode("");

        // With no exam info, the content is hidden and confirming the dialog closes the screen.
        if(photo==null){
            scrollView.setVisibility(View.INVISIBLE);
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.soru_bulunamadi))
                    .setMessage(getString(R.string.sinav_sorulari_eksik))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })

                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        }else{
            // soruSayisi drives the navigation limits, the resume wrap-around, the automatic
            // summary and the percentage in sonBilgiVer.
            soruSayisi=photo.getQuestionCount();
            String testTuru = icerikCrud.getCategoryLabel(photo.getCategory());
            testAdi = photo.getName();

            // Title is the exam name, its year and its category label, joined by two decoded
            // separators.
            sinavadiView.setText(photo.getName() + TextDecoder.decode("") + photo.getYear()+KeyDecoder.decode("") + testTuru);

        }



    }



    /**
     * Opens this activity's Realm, which every transaction and query here uses. onDestroy balances
     * it with close().
     */
    public void initRealm(){
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy(){
        // Closes the instance opened in initRealm before the activity is torn down.
        realm.close();
        super.onDestroy();
    }

    /**
     * Disables all five rows. A disabled view does not deliver clicks, so no further answer can be
     * recorded for this question.
     */
    public void cevapLayoutlariniKapa(){
        cevapALayout.setEnabled(false);
        cevapBLayout.setEnabled(false);
        cevapCLayout.setEnabled(false);
        cevapDLayout.setEnabled(false);
        cevapELayout.setEnabled(false);

    }
    /**
     * Re-enables the rows for a newly loaded question. refreshUi calls it.
     */
    public void cevapLayoutlariniAc(){
        cevapALayout.setEnabled(true);
        cevapBLayout.setEnabled(true);
        cevapCLayout.setEnabled(true);
        cevapDLayout.setEnabled(true);
        cevapELayout.setEnabled(true);
    }


    /**
     * Reveals the correct answer and explanation without writing any AnswerRecord. Locking the
     * rows also stops a later tap from counting as an answer.
     */
    public void tiklaCevapNe(View view) {
        cevapDogruyuYesilleme();
        cevapLayoutlariniKapa();
        aciklamaView.setText(message.getExplanation());
    }

    /**
     * Opens the cizim screen with the question text, content and image name as extras.
     */
    public void tiklaCiz(View view) {
        try {
            Intent cizmeEkrani = new Intent(this, cizim.class);
            cizmeEkrani.putExtra(KeyDecoder.decode(""), message.getText());
            cizmeEkrani.putExtra(TextDecoder.decode(""), message.getContent());
            cizmeEkrani.putExtra(KeyDecoder.decode(""), message.getImageName());
            startActivity(cizmeEkrani);
        }catch (IllegalStateException e) {
            // Failures while reading the question show a dismissible error instead of closing the
            // screen.
            hataGoster(getString(R.string.soru_bilgilerine_ulasilamadi));
        }catch (NullPointerException e) {
            hataGoster(getString(R.string.soru_bilgilerine_ulasilamadi));
        }

    }

    /**
     * Toggles the favourite state. favori must match the store, which favoriDurumunuGoster ensures
     * on every question load.
     */
    public void tiklaFavEkle(View view) {
        try {
            if (favori==false) {
                // The note is keyed by course code and question id. Removal below uses only the
                // question id.
                icerikCrud.addNote(message.getCourseCode(), message.getId());
                imgFav.setImageResource(R.drawable.kyildiz);
                favori = true;
            }
            else if (favori == true) {
                icerikCrud.deleteNotes(message.getId());
                imgFav.setImageResource(R.drawable.kyildiz2);
                favori = false;
            }
        }catch (IllegalStateException e) {
            hataGoster(getString(R.string.bir_hata_olustu));
        }catch (NullPointerException e) {
            hataGoster(getString(R.string.bir_hata_olustu));
        }
    }

    /**
     * Flips the stored night-mode flag and reapplies the theme. setTheme resets the row
     * backgrounds, so any green or red answer marks disappear.
     */
    public void tiklaGeceModu(View view) {
        if(icerikCrud.isNightMode()){
            icerikCrud.setNightMode(false);
        }else{
            icerikCrud.setNightMode(true);
        }
        setTheme();
    }

    /**
     * Shows a two-choice dialog: course summaries, or an analysis of the current question.
     */
    public void tiklaInfo(View view) {
        View dialogView = getLayoutInflater().inflate(R.layout.soru_info_options, null);
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        final LinearLayout lytOzet = (LinearLayout)dialogView.findViewById(R.id.lytOzetler);
        final LinearLayout lytSoruAnaliz = (LinearLayout)dialogView.findViewById(R.id.lytSoruAnaliz);

        lytOzet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no summaries stored for this course, an explanatory dialog is shown instead
                // of opening ozetleriGor.
                if(icerikCrud.countReviews(message.getCourseCode())==0) {
                    dialog.cancel();
                     // Argument order is message first, then title, so ozet_bulunamadi becomes the
                     // title.
                     sinavAdiMesajGoster(getString(R.string.ozet_indirmediniz), getString(R.string.ozet_bulunamadi));
                }else{
                    dialog.cancel();
                    Intent ozetGor= new Intent(getApplicationContext(),ozetleriGor.class);
                    ozetGor.putExtra(ExtraKeyDecoder.decode(""),message.getCourseCode());
                    startActivity(ozetGor);
                }
                        }
        });
        lytSoruAnaliz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image questions are analysed by their content, because their text is only the
                // resim_var marker.
                String soruAnaliz=message.getText();
                if(soruAnaliz.equals(getString(R.string.resim_var))){
                    soruAnaliz=icerikCrud.nullToEmpty(message.getContent());
                }
                // Counts the pieces of the question split on a decoded delimiter. Five pieces show
                // the "too short" message, while six or more open sorulariGor for this question.
                String harfDizisi[]= soruAnaliz.split(KeyDecoder.decode(""));
                int sayi=harfDizisi.length;

                if(sayi<6){
                    dialog.cancel();
                     sinavAdiMesajGoster(getString(R.string.soru_analiz_hata), getString(R.string.soru_cok_kisa));
                    }else {
                    Intent sirala = new Intent(getApplicationContext(), sorulariGor.class);
                    sirala.putExtra(ValueDecoder.decode(""), message.getId());
                    sirala.putExtra(KeyDecoder.decode(""), ValueDecoder.decode(""));
                    startActivity(sirala);
                    dialog.cancel();
                }
            }
        });
    }

    /**
     * Changes only visibility. The chronometer's base is untouched, so elapsed time keeps counting
     * while hidden.
     */
    public void tiklaKro(View view) {
        if(chronometer.getVisibility()==View.INVISIBLE){
            chronometer.setVisibility(View.VISIBLE);
        }else{
            chronometer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens the text-size dialog. Each button writes the new size to the store and then applies
     * the stored value, so the screen always matches what is saved.
     */
    public void tiklaYaziBoyutu(View view) {
        View mView = getLayoutInflater().inflate(R.layout.yazi_boyutu, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setView(mView);
        mBuilder.create().show();

        Button btnArti=(Button)mView.findViewById(R.id.btnArti);
        Button btnEksi=(Button)mView.findViewById(R.id.btnEksi);
        Button btnReset=(Button)mView.findViewById(R.id.btnReset);

        btnArti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One step per tap: a stored size of 16 becomes 17 and is applied to all seven
                // text views.
                icerikCrud.setTextSize(icerikCrud.getTextSize()+1);
                setFontSize(icerikCrud.getTextSize());
            }
        });

        btnEksi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icerikCrud.setTextSize(icerikCrud.getTextSize()-1);
                setFontSize(icerikCrud.getTextSize());
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset writes and applies 16 directly.
                icerikCrud.setTextSize(16);
                setFontSize(16);
            }
        });
    }

    /**
     * Shows the exam options: clear this question's answers, reset the whole exam, or finish and
     * see results.
     */
    public void tiklaOzellikler(View view) {
        View dialogView = getLayoutInflater().inflate(R.layout.sinav_options, null);
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        final LinearLayout lytSifirla = (LinearLayout)dialogView.findViewById(R.id.lytSifirla);
        final LinearLayout lytBitir=(LinearLayout)dialogView.findViewById(R.id.lytBitir);
        final LinearLayout lytCevapSifirla = (LinearLayout)dialogView.findViewById(R.id.lytSifirlaCevap);

        lytCevapSifirla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes this question's answer records. cevapYukle then finds none, sets
                // cevaplandi to false and shows the not-answered text, so the next tap creates a
                // fresh record.
                int soruId=message.getId();
                icerikCrud.deleteTasksFor(soruId);
                cevapYukle();
                dialog.cancel();
            }
                                    });
        lytSifirla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTapped();
                dialog.cancel();
            }
        });

        lytBitir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sonBilgiVer();
                dialog.cancel();
            }
        });

    }

    /**
     * Asks for confirmation before wiping every answer for this exam. Cancelling changes nothing.
     */
    public void resetTapped(){
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.sifirla))
                .setMessage(getString(R.string.dikkat_tamam_sinav))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the stats, returns to question 1 and reloads it, so the screen
                        // immediately shows empty totals.
                        frontEndIstatistikSifirla();
                        soruIndex=1;
                        soruYukle();
                        Toast.makeText(getApplicationContext(), getString(R.string.istatistik_sifirlandi),Toast.LENGTH_LONG).show();

                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Removes every answer record of the current exam and restarts the timer from zero by setting
     * its base to the current elapsed time.
     */
    public void frontEndIstatistikSifirla() {
        icerikCrud.removeTasksFor(message.getExamId());
        chronometer.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * Saves the exam's totals to an ExamRecord, creating it on first use, then shows the results
     * dialog with score and percentage.
     */
    public void sonBilgiVer(){
        RealmQuery<ExamRecord> query = realm.where(ExamRecord.class);

        // Finds an existing ExamRecord whose decoded field equals the exam id. findFirst returns
        // null when there is none.
        query.equalTo(TextDecoder.decode(""), Integer.valueOf(message.getExamId()));
        final ExamRecord examRecord = query.findFirst();

        if(examRecord == null) {
            // First finish of this exam: a new record stores course code, exam id and both counts.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ExamRecord examRecord = realm.createObject(ExamRecord.class);
                    examRecord.setCourseCode(message.getCourseCode());
                    examRecord.setCorrectCount(icerikCrud.countTrueFor(message.getExamId()));
                    examRecord.setWrongCount(icerikCrud.countIncompleteFor(message.getExamId()));
                    examRecord.setExamId(message.getExamId());
                }
            });
        }else {
            // Later finishes overwrite the counts on the existing record within a transaction.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    examRecord.setCorrectCount(icerikCrud.countTrueFor(message.getExamId()));
                    examRecord.setWrongCount(icerikCrud.countIncompleteFor(message.getExamId()));
                }
            });
        }

        double dYanlisSonuc=icerikCrud.countIncompleteFor(message.getExamId());
        double dDogruSonuc=icerikCrud.countTrueFor(message.getExamId());
        // Each wrong answer cancels a quarter of a correct one. With 12 correct and 4 wrong, the
        // score is 12 − 1 = 11.
        double dPuan=dDogruSonuc-dYanlisSonuc/4;
        // Percentage of a full score. With 20 questions and a score of 11, this is 100/20 × 11 =
        // 55.0.
        double dBasariYuzde=100.0/soruSayisi*dPuan;

        // A negative score is clamped to 0%. For example, 2 correct and 12 wrong gives −1 and
        // therefore −5%, which becomes 0.
        if(dBasariYuzde<0){
            dBasariYuzde=0;
        }
        // The percentage is formatted with a decoded format string before display.
        String basariYuzdesi = String.format(KeyDecoder.decode(""), dBasariYuzde);

        View sonucView = getLayoutInflater().inflate(R.layout.sinav_bitti_lyt, null);

        final TextView txtSoruSayisi=(TextView)sonucView.findViewById(R.id.txtSoruSayisi);
        txtSoruSayisi.setText("" + soruSayisi);

        final TextView txtDogruSayisi=(TextView)sonucView.findViewById(R.id.txtDogruSayisi);
        txtDogruSayisi.setText("" + icerikCrud.countTrueFor(message.getExamId()));

        final TextView txtYanlisSayisi=(TextView)sonucView.findViewById(R.id.txtYanlisSayisi);
        txtYanlisSayisi.setText("" + icerikCrud.countIncompleteFor(message.getExamId()));

        final TextView txtPuan = (TextView)sonucView.findViewById(R.id.txtPuan);
        // The raw double score, such as 11.0, is followed by a separator, the formatted percentage
        // and a suffix.
        String sonuc=dPuan+TextDecoder.decode("")+basariYuzdesi+KeyDecoder.decode("");
        txtPuan.setText(sonuc);

        final TextView txtSinavAdi = (TextView)sonucView.findViewById(R.id.txtsinavadi);
        txtSinavAdi.setText(testAdi);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);

        mBuilder.setView(sonucView);
        final AlertDialog sonucDialog = mBuilder.create();
        sonucDialog.show();

        Button sifirlaButon = (Button)sonucView.findViewById(R.id.btnBastan);
        // Restart does the same as the confirmed reset in resetTapped, but without asking, then
        // closes the results dialog.
        sifirlaButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frontEndIstatistikSifirla();
                soruIndex=1;
                soruYukle();
                Toast.makeText(getApplicationContext(), getString(R.string.istatistik_sifirlandi),Toast.LENGTH_LONG).show();
                sonucDialog.cancel();
            }
        });


        Button burdaKalButon = (Button)sonucView.findViewById(R.id.btnBurdaKal);
        // Closes the dialog and leaves the current question and stats as they are.
        burdaKalButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sonucDialog.cancel();
            }
        });

        Button anaSayfaButon = (Button)sonucView.findViewById(R.id.btnAnasayfa);
        // Opens MainActivity and finishes this screen, so back navigation does not return to the
        // exam.
        anaSayfaButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });


    }

    /**
     * Shows the interstitial only if it has already loaded, then advances whatever the ad state.
     * refreshUi disables this button on the last question.
     */
    public void tiklaSonraki(View view) {
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        soruIndex=soruIndex+1;
        soruYukle();
    }

    /**
     * Highlights the correct option. It runs both after an answer and from the reveal button.
     */
    public void cevapDogruyuYesilleme(){
        // The "correct answer" text uses the stored letter, which under shuffle names the original
        // option rather than the row label, so it is written only when shuffling is off.
        if(icerikCrud.isShuffleEnabled() == false) {
            oncekiCevapView.setTextColor(getResources().getColor(R.color.yesilimsi));
            oncekiCevapView.setText(new StringBuilder().insert(0, getString(R.string.dogru_cevap)).append(message.getAnswer()).toString());
        }
        // The first matching letter constant decides which option field turns green. Under shuffle
        // that field points at the row actually showing the option.
        if (message.getAnswer().equals((TextDecoder.decode("")))){
            cevapALayout.setBackgroundResource(R.drawable.listecerceveyesil);
        }
        else if (message.getAnswer().equals((KeyDecoder.decode("")))){
            cevapBLayout.setBackgroundResource(R.drawable.listecerceveyesil);
        }
        else if (message.getAnswer().equals(TextDecoder.decode(""))){
            cevapCLayout.setBackgroundResource(R.drawable.listecerceveyesil);
        }
        else if (message.getAnswer().equals(KeyDecoder.decode(""))){
            cevapDLayout.setBackgroundResource(R.drawable.listecerceveyesil);
        }
        else if (message.getAnswer().equals(TextDecoder.decode(""))){
            cevapELayout.setBackgroundResource(R.drawable.listecerceveyesil);
        }
    }

    /**
     * Fatal load error: hides the content, titles the dialog with the error text plus the given
     * detail, and finishes the activity when confirmed.
     */
    public void soruYuklenemedi(String hataBasligi){
        scrollView.setVisibility(View.INVISIBLE);
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.hata)+KeyDecoder.decode("")+hataBasligi)
                .setMessage(getString(R.string.bazi_veriler_alinamadi))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
    /**
     * Non-fatal error dialog. Confirming only dismisses it, and the question stays usable.
     */
    private void hataGoster(String mesaj) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.hata))
                .setMessage(mesaj)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }

    /**
     * Generic two-button notice in which both buttons just dismiss. Note the parameter order:
     * message first, then title.
     */
    public void sinavAdiMesajGoster(String mesaj, String baslik) {
        new AlertDialog.Builder(this)
                .setTitle(baslik)
                .setMessage(mesaj)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Loads the banner, then creates and loads the interstitial. interstitialId must already be
     * set, which bindViews does before calling this.
     */
    private void adRequestEkle(){
        adView = (AdView)findViewById(R.id.adView);
        final AdRequest adRequestt = new AdRequest.Builder().build();
        adView.loadAd(adRequestt);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Applies the night or day palette according to the stored flag. Row backgrounds are reset in
     * both cases.
     */
    private void setTheme(){
        if(icerikCrud.isNightMode()){
            geceDonusumuKuruldu();
        }else{
            gunduzDonusumuKuruldu();
        }
    }

    /**
     * Night palette: colorPrimaryDark backgrounds, baslikRenk text, listecercevegece row frames,
     * night button styles and the ampul_yak icon.
     */
    private void geceDonusumuKuruldu() {
        sinavadiView.setTextAppearance(this,R.style.sinavadiTxtGece);
        oncekiCevapView.setTextAppearance(this,R.style.oncekiTxtGece);
        scrollView.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        imgAmpul.setImageResource(R.drawable.ampul_yak);
        lytBack2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        layUst.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        lytBack.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        lytSoru.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        cevapALayout.setBackgroundResource(R.drawable.listecercevegece);
        cevapBLayout.setBackgroundResource(R.drawable.listecercevegece);
        cevapCLayout.setBackgroundResource(R.drawable.listecercevegece);
        cevapDLayout.setBackgroundResource(R.drawable.listecercevegece);
        cevapELayout.setBackgroundResource(R.drawable.listecercevegece);
        cevapAView.setTextColor(getResources().getColor(R.color.baslikRenk));
        cevapBView.setTextColor(getResources().getColor(R.color.baslikRenk));
        cevapCView.setTextColor(getResources().getColor(R.color.baslikRenk));
        cevapDView.setTextColor(getResources().getColor(R.color.baslikRenk));
        cevapEView.setTextColor(getResources().getColor(R.color.baslikRenk));
        aciklamaView.setTextColor(getResources().getColor(R.color.baslikRenk));
        btnCevapNe.setBackgroundResource(R.drawable.butonlargece);
        btnOnceki.setBackgroundResource(R.drawable.butonlargece);
        btnSonraki.setBackgroundResource(R.drawable.butonlargece);
        btnCevapNe.setTextAppearance(this,R.style.sinavadiTxtGece);
        btnOnceki.setTextAppearance(this,R.style.sinavadiTxtGece);
        btnSonraki.setTextAppearance(this,R.style.sinavadiTxtGece);
        soruView.setTextColor(getResources().getColor(R.color.baslikRenk));
    }

    /**
     * Day palette: beyaz backgrounds, colorPrimaryDark option text, a koyumavi header and
     * question, liste_ders1 row frames and the ampul_sonuk icon.
     */
    private void gunduzDonusumuKuruldu() {
        sinavadiView.setTextAppearance(this, R.style.sinavadiTxt);
        oncekiCevapView.setTextAppearance(this, R.style.oncekiTxt);
        scrollView.setBackgroundColor(getResources().getColor(R.color.beyaz));
        imgAmpul.setImageResource(R.drawable.ampul_sonuk);
        layUst.setBackgroundColor(getResources().getColor(R.color.koyumavi));
        lytBack2.setBackgroundColor(getResources().getColor(R.color.beyaz));
        lytBack.setBackgroundColor(getResources().getColor(R.color.beyaz));
        lytSoru.setBackgroundColor(getResources().getColor(R.color.beyaz));
        cevapALayout.setBackgroundResource(R.drawable.liste_ders1);
        cevapBLayout.setBackgroundResource(R.drawable.liste_ders1);
        cevapCLayout.setBackgroundResource(R.drawable.liste_ders1);
        cevapDLayout.setBackgroundResource(R.drawable.liste_ders1);
        cevapELayout.setBackgroundResource(R.drawable.liste_ders1);
        cevapAView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        cevapBView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        cevapCView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        cevapDView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        cevapEView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        aciklamaView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        btnCevapNe.setBackgroundResource(R.drawable.butonlarkoyumavi);
        btnOnceki.setBackgroundResource(R.drawable.butonlarkoyumavi);
        btnSonraki.setBackgroundResource(R.drawable.butonlarkoyumavi);
        btnCevapNe.setTextAppearance(this,R.style.butonYaziGunduz);
        btnOnceki.setTextAppearance(this,R.style.butonYaziGunduz);
        btnSonraki.setTextAppearance(this,R.style.butonYaziGunduz);
        soruView.setTextColor(getResources().getColor(R.color.koyumavi));
    }

    /**
     * Resolves every view once per activity. It runs before servisleriBaslat, which already writes
     * to these views.
     */
    public void bindViews(){
        // Read before adRequestEkle, because the interstitial needs this unit id.
        interstitialId = getString(R.string.gecis_id);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        adRequestEkle();
        chronometer= (Chronometer)findViewById(R.id.chronometer1);
        // The timer starts as soon as the views are bound, so exam time counts from screen
        // creation until a reset moves its base.
        chronometer.start();
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        sinavadiView = (TextView) findViewById(R.id.txtSinavAdi);
        soruView = (TextView) findViewById(R.id.txtSoru);
        cevapAView = (TextView) findViewById(R.id.txtCevapA);
        cevapBView = (TextView) findViewById(R.id.txtCevapB);
        cevapCView = (TextView) findViewById(R.id.txtCevapC);
        cevapDView = (TextView) findViewById(R.id.txtCevapD);
        cevapEView = (TextView) findViewById(R.id.txtCevapE);
        aciklamaView = (TextView) findViewById(R.id.txtAciklama);
        oncekiCevapView = (TextView) findViewById(R.id.txtOncekiCevap);
        dogruYanlisView = (TextView)findViewById(R.id.txtDogruYanlis);
        layUst= (LinearLayout) findViewById(R.id.lytUst);
        cevapALayout = (LinearLayout) findViewById(R.id.lytA);
        cevapBLayout = (LinearLayout) findViewById(R.id.lytB);
        cevapCLayout = (LinearLayout) findViewById(R.id.lytC);
        cevapDLayout = (LinearLayout) findViewById(R.id.lytD);
        cevapELayout = (LinearLayout) findViewById(R.id.lytE);
        lytBack2 = (LinearLayout) findViewById(R.id.lytBack2);
        lytBack = (LinearLayout) findViewById(R.id.lytBack);
        lytSoru = (LinearLayout) findViewById(R.id.lytBackSoru);
        lytCevaplar = (LinearLayout) findViewById(R.id.lytCevaplar);
        rsmSoru = (ImageView) findViewById(R.id.rsmsoru);
        imgFav=(ImageView)findViewById(R.id.imgYildiz);
       imgAmpul=(ImageView)findViewById(R.id.imgAmpul);
        btnOnceki = (Button) findViewById(R.id.btnOnceki);
        btnSonraki = (Button) findViewById(R.id.btnSonraki);
        btnCevapNe = (Button) findViewById(R.id.btnCevapNe);

    }

    /**
     * Points each option field back at its own row, undoing the previous question's shuffle.
     * Without this, a new permutation would build on the old one.
     */
    public void bindAnswerLayouts(){
        cevapALayout=(LinearLayout)findViewById(R.id.lytA);
        cevapBLayout=(LinearLayout)findViewById(R.id.lytB);
        cevapCLayout=(LinearLayout)findViewById(R.id.lytC);
        cevapDLayout=(LinearLayout)findViewById(R.id.lytD);
        cevapELayout=(LinearLayout)findViewById(R.id.lytE);
    }

    /**
     * Updates everything that depends on the freshly loaded question. dersBilgisiYukle comes first
     * because the navigation limits below compare against soruSayisi.
     */
    public void refreshUi(){
        dersBilgisiYukle();
        cevapLayoutlariniAc();
        btnSonraki.setEnabled(true);
        btnOnceki.setEnabled(true);
        // Both buttons are enabled first and then disabled at the edges. With a single-question
        // exam, both end up disabled.
        if(soruIndex==1){
            btnOnceki.setEnabled(false);
        }
        if(soruIndex==soruSayisi){
            btnSonraki.setEnabled(false);
        }
        dogruYanlisGoster();
        // Listeners are attached here, after randomlayout, so they bind to the rows as reassigned
        // for this question.
        cevapDinleyicileriniKur();
        // Sets cevaplandi and answerRecord, which cevapAlindi needs to decide between creating and
        // updating a record.
        cevapYukle();
        favoriDurumunuGoster();
    }

    /**
     * Syncs the star icon and favori with the notes stored for this question, so tiklaFavEkle
     * toggles from the real state.
     */
    public void favoriDurumunuGoster(){
        if(icerikCrud.getNotesForUser(message.getId()).size()>0){
           imgFav.setImageResource(R.drawable.kyildiz);
            favori = true;
        } else {
           imgFav.setImageResource(R.drawable.kyildiz2);
            favori = false;
        }
    }

    /**
     * Opens HataRaporEt with the current question id passed as a string.
     */
    public void tiklaHataRapor(View view) {
        Intent intent = new Intent(this, HataRaporEt.class);
        intent.putExtra(TextDecoder.decode(""), "" + message.getId());
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sinav);
        bindViews();
        servisleriBaslat();
        getWindow().getDecorView().findViewById(R.id.lytSs);

    }

    @Override
    public void onStart() {
        super.onStart();
        FirebaseUser currentUser = auth.getCurrentUser();
        onUserReady(currentUser);
    }
}

/*
 * Reuses the activity_hata_rapor_et layout to display a single message taken from stored settings.
 * showQuestion looks up the question, choice, image and report views, hides the choices card and
 * squeezes the report input to 5 pixels high. It then fills the question text with the settings'
 * question and answer values joined with fixed HTML pieces. The choice text views and the image
 * are looked up but never written.
 */
package com.alreria.aofplus;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;
import unnamed.ConfigBase;
import unnamed.FavoriteStore;
import unnamed.HtmlStrings;
import unnamed.ReportStrings;

public class Yasaklandin extends AppCompatActivity {

    public FavoriteStore dataStore;

    //textViewler
    public TextView questionView,choiceA,choiceB,choiceC,choiceD,choiceE;


    public ImageView questionImage;
    //formViewleri
    public CardView choicesCard;

    public TextInputLayout reportLayout;
    public TextInputEditText reportEdit;

    public void showQuestion(){
        this.dataStore=new FavoriteStore();
        questionView =  findViewById(R.id.txtSoru);
        choiceA = findViewById(R.id.txtCevapA);
        choiceB = findViewById(R.id.txtCevapB);
        choiceC =  findViewById(R.id.txtCevapC);
        choiceD =  findViewById(R.id.txtCevapD);
        choiceE =  findViewById(R.id.txtCevapE);
        questionImage = findViewById(R.id.rsmsoru);
        reportLayout =  findViewById(R.id.rprEdit);
        choicesCard = findViewById(R.id.crdCevaplar);
        reportEdit =  findViewById(R.id.edtRapor);

        // INVISIBLE keeps the card's space in the layout, unlike GONE.
        choicesCard.setVisibility(View.INVISIBLE);
        // Width stays MATCH_PARENT and only the height is overridden, to 5 raw pixels rather than
        // dp, which leaves the report field almost flat.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.height=5;
        reportLayout.setLayoutParams(params);
        // getSettings must return a non-null config, or the next line throws.
        ConfigBase config=this.dataStore.getSettings();

        String data= HtmlStrings.decode("")+config.getQuestion()+ReportStrings.decode("")+config.getAnswer()+HtmlStrings.decode("");
        questionView.setText(Html.fromHtml(data), TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hata_rapor_et);
        // Must follow setContentView, since showQuestion looks up views in that layout.
        showQuestion();
    }
}

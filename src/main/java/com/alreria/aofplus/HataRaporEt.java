/*
 * Shows one question with its five options for an error report, then sends the typed report.
 * onCreate sets the layout and calls showQuestion, which looks up the views, reads the question id
 * from the starting Intent and fills the screen. tiklaGonder later reads the report text and
 * passes it with that id to FavoriteStore.uploadData. The public fields carry the views, the store
 * and the id from the first method to the second.
 */
package com.alreria.aofplus;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.squareup.picasso.Picasso;

import unnamed.FavoriteStore;
import unnamed.KeyDecoder;
import unnamed.Message;
import unnamed.TextDecoder;

public class HataRaporEt extends AppCompatActivity {

    public FavoriteStore dataStore;
    public TextView questionView, choiceA, choiceB, choiceC, choiceD, choiceE;
    public ImageView questionImage;
    public TextInputEditText reportEdit;
    public int questionId;

    public void showQuestion() {
        dataStore = new FavoriteStore(this);
        questionView = findViewById(R.id.txtSoru);
        choiceA = findViewById(R.id.txtCevapA);
        choiceB = findViewById(R.id.txtCevapB);
        choiceC = findViewById(R.id.txtCevapC);
        choiceD = findViewById(R.id.txtCevapD);
        choiceE = findViewById(R.id.txtCevapE);
        questionImage = findViewById(R.id.rsmsoru);
        reportEdit = findViewById(R.id.edtRapor);

        // The id arrives as a string extra; a missing or non-numeric extra makes parseInt throw
        // NumberFormatException.
        questionId = Integer.parseInt(getIntent().getStringExtra(TextDecoder.decode("")));
        Message message = dataStore.findMessage(questionId);
        String text = message.getText();
        // A question whose text equals the resim_var string is shown as an image: its picture is
        // fetched from Firebase Storage, and the displayed text is taken from the content field
        // instead.
        if (text.equals(getString(R.string.resim_var))) {
            questionImage.setVisibility(View.VISIBLE);
            // The download URL arrives asynchronously, so Picasso fills the image after the text
            // below is already set; if the lookup fails, no listener runs and the image view stays
            // empty.
            FirebaseStorage.getInstance().getReference().child(getString(R.string.storage) + KeyDecoder.decode("") + message.getImageName() + getString(R.string.png_uzanti))
                    .getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    Picasso.with(getApplicationContext()).load(uri).into(questionImage);
                }
            });
            text = dataStore.nullToEmpty(message.getContent());
        }
        questionView.setText(Html.fromHtml(dataStore.formatMessage(text, "" + questionId)), TextView.BufferType.SPANNABLE);
        choiceA.setText(Html.fromHtml(getString(R.string.kalin_a) + message.getOptionA()));
        choiceB.setText(Html.fromHtml(getString(R.string.kalin_b) + message.getOptionB()));
        choiceC.setText(Html.fromHtml(getString(R.string.kalin_c) + message.getOptionC()));
        choiceD.setText(Html.fromHtml(getString(R.string.kalin_d) + message.getOptionD()));
        choiceE.setText(Html.fromHtml(getString(R.string.kalin_e) + message.getOptionE()));
    }

    public void tiklaGonder(View view) {
        String report = reportEdit.getText().toString();
        dataStore.uploadData(questionId, report);
        Toast.makeText(this, getString(R.string.rapor_gonderildi), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hata_rapor_et);
        showQuestion();
    }
}

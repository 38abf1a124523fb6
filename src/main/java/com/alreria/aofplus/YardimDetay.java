/*
 * Shows one help entry in full. bindViews finds the views, applies light colors when the store
 * reports night mode off, and reads the entry index from the intent extras. showContent then joins
 * a styled prefix, the title and the content at that index into one HTML string and renders it.
 * bindViews must run first, because showContent reads index.
 */
package com.alreria.aofplus;

import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ExtraKeys;
import android.support.v7.app.AppCompatActivity;
import unnamed.FavoriteStore;
import unnamed.RealmKeys;

public class YardimDetay extends AppCompatActivity {

    public TextView textView;
    public int index;

    public FavoriteStore dataStore;


    public LinearLayout backLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yardim_detay);
        bindViews();
        showContent();
    }

    private void showContent() {

        String[] icerikler = getResources().getStringArray(R.array.yardim_icerikler);
        String[] basliklar = getResources().getStringArray(R.array.yardim_basliklar);
        String icerik=getString(R.string.pes_kirmizi)+ RealmKeys.decode("")+basliklar[index]+ ExtraKeys.decode("")+icerikler[index];
        // Html.fromHtml parses tags in the joined string, so any markup inside the titles or
        // contents is rendered rather than shown literally.
        textView.setText(Html.fromHtml(icerik), TextView.BufferType.SPANNABLE);
    }

    private void bindViews(){
        textView = findViewById(R.id.text);
        backLayout= findViewById(R.id.lytBack);
        dataStore=new FavoriteStore();
        if (!dataStore.isNightMode())applyDayColors();
        // getExtras() must be non-null and the index must be within both arrays, or the code
        // throws; a missing int key yields 0, which is the first entry.
        index = getIntent().getExtras().getInt(ExtraKeys.decode(""));
    }


    private void applyDayColors(){
        backLayout.setBackgroundColor(getResources().getColor(R.color.beyaz));
        textView.setTextColor(getResources().getColor(R.color.baslikRenkGunduz));
    }

}

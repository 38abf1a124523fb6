/*
 * Help list screen with a live search box. onCreate sets the layout, then setupViews loads two
 * parallel string arrays of titles and contents and attaches a TextWatcher to the search field.
 * applyFilter then builds the list for the empty query. Each edit stores the field text in query
 * and calls applyFilter again, which rebuilds the results and replaces the RecyclerView adapter.
 * Items carry their array position, so titles and contents must stay aligned entry by entry.
 */
package com.alreria.aofplus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import android.support.v7.app.AppCompatActivity;
import unnamed.FavoriteStore;
import unnamed.HelpAdapter;
import unnamed.HelpItem;

public class Yardim extends AppCompatActivity {
    public FavoriteStore dataStore;

    public LinearLayout rootLayout;
    public TextView descriptionView;

    /**
     * Despite its name, this holds the store's isNightMode value; when it is false, the light
     * colors are applied.
     */
    public boolean isDayTheme;

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;

    public HelpAdapter adapter;
    public List<HelpItem> results;

    public String[] titles;
    public String[] contents;

    public EditText searchField;
    public String query;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_yar);
        setupViews();
        applyFilter();
    }

    public void setupViews(){
        dataStore =new FavoriteStore();

        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(this.layoutManager=new LinearLayoutManager(this));
        this.isDayTheme = this.dataStore.isNightMode();
        this.rootLayout = findViewById(R.id.lytAna);
        this.descriptionView = findViewById(R.id.txtAciklama);
        // Runs only when isNightMode returned false; otherwise the layout's own colors are kept.
        if (!isDayTheme){
            applyDayColors();
        }
        //Verileri dizilere aktar
        this.titles = getResources().getStringArray(R.array.yardim_basliklar);
        // contents needs at least as many entries as titles, because applyFilter reads contents[i]
        // for every title index and would throw ArrayIndexOutOfBoundsException otherwise.
        this.contents = getResources().getStringArray(R.array.yardim_icerikler);

        // Starts empty so the first applyFilter call lists every title; query must never be null,
        // because applyFilter calls equals on it.
        this.query="";
        searchField = findViewById(R.id.edt);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change, including deletions, re-runs the whole filter over all titles.
                String newQuery = searchField.getText().toString();
                query=newQuery;
                applyFilter();
            }
        });
    }


    /**
     * Matches the query against the content text, not the title, ignoring case. Example: for query
     * "abc", title 2 is kept only if contents[2] contains "abc", "ABC" or any other case mix. An
     * empty query keeps all titles. A fresh adapter is created on each call rather than updating
     * the previous one.
     */
    public void applyFilter() {

        this.results=new ArrayList<HelpItem>();

        int i=0;
        for(String icerik:titles){
        // The position i is stored with the title so that a matched item can be traced back to its
        // content entry.
        HelpItem item=new HelpItem(i,icerik);
        if(query.equals("")) {this.results.add(item);}
        else {
            if (contents[i].toLowerCase().contains(query.toLowerCase())) {
                this.results.add(item);
            }
        }
        i++;
        }

        this.adapter=new HelpAdapter(this,this.results);
        recyclerView.setAdapter(adapter);


    }



    private void applyDayColors(){
        this.descriptionView.setTextColor(getResources().getColor(R.color.baslikRenkGunduz));
        rootLayout.setBackgroundColor(getResources().getColor(R.color.beyaz));
    }

    /**
     * Starts iletisim with an explicit intent; the view argument is unused.
     */
    public void tiklaIletisim(View view) {
        startActivity(new Intent(this,iletisim.class));
    }


}

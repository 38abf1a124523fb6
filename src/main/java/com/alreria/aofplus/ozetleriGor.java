/*
 * Lists the reviews that belong to one unit id passed in the intent and narrows them by keyword as
 * the user types. initViews loads a banner ad, reads the unit id, opens Realm and sets up the list
 * and the search watcher, so it must run before loadItems, which queries Realm directly.
 * filterItems takes its rows from FavoriteStore.searchReviews instead. Both builders pass the
 * current search text into every SummaryItem and install a new adapter.
 */
package com.alreria.aofplus;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.gms.ads.AdView;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import android.support.v7.app.AppCompatActivity;
import unnamed.StringTransform;
import io.realm.Realm;
import unnamed.FavoriteStore;
import unnamed.StringCodec;
import io.realm.RealmResults;
import unnamed.Review;
import unnamed.SummaryAdapter;
import unnamed.SummaryItem;

public class ozetleriGor extends AppCompatActivity
{
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;

    public SummaryAdapter adapter;
    public Realm realm;

    public List<SummaryItem> items;

    /**
     * Read from the intent extras in initViews. Both loadItems and filterItems restrict their
     * results to it.
     */
    public int unitId;

    public AdView adView;

    public EditText searchEdit;

    public FavoriteStore prefs;

    public void loadItems()
    {
        items = new ArrayList<SummaryItem>();

        // Matches reviews whose field, named by the decoded key, equals unitId. Every match
        // becomes one item, in result order.
        RealmQuery<Review> query = realm.where(Review.class);
        query.equalTo(StringCodec.decode(""),unitId);
        RealmResults<Review> results = query.findAll();

        for (Review summary : results)
        {

            // The current search box text is attached to each item as a string.
            SummaryItem item = new SummaryItem(summary.getUnit(),
                    summary.getContent(),summary.getCourseId(),""+searchEdit.getText());

            items.add(item);
        }

        adapter = new SummaryAdapter(ozetleriGor.this,items);
        recyclerView.setAdapter(adapter);
    }


    public void filterItems(String keyword)
    {
        items = new ArrayList<SummaryItem>();

        // The keyword search is limited to the same unit id.
        for (Review summary : prefs.searchReviews(keyword, unitId))
        {

            SummaryItem item = new SummaryItem(summary.getUnit(),
                    summary.getContent(),summary.getCourseId(),""+searchEdit.getText());

            items.add(item);
        }

        adapter = new SummaryAdapter(ozetleriGor.this,items);
        recyclerView.setAdapter(adapter);
    }



    public void initRealm()
    {
        realm =  Realm.getDefaultInstance();
    }


    public void initViews()
    {
        initAds();

        // The extras must contain the unit id under the decoded key. getInt returns 0 for a
        // missing key, and the query then uses that 0.
        unitId = getIntent().getExtras().getInt(StringTransform.decode(""));
        prefs = new FavoriteStore();

        initRealm();
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        searchEdit = (EditText) findViewById(R.id.edtArama);

        searchEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s)
            {
                String text = ((EditText) findViewById(R.id.edtArama)).getText().toString();
                filterItems(text);
            }
        });

    }

    /**
     * Requests a banner for the adView in the layout. It runs first in initViews, before any other
     * view setup.
     */
    private void initAds()
    {
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ozetleri_gor);
        initViews();
        loadItems();
    }

    @Override
    public void onDestroy()
    {
        // Closes the Realm opened in initRealm before the superclass teardown.
        realm.close();
        super.onDestroy();
    }
}

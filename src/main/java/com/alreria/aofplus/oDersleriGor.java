/*
 * Lists stored courses with their review count and a favourite flag, filters them by a search box
 * and a favourites checkbox, and runs a rewarded video ad that grants download credits. initViews
 * must run first because it opens Realm and creates prefs, which both list builders read.
 * loadLessons and filterLessons each rebuild the list and the adapter from FavoriteStore queries;
 * the text watcher calls filterLessons, while onCreate, onStart and the checkbox click call
 * loadLessons. The ad instance is created in onCreate and receives the pause, resume and destroy
 * lifecycle calls, and plusButton stays disabled until an ad has loaded.
 */
package com.alreria.aofplus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import android.support.v7.app.AppCompatActivity;
import unnamed.CourseRecord;
import unnamed.CourseSummary;
import unnamed.CourseSummaryAdapter;
import io.realm.Realm;
import unnamed.FavoriteStore;
import unnamed.StringCodec;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class oDersleriGor extends AppCompatActivity implements RewardedVideoAdListener
{

    /**
     * Rows of the current list, replaced as a whole by every load or filter.
     */
    public List<CourseSummary> lessons;
    public EditText searchEdit;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;

    public CourseSummaryAdapter adapter;
    public Realm realm;
    public CheckBox favoriteCheck;
    public LinearLayout secondaryLayout, mainLayout;
    public TextView creditText;
    public Button helpButton, creditButton, plusButton;

    /**
     * Set in onCreate and used by the lifecycle overrides, so those overrides assume onCreate has
     * finished.
     */
    public RewardedVideoAd rewardManager;

    public FavoriteStore prefs;

    /**
     * Requests the next ad using the unit id from the odullu_reklam string. When the ad arrives,
     * onRewardedVideoAdLoaded enables the plus button.
     */
    private void loadRewardAd()
    {
        rewardManager.loadAd(getString(R.string.odullu_reklam), new AdRequest.Builder().build());
    }


    /**
     * Builds one summary per course from getProfilesSorted, keeping that order, then installs a
     * new adapter. The credit button is handed to the adapter together with the list.
     */
    public void loadLessons()
    {
        lessons = new ArrayList<CourseSummary>();

        for (CourseRecord course : prefs.getProfilesSorted())
        {
            int photoCount = prefs.countReviews(course.getId());
            Boolean fav;

            // A course counts as a favourite when countAccounts returns more than zero for its id.
            // For example, 0 gives false and 2 gives true.
            if(prefs.countAccounts(course.getId())>0)
            {
                fav = true;
            }else
            {
                fav = false;
            }

            CourseSummary ls = new CourseSummary(course.getName(),course.getTerm(),
                    course.getId(),photoCount, fav);

            // With the checkbox ticked only favourites are listed
            if (favoriteCheck.isChecked())
            {
                if (fav)
                {
                    lessons.add(ls);
                }
            } else
            {
                lessons.add(ls);
            }


        }

        adapter = new CourseSummaryAdapter(oDersleriGor.this, lessons, creditButton);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Works like loadLessons, but the courses come from searchProfiles for the typed name. A
     * course is kept unless the box is ticked and the course is not a favourite.
     */
    public void filterLessons(String name)
    {
        lessons = new ArrayList<CourseSummary>();

        for (CourseRecord course : prefs.searchProfiles(name))
        {
            int photoCount = prefs.countReviews(course.getId());
            Boolean fav;

            if(prefs.countAccounts(course.getId())>0)
            {
                fav = true;
            }else { fav = false; }

            CourseSummary ls;
            ls = new CourseSummary(course.getName(),course.getTerm(),
                    course.getId(),photoCount, fav);

            // With the checkbox ticked only favourites are listed
            if (!favoriteCheck.isChecked() || fav)
            {
                lessons.add(ls);
            }
        }

        adapter = new CourseSummaryAdapter(oDersleriGor.this, lessons, creditButton);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onRewardedVideoStarted()
    {
    }


    @Override
    public void onRewardedVideoAdOpened()
    {

    }


    @Override
    public void onRewardedVideoAdLoaded()
    {
        // An ad is ready to show, so tiklaArti can now play it.
        plusButton.setEnabled(true);
    }


    @Override
    public void onRewarded(RewardItem item)
    {
        // Adds exactly one credit per reward, without reading the RewardItem's amount, and shows
        // the new total. The plus button stays disabled until the next ad loads.
        prefs.setCredits(prefs.getCredits()+1);
        creditButton.setText(""+prefs.getCredits());
        plusButton.setEnabled(false);
    }


    @Override
    public void onRewardedVideoCompleted()
    {
    }


    @Override
    public void onRewardedVideoAdLeftApplication()
    {
    }


    @Override
    public void onRewardedVideoAdClosed()
    {
        // The ad that was shown is used up, so a new one is requested as soon as it closes.
        loadRewardAd();
    }


    @Override
    public void onRewardedVideoAdFailedToLoad(int error)
    {

    }


    /**
     * Opens the default Realm. onDestroy closes it, which pairs each open with one close.
     */
    public void initRealm()
    {
        realm =  Realm.getDefaultInstance();
    }

    public void initViews()
    {
        initRealm();
        prefs = new FavoriteStore();

        // Keeps the screen on while this activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        favoriteCheck = (CheckBox) findViewById(R.id.chkFavoriler);

        ProgressDialog pd = new ProgressDialog(this);

        searchEdit = (EditText) findViewById(R.id.edtDersAdi);
        creditButton = (Button) findViewById(R.id.btnIndirmeHakki);
        plusButton = (Button) findViewById(R.id.btnArti);
        mainLayout = (LinearLayout) findViewById(R.id.lytAna);
        secondaryLayout = (LinearLayout) findViewById(R.id.lyt2);
        creditText = (TextView) findViewById(R.id.txtIndirmeHakki);
        helpButton = (Button) findViewById(R.id.btnYardim);

        // Shows the stored credit count as text, so 3 becomes "3".
        creditButton.setText(""+prefs.getCredits());

        searchEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Reads the search field by id instead of using the Editable passed in. Both refer
                // to the same field, so every edit refilters the list.
                String text = ((EditText) findViewById(R.id.edtDersAdi)).getText().toString();
                filterLessons(text);
            }
        });

        // No list is built here; loadLessons fills the RecyclerView afterwards.
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

    }



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_dersleri_gor);
        initViews();

        // The list is built before the ad setup. Because onStart follows onCreate, loadLessons
        // runs a second time right after onCreate returns.
        loadLessons();


        // Initialises the ads SDK with a decoded application id before the rewarded instance is
        // fetched from it.
        MobileAds.initialize(this, StringCodec.decode(""));
        rewardManager = MobileAds.getRewardedVideoAdInstance(this);
        rewardManager.setRewardedVideoAdListener(this);
        // Stays disabled until onRewardedVideoAdLoaded fires for the request made on the next
        // line.
        plusButton.setEnabled(false);
        loadRewardAd();

        android.support.v7.widget.Toolbar toolbar1 = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar1);

        toolbar1.setNavigationOnClickListener(new View.OnClickListener()

        {
          @Override
          public void onClick(View v)
          {
            onBackPressed();
          }
        }
        );

        // On API 21 and above the toolbar title becomes the session token from prefs; older
        // devices keep the default title.
        if (Build.VERSION.SDK_INT >= 21)
        {
            toolbar1.setTitle(prefs.getSessionToken());
        }

    }

    @Override
    public void onDestroy()
    {
        // Releases the ad and closes Realm before the superclass teardown.
        rewardManager.destroy(this);
        realm.close();
        super.onDestroy();
    }



    @Override
    public void onPause()
    {
        rewardManager.pause(this);
        super.onPause();
    }


    @Override
    public void onRestart()
    {
        super.onRestart();
        // The credit count is read again from prefs on restart, so any change made while the
        // activity was stopped shows up.
        creditButton.setText(""+prefs.getCredits());
    }


    @Override
    public void onResume()
    {
        rewardManager.resume(this);
        super.onResume();
    }


    @Override
    public void onStart()
    {
        super.onStart();
        loadLessons();

    }



    /**
     * Shows the ad only when one is loaded; otherwise the click does nothing.
     */
    public void tiklaArti(View view)
    {
        if (rewardManager.isLoaded())
        {
            rewardManager.show();
        }
    }


    /**
     * Rebuilds the full list, which does not apply any text typed in the search box.
     */
    public void tiklaFav(View view)
    {
        loadLessons();
    }


    /**
     * Shows an information dialog about adding credits. Its positive button only dismisses the
     * dialog.
     */
    public void tiklaYardim(View view)
    {

        String title = getString(R.string.hak_ekle_baslik);
        String message = getString(R.string.hak_ekle_mesaj);

        new AlertDialog.Builder(oDersleriGor.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                 {
                     public void onClick(DialogInterface dialog, int which)
                     {
                     }
                 })
                 .setIcon(android.R.drawable.ic_dialog_alert)
                 .show();

    }
}

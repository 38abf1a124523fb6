/*
 * Displays the content of one review in a WebView, with night mode and font size stored in
 * FavoriteStore. onCreate runs initViews, which reads the lesson and unit indexes and a search
 * string from the intent extras, and then calls updateTheme and loadContent. loadContent wraps
 * each match of the search string in decoded prefix and suffix strings before loading the content.
 * The font-size dialog changes the stored size and the WebView's default font size together.
 */
package com.alreria.aofplus;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;
import unnamed.TextScrambler;
import unnamed.StringCipher;
import unnamed.FavoriteStore;
import unnamed.Review;

public class ozetDetay extends AppCompatActivity
{

    public TextView unitText;
    public WebView webView;
    public ImageView bulbImage;

    public int unitIndex;
    public int lessonIndex;
    public String searchText;
    public FavoriteStore prefs;

    public void initViews()
    {
        prefs = new FavoriteStore();

        // The extras bundle has to carry the two ints and the search string, under keys produced
        // by the decode calls.
        Bundle b = getIntent().getExtras();

        unitIndex = b.getInt(StringCipher.decode(""));
        lessonIndex = b.getInt(TextScrambler.decode(""));
        searchText = b.getString(StringCipher.decode(""));

        unitText = (TextView) findViewById(R.id.txtUnite);
        webView = (WebView) findViewById(R.id.vw);
        bulbImage = (ImageView) findViewById(R.id.imgAmpul);
    }
    /**
     * Changes only the WebView's default font size. Callers store the value in prefs themselves.
     */
    public void setFontSize(int size)
    {
        webView.getSettings().setDefaultFontSize(size);
    }

    public void loadContent()
    {
        // Looks up the review by lesson and unit index. The stored text size is applied before the
        // data is loaded.
        Review summary = prefs.findReview(lessonIndex,unitIndex);

        webView.getSettings().setDefaultFontSize(prefs.getTextSize());

        String sContent = summary.getContent();

        // An empty search string leaves the content unchanged. Otherwise String.replace wraps
        // every literal, case-sensitive match, so searching "cell" wraps each "cell" but no
        // "Cell".
        if(!searchText.equals(""))
        {
            sContent = sContent.replace(searchText,
                    new StringBuilder().insert(0, TextScrambler.decode(""))
                            .append(searchText).append(StringCipher.decode(""))
                            .toString());
        }

        // Loads the content as data with a decoded MIME type and a null encoding argument.
        webView.loadData(sContent, TextScrambler.decode(""), null);
        // The unit label is the unit value followed by the unite string resource.
        unitText.setText(summary.getUnit()+getString(R.string.unite));
    }


    private void applyLightMode()
    {
        bulbImage.setImageResource(R.drawable.ampul_sonuk);

        WebSettings webSettings = webView.getSettings();
        webView.setBackgroundColor(
                getResources().getColor(R.color.beyaz));
    }


    private void applyDarkMode()
    {
        bulbImage.setImageResource(R.drawable.ampul_yak);

        WebSettings webSettings = webView.getSettings();
        webView.setBackgroundColor(
                getResources().getColor(R.color.koyuGri));
    }


    /**
     * Chooses the bulb icon and the background colour from the stored night-mode flag.
     */
    private void updateTheme()
    {
        if(prefs.isNightMode())
        {
            applyDarkMode();
        }else
        {
            applyLightMode();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ozet_detay);
        initViews();

        updateTheme();
        loadContent();
    }

    /**
     * Flips the stored flag and redraws. Only the background and the icon change; the content is
     * not reloaded.
     */
    public void tiklaGeceModu(View v)
    {
        if (prefs.isNightMode())
        {
            prefs.setNightMode(false);
        }else
        {
            prefs.setNightMode(true);
        }

        updateTheme();
    }


    /**
     * The dialog stays open while the buttons are tapped, so each tap takes effect at once.
     */
    public void tiklaYaziBoyutu(View v)
    {
        View alertView = getLayoutInflater().inflate(R.layout.yazi_boyutu, null);

        AlertDialog.Builder b = new AlertDialog.Builder(ozetDetay.this);

        b.setView(alertView);

        final AlertDialog dialog = b.create();

        dialog.show();

        Button buttonPlus = (Button) alertView.findViewById(R.id.btnArti);
        Button buttonMinus = (Button) alertView.findViewById(R.id.btnEksi);
        Button buttonSystem = (Button) alertView.findViewById(R.id.btnReset);


        buttonPlus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Each tap moves the stored size by one and applies the value read back from
                // prefs, so 16 becomes 17, then 18.
                prefs.setTextSize(prefs.getTextSize()+1);
                setFontSize(prefs.getTextSize());
            }
        });

        buttonMinus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                prefs.setTextSize(prefs.getTextSize()-1);
                setFontSize(prefs.getTextSize());
            }
        });

        buttonSystem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Resets both the stored value and the WebView to 16.
                prefs.setTextSize(16);
                setFontSize(16);
            }
        });
    }
}

/*
 * Shows release notes rendered from an HTML string resource, with a button that opens a link in an
 * app store app, or in a browser when no such app can handle it.
 */
package com.alreria.aofplus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;
import unnamed.ColumnNameResolver;
import unnamed.TextCipher;

public class yeniNeVar extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yeni_ne_var);
        TextView txtDetay = findViewById(R.id.txtDetay);
        // The resource text is parsed as HTML so its markup shows as styled text.
        txtDetay.setText(Html.fromHtml(getString(R.string.son_guncelleme_detay)), TextView.BufferType.SPANNABLE);
    }

    public void tiklaYedek(View view) {
        Intent marketIntent;
        Intent browserIntent;
        // If no activity handles the market link, ActivityNotFoundException triggers the fallback,
        // which opens a second resource link with another action.
        try {
            marketIntent = new Intent( ColumnNameResolver.resolve(""),
                    Uri.parse(getString(R.string.market_yedek)));
            startActivity(marketIntent);
        } catch (ActivityNotFoundException anfe) {
            // yoksa
            browserIntent = new Intent(TextCipher.get(""),
                    Uri.parse(getString(R.string.app_link_yedek)));
            startActivity(browserIntent);
        }
    }
}

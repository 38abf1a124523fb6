/*
 * Shows the stored settings in three check boxes and a year field, and on the save button hands
 * the edited values to a new FavoriteStore and closes the screen. The widgets are read only when
 * the button is pressed, so whatever was edited before saving is what gets passed on.
 */
package com.alreria.aofplus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import io.realm.Realm;

import unnamed.ConfigBase;
import unnamed.FavoriteStore;

// Shows the settings that the app reads and saves the changes.
public class Ayarlar extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayarlar);

        final CheckBox reminder = findViewById(R.id.chkYanlislarim);
        final CheckBox shuffle = findViewById(R.id.chkKaristir);
        final CheckBox nightMode = findViewById(R.id.chkGeceModu);
        final EditText year = findViewById(R.id.edtYil);

        // Expects at least one ConfigBase object to exist: Realm's findFirst returns null when
        // none does, and the first accessor call below would then throw.
        ConfigBase settings = Realm.getDefaultInstance().where(ConfigBase.class).findFirst();
        reminder.setChecked(settings.isWrongModeOn());
        shuffle.setChecked(settings.isShuffleEnabled());
        nightMode.setChecked(settings.isSettingEnabled());
        year.setText(String.valueOf(settings.getMinYear()));

        findViewById(R.id.btnKaydet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavoriteStore store = new FavoriteStore();
                store.setWrongModeOn(reminder.isChecked());
                store.setShuffleEnabled(shuffle.isChecked());
                store.setNightMode(nightMode.isChecked());
                // Text that is not a whole number, such as an empty field, makes parseInt throw
                // here, so finish is not reached.
                store.setMinYear(Integer.parseInt(year.getText().toString()));
                finish();
            }
        });
    }
}

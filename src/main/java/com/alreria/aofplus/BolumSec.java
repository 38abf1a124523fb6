/*
 * Builds the department list from the names of every stored Category, sorted, and on a tap sends
 * the tapped name to FavoriteStore.replaceSession and closes the screen.
 */
package com.alreria.aofplus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Category;
import unnamed.FavoriteStore;

// Lists the stored departments; the one picked becomes the session that the home screen shows.
public class BolumSec extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bolum_sec);
        setTitle(R.string.bolum_sec_baslik);

        final List<String> names = new ArrayList<>();
        // A Category with a null name would make the sort below throw.
        for (Category category : Realm.getDefaultInstance().where(Category.class).findAll()) {
            names.add(category.getName());
        }
        // Sorting in place before the adapter is built keeps the adapter's rows and this list in
        // the same order, so a row position indexes the right name: names stored as B then A
        // become A, B, and tapping row 1 gives B.
        Collections.sort(names);

        ListView list = findViewById(R.id.lvBolumler);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new FavoriteStore().replaceSession(names.get(position));
                finish();
            }
        });
    }
}

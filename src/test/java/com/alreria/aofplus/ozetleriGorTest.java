/*
 * Covers the summary list. Starting ozetleriGor with a course id throws, so the list adapter is
 * tested on its own with one SummaryItem. Its bound row shows the unit number followed by the
 * unite string, and tapping the row starts ozetDetay with the searched word as an extra.
 */
package com.alreria.aofplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.RealmKeys;
import unnamed.Review;
import unnamed.StringCipher;
import unnamed.SummaryAdapter;
import unnamed.SummaryItem;

@RunWith(RobolectricTestRunner.class)
public class ozetleriGorTest {

    @Before
    public void setUp() {
        TestData.reset();
    }

    @Test
    public void summariesOfACourseStopAtHiddenFieldName() {
        TestData.add(Review.class, r -> {
            r.setCourseId(7);
            r.setUnit(1);
            r.setContent("<p>Unit one of Course A</p>");
        });
        // the course row opens the screen with the course id (CourseSummaryAdapter)
        Intent intent = new Intent().putExtra(RealmKeys.decode(""), 7);
        // the summaries are queried by a hidden field name
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(ozetleriGor.class, intent).setup());
    }

    @Test
    public void aSummaryOpensTheReaderWithTheSearchedWord() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<SummaryItem> items = new ArrayList<>();
        // Unit 2 and the searched word "Unit" are the values the asserts below expect back from
        // the row and from the started intent.
        items.add(new SummaryItem(2, "<p>Unit two of Course A</p>", 7, "Unit"));
        SummaryAdapter adapter = new SummaryAdapter(host, items);
        SummaryAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(holder, 0);
        // Number and label are joined with no space in between: 2 followed by the unite string.
        assertEquals("2" + host.getString(R.string.unite), holder.unitText.getText().toString());

        holder.itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ozetDetay.class.getName(), opened.getComponent().getClassName());
        // Read back under the same key the reader test uses, so the list and the reader agree on
        // the extra's name.
        assertEquals("Unit", opened.getStringExtra(StringCipher.decode("")));
    }
}

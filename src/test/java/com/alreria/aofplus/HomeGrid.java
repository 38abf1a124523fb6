/*
 * Opens a screen the way a user does. It starts MainActivity, binds each grid item in turn into a
 * new view holder, and compares the item's txtKart text with the given string resource. It clicks
 * the first match and returns the intent that click started; if nothing matches, it fails with an
 * AssertionError naming the title.
 */
package com.alreria.aofplus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.robolectric.Robolectric;

// Opens a screen as a user does: the home screen's grid item with the given title.
final class HomeGrid {

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Intent open(int title) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.rv);
        RecyclerView.Adapter adapter = grid.getAdapter();
        String wanted = home.getString(title);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are created and bound by hand rather than read from laid-out children, so
            // every item is reached, including ones that would be off screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (((TextView) holder.itemView.findViewById(R.id.txtKart)).getText().toString().equals(wanted)) {
                holder.itemView.performClick();
                // The click has just queued one started intent, and this returns it.
                return shadowOf(home).getNextStartedActivity();
            }
        }
        throw new AssertionError("no home grid item " + wanted);
    }
}

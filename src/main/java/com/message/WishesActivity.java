/*
 * Opens the wishes screen by reading the id list and the first wish, then handing both to
 * SingleQuateDisplay as string arguments.
 */
package com.message;

import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Hosts SingleQuateDisplay on the first wish, with the ids of all wishes.
 */
public class WishesActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            DatabaseHandler dbhelper = new DatabaseHandler(this);
            String ids = dbhelper.getQuoteIds();
            String quote = "";
            // Takes the first id in the list, e.g. 1 from "1,2,3". The quote stays empty if that
            // row is missing.
            try (Cursor cursor = dbhelper.getQuote_str(Integer.parseInt(ids.split(",")[0]))) {
                if (cursor.moveToFirst()) {
                    quote = cursor.getString(0);
                }
            }
            Bundle args = new Bundle();
            args.putString("quote", quote);
            args.putString("pos", "0");
            args.putString("quote_id_array", ids);
            SingleQuateDisplay fragment = new SingleQuateDisplay();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}

/*
 * Shows one quote at a time from an ordered list of quote ids passed in the fragment arguments,
 * with a position counter, share and copy actions, previous and next paging, and a like toggle.
 * Paging moves pos through quote_id_array, loads that quote's text and like flag through
 * DatabaseHandler and marks it read; the like icon always mirrors the stored flag. The arguments
 * "quote", "pos" and "quote_id_array" must all be set before the view is created.
 */
package com.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telmebex.namephotoonbirthdaycake.R;

public class SingleQuateDisplay extends Fragment {
	DatabaseHandler dbhelper;

	TextView quote_text, count_text;

	ImageView share, copy, btn_previous, btn_next, btn_fill;

	/**
	 * Zero-based index into quote_id_array, shared by every click listener; the previous and next
	 * buttons only step it within 0 to length-1.
	 */
	int pos = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_single_quate_display, container, false);
		dbhelper = new DatabaseHandler(getActivity());
		share = view.findViewById(R.id.share);
		copy = view.findViewById(R.id.copy);

		btn_previous = view.findViewById(R.id.btn_back);
		btn_fill = view.findViewById(R.id.btn_fill);
		btn_next = view.findViewById(R.id.btn_next);
		count_text = view.findViewById(R.id.count_text);
		String quote = getArguments().getString("quote");
		// pos arrives as a string, so a non-numeric value throws NumberFormatException here.
		pos = Integer.parseInt(getArguments().getString("pos"));

		// The ids come as one comma-separated string, e.g. "4,9,12" gives three entries, and
		// quote_id_array[pos] is the id of the quote on screen.
		final String[] quote_id_array = getArguments().getString("quote_id_array").split(",");

		// The counter is one-based: pos 0 of three ids reads "1 / 3".
		count_text.setText(Integer.toString(pos + 1) + " / "+ Integer.toString(quote_id_array.length));

		quote_text = view.findViewById(R.id.quote_text);

		// The first quote's text comes from the arguments; later quotes are loaded from the
		// database by id.
		quote_text.setText(quote);
		quote_text.setMovementMethod(new ScrollingMovementMethod());

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// Shares whatever text is on screen, so it follows paging.
				sharingIntent.putExtra(Intent.EXTRA_TEXT, quote_text.getText().toString());
				startActivity(Intent.createChooser(sharingIntent, "Share using?"));
			}
		});

		copy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(
                        Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(
                        "Copied text", quote_text.getText().toString());
                clipboard.setPrimaryClip(clip);

            }
        });

        // Sets the like icon for the starting quote before any button is pressed.
        setFeelImage(Integer.parseInt(quote_id_array[pos]));

		btn_previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                // Does nothing on the first quote.
                if (pos > 0) {
                    pos--;
                    int quoteId = Integer.parseInt(quote_id_array[pos]);
                    count_text.setText(Integer.toString(pos + 1) + " / "+ Integer.toString(quote_id_array.length));
                    setFeelImage(quoteId);
                    dbhelper.updateQuoteRead(quoteId, 1);

                    Cursor cursor = dbhelper.getQuote_str(quoteId);
                    // Every returned row overwrites the text, so the last row's first column wins;
                    // with no rows the previous text stays.
                    while (cursor.moveToNext()) {
                        quote_text.setText(cursor.getString(0));
                    }
                    cursor.close();
                }
            }
        });

		btn_fill.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int quoteId = Integer.parseInt(quote_id_array[pos]);
				count_text.setText(Integer.toString(pos + 1) + " / "+ Integer.toString(quote_id_array.length));

                Cursor cursor_qfeel = dbhelper.getQuoteFeel(quoteId);
                while (cursor_qfeel.moveToNext()) {

                    // The flag is stored as text; 1 means liked and any other number counts as not
                    // liked.
                    int feel = Integer.parseInt(cursor_qfeel.getString(0));

                    // Flips 1 to 0 and anything else to 1, saving first and then swapping the icon
                    // so both agree; with no row nothing changes.
                    if (feel == 1) {
                        dbhelper.updateQuoteFeel(quoteId, 0);
                        btn_fill.setImageResource(R.drawable.btn_like);

                    } else {
                        dbhelper.updateQuoteFeel(quoteId, 1);
                        btn_fill.setImageResource(R.drawable.btn_liked);

                    }
                }
                cursor_qfeel.close();
            }
        });

		btn_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                // Does nothing on the last quote.
                if (pos < quote_id_array.length-1) {
                    pos++;
                    int quoteId = Integer.parseInt(quote_id_array[pos]);
                    count_text.setText(Integer.toString(pos + 1) + " / "+ Integer.toString(quote_id_array.length));
                    setFeelImage(quoteId);

                    Cursor cursor = dbhelper.getQuote_str(quoteId);
                    while (cursor.moveToNext()) {
                        quote_text.setText(cursor.getString(0));
                    }
                    cursor.close();
                    dbhelper.updateQuoteRead(quoteId, 1);
                }

			}
		});

		return view;
	}

	/**
	 * Shows btn_liked when the stored flag is 1 and btn_like otherwise; if the quote has no row
	 * the icon keeps its current image.
	 */
	public void setFeelImage(int quoteId) {

		Cursor cursor_qfeel = dbhelper.getQuoteFeel(quoteId);
		while (cursor_qfeel.moveToNext()) {

			int feel = Integer.parseInt(cursor_qfeel.getString(0));

			if (feel == 1) {

				btn_fill.setImageResource(R.drawable.btn_liked);

			} else {
				btn_fill.setImageResource(R.drawable.btn_like);

			}
		}
		cursor_qfeel.close();
	}

}

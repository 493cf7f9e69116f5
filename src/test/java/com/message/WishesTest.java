/*
 * Checks the wishes screen against the database: moving between wishes, marking them read, liking,
 * copying and sharing. Each test opens the screen with open() and reads columns straight from the
 * quotes table, so each assertion checks what the screen actually stored.
 */
package com.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmebex.namephotoonbirthdaycake.AppTest;
import com.telmebex.namephotoonbirthdaycake.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WishesTest extends AppTest {
    WishesActivity activity;
    String[] wishes;

    WishesActivity open() {
        activity = Robolectric.buildActivity(WishesActivity.class).setup().get();
        wishes = activity.getResources().getStringArray(R.array.wishes);
        return activity;
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Joins the wish text and the counter, so the second of ten wishes reads as its text followed
     * by " | 2 / 10".
     */
    String shown() {
        return ((TextView) activity.findViewById(R.id.quote_text)).getText() + " | "
                + ((TextView) activity.findViewById(R.id.count_text)).getText();
    }

    /**
     * Opens its own helper on the same database file. The id is 1 for the first wish, because rows
     * are numbered from 1.
     */
    int column(String column, int id) {
        try (Cursor cursor = new DatabaseHandler(activity).getReadableDatabase()
                .rawQuery("SELECT " + column + " FROM quotes WHERE id = ?", new String[]{String.valueOf(id)})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /**
     * The drawable resource the like button's image was created from.
     */
    int likeIcon() {
        return shadowOf(((ImageView) activity.findViewById(R.id.btn_fill)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void nextAndPreviousMoveWithinTheWishesAndMarkThemRead() {
        open();
        int last = wishes.length;
        assertEquals(wishes[0] + " | 1 / " + last, shown());
        // Previous on the first wish keeps it in place.
        click(R.id.btn_back);
        assertEquals(wishes[0] + " | 1 / " + last, shown());
        click(R.id.btn_next);
        assertEquals(wishes[1] + " | 2 / " + last, shown());
        // Showing wish 2 marks it read. Wish 1, shown first at open, stays unread until Previous
        // shows it again.
        assertEquals(1, column("read", 2));
        assertEquals(0, column("read", 1));
        click(R.id.btn_back);
        assertEquals(wishes[0] + " | 1 / " + last, shown());
        assertEquals(1, column("read", 1));
        // From the first wish, last presses go one past the end, so the counter must stop at last
        // / last.
        for (int i = 1; i <= last; i++) {
            click(R.id.btn_next);
        }
        assertEquals(wishes[last - 1] + " | " + last + " / " + last, shown());
    }

    @Test
    public void eachControlShowsItsWordAndATapOnTheWordReachesIt() {
        open();
        String[] words = {"Previous", "Copy", "Like", "Share", "Next"};
        int[] ids = {R.id.btn_back, R.id.copy, R.id.btn_fill, R.id.share, R.id.btn_next};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(words[i], word(activity.findViewById(ids[i])).getText().toString());
        }
        // A real touch on the word, not on the control, must still move to the next wish.
        touch(word(activity.findViewById(R.id.btn_next)));
        assertEquals(wishes[1] + " | 2 / " + wishes.length, shown());
    }

    @Test
    public void likeTogglesFeelAndIconAndSurvivesReopening() {
        open();
        assertEquals(R.drawable.btn_like, likeIcon());
        click(R.id.btn_fill);
        assertEquals(1, column("feel", 1));
        assertEquals(R.drawable.btn_liked, likeIcon());
        // Reopening reads feel from the database again, so the liked icon must come back.
        open();
        assertEquals(R.drawable.btn_liked, likeIcon());
        click(R.id.btn_fill);
        assertEquals(0, column("feel", 1));
        assertEquals(R.drawable.btn_like, likeIcon());
    }

    @Test
    public void copyAndShareTakeTheShownWish() {
        open();
        click(R.id.btn_next);
        click(R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(wishes[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.share);
        // Share starts a chooser that wraps the send intent holding the shown wish.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(wishes[1], send.getStringExtra(Intent.EXTRA_TEXT));
    }
}

/*
 * Robolectric tests of the two frame grids: the asset grid of X_musGridAcivity and the online grid
 * of X_musOnlineGrid. A tap on a cell starts X_musPhotoEdit_Activity with an intent.
 * editorFrameWidth() then builds that editor from the intent and measures the bitmap it shows, and
 * this width tells which frame arrived. The online tests poll with waitFor, because the list and
 * the download only complete some time after setup.
 */
package com.telmebex.namephotoonbirthdaycake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class GridTest extends AppTest {

    /**
     * The grid must be the first child of the content frame; a layout that wraps it in another
     * view breaks this cast.
     */
    static GridView grid(Activity activity) {
        return (GridView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The width of the frame the editor shows when started with that intent. */
    static int editorFrameWidth(Intent intent) {
        X_musPhotoEdit_Activity editor = Robolectric.buildActivity(X_musPhotoEdit_Activity.class, intent).setup().get();
        // The frame width identifies the picture: 68 for the third asset cake, 132 for the second
        // online frame.
        return ((BitmapDrawable) editor.frame.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void assetGridOpensTheEditorOnTheTappedCake() {
        X_musGridAcivity activity = Robolectric.buildActivity(X_musGridAcivity.class).setup().get();
        assertEquals(3, grid(activity).getAdapter().getCount());
        tap(grid(activity), 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(X_musPhotoEdit_Activity.class.getName(), intent.getComponent().getClassName());
        // The asset grid passes only the tapped index and the asset folder name, and the editor
        // resolves the picture from these.
        assertEquals(2, intent.getIntExtra("position", -1));
        assertEquals("Magazine_thumb", intent.getStringExtra("nam"));
        assertEquals(68, editorFrameWidth(intent));
    }

    @Test
    public void onlineGridDownloadsTheTappedFrameThenOpensTheEditor() {
        X_musOnlineGrid activity = Robolectric.buildActivity(X_musOnlineGrid.class).setup().get();
        // The online grid lists two frames only once the server's answer has arrived.
        waitFor(() -> grid(activity).getAdapter().getCount() == 2);
        tap(grid(activity), 1);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        File online2 = new File(activity.getFilesDir(), "NameOnCake/online2");
        // The editor gets the downloaded folder under files/NameOnCake/online2, not a single file.
        assertEquals(online2.getPath(), intent.getStringExtra("dirPath"));
        assertEquals(132, editorFrameWidth(intent));
    }

    @Test
    public void offlineOnlineGridSaysSo() {
        ActivityController<X_musOnlineGrid> controller = Robolectric.buildActivity(X_musOnlineGrid.class);
        ConnectivityManager manager = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connectivity manager reports no active network before setup runs, so the grid sees
        // the device as offline from its first check.
        shadowOf(manager).setActiveNetworkInfo(null);
        controller.setup();
        waitFor(() -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
        // Offline, the grid lists nothing at all.
        assertEquals(0, grid(controller.get()).getAdapter().getCount());
    }
}

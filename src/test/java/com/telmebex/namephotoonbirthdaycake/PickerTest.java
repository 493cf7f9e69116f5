/*
 * Robolectric tests of the frame picker X_mus_All_IN_ONE as it is opened from the editor. setUp
 * copies one served frame per tab into the app's files folder, so each tab lists its asset frames,
 * then the downloaded ones, then the remote ones not yet fetched. openPicker clicks the editor's
 * second button, keeps the intent started for a result in request, and builds the picker from it.
 * shownWidth gives the picker's result back to the editor through that same request and measures
 * the bitmap the editor then shows. It therefore works only after openPicker.
 */
package com.telmebex.namephotoonbirthdaycake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.GridView;

import com.adapter.MyAdapter;
import com.model.FrameModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

public class PickerTest extends AppTest {
    /**
     * Remote FramePath values start with this prefix, and spaces in folder names are written as
     * %20.
     */
    static final String HOST = "http://www.frame-host.example/NameOnCake/";
    /**
     * Rebuilt before every test, after the downloaded frames are in place.
     */
    X_musPhotoEdit_Activity editor;
    /**
     * Set by openPicker; shownWidth uses it to route the result back.
     */
    Intent request;

    /** A frame downloaded earlier: the served folder copied into the files folder. */
    static File downloaded(String served, String local) throws IOException {
        // The local path can differ from the served one: the cake tab keeps Birthday Cake frames
        // under magazine.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), local);
        dir.mkdirs();
        // The frames.data system property names the served data folder; if that folder is absent,
        // listFiles returns null and the loop throws NullPointerException.
        for (File f : new File(System.getProperty("frames.data"), "NameOnCake/" + served).listFiles()) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
        }
        return dir;
    }

    @Before
    public void setUp() throws IOException {
        downloaded("Birthday Cake/cake1", "magazine/cake1");
        downloaded("Birthday Card/card1", "Birthday Card/card1");
        downloaded("Birthday Frame/frame1", "Birthday Frame/frame1");
        editor = Robolectric.buildActivity(X_musPhotoEdit_Activity.class).setup().get();
    }

    /** Opens the picker from the editor's button, on that tab, once it lists count frames. */
    X_mus_All_IN_ONE openPicker(int tab, int count) {
        ((ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        request = shadowOf(editor).getNextStartedActivityForResult().intent;
        X_mus_All_IN_ONE picker = Robolectric.buildActivity(X_mus_All_IN_ONE.class, request).setup().get();
        // Tab 0 is shown when the picker opens, so only the other tabs need showTab.
        if (tab > 0) {
            picker.showTab(tab);
        }
        // Waits until the grid exists and lists count frames, remote entries included.
        waitFor(() -> grid(picker) != null && grid(picker).getAdapter().getCount() == count);
        return picker;
    }

    static GridView grid(Activity activity) {
        return activity.findViewById(R.id.PipGrid);
    }

    static FrameModel item(Activity activity, int position) {
        return (FrameModel) grid(activity).getAdapter().getItem(position);
    }

    /** Hands the picker's result to the editor; gives the width of the frame the editor then shows. */
    int shownWidth(X_mus_All_IN_ONE picker) {
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return ((BitmapDrawable) editor.frame.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void eachTabListsAssetThenDownloadedThenRemoteFrames() {
        // For each tab: the expected path of the first asset frame, of the downloaded frame and of
        // the remote frame.
        String[][] tabs = {
                {"Magazine_thumb/cake1.png", "magazine/cake1/thumb.png", "Birthday%20Cake/cake2/thumb.png"},
                {"MyArt/Bday Card_thumb/card1.jpg", "Birthday Card/card1/thumb.jpg", "Birthday%20Card/card2/thumb.jpg"},
                {"MyArt/Frames_thumb/frame1.png", "Birthday Frame/frame1/thumb.png", "Birthday%20Frame/frame2/thumb.png"}};
        // Asset frames per tab. With one downloaded frame and one remote frame, each tab lists
        // assets + 2 entries, for example 3 + 2 = 5 for the cake tab.
        int[] assets = {3, 2, 2};
        String files = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
        for (int tab = 0; tab < 3; tab++) {
            X_mus_All_IN_ONE picker = openPicker(tab, assets[tab] + 2);
            assertEquals("file:///android_asset/" + tabs[tab][0], item(picker, 0).FramePath);
            // Downloaded entries are file URIs into the files folder and are marked available.
            // Remote ones use the host prefix and are not available.
            assertEquals("file://" + files + "/" + tabs[tab][1], item(picker, assets[tab]).FramePath);
            assertTrue(item(picker, assets[tab]).IsAvailable);
            assertEquals(HOST + tabs[tab][2], item(picker, assets[tab] + 1).FramePath);
            assertFalse(item(picker, assets[tab] + 1).IsAvailable);
        }
    }

    @Test
    public void assetAndDownloadedPicksReturnToTheEditor() {
        X_mus_All_IN_ONE picker = openPicker(0, 5);
        // Position 1 is an asset frame, so the result carries fromAsset, the index and the asset
        // folder name instead of a path.
        tap(grid(picker), 1);
        Intent result = shadowOf(picker).getResultIntent();
        assertTrue(result.getBooleanExtra("fromAsset", false));
        assertEquals(1, result.getIntExtra("position", -1));
        assertEquals("Magazine_thumb", result.getStringExtra("nam"));
        // The editor shows the asset cake at width 64.
        assertEquals(64, shownWidth(picker));

        File files = RuntimeEnvironment.getApplication().getFilesDir();
        picker = openPicker(0, 5);
        // Position 3 is the first entry after the three assets, which is the downloaded cake, so
        // the result carries its folder as dirPath.
        tap(grid(picker), 3);
        assertEquals(new File(files, "magazine/cake1").getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("dirPath"));
        assertEquals(104, shownWidth(picker));

        // The card tab lists 2 assets + 1 downloaded + 1 remote = 4 entries; position 2 is the
        // downloaded card.
        picker = openPicker(1, 4);
        tap(grid(picker), 2);
        assertEquals(new File(files, "Birthday Card/card1").getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("dirPath"));
        assertEquals(112, shownWidth(picker));

        // an adapter built for the picker itself hands a tap to the shown tab
        picker = openPicker(2, 4);
        ArrayList<FrameModel> frames = new ArrayList<>();
        // Copies the four listed frames so the new adapter holds the same items at the same
        // positions.
        for (int i = 0; i < 4; i++) {
            frames.add(item(picker, i));
        }
        new MyAdapter(picker, picker, frames).getView(2, null, grid(picker)).performClick();
        assertEquals(new File(files, "Birthday Frame/frame1").getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("dirPath"));
        assertEquals(120, shownWidth(picker));
    }

    @Test
    public void remotePickDownloadsItsFilesAndReturnsItsFolder() {
        X_mus_All_IN_ONE picker = openPicker(0, 5);
        // Position 4 is the remote cake2. The picker finishes only after the download, so the test
        // waits on isFinishing.
        tap(grid(picker), 4);
        waitFor(picker::isFinishing);
        File cake2 = new File(RuntimeEnvironment.getApplication().getFilesDir(), "magazine/cake2");
        assertEquals(cake2.getPath(), shadowOf(picker).getResultIntent().getStringExtra("dirPath"));
        // Four files land in magazine/cake2, the local folder of tab 0, and not under the served
        // category name.
        assertEquals(4, cake2.list().length);
        assertEquals(108, shownWidth(picker));
    }
}

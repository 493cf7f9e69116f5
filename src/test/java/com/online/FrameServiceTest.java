/*
 * Exercises URLsearch and DownloadCakeFrame over HTTP against the served data folder, once with
 * the server reachable and once with the proxy pointing where nothing listens. Downloads report
 * through Recorder, an X_musOnlineGrid that logs each listener call instead of acting on it.
 */
package com.online;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telmebex.namephotoonbirthdaycake.AppTest;
import com.telmebex.namephotoonbirthdaycake.X_musOnlineGrid;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FrameServiceTest extends AppTest {
    static final String HOST = "http://www.frame-host.example/NameOnCake/";

    /** Records what DownloadCakeFrame reports to the activity that listens. */
    public static class Recorder extends X_musOnlineGrid {
        /**
         * Synchronized so the list can be filled from whichever thread the task reports on.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void onDownloadCompleted(String path) {
            calls.add("completed " + path);
        }

        @Override
        public void onDownloadInterrupted() {
            calls.add("interrupted");
        }

        @Override
        public void isInternetNotAvailable() {
            // Also records isOnline(false), which X_musOnlineGrid routes through this method.
            calls.add("not available");
        }

    }

    @Test
    public void searchCallsAnswerFromTheDataFolder() {
        URLsearch search = new URLsearch();
        assertArrayEquals(new String[]{"NameOnCake"}, search.get_url_as_asked());
        assertArrayEquals(new String[]{"card1", "card2"}, search.get_url_as_asked("NameOnCake", "Birthday Card", 0));
        assertArrayEquals(new String[]{"online1", "online2"}, search.get_url_as_asked("NameOnCake", null, 0));
        assertArrayEquals(new String[]{"online1", "online2"}, search.get_notification_url_as_asked("NameOnCake"));
        assertArrayEquals(new String[]{"Birthday Cake", "Birthday Card", "Birthday Frame"}, search.get_subcategory_namelist());
    }

    @Test
    public void withoutServerCallsFollowTheirCatchBlocks() {
        // The finally block restores the proxy so later tests in the same run still reach the
        // server.
        serverUp(false);
        try {
            URLsearch search = new URLsearch();
            assertEquals(0, search.get_url_as_asked().length);
            assertEquals(0, search.get_url_as_asked("NameOnCake", "Birthday Card", 0).length);
            assertEquals(0, search.get_notification_url_as_asked("NameOnCake").length);
            assertEquals(0, search.get_subcategory_namelist().length);
        } finally {
            serverUp(true);
        }
    }

    /**
     * Clears earlier calls, then waits up to 15 seconds for the background work. It idles the main
     * looper so callbacks posted to it run before the list is returned.
     */
    static List<String> download(Recorder activity, String folder, boolean check) throws Exception {
        activity.calls.clear();
        // The category is passed URL-encoded, while the expected folder below has a plain space.
        DownloadCakeFrame task = new DownloadCakeFrame(activity, HOST + folder, "Birthday%20Card", check);
        task.execute();
        task.get(15, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.calls;
    }

    @Test
    public void downloadFetchesEachFileOrReportsTheMissingOne() throws Exception {
        Recorder activity = Robolectric.buildActivity(Recorder.class).setup().get();
        File dir = new File(activity.getFilesDir(), "Birthday Card/card1");
        assertEquals(Arrays.asList("completed " + dir.getPath()), download(activity, "Birthday%20Card/card1", false));
        for (String name : new String[]{"thumb.jpg", "an_layout.json", "canvas.jpg", "myfont.ttf"}) {
            // Each saved file must match its served copy in length.
            File served = new File(System.getProperty("frames.data"), "NameOnCake/Birthday Card/card1/" + name);
            assertEquals(served.length(), new File(dir, name).length());
        }
        // online1 has thumb.png and canvas.png only: the .jpg files are missing
        List<String> calls = download(activity, "online1", false);
        // For a folder lacking the .jpg files, the first call must be the interruption and the
        // last the no-connection report.
        assertEquals("interrupted", calls.get(0));
        assertEquals("not available", calls.get(calls.size() - 1));
    }
}

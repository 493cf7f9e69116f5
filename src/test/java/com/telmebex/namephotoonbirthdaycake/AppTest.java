/*
 * Shares setup and helpers for the tests: one local frame server started when this class loads,
 * reached by routing HTTP through the proxy system properties. It also provides ways to wait for
 * background work and to tap or touch views as a user would.
 */
package com.telmebex.namephotoonbirthdaycake;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.FrameServer;

/** Runs each test with the frame service stand-in (stubs/data) reached through the HTTP proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static FrameServer server;

    static {
        try {
            // The data folder comes from the frames.data property and defaults to stubs/data. A
            // failure to start stops every test at class load.
            server = new FrameServer(new File(System.getProperty("frames.data", "stubs/data")), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        serverUp(true);
    }

    /** Points the proxy at the stand-in, or at a port where nothing listens. */
    public static void serverUp(boolean up) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The default proxy selection reads these properties for each new connection, so a switch
        // applies to the next request.
        System.setProperty("http.proxyPort", String.valueOf(up ? server.port() : 9));
    }

    /** Runs the main looper until done holds, while background work goes on. */
    public static void waitFor(BooleanSupplier done) {
        // Polls every 20 ms and gives up after 15 seconds with an AssertionError.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the grid cell at position, as its adapter's view does. */
    public static void tap(AdapterView<?> grid, int position) {
        // getView with no recycled view builds the cell as the adapter does, so its click listener
        // runs without the grid being laid out.
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    /** The word shown on a control: the TextView beside it in its parent. */
    public static TextView word(View control) {
        ViewGroup parent = (ViewGroup) control.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            // The first TextView child wins. A Button is a TextView, so the control itself is
            // returned if it comes first.
            if (parent.getChildAt(i) instanceof TextView) {
                return (TextView) parent.getChildAt(i);
            }
        }
        throw new AssertionError("no word on " + control);
    }

    /** Touches the screen at the centre of view, as a finger would. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates, e.g. a 100 by 40 view at 10,200 gives 60,220.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down, then up 50 ms later, both on the root view, so the hierarchy decides who gets the
        // touch. The idle then runs the click the view posts on the up.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.telmebex.namephotoonbirthdaycake;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AdapterView;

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
            server = new FrameServer(new File(System.getProperty("frames.data", "stubs/data")), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        serverUp(true);
    }

    /** Points the proxy at the stand-in, or at a port where nothing listens. */
    public static void serverUp(boolean up) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(up ? server.port() : 9));
    }

    /** Runs the main looper until done holds, while background work goes on. */
    public static void waitFor(BooleanSupplier done) {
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
        grid.getAdapter().getView(position, null, grid).performClick();
    }
}

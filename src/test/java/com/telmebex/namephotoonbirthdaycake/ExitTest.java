/*
 * Robolectric tests of the Exit screen and its native-ad box. Each test assigns the shared static
 * StartPip.unifiedNativeAd1 before building Exit, because the screen reads it during setup and a
 * value left by an earlier test would change the result. ad() builds a fake UnifiedNativeAd with a
 * fixed headline, body and call to action, and with the icon, stars and advertiser the caller
 * chooses. text() and visibility() read a view of the built screen by id. One test covers the
 * screen with no ad and a tap that closes it; the other checks which asset views show or hide.
 */
package com.telmebex.namephotoonbirthdaycake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ExitTest extends AppTest {

    /**
     * A null icon, stars or advertiser makes an ad without that asset, and the test then expects
     * that asset's view to be INVISIBLE.
     */
    static UnifiedNativeAd ad(final NativeAd.Image icon, final Double stars, final String advertiser) {
        return new UnifiedNativeAd() {
            public String getHeadline() { return "Cake shop"; }
            public String getBody() { return "Fresh cakes"; }
            public String getCallToAction() { return "Order"; }
            public NativeAd.Image getIcon() { return icon; }
            public Double getStarRating() { return stars; }
            public String getAdvertiser() { return advertiser; }
            // A new controller on every call, so the screen always gets a non-null one to attach
            // its video callbacks to.
            public VideoController getVideoController() { return new VideoController(); }
        };
    }

    static String text(Exit exit, int id) {
        return ((TextView) exit.findViewById(id)).getText().toString();
    }

    static int visibility(Exit exit, int id) {
        return exit.findViewById(id).getVisibility();
    }

    @Test
    public void withoutAdTheBoxStaysHiddenAndATapOnTheWordExitFinishes() {
        // Cleared explicitly because the static field keeps whatever ad an earlier test put there.
        StartPip.unifiedNativeAd1 = null;
        Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
        // With no preloaded ad, the whole ad frame is GONE and takes no space at all.
        assertEquals(View.GONE, visibility(exit, R.id.flNativeAds));
        View confirm = exit.findViewById(R.id.ivok);
        // The confirm control's label must read Exit, and touching that label, not only the
        // control, must finish the activity.
        assertEquals("Exit", word(confirm).getText().toString());
        touch(word(confirm));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void preloadedAdShowsItsAssetsAndHidesTheMissingOnes() {
        StartPip.unifiedNativeAd1 = ad(null, null, null);
        Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
        assertEquals(View.VISIBLE, visibility(exit, R.id.flNativeAds));
        // The three texts are joined with "|" so one assertion reports all of them at once.
        assertEquals("Cake shop|Fresh cakes|Order", text(exit, R.id.ad_headline) + "|" + text(exit, R.id.ad_body)
                + "|" + text(exit, R.id.ad_call_to_action));
        // Missing assets are INVISIBLE rather than GONE, so their views still take up space in the
        // layout.
        for (int id : new int[]{R.id.ad_icon, R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(View.INVISIBLE, visibility(exit, id));
        }

        // A second ad with every asset present, on a newly built Exit, checks the opposite case.
        StartPip.unifiedNativeAd1 = ad(new NativeAd.Image() {
            public Drawable getDrawable() { return new ColorDrawable(0xFFE53935); }
        }, 4.0, "Baker");
        exit = Robolectric.buildActivity(Exit.class).setup().get();
        for (int id : new int[]{R.id.ad_icon, R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(View.VISIBLE, visibility(exit, id));
        }
        // RatingBar holds a float, so 4.0 stars from the Double must arrive as exactly 4.0f; a
        // delta of 0 demands an exact match.
        assertEquals(4.0f, ((RatingBar) exit.findViewById(R.id.ad_stars)).getRating(), 0);
        assertEquals("Baker", text(exit, R.id.ad_advertiser));
    }
}

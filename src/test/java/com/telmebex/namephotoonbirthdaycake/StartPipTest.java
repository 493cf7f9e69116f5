/*
 * Checks StartPip's home screen. The first three children of the content view's first child start
 * the asset grid, the online grid and WishesActivity, in that order, and back opens Exit.
 * getNextStartedActivity consumes each intent, so each assertion sees only the start that its own
 * click caused.
 */
package com.telmebex.namephotoonbirthdaycake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.message.WishesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartPipTest extends AppTest {

    @Test
    public void buttonsStartTheirScreensAndBackOpensExit() {
        StartPip start = Robolectric.buildActivity(StartPip.class).setup().get();
        ViewGroup buttons = (ViewGroup) start.findViewById(android.R.id.content);
        buttons = (ViewGroup) buttons.getChildAt(0);
        Class<?>[] screens = {X_musGridAcivity.class, X_musOnlineGrid.class, WishesActivity.class};
        for (int i = 0; i < screens.length; i++) {
            buttons.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
        start.onBackPressed();
        assertEquals(Exit.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}

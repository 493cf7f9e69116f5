/*
 * Builds a tab bar of three equal buttons over a content area and swaps one picker fragment into
 * that area for each tab. Grid taps from the pickers arrive at this activity and are forwarded to
 * whichever picker sits in the content area. For the editor to show the pick, the result intent
 * must carry the same extras that the editor reads on launch.
 */
package com.telmebex.namephotoonbirthdaycake;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Frame picker. Hosts the cakes, cards and frames pickers as three tabs, cakes first; the picked
 * frame comes back to the caller as this activity's result.
 */
public class X_mus_All_IN_ONE extends FragmentActivity {
    private static final String[] TITLES = {"Cakes", "Cards", "Frames"};
    private final Button[] tabs = new Button[TITLES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        for (int i = 0; i < TITLES.length; i++) {
            // A final copy of i, so each listener keeps its own tab number.
            final int tab = i;
            tabs[i] = new Button(this);
            tabs[i].setText(TITLES[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
            // Width 0 with weight 1 gives the three buttons equal shares of the bar.
            bar.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        FrameLayout content = new FrameLayout(this);
        // The id lets showTab and itemClickOnGrid find this area through the fragment manager.
        content.setId(android.R.id.tabcontent);
        root.addView(bar);
        // Height 0 with weight 1 lets the pickers fill all the space below the bar.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showTab(0);
    }

    /** Shows the picker of that tab; the current tab's button is disabled. */
    void showTab(int tab) {
        // A new picker is built on every switch, so a tab shown again starts fresh.
        Fragment fragment = tab == 0 ? new AllActivity() : tab == 1 ? new BirthdayCard() : new BirthdayFrames();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.tabcontent, fragment).commit();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setEnabled(i != tab);
        }
    }

    /** A tap on a grid item goes to the picker of the shown tab. */
    public void itemClickOnGrid(int position) {
        Fragment shown = getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
        if (shown instanceof AllActivity) {
            ((AllActivity) shown).itemClickOnGrid(position);
        } else if (shown instanceof BirthdayCard) {
            ((BirthdayCard) shown).itemClickOnGrid(position);
        } else {
            ((BirthdayFrames) shown).itemClickOnGrid(position);
        }
    }
}

/*
 * Builds the start screen in code as a vertical column of buttons that each open a screen. It also
 * starts loading the exit native ad as soon as the screen is created. The loaded ad lands in a
 * static field, so it outlives this activity and is there when Back opens Exit. If loading fails,
 * only a log line is written and the field keeps its earlier value.
 */
package com.telmebex.namephotoonbirthdaycake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.message.WishesActivity;

/**
 * Launcher. One button for each screen a user starts from; Back opens Exit, whose ad is preloaded
 * here into unifiedNativeAd1.
 */
public class StartPip extends Activity {
    /**
     * Null until the first load succeeds. Each later successful load replaces it.
     */
    public static UnifiedNativeAd unifiedNativeAd1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        addButton(layout, "Birthday cakes", X_musGridAcivity.class);
        addButton(layout, "Online cakes", X_musOnlineGrid.class);
        addButton(layout, "Birthday wishes", WishesActivity.class);
        setContentView(layout);
        loadNativeAds();
    }

    private void addButton(LinearLayout layout, String text, final Class<? extends Activity> screen) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // screen is captured as final so the listener can start it later.
                startActivity(new Intent(StartPip.this, screen));
            }
        });
        layout.addView(button);
    }

    private void loadNativeAds() {
        // Video in the exit ad starts with sound.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.admob_native_exit_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        unifiedNativeAd1 = nativeAd;
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The failure code is only logged, and the screen works without the ad.
                        Log.e("StartPip", "The exit native ad failed to load: " + errorCode);
                    }
                }).withNativeAdOptions(adOptions).build();
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes this activity; Exit is started on top of it.
        startActivity(new Intent(this, Exit.class));
    }
}

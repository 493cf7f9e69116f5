/*
 * Shows a full-screen exit screen with a confirm button and a native ad. The button closes every
 * activity in the task. The ad view's asset views are wired once. If StartPip.unifiedNativeAd1
 * already holds an ad, it is shown at once; otherwise AdLoader fetches one, and the container
 * stays hidden until an ad has been bound. Button and bottom-bar sizes come from a 1080×1920
 * design, scaled to the device's real pixel size.
 */
package com.telmebex.namephotoonbirthdaycake;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class Exit extends Activity {
    ImageView yes;
    RelativeLayout lay;
    private AdLoader adLoader;
    private FrameLayout flNativeAds;
    private UnifiedNativeAdView nativeAdView;
    /**
     * Nothing in this class adds to this list.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<UnifiedNativeAd>();

    @Override
    protected void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the exit screen fills the display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.exit_dialog);

        // Runs after setContentView, because it looks up the ad views in the inflated layout.
        initNativeAdvanceAds();

        yes=findViewById(R.id.ivok);
        lay=findViewById(R.id.lay);

        // Design sizes are scaled to the device. On a 720×1280 screen, 450*720/1080 = 300 wide and
        // 98*1280/1920 = 65 high, after integer division drops 65.33 to 65. Multiplying before
        // dividing keeps that precision.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                (450) * getResources().getDisplayMetrics().widthPixels / 1080,
                (98) * getResources().getDisplayMetrics().heightPixels / 1920);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        yes.setLayoutParams(params);

        // The bar takes the full width (1080/1080) and 180/1920 of the height, pinned to the
        // bottom.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                (1080) * getResources().getDisplayMetrics().widthPixels / 1080,
                (180) * getResources().getDisplayMetrics().heightPixels / 1920);
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lay.setLayoutParams(params1);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and all activities below it in the task, so the app
                // closes rather than returning to the previous screen.
                finishAffinity();
            }
        });
    }

    private void initNativeAdvanceAds() {
        flNativeAds = findViewById(R.id.flNativeAds);
        // The container stays hidden until an ad has actually been bound, so no empty ad frame
        // shows.
        flNativeAds.setVisibility(View.GONE);
        nativeAdView = findViewById(R.id.ad_view);
        // Registers each child view with the ad view so the SDK knows which views show which asset
        // before an ad is bound.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        // Uses a native ad held statically by StartPip when one exists, avoiding a second request.
        // Otherwise a fresh ad is requested.
        if(StartPip .unifiedNativeAd1 == null){
            loadNativeAds();
        }else{
            flNativeAds.setVisibility(View.VISIBLE);
            populateNativeAdView(StartPip.unifiedNativeAd1, nativeAdView);
        }
    }
    private  void  populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        // The callback only defers to the default behaviour and adds no handling at video end.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        // Icon, star rating and advertiser are optional ad assets. When one is absent its view is
        // made INVISIBLE, which keeps its layout space so the other views do not shift.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Binds the ad to the view once every asset view is filled.
        adView.setNativeAd(nativeAd);
    }
    private void loadNativeAds() {
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // Requests an ad with the exit-screen unit id from resources, with video starting unmuted.
        adLoader = new AdLoader.Builder(Exit.this, getString(R.string.admob_native_exit_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        // The ad is shown only when the loader reports it has finished loading.
                        if(!adLoader.isLoading()){
                            flNativeAds.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, nativeAdView);
                        }
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                      // A failed load is only logged, and the container stays hidden.
                      Log.e("Exit", "The previous native ad failed to load. Attempting to load another.");
                      adLoader.isLoading();
                    }
                }).withNativeAdOptions(adOptions).build();
        // The request object comes from ConsentSDK.getAdRequest for this activity.
        adLoader.loadAd(ConsentSDK.getAdRequest(Exit.this));
    }
}

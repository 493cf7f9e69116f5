// Stand-in for Google Mobile Ads (an ad service, not rebuilt): only what the app calls; no ad is ever served.
package com.google.android.gms.ads;

public class VideoController {
    /**
     * The callbacks are dropped, so onVideoEnd never fires here.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}

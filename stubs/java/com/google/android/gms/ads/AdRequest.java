// Stand-in for Google Mobile Ads (an ad service, not rebuilt): only what the app calls; no ad is ever served.
package com.google.android.gms.ads;

/**
 * Empty and created with new; the real AdRequest is made through AdRequest.Builder.
 */
public class AdRequest {
}

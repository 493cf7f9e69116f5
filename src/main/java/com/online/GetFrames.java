/*
 * Fetches the list of frame URLs for a category from the web service off the main thread and hands
 * it to a FrameDataLoaded listener. The constructor checks connectivity once; doInBackground calls
 * URLsearch only when online, and onPostExecute then either delivers the names with main_cat and
 * sub_cat or calls isOnline(false).
 */
package com.online;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.telmebex.namephotoonbirthdaycake.AllActivity;
import com.telmebex.namephotoonbirthdaycake.BirthdayCard;
import com.telmebex.namephotoonbirthdaycake.BirthdayFrames;
import com.telmebex.namephotoonbirthdaycake.R;
import com.telmebex.namephotoonbirthdaycake.X_mus_All_IN_ONE;

public class GetFrames extends AsyncTask<Void, Void, Boolean> {

    /**
     * Checked only in the constructor, so a connection lost afterwards still takes the online
     * path.
     */
    boolean available = false;
    Activity ctx;
    FrameDataLoaded loadInterface;
    int pos = 0;
    String main_cat = "";
    String sub_cat;
    String[] frameNames;
    String[] imageUrls;

    public GetFrames(Activity ctx, int pos) {
        this.ctx = ctx;
        this.available = isNetworkAvailable();
        // ctx itself must implement FrameDataLoaded; sub_cat stays null with this constructor.
        this.loadInterface = (FrameDataLoaded) ctx;
        this.pos = pos;
        main_cat = ctx.getResources().getString(R.string.main_category);
    }

    /**
     * Only this constructor takes main_cat from the caller; the others read the main_category
     * string resource.
     */
    public GetFrames(Activity ctx, int pos, AllActivity activity,String main_cat,String sub_cat) {
        this.ctx = ctx;
        this.sub_cat = sub_cat;
        this.available = isNetworkAvailable();
        this.loadInterface = activity;
        this.pos = pos;
        this.main_cat  = main_cat;
    }

    public GetFrames(Activity ctx, int pos,BirthdayCard activity,String cat_name) {
        this.ctx = ctx;
        this.sub_cat = cat_name;
        this.available = isNetworkAvailable();
        this.loadInterface = activity;
        this.pos = pos;

        main_cat = ctx.getResources().getString(R.string.main_category);
    }

    public GetFrames(Activity ctx, int pos, BirthdayFrames activity,String cat_name) {
        this.ctx = ctx;
        this.sub_cat = cat_name;
        this.available = isNetworkAvailable();
        this.loadInterface =activity;
        this.pos = pos;

        main_cat = ctx.getResources().getString(R.string.main_category);
    }

    public GetFrames(Activity ctx, int pos, X_mus_All_IN_ONE x_mus_all_in_one, String cat_name) {

        this.ctx = ctx;
        this.sub_cat = cat_name;
        this.available = isNetworkAvailable();
        this.loadInterface = (FrameDataLoaded) x_mus_all_in_one;
        this.pos = pos;
        main_cat = ctx.getResources().getString(R.string.main_category);

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public Boolean doInBackground(Void... arg0) {

        if (available) {
            // frameNames stays null when offline, but then onPostExecute takes the isOnline path
            // and never passes it on.
            frameNames = new URLsearch().get_url_as_asked(main_cat, sub_cat, pos);
        }

        // Always true; the outcome is carried by available, not by this result.
        return true;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Boolean result) {

        // isOnline is only ever called with false here.
        if (available)
            loadInterface.onFrameLoaded(frameNames, main_cat, sub_cat);
        else
            loadInterface.isOnline(available);
    }

}

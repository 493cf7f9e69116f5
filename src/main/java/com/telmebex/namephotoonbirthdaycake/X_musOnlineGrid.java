/*
 * Fetches the frame names of one category in the background, shows their thumbnails, and on a tap
 * downloads that frame's folder before opening the editor on it. GetFrames reports through
 * onFrameLoaded, which also records the category that later downloads need. DownloadCakeFrame
 * reports through the listener methods here.
 */
package com.telmebex.namephotoonbirthdaycake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import com.adapter.X_mus_OnlineImageAdapter;
import com.model.FrameModel;
import com.online.DownloadCakeFrame;
import com.online.FrameDataLoaded;
import com.online.FrameDownloadListener;
import com.online.GetFrames;

import java.util.ArrayList;

/**
 * Grid of the frames of the main category on the frame service. A tap downloads the frame into
 * the files folder and opens the editor on it.
 */
public class X_musOnlineGrid extends Activity implements FrameDataLoaded, FrameDownloadListener {
    ArrayList<FrameModel> frameList = new ArrayList<>();
    X_mus_OnlineImageAdapter adapter;
    String main_cat = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new X_mus_OnlineImageAdapter(this, frameList);
        grid.setAdapter(adapter);
        setContentView(grid);
        // Results come back through onFrameLoaded, and the grid stays empty until then.
        new GetFrames(this, 0).execute();
    }

    @Override
    public void onFrameLoaded(String[] names, String main_cat, String sub_cat) {
        // Kept for itemClickOnGrid, which passes it to DownloadCakeFrame as the category of the
        // frame.
        this.main_cat = main_cat;
        for (String name : names) {
            // Each name becomes the URL of its thumb.png under main_cat. A second call appends to
            // the list rather than replacing it.
            frameList.add(new FrameModel("http://www.frame-host.example/" + main_cat + "/" + name + "/thumb.png", false));
        }
        adapter.notifyData(frameList);
    }

    public void itemClickOnGrid(int position) {
        // Dropping "/thumb.png" leaves the frame's folder URL; check true fetches thumb.png and canvas.png.
        new DownloadCakeFrame(this, frameList.get(position).FramePath.replace("/thumb.png", ""), main_cat, true).execute();
    }

    @Override
    public void onDownloadCompleted(String path) {
        Intent intent = new Intent(this, X_musPhotoEdit_Activity.class);
        // The editor reads canvas.png or canvas.jpg and an_layout.json from this folder.
        intent.putExtra("dirPath", path);
        startActivity(intent);
    }

    @Override
    public void onDownloadStarted(String link) {

    }

    @Override
    public void onDownloadInterrupted() {

    }

    @Override
    public void isInternetNotAvailable() {
        Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isOnline(boolean online) {
        // Only a false answer is reported, through the same toast as isInternetNotAvailable.
        if (!online) {
            isInternetNotAvailable();
        }
    }
}

/*
 * Lists the cake images in the assets folder Magazine_thumb as a three-column grid and opens the
 * editor on the tapped one. Only the position in the listing is passed, and the editor lists the
 * same folder again to find the file.
 */
package com.telmebex.namephotoonbirthdaycake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.adapter.X_musImageAdapter;
import com.model.FrameModel;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Grid of the cakes in assets/Magazine_thumb. A tap opens the editor on that cake.
 */
public class X_musGridAcivity extends Activity {
    ArrayList<FrameModel> frameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // An unreadable folder is logged and leaves the grid empty.
            for (String name : getAssets().list("Magazine_thumb")) {
                frameList.add(new FrameModel("file:///android_asset/Magazine_thumb/" + name, true));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new X_musImageAdapter(this, frameList));
        setContentView(grid);
    }

    public void itemClickOnGrid(int position) {
        Intent intent = new Intent(this, X_musPhotoEdit_Activity.class);
        // The editor lists Magazine_thumb again and picks index position, so this grid's order
        // must match that listing; both come from getAssets().list.
        intent.putExtra("fromAsset", true);
        intent.putExtra("position", position);
        intent.putExtra("nam", "Magazine_thumb");
        startActivity(intent);
    }
}

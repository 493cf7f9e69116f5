/*
 * Shows a grid of birthday-card frames and returns the chosen one to the host activity as a
 * result. onCreateView builds frameList in a fixed order: asset thumbnails from "MyArt/Bday
 * Card_thumb", then subfolders already downloaded under the "Birthday Card" files folder, each
 * with a thumb.jpg. GetFrames then reports remote names to onFrameLoaded, which appends the
 * missing ones as downloadable entries. A tap either returns the asset index or folder path, or
 * downloads the frame first and returns it from onDownloadCompleted. Every result names
 * "MyArt/Bday Card_canvas" as its asset folder.
 */
package com.telmebex.namephotoonbirthdaycake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.adapter.MyAdapter;
import com.model.FrameModel;
import com.online.DownloadCakeFrame;
import com.online.FrameDataLoaded;
import com.online.FrameDownloadListener;
import com.online.GetFrames;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class BirthdayCard extends Fragment implements FrameDataLoaded, FrameDownloadListener {
    GridView pipgridview;
    String[] magazineAssetData;
    ArrayList<FrameModel> frameList = new ArrayList<>();
    MyAdapter adapter;
    int pos = 0;
    String folderName;
    String[] names;
    /**
     * Holds the local folder name "Birthday Card" while onCreateView runs. onFrameLoaded later
     * overwrites it with the URL-encoded remote subcategory.
     */
    String sub_cat = "";
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.birthday_card, container, false);
        findById(view);
        sub_cat = "Birthday Card";
        // Runs before the local scan so that asset entries take the lowest indexes, which
        // itemClickOnGrid compares against magazineAssetData.length.
        getAssetPhotoArtName("Bday Card");
        File Frame_folder = new File(getActivity().getFilesDir() + "/" + sub_cat);
        if (!Frame_folder.exists())
            Frame_folder.mkdirs();
        File frame_list[] = Frame_folder.listFiles();
        if (frame_list != null) {
            for (File aList : frame_list) {
                // Downloaded card folders hold thumb.jpg rather than thumb.png. The same name is
                // stripped in itemClickOnGrid and appended in onFrameLoaded.
                frameList.add(new FrameModel("file://" + aList.getAbsolutePath() + "/thumb.jpg", true));
    
            }
        }
        // adapter, which onFrameLoaded updates, is assigned right after this call.
        new GetFrames(getActivity(), pos, this, getResources().getString(R.string.sub_birthday_card)).execute();
        adapter = new MyAdapter(getActivity(), this, frameList);
        pipgridview.setAdapter(adapter);
        return view;
    }
    
    void findById(View view) {
        pipgridview = view.findViewById(R.id.PipGrid);
    }
    
    void getAssetPhotoArtName(String folderName) {
        String path = "MyArt" + "/" + folderName + "_thumb";
        try {
            magazineAssetData = getActivity().getAssets().list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < magazineAssetData.length; i++) {
            magazineAssetData[i] = path + "/" + magazineAssetData[i];
            frameList.add(new FrameModel("file:///android_asset/" + magazineAssetData[i], true));
        }
    }
    
    
    public void itemClickOnGrid(int position) {
        FrameModel frameModel = frameList.get(position);
        File file = new File(frameModel.FramePath.replace("file://", ""));
        if (frameModel.IsAvailable) {
                Intent intent = new Intent(getActivity(), X_musPhotoEdit_Activity.class);
                // Positions below the asset count are bundled cards, returned by index with
                // fromAsset. Others are local folders, returned as the parent directory of their
                // thumb.jpg.
                if (position < magazineAssetData.length) {
                    intent.putExtra("fromAsset", true);
                    intent.putExtra("nam", "MyArt/Bday Card_canvas");
                    intent.putExtra("position", position);
                } else {
                    intent.putExtra("dirPath", file.getParentFile().getAbsolutePath());
                    intent.putExtra("nam", "MyArt/Bday Card_canvas");
                }
                // The result intent carries the choice back, and the host activity closes.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
        } else {
            // Only entries added by onFrameLoaded are unavailable, so sub_cat here always holds
            // the URL-encoded subcategory set there. The folder URL is the thumbnail URL without
            // /thumb.jpg.
            new DownloadCakeFrame(getActivity(), this, frameModel.FramePath.replace("/thumb.jpg", ""), sub_cat, false).execute();
        }
    }
    
    @Override
    public void onDownloadCompleted(String path) {
            // Uses the same extras as a tap on a local card, with dirPath set to the path the
            // download reports.
            Intent intent = new Intent(getActivity(), X_musPhotoEdit_Activity.class);
            intent.putExtra("dirPath", path);
            intent.putExtra("nam", "MyArt/Bday Card_canvas");
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
    }
    
    @Override
    public void onDownloadStarted(String message) {
    
    }
    
    @Override
    public void onDownloadInterrupted() {
    
    }
    
    
    @Override
    public void onFrameLoaded(String[] names, String category, String subcat) {
        boolean contain;
        for (int i = 0; i < names.length; i++) {
            contain = false;
            for (FrameModel model : frameList) {
                File file = new File(model.FramePath);
                // The parent folder of a local or remote thumb.jpg is the frame's name. For
                // example .../Birthday Card/Card7/thumb.jpg gives Card7, so names already on disk
                // or already listed are skipped.
                if (file.getParentFile().getName().equals(names[i])) {
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                
                sub_cat = subcat;
                sub_cat = sub_cat.replaceAll(" ", "%20");
                String path = "http://www.frame-host.example/" + category + "/" + sub_cat + "/" + names[i] + "/" + "thumb.jpg";
                Log.d("name", "" + names[i]);
                frameList.add(new FrameModel(path, false));
            }
        }
        // Passes the grown list to the adapter so the grid shows the new remote entries.
        adapter.notifyData(frameList);
    }
    
    @Override
    public void isInternetNotAvailable() {
    
    }
    
    @Override
    public void isOnline(boolean isOnline) {
    
    }
    
}

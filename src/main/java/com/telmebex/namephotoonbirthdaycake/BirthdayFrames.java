/*
 * Shows a grid of birthday photo frames and returns the selected frame to the host activity as a
 * result. The list is built in index order: assets from "MyArt/Frames_thumb", then subfolders
 * already downloaded under the "Birthday Frame" files folder, then remote frames added by
 * onFrameLoaded once GetFrames reports names. itemClickOnGrid returns asset frames by index and
 * local ones by folder path. Remote frames go through DownloadCakeFrame first, and
 * onDownloadCompleted then returns their folder. Every result points the caller at
 * "MyArt/Frames_canvas".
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

public class BirthdayFrames extends Fragment implements FrameDataLoaded, FrameDownloadListener {
    GridView pipgridview;
    String[] magazineAssetData;
    ArrayList<FrameModel> frameList = new ArrayList<>();
    MyAdapter adapter;
    int pos = 0;
    String folderName;
    String[] names;
    /**
     * Starts as the local folder name "Birthday Frame". onFrameLoaded replaces it with the
     * URL-encoded subcategory used when downloading.
     */
    String sub_cat = "";
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.birthday_frames, container, false);
        findById(view);
        sub_cat = "Birthday Frame";
        // Loads asset entries first so they take positions 0 to magazineAssetData.length - 1.
        getAssetPhotoArtName("Frames");
        File Frame_folder = new File(getActivity().getFilesDir() + "/" + sub_cat);
        if (!Frame_folder.exists())
            Frame_folder.mkdirs();
        File frame_list[] = Frame_folder.listFiles();
        if (frame_list != null) {
            for (File aList : frame_list) {
                frameList.add(new FrameModel("file://" + aList.getAbsolutePath() + "/thumb.png", true));
        
            }
        }
        // adapter, needed by onFrameLoaded, is assigned on the next line.
        new GetFrames(getActivity(), pos, this, getResources().getString(R.string.sub_birthday_frame)).execute();
        adapter = new MyAdapter(getActivity(), this, frameList);
        pipgridview.setAdapter(adapter);
        // Refreshes the grid after the adapter is attached to the asset and local entries gathered
        // above.
        adapter.notifyDataSetChanged();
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
    
    /**
     * Lists the assets under path and prefixes each name with that path, as getAssetPhotoArtName
     * does, but returns the array instead of adding grid entries. For "MyArt/Frames_thumb", f1.png
     * comes back as MyArt/Frames_thumb/f1.png.
     */
    private String[] getNames(String path) {
        String[] data = null;
        try {
            data = getActivity().getAssets().list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < data.length; i++) {
            data[i] = path + "/" + data[i];
        }
        return data;
    }
    
    public void itemClickOnGrid(int position) {
        FrameModel frameModel = frameList.get(position);
        File file = new File(frameModel.FramePath.replace("file://", ""));
        if (frameModel.IsAvailable) {
                Intent intent = new Intent(getActivity(), X_musPhotoEdit_Activity.class);
                // Indexes below the asset count are bundled frames, sent as fromAsset with their
                // position. Higher available indexes are downloaded frames, sent as the folder
                // that holds thumb.png.
                if (position < magazineAssetData.length) {
                    intent.putExtra("fromAsset", true);
                    intent.putExtra("position", position);
                    intent.putExtra("nam", "MyArt/Frames_canvas");
                } else {
                    intent.putExtra("dirPath", file.getParentFile().getAbsolutePath());
                    intent.putExtra("nam", "MyArt/Frames_canvas");
                }
                // The host receives RESULT_OK with these extras, and this screen closes.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                
        } else {
            // Reached only for remote entries, so sub_cat already holds the encoded subcategory.
            // Dropping /thumb.png from the URL leaves the frame's folder URL. This call passes
            // true where BirthdayCard passes false.
            new DownloadCakeFrame(getActivity(), this, frameModel.FramePath.replace("/thumb.png", ""), sub_cat, true).execute();
        }
    }
    
    @Override
    public void onDownloadCompleted(String path) {
            // Uses the same extras as the local branch of itemClickOnGrid, so the caller handles
            // both results alike.
            Intent intent = new Intent(getActivity(), X_musPhotoEdit_Activity.class);
            intent.putExtra("nam", "MyArt/Frames_canvas");
            intent.putExtra("dirPath", path);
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
                // Skips names whose folder is already present. For .../Birthday
                // Frame/Heart/thumb.png or a remote .../Heart/thumb.png the parent is Heart, so
                // Heart is not added again.
                if (file.getParentFile().getName().equals(names[i])) {
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                
                sub_cat = subcat;
                sub_cat = sub_cat.replaceAll(" ", "%20");
                String path = "http://www.frame-host.example/" + category + "/" + sub_cat + "/" + names[i] + "/" + "thumb.png";
                Log.d("name", "" + names[i]);
                // The entry is unavailable until downloaded, so tapping it starts
                // DownloadCakeFrame.
                frameList.add(new FrameModel(path, false));
            }
        }
        // Hands the updated list to MyAdapter so the grid redraws.
        adapter.notifyData(frameList);
    }
    
    @Override
    public void isInternetNotAvailable() {
    
    }
    
    @Override
    public void isOnline(boolean isOnline) {
    
    }
    
}

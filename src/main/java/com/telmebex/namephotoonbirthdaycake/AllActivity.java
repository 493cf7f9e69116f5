/*
 * Shows a grid of magazine-style frame thumbnails and hands the chosen frame back to the hosting
 * activity as its result. onCreateView fills frameList in a fixed order: bundled asset thumbnails
 * first, then frames already downloaded under the app's "magazine" folder. It then starts
 * GetFrames, whose onFrameLoaded callback appends remote thumbnails not yet listed.
 * itemClickOnGrid takes a grid position and either returns the selection at once or starts
 * DownloadCakeFrame, after which onDownloadCompleted returns the new folder. Click handling relies
 * on asset entries filling the first magazineAssetData.length slots.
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
import android.widget.ImageView;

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

public class AllActivity extends Fragment implements FrameDataLoaded, FrameDownloadListener {
    GridView pipgridview;
    String[] magazineAssetData;
    /**
     * Passed to MyAdapter. Entries keep insertion order (assets, then local folders, then remote),
     * and itemClickOnGrid depends on that order to tell asset positions from the rest.
     */
    ArrayList<FrameModel> frameList = new ArrayList<>();
    MyAdapter adapter;
    int pos = 0;
    ImageView go_online;
    String sub_cat = "";
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_all, container, false);
        findById(view);
        getAssetPhotoArtName();
        // Downloaded frames live one per subfolder here, each holding a thumb.png. The folder is
        // created so that listFiles has a directory to scan on first run.
        File Frame_folder = new File(getActivity().getFilesDir() + "/" + "magazine");
        if (!Frame_folder.exists())
            Frame_folder.mkdirs();
        File frame_list[] = Frame_folder.listFiles();
  
        if (frame_list != null) {
            for (File aList : frame_list) {
                // The subfolder name, as the parent of thumb.png, later acts as the frame's name
                // when onFrameLoaded skips duplicates.
                frameList.add(new FrameModel("file://" + aList.getAbsolutePath() + "/thumb.png", true));
            }
        }
        // onFrameLoaded pushes changes through adapter, which is assigned just after this call.
        new GetFrames(getActivity(), pos, this,getResources().getString(R.string.main_category),getResources().getString(R.string.sub_birthday_cake)).execute();
        adapter = new MyAdapter(getActivity(), this, frameList);
        pipgridview.setAdapter(adapter);
        return view;
    }
    
    void findById(View view) {
        pipgridview = view.findViewById(R.id.PipGrid);
    }
    
    void getAssetPhotoArtName() {
        try {
            magazineAssetData = getActivity().getAssets().list("Magazine_thumb");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < magazineAssetData.length; i++) {
            magazineAssetData[i] = "Magazine_thumb" + "/" + magazineAssetData[i];
            frameList.add(new FrameModel("file:///android_asset/" + magazineAssetData[i], true));
    
        }
    }
    
    
    public void itemClickOnGrid(int position) {
        FrameModel frameModel = frameList.get(position);
        // file is read only in the local-folder branch below, where its parent is the frame's
        // folder on disk.
        File file = new File(frameModel.FramePath.replace("file://", ""));
        if (frameModel.IsAvailable) {
            Intent intent = new Intent();
            // Asset entries occupy indexes 0 to magazineAssetData.length - 1. A lower position is
            // a bundled frame identified by its index; any other available entry is a downloaded
            // folder passed by path.
            if (position < magazineAssetData.length) {
                intent.putExtra("fromAsset", true);
                intent.putExtra("position", position);
                intent.putExtra("nam", "Magazine_thumb");
            } else {
                intent.putExtra("dirPath", file.getParentFile().getAbsolutePath());
                intent.putExtra("nam", "Magazine_thumb");
            }
            // The selection goes back as the activity result and the host activity closes.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            // Only remote entries are unavailable. Removing /thumb.png gives the frame's folder
            // URL, which is downloaded into the same "magazine" folder that onCreateView scans.
            new DownloadCakeFrame(getActivity(), this, frameModel.FramePath.replace("/thumb.png", ""), "magazine", false,"okk").execute();
        }
    }
    
    @Override
    public void onDownloadCompleted(String path) {
        // Reports the new download to the caller the same way a tap on a local entry does, with
        // dirPath taken from the callback.
        Intent intent = new Intent(getActivity(), X_musPhotoEdit_Activity.class);
        intent.putExtra("dirPath", path);
        intent.putExtra("nam", "Magazine_thumb");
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
                if (file.getParentFile().getName().equals(names[i])) {
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                
                sub_cat = subcat;
                // Spaces are encoded for the URL; for example "Birthday Cake" becomes
                // Birthday%20Cake.
                sub_cat = sub_cat.replaceAll(" ", "%20");
                String path = "http://www.frame-host.example/" + category + "/" + sub_cat + "/" + names[i] + "/" + "thumb.png";
                Log.d("name", "" + names[i]);
                // Marking the entry unavailable sends a later tap on it to the download branch.
                frameList.add(new FrameModel(path, false));
            }
        }
        adapter.notifyData(frameList);
    }
    
    @Override
    public void isInternetNotAvailable() {
    
    }
    
    @Override
    public void isOnline(boolean isOnline) {
    
    }
    
}

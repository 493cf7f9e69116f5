/*
 * Downloads a frame's files from a remote folder into a matching folder under the app's files
 * directory while a blocking progress dialog is shown. Each constructor stores the listener, paths
 * and mode and checks connectivity once. doInBackground chooses the file set, creates the local
 * folder, copies each URL's bytes to the matching local path and returns that folder. Any failure
 * clears available, so onPostExecute calls either onDownloadCompleted with the folder or
 * isInternetNotAvailable, then dismisses the dialog.
 */
package com.online;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import com.telmebex.namephotoonbirthdaycake.AllActivity;
import com.telmebex.namephotoonbirthdaycake.BirthdayCard;
import com.telmebex.namephotoonbirthdaycake.BirthdayFrames;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadCakeFrame extends AsyncTask<Void, Void, String> {

	FrameDownloadListener mListener;
	Activity activity;
	String folderPath;
	/**
	 * Set by the constructor's connectivity check and cleared on any failure; onPostExecute uses
	 * it to pick the callback.
	 */
	boolean available;
	boolean check;
	ProgressDialog pd;
	String[] imageUrls;
	String[] opPaths;
	String dirName;
	BirthdayFrames b_frame;
	BirthdayCard b_card;
	/**
	 * Non-empty only through the AllActivity constructor, and then it overrides check.
	 */
	String pngWithLayout;

	StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

	public DownloadCakeFrame(Activity activity, String folderPath,
			String dirName, boolean check) {
		StrictMode.setThreadPolicy(policy);

		this.activity = activity;
		available = isNetworkAvailable();
		// The activity itself must implement FrameDownloadListener, or this cast throws
		// ClassCastException.
		this.mListener = (FrameDownloadListener) activity;
		this.folderPath = folderPath;
		this.dirName = dirName;
		this.check = check;
		this.pngWithLayout ="";
	
	}
	
	
	public DownloadCakeFrame(Activity activity,BirthdayFrames mlistener, String folderPath,
			String dirName, boolean check) {
		StrictMode.setThreadPolicy(policy);
        this.activity = activity;
		available = isNetworkAvailable();
		this.mListener = mlistener;
		this.folderPath = folderPath;
		this.dirName = dirName;
		this.check = check;
		this.pngWithLayout ="";
	}
	
	public DownloadCakeFrame(Activity activity,BirthdayCard mlistener, String folderPath,
			String dirName, boolean check) {
		StrictMode.setThreadPolicy(policy);
        this.activity = activity;
		available = isNetworkAvailable();
		this.mListener = mlistener;
		this.folderPath = folderPath;
		this.dirName = dirName;
		this.check = check;
		this.pngWithLayout ="";
	}
	
	public DownloadCakeFrame(Activity activity,AllActivity mlistener,String folderPath,
            String dirName, boolean check,String pngWithLayout) {
        StrictMode.setThreadPolicy(policy);
        this.activity = activity;
        available = isNetworkAvailable();
        this.mListener = mlistener;
        this.folderPath = folderPath;
        this.dirName = dirName;
        this.check = check;
        this.pngWithLayout = pngWithLayout;
    }

	@Override
	protected void onPreExecute() {
		// The dialog is modal and not cancelable, so the user waits until onPostExecute dismisses
		// it.
		pd = ProgressDialog.show(activity, "Please wait ...",
				"Downloading Image ...", true);
		pd.setCancelable(false);
		pd.show();
		super.onPreExecute();

	}

	@Override
	protected String doInBackground(Void... params) {

		String Op_path = "";

		// Gives the worker thread a Looper if it has none, since the listener can be called from
		// this thread on failure.
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}

		// Offline, nothing is fetched and onPostExecute reports isInternetNotAvailable.
		if (!available) {
			return null;
		}

		// Three file sets: a non-empty pngWithLayout gives PNG thumb and canvas plus layout JSON
		// and font; otherwise check gives only the two PNGs; otherwise JPG thumb and canvas plus
		// layout and font.
		if (!pngWithLayout.matches("")) {
			imageUrls = new String[4];
			
			imageUrls[0] = folderPath + "/thumb.png";
			imageUrls[1] = folderPath + "/an_layout.json";
			imageUrls[2] = folderPath + "/canvas.png";
			imageUrls[3] = folderPath + "/myfont.ttf";

			// The local folder mirrors the last segment of folderPath: dirName "Cakes" and a
			// folderPath ending in "/f12" give filesDir/Cakes/f12.
			String folderName = new File(folderPath).getName();
			dirName = dirName.replaceAll("%20", " ");
			

			String dirPath = activity.getFilesDir() + "/"
					+ dirName+ "/" + folderName;
			Op_path = dirPath;
			File Dir = new File(dirPath);

			// Stops before creating anything if the resolved folder leaves the files directory,
			// e.g. a dirName containing "..", and reports an interruption.
			if (!isInsideFilesDir(Dir)) {
				mListener.onDownloadInterrupted();
				available = false;
				return null;
			}

			if (!Dir.exists()) {
				Dir.mkdirs();
			}

			// opPaths matches imageUrls index for index, so remote file i is written to
			// opPaths[i].
			opPaths = new String[4];

			opPaths[0] = dirPath + "/thumb.png";
			opPaths[1] = dirPath + "/an_layout.json";
			opPaths[2] = dirPath + "/canvas.png";
			opPaths[3] = dirPath + "/myfont.ttf";
		}
		
		else if (check) {
			imageUrls = new String[2];
			
			imageUrls[0] = folderPath + "/thumb.png";
			imageUrls[1] = folderPath + "/canvas.png";			

			String folderName = new File(folderPath).getName();
			dirName = dirName.replaceAll("%20", " ");
			

			String dirPath = activity.getFilesDir() + "/"
					+ dirName+ "/" + folderName;
			Op_path = dirPath;
			File Dir = new File(dirPath);

			if (!isInsideFilesDir(Dir)) {
				mListener.onDownloadInterrupted();
				available = false;
				return null;
			}

			if (!Dir.exists()) {
				Dir.mkdirs();
			}

			opPaths = new String[2];

			opPaths[0] = dirPath + "/thumb.png";
			opPaths[1] = dirPath + "/canvas.png";

			
		} else {
			 imageUrls = new String[4];
			
			imageUrls[0] = folderPath + "/thumb.jpg";
			imageUrls[1] = folderPath + "/an_layout.json";
			imageUrls[2] = folderPath + "/canvas.jpg";
			imageUrls[3] = folderPath + "/myfont.ttf";

			String folderName = new File(folderPath).getName();
			dirName = dirName.replaceAll("%20", " ");
			

			String dirPath = activity.getFilesDir() + "/"
					+ dirName+ "/" + folderName;
			Op_path = dirPath;
			File Dir = new File(dirPath);

			if (!isInsideFilesDir(Dir)) {
				mListener.onDownloadInterrupted();
				available = false;
				return null;
			}

			if (!Dir.exists()) {
				Dir.mkdirs();
			}

			opPaths = new String[4];

			opPaths[0] = dirPath + "/thumb.jpg";
			opPaths[1] = dirPath + "/an_layout.json";
			opPaths[2] = dirPath + "/canvas.jpg";
			opPaths[3] = dirPath + "/myfont.ttf";
			
		}

		int count;
		// Files are fetched one after another; a failure is logged and clears available, but the
		// loop still tries the remaining files.
		for (int i = 0; i < imageUrls.length; i++) {
			try {
				URL url = new URL(imageUrls[i]);
				URLConnection connection = url.openConnection();
				connection.connect();
				try (InputStream input = new BufferedInputStream(connection.getInputStream(),
						8192);
						OutputStream output = new FileOutputStream(opPaths[i])) {

					byte data[] = new byte[1024];

					// Copies in 1024-byte chunks, writing only the count actually read so the
					// final partial chunk is not padded.
					while ((count = input.read(data)) != -1) {
						output.write(data, 0, count);
					}

					output.flush();
				}
			} catch (Exception e) {

				Log.e("Error: ", e.getMessage());
				mListener.onDownloadInterrupted();
				available = false;

			}
		}
		// Returns the folder even if some files failed; available decides whether onPostExecute
		// passes it on.
		return Op_path;

	}

	/**
	 * Compares canonical paths, so ".." segments and symbolic links are resolved first; true only
	 * for the files directory itself or something beneath it. Adding the separator stops a sibling
	 * such as files2 from matching files. An IOException counts as outside.
	 */
	private boolean isInsideFilesDir(File dir) {
		try {
			String base = activity.getFilesDir().getCanonicalPath();
			String target = dir.getCanonicalPath();
			return target.equals(base) || target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/** A method to check if the Internet is connected or not */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		// A listener may get onDownloadInterrupted from the background thread and then
		// isInternetNotAvailable here for the same run.
		if (available)
			mListener.onDownloadCompleted(result);
		else
			mListener.isInternetNotAvailable();

		pd.dismiss();

	}

}

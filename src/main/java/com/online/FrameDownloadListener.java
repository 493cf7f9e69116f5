/*
 * Callbacks for a frame download's start, success, interruption or missing connection.
 */
package com.online;

public interface FrameDownloadListener {

	public void onDownloadCompleted(String link);
	public void onDownloadStarted(String link);
	public void onDownloadInterrupted();
	public void isInternetNotAvailable();
	
}

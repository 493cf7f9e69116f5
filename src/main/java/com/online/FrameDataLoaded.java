/*
 * Receives the result of a frame URL lookup, or an offline notice.
 */
package com.online;

public interface FrameDataLoaded {

	public void onFrameLoaded(String[] url,String main_cat,String sub_cat);
	public void isOnline(boolean v);

	
}

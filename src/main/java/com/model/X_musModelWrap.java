/*
 * Wraps one X_musTextModel in frame_0, read and written through getMagazineModel and
 * setMagazineModel.
 */
package com.model;

public class X_musModelWrap {
	public X_musTextModel frame_0;
	
	public X_musTextModel getMagazineModel() {
		return frame_0;
	}
	public void setMagazineModel(X_musTextModel magazine) {
		frame_0 = magazine;
	}

}

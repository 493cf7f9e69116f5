/*
 * Holds a mask's width, height, zoom and color code; the constructor takes the color before the
 * zoom.
 */
package com.model;

public class MaskModel {
  
 public int height;
 public int width ;
 public float zoom ;
 public int ColorCode ;

 public MaskModel(int NewWidth, int NewHeight, int ColorPos, float fZoom) {
		 
		this.width = NewWidth;
		this.height = NewHeight;
		this.zoom = fZoom;
		this.ColorCode = ColorPos;
		
	}
}

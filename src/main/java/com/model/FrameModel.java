/*
 * Pairs a frame path with an availability flag, both set at construction.
 */
package com.model;

public class FrameModel {
	
  public String FramePath;
  public   Boolean IsAvailable;
	 
  public FrameModel(String framepath, Boolean isavailable) {
		  
		  FramePath = framepath;
		  IsAvailable = isavailable;
	 }

}

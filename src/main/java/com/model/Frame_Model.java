/*
 * Pairs a frame path and its folder name with an availability flag, all set at construction.
 */
package com.model;

public class Frame_Model {
	
  public String FramePath;
  public String FolderName;
  public   Boolean IsAvailable;
	 
  public Frame_Model(String framepath, String foldername,Boolean isavailable) {
		  
		  FramePath = framepath;
		  FolderName = foldername;
		  IsAvailable = isavailable;
	 }

}

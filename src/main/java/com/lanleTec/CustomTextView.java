/*
 * A TextView that keeps the Context it was built with so its two setTextFont methods can swap its
 * typeface, one from the app's assets and one from a font file on disk. Each constructor stores
 * the context first, since both font methods read it.
 */
package com.lanleTec;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;


@SuppressWarnings("deprecation")
public class CustomTextView extends TextView 
{
	
    Context	mContext;

    
    Button btnDone;
    InputMethodManager imm;

    
    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
     }
    
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }
    
    public CustomTextView(Context context) {
        super(context);
        this.mContext = context;
     }
    
	public void setTextFont(String folderName,String fontName) 
	{
		// The first argument is used as the asset path itself, so it must name a font file, for
		// example fonts/1_HilariousComics_0.ttf.
		Typeface font=Typeface.createFromAsset(mContext.getAssets(), folderName);
    	this.setTypeface(font, Typeface.NORMAL);

	}
	
	public void setTextFont(String folderName) 
	{
   	 // The directory and a fixed file name are joined, so /data/fonts becomes
   	 // /data/fonts/myfont.ttf.
   	 File fontFile = new File(folderName,"myfont.ttf");
   	 Typeface typeFace = Typeface.createFromFile(fontFile);
     this.setTypeface(typeFace, Typeface.NORMAL);

	}
	
	public static EditText edText;
	public static PopupWindow popupEditText;
	

}

/*
 * Checks where and how the editor draws its two texts, for an asset cake preset and for a
 * downloaded frame.
 */
package com.telmebex.namephotoonbirthdaycake;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bitmapUtils.Utils;
import com.lanleTec.CustomTextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EditorTextTest extends AppTest {

    static X_musPhotoEdit_Activity editor(Intent intent) {
        // Utils.name is static and outlives each test, so it is cleared before every editor is
        // built.
        Utils.name = "";
        return Robolectric.buildActivity(X_musPhotoEdit_Activity.class, intent).setup().get();
    }

    static String describe(CustomTextView view) {
        // Divides the pixels by the pixels in one sp, e.g. 60 px at 2 px per sp gives 30.
        float sp = view.getTextSize() / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1,
                view.getResources().getDisplayMetrics());
        // Gives the text, the colour as ARGB hex, the size rounded to whole sp, and the position
        // truncated to whole pixels.
        return view.getText() + " " + Integer.toHexString(view.getCurrentTextColor()) + " " + Math.round(sp)
                + " " + (int) view.getX() + "," + (int) view.getY();
    }

    @Test
    public void typedNameIsTheSecondTextOfTheCakePreset() {
        Intent intent = new Intent().putExtra("fromAsset", true).putExtra("position", 1).putExtra("nam", "Magazine_thumb");
        X_musPhotoEdit_Activity editor = editor(intent);
        // The content view's first child is the editor's root, and the root's first child is the
        // name field.
        EditText name = (EditText) ((ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        name.setText("Anna");
        assertEquals("Anna", Utils.name);
        assertEquals("Happy Birthday ff0d004c 30 205,782", describe(editor.text1));
        assertEquals("Anna ff0d004c 30 332,875", describe(editor.text2));
    }

    @Test
    public void downloadedCakeTakesItsLayoutAndAFrameWithNeitherShowsNoText() throws Exception {
        // Opening on dirPath takes the texts from the folder's an_layout.json.
        Intent intent = new Intent().putExtra("dirPath", PickerTest.downloaded("Birthday Cake/cake2", "magazine/cake2").getPath());
        X_musPhotoEdit_Activity editor = editor(intent);
        assertEquals("Happy Birthday 2 ffffffff 20 20,30", describe(editor.text1));
        assertEquals("Dear Friend 2 ffffeb3b 16 25,90", describe(editor.text2));

        intent = new Intent().putExtra("dirPath", PickerTest.downloaded("Birthday Frame/frame1", "Birthday Frame/frame1").getPath());
        editor = editor(intent);
        // With no layout found for this frame, both texts must be hidden.
        assertEquals(View.GONE, editor.text1.getVisibility());
        assertEquals(View.GONE, editor.text2.getVisibility());
    }
}

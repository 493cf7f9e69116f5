/*
 * Shares the editor's typed name between screens through one static field.
 */
package com.bitmapUtils;

public class Utils {
    /**
     * The name typed in the editor; TextDimensions writes it as the second text of its presets.
     */
    public static String name = "";
}

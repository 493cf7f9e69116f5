/*
 * Holds no_frame plus settings for two text items, suffix 1 and suffix 2, each with name, text
 * size, color string, x and y position, font and rotation. The constructor takes no_frame, then
 * every item 1 value, then every item 2 value, in that order.
 */
package com.model;

public class X_musTextModel {
    public int no_frame,textsize1,textsize2,x1,x2,y1,y2,rotate1,rotate2;
    public String name1,name2,color1,color2,font1,font2;

    public X_musTextModel(int no_frame, String name1,int textsize1,String color1,int x1,int y1,String font1,int rotate1, String name2, int textsize2,String color2, int x2, int y2,String font2,int rotate2) {
        this.no_frame = no_frame;
        this.name1 = name1;
        this.textsize1 = textsize1;
        this.color1 = color1;
        this.x1 = x1;
        this.y1 = y1;
        this.font1 = font1;
        this.rotate1 = rotate1;
        this.name2 = name2;
        this.textsize2 = textsize2;
        this.color2 = color2;
        this.x2 = x2;
        this.y2 = y2;
        this.font2 = font2;
        this.rotate2 = rotate2;
    }
}

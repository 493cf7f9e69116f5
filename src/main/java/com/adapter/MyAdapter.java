/*
 * Feeds a grid of frame thumbnails from its own copy of a FrameModel list. Each cell is a third of
 * the screen width, and its image is loaded with Glide. Each of the four constructors stores one
 * host screen and sets clickTarget to match. Every tap bound in getView goes through clickTarget
 * to that host's itemClickOnGrid with the tapped position. Items whose IsAvailable flag is false
 * show a download marker, and notifyData replaces the items and asks the grid to redraw.
 */
package com.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmebex.namephotoonbirthdaycake.AllActivity;
import com.telmebex.namephotoonbirthdaycake.BirthdayCard;
import com.telmebex.namephotoonbirthdaycake.BirthdayFrames;
import com.telmebex.namephotoonbirthdaycake.R;
import com.telmebex.namephotoonbirthdaycake.X_mus_All_IN_ONE;
import com.bumptech.glide.Glide;
import com.model.FrameModel;

import java.util.ArrayList;

public class MyAdapter extends BaseAdapter {
    /**
     * The adapter's own list, filled by addAll in the constructors and in notifyData, so later
     * edits to the caller's list appear only after notifyData is called.
     */
    ArrayList<FrameModel> photoartList = new ArrayList<>();
    /**
     * Each constructor sets only one of these four host fields, the one matching its clickTarget
     * value; the other three stay null.
     */
    AllActivity all;
    BirthdayCard b_card;
    BirthdayFrames b_frames;
    X_mus_All_IN_ONE all_in_one;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Selects who receives taps: 1 sends to all, 2 to b_card, 3 to b_frames, 4 to all_in_one, and 0
     * sends nothing.
     */
    int clickTarget=0;
    /**
     * Cell size in pixels: width is a third of the screen width, and height adds 85 pixels to
     * that.
     */
    int width;
    int height;

    public MyAdapter(Context c, AllActivity all, ArrayList<FrameModel> photoartList) {
        mInflater = LayoutInflater.from(c);
        this.photoartList.addAll(photoartList);
        this.mContext = c;
        this.all=all;

        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        // Integer division drops any remainder: a 1080-pixel-wide screen gives width 360 and
        // height 445.
        int screenwidth = displayMetrics.widthPixels / 3;
        width=screenwidth;
        height=screenwidth+85;
        clickTarget=1;
    }
    public MyAdapter(Context c, BirthdayCard b_card, ArrayList<FrameModel> photoartList) {
        mInflater = LayoutInflater.from(c);
        this.photoartList.addAll(photoartList);
        this.mContext = c;
        this.b_card=b_card;

        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        int screenwidth = displayMetrics.widthPixels / 3;
        width=screenwidth;
        height=screenwidth+85;
        clickTarget=2;
    }
    public MyAdapter(Context c, BirthdayFrames b_frames, ArrayList<FrameModel> photoartList) {
        mInflater = LayoutInflater.from(c);
        this.photoartList.addAll(photoartList);
        this.mContext = c;
        this.b_frames=b_frames;

        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        int screenwidth = displayMetrics.widthPixels / 3;
        width=screenwidth;
        height=screenwidth+85;
        clickTarget=3;
    }
    public MyAdapter(Context c, X_mus_All_IN_ONE all_in_one, ArrayList<FrameModel> photoartList) {
        mInflater = LayoutInflater.from(c);
        this.photoartList.addAll(photoartList);
        this.mContext = c;
        this.all_in_one=all_in_one;

        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        int screenwidth = displayMetrics.widthPixels / 3;
        width=screenwidth;
        height=screenwidth+85;
        clickTarget=4;
    }


    @Override
    public int getCount() {
        return photoartList.size();
    }

    @Override
    public Object getItem(int i) {
        return photoartList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.img_grid_raw, null);
            // Inflating with a null parent ignores the layout's own root size, so the cell is
            // sized here, 2 pixels smaller each way; in the 1080 example that is 358 by 443.
            view.setLayoutParams(new AbsListView.LayoutParams(width-2, height-2));
            holder = new ViewHolder();
            holder.icon = view.findViewById(R.id.ivpip_tiny);
            holder.mylin = view.findViewById(R.id.mylin);
            holder.iv_download=view.findViewById(R.id.iv_download);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.icon.setAdjustViewBounds(true);
        holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);

        // Glide loads the image asynchronously into the reused ImageView, replacing whatever a
        // recycled cell showed before.
        Glide.with(mContext).load(photoartList.get(position).FramePath).into(holder.icon);

        // Both branches set visibility because a recycled view keeps the marker state of the item
        // it showed last.
        if (photoartList.get(position).IsAvailable) {
            holder.iv_download.setVisibility(View.GONE);
        }else
        {
            holder.iv_download.setVisibility(View.VISIBLE);
        }


        // A new listener is attached on every bind so that a recycled cell reports its current
        // position, not the position it was created for.
        view.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view)
            {
                if(clickTarget!=0) {
                    if (clickTarget == 1) {
                        all.itemClickOnGrid(position);
                    }
                    else if (clickTarget == 2) {
                        b_card.itemClickOnGrid(position);
                    }
                    else if (clickTarget == 3) {
                        b_frames.itemClickOnGrid(position);
                    }
                    else if (clickTarget == 4) {
                        all_in_one.itemClickOnGrid(position);
                    }
                }
            }
        });


        return view;
    }
    /**
     * Clears and refills the existing list rather than replacing it, so getCount and getView see
     * the new items when notifyDataSetChanged triggers the redraw.
     */
    public void notifyData(ArrayList<FrameModel> Photos) {
        photoartList.clear();
        photoartList.addAll(Photos);
        notifyDataSetChanged();
    }

    /**
     * Stored on each cell with setTag, so recycled cells reuse these child views without calling
     * findViewById again.
     */
    class ViewHolder {
        ImageView icon;
        TextView title;
        LinearLayout mylin;
        ImageView iv_download;
    }

}

/*
 * Feeds a grid of frame thumbnails from its own copy of a FrameModel list. Each cell is a third of
 * the screen width plus 90 pixels, and its image is loaded with Glide. Cells are inflated from
 * img_grid_raw, and items whose IsAvailable flag is false show a download marker. A tap passes the
 * position to the hosting X_musOnlineGrid, so the Context passed in must be that activity;
 * notifyData swaps in new items and triggers a redraw.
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

import com.telmebex.namephotoonbirthdaycake.R;
import com.telmebex.namephotoonbirthdaycake.X_musOnlineGrid;
import com.bumptech.glide.Glide;
import com.model.FrameModel;

import java.util.ArrayList;

public class X_mus_OnlineImageAdapter extends BaseAdapter {
    /**
     * Holds copies of the list's references made with addAll, so changes to the caller's list
     * appear only after notifyData.
     */
    ArrayList<FrameModel> photoartList=new ArrayList<>();

    private LayoutInflater mInflater;
    private Context mContext;
    int width;
    int height;

    public X_mus_OnlineImageAdapter(Context c, ArrayList<FrameModel> photoartList) {
        mInflater = LayoutInflater.from(c);
        this.photoartList.addAll(photoartList);
        this.mContext=c;

        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        int screenwidth = displayMetrics.widthPixels / 3;
        width=screenwidth;
        // Example: a 1080-pixel-wide screen gives cells 360 wide and 450 tall.
        height=screenwidth+90;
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
            // Inflating with a null parent ignores the layout's root size, so the full cell size
            // is applied here with no trim.
            view.setLayoutParams(new AbsListView.LayoutParams(width, height));
            holder = new ViewHolder();
            holder.icon = view.findViewById(R.id.ivpip_tiny);
            holder.mylin=view.findViewById(R.id.mylin);
            holder.iv_download=view.findViewById(R.id.iv_download);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.icon.setAdjustViewBounds(true);
        holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);

        // Glide loads asynchronously into the reused ImageView, so a recycled cell's old image
        // gets replaced.
        Glide.with(mContext).load(photoartList.get(position).FramePath).into(holder.icon);

        // Both branches set visibility because recycled cells keep the marker state of the last
        // item they showed.
        if (photoartList.get(position).IsAvailable) {
            holder.iv_download.setVisibility(View.GONE);
        }else
        {
            holder.iv_download.setVisibility(View.VISIBLE);
        }


        // The listener is attached again on each bind to capture the current position; the cast
        // throws ClassCastException if mContext is not an X_musOnlineGrid.
        view.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                ((X_musOnlineGrid) mContext).itemClickOnGrid(position);
            }
        });

        return view;
    }

    /**
     * Refills the same list in place and then notifies the grid, which calls getCount and getView
     * again.
     */
    public void notifyData(ArrayList<FrameModel> Photos) {
        photoartList.clear();
        photoartList.addAll(Photos);
        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView icon;
        TextView title;
        LinearLayout mylin;
        ImageView iv_download;
    }

}

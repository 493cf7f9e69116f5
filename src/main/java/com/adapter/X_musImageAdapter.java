/*
 * Feeds a grid of frame thumbnails from its own copy of a FrameModel list. Each cell is a third of
 * the screen width plus 73 pixels, and its image is loaded with Glide. Items that are not
 * available show a download marker. A tap passes the position to the hosting X_musGridAcivity, so
 * the Context given to the constructor must be that activity.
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
import android.widget.TextView;

import com.telmebex.namephotoonbirthdaycake.R;
import com.telmebex.namephotoonbirthdaycake.X_musGridAcivity;
import com.bumptech.glide.Glide;
import com.model.FrameModel;

import java.util.ArrayList;

public class X_musImageAdapter extends BaseAdapter
{
	/**
	 * Filled only by addAll, so changes to the caller's list appear only after notifyData.
	 */
	ArrayList<FrameModel> photoartList=new ArrayList<>();

    private LayoutInflater mInflater;
	private Context mContext;
	int width;
	int height;

	public X_musImageAdapter(Context c, ArrayList<FrameModel> photoartList)
	{
		mInflater = LayoutInflater.from(c);
		this.photoartList.addAll(photoartList);
		this.mContext=c;

		DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
		int screenwidth = displayMetrics.widthPixels / 3;
		width=screenwidth;
		// Example: a 720-pixel-wide screen gives cells 240 wide and 313 tall, used at full size in
		// getView.
		height=screenwidth+73;
	}

	@Override
	public int getCount()
	{
		return photoartList.size();
	}

	@Override
	public Object getItem(int i)
	{
		return photoartList.get(i);
	}

	@Override
	public long getItemId(int i)
	{
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup)
	{
		ViewHolder holder;
		if (view == null) {
			view = mInflater.inflate(R.layout.img_raw, null);
			// A null parent in inflate ignores the layout's root size, so these params set the
			// cell size instead.
			view.setLayoutParams(new AbsListView.LayoutParams(width, height));
			holder = new ViewHolder();
			holder.icon = view.findViewById(R.id.ivpip_tiny);
			holder.iv_download=view.findViewById(R.id.iv_download);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}



		holder.icon.setAdjustViewBounds(true);
		holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);

		Glide.with(mContext).load(photoartList.get(position).FramePath).into(holder.icon);
		// Visibility is set in both cases because a recycled cell keeps the previous item's marker
		// state.
		if (photoartList.get(position).IsAvailable) {
			holder.iv_download.setVisibility(View.GONE);
		}else
		{
			holder.iv_download.setVisibility(View.VISIBLE);
		}

		// The listener is replaced on each bind so a recycled cell reports its current position;
		// the cast throws ClassCastException if mContext is any other kind of Context.
		view.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View view) {
					((X_musGridAcivity) mContext).itemClickOnGrid(position);
				}
		});

		return view;
	}

	public void notifyData(ArrayList<FrameModel> Photos) {
		photoartList.clear();
		photoartList.addAll(Photos);
		notifyDataSetChanged();
	}

	class ViewHolder
	{
		ImageView icon;
		TextView title;
		ImageView iv_download;
	}

}

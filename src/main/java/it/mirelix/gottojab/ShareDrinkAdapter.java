/*
 * Array adapter for a grid of share targets. Each cell's Button gets the matching target's icon
 * drawn above its text, sized to the system app icon dimension, with padding scaled by density.
 */
package it.mirelix.gottojab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

class ShareDrinkAdapter extends ArrayAdapter
{
	final ShareActivity mActivity;
	/**
	 * Indexed by position for icons, so its order must match the objects given to super, or cells
	 * show the wrong icon.
	 */
	final ShareTarget[] mItems;

	ShareDrinkAdapter(ShareActivity activity, Context context, int resource, int textViewResourceId, ShareTarget[] objects, ShareTarget[] items)
	{
		super(context, resource, textViewResourceId, objects);

		mActivity=activity;
		mItems=items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
	   View v = super.getView(position, convertView, parent);
	   Button tv = (Button)v.findViewById(R.id.GridButton);

		// getDimension already gives pixels for this screen's density.
		int iconWidth = (int)(mActivity.getResources().getDimension(android.R.dimen.app_icon_size));
		int iconHeight = (int)(mActivity.getResources().getDimension(android.R.dimen.app_icon_size));
		mItems[position].icon.setBounds(0, 0, iconWidth, iconHeight);

		tv.setCompoundDrawables(null, mItems[position].icon, null, null);
		// Converts 16 dp to pixels; e.g. density 2.0 gives 32 px.
		tv.setCompoundDrawablePadding((int)(16.0f*mActivity.getResources().getDisplayMetrics().density));
		return v;
	}
}

package it.mirelix.gottojab;

import android.view.View;

/**
 * Click listener that opens the threshold dialog of {@link StatsActivity}.
 */
class StatsRefreshClickListener implements View.OnClickListener
{
	final StatsActivity mActivity;

	StatsRefreshClickListener(StatsActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * Same action as StatsUpdateClickListener: both open the threshold dialog.
	 */
	public void onClick(View v)
	{
		mActivity.showThresholdDialog();
	}
}

package it.mirelix.gottojab;

import android.view.View;

/**
 * Click listener that opens the threshold dialog of {@link StatsActivity}.
 */
class StatsUpdateClickListener implements View.OnClickListener
{
	final StatsActivity mActivity;

	StatsUpdateClickListener(StatsActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * Same action as StatsRefreshClickListener: both open the threshold dialog.
	 */
	public void onClick(View view)
	{
		mActivity.showThresholdDialog();
	}
}

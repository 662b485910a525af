package it.mirelix.gottojab;

import android.view.View;

/**
 * Utility class for opening Google Play.
 */
class InfoButtonClickListener implements View.OnClickListener
{
	final InfoActivity mActivity;

	/**
	 * {@link InfoButtonClickListener} class constructor.
	 */
	InfoButtonClickListener(InfoActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link InfoButtonClickListener} class.
	 */
	public void onClick(View view)
	{
		// The whole store-opening step is left to AppUtils.openMarket, called with this activity.
		AppUtils.openMarket(mActivity);
	}
}

package it.mirelix.gottojab;

import android.content.DialogInterface;

/**
 * Dialog listener that restores the default settings of {@link StatsActivity}.
 */
class StatsResetDialogListener implements DialogInterface.OnClickListener
{
	final StatsActivity mActivity;

	StatsResetDialogListener(StatsActivity activity)
	{
		mActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		// Same values as DefaultSettings: threshold 0.5 and country position 40.
		AppUtils.savePreferences(mActivity, 0.5f, 40);
		mActivity.markFirstChoiceDone();
		mActivity.refreshStats(mActivity.mLastSelectedPeople);
	}
}

/*
 * Dialog button handler for StatsActivity that does nothing, so pressing it only closes the
 * dialog.
 */
package it.mirelix.gottojab;

import android.content.DialogInterface;

/**
 * Dialog listener of {@link StatsActivity} without effect.
 */
class StatsNoopDialogListener implements DialogInterface.OnClickListener
{
	final StatsActivity mActivity;

	StatsNoopDialogListener(StatsActivity activity)
	{
		mActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which)
	{
	}
}

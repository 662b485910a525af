/*
 * On confirmation, saves the typed threshold and the spinner's selected position through
 * AppUtils.saveThreshold. It then marks the first choice done and refreshes the stats for the last
 * selected people.
 */
package it.mirelix.gottojab;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Dialog listener that saves the entered threshold of {@link StatsActivity}.
 */
class StatsEditDialogListener implements DialogInterface.OnClickListener
{
	final StatsActivity mActivity;
	final EditText mText;
	final Spinner mSpinner;

	StatsEditDialogListener(StatsActivity activity, EditText text, Spinner spinner)
	{
		mActivity = activity;
		mText = text;
		mSpinner = spinner;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		AppUtils.saveThreshold(mActivity,mText.getText().toString(),mSpinner.getSelectedItemPosition());
		mActivity.markFirstChoiceDone();
		mActivity.refreshStats(mActivity.mLastSelectedPeople);
	}
}

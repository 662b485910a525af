package it.mirelix.gottojab;

import android.content.DialogInterface;

/**
 * {@link OnClickListener} for dialog that asks for finishing activity
 */
class PeopleFinishDialogListener implements DialogInterface.OnClickListener
{
	final PeopleActivity mActivity;

	PeopleFinishDialogListener(PeopleActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link PeopleFinishDialogListener} class.
	 */
	public void onClick(DialogInterface dialog, int which)
	{
		// The pressed button is not checked: any button bound to this closes the activity.
		mActivity.finish();
	}
}

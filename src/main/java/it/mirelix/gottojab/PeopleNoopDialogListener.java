package it.mirelix.gottojab;

import android.content.DialogInterface;

/**
 * {@link OnClickListener} a dialog box without effect.
 */
class PeopleNoopDialogListener implements DialogInterface.OnClickListener
{
	/**
	 * Pressing the bound button only dismisses the dialog; no state changes.
	 */
	final PeopleActivity mActivity;

	PeopleNoopDialogListener(PeopleActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link PeopleNoopDialogListener} class.
	 */
	public void onClick(DialogInterface dialog, int which)
	{
	}
}

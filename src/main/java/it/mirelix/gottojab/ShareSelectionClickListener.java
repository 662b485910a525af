package it.mirelix.gottojab;

import android.view.View;
import android.widget.AdapterView;

/**
 * Utility class that opens dialog to share description to user selected sites.
 */
class ShareSelectionClickListener implements View.OnClickListener
{
	final ShareActivity mActivity;

	/**
	 * {@link ShareSelectionClickListener} class constructor.
	 */
	ShareSelectionClickListener(ShareActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link ShareSelectionClickListener} class.
	 */
	public void onClick(View view)
	{
		// The share dialog opens only when a person is selected; an empty spinner reports
		// INVALID_POSITION.
		if (mActivity.peopleSpinner.getSelectedItemPosition()!=AdapterView.INVALID_POSITION)
			mActivity.showShareDialog();
	}
}

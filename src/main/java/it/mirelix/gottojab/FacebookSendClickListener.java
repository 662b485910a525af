package it.mirelix.gottojab;

import android.view.View;

/**
 * Utility class for sending Facebook dialog.
 */
class FacebookSendClickListener implements View.OnClickListener
{
	final ShareFacebookActivity mActivity;

	/**
	 * {@link FacebookSendClickListener} class constructor.
	 */
	FacebookSendClickListener(ShareFacebookActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link FacebookSendClickListener} class.
	 */
	public void onClick(View view)
	{
		// Sends at once; unlike the copy button, nothing is put on the clipboard first.
		mActivity.shareToTarget();
	}
}

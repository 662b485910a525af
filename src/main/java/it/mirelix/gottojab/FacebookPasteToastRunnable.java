package it.mirelix.gottojab;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Utility class that shows the hint to paste the copied text.
 */
class FacebookPasteToastRunnable implements Runnable
{
	final FacebookCopyClickListener mListener;

	/**
	 * FacebookPasteToastRunnable class constructor.
	 */
	FacebookPasteToastRunnable(FacebookCopyClickListener listener)
	{
		mListener = listener;
	}

	/**
	 * Runs after the 3-second delay; top gravity and long duration keep the paste hint on screen
	 * over the opened app.
	 */
	public void run()
	{
		Toast toast = Toast.makeText(mListener.mActivity, mListener.mActivity.getString(R.string.sharefacebook_UsePasteFunction), Toast.LENGTH_LONG);
		toast.setGravity(Gravity.TOP, 0, 0);
		toast.show();
	}
}

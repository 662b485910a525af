package it.mirelix.gottojab;

import android.app.Activity;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.View;

/**
 * Utility class for copy to clipboard.
 */
class FacebookCopyClickListener implements View.OnClickListener
{
	final ShareFacebookActivity mActivity;

	/**
	 * {@link FacebookCopyClickListener} class constructor.
	 */
	FacebookCopyClickListener(ShareFacebookActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link FacebookCopyClickListener} class.
	 */
	public void onClick(View view)
	{
		ClipboardManager cpm = (ClipboardManager)mActivity.getSystemService(Activity.CLIPBOARD_SERVICE);
		cpm.setText(mActivity.shareText);

		final Handler handler = new Handler();
		// The hint toast waits 3000 ms so it appears after the target app has opened. The Handler
		// posts to this thread's looper.
		handler.postDelayed(new FacebookPasteToastRunnable(this), 3000);
		// The copy comes first, so the text is ready to paste when the target opens.
		mActivity.shareToTarget();
	}
}

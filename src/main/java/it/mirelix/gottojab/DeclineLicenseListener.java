package it.mirelix.gottojab;

import android.app.Activity;
import android.view.View;

/**
 * Decline license listener.
 */
class DeclineLicenseListener implements View.OnClickListener
{
	final LicenseActivity mActivity;

	/**
	 * {@link DeclineLicenseListener} class constructor.
	 */
	DeclineLicenseListener(LicenseActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClickListener event.
	 */
	public void onClick(View view)
	{
		//Declined license
		mActivity.setResult(Activity.RESULT_CANCELED, null);
		// Nothing is written to preferences, so the stored license flag stays as it was.
		mActivity.finish();
	}
}

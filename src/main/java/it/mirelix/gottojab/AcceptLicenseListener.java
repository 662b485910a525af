/*
 * Records acceptance of the license when clicked. It stores true in the default shared preferences
 * under the key from AppUtils.getLicenseKey, then finishes LicenseActivity with RESULT_OK.
 */
package it.mirelix.gottojab;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * Accept license listener.
 */
class AcceptLicenseListener implements View.OnClickListener
{
	final LicenseActivity mActivity;

	/**
	 * {@link AcceptLicenseListener} class constructor.
	 */
	AcceptLicenseListener(LicenseActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClickListener event.
	 */
	public void onClick(View view)
	{
		//Agreed to license
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mActivity).edit();
		editor.putBoolean(AppUtils.getLicenseKey(mActivity),true);
		// commit writes synchronously, so the flag is stored before finish runs.
		editor.commit();

		mActivity.setResult(Activity.RESULT_OK, null);
		mActivity.finish();
	}
}

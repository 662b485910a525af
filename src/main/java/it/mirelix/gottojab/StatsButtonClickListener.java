package it.mirelix.gottojab;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens {@link StatsActivity} from the action bar button.
 */
class StatsButtonClickListener implements View.OnClickListener
{
	final Activity mActivity;

	/**
	 * {@link StatsButtonClickListener} class constructor.
	 */
	StatsButtonClickListener(Activity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link StatsButtonClickListener} class.
	 */
	public void onClick(View view)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClassName(mActivity, StatsActivity.class.getName());
		mActivity.startActivity(intent);
	}
}

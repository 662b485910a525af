package it.mirelix.gottojab;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens {@link DrinksActivity} from the action bar button.
 */
class DrinksButtonClickListener implements View.OnClickListener
{
	final Activity mActivity;

	/**
	 * {@link DrinksButtonClickListener} class constructor.
	 */
	DrinksButtonClickListener(Activity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link DrinksButtonClickListener} class.
	 */
	public void onClick(View view)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClassName(mActivity, DrinksActivity.class.getName());
		mActivity.startActivity(intent);
	}
}

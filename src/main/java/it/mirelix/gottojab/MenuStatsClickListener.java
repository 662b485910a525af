package it.mirelix.gottojab;

import android.content.Intent;
import android.view.View;

/**
 * Opens {@link StatsActivity} from the menu.
 */
class MenuStatsClickListener implements View.OnClickListener
{
	final MenuActivity mActivity;

	/**
	 * {@link MenuStatsClickListener} class constructor.
	 */
	MenuStatsClickListener(MenuActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link MenuStatsClickListener} class.
	 */
	public void onClick(View view)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClassName(mActivity, StatsActivity.class.getName());
		// Request code 2: MenuActivity.onActivityResult reads the result code as the next hint.
		mActivity.startActivityForResult(intent, 2);
	}
}

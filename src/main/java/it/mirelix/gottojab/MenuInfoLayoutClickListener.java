package it.mirelix.gottojab;

import android.content.Intent;
import android.view.View;

/**
 * Opens {@link InfoActivity} from the menu.
 */
class MenuInfoLayoutClickListener implements View.OnClickListener
{
	final MenuActivity mActivity;

	/**
	 * {@link MenuInfoLayoutClickListener} class constructor.
	 */
	MenuInfoLayoutClickListener(MenuActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link MenuInfoLayoutClickListener} class.
	 */
	public void onClick(View view)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClassName(mActivity, InfoActivity.class.getName());
		// Request code 2: MenuActivity.onActivityResult reads the result code as the next hint.
		mActivity.startActivityForResult(intent, 2);
	}
}

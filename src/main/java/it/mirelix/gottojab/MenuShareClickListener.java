package it.mirelix.gottojab;

import android.content.Intent;
import android.view.View;

/**
 * Opens {@link ShareActivity} from the menu.
 */
class MenuShareClickListener implements View.OnClickListener
{
	final MenuActivity mActivity;

	/**
	 * {@link MenuShareClickListener} class constructor.
	 */
	MenuShareClickListener(MenuActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link MenuShareClickListener} class.
	 */
	public void onClick(View view)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClassName(mActivity, ShareActivity.class.getName());
		// Request code 2: MenuActivity.onActivityResult reads the result code as the next hint.
		mActivity.startActivityForResult(intent, 2);
	}
}

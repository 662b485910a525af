package it.mirelix.gottojab;

import android.content.Intent;
import android.view.View;

/**
 * Opens {@link DrinksActivity} from the menu.
 */
class MenuDrinksClickListener implements View.OnClickListener
{
	final MenuActivity mActivity;

	/**
	 * {@link MenuDrinksClickListener} class constructor.
	 */
	MenuDrinksClickListener(MenuActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link MenuDrinksClickListener} class.
	 */
	public void onClick(View view)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClassName(mActivity, DrinksActivity.class.getName());
		// Request code 2: MenuActivity.onActivityResult reads the result code as the next hint.
		mActivity.startActivityForResult(intent, 2);
	}
}

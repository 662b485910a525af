package it.mirelix.gottojab;

import android.content.Intent;
import android.view.View;

/**
 * Opens {@link PeopleActivity} from the menu.
 */
class MenuPeopleClickListener implements View.OnClickListener
{
	final MenuActivity mActivity;

	/**
	 * {@link MenuPeopleClickListener} class constructor.
	 */
	MenuPeopleClickListener(MenuActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link MenuPeopleClickListener} class.
	 */
	public void onClick(View view)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClassName(mActivity, PeopleActivity.class.getName());
		// Request code 2: MenuActivity.onActivityResult reads the result code as the next hint.
		mActivity.startActivityForResult(intent, 2);
	}
}

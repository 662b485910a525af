package it.mirelix.gottojab;

import android.view.View;

/**
 * {@link OnClickListener} for Add Person button.
 */
class PeopleAddClickListener implements View.OnClickListener
{
	final PeopleActivity mActivity;

	PeopleAddClickListener(PeopleActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClickListener event.
	 */
	public void onClick(View view)
	{
		// All the work of adding is done by PeopleActivity.storePerson.
		mActivity.storePerson();
	}
}

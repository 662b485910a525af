/*
 * Opens DeletePeopleActivity only when the database holds at least one person, clearing button
 * animations first. With no people, the click does nothing.
 */
package it.mirelix.gottojab;

import android.content.Intent;
import android.view.View;

/**
 * {@link View.OnClickListener} for Delete person button.
 */
class PeopleDeleteClickListener implements View.OnClickListener
{
	final PeopleActivity mActivity;

	PeopleDeleteClickListener(PeopleActivity activity)
	{
		mActivity = activity;
	}

	public void onClick(View view)
	{
		if (mActivity.database.countPeople()>0)
		{
			AppUtils.clearButtonAnimations(mActivity);

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClassName(mActivity, DeletePeopleActivity.class.getName());
			mActivity.startActivity(intent);
		}
	}
}

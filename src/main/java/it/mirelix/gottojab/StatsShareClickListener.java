/*
 * Opens ShareActivity from the stats screen only when the spinner has a selection. With no
 * selected item, the click is ignored.
 */
package it.mirelix.gottojab;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Click listener that opens {@link ShareActivity} from {@link StatsActivity}.
 */
class StatsShareClickListener implements View.OnClickListener
{
	final StatsActivity mActivity;

	StatsShareClickListener(StatsActivity activity)
	{
		mActivity = activity;
	}

	public void onClick(View view)
	{
		// getSelectedItemPosition reports INVALID_POSITION when nothing is selected, e.g. when the
		// spinner is empty.
		if (mActivity.mSpinner.getSelectedItemPosition()!=AdapterView.INVALID_POSITION)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClassName(mActivity, ShareActivity.class.getName());
			mActivity.startActivity(intent);
		}
	}
}

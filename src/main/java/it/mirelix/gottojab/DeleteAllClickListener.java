package it.mirelix.gottojab;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Utility class that asks for deleting all drinks of the selected person.
 */
class DeleteAllClickListener implements View.OnClickListener
{
	final DeleteDrinksActivity mActivity;

	/**
	 * {@link DeleteAllClickListener} class constructor.
	 */
	DeleteAllClickListener(DeleteDrinksActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link DeleteAllClickListener} class.
	 */
	public void onClick(View view)
	{
		// When the selected person has no drinks the click does nothing and no dialog appears.
		if (mActivity.database.countDrinksOfPerson(mActivity.selectedPeopleId).longValue()==0)
			return;

		AlertDialog alert = new AlertDialog.Builder(mActivity).create();
		alert.setTitle(mActivity.getString(R.string.deletedrinks_DeleteAll));
		alert.setMessage(mActivity.getString(R.string.deletedrinks_DeleteAllQuestion));
		alert.setIcon(R.drawable.dialog_exclamation);
		// OK deletes through DeleteDrinksOkListener; Cancel only dismisses. Both reach the
		// activity through this listener's mActivity.
		alert.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.OkAnswer), new DeleteDrinksOkListener(this));
		alert.setButton(DialogInterface.BUTTON_NEGATIVE, mActivity.getString(R.string.CancelAnswer), new DeleteDrinksCancelListener(this));
		alert.show();
	}
}

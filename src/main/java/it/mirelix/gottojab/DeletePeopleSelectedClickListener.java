/*
 * Handles the delete-selected-people button: if any row is checked it shows a confirm dialog wired
 * to DeletePeopleConfirmListener and DeletePeopleCancelListener.
 */
package it.mirelix.gottojab;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

class DeletePeopleSelectedClickListener implements View.OnClickListener {

	final DeletePeopleActivity activity;

	DeletePeopleSelectedClickListener(DeletePeopleActivity a) {
		activity = a;
	}

	public void onClick(View v) {
		// Without checked rows the click does nothing.
		if (activity.peopleList.getCheckedItemIds().length != 0) 
		{

			AlertDialog dialog = new AlertDialog.Builder(activity).create();
			dialog.setTitle(activity.getString(R.string.deletepeople_DeleteSelectedPeople));
			dialog.setMessage(activity.getString(R.string.deletepeople_DeleteSelectedPeopleQuestion));
			dialog.setIcon(R.drawable.dialog_exclamation);
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.OkAnswer), new DeletePeopleConfirmListener(this));
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.CancelAnswer), new DeletePeopleCancelListener(this));

			dialog.show();
		}
	}
}

/*
 * Handles the delete-all-people button: when the database holds at least one person it asks for
 * confirmation, sending OK to DeleteAllConfirmListener and Cancel to DeleteAllCancelListener.
 */
package it.mirelix.gottojab;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

class DeletePeopleClickListener implements View.OnClickListener {

	final DeletePeopleActivity activity;

	DeletePeopleClickListener(DeletePeopleActivity a) {
		activity = a;
	}

	public void onClick(View v) {
		// When there are no people the click is ignored and no dialog is shown.
		if (activity.database.countPeople() != 0) {


			AlertDialog dialog = new AlertDialog.Builder(activity).create();
			dialog.setTitle(activity.getString(R.string.deletepeople_DeleteAll));
			dialog.setMessage(activity.getString(R.string.deletepeople_DeleteAllQuestion));
			dialog.setIcon(R.drawable.dialog_exclamation);
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.OkAnswer), new DeleteAllConfirmListener(this));
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.CancelAnswer), new DeleteAllCancelListener(this));

			dialog.show();
		}
	}
}

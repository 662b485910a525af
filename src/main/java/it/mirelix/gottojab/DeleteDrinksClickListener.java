/*
 * Handles the delete-selected-drinks button: when at least one drink is checked it opens a confirm
 * dialog whose OK button runs DeleteDrinksConfirmListener and whose Cancel button runs
 * DeleteSelectedDrinksCancelListener.
 */
package it.mirelix.gottojab;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

class DeleteDrinksClickListener implements View.OnClickListener {

	final DeleteDrinksActivity activity;

	DeleteDrinksClickListener(DeleteDrinksActivity a) {
		activity = a;
	}

	public void onClick(View v) {
		
		// With no checked drinks the click does nothing and no dialog appears.
		if (activity.drinkList.getCheckedItemIds().length != 0) 
		{
			AlertDialog dialog = new AlertDialog.Builder(activity).create();
			dialog.setTitle(activity.getString(R.string.deletedrinks_DeleteSelectedDrinks));
			dialog.setMessage(activity.getString(R.string.deletedrinks_DeleteSelectedDrinksQuestion));
			dialog.setIcon(R.drawable.dialog_exclamation);
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.OkAnswer), new DeleteDrinksConfirmListener(this));
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.CancelAnswer), new DeleteSelectedDrinksCancelListener(this));
			dialog.show();
		}
	}

}

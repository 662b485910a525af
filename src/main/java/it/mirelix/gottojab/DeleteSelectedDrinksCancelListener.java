/*
 * The Cancel handler for the delete-selected-drinks dialog; it leaves the checked drinks as they
 * are and lets the dialog close.
 */
package it.mirelix.gottojab;

import android.content.DialogInterface;

class DeleteSelectedDrinksCancelListener implements DialogInterface.OnClickListener {

	final DeleteDrinksClickListener parent;

	DeleteSelectedDrinksCancelListener(DeleteDrinksClickListener p) {
		parent = p;
	}

	public void onClick(DialogInterface d, int buttonId) {
		//Do nothing
	}

}

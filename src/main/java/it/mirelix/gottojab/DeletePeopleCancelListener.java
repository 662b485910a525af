/*
 * A Cancel handler for the delete-selected-people dialog; it does nothing, so the dialog closes
 * and nothing is deleted.
 */
package it.mirelix.gottojab;

import android.content.DialogInterface;

class DeletePeopleCancelListener implements DialogInterface.OnClickListener {

	final DeletePeopleSelectedClickListener parent;

	DeletePeopleCancelListener(DeletePeopleSelectedClickListener p) {
		parent = p;
	}

	public void onClick(DialogInterface d, int buttonId) {
		//Do nothing
	}

}

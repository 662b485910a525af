/*
 * The positive-button handler for the delete-all-people dialog: it deletes every person, then
 * reloads the people list.
 */
package it.mirelix.gottojab;

import android.content.DialogInterface;

class DeleteAllConfirmListener implements DialogInterface.OnClickListener {

	final DeletePeopleClickListener parent;
	
	DeleteAllConfirmListener(DeletePeopleClickListener p) {
		parent = p;
	}

	public void onClick(DialogInterface d, int buttonId) {

		parent.activity.deleteAll();
		// Reloading after deleteAll keeps the list from showing rows that no longer exist.
		parent.activity.loadPeople();
	}

}

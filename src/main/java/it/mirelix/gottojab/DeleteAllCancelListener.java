/*
 * A negative-button handler for the delete-all-people dialog that does nothing, so the dialog just
 * closes and no data is touched.
 */
package it.mirelix.gottojab;

import android.content.DialogInterface;

class DeleteAllCancelListener implements DialogInterface.OnClickListener {

	final DeletePeopleClickListener parent;
	
	DeleteAllCancelListener(DeletePeopleClickListener p) {
		parent = p;
	}

	public void onClick(DialogInterface d, int buttonId) {
		//Do nothing
	}

}

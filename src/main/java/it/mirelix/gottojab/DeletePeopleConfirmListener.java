/*
 * Deletes the checked people after confirmation, reloads the list, and puts the scroll position
 * back as it was before the delete.
 */
package it.mirelix.gottojab;

import android.content.DialogInterface;
import android.view.View;

class DeletePeopleConfirmListener implements DialogInterface.OnClickListener {

	final DeletePeopleSelectedClickListener parent;

	DeletePeopleConfirmListener(DeletePeopleSelectedClickListener p) {
		parent = p;
	}

	public void onClick(DialogInterface d, int buttonId) {
		
		// Salvataggio posizione
		int index = parent.activity.peopleList.getFirstVisiblePosition(); 
		View v = parent.activity.peopleList.getChildAt(0); 
		// getChildAt(0) is null when no rows are shown, so the offset falls back to 0.
		int top = (v == null) ? 0 : v.getTop(); 

		parent.activity.deleteSelected();
		parent.activity.loadPeople();

		// The saved index and top offset restore the view the user had before the reload.
		parent.activity.peopleList.setSelectionFromTop(index,top);

	}

}

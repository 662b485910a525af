/*
 * Deletes the checked drinks after the user confirms, then reloads the list and scrolls it back to
 * where it was.
 */
package it.mirelix.gottojab;

import android.content.DialogInterface;
import android.view.View;

class DeleteDrinksConfirmListener implements DialogInterface.OnClickListener {

	final DeleteDrinksClickListener parent;

	DeleteDrinksConfirmListener(DeleteDrinksClickListener p) {
		parent = p;
	}

	public void onClick(DialogInterface d, int buttonId) {
		// Salvataggio posizione
		int index = parent.activity.drinkList.getFirstVisiblePosition(); 
		View v = parent.activity.drinkList.getChildAt(0); 
		// With an empty list there is no first child, so the offset is 0.
		int top = (v == null) ? 0 : v.getTop(); 

		parent.activity.deleteSelected();
		parent.activity.loadDrinks();

		// Restores the first visible row and its pixel offset from the top, so the reload does not
		// jump the list back to the top.
		parent.activity.drinkList.setSelectionFromTop(index,top);
	}

}

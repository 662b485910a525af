/*
 * Holds the name, number and color views of one spinner row, along with the DrinksSpinnerAdapter
 * that owns it.
 */
package it.mirelix.gottojab;

import android.view.View;
import android.widget.TextView;

class RowHolder {
	TextView			nameText							= null;
	TextView			numberText						= null;
	View				colorView							= null;
	
	final DrinksSpinnerAdapter owner;
	
	RowHolder(DrinksSpinnerAdapter owner) {
		this.owner = owner;
	}
}

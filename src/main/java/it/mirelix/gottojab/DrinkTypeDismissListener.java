/*
 * Sets the spinner's dialogShown flag back to false when the drink type dialog is dismissed.
 */
package it.mirelix.gottojab;

import android.content.DialogInterface;

class DrinkTypeDismissListener implements DialogInterface.OnDismissListener {

	final DrinkTypeSpinner spinner;

	DrinkTypeDismissListener(DrinkTypeSpinner s) {
		spinner = s;

	}

	public void onDismiss(DialogInterface dialog) {
		spinner.dialogShown = false;
	}

}

package it.mirelix.gottojab;

import android.content.DialogInterface;

/**
 * Maps the chosen drink type in the dialog to a starting index in the spinner, selects it, and
 * opens the spinner.
 */
class DrinkTypeSelectListener implements DialogInterface.OnClickListener {

	final DrinkTypeSpinner spinner;

	DrinkTypeSelectListener(DrinkTypeSpinner s) {
		spinner = s;
	}

	public void onClick(DialogInterface dialog, int item) {

		int index = 0;

		// Items 0 to 5 map to the spinner's stored indexes; any other item leaves the index at 0.
		switch(item) 
		{
		case 0: index = spinner.beerIndex;	break;	
		case 1: index = spinner.wineIndex; break;
		case 2: index = spinner.liquorIndex; break;
		case 3: index = spinner.distillateIndex; break;
		case 4: index = spinner.cocktailIndex; break;
		case 5: index = spinner.alcoholContentIndex; break;
		}

		spinner.setSelection(index,true);
		// performClick opens the spinner's list right after the selection moves to that type.
		spinner.performClick();

	}
}

/*
 * Adds a drink entry when clicked: it reads the four spinner selections and the hours seek bar,
 * works out when the drink was taken, and hands it all to the activity's storeDrink.
 */
package it.mirelix.gottojab;

import android.view.View;
import android.widget.Spinner;

import java.sql.Date;

class AddDrinkClickListener implements View.OnClickListener {

	final DrinksActivity activity;

	AddDrinkClickListener(DrinksActivity a)
	{
		activity = a;
	}

	public void onClick(View view) {

		// Nothing is stored unless all four spinners have a selection, so the ids read below are
		// never taken from INVALID_POSITION.
		if (activity.peopleSpinner.getSelectedItemPosition() != Spinner.INVALID_POSITION &&
				activity.drinkSpinner.getSelectedItemPosition() != Spinner.INVALID_POSITION && 
				activity.quantitySpinner.getSelectedItemPosition() != Spinner.INVALID_POSITION &&
				activity.mealSpinner.getSelectedItemPosition() != Spinner.INVALID_POSITION) 
		{
			int drinkId = (int) activity.drinkSpinner.getSelectedItemId();
			int quantityId =  (int) activity.quantitySpinner.getSelectedItemId();
			int personId = (int) activity.peopleSpinner.getSelectedItemId();
			// The meal choice is stored as its position in the spinner, not its row id.
			int hasMeal = activity.mealSpinner.getSelectedItemPosition();

			// The seek bar counts hours back from its maximum: with max 24 and progress 20, the
			// drink is dated 4 hours (14,400,000 ms) before now.
			long drinkHours = System.currentTimeMillis() - ( (activity.hoursSeekBar.getMax() - activity.hoursSeekBar.getProgress())*60*60*1000 );

			Date drinkDate = new Date(drinkHours);

			activity.storeDrink(drinkId,quantityId,personId,hasMeal,drinkDate);
		}
	}
}

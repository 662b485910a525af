/*
 * Opens the drink list of the person chosen in the people spinner. It saves the id on the
 * activity, skips people with no drinks, reads the person's name, stops the hint animations, and
 * starts DeleteDrinksActivity with the id and name as extras.
 */
package it.mirelix.gottojab;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Spinner;

class OpenDrinkClickListener implements View.OnClickListener 
{

	final DrinksActivity activity;

	OpenDrinkClickListener(DrinksActivity a)
	{
		activity = a;
	}


	public void onClick(View view) {

		if (activity.peopleSpinner.getSelectedItemPosition() != Spinner.INVALID_POSITION) 
		{
			// The id is kept on the activity, not only passed in the intent.
			activity.selectedPersonId = (int) activity.peopleSpinner.getSelectedItemId();

			Long drinksCount = activity.database.countDrinksOfPerson(activity.selectedPersonId);

			// if there are no drinks, we avoid showing an empty activity
			if (drinksCount != 0) 
			{

				Cursor c = activity.database.getPerson(activity.selectedPersonId);
				c.moveToFirst();

				// If the person row is not found, the cursor is closed and nothing opens.
				if (c.getCount() > 0) 
				{
					c.moveToFirst();
					String peopleName = c.getString(c.getColumnIndex("Name"));
					// The name is copied out before the cursor is closed.
					c.close();

					activity.hoursAnimationView.clearAnimation();
					AppUtils.clearButtonAnimations(activity);

					Intent myIntent = new Intent(Intent.ACTION_VIEW);
					myIntent.setClassName(activity, DeleteDrinksActivity.class.getName());

					// DeleteDrinksActivity receives the person through the "PeopleID" and "Name"
					// extras.
					myIntent.putExtra("PeopleID", activity.selectedPersonId);
					myIntent.putExtra("Name", peopleName);

					activity.startActivity(myIntent);
				}
				else
				{
					c.close();
				}
			}
		}
	}
}

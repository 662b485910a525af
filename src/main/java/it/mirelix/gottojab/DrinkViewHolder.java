/*
 * Caches the views of one row in the delete-drinks list so DeleteDrinksAdapter can refill a
 * recycled row without calling findViewById again.
 */
package it.mirelix.gottojab;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

class DrinkViewHolder 
{
	final DeleteDrinksAdapter parent;

	TextView drinkName;
	TextView quantityText;
	TextView mealText;
	TextView hoursText;
	ImageView sizeImage;
	CheckedTextView checkBox;
	
	DrinkViewHolder(DeleteDrinksAdapter p)
	{
		parent = p;
	}
}

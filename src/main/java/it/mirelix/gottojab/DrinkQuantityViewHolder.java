/*
 * Holds the views of one quantity drop-down row so DrinkQuantityAdapter can reuse them without
 * looking them up again.
 */
package it.mirelix.gottojab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class DrinkQuantityViewHolder 
{

	final DrinkQuantityAdapter parent;

	TextView nameText;
	TextView numberText;
	ImageView glassImage;
	View colorView;

	DrinkQuantityViewHolder(DrinkQuantityAdapter p) 
	{
		parent = p;
	}

}

/*
 * Builds the drop-down rows of the drink quantity spinner from a cursor. Each row gets the
 * quantity's name and number, a glass image chosen by its category, and a background that switches
 * between two colors each time the category changes. The color is found by scanning the cursor
 * from row 0 up to the row being drawn.
 */
package it.mirelix.gottojab;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class DrinkQuantityAdapter extends SimpleCursorAdapter 
{

	final DrinksActivity activity;

	/**
	 * lastCategory and currentColor are scratch state for getDropDownView and are reset at the
	 * start of each call.
	 */
	int lastCategory = -1;
	int currentColor = -1;
	/**
	 * -1 as an ARGB int is 0xFFFFFFFF, opaque white; secondColor is an opaque light gray.
	 */
	int firstColor = -1;
	int secondColor = 0xFFDDDDDD;

	private LayoutInflater inflater;
	private Cursor cursor;


	public DrinkQuantityAdapter(DrinksActivity a, Context context, int layout, Cursor c, String[] from, int[] to) 
	{
		super(context,layout,c,from,to);

		activity = a;
		inflater = LayoutInflater.from(context);
		cursor = c;

	}


	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		DrinkQuantityViewHolder holder;

		cursor.moveToPosition(position);

		if (convertView == null) 
		{
			convertView = inflater.inflate(R.layout.drinkquantity_spinner_dropdown_item, parent,false);

			holder = new DrinkQuantityViewHolder(this);

			holder.nameText = (TextView) convertView.findViewById(R.id.textViewName);
			holder.numberText = (TextView) convertView.findViewById(R.id.textViewNumber);
			holder.glassImage = (ImageView) convertView.findViewById(R.id.imageViewQuantity);
			holder.colorView = convertView.findViewById(R.id.viewColor);

			convertView.setTag(holder);
		} 
		else 
		{
			holder = (DrinkQuantityViewHolder) convertView.getTag();
		}

		holder.nameText.setText(cursor.getString(cursor.getColumnIndex("NAME")));
		holder.numberText.setText(cursor.getString(cursor.getColumnIndex("NUMBER")));


		int drinkCategory = -1;

		// Alternate the background color each time the category changes, counted from the first
		// row, so a row's color depends on its position, not on the row drawn before it.
		currentColor = firstColor;
		lastCategory = -1;
		// Row 0's category always differs from the starting -1, so the first row gets secondColor.
		// Categories 20, 20, 22 give gray, gray, white. The scan costs one step per row above the
		// one drawn.
		for (int i = 0; i <= position && cursor.moveToPosition(i); i++)
		{
			// The loop ends with the cursor on this row, so drinkCategory is this row's category
			// when the switch runs.
			drinkCategory = (int)cursor.getLong(cursor.getColumnIndex("Category"));

			if (drinkCategory != lastCategory)
			{
				if (currentColor == firstColor)
				{
					currentColor = secondColor;
				}
				else
				{
					currentColor = firstColor;
				}
			}

			lastCategory = drinkCategory;
		}

		holder.colorView.setBackgroundColor(currentColor);

		// Glass image by quantity category
		switch (drinkCategory) 
		{ 

		// Categories not listed here (for example 21) show no image.
		case 20 :  holder.glassImage.setImageResource(R.drawable.glasses_shot); break;
		case 22 :  holder.glassImage.setImageResource(R.drawable.glasses_flute); break;
		case 23 :  holder.glassImage.setImageResource(R.drawable.glasses_plasticcup); break;
		case 24 :  holder.glassImage.setImageResource(R.drawable.glasses_pilsner); break;
		case 25 :  holder.glassImage.setImageResource(R.drawable.glasses_pint); break;
		case 26 :  holder.glassImage.setImageResource(R.drawable.glasses_beermug); break;
		case 27 :  holder.glassImage.setImageResource(R.drawable.glasses_bottle); break;
		case 28 :  holder.glassImage.setImageResource(R.drawable.glasses_waterdrops); break;
		case 29 :  holder.glassImage.setImageResource(R.drawable.glasses_waterdrops); break;
		case 30 :  holder.glassImage.setImageResource(R.drawable.glasses_goblet); break;
		case 31 :  holder.glassImage.setImageResource(R.drawable.glasses_cocktail); break;
		case 32 :  holder.glassImage.setImageResource(R.drawable.glasses_highball); break;
		case 33 :  holder.glassImage.setImageResource(R.drawable.glasses_collins); break;
		case 34 :  holder.glassImage.setImageResource(R.drawable.glasses_oldfashioned); break;
		// Clearing the image keeps a reused view from keeping an old glass.
		default :  holder.glassImage.setImageDrawable(null); break;
		}

		return convertView;
	}

}

/*
 * Binds a person's drinks to a checkable list for deletion. The constructor works out a cutoff
 * three days before the first row's date and shows the activity's hint view if any row falls on or
 * before it. getView fills a recycled row from the cursor, restores its check mark from the list's
 * checked ids, picks a glass image by quantity category, and colors old entries' hours red.
 */
package it.mirelix.gottojab;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class DeleteDrinksAdapter extends SimpleCursorAdapter 

{
	final DeleteDrinksActivity activity;

	private LayoutInflater inflater;
	private Cursor cursor;
	/**
	 * The first row's Date minus 3 days; it stays 0 when the cursor is empty.
	 */
	private long cutoffDate;

	public DeleteDrinksAdapter(DeleteDrinksActivity a, Context context,
			int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
		activity = a;
		inflater = LayoutInflater.from(context);
		cursor = c;
		cutoffDate = 0;

		cursor.moveToFirst();

		if (cursor.getCount() > 0) 
		{
			// 3*24*60*60*1000 = 259,200,000 ms; a first row at time D gives a cutoff of D -
			// 259,200,000.
			cutoffDate = cursor.getLong(cursor.getColumnIndex("Date")) - 3*24*60*60*1000;
		}

		// Becomes true if at least one row is at or before the cutoff; with an empty cursor the
		// loop finds nothing and the hint is hidden.
		boolean hint = false;

		while (!cursor.isAfterLast())
		{
			if ( cursor.getLong(cursor.getColumnIndex("Date")) <= cutoffDate)
				hint = true;

			cursor.moveToNext();	
		}

		// The scan leaves the cursor past the end, so it is moved back to the first row.
		cursor.moveToFirst();

		if (hint)
		{
			activity.hintView.setVisibility(View.VISIBLE);
		}
		else
		{
			activity.hintView.setVisibility(View.GONE);		
		}



	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		DrinkViewHolder holder;

		// The shared cursor is moved to this row before any column is read; every getString below
		// depends on it.
		cursor.moveToPosition(position);

		if (convertView == null) 
		{
			convertView = inflater.inflate(R.layout.drinks_list_item, parent,false);

			holder = new DrinkViewHolder(this);

			holder.drinkName = (TextView) convertView.findViewById(R.id.textViewDrink);
			holder.quantityText = (TextView) convertView.findViewById(R.id.textViewQuantity);
			holder.mealText = (TextView) convertView.findViewById(R.id.textViewMeal);
			holder.hoursText = (TextView) convertView.findViewById(R.id.textViewHours);
			holder.sizeImage = (ImageView) convertView.findViewById(R.id.ImageViewDrinkSize);
			holder.checkBox = (CheckedTextView) convertView.findViewById(android.R.id.text1);

			convertView.setTag(holder);
		} 
		else 
		{
			holder = (DrinkViewHolder) convertView.getTag();
		}

		long drinkID = cursor.getLong(cursor.getColumnIndex("_id"));
		// Views are recycled, so each row's check mark is worked out again from the list's checked
		// ids rather than kept on the view.
		long[] selItems = activity.drinkList.getCheckedItemIds();

		boolean found = false;

		for (int i = 0; i < selItems.length; i++) 
		{
			if ( selItems[i] == drinkID ) 
			{
				found = true;
			}
		}

		// A drink is checked only if its _id is among the list's checked ids.
		holder.checkBox.setChecked(found);

		long drinkDate = cursor.getLong(cursor.getColumnIndex("Date"));

		long drinkCategory = cursor.getLong(cursor.getColumnIndex("Category"));

		holder.drinkName.setText(cursor.getString(cursor.getColumnIndex("TIPOGOTTONOMEANDALCOOLPERCENT")));
		holder.quantityText.setText(cursor.getString(cursor.getColumnIndex("QUANTITAGOTTONOMEANDCENTILITERS")));
		holder.mealText.setText(cursor.getString(cursor.getColumnIndex("STOMACO")));
		holder.hoursText.setText(cursor.getString(cursor.getColumnIndex("HOURS")));

		// Glass image by quantity category
		switch ((int)drinkCategory) 
		{ 

		// Categories not listed here (for example 21) show no image.
		case 20 :  holder.sizeImage.setImageResource(R.drawable.glasses_shot); break;
		case 22 :  holder.sizeImage.setImageResource(R.drawable.glasses_flute); break;
		case 23 :  holder.sizeImage.setImageResource(R.drawable.glasses_plasticcup); break;
		case 24 :  holder.sizeImage.setImageResource(R.drawable.glasses_pilsner); break;
		case 25 :  holder.sizeImage.setImageResource(R.drawable.glasses_pint); break;
		case 26 :  holder.sizeImage.setImageResource(R.drawable.glasses_beermug); break;
		case 27 :  holder.sizeImage.setImageResource(R.drawable.glasses_bottle); break;
		// Categories 28 and 29 share the same image.
		case 28 :  holder.sizeImage.setImageResource(R.drawable.glasses_waterdrops); break;
		case 29 :  holder.sizeImage.setImageResource(R.drawable.glasses_waterdrops); break;
		case 30 :  holder.sizeImage.setImageResource(R.drawable.glasses_goblet); break;
		case 31 :  holder.sizeImage.setImageResource(R.drawable.glasses_cocktail); break;
		case 32 :  holder.sizeImage.setImageResource(R.drawable.glasses_highball); break;
		case 33 :  holder.sizeImage.setImageResource(R.drawable.glasses_collins); break;
		case 34 :  holder.sizeImage.setImageResource(R.drawable.glasses_oldfashioned); break;
		// Clearing the drawable keeps a recycled view from showing the previous row's glass.
		default :  holder.sizeImage.setImageDrawable(null); break;
		}

		// A drink dated exactly at the cutoff counts as old and is shown in red; later ones take
		// the drink name's normal text colors.
		if (drinkDate > cutoffDate)
		{

			holder.hoursText.setTextColor(holder.drinkName.getTextColors());
		}
		else
		{
			holder.hoursText.setTextColor(activity.getResources().getColor(R.color.holo_red_light));

		}

		return convertView;
	}
}

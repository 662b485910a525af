/*
 * Builds the drop-down rows of the drinks spinner from a cursor, filling each row's name and
 * number and coloring its side view by drink category.
 */
package it.mirelix.gottojab;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class DrinksSpinnerAdapter extends SimpleCursorAdapter 
{

	final DrinksActivity activity;

	private LayoutInflater inflater;
	private Cursor cursor;


	public DrinksSpinnerAdapter(DrinksActivity a, Context context, int layout, Cursor c, String[] from, int[] to) 
	{
		super(context,layout,c,from,to);

		activity = a;
		inflater = LayoutInflater.from(context);
		cursor = c;
	}


	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		RowHolder holder;

		// The cursor is moved to this row first, because every column below is read from its
		// current position.
		cursor.moveToPosition(position);

		if (convertView == null) 
		{
			convertView = inflater.inflate(R.layout.drinks_spinner_dropdown_item, parent,false);

			holder = new RowHolder(this);

			holder.nameText = (TextView) convertView.findViewById(R.id.textViewName);
			holder.numberText = (TextView) convertView.findViewById(R.id.textViewNumber);
			holder.colorView = convertView.findViewById(R.id.viewColor);

			convertView.setTag(holder);
		} 
		else 
		{
			holder = (RowHolder) convertView.getTag();
		}

		holder.nameText.setText(cursor.getString(cursor.getColumnIndex("NAME")));
		holder.numberText.setText(cursor.getString(cursor.getColumnIndex("NUMBER")));


		long drinkCategory = cursor.getLong(cursor.getColumnIndex("Category"));

		// Row color by drink category
		switch ((int)drinkCategory) 
		{ 

		// Categories 0 to 5 each have a fixed RGB color, from yellow for 0 to pale pink for 5.
		case 0 :  holder.colorView.setBackgroundColor(Color.rgb(255, 204, 0)); break;
		case 1 :  holder.colorView.setBackgroundColor(Color.rgb(128, 0, 0)); break;
		case 2 :  holder.colorView.setBackgroundColor(Color.rgb(128, 128, 128)); break;
		case 3 :  holder.colorView.setBackgroundColor(Color.rgb(100, 187, 255)); break;
		case 4 :  holder.colorView.setBackgroundColor(Color.rgb(0, 204, 0)); break;
		case 5 :  holder.colorView.setBackgroundColor(Color.rgb(255, 221, 221)); break;
		}

		return convertView;
	}

}

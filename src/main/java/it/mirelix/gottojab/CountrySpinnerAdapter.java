/*
 * Shows rows of a cursor with "Country" and "Value" columns in a spinner. Each value is printed
 * with two decimals. Drop-down rows reuse recycled views through a DropDownViewHolder kept as the
 * view's tag. The closed spinner view is inflated anew on every call. Both methods move the shared
 * cursor to the requested position before they read from it.
 */
package it.mirelix.gottojab;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.Locale;

/**
 * Utility class for alcohol percentage selection view.
 */
class CountrySpinnerAdapter extends SimpleCursorAdapter
{
	final StatsActivity mActivity;
    private LayoutInflater inflater;		///Inflater for default Control
	private Cursor  cursor;

	/**
	 * {@link CountrySpinnerAdapter} class constructor.
	 */
	public CountrySpinnerAdapter(StatsActivity activity, Context context, int layout, Cursor c, String[] from, int[] to)
	{
		super(context, layout, c, from, to);
		mActivity = activity;
		inflater = LayoutInflater.from(context);
		cursor=c;
	}

	/**
	 * Builds the view of an item in the drop-down list.
	 */
	public View getDropDownView(int position, View convertView, ViewGroup parent) //Will be called when the extent appears
	{
		DropDownViewHolder holder;
		// The cursor is shared with getView, so it must be repositioned here before reading the
		// row.
		cursor.moveToPosition(position);

	    if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.drinks_spinner_dropdown_item, parent,false);
			holder = new DropDownViewHolder(this);
	        holder.nameView = (TextView) convertView.findViewById(R.id.textViewName);
	        holder.numberView = (TextView) convertView.findViewById(R.id.textViewNumber);
	        convertView.setTag(holder);
		}
		else
		{
			// A recycled view already carries its holder, so the findViewById lookups are skipped.
			holder = (DropDownViewHolder) convertView.getTag();
		}

    	holder.nameView.setText(cursor.getString(cursor.getColumnIndex("Country")));
    	// Locale.US keeps '.' as the decimal separator whatever the device locale, e.g. 0.5 shows
    	// as "0.50".
    	holder.numberView.setText(String.format(Locale.US,"%.2f",cursor.getDouble(cursor.getColumnIndex("Value"))));

        return convertView;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v1 = null;
    	TextView tv1;
    	TextView tv2;

    	cursor.moveToPosition(position);

       	///Always use the default layout.
		v1 = inflater.inflate(R.layout.country_spinner_item, parent,false);
		tv1=(TextView)v1.findViewById(R.id.textViewName);
    	tv2=(TextView)v1.findViewById(R.id.textViewNumber);

		tv1.setText(cursor.getString(cursor.getColumnIndex("Country")));
    	// Same formatting as the drop-down row, so the closed spinner and its list show identical
    	// numbers.
    	tv2.setText(String.format(Locale.US,"%.2f",cursor.getDouble(cursor.getColumnIndex("Value"))));

		return v1;
	}
}

/*
 * Binds people from a cursor to the checkable list of the delete-people screen. Each row shows
 * name, sex and habits, and the age text from the cursor, an image by sex, and a check mark
 * rebuilt from the list's checked ids.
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

class PeopleAdapter extends SimpleCursorAdapter 
{
	
	final DeletePeopleActivity activity;
	
	private LayoutInflater inflater;
	private Cursor cursor;

	
	public PeopleAdapter(DeletePeopleActivity a, Context context, int layout, Cursor c, String[] from, int[] to) 
	{
			
		super(context,layout,c,from,to);
		
		activity = a;
		inflater = LayoutInflater.from(context);
		cursor = c;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
	
		PersonViewHolder holder;
		
		// The cursor has to be on this row before any column is read.
		cursor.moveToPosition(position);
		
		if (convertView == null) 
		{
			convertView = inflater.inflate(R.layout.people_list_item, parent,false);
			
			holder = new PersonViewHolder(activity);
			
			holder.nameText = (TextView) convertView.findViewById(R.id.textViewName);
			holder.sexAndHabitsText = (TextView) convertView.findViewById(R.id.textViewSexAndHabits);
			holder.ageText = (TextView) convertView.findViewById(R.id.textViewAgeHeightAndWeight);
			holder.sexImage = (ImageView) convertView.findViewById(R.id.ImageViewSex);
			holder.checkBox = (CheckedTextView) convertView.findViewById(android.R.id.text1);
			
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (PersonViewHolder) convertView.getTag();
		}
					
		long persID = cursor.getLong(cursor.getColumnIndex("_id"));
		// A recycled row may carry another person's check state, so it is set again here from the
		// list's checked ids.
		long[] selItems = activity.peopleList.getCheckedItemIds();
		
		boolean found = false;
		
		for (int i = 0; i < selItems.length; i++) {
		    if ( selItems[i] == persID ) {
		        found = true;
		    }
		}
				
		holder.checkBox.setChecked(found);
		
		holder.nameText.setText(cursor.getString(cursor.getColumnIndex("Name")));
		holder.sexAndHabitsText.setText(cursor.getString(cursor.getColumnIndex("SESSOEABITUDINI")));
		holder.ageText.setText(cursor.getString(cursor.getColumnIndex("DATI")));
		
		long sex = cursor.getLong((cursor.getColumnIndex("Sex")));
		
		// A Sex of 0 shows the male image; every other value shows the female one.
		if (sex == 0)
		{
			holder.sexImage.setImageResource(R.drawable.people_male);
		}
		else
		{
			holder.sexImage.setImageResource(R.drawable.people_female);
		}
		
		return convertView;
	}
}

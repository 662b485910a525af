/*
 * Caches one person row's views so PeopleAdapter can rebind a recycled row without finding them
 * again.
 */
package it.mirelix.gottojab;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

public class PersonViewHolder
{
	final DeletePeopleActivity activity;

	TextView nameText;
	TextView sexAndHabitsText;
	TextView ageText;
	ImageView sexImage;
	CheckedTextView checkBox;
	
	public PersonViewHolder(DeletePeopleActivity a)
	{
		activity = a;
	}
}

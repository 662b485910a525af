/*
 * Caches the two text views of one drop-down row; it is stored as the row view's tag.
 */
package it.mirelix.gottojab;

import android.widget.TextView;

class DropDownViewHolder
{
	final CountrySpinnerAdapter mAdapter;
	TextView nameView ;
	TextView numberView ;

	DropDownViewHolder(CountrySpinnerAdapter adapter)
	{
		mAdapter = adapter;
	}
}

package it.mirelix.gottojab;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Locale;

/**
 * Selection listener that copies the selected country value into the text field of {@link StatsActivity}.
 */
class StatsSpinnerItemListener implements AdapterView.OnItemSelectedListener
{
	final StatsActivity mActivity;
	final Spinner mSpinner;
	final EditText mAmountText;

	StatsSpinnerItemListener(StatsActivity activity, Spinner spinner, EditText amountText)
	{
		mActivity = activity;
		mSpinner = spinner;
		mAmountText = amountText;
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		// While mSetThresholdChangedSpinner is set, one selection is swallowed and the flag cleared, so
		// the text field keeps its value.
		if(!mActivity.mSetThresholdChangedSpinner)
		{
			Cursor cursor = (Cursor)mSpinner.getItemAtPosition(position);
			double value = cursor.getDouble(cursor.getColumnIndex("Value"));
			// Otherwise the row's Value column is copied with two decimals, e.g. 0.5 becomes
			// "0.50".
			mAmountText.setText(String.format(Locale.US,"%.2f",value));
		}
		else
			mActivity.mSetThresholdChangedSpinner = false;
	}

	public void onNothingSelected(AdapterView adapter)
	{
	}
}

/*
 * Shows the alcohol statistics of one person. A spinner of people, loaded from the database,
 * drives refreshStats. refreshStats reads the saved threshold, has AppUtils.computeStats fill
 * mStats and mStatsMax, and formats the results into the text views. The chosen person is read
 * from the application's selectedPersonId in onCreate and kept in mLastSelectedPeople, which
 * onResume selects again after reloading the list. A threshold dialog pairs a country-limit
 * spinner with a number field, and it opens on start until markFirstChoiceDone clears
 * FIRST_COUNTRY_CHOICE. Both cursor fields are closed before they are replaced and again in
 * onDestroy.
 */
package it.mirelix.gottojab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Locale;

/**
 * Activity responsible for showing the alcohol statistics of the selected
 * person.
 */

public class StatsActivity extends Activity implements
		AdapterView.OnItemSelectedListener {
	// ////////////////////////////////////////////////////////////////////////////////////
	/**
	 * saves various status information
	 */
	// ////////////////////////////////////////////////////////////////////////////////////

	/**
	 * object used to access the database
	 */
	public DrinkDatabaseHelper mHelper = null;

	/**
	 * object used to access shared data in the context of the application
	 */
	GottoJabApplication mApp = null;

	/**
	 * Cursor backing the people spinner; loadPeople replaces it on every reload.
	 */
	Cursor mCursor = null;
	/**
	 * Cursor of country limits backing the threshold dialog's spinner; it is reopened each time
	 * the dialog is built.
	 */
	Cursor mCursorCountry = null;
	Spinner mSpinner = null;
	/**
	 * Result views, looked up once in onCreate and filled by refreshStats and the show*
	 * formatters.
	 */
	TextView mTextCurrentAlcol = null;
	TextView mTextMaxAlcol = null;
	TextView mTextOkAt = null;
	TextView mTextOkAtUnit = null;
	TextView mTextSoberAt = null;
	TextView mTextSoberAtUnit = null;
	TextView mTextMaxHours = null;
	TextView mTextDrinksInfo = null;
	TextView mTextThreshold = null;
	RelativeLayout mRelativeLayoutStatistiche = null;

	/**
	 * used to keep track of the selection in the spinner
	 */
	long mLastSelectedPeople = -1;

	// ////////////////////////////////////////////////////////////////////////////////////
	/**
	 * listeners
	 */
	// ////////////////////////////////////////////////////////////////////////////////////

	/**
	 * click listener for the threshold table row
	 */
	private View.OnClickListener mTableRowThresholdListener = new StatsRefreshClickListener(
			this);

	/**
	 * click listener for the threshold button
	 */
	private View.OnClickListener mButtonSetThresholdListener = new StatsUpdateClickListener(
			this);

	/**
	 * holds an indicator of the fact that the user has changed the spinner
	 */
	public boolean mSetThresholdChangedSpinner = true;

	/**
	 * Listener for the share button, built with a reference to this activity.
	 */
	private View.OnClickListener mButtonShareListener = new StatsShareClickListener(
			this);

	// ////////////////////////////////////////////////////////////////////////////////////
	/**
	 * members used to perform calculations
	 */
	// ////////////////////////////////////////////////////////////////////////////////////

	/**
	 * keeps record of alcohol values
	 */
	DrinkStats mStats = new DrinkStats();

	/**
	 * keeps record of the maximum alcohol values
	 */
	StatsSnapshot mStatsMax = new StatsSnapshot();

	// ////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Action methods
	 */
	// ////////////////////////////////////////////////////////////////////////////////////

	final void showThresholdDialog(){
		AlertDialog thresholdDialog = null;
		// Closing the previous country cursor first means repeated dialog openings keep only one
		// such cursor open.
		if (mCursorCountry != null) {
			mCursorCountry.close();
		}
		mCursorCountry = mHelper.getBacLimits();
		mCursorCountry.moveToFirst();
		DefaultSettings defaultSettings = new DefaultSettings();
		// The saved threshold and country position prefill the dialog. When nothing is stored,
		// loadSettings gives 0.50 and position 40.
		AppUtils.loadSettings(this, defaultSettings);
		LayoutInflater factory = getLayoutInflater();
		RelativeLayout thresholdLayout = (RelativeLayout) factory.inflate(R.layout.thresholdlayout, null);
		EditText edittext = (EditText) thresholdLayout.findViewById(R.id.editTextThreshold);
		// Allows numbers with a decimal point only.
		edittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		Spinner spinner = (Spinner) thresholdLayout.findViewById(R.id.spinnerThreshold);
		// Each dropdown row binds the Country and Value columns of the cursor to its name and
		// number text views.
		CountrySpinnerAdapter spinnerAdapter = 
			new CountrySpinnerAdapter(this, this, R.layout.country_spinner_item, mCursorCountry, new String[] {"Country", "Value"}, new int[] {
			R.id.textViewName
			,
			R.id.textViewNumber});
		spinnerAdapter.setDropDownViewResource(R.layout.drinks_spinner_dropdown_item);
		spinner.setDrawingCacheEnabled(true);
		spinner.setAdapter(spinnerAdapter);
		// Set back to true each time the dialog is built, before the item listener is attached and
		// the saved position is selected.
		mSetThresholdChangedSpinner = true;
		spinner
				.setOnItemSelectedListener(new StatsSpinnerItemListener(this, spinner, edittext));
		spinner.setSelection(defaultSettings.defaultCountryPosition, true);
		// Formatted with Locale.US and two decimals, so 0.5 shows as "0.50" with a dot on any
		// device locale.
		edittext.setText(String.format(Locale.US, "%.2f",
				defaultSettings.defaultThreshold));
		thresholdDialog = new AlertDialog.Builder(this)
		.create();
		thresholdDialog.setTitle(getString(R.string.stats_SetThreshold));
		thresholdDialog.setIcon(R.drawable.dialog_information);
		thresholdDialog.setView(thresholdLayout);
		// OK hands the edit text and spinner to StatsEditDialogListener so it can read the entered
		// values. The neutral button goes to StatsResetDialogListener and Cancel goes to
		// StatsNoopDialogListener.
		thresholdDialog.setButton(
				DialogInterface.BUTTON_POSITIVE,
				getString(R.string.OkAnswer),
				new StatsEditDialogListener(this, edittext, spinner));
		thresholdDialog
				.setButton(
						DialogInterface.BUTTON_NEUTRAL,
						getString(R.string.stats_DefaultThresholdAnswer),
						new StatsResetDialogListener(this));
		thresholdDialog.setButton(
				DialogInterface.BUTTON_NEGATIVE,
				getString(R.string.CancelAnswer),
				new StatsNoopDialogListener(this));

		thresholdDialog.show();
	}
	
	/**
	 * shows base statistics on drinks
	 * 
	 * @param count
	 * @param alcoholLt
	 * @param alcoholGr
	 */
	private void showDrinksInfo(int count, double alcoholLt, double alcoholGr) {
		// The volume is in milliliters, as summed by computeStats from the Milliliters column.
		String text1 = "";
		// 1000 ml or more is shown in liters, so 1500 gives "1.50 Lt". Less is shown in
		// centiliters, so 330 gives "33 cl".
		if (alcoholLt >= 1000) {
			text1 = String.format(Locale.US, "%.2f Lt", alcoholLt / 1000.0);
		} else {
			text1 = String.format(Locale.US, "%.0f cl", alcoholLt / 10.0);
		}
		// The result reads like "3 drinks     33 cl     25.3 gr Alcohol", with the grams taken
		// from mStats.sumValue.
		mTextDrinksInfo.setText(String.format(Locale.US,
				"%d drinks     %s     %.1f gr Alcohol", count, text1,
				alcoholGr));
	}

	/**
	 * load people from the database
	 */
	private void loadPeople() {
		// The old people cursor is closed before it is replaced so reloads don't leave it open.
		if (mCursor != null) {
			mCursor.close();
		}
		mCursor = mHelper.getAllPeople();
		SimpleCursorAdapter spinnerAdapter = new SimpleCursorAdapter(this,
				android.R.layout.simple_spinner_item, mCursor,
				new String[] { "Name" },
				new int[] { android.R.id.text1 });
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(spinnerAdapter);
		// With an empty list no person can be selected and onItemSelected won't supply an id, so
		// refreshStats is called directly with -1 to fill the views.
		if (mSpinner.getCount() == 0) {
			refreshStats(-1);
		}
	}

	/**
	 * Reloads the list and then selects a person: the remembered mLastSelectedPeople for -1,
	 * otherwise the given id. If that id isn't in the list, selectPersonInSpinner returns the
	 * spinner's current selection instead.
	 */
	private void selectPerson(long id) {
		loadPeople();
		if (id == -1) {
			mLastSelectedPeople = AppUtils.selectPersonInSpinner(mSpinner,
					mLastSelectedPeople);
		} else {
			mLastSelectedPeople = AppUtils.selectPersonInSpinner(mSpinner, id);
		}
	}

	/**
	 * sets the first choice as done
	 */
	final void markFirstChoiceDone() {
		// Storing false stops onStart from opening the threshold dialog on later starts.
		SharedPreferences.Editor myEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		myEditor.putBoolean("FIRST_COUNTRY_CHOICE", false);
		myEditor.commit();
	}

	/**
	 * simply prepare a formatted text to show the period
	 * 
	 * @param minutes
	 */
	private void showMaxHours(long minutes) {
		// A negative value means the peak is in the past and uses an "ago" format. A positive
		// value means it is still ahead and uses an "in" format. Up to 60 minutes either way is
		// shown as minutes.
		String mMaxHourRangeText = "";
		// have less than one hour to wait
		if (Math.abs(minutes) <= 60) {
			if (minutes < 0) {
				mMaxHourRangeText = String.format(Locale.US, 
						getString(R.string.stats_FormatString_MaxMinAgo_d),
						Math.abs(minutes));
			} else {
				mMaxHourRangeText = String.format(Locale.US, 
						getString(R.string.stats_FormatString_MaxMinIn_d),
						Math.abs(minutes));
			}
		} else {
			// Hours and minutes come from the magnitude, and the sign only picks the format
			// string. For example, -150 gives 2 hours and 30 minutes with the "ago" format.
			long hours = Math.abs(minutes) / 60;
			long mins = Math.abs(minutes) % 60;
			// less than 23 hours
			if (hours < 23) {
				if (minutes < 0) {
					mMaxHourRangeText = String.format(Locale.US, 
							getString(R.string.stats_FormatString_MaxHoursAgo_d_d),
							hours, mins);
				} else {
					mMaxHourRangeText = String.format(Locale.US, 
							getString(R.string.stats_FormatString_MaxHoursIn_d_d),
							hours, mins);
				}
			} else {
				// From 23 hours on the minutes are dropped, so 1500 gives just 25 hours.
				if (minutes < 0) {
					mMaxHourRangeText = String.format(Locale.US, 
							getString(R.string.stats_FormatString_MaxHoursAgo_d),
							hours);
				} else {
					mMaxHourRangeText = String.format(Locale.US, 
							getString(R.string.stats_FormatString_MaxHoursIn_d),
							hours);
				}
			}
		}
		mTextMaxHours.setText(mMaxHourRangeText);
	}

	/**
	 * Simply prepares a formatted text to show the ok at time
	 */
	private void showOkAt(long minutes) {
		// Past times are clamped to 0 and shown as "0" minutes.
		if (minutes < 0) {
			minutes = 0;
		}
		String sValue = "";
		String sUnit = "";
		// have less than one hour to wait
		if (Math.abs(minutes) <= 60) {
			// Up to 60 minutes the unit is minutes and the value is a plain number.
			sUnit = getString(R.string.stats_Minutes);
			sValue = String.format(Locale.US, "%d", minutes);
		} else {
			sUnit = getString(R.string.stats_Hours);
			// Above an hour the value is h:mm in hours, so 135 gives "2:15". From 23 hours on only
			// whole hours are shown, so 1500 gives "25".
			long hours = Math.abs(minutes) / 60;
			long mins = Math.abs(minutes) % 60;
			// less than 23 hours
			if (hours < 23) {
				if (minutes < 0) {
					sValue = String.format(Locale.US, "-%d:%02d", hours, mins);
				} else {
					sValue = String.format(Locale.US, "%d:%02d", hours, mins);
				}
			} else {
				if (minutes < 0) {
					sValue = String.format(Locale.US, "-%d", hours);
				} else {
					sValue = String.format(Locale.US, "%d", hours);
				}
			}
		}
		mTextOkAtUnit.setText(sUnit);
		mTextOkAt.setText(sValue);
	}

	/**
	 * Simply prepares a formatted text to show the sober at time
	 */
	private void showSoberAt(long minutes) {
		// Uses the same clamping and formatting as showOkAt, applied to the minutes until the
		// computed curve reaches zero. computeStats sets these minutes to 0 when the curve never
		// rises above zero.
		if (minutes < 0) {
			minutes = 0;
		}
		String sValue = "";
		String sUnit = "";
		// have less than one hour to wait
		if (Math.abs(minutes) <= 60) {
			sUnit = getString(R.string.stats_Minutes);
			sValue = String.format(Locale.US, "%d", minutes);
		} else {
			sUnit = getString(R.string.stats_Hours);
			long hours = Math.abs(minutes) / 60;
			long mins = Math.abs(minutes) % 60;
			// less than 23 hours
			if (hours < 23) {
				if (minutes < 0) {
					sValue = String.format(Locale.US, "-%d:%02d", hours, mins);
				} else {
					sValue = String.format(Locale.US, "%d:%02d", hours, mins);
				}
			} else {
				if (minutes < 0) {
					sValue = String.format(Locale.US, "-%d", hours);
				} else {
					sValue = String.format(Locale.US, "%d", hours);
				}
			}
		}
		mTextSoberAtUnit.setText(sUnit);
		mTextSoberAt.setText(sValue);
	}

	/**
	 * This method drives the creation of statistics and invokes methods to update the UI.
	 * 
	 * @param personID
	 */
	@SuppressWarnings("boxing")
	public void refreshStats(long personID) {
		// The threshold is read from preferences on every refresh, so a value saved from the
		// dialog takes effect on the next call.
		DefaultSettings s = new DefaultSettings();
		AppUtils.loadSettings(this, s);
		((TextView) findViewById(R.id.TextViewThreshold)).setText(String.format(Locale.US, getString(R.string.stats_FormatString_ThresholdWithin_f),
				s.defaultThreshold));
		// computeStats resets and refills both objects. The minute values are relative to now:
		// timeStart points to the peak, timeEnd to the last minute above zero, and timeLast to the
		// last minute above the threshold.
		AppUtils.computeStats(this, personID, mStats,
				mStatsMax, s.defaultThreshold);
		showDrinksInfo(mStats.count, mStats.alcoholVolume, mStats.sumValue);
		showMaxHours(mStats.timeStart);
		showSoberAt(mStats.timeEnd);
		showOkAt(mStats.timeLast);
		mTextCurrentAlcol.setText(String.format(Locale.US, "%.2f", mStats.averageValue));
		// Green at or under the threshold, red above it. With a threshold of 0.50, a value of 0.50
		// is green.
		if (mStats.averageValue <= s.defaultThreshold) {
			mTextCurrentAlcol.setTextColor(Color.GREEN);
		} else {
			mTextCurrentAlcol.setTextColor(Color.RED);
		}
		// The peak of the curve over the three-day window, colored by the same rule.
		mTextMaxAlcol.setText(String.format(Locale.US, "%.2f", mStatsMax.alcoholValue));
		if (mStatsMax.alcoholValue <= s.defaultThreshold) {
			mTextMaxAlcol.setTextColor(Color.GREEN);
		} else {
			mTextMaxAlcol.setTextColor(Color.RED);
		}
	}

	// ////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Standard application life cycle
	 */
	// ////////////////////////////////////////////////////////////////////////////////////
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installs the layout with the custom action bar title and, because of true, schedules the
		// animated reveal of the rate button.
		AppUtils.setContentViewWithActionBar(getWindow(),
				this, R.layout.statslayout, true);
		mApp = (GottoJabApplication) getApplication();
		mHelper = new DrinkDatabaseHelper(this);
		mSpinner = ((Spinner) findViewById(R.id.spinnerPeople));
		// The activity handles selection itself, and onItemSelected ignores any spinner other than
		// the people one.
		mSpinner.setOnItemSelectedListener(this);
		mTextCurrentAlcol = (TextView) findViewById(R.id.TextViewCurrentAlcolValue);
		mTextMaxAlcol = (TextView) findViewById(R.id.TextViewMaxAlcolValue);
		mTextOkAt = (TextView) findViewById(R.id.TextViewOkAt);
		mTextOkAtUnit = (TextView) findViewById(R.id.textViewOkAtUnit);
		mTextSoberAt = (TextView) findViewById(R.id.TextViewSoberAt);
		mTextSoberAtUnit = (TextView) findViewById(R.id.textViewSoberAtUnit);
		mTextMaxHours = (TextView) findViewById(R.id.textViewMaxOra);
		mTextDrinksInfo = (TextView) findViewById(R.id.TextViewDrinksInfo);
		mTextThreshold = (TextView) findViewById(R.id.TextViewThreshold);
		mRelativeLayoutStatistiche = (RelativeLayout) findViewById(R.id.relativeLayoutStatistiche);
		((Button) findViewById(R.id.buttonShare))
				.setOnClickListener(mButtonShareListener);
		((Button) findViewById(R.id.buttonSetThreshold))
				.setOnClickListener(mButtonSetThresholdListener);
		TableRow tableRowThreshold = ((TableRow) findViewById(R.id.TableRowThreshold));
		tableRowThreshold.setClickable(true);
		tableRowThreshold.setOnClickListener(mTableRowThresholdListener);
		// load peoples
		loadPeople();
		Animation myAnim = AnimationUtils.loadAnimation(this,
				R.anim.activity_show_animation);
		mRelativeLayoutStatistiche.startAnimation(myAnim);
		// Selects the person chosen elsewhere in the app. If that id is negative or missing, the
		// spinner's current selection is stored back into both the application and
		// mLastSelectedPeople.
		mLastSelectedPeople = mApp.selectedPersonId = AppUtils.selectPersonInSpinner(
				mSpinner, mApp.selectedPersonId);
	}

	@Override
	public void onDestroy() {
		// Both cursors outlive the adapters that use them, so they are closed here.
		if (mCursor != null) {
			mCursor.close();
		}
		if (mCursorCountry != null) {
			mCursorCountry.close();
		}
		super.onDestroy();
	}

	// ////////////////////////////////////////////////////////////////////////////////////
	/**
	 * extra methods
	 */
	// ////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void onItemSelected(AdapterView parent, View v, int position,
			long id) {
		// The id is the _id of the selected row in the people cursor, and it becomes the shared
		// selection for other screens.
		if (parent.getId() == R.id.spinnerPeople) {
			mApp.selectedPersonId = id;
			mLastSelectedPeople = id;
			refreshStats((int) mLastSelectedPeople);
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

	@Override
	public void onResume() {
		// Reloads the people list on every resume so changes made elsewhere appear, then selects
		// mLastSelectedPeople again.
		selectPerson(-1);
		super.onResume();
	}

	/**
	 * Standard application life cycle, onStart.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Defaults to true, so the threshold dialog opens on every start until markFirstChoiceDone
		// stores false.
		boolean aFirstChoice = sp.getBoolean("FIRST_COUNTRY_CHOICE", true);
		if (aFirstChoice) {
			showThresholdDialog();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}

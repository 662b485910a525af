package it.mirelix.gottojab;

import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.util.Locale;

/** Activity for storing drinks consumed by people. */
public class DrinksActivity extends Activity implements AdapterView.OnItemSelectedListener,
		SeekBar.OnSeekBarChangeListener {
	/** Database access object. */
	DrinkDatabaseHelper database = null;
	/** Global application instance. */
	GottoJabApplication app = null;
	/** Cursor iterating over people list. */
	Cursor peopleCursor = null;
	/** Cursor iterating over drink list. */
	Cursor drinkTypeCursor = null;
	/** Cursor iterating over drink quantity list. */
	Cursor quantityCursor = null;
	/** Spinner containing the list of people. */
	Spinner peopleSpinner = null;
	/** Spinner containing list of drink types *and* drinks. */
	DrinkTypeSpinner drinkSpinner = null;
	/** Spinner containing list of drink quantities. */
	Spinner quantitySpinner = null;
	/** Spinner containing meal consumed before or during drink consumption. */
	Spinner mealSpinner = null;
	/** Text under slider hinting hours since drink. */
	TextView hoursText = null;
	/** Text hinting quantity. Blue label. */
	TextView quantityText = null;	
	/** Slider allowing to input how many hours passed since drink. */
	SeekBar hoursSeekBar = null;
	/** ImageView where animation plays the slider's way back. */
	ImageView hoursAnimationView = null;
	/** Last person ID, if any. */
	int selectedPersonId = -1;
	/** ID of the person currently selected in the people spinner. */
	long lastSelectedPersonId = -1;
	/** Set when the progress of the hours slider changes. */
	boolean hoursChanged = false;
	/** Reset to 5 when the hours slider animation starts. */
	int thumbAnimationCount = 5;
	
    /** Click listener of the list/delete button. */
    private Button.OnClickListener deleteListListener = new OpenDrinkClickListener(this);

    /** Click listener of the store button. */
    private Button.OnClickListener storeListener = new AddDrinkClickListener(this);
    
    /** First resume flag. We don't animate quantity on the first selection after resume. */
    private boolean firstResume = true;
    
    /** Reset to 5 when the quantity animation starts. */
    int quantityAnimationCount = 5;

	/**
	 * When the hours slider is at its maximum, resets the slider state and
	 * plays the thumb animation.
	 */
	private void resetHoursSlider() {
		// Only acts when the slider is at its maximum, which onProgressChanged shows as "now".
		if (hoursSeekBar.getProgress() == hoursSeekBar.getMax()) {
			thumbAnimationCount = 5;
			hoursChanged = false;
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.custom_seekbar_thumb_animation);
			animation.setAnimationListener(new ThumbAnimationListener(this));
			hoursAnimationView.setVisibility(View.VISIBLE);
			hoursAnimationView.startAnimation(animation);
		}
	}

	
	/**
	 * Inserts a new drink into database. Increments
	 * TOTALDRINKSSTORED totals if successful. Rolls back silently if the
	 * record cannot be stored.
	 * @param drinkId ID of the drink.
	 * @param quantityId ID of the drink quantity.
	 * @param peopleId ID of the person.
	 * @param mealId Position of meal description in a static array.
	 * @param timeConsumed Time the drink was consumed.
	 */
	final void storeDrink(int drinkId, int quantityId, int peopleId, int mealId, Date timeConsumed) {
		// The drink insert and the TOTALDRINKSSTORED increment commit together or not at all.
		database.beginTransaction();
		try {
			// insertDrink returns -1 on failure; throwing skips setTransactionSuccessful, the
			// counter increment and the toast.
			if (database.insertDrink(peopleId, drinkId, quantityId, timeConsumed, mealId) == -1)
				throw new SQLException();
			database.incrementStat("TOTALDRINKSSTORED");
			database.setTransactionSuccessful();
		    // Shared through the application so other screens reselect the person who just drank.
		    app.selectedPersonId = peopleId;
			this.updateDeleteButton();
			AppUtils.setupActionBar(this);
			AppUtils.setupStatsButton(this, true);		
			app.showToast(this, getString(R.string.drinks_Stored),
					Toast.LENGTH_SHORT);
		} catch (SQLException e) {
			// Failure is silent; the finally block still ends the transaction.
			return;
		} finally {
			database.endTransaction();
		}
	}

	/** Reloads people and selects the given person, or the last selected one when -1. */
	private void selectPerson(long personId) {
		this.loadPeople();
		// -1 means reselect the row ID kept in lastSelectedPersonId, which onItemSelected sets for the
		// people spinner.
		if( personId == -1 )
			lastSelectedPersonId = AppUtils.selectPersonInSpinner(peopleSpinner, lastSelectedPersonId);
		else
			lastSelectedPersonId = AppUtils.selectPersonInSpinner(peopleSpinner, personId);
	}

	/**
	 * Loads the list of drinks from database and finds out where each drink
	 * category starts. Then it loads the list of drink quantities.
	 */
	private void loadDrinkTypes() {
		if (drinkTypeCursor != null)
			drinkTypeCursor.close();
		drinkTypeCursor = database.getDrinkTypes();
		drinkTypeCursor.moveToFirst();
		// i is the cursor position, so each index records where that category first appears in the
		// spinner.
		for (int i = 0; !drinkTypeCursor.isAfterLast(); ++i) {
			// Category values outside 0 to 5 match no case and are skipped.
			switch ((int) drinkTypeCursor.getLong(drinkTypeCursor
					.getColumnIndex("Category"))) {
			case 0:
				// Only the first row of each category is kept; later rows of the same category
				// leave the index unchanged.
				if (drinkSpinner.beerIndex == -1)
					drinkSpinner.beerIndex = i;
				break;
			case 1:
				if (drinkSpinner.wineIndex == -1)
					drinkSpinner.wineIndex = i;
				break;
			case 2:
				if (drinkSpinner.liquorIndex == -1)
					drinkSpinner.liquorIndex = i;
				break;
			case 3:
				if (drinkSpinner.distillateIndex == -1)
					drinkSpinner.distillateIndex = i;
				break;
			case 4:
				if (drinkSpinner.cocktailIndex == -1)
					drinkSpinner.cocktailIndex = i;
				break;
			case 5:
				if (drinkSpinner.alcoholContentIndex == -1)
					drinkSpinner.alcoholContentIndex = i;
				break;
			}
			drinkTypeCursor.moveToNext();
		}

		DrinksSpinnerAdapter drinkSpinnerAdapter = new DrinksSpinnerAdapter(
				this,
				this,
				R.layout.drinks_spinner_item,
				drinkTypeCursor,
				new String[] { "NAME", "NUMBER" },
				new int[] { R.id.textViewName, R.id.textViewNumber });

		drinkSpinnerAdapter
				.setDropDownViewResource(R.layout.drinks_spinner_dropdown_item);
		drinkSpinner.setDrawingCacheEnabled(true);
		drinkSpinner.setAdapter(drinkSpinnerAdapter);

		// The previous quantity cursor is closed before its adapter is replaced.
		if (quantityCursor != null)
			quantityCursor.close();
		quantityCursor = database.getDrinkQuantities();
		DrinkQuantityAdapter quantitySpinnerAdapter = new DrinkQuantityAdapter(
				this,
				this,
				R.layout.drinks_spinner_item,
				quantityCursor,
				new String[] { "NAME", "NUMBER" },
				new int[] { R.id.textViewName, R.id.textViewNumber });
		quantitySpinnerAdapter
				.setDropDownViewResource(R.layout.drinkquantity_spinner_dropdown_item);
		quantitySpinner.setDrawingCacheEnabled(true);
		quantitySpinner.setAdapter(quantitySpinnerAdapter);
		
		drinkSpinner.setSelection(29, true);
		quantitySpinner.setSelection(12, true);
	}

	/** Loads list of people from database. */
	private void loadPeople() {
		if (peopleCursor != null)
			peopleCursor.close();
		peopleCursor = database.getAllPeople();
		SimpleCursorAdapter spinnerAdapter = new SimpleCursorAdapter(this,
				android.R.layout.simple_spinner_item, peopleCursor,
				new String[] { "Name" },
				new int[] { android.R.id.text1 });
		spinnerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		peopleSpinner.setAdapter(spinnerAdapter);
	}

	/** Counts drinks consumed by person and updates button text. */
	private void updateDeleteButton() {
		// The current spinner row is read each time, so the label follows the live selection.
		selectedPersonId = (int) peopleSpinner.getSelectedItemId();
		long count = database.countDrinksOfPerson(selectedPersonId);
		((Button) findViewById(R.id.buttonListDelete)).setText(String.format(
				Locale.US,
				getString(R.string.drinks_ButtonListDelete_d),
				count));
		((Button) findViewById(R.id.buttonListDelete)).setEnabled(count > 0);
	}

	/** Triggers animation of drink quantity. */
	private void animateQuantity() {
		// The first selection after onResume only clears the flag, so restoring the selection does
		// not animate.
		if( this.firstResume )
			this.firstResume = false;
		else {
			quantityAnimationCount = 5;
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.drinkquantity_animation);
			animation.setAnimationListener(new QuantityAnimationListener(this));
			quantityText.setVisibility(View.VISIBLE);
			quantityText.startAnimation(animation);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.setContentViewWithActionBar(this.getWindow(), this,
				R.layout.drinkslayout, false);
		app = (GottoJabApplication) getApplication();
		database = new DrinkDatabaseHelper(this);
		peopleSpinner = (Spinner) findViewById(R.id.spinnerPeople);
		peopleSpinner.setOnItemSelectedListener(this);
		drinkSpinner = (DrinkTypeSpinner) findViewById(R.id.spinnerDrinks);
		drinkSpinner.setOnItemSelectedListener(this);
		quantitySpinner = (Spinner) findViewById(R.id.spinnerDrinkQuantity);
		mealSpinner = (Spinner) findViewById(R.id.spinnerMeal);
		// Load meal spinner from a static array of text descriptions
		ArrayAdapter<CharSequence> mealSpinnerAdapter = new ArrayAdapter<CharSequence>(this,
				android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.MealArrayText));
		mealSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mealSpinner.setAdapter(mealSpinnerAdapter);
		hoursText = (TextView) findViewById(R.id.textViewHours);
		hoursSeekBar = (SeekBar) findViewById(R.id.seekBarHours);
		hoursAnimationView = (ImageView) this.findViewById(R.id.ImageViewHoursAnimation);
		quantityText = (TextView) findViewById(R.id.textViewDrinkQuantityBlue);
		// The listener is attached before setProgress, so the callback runs now; hoursText and
		// hoursAnimationView must already be assigned.
		hoursSeekBar.setOnSeekBarChangeListener(this);
		// Starts the slider at its maximum, which reads as "now".
		hoursSeekBar.setProgress(hoursSeekBar.getMax());
		((Button) findViewById(R.id.buttonStore)).setOnClickListener(storeListener);
		((Button) findViewById(R.id.buttonListDelete)).setOnClickListener(deleteListListener);
		setResult( R.string.menu_HintStats );
		// Drink types are loaded first so the category indexes are set before any drink selection
		// callback.
		loadDrinkTypes();
		loadPeople();
		// Runs after setProgress, so hoursChanged is cleared again after the listener set it.
		this.resetHoursSlider();
		// Needs the people adapter from loadPeople. The result is stored both locally and in the
		// application.
		this.lastSelectedPersonId = app.selectedPersonId = AppUtils.selectPersonInSpinner(peopleSpinner, app.selectedPersonId);
	}

	/** Destroys cursors used by activity. */
	@Override
	public void onDestroy() {
		if (peopleCursor != null)
			peopleCursor.close();
		if (drinkTypeCursor != null)
			drinkTypeCursor.close();
		if (quantityCursor != null)
			quantityCursor.close();
		super.onDestroy();
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.spinnerPeople:
			// Update delete button label and name selection.
			lastSelectedPersonId = id;
			app.selectedPersonId = id;
			updateDeleteButton();
			break;
		case R.id.spinnerDrinks:
			// Suggest a quantity depending on the drink category.
			Cursor drinkCursor = (Cursor) drinkSpinner.getItemAtPosition(position);
			int quantityPosition;
			// Picks a suggested quantity position by category; categories 2 and 3 share position
			// 1.
			switch ((int) drinkCursor.getLong(drinkCursor.getColumnIndex("Category")))
			{
			case 0:
				quantityPosition = 12;
				break;
			case 1:
				quantityPosition = 4;
				break;
			case 2:
			case 3:
				quantityPosition = 1;
				break;
			case 4:
				quantityPosition = 7;
				break;
			default:
				// Category 5 and unknown categories keep the current quantity and skip the
				// animation.
				quantityPosition = -1;
				break;
			}
			if( quantityPosition != -1 ) {
				quantitySpinner.setSelection(quantityPosition, true);
				this.animateQuantity();
			}
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The slider counts backwards from its maximum; with a maximum of 12 and progress 9 the
		// label reads "3 hours ago".
		int hours = hoursSeekBar.getMax() - progress;
		if (hours == 0) {
			hoursText.setText(R.string.drinks_Now);
		} else if (hours == 1) {
			hoursText.setText(hours + " " + getString(R.string.drinks_HourAgo));
		} else {
			hoursText.setText(hours + " " + getString(R.string.drinks_HoursAgo));
		}
		// Set by every progress change, including programmatic ones.
		hoursChanged = true;
		// Moving the slider stops the thumb animation started by resetHoursSlider.
		hoursAnimationView.clearAnimation();
	}

	@Override
	public void onResume() {
		// Set before the spinner selection is restored, so the callback it triggers skips the
		// quantity animation.
		this.firstResume = true;
		this.resetHoursSlider();
		this.updateDeleteButton();
		// Reloads people, so names added or deleted on other screens show up, then reselects the
		// last person.
		this.selectPerson(-1);
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}	
}

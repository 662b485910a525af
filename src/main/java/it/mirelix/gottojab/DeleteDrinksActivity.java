package it.mirelix.gottojab;

import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

/**
 * Activity managing deletion of drinks drank from a given person.
 */
public class DeleteDrinksActivity extends Activity implements
		AdapterView.OnItemClickListener {
	/** Cursor used to retrieve list of drinks from database. */
	Cursor cursor = null;
	/** Listview displaying drink list and allowing item selection. */
	ListView drinkList = null;
	/** The database access object. */
	DrinkDatabaseHelper database = null;
	/** ID of person whose drinks are listed. */
	int selectedPeopleId = -1;
	/** Name of person whose drinks are listed. */
	String personName = "";
	/** Hint text view. */
	TextView hintView = null;
	/** Person name label listing number of drinks. */
	TextView titleView = null;

	/** Click listener of the delete all button. */
	private Button.OnClickListener deleteAllListener = new DeleteAllClickListener(
			this);

	/** Click listener of the delete selection button. */
	private Button.OnClickListener deleteSelectionListener = new DeleteDrinksClickListener(
			this);

	/**
	 * Applies listlayout animation to list.
	 */
	private void startListAnimation() {
		// Each row starts 0.1 of the animation's duration after the previous one; with a 300 ms
		// animation the rows are staggered by 30 ms.
		Animation animation;
		animation = AnimationUtils.loadAnimation(this,
				R.anim.listview_animation);
		LayoutAnimationController controller = new LayoutAnimationController(
				animation, 0.1f);
		drinkList.setLayoutAnimation(controller);
	}

	/**
	 * Updates button status. Button are disabled when the drink list is empty.
	 * Selection button is only enabled when users selects at least one element.
	 */
	private void updateButtons() {
		// Button state comes from a fresh database count, not from the cursor, so it stays right
		// after rows are deleted.
		long count = database.countDrinksOfPerson(selectedPeopleId);
		((Button) findViewById(R.id.buttonDeleteAll)).setEnabled(count > 0);
		((Button) findViewById(R.id.buttonDeleteSelection))
				.setEnabled(drinkList.getCheckedItemIds().length > 0
						&& count > 0);
	}

	/** Loads list of drinks from database. */
	final void loadDrinks() {
		// The previous cursor is closed before the query because the adapter built below replaces
		// the one holding it.
		if (cursor != null)
			cursor.close();
		cursor = database.getDrinksOfPerson(selectedPeopleId);
		cursor.moveToFirst();

		// titleView, selectedPeopleId and personName must be set before this runs, which is why
		// onCreate calls loadDrinks last.
		titleView.setText(String.format(Locale.US,
									getString(R.string.deletedrinks_FormatString_DrinksOf_s_d),
									personName, cursor.getCount()));
		
		updateButtons();
		DeleteDrinksAdapter adapter = new DeleteDrinksAdapter(
				this,
				this,
				R.layout.drinks_list_item,
				cursor,
				new String[] {},
				new int[] {} );
		drinkList.setAdapter(adapter);
	}

	/**
	 * Deletes the selected drinks in a single transaction.
	 */
	final void deleteSelected() {
		// All checked drinks go in one transaction: either every delete is marked successful or
		// none is.
		database.beginTransaction();
		try {
			// Row IDs of the checked items; an empty selection deletes nothing but still reports
			// success.
			long[] drinkIds = drinkList.getCheckedItemIds();
			for (int i = 0; i < drinkIds.length; ++i)
				if (database.deleteDrink(drinkIds[i]) == 0)
					throw new SQLException();
			database.setTransactionSuccessful();
			((GottoJabApplication) getApplication()).showToast(
					getApplicationContext(),
					getString(R.string.deletedrinks_SelectedDrinksDeleted),
					Toast.LENGTH_SHORT);
		} catch (SQLException e) {
			// Failure is silent; the finally block still ends the transaction.
			return;
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.setContentViewWithActionBar(this.getWindow(), this,
				R.layout.deletedrinkslayout, true);
		database = new DrinkDatabaseHelper(this.getApplicationContext());
		titleView = (TextView) findViewById(R.id.textViewDrinksOf);
		drinkList = (ListView) findViewById(R.id.listViewDrinks);
		drinkList.setEmptyView(findViewById(R.id.textViewEmptyList));
		// Child views don't take focus, so a tap on a row reaches onItemClick.
		drinkList.setItemsCanFocus(false);
		drinkList.setOnItemClickListener(this);
		hintView = (TextView) findViewById(R.id.textViewTooHoldHint);
		selectedPeopleId = -1;
		personName = "";
		// Without extras the screen lists person -1 under an empty name. With extras, a missing
		// key yields 0 for the ID and null for the name.
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			selectedPeopleId = extras.getInt("PeopleID");
			personName = extras.getString("Name");
		}
		((Button) findViewById(R.id.buttonDeleteAll))
				.setOnClickListener(deleteAllListener);
		((Button) findViewById(R.id.buttonDeleteSelection))
				.setOnClickListener(deleteSelectionListener);
		// Must follow the view lookups and the extras read, since loadDrinks uses all of them.
		loadDrinks();
		startListAnimation();
	}


	/* (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy() */
	@Override
	protected void onDestroy() {
		// The cursor is closed before the activity is torn down.
		if (cursor != null)
			cursor.close();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Each row layout must contain a CheckedTextView with id android.R.id.text1, or this cast
		// or the call below fails.
		CheckedTextView textView = (CheckedTextView)view.findViewById(android.R.id.text1);
		textView.setChecked(!textView.isChecked());
		// Recomputed on every toggle so the delete selection button follows the checked state.
		updateButtons();
	}
}

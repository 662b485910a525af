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
 * Activity managing delete screen for people lists.
 */
public class DeletePeopleActivity extends Activity implements
		AdapterView.OnItemClickListener {
	/** Cursor used to retrieve list of people from database. */
	Cursor cursor = null;
	/** Listview displaying people list and allowing item selection. */
	ListView peopleList = null;
	/** The database access object. */
	DrinkDatabaseHelper database = null;
	/** Label telling the number of people in list. */
	TextView titleView = null;

	/** Click listener of the delete all button. */
	private Button.OnClickListener deleteAllListener = new DeletePeopleClickListener(
			this);

	/** Click listener of the delete selection button. */
	private Button.OnClickListener deleteSelectionListener = new DeletePeopleSelectedClickListener(
			this);

	int count = 0;

	/**
	 * Applies listlayout animation to list.
	 */
	private void startListAnimation() {
		// Rows are staggered by 0.1 of the animation's duration, e.g. 30 ms for a 300 ms
		// animation.
		Animation animation;
		animation = AnimationUtils.loadAnimation(this,
				R.anim.listview_animation);
		LayoutAnimationController controller = new LayoutAnimationController(
				animation, 0.1f);
		peopleList.setLayoutAnimation(controller);
	}

	/**
	 * Updates button status. Button are disabled when the people list is empty.
	 * Selection button is only enabled when users selects at least one element.
	 */
	private void updateButtons() {
		// The count is read from the database rather than the cursor so it reflects any rows
		// deleted since loading.
		long count = database.countPeople();
		((Button) findViewById(R.id.buttonDeleteAll)).setEnabled(count > 0);
		((Button) findViewById(R.id.buttonDeleteSelection))
				.setEnabled(peopleList.getCheckedItemIds().length > 0
						&& count > 0);
	}

	/**
	 * Deletes all people and all drinks from database in a single
	 * transaction.
	 */
	final void deleteAll() {
		// People and drinks are cleared together; an SQLException leaves the transaction unmarked
		// and shows no toast.
		database.beginTransaction();
		try {
			database.deleteAllPeople();
			database.deleteAllDrinks();
			database.setTransactionSuccessful();
			((GottoJabApplication) getApplication()).showToast(
					getApplicationContext(),
					getString(R.string.deletepeople_DeletedAll),
					Toast.LENGTH_SHORT);
		} catch (SQLException e) {
			return;
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Loads list of people from database.
	 */
	final void loadPeople() {
		// The old cursor is closed because the new adapter replaces the one holding it.
		if (cursor != null)
			cursor.close();
		cursor = database.getPeopleSummaries();
		cursor.moveToFirst();
		titleView.setText(String
				.format(Locale.US,
						getString(R.string.deletepeople_FormatString_PeopleList_d),
						cursor.getCount()));
		updateButtons();
		PeopleAdapter people = new PeopleAdapter(this, this,
				R.layout.people_list_item, cursor, new String[] { "Name" },
				new int[] { R.id.textViewName });
		peopleList.setAdapter(people);
	}

	/** Removes all selected people and their drinks. */
	final void deleteSelected() {
		// All selected people and their drinks are removed as one unit.
		database.beginTransaction();
		try {
			long[] peopleIds = peopleList.getCheckedItemIds();
			for (int i = 0; i < peopleIds.length; ++i) {
				// Zero rows means the person no longer exists; throwing skips
				// setTransactionSuccessful for the whole batch.
				if (database.deletePerson(peopleIds[i]) == 0)
					throw new SQLException();
				// The result is not checked, so a person with no drinks does not fail the batch.
				database.deleteDrinksOfPerson(peopleIds[i]);
			}
			database.setTransactionSuccessful();
			((GottoJabApplication) getApplication()).showToast(
					getApplicationContext(),
					getString(R.string.deletepeople_SelectedPeopleDeleted),
					Toast.LENGTH_SHORT);
		} catch (SQLException e) {
			return;
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.setContentViewWithActionBar(this.getWindow(), this,
				R.layout.deletepeoplelayout, true);
		database = new DrinkDatabaseHelper(this.getApplicationContext());
		titleView = (TextView) findViewById(R.id.textViewPeopleList);
		peopleList = (ListView) findViewById(R.id.listViewPeople);
		peopleList.setEmptyView(findViewById(R.id.textViewEmptyList));
		peopleList.setItemsCanFocus(false);
		// Views must be found before loadPeople, which uses titleView and peopleList.
		peopleList.setOnItemClickListener(this);
		((Button) findViewById(R.id.buttonDeleteAll))
				.setOnClickListener(deleteAllListener);
		((Button) findViewById(R.id.buttonDeleteSelection))
				.setOnClickListener(deleteSelectionListener);
		loadPeople();
		startListAnimation();
	}

	/* (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy() */
	@Override
	protected void onDestroy() {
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

	/**
	 * Toggles the check mark of the clicked item and updates the buttons.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Row layouts must contain a CheckedTextView with id android.R.id.text1.
		CheckedTextView textView = (CheckedTextView) view
				.findViewById(android.R.id.text1);
		textView.setChecked(!textView.isChecked());
		updateButtons();
	}
}

/*
 * Shows four counters from the drink database: the current people and drink counts, and the
 * running totals kept under TOTALPEOPLESTORED and TOTALDRINKSSTORED, plus the app version.
 * onCreate binds the views and listeners and fills the counters once. onResume refills them so the
 * screen shows up-to-date numbers when it comes back. Each window focus change evens the widths of
 * the report and rate buttons, using widths measured after layout.
 */
package it.mirelix.gottojab;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

/** Activity showing stats, version and the report and rate buttons. */
public class InfoActivity extends Activity {
	TextView peopleCountView = null;
	TextView drinksCountView = null;
	TextView totalPeopleView = null;
	TextView totalDrinksView = null;
	DrinkDatabaseHelper database = null;
	Button reportButton = null;
	Button rateButton = null;
	GottoJabApplication app = null;

	/** Click listener of the report button. */
	private Button.OnClickListener reportListener = new ReportEmailClickListener(this);

	/** Click listener of the rate button. */
	private Button.OnClickListener rateListener = new InfoButtonClickListener(this);

	/**
	 * Gets the current width of the buttons and sets them both to the
	 * biggest value between the two measured values.
	 */
	private void equalizeButtonWidths() {
		// Measured widths are zero before the first layout pass, so 0 and 0 give 0 and nothing is
		// set; widths of 120 and 160 set both buttons to 160.
		int width = Math.max(reportButton.getMeasuredWidth(),
				rateButton.getMeasuredWidth());
		if (width > 0) {
			reportButton.setWidth(width);
			rateButton.setWidth(width);
		}
	}

	/** Updates stats. */
	public void updateStats() {
		// Locale.US keeps the digits in one fixed format whatever the device language. The current
		// counts come from counting rows, while the totals are stored stat values read by key;
		// storeDrink in DrinksActivity increments TOTALDRINKSSTORED for each drink it stores.
		peopleCountView.setText(String.format(Locale.US, "%d",
				database.countPeople()));
		drinksCountView.setText(String.format(Locale.US, "%d",
				database.countDrinks()));
		totalPeopleView.setText(String.format(Locale.US, "%d",
				database.getStatValue("TOTALPEOPLESTORED")));
		totalDrinksView.setText(String.format(Locale.US, "%d",
				database.getStatValue("TOTALDRINKSSTORED")));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.setContentViewWithActionBar(this.getWindow(), this,
				R.layout.infolayout, true);
		database = new DrinkDatabaseHelper(this);
		app = (GottoJabApplication) getApplication();
		peopleCountView = (TextView) findViewById(R.id.TextViewPeopleNumber);
		drinksCountView = (TextView) findViewById(R.id.TextViewDrinksNumber);
		totalPeopleView = (TextView) findViewById(R.id.TextViewTotalPeopleNumber);
		totalDrinksView = (TextView) findViewById(R.id.TextViewTotalDrinksNumber);
		reportButton = (Button) findViewById(R.id.buttonReport);
		reportButton.setOnClickListener(reportListener);
		rateButton = (Button) findViewById(R.id.buttonRate);
		rateButton.setOnClickListener(rateListener);
		((TextView) findViewById(R.id.TextViewVersion)).setText( String.format(Locale.US, "%s %s", getString(R.string.info_Version), AppUtils.getVersionName(this) ));
		updateStats();
	}

	/** Updates stats on resume. */
    @Override
    public void onResume() {
        super.onResume();
        updateStats();
    }

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/** Update buttons after activity gets focus. */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs whenever focus is gained or lost, so the buttons are re-evened after each focus
		// change.
		this.equalizeButtonWidths();
	}
}

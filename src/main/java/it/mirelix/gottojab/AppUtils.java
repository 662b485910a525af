package it.mirelix.gottojab;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

public class AppUtils {
	
	/**
	 * absorption duration in minutes, indexed by stomach state
	 */
	public static final int[] absorptionMinutes = {30,60,90,120};
	/**
	 * hourly elimination rates, indexed by drinking habits
	 */
	public static final double[] eliminationRates = {0.12F,0.15F,0.3F};

	/**
	 * counters reset when the action bar buttons are configured
	 */
	static int			        drinksButtonDelay					= 5;
	static int			        statsButtonDelay					= 5;

	/**
	 * Method used to select an id from a spinner
	 * 
	 * @param people
	 * @param id
	 * @return
	 */
	public static long selectPersonInSpinner(Spinner people, long id) {
		// Returns id if a row whose "_id" column equals it is found and selected. Otherwise, or
		// for a negative id, it returns whatever the spinner currently has selected. Every item
		// must be a Cursor with an "_id" column.
		long retValue = -1;
		if (id >= 0) {
			for (int i = 0; i < people.getCount(); i += 1) {
				Cursor c = (Cursor) people.getItemAtPosition(i);
				if (c.getLong(c.getColumnIndex("_id")) == id) {
					people.setSelection(i, true);
					retValue = id;
					break;
				}
			}
			if (retValue == -1) {
				retValue = people.getSelectedItemId();
			}
		} else {
			retValue = people.getSelectedItemId();
		}
		return retValue;
	}

	/**
	 * Returns the version name of the application package
	 * 
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		String retValue = "1.0.0";
		try {
			retValue = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException ex) {
			// nothing to process here
		}
		return retValue;
	}

	/**
	 * @param qty
	 * @param startTime
	 * @param isFirst
	 * @param myStats
	 */
	private static void addDrinkCurve(double qty, long startTime,int metabolism,int stomach,
			boolean isFirst, DrinkStats myStats) {
		// Minutes from now to the drink, negative for past drinks; integer division truncates
		// toward zero.
		long minutes = (startTime - System.currentTimeMillis()) / 1000 / 60;
		long endMinutes = minutes + absorptionMinutes[stomach];

		// minutes now is the current minutes starting at the time of the first
		// drink
		if (isFirst) {
			// initialize the values
			for (int idx = 0; idx < 4320; idx++) {
				myStats.valueHistory[idx] = 0.0;
			}
			// make sure we have the proper start time
			myStats.timeTotal = minutes;
		}
		// how distant in minutes from the start of the computation (ranging
		// from 0 to a max of 4320)
		long relativeMinutes = Math.min(minutes - myStats.timeTotal, 4320);
		long relativeEndMinutes = Math.min(endMinutes - myStats.timeTotal, 4320);
		// total will be 0...something because it is an actual relative duration
		long total = relativeEndMinutes - relativeMinutes;
		// this loop builds up a new area
		for (long idx = 0; idx < total; idx += 1) {
			myStats.valueHistory[(int) (idx + relativeMinutes)] += (qty / total)
					* idx;
		}
		long subtotal = 4320 - relativeEndMinutes;
		for (long idx = 0; idx < subtotal; idx += 1) {
			myStats.valueHistory[(int) (idx + relativeEndMinutes)] += (qty);
		}
	}

	/**
	 * Subtracts the elimination from the alcohol curve, records its maximum
	 * and looks for the last minutes above zero and above the threshold.
	 * 
	 * @param metabolism
	 * @param myStatsMax
	 * @param myStats
	 * @param threshold
	 */
	private static void computeThresholdTimes(int metabolism,
			StatsSnapshot myStatsMax, DrinkStats myStats, float threshold) {
		for (int idx = 0; idx < 4320; idx++) {
			 // Subtracts everything eliminated since the origin, rate/60 times the minute index.
			 // Example: 0.15 at slot 120 removes 0.3. It is clamped at zero and the peak and its
			 // slot are recorded; mStatsMax must be reset beforehand.
			 myStats.valueHistory[idx] -= (eliminationRates[metabolism]/60)* idx;
			if (myStats.valueHistory[idx] < 0.0) {
				myStats.valueHistory[idx] = 0;
			}
			if (myStats.valueHistory[idx] > myStatsMax.alcoholValue) {
				myStatsMax.alcoholValue = myStats.valueHistory[idx];
				myStatsMax.lastTime = idx;
			}
		}

		// scan backwards from the end of the curve
		for (int idx = 0; idx < 4320; idx++) {
			if (!myStatsMax.started && myStats.valueHistory[4319 - idx] > 0.0) {
				myStatsMax.firstTime = 4320 - idx;
				myStatsMax.started = true;
			}
			if (!myStatsMax.finished
					&& myStats.valueHistory[4319 - idx] > threshold) {
				myStatsMax.elapsed = 4320 - idx;
				myStatsMax.finished = true;
			}
		}
	}

	/**
	 * hides the rate, drinks and stats buttons of the action bar
	 * 
	 * @param thisActivity
	 */
	public static void setupActionBar(final Activity thisActivity) {
		setupRateButton(thisActivity, false);
		setupDrinksButton(thisActivity, false);
		setupStatsButton(thisActivity, false);
	}

	/**
	 * configures the rate button in the action bar, setting up appropriate
	 * onclick listeners and animations
	 * 
	 * @param thisActivity
	 * @param animate
	 *            shows and animates the rate button, otherwise hides it
	 */
	public static void setupRateButton(final Activity thisActivity, boolean animate) {
		final ImageButton actionActivityRate = (ImageButton) thisActivity
				.findViewById(R.id.ButtonActionBarRate);
		if (animate) {
			new Handler().postDelayed(new RateButtonReveal(thisActivity, actionActivityRate),500);
			actionActivityRate
					.setOnClickListener(new RateClickListener(thisActivity));
		} else {
			actionActivityRate.setVisibility(View.GONE);
		}
	}

	/**
	 * Saves passed parameters to int prefs and returns.
	 * 
	 * @param context
	 * @param countryPosition
	 */
	public static void savePreferences(Context context, float threshold,
			int countryPosition) {
		SharedPreferences.Editor myEditor = PreferenceManager.getDefaultSharedPreferences(context)
				.edit();
		// These keys are the ones loadSettings reads. commit writes synchronously, so an immediate
		// reload sees the new values.
		myEditor.putFloat("THRESHOLD", threshold);
		myEditor.putInt("COUNTRY_POSITION", countryPosition);
		myEditor.commit();
	}

	/**
	 * Computes the alcohol statistics of a person from the drinks of the
	 * three days before the last recorded drink.
	 * 
	 * @param context
	 * @param id
	 * @param mStats
	 * @param mStatsMax
	 * @param threshold
	 */
	public static void computeStats(Context context, long id,
			DrinkStats mStats,
			StatsSnapshot mStatsMax,
			float threshold) {
		// re-initialize
		mStats.reset();
		mStatsMax.reset();
		DrinkDatabaseHelper mDatabaseHelper = new DrinkDatabaseHelper(context);
		// time of the first counted drink, defaults to now
		long start = System.currentTimeMillis();
		mStats.alcoholVolume = 0;
		mStats.count = 0;
		mStats.name = "";
		// Clears the curve before the person lookup, so an unknown person leaves a flat zero
		// curve.
		addDrinkCurve(0, 0, 0, 0, true, mStats);
		mStats.active = false;
		Cursor mCursorPerson = mDatabaseHelper.getPerson((int) id);
		mCursorPerson.moveToFirst();
		Cursor mCursorStats;
		// Drinks are read only when exactly one person row matches.
		if (mCursorPerson.getCount() != 1) {
			mCursorStats = null;
		} else {
			mCursorStats = mDatabaseHelper.getPersonDrinksByDate((int) id);
			// The last row is taken as the newest drink; the loop below then walks forward from
			// the first row.
			mCursorStats.moveToLast();
			mStats.count = mCursorStats.getCount();

			if (mStats.count != 0) {
				long myLastDate = mCursorStats.getLong(mCursorStats
						.getColumnIndex("Date"));
				// 3*24*3600*1000 = 259,200,000 ms, which still fits in an int.
				long myFirstDate = myLastDate - 3 * 24 * 3600 * 1000;
				// three days cutoff
				mCursorStats.moveToFirst();
				final int GENDER_MALE = 0;
				boolean mMale = ((mCursorPerson
						.getInt(mCursorPerson
								.getColumnIndex("Sex")) == GENDER_MALE) ? true
						: false);
				int mAge = mCursorPerson.getInt(mCursorPerson
						.getColumnIndex("Age"));
				int mHeight = mCursorPerson
						.getInt(mCursorPerson
								.getColumnIndex("Height"));
				int mWeight = mCursorPerson
						.getInt(mCursorPerson
								.getColumnIndex("Weight"));
				int myHabits = mCursorPerson.getInt(mCursorPerson
						.getColumnIndex("Habits"));
				// Coefficients by sex from age, height and weight. Example: male, 30, 180, 80
				// gives 45.819, and QF = 45.819 / (80*0.7913) * 1.055 ≈ 0.7636. Weight must be
				// non-zero, otherwise QF and concentration are not finite.
				double total = (mMale) ? (float) (2.447F - (0.0952F * mAge)
						+ (0.1074F * mHeight) + (0.3362F * mWeight))
						: (float) (0.203F - (0.070F * mAge)
								+ (0.1069F * mHeight) + (0.2466F * mWeight));
				double QF = total / (mWeight * 0.7913F) * 1.055F;
				mStats.count = 0;
				for (boolean isFirst = true; !mCursorStats.isAfterLast(); mCursorStats
						.moveToNext()) {
					long drinkDate = mCursorStats.getLong(mCursorStats
							.getColumnIndex("Date"));
					// Only drinks strictly after the cutoff are counted, so count is rebuilt here.
					if (drinkDate > myFirstDate) {
						mStats.count += 1;
						final double grado = mCursorStats.getDouble(mCursorStats
								.getColumnIndex("AlcoholPercent"));
						final double quantita = mCursorStats
								.getInt(mCursorStats
										.getColumnIndex("Milliliters"));
						mStats.alcoholVolume += quantita;
						final int stomach = mCursorStats.getInt(mCursorStats
								.getColumnIndex("Stomach"));
						if (!isFirst) {
							mStats.name += "\n";
						}
						mStats.name += mCursorStats
								.getString(mCursorStats
										.getColumnIndex(
												"TIPOGOTTONOMEANDALCOOLPERCENT"))
								+ " "
								+ mCursorStats
										.getString(mCursorStats
												.getColumnIndex(
														"QUANTITAGOTTONOMEANDCENTILITERS"));
						// grams of alcohol in the drink
						double grams = grado / 100.0 * quantita * 0.7913F;
						mStats.sumValue += grams;
						double concentration = grams * 1.055F / (mWeight * QF);
						// isFirst flips only on a counted drink, so the origin is the first drink
						// inside the window.
						if (isFirst) {
							start = drinkDate;
						}
						addDrinkCurve(concentration, drinkDate, myHabits, stomach,
								isFirst, mStats);
						if (isFirst) {
							isFirst = false;
						}
					}
				}
				computeThresholdTimes(myHabits, mStatsMax, mStats, threshold);
			}
		}
		// Slot minutes are converted to minutes relative to now. Example: peak at slot 45 with the
		// first drink 60 minutes ago gives -15.
		mStats.timeStart = ((mStatsMax.lastTime * 60L * 1000L) + start - System
				.currentTimeMillis()) / 1000 / 60;
		mStats.timeEnd = ((mStatsMax.firstTime * 60L * 1000L) + start - System
				.currentTimeMillis()) / 1000 / 60;
		if (!mStatsMax.started) {
			mStats.timeEnd = 0;
		}
		mStats.timeLast = ((mStatsMax.elapsed * 60L * 1000L) + start - System
				.currentTimeMillis()) / 1000 / 60;
		if (!mStatsMax.finished) {
			mStats.timeLast = 0;
		}
		mStats.timeSpent = (System.currentTimeMillis() - start) / 1000 / 60;// count of minutes passed from the first timed
							// alcohol event
		mStats.averageValue = 0;
		// Reads the current level at the minutes elapsed since the first drink; outside 0 to 4318
		// it stays 0.
		if (mStats.timeSpent < 4319 && mStats.timeSpent >= 0)
			mStats.averageValue = mStats.valueHistory[(int) mStats.timeSpent];

		if (mCursorPerson != null) {
			mCursorPerson.close();
		}
		if (mCursorStats != null) {
			mCursorStats.close();
		}
	}

	/**
	 * Accepts a {@link TextView} that has the focus and moves the field using a
	 * shaking animation.
	 * 
	 * @param context
	 * @param fieldToBeShaked
	 */
	public static void shakeField(final Context context,
			final TextView fieldToBeShaked) {
		fieldToBeShaked.requestFocus();
		Animation mAnimation = AnimationUtils.loadAnimation(context,
				R.anim.textview_error);
		fieldToBeShaked.startAnimation(mAnimation);
	}

	public static void loadSettings(Context context, DefaultSettings defaultSettings) {
		final SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		defaultSettings.defaultThreshold = sp.getFloat("THRESHOLD", 0.50F);
		defaultSettings.defaultCountryPosition = sp.getInt("COUNTRY_POSITION", 40);
	}

	/**
	 * @param mContext
	 * @param string
	 * @param spinnerPosition
	 */
	public static void saveThreshold(final Context mContext, final String string,
			final int spinnerPosition) {
		float threshold;
		try {
			// An unparsable string stores 0.5. Other values are clamped to 0..1, e.g. "1.7"
			// becomes 1.0 and "-2" becomes 0.
			threshold = Float.parseFloat(string);
			if (threshold < 0) {
				threshold = 0;
			}
			if (threshold > 1) {
				threshold = 1;
			}
		} catch (final NumberFormatException e) {
			threshold = 0.5F;
		}
		AppUtils.savePreferences(mContext, threshold, spinnerPosition);
	}

	public static void makeWindowTranslucent(Window window) {
		window.setFormat(PixelFormat.RGBA_8888);
	}

	public static void setContentViewWithActionBar(Window window, Activity activity,
			int activityLayout, boolean rateButton) {
		boolean customTitleSupported = false;
		// requestFeature is only allowed before setContentView, and setFeatureInt only after it,
		// so this order must be kept.
		if (window.getContainer() == null) {
			customTitleSupported = window
					.requestFeature(Window.FEATURE_CUSTOM_TITLE);
		}
		AppUtils.makeWindowTranslucent(window);
		activity.setContentView(activityLayout);
		if (customTitleSupported) {
			window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.action_bar);
		}
		setupRateButton(activity, rateButton);
	}

	/**
	 * @param marketIntent
	 * @param context
	 * @return
	 */
	private static boolean tryStartActivity(final Intent marketIntent,
			Context context) {
		boolean retValue = false;
		try {
			context.startActivity(marketIntent);
			retValue = true;
		} catch (final ActivityNotFoundException anfe) {
		}
		return retValue;
	}

	/**
	 * builds the license identifier from the package version.
	 * 
	 * @param context
	 * @return
	 */
	public static String getLicenseKey(Context context) {
		String retValue;
		try {
			PackageInfo myVer = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			// The key changes with version name and code, so each new version gets its own key.
			retValue = String.format(Locale.US, "LICENSEAGREED_%s_%d_%d",
					myVer.versionName, myVer.versionCode, 97);
		} catch (PackageManager.NameNotFoundException e) {
			retValue = String.format(Locale.US, "LICENSEAGREED_%s_%d_%d", "", 0, 97);
		}

		return retValue;
	}

	/**
	 * Clear Action Bar Buttons animations
	 * 
	 * @param thisActivity
	 */
	public static void clearButtonAnimations(final Activity thisActivity) {
		final ImageButton actionActivityRate = (ImageButton) thisActivity
				.findViewById(R.id.ButtonActionBarRate);
		Button actionActivityDrinks = (Button) thisActivity
				.findViewById(R.id.ButtonActionBarNextActivityDrinks);
		Button actionActivityStats = (Button) thisActivity
				.findViewById(R.id.ButtonActionBarNextActivityStats);
		actionActivityRate.clearAnimation();
		actionActivityDrinks.clearAnimation();
		actionActivityStats.clearAnimation();
	}


	/**
	 * configures the Drinks button in the action bar, setting up appropriate
	 * onclick listeners and animations
	 * 
	 * @param thisActivity
	 * @param animate
	 *            shows and animates the drinks button, otherwise hides it
	 */
	public static void setupDrinksButton(final Activity thisActivity, boolean animate) {
		drinksButtonDelay = 5;
		if (animate) {
			final Button actionActivityDrinks = (Button) thisActivity.findViewById(R.id.ButtonActionBarNextActivityDrinks);
			new Handler().postDelayed(new ShowFirstButtonTask(thisActivity, actionActivityDrinks), 500);
			actionActivityDrinks
					.setOnClickListener(new DrinksButtonClickListener(
							thisActivity));
		} else {
			((Button) thisActivity
					.findViewById(R.id.ButtonActionBarNextActivityDrinks))
					.setVisibility(View.GONE);
		}
	}
	
	/**
	 * calculates the next button hint
	 * @param context
	 * @param currentHint
	 * @return
	 */
	public static int nextHint(Context context, int currentHint){
		// Cycles People to Drinks to Stats, and back to People for any other value.
		int retValue = R.string.menu_HintPeople;
		switch (currentHint) {
		case R.string.menu_HintPeople:
			retValue = R.string.menu_HintDrinks;
			break;
		case R.string.menu_HintDrinks:
			retValue = R.string.menu_HintStats;
			break;
		}
		return retValue;
	}

	/**
	 * configures the Stats button in the action bar, setting up appropriate
	 * onclick listeners and animations
	 * 
	 * @param thisActivity
	 * @param animate
	 *            shows and animates the stats button, otherwise hides it
	 */
	public static void setupStatsButton(final Activity thisActivity, boolean animate) {
		statsButtonDelay = 5;
		if (animate) {
			final Button actionActivityStats = (Button) thisActivity.findViewById(R.id.ButtonActionBarNextActivityStats);
			// The button is revealed after 500 ms by a posted task, while its click listener is
			// set at once.
			new Handler().postDelayed(new ShowSecondButtonTask(thisActivity, actionActivityStats), 500);
			actionActivityStats
					.setOnClickListener(new StatsButtonClickListener(thisActivity));
		} else {
			((Button) thisActivity
					.findViewById(R.id.ButtonActionBarNextActivityStats))
					.setVisibility(View.GONE);
		}
	}

	/**
	 * try to open the market app, falling back to the web store; errors are
	 * ignored
	 */
	public static void openMarket(Context context) {
		final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
		// Tries the market scheme first, then the web store address; if both fail nothing happens.
		marketIntent.setData(Uri.parse("market://details?id="
				+ context.getPackageName()));
		if (!tryStartActivity(marketIntent, context)) {
			marketIntent.setData(Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ context.getPackageName()));
			tryStartActivity(marketIntent, context);
		}
	}

}

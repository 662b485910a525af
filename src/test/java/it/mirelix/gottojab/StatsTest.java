package it.mirelix.gottojab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.sql.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class StatsTest extends AppTestBase {

  /** Drink type 1 is a 5.0% beer and quantity 17 a 1000 ml bottle in the seeded tables. */
  void beerOfOneLitre(long person, long minutesAgo) {
    new DrinkDatabaseHelper(context).insertDrink((int) person, 1, 17,
        new Date(System.currentTimeMillis() - minutesAgo * 60 * 1000), 0);
  }

  @Test
  public void statisticsShowTheLevelsAndTheThresholdDialogSetsTheThreshold() {
    MenuActivity menu = startMenu();
    addPerson(menu, "Marco", "30", "180", "80");
    beerOfOneLitre(1, 60);
    click(menu, R.id.LinearLayoutStats);
    StatsActivity stats = next(menu, StatsActivity.class);

    // The first start opens the threshold dialog; its country spinner fills the field.
    View thresholdView = shadowOf(dialog()).getView();
    EditText value = thresholdView.findViewById(R.id.editTextThreshold);
    Spinner countries = thresholdView.findViewById(R.id.spinnerThreshold);
    assertEquals(40, countries.getSelectedItemPosition());
    assertEquals("0.50", value.getText().toString());
    countries.setSelection(0);
    idle(50);
    assertEquals("0.10", value.getText().toString());
    press(DialogInterface.BUTTON_POSITIVE);
    assertEquals("Below 0.10 gr/Lt in", text(stats, R.id.TextViewThreshold));
    assertEquals("0.53", text(stats, R.id.TextViewCurrentAlcolValue));
    assertEquals(Color.RED, ((TextView) stats.findViewById(R.id.TextViewCurrentAlcolValue)).getCurrentTextColor());
    assertEquals("0.61", text(stats, R.id.TextViewMaxAlcolValue));
    assertEquals("Peak 30 min ago", text(stats, R.id.textViewMaxOra));
    assertEquals("1 drinks     1.00 Lt     39.6 gr Alcohol", text(stats, R.id.TextViewDrinksInfo));

    // The threshold row opens it again: Default restores 0.50 for the default country.
    click(stats, R.id.TableRowThreshold);
    press(DialogInterface.BUTTON_NEUTRAL);
    assertEquals("Below 0.50 gr/Lt in", text(stats, R.id.TextViewThreshold));
    // Below 0.50 some 14 minutes from now, sober in some 214 (the stored time drops its seconds).
    assertTrue(text(stats, R.id.TextViewOkAt).matches("1[34]"));
    assertEquals("minutes", text(stats, R.id.textViewOkAtUnit));
    assertTrue(text(stats, R.id.TextViewSoberAt).matches("3:3[34]"));
    assertEquals("hours", text(stats, R.id.textViewSoberAtUnit));

    // The button opens it too; Cancel keeps what was saved.
    click(stats, R.id.buttonSetThreshold);
    thresholdView = shadowOf(dialog()).getView();
    assertEquals(40, ((Spinner) thresholdView.findViewById(R.id.spinnerThreshold)).getSelectedItemPosition());
    ((EditText) thresholdView.findViewById(R.id.editTextThreshold)).setText("0.2");
    press(DialogInterface.BUTTON_NEGATIVE);
    assertEquals("Below 0.50 gr/Lt in", text(stats, R.id.TextViewThreshold));

    ShadowAlertDialog.reset();
    Robolectric.buildActivity(StatsActivity.class).setup();
    assertNull(dialog());
  }

  @Test
  public void computeStatsFollowsAbsorptionAndElimination() {
    DrinkDatabaseHelper database = new DrinkDatabaseHelper(context);
    long person = database.insertPerson("Marco", 30, 180, 80, 0, 1);
    beerOfOneLitre(person, 60);
    // A drink more than three days before the last one is left out.
    beerOfOneLitre(person, 60 + 4 * 24 * 60);
    DrinkStats stats = new DrinkStats();
    StatsSnapshot peak = new StatsSnapshot();
    AppUtils.computeStats(context, person, stats, peak, 0.5f);

    // 39.57 g of alcohol spread over 80 kg: 0.683 after the 30 minutes of absorption on an empty
    // stomach, less 0.15 an hour.
    assertEquals(1, stats.count);
    assertEquals(1000, stats.alcoholVolume, 0.001);
    assertEquals(39.565, stats.sumValue, 0.01);
    assertEquals(0.533, stats.averageValue, 0.005);
    assertEquals(0.608, peak.alcoholValue, 0.005);
    assertEquals(-30, stats.timeStart, 1);
    assertEquals(14, stats.timeLast, 1);
    assertEquals(214, stats.timeEnd, 1);
    assertTrue(stats.name.startsWith("Beck's Classica (5.0%) Beer bottle big (100 cl)"));

    // A woman of the same build keeps a higher level; a heavy drinker eliminates faster.
    long anna = database.insertPerson("Anna", 30, 180, 80, 1, 1);
    beerOfOneLitre(anna, 60);
    DrinkStats annaStats = new DrinkStats();
    AppUtils.computeStats(context, anna, annaStats, new StatsSnapshot(), 0.5f);
    assertTrue(annaStats.averageValue > stats.averageValue);
    long heavy = database.insertPerson("Carl", 30, 180, 80, 0, 2);
    beerOfOneLitre(heavy, 60);
    DrinkStats heavyStats = new DrinkStats();
    AppUtils.computeStats(context, heavy, heavyStats, new StatsSnapshot(), 0.5f);
    assertEquals(0.383, heavyStats.averageValue, 0.005);

    // No such person: an empty, flat result.
    AppUtils.computeStats(context, 99, stats, peak, 0.5f);
    assertEquals(0, stats.count);
    assertEquals(0, stats.averageValue, 0);
    assertEquals(0, peak.alcoholValue, 0);
    assertEquals(0, stats.timeEnd);
    assertFalse(peak.started);
  }

  @Test
  public void saveThresholdParsesAndClamps() {
    String[] typed = {"0.3", "1.7", "-2", "abc", ""};
    float[] saved = {0.3f, 1f, 0f, 0.5f, 0.5f};
    DefaultSettings settings = new DefaultSettings();
    for (int i = 0; i < typed.length; i++) {
      AppUtils.saveThreshold(context, typed[i], i);
      AppUtils.loadSettings(context, settings);
      assertEquals(saved[i], settings.defaultThreshold, 0.0001f);
      assertEquals(i, settings.defaultCountryPosition);
    }
    assertEquals(0.5f, PreferenceManager.getDefaultSharedPreferences(context).getFloat("THRESHOLD", 0), 0);
  }
}

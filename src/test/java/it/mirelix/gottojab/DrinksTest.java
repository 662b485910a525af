/*
 * Drives the drinks screen the way a user does. openDrinks goes through the menu, stores one
 * person, then opens DrinksActivity from the intent the menu started. The tests cover storing a
 * drink through the category dialog and spinners, the stripe colours and glass icon of quantity
 * drop-down rows, and the list screen that deletes selected drinks and then all of them. Every
 * click idles the main looper for 50 ms, and idle(600) is used where a button only appears after a
 * delay.
 */
package it.mirelix.gottojab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import java.sql.Date;

import org.junit.Test;

public class DrinksTest extends AppTestBase {

  /**
   * Anna is the only person, and later database calls use person id 1 for her.
   */
  DrinksActivity openDrinks() {
    MenuActivity menu = startMenu();
    addPerson(menu, "Anna", "30", "170", "60");
    click(menu, R.id.LinearLayoutDrinks);
    return next(menu, DrinksActivity.class);
  }

  @Test
  public void storedDrinkShowsTheStatsButtonAndCountsOnTheListButton() {
    DrinksActivity drinks = openDrinks();
    // Before any change the hours label reads Now and the list button counts 0 drinks.
    assertEquals("Now", text(drinks, R.id.textViewHours));
    assertEquals("List/Delete (0)", text(drinks, R.id.buttonListDelete));

    // The drink type opens a category dialog: wines.
    drinks.drinkSpinner.performClick();
    // Item 1 of the category dialog picks wines. The spinner then sits on wineIndex, whose row has
    // Category 1.
    shadowOf(dialog()).clickOnItem(1);
    idle(50);
    Cursor drink = (Cursor) drinks.drinkSpinner.getSelectedItem();
    assertEquals(1, drink.getInt(drink.getColumnIndex("Category")));
    assertEquals(drinks.drinkSpinner.wineIndex, drinks.drinkSpinner.getSelectedItemPosition());
    // A wine suggests the goblet-sized quantity at position 4.
    assertEquals(4, drinks.quantitySpinner.getSelectedItemPosition());
    drinks.mealSpinner.setSelection(2);
    // Seek bar progress 10 is shown as 2 hours ago.
    drinks.hoursSeekBar.setProgress(10);
    assertEquals("2 hours ago", text(drinks, R.id.textViewHours));
    View statsButton = drinks.findViewById(R.id.ButtonActionBarNextActivityStats);
    // The stats button stays hidden until a drink has been stored and the delay has passed.
    assertEquals(View.GONE, statsButton.getVisibility());

    // Storing writes one drink row and raises TOTALDRINKSSTORED to 1. The list button count
    // follows to 1.
    click(drinks, R.id.buttonStore);
    DrinkDatabaseHelper database = new DrinkDatabaseHelper(context);
    assertEquals(1, database.countDrinks());
    assertEquals(1, database.getStatValue("TOTALDRINKSSTORED"));
    assertEquals("List/Delete (1)", text(drinks, R.id.buttonListDelete));
    Cursor stored = database.getDrinksOfPerson(1);
    stored.moveToFirst();
    // The joined columns give display text: the type with its alcohol percent, the quantity with
    // its centilitres, the stomach state as Meal, and the hours as relative text.
    assertEquals("Amarone della Valpolicella (14.0%)", stored.getString(stored.getColumnIndex("TIPOGOTTONOMEANDALCOOLPERCENT")));
    assertEquals("Goblet (filled up to 1/3) (7 cl)", stored.getString(stored.getColumnIndex("QUANTITAGOTTONOMEANDCENTILITERS")));
    assertEquals("Meal", stored.getString(stored.getColumnIndex("STOMACO")));
    assertEquals("2 hours ago", stored.getString(stored.getColumnIndex("HOURS")));
    stored.close();

    // After 600 ms the button shows. Its click starts StatsActivity, which next() checks by class
    // name.
    idle(600);
    assertEquals(View.VISIBLE, statsButton.getVisibility());
    statsButton.performClick();
    next(drinks, StatsActivity.class);
  }

  /**
   * Reads the colour of a row's stripe view, which these rows draw with a ColorDrawable
   * background.
   */
  static int stripe(View row) {
    return ((ColorDrawable) row.findViewById(R.id.viewColor).getBackground()).getColor();
  }

  @Test
  public void quantityRowsStripeByPositionAndShowNoGlassForAnUnknownSize() {
    MenuActivity menu = startMenu();
    addPerson(menu, "Anna", "30", "170", "60");
    // The Category 21 quantity is inserted through the static handle before the drinks screen
    // opens, so the spinner adapter includes it.
    DrinkDatabaseHelper.MyDatabase.execSQL(
        "INSERT INTO DrinkQuantity(LanguageKeyword, Milliliters, Category) VALUES (?, ?, ?)", new Object[] {"Shot small", 35, 21});
    click(menu, R.id.LinearLayoutDrinks);
    DrinksActivity drinks = next(menu, DrinksActivity.class);
    SpinnerAdapter quantities = drinks.quantitySpinner.getAdapter();
    // Colours are first collected in order. Rows are then rebuilt backwards in steps of 5, so a
    // match shows the stripe depends on position and not on drawing order.
    int[] colors = new int[quantities.getCount()];
    for (int i = 0; i < colors.length; i++) {
      colors[i] = stripe(quantities.getDropDownView(i, null, drinks.quantitySpinner));
    }
    // Drawn out of order, each row keeps the stripe of its place in the list.
    for (int i = colors.length - 1; i >= 0; i -= 5) {
      assertEquals(colors[i], stripe(quantities.getDropDownView(i, null, drinks.quantitySpinner)));
    }
    // A single row view is reused for every Category 21 quantity, so binding that unknown size
    // must leave its glass image empty.
    View row = quantities.getDropDownView(0, null, drinks.quantitySpinner);
    for (int i = 0; i < colors.length; i++) {
      Cursor quantity = (Cursor) quantities.getItem(i);
      if (quantity.getInt(quantity.getColumnIndex("Category")) == 21) {
        quantities.getDropDownView(i, row, drinks.quantitySpinner);
      }
    }
    assertNull(((ImageView) row.findViewById(R.id.imageViewQuantity)).getDrawable());
  }

  @Test
  public void listShowsOldDrinksHintAndDeletesSelectedThenAll() {
    DrinksActivity drinks = openDrinks();
    DrinkDatabaseHelper database = new DrinkDatabaseHelper(context);
    // Person 1 gets three drinks: now, four days ago and one hour ago. Only the four-day-old one
    // is old enough for the hint.
    long now = System.currentTimeMillis();
    database.insertDrink(1, 1, 1, new Date(now), 0);
    database.insertDrink(1, 2, 2, new Date(now - 4 * 24 * 3600 * 1000L), 1);
    database.insertDrink(1, 3, 3, new Date(now - 3600 * 1000L), 1);
    // onResume is called by hand so the screen reloads after rows were inserted behind its back.
    drinks.onResume();
    click(drinks, R.id.buttonListDelete);
    DeleteDrinksActivity list = next(drinks, DeleteDrinksActivity.class);
    assertEquals("Drinks of Anna: 3", text(list, R.id.textViewDrinksOf));
    assertEquals(View.VISIBLE, list.hintView.getVisibility());

    ListView rows = list.drinkList;
    // Checking row 2 and confirming the dialog leaves two drinks and updates the header count.
    rows.performItemClick(rows.getChildAt(2), 2, rows.getItemIdAtPosition(2));
    click(list, R.id.buttonDeleteSelection);
    press(DialogInterface.BUTTON_POSITIVE);
    assertEquals(2, database.countDrinksOfPerson(1).longValue());
    assertEquals("Drinks of Anna: 2", text(list, R.id.textViewDrinksOf));
    // The old drink was the one deleted, so the hint goes.
    assertEquals(View.GONE, list.hintView.getVisibility());

    // Delete all removes every drink but keeps the person. The button is then disabled and the
    // empty-list text is shown.
    click(list, R.id.buttonDeleteAll);
    press(DialogInterface.BUTTON_POSITIVE);
    assertEquals(0, database.countDrinks());
    assertEquals(1, database.countPeople());
    assertFalse(list.findViewById(R.id.buttonDeleteAll).isEnabled());
    assertTrue(list.findViewById(R.id.textViewEmptyList).isShown());
  }
}

/*
 * Covers the people screen and its list: storing a person, the validation toast for each field,
 * the confirmation on back when a field is filled, and deleting people together with their drinks.
 * Each person goes through fillPerson, which types four fields and clicks Store, and the latest
 * toast tells what the screen decided. Counts are read through a fresh DrinkDatabaseHelper on the
 * same database.
 */
package it.mirelix.gottojab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PeopleTest extends AppTestBase {

  @Test
  public void storedPersonShowsTheDrinksButtonThatOpensTheDrinks() {
    MenuActivity menu = startMenu();
    // The name is padded with spaces, and the count by the bare name is 1, so the stored name was
    // trimmed.
    PeopleActivity people = addPerson(menu, " Anna ", "30", "170", "60");
    DrinkDatabaseHelper database = new DrinkDatabaseHelper(context);
    assertEquals(1, database.countPeopleByName("Anna"));
    assertEquals(people.getString(R.string.people_Stored), ShadowToast.getTextOfLatestToast());
    // A successful store clears the name field and the list button count becomes 1.
    assertEquals("", text(people, R.id.editTextName));
    assertEquals("List/Delete (1)", text(people, R.id.buttonListDelete));

    View drinksButton = people.findViewById(R.id.ButtonActionBarNextActivityDrinks);
    // The drinks button is hidden right after the store and visible after 600 ms. It opens
    // DrinksActivity with the new person preselected, read from column 1 of the people cursor.
    assertEquals(View.GONE, drinksButton.getVisibility());
    idle(600);
    assertEquals(View.VISIBLE, drinksButton.getVisibility());
    drinksButton.performClick();
    DrinksActivity drinks = next(people, DrinksActivity.class);
    assertEquals("Anna", ((Cursor) drinks.peopleSpinner.getSelectedItem()).getString(1));
  }

  @Test
  public void invalidFieldsAreReportedInOrderAndNothingIsStored() {
    MenuActivity menu = startMenu();
    PeopleActivity people = addPerson(menu, "Anna", "30", "170", "60");
    // Each case is name, age, height, weight and the expected toast. Values sit just outside
    // 10..99 years, 50..250 cm and 25..250 kg. A non-numeric age gives the age message, a name
    // with @ is refused, and ANNA clashes with the stored Anna regardless of case. The first
    // failing field in the order name, age, height, weight decides the toast: Bob, 99, 49, 60
    // reports the height because name and age pass.
    String[][] cases = {
        {"", "30", "170", "60", people.getString(R.string.people_PersonNameNotEntered)},
        {"Ann@", "30", "170", "60", people.getString(R.string.people_IncorrectName)},
        {"Bob", "9", "170", "60", "The age must be between 10 and 99"},
        {"Bob", "100", "170", "60", "The age must be between 10 and 99"},
        {"Bob", "x", "170", "60", "The age must be between 10 and 99"},
        {"Bob", "99", "49", "60", "The height must be between 50 and 250 cm"},
        {"Bob", "99", "251", "60", "The height must be between 50 and 250 cm"},
        {"Bob", "99", "250", "24", "The weight must be between 25 and 250 kg"},
        {"Bob", "99", "250", "251", "The weight must be between 25 and 250 kg"},
        {"ANNA", "10", "50", "25", people.getString(R.string.people_NameAlreadyUsed)},
    };
    for (String[] c : cases) {
      fillPerson(people, c[0], c[1], c[2], c[3]);
      assertEquals(c[4], ShadowToast.getTextOfLatestToast());
    }
    DrinkDatabaseHelper database = new DrinkDatabaseHelper(context);
    // None of the ten cases added a row, so only Anna is stored.
    assertEquals(1, database.countPeople());
    // The bounds themselves are accepted.
    fillPerson(people, "Bob 2_x", "10", "50", "25");
    fillPerson(people, "Carl", "99", "250", "250");
    assertEquals(3, database.countPeople());
  }

  @Test
  public void backWithTypedDataAsksBeforeLeaving() {
    MenuActivity menu = startMenu();
    click(menu, R.id.LinearLayoutPeople);
    PeopleActivity people = next(menu, PeopleActivity.class);
    // Typing only the age is enough to make back ask first.
    type(people, R.id.editTextAge, "3");
    people.onBackPressed();
    // Negative keeps the screen open. Positive finishes it with the menu's next hint,
    // R.string.menu_HintDrinks, as the result code.
    press(DialogInterface.BUTTON_NEGATIVE);
    assertFalse(people.isFinishing());
    people.onBackPressed();
    press(DialogInterface.BUTTON_POSITIVE);
    assertTrue(people.isFinishing());
    assertEquals(R.string.menu_HintDrinks, shadowOf(people).getResultCode());
  }

  @Test
  public void listShowsSummariesAndDeletesSelectedPeopleWithTheirDrinks() {
    MenuActivity menu = startMenu();
    PeopleActivity people = addPerson(menu, "Anna", "30", "170", "60");
    // The spinners are changed after Anna was stored, so they apply to Bob. Position 1 and
    // position 2 read Female and Drinks often in his row.
    people.sexSpinner.setSelection(1);
    people.habitsSpinner.setSelection(2);
    fillPerson(people, "Bob", "40", "180", "80");
    DrinkDatabaseHelper database = new DrinkDatabaseHelper(context);
    // Person ids 1 and 2 get one drink each, so deleting Bob must remove exactly one drink.
    database.insertDrink(1, 1, 1, new java.sql.Date(System.currentTimeMillis()), 0);
    database.insertDrink(2, 1, 1, new java.sql.Date(System.currentTimeMillis()), 0);

    click(people, R.id.buttonListDelete);
    DeletePeopleActivity list = next(people, DeletePeopleActivity.class);
    assertEquals("People stored: 2", text(list, R.id.textViewPeopleList));
    ListView rows = list.peopleList;
    View bob = rows.getChildAt(1);
    assertEquals("Female, Drinks often", ((android.widget.TextView) bob.findViewById(R.id.textViewSexAndHabits)).getText().toString());
    assertEquals("40 years, 180 cm, 80 kg", ((android.widget.TextView) bob.findViewById(R.id.textViewAgeHeightAndWeight)).getText().toString());
    // Delete selection stays disabled until a row is checked.
    assertFalse(list.findViewById(R.id.buttonDeleteSelection).isEnabled());

    rows.performItemClick(bob, 1, rows.getItemIdAtPosition(1));
    assertTrue(list.findViewById(R.id.buttonDeleteSelection).isEnabled());
    click(list, R.id.buttonDeleteSelection);
    press(DialogInterface.BUTTON_POSITIVE);
    assertEquals(1, database.countPeople());
    assertEquals(0, database.countPeopleByName("Bob"));
    assertEquals(1, database.countDrinks());
    assertEquals("People stored: 1", text(list, R.id.textViewPeopleList));
    // TOTALPEOPLESTORED counts stores ever made, so it stays at 2 after the deletion.
    assertEquals(2, database.getStatValue("TOTALPEOPLESTORED"));
  }

  @Test
  public void deleteAllRemovesEveryPersonAndDrink() {
    MenuActivity menu = startMenu();
    PeopleActivity people = addPerson(menu, "Anna", "30", "170", "60");
    fillPerson(people, "Bob", "40", "180", "80");
    DrinkDatabaseHelper database = new DrinkDatabaseHelper(context);
    database.insertDrink(2, 1, 1, new java.sql.Date(System.currentTimeMillis()), 0);
    click(people, R.id.buttonListDelete);
    DeletePeopleActivity list = next(people, DeletePeopleActivity.class);
    click(list, R.id.buttonDeleteAll);
    // Negative on delete-all leaves both people. Positive removes every person and drink, shows
    // the empty text and disables the button.
    press(DialogInterface.BUTTON_NEGATIVE);
    assertEquals(2, database.countPeople());
    click(list, R.id.buttonDeleteAll);
    press(DialogInterface.BUTTON_POSITIVE);
    assertEquals(0, database.countPeople());
    assertEquals(0, database.countDrinks());
    assertEquals(View.VISIBLE, list.findViewById(R.id.textViewEmptyList).getVisibility());
    assertFalse(list.findViewById(R.id.buttonDeleteAll).isEnabled());
  }
}

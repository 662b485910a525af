/*
 * Checks the database helper on a fresh install and on older copies of the same file. reopenAs
 * removes the prefixed drink types, their Language rows and optionally the BACLimits table, lowers
 * the stored version number and reopens, so the helper's upgrade path has to put them back. The
 * counting helpers close each cursor before the next reopen. A second test switches the default
 * locale to compare localized quantity names with the English fallback.
 */
package it.mirelix.gottojab;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Locale;

import org.junit.Test;

public class DatabaseTest extends AppTestBase {

  /**
   * Counts drink types whose localized NAME starts with the prefix that reopenAs deletes.
   * Comparing that count before and after a reopen shows whether an upgrade restored them.
   */
  int countPaulanerTypes(DrinkDatabaseHelper database) {
    Cursor types = database.getDrinkTypes();
    int count = 0;
    for (types.moveToFirst(); !types.isAfterLast(); types.moveToNext()) {
      if (types.getString(types.getColumnIndex("NAME")).startsWith("Paulaner")) {
        count++;
      }
    }
    types.close();
    return count;
  }

  /**
   * getCount gives the row count without walking the cursor, and the cursor is closed before
   * returning.
   */
  int countBacLimits(DrinkDatabaseHelper database) {
    Cursor limits = database.getBacLimits();
    int count = limits.getCount();
    limits.close();
    return count;
  }

  /** Turns the stored database back into one of an older version, then opens it again. */
  DrinkDatabaseHelper reopenAs(int version, boolean withBacLimits) {
    DrinkDatabaseHelper database = new DrinkDatabaseHelper(context);
    SQLiteDatabase db = database.getWritableDatabase();
    // Types and their name rows are removed by the same keyword prefix, so both are gone before
    // the upgrade runs.
    db.delete("DrinkType", "LanguageKeyword LIKE ?", new String[] {"Paulaner%"});
    db.delete("Language", "Keyword LIKE ?", new String[] {"Paulaner%"});
    if (!withBacLimits) {
      db.execSQL("DROP TABLE BACLimits");
    }
    // The lowered number is written, then the helper is closed and a new one is returned, so the
    // next open sees the old version.
    db.setVersion(version);
    database.close();
    return new DrinkDatabaseHelper(context);
  }

  @Test
  public void upgradeAddsWhatEachVersionIntroduced() {
    DrinkDatabaseHelper database = new DrinkDatabaseHelper(context);
    // Fresh-install baseline is 9 prefixed types and 88 BAC limits. The person stored here checks
    // that upgrades keep user rows.
    assertEquals(9, countPaulanerTypes(database));
    assertEquals(88, countBacLimits(database));
    database.insertPerson("Anna", 30, 170, 60, 1, 1);

    // Starting from 96 only the types are missing. Starting from 95 the BACLimits table is also
    // dropped. Both reopens must end with the same counts and the same single person.
    database = reopenAs(96, true);
    assertEquals(9, countPaulanerTypes(database));
    assertEquals(88, countBacLimits(database));
    assertEquals(1, database.countPeople());

    database = reopenAs(95, false);
    assertEquals(9, countPaulanerTypes(database));
    assertEquals(88, countBacLimits(database));
    assertEquals(1, database.countPeople());
  }

  @Test
  public void namesFollowTheLanguageWithTheDefaultAsFallback() {
    // The default locale is process-wide, so it is restored in finally and later tests keep
    // reading English.
    Locale before = Locale.getDefault();
    try {
      String[] languages = {"it", "de"};
      // Italian has its own name for the first quantity, and German gets the English one. NUMBER
      // reads 20 cl in both languages.
      String[] quantity = {"Bicchiere plastica", "Plastic cup"};
      for (int i = 0; i < languages.length; i++) {
        Locale.setDefault(new Locale(languages[i]));
        Cursor quantities = new DrinkDatabaseHelper(context).getDrinkQuantities();
        quantities.moveToFirst();
        assertEquals(quantity[i], quantities.getString(quantities.getColumnIndex("NAME")));
        assertEquals("20 cl", quantities.getString(quantities.getColumnIndex("NUMBER")));
        quantities.close();
      }
    } finally {
      Locale.setDefault(before);
    }
  }
}

/*
 * Robolectric tests of the menu screen's first-run licence flow, its entries and its bottom hint,
 * built on the context, the menuController and the helpers inherited from AppTestBase. The licence
 * result either closes the menu or is remembered in the default shared preferences. Menu entries
 * depend on stored people: the drinks entry is disabled until a person exists, and the bottom hint
 * cycles through its texts only then.
 */
package it.mirelix.gottojab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class StartAndMenuTest extends AppTestBase {

  @Test
  public void agreeStoresTheLicenceAndKeepsTheMenu() {
    MenuActivity menu = startMenu();
    // The acceptance is a boolean stored under the key AppUtils builds from the context; the false
    // default makes a missing entry fail the check.
    assertTrue(PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean(AppUtils.getLicenseKey(context), false));
    assertFalse(menu.isFinishing());
    // Accepted once, the licence is not shown again.
    MenuActivity again = Robolectric.buildActivity(MenuActivity.class).setup().get();
    // A fresh menu that starts no activity for result proves the stored flag skipped the licence
    // screen.
    assertNull(shadowOf(again).getNextStartedActivityForResult());
  }

  @Test
  public void rejectClosesTheMenu() {
    MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
    // The licence request is kept so its intent can be handed back with the screen's result.
    ShadowActivity.IntentForResult licence = shadowOf(menu).getNextStartedActivityForResult();
    LicenseActivity licenceScreen = next(menu, LicenseActivity.class);
    click(licenceScreen, R.id.buttonReject);
    assertTrue(licenceScreen.isFinishing());
    // The result code set by the reject button is delivered to the menu by hand, and that result
    // alone finishes it.
    shadowOf(menu).receiveResult(licence.intent, shadowOf(licenceScreen).getResultCode(), null);
    assertTrue(menu.isFinishing());
  }

  @Test
  public void menuEntriesOpenTheirScreensAndShowTheReturnedHint() {
    MenuActivity menu = startMenu();
    assertFalse(menu.findViewById(R.id.LinearLayoutDrinks).isEnabled());
    PeopleActivity people = addPerson(menu, "Anna", "30", "170", "60");
    shadowOf(menu).receiveResult(people.getIntent(), shadowOf(people).getResultCode(), null);
    // The pause and resume let the menu see the newly stored person before the entry is checked
    // again.
    menuController.pause().resume();
    assertTrue(menu.findViewById(R.id.LinearLayoutDrinks).isEnabled());
    assertEquals(menu.getString(R.string.menu_HintDrinks), text(menu, R.id.textViewBottomInfo));

    int[] entries = {R.id.LinearLayoutDrinks, R.id.LinearLayoutStats, R.id.LinearLayoutShare, R.id.LinearLayoutInfo};
    Class<?>[] screens = {DrinksActivity.class, StatsActivity.class, ShareActivity.class, InfoActivity.class};
    for (int i = 0; i < entries.length; i++) {
      click(menu, entries[i]);
      ShadowActivity.IntentForResult opened = shadowOf(menu).getNextStartedActivityForResult();
      assertEquals(screens[i].getName(), opened.intent.getComponent().getClassName());
      // Every entry is opened with the same request code, 2.
      assertEquals(2, opened.requestCode);
      shadowOf(menu).getNextStartedActivity();
    }
  }

  @Test
  public void bottomInfoButtonCyclesTheHint() {
    MenuActivity menu = startMenu();
    menuController.windowFocusChanged(true);
    String hintPeople = menu.getString(R.string.menu_HintPeople);
    assertEquals(hintPeople, text(menu, R.id.textViewBottomInfo));
    // Without a stored person the hint stays on people.
    click(menu, R.id.ButtonBottomInfo);
    // 1000 ms of frames pass before the text is read, so the hint change has had time to finish.
    frames(menu, 1000);
    assertEquals(hintPeople, text(menu, R.id.textViewBottomInfo));

    // With a stored person the button steps from drinks to stats and then wraps back to people.
    new DrinkDatabaseHelper(context).insertPerson("Anna", 30, 170, 60, 0, 1);
    int[] cycle = {R.string.menu_HintDrinks, R.string.menu_HintStats, R.string.menu_HintPeople};
    for (int hint : cycle) {
      click(menu, R.id.ButtonBottomInfo);
      frames(menu, 1000);
      assertEquals(menu.getString(hint), text(menu, R.id.textViewBottomInfo));
    }
  }
}

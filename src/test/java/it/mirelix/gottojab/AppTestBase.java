package it.mirelix.gottojab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

/** Runs the app as a user does: screens are opened from the intents the app itself starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public abstract class AppTestBase {
  Context context;
  ActivityController<MenuActivity> menuController;

  @Before
  public void pauseFrames() {
    // The menu's hint icon animates without end: frames advance only with the clock.
    ShadowChoreographer.setPaused(true);
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    context = RuntimeEnvironment.getApplication();
  }

  @After
  public void closeDatabase() {
    // The helper keeps a static handle; a new process would start without it.
    new DrinkDatabaseHelper(context).close();
  }

  static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Advances the clock frame by frame, drawing the screen as a display would, so its animations run. */
  static void frames(Activity screen, long millis) {
    View decor = screen.getWindow().getDecorView();
    Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
    for (long time = 0; time < millis; time += 16) {
      idle(16);
      decor.draw(canvas);
    }
  }

  /** Starts the launcher as a first-time user and accepts the licence with its Agree button. */
  MenuActivity startMenu() {
    menuController = Robolectric.buildActivity(MenuActivity.class).setup();
    MenuActivity menu = menuController.get();
    ShadowActivity.IntentForResult licence = shadowOf(menu).getNextStartedActivityForResult();
    assertEquals(3, licence.requestCode);
    LicenseActivity licenceScreen = next(menu, LicenseActivity.class);
    click(licenceScreen, R.id.buttonAgree);
    shadowOf(menu).receiveResult(licence.intent, shadowOf(licenceScreen).getResultCode(), null);
    return menu;
  }

  /** Opens the screen that the activity started last, as the system would. */
  static <T extends Activity> T next(Activity from, Class<T> type) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    T screen = Robolectric.buildActivity(type, intent).setup().get();
    idle(50);
    return screen;
  }

  static void click(Activity screen, int id) {
    screen.findViewById(id).performClick();
    idle(50);
  }

  static void type(Activity screen, int id, String text) {
    ((EditText) screen.findViewById(id)).setText(text);
  }

  static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  static AlertDialog dialog() {
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  static void press(int button) {
    dialog().getButton(button).performClick();
    idle(50);
  }

  /** Stores a person through the people screen opened from the menu. */
  PeopleActivity addPerson(MenuActivity menu, String name, String age, String height, String weight) {
    click(menu, R.id.LinearLayoutPeople);
    PeopleActivity people = next(menu, PeopleActivity.class);
    fillPerson(people, name, age, height, weight);
    return people;
  }

  static void fillPerson(PeopleActivity people, String name, String age, String height, String weight) {
    type(people, R.id.editTextName, name);
    type(people, R.id.editTextAge, age);
    type(people, R.id.editTextHeight, height);
    type(people, R.id.editTextWeight, weight);
    click(people, R.id.buttonStore);
  }
}

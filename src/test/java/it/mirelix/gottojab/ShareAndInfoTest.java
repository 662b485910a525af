/*
 * Tests the share and info screens. openShare stores Marco with one drink of type 17 taken an hour
 * ago and registers two apps that answer a plain-text send intent, so the share dialog lists
 * exactly those two. The share tests check the text the screen builds, the send intent to the
 * chosen target, and the ShareFacebookActivity path with its clipboard copy. The info tests check
 * the counters, the report mail chooser, the store link with its web fallback, and the rate dialog
 * of the menu's action bar.
 */
package it.mirelix.gottojab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import java.sql.Date;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class ShareAndInfoTest extends AppTestBase {

  /** Registers an app of the device that receives the given intent. */
  void registerTarget(Intent intent, String label, String packageName, String className) {
    // The package and class names plus nonLocalizedLabel let the package manager resolve the
    // intent to this entry and give it the label shown on the grid button.
    ResolveInfo target = new ResolveInfo();
    target.activityInfo = new ActivityInfo();
    target.activityInfo.packageName = packageName;
    target.activityInfo.name = className;
    target.activityInfo.applicationInfo = new ApplicationInfo();
    target.activityInfo.applicationInfo.packageName = packageName;
    target.nonLocalizedLabel = label;
    shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, target);
  }

  ShareActivity openShare() {
    MenuActivity menu = startMenu();
    addPerson(menu, "Marco", "30", "180", "80");
    // The drink is dated one hour back, which feeds the current blood alcohol value checked below.
    new DrinkDatabaseHelper(context).insertDrink(1, 1, 17, new Date(System.currentTimeMillis() - 3600 * 1000), 0);
    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
    registerTarget(send, "Mail", "com.example.mail", "com.example.mail.Send");
    registerTarget(send, "Facebook", "com.facebook.katana", "com.facebook.Share");
    click(menu, R.id.LinearLayoutShare);
    return next(menu, ShareActivity.class);
  }

  /**
   * Clicking Share opens a dialog whose content view is the grid of targets.
   */
  GridView shareDialogGrid(ShareActivity share) {
    click(share, R.id.buttonShare);
    return (GridView) shadowOf(dialog()).getView();
  }

  @Test
  @Config(qualifiers = "w360dp-h800dp-xhdpi")
  public void shareSendsTheStatisticsTextToTheChosenTarget() {
    ShareActivity share = openShare();
    String statistics = text(share, R.id.TextViewDrinksInfo);
    // The text opens with the subject line, then the current value, the totals and the drink list
    // naming type 17 with its percent.
    assertTrue(statistics.startsWith("Estimated blood alcohol of \"Marco\"\n\nCurrent value   0.53 gr/Lt\n"));
    assertTrue(statistics.contains("Drinks   1\nQuantity   1.00 Lt\n\nDrink list\nBeck's Classica (5.0%)"));

    GridView targets = shareDialogGrid(share);
    // Both registered apps are listed. Position 1 holds the mail target, and position 0 the one
    // handled by ShareFacebookActivity.
    assertEquals(2, targets.getCount());
    Button mail = (Button) targets.getAdapter().getView(1, null, targets);
    assertEquals("Mail", mail.getText().toString());
    // The icon is the system's app icon size in pixels, not scaled by the density twice.
    assertEquals((int) share.getResources().getDimension(android.R.dimen.app_icon_size), mail.getCompoundDrawables()[1].getBounds().width());
    // Picking position 1 sends ACTION_SEND to that app's class. The extras carry the subject line,
    // and the statistics followed by a credit line and the store link.
    targets.performItemClick(null, 1, 1);
    Intent sent = shadowOf(share).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    assertEquals("com.example.mail.Send", sent.getComponent().getClassName());
    assertEquals("Estimated blood alcohol of \"Marco\"", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals(statistics + "\nStatistics compiled by GottoJab\nhttps://play.google.com/store/apps/details?id=it.mirelix.gottojab",
        sent.getStringExtra(Intent.EXTRA_TEXT));
    // A null shareDialog shows the screen dropped its dialog once a target was chosen.
    assertNull(share.shareDialog);
  }

  @Test
  public void facebookSendsTheLinkOrCopiesTheTextFirst() {
    ShareActivity share = openShare();
    String statistics = text(share, R.id.TextViewDrinksInfo);
    String link = "\nStatistics compiled by GottoJab\nhttps://play.google.com/store/apps/details?id=it.mirelix.gottojab";
    // Position 0 opens ShareFacebookActivity instead of sending straight away.
    shareDialogGrid(share).performItemClick(null, 0, 0);
    ShareFacebookActivity facebook = next(share, ShareFacebookActivity.class);
    // Share link sends only the credit line and link, without the statistics, and finishes that
    // screen.
    click(facebook, R.id.buttonShareLink);
    Intent sent = shadowOf(facebook).getNextStartedActivity();
    assertEquals("com.facebook.Share", sent.getComponent().getClassName());
    assertEquals(link, sent.getStringExtra(Intent.EXTRA_TEXT));
    assertTrue(facebook.isFinishing());

    shareDialogGrid(share).performItemClick(null, 0, 0);
    facebook = next(share, ShareFacebookActivity.class);
    // Copy-and-share puts the full statistics on the clipboard and sends the same link text. The
    // paste reminder toast only appears after the delay that idle(3000) lets pass.
    click(facebook, R.id.buttonCopyToClipboardAndShare);
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(statistics, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(link, shadowOf(facebook).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    idle(3000);
    assertEquals(facebook.getString(R.string.sharefacebook_UsePasteFunction), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void infoShowsCountsAndOpensMailAndStore() {
    MenuActivity menu = startMenu();
    PeopleActivity people = addPerson(menu, "Marco", "30", "180", "80");
    // Two people are stored, one drink is inserted directly, the drink counter is raised by hand,
    // then person 2 is deleted. That gives current counts of 1 and 1 but totals of 2 people and 1
    // drink, so totals count stores, not current rows.
    fillPerson(people, "Anna", "30", "170", "60");
    DrinkDatabaseHelper database = new DrinkDatabaseHelper(context);
    database.insertDrink(1, 1, 17, new Date(System.currentTimeMillis()), 0);
    database.incrementStat("TOTALDRINKSSTORED");
    database.deletePerson(2);
    click(menu, R.id.LinearLayoutInfo);
    InfoActivity info = next(menu, InfoActivity.class);
    assertEquals("1", text(info, R.id.TextViewPeopleNumber));
    assertEquals("1", text(info, R.id.TextViewDrinksNumber));
    assertEquals("2", text(info, R.id.TextViewTotalPeopleNumber));
    assertEquals("1", text(info, R.id.TextViewTotalDrinksNumber));
    assertEquals("Version 1.0.0", text(info, R.id.TextViewVersion));

    // Report starts a chooser wrapping a message/rfc822 intent with the support address and a body
    // ending in the version line.
    click(info, R.id.buttonReport);
    Intent chooser = shadowOf(info).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("message/rfc822", mail.getType());
    assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    assertEquals("Describe the problem here.\n\nGottoJab Version 1.0.0", mail.getStringExtra(Intent.EXTRA_TEXT));

    // Rate first tries the store app's scheme.
    click(info, R.id.buttonRate);
    assertEquals(Uri.parse("market://details?id=it.mirelix.gottojab"), shadowOf(info).getNextStartedActivity().getData());
  }

  @Test
  public void storeFallsBackToTheWebPageAndIgnoresAMissingBrowser() {
    MenuActivity menu = startMenu();
    click(menu, R.id.LinearLayoutInfo);
    InfoActivity info = next(menu, InfoActivity.class);
    // checkActivities(true) makes a start fail when nothing resolves the intent. With neither a
    // store app nor a browser, the click starts nothing and does not crash.
    shadowOf(info.getApplication()).checkActivities(true);
    click(info, R.id.buttonRate);
    assertNull(shadowOf(info).getNextStartedActivity());
    Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=it.mirelix.gottojab"));
    // Once a browser answers the web page address, the click falls back to it.
    registerTarget(web, "Browser", "com.example.browser", "com.example.browser.View");
    click(info, R.id.buttonRate);
    assertEquals(web.getData(), shadowOf(info).getNextStartedActivity().getData());
  }

  @Test
  public void rateButtonOfTheActionBarAsksThenOpensTheStore() {
    MenuActivity menu = startMenu();
    View rate = menu.findViewById(R.id.ButtonActionBarRate);
    // The action bar rate button appears only after the 600 ms delay.
    idle(600);
    assertEquals(View.VISIBLE, rate.getVisibility());
    rate.performClick();
    assertEquals("Rate the app", shadowOf(dialog()).getTitle().toString());
    // Negative starts nothing, while positive opens the store link.
    press(DialogInterface.BUTTON_NEGATIVE);
    assertNull(shadowOf(menu).getNextStartedActivity());
    rate.performClick();
    press(DialogInterface.BUTTON_POSITIVE);
    assertEquals(Uri.parse("market://details?id=it.mirelix.gottojab"), shadowOf(menu).getNextStartedActivity().getData());
  }
}

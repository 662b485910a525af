package it.mirelix.gottojab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 
 * <p>Share activity.</p>
 * 
 * <p>Create and support the share view.</p>
 * 
 *
 */
public class ShareActivity extends Activity implements AdapterView.OnItemSelectedListener {

  /** The database.  */
  public DrinkDatabaseHelper database = null;
  
  /** The application. */
  GottoJabApplication app = null;
  
  /** The people cursor. */
  Cursor peopleCursor = null;
  
  /** The people spinner. */
  Spinner peopleSpinner = null;

  /** The drinks info view. */
  TextView drinksInfoView = null;
  
  /** The identifier of selected person. */
  long selectedPersonId = -1;
  
  /** The share dialog. */
  AlertDialog shareDialog = null;
  
  /**
   * Click listener on the share button.
   */
  private View.OnClickListener shareListener = new ShareSelectionClickListener(this);
  
  /** The statistics. */
  DrinkStats drinkStats = new DrinkStats();
  
  /** The alcohol state. */
  StatsSnapshot alcoholState = new StatsSnapshot();
  
  /** The person name. */
  String personName = "";
  
  /** The share text. */
  String shareText = "";

  /**
   * Set the text for the duration line.
   * 
   * @param timeMinutes the time expressed in minutes. Positive if in the future, negative if in the past
   * @param data the entry
   */
  private void setDurationText(long timeMinutes, ShareDurationEntry data) {
    // Negative times are shown as 0. Up to 60 the value is in minutes ("45"). Above that it is
    // hours and minutes: 135 gives "2:15". From 23 hours on the minutes are dropped: 1500 gives
    // "25".
    if( timeMinutes < 0 )
      timeMinutes = 0;

    if( Math.abs(timeMinutes) <= 60 ) {
      data.subject = getString(R.string.stats_Minutes);
      data.text = String.format(Locale.US, "%d", timeMinutes);
    } else {
      data.subject = getString(R.string.stats_Hours);
      long hours = Math.abs(timeMinutes) / 60;
      long minutes = Math.abs(timeMinutes) % 60;
      data.text = hours < 23 ? ( timeMinutes < 0 ? String.format(Locale.US, "-%d:%02d", hours, minutes) : String.format(Locale.US, "%d:%02d", hours, minutes) ) :
        ( timeMinutes < 0 ?  String.format(Locale.US, "-%d", hours) : String.format(Locale.US, "%d", hours));
    }
  }

  /**
   * Set the text for the sobriety line.
   * 
   * @param timeMinutes the time expressed in minutes. Positive if in the future, negative if in the past
   * @param data the entry
   */
  private void setSobrietyText(long timeMinutes, ShareSobrietyEntry data) {
    // Same rules as the duration line: 0 for negatives, minutes up to 60, "h:mm" below 23 hours,
    // whole hours after.
    if( timeMinutes < 0 )
      timeMinutes = 0;
    
    if( Math.abs(timeMinutes) <= 60 ) {
      data.subject = getString(R.string.stats_Minutes);
      data.text = String.format(Locale.US, "%d", timeMinutes);
    } else {
      data.subject = getString(R.string.stats_Hours);
      long hours = Math.abs(timeMinutes) / 60;
      long minutes = Math.abs(timeMinutes) % 60;
      data.text = hours < 23 ? ( timeMinutes < 0 ? String.format(Locale.US, "-%d:%02d", hours, minutes) : String.format(Locale.US, "%d:%02d", hours, minutes) ) :
        ( timeMinutes < 0 ? String.format(Locale.US, "-%d", hours) : String.format(Locale.US, "%d", hours));
    }
  }

  /**
   * Helper function to reload people into the spinner.
   */
  @SuppressWarnings("deprecation")
  private void reloadPeople() {
    // The old cursor is closed before a new one replaces it. SimpleCursorAdapter needs the cursor
    // to have an "_id" column besides "Name".
    if( peopleCursor != null )
      peopleCursor.close();
    
    // Retrieve people
    peopleCursor = database.getAllPeople();
    
    // Create the simple adapter.
    SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item, peopleCursor, new String[] {"Name"}, new int[] { android.R.id.text1 }); 
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    peopleSpinner.setAdapter(adapter);

    // With no people, no selection event arrives, so the stats are reset here with id -1.
    if( peopleSpinner.getCount() == 0 )
      updateStats(-1);
  }
  
  /**
   * Helper function to reload the people into the spinner and select the chosen one.
   * 
   * @param id the person identifier
   */
  private void selectPerson(long id) {
    // Reload people
    reloadPeople();

    // Select last person
    if( id == -1 )
      selectedPersonId = AppUtils.selectPersonInSpinner(peopleSpinner, selectedPersonId);
    else
      selectedPersonId = AppUtils.selectPersonInSpinner(peopleSpinner, id);
  }
  
  /**
   * Helper function to format the time message. (Used for the next cross of the threshold).
   * 
   * @param timeMinutes the time expressed in minutes. Positive if in the future, negative if in the past
   * @return the formatted string
   */
  private String formatTimeMessage(long timeMinutes) {
    String message;
    
    // The sign picks the "ago" or "in" text. For example, -90 gives the "ago" hours format with 1
    // and 30; from 23 hours on only whole hours are shown.
    if( Math.abs(timeMinutes) <= 60 ) {
      message = timeMinutes < 0 ? String.format(Locale.US, getString(R.string.stats_FormatString_MaxMinAgo_d), Math.abs(timeMinutes)) : String.format(Locale.US, getString(R.string.stats_FormatString_MaxMinIn_d), Math.abs(timeMinutes));
    } else {
      long hours = Math.abs(timeMinutes) / 60;
      long minutes = Math.abs(timeMinutes) % 60;
      message = hours < 23 ? ( timeMinutes < 0 ? String.format(Locale.US, getString(R.string.stats_FormatString_MaxHoursAgo_d_d), hours, minutes) : String.format(Locale.US, getString(R.string.stats_FormatString_MaxHoursIn_d_d), hours, minutes) ) :
        ( timeMinutes < 0 ? String.format(Locale.US, getString(R.string.stats_FormatString_MaxHoursAgo_d), hours) : String.format(Locale.US, getString(R.string.stats_FormatString_MaxHoursIn_d), hours));
    }

    return message;
  }

  /**
   * Show the share dialog based on the context.
   */
  @SuppressWarnings("deprecation")
  public void showShareDialog() {
    // Create symbols for the share intent.
    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    
    // Retrieve context.
    PackageManager pm = getPackageManager();
    // The dialog is shown only when some app handles text/plain; otherwise nothing happens.
    List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
    if( activityList.size() != 0 ) {
      // Sort the context depending on the name.
      Collections.sort(activityList, new ResolveInfo.DisplayNameComparator(pm));
      // The same sorted array feeds both the adapter and the click listener, so a grid position
      // maps to the same target in both.
      ShareTarget[] shareTargets = new ShareTarget[activityList.size()];
      ShareDrinkAdapter listAdapter;
    
      for(int i = 0; i < activityList.size(); i++) {
        ResolveInfo app = activityList.get(i);
        String packageName = app.activityInfo.packageName;
        String className = app.activityInfo.name;
        CharSequence simpleName = app.loadLabel(pm);
        Drawable icon = app.loadIcon(pm);
        shareTargets[i] = new ShareTarget(this, simpleName.toString(), icon, packageName, className);
      }

      // Create the adapter.
      listAdapter = new ShareDrinkAdapter(this, this, R.layout.share_grid_item, R.id.GridButton, shareTargets, shareTargets);
      
      // Create and set up the dialog.
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(getString(R.string.share_ButtonShare));
      builder.setIcon(R.drawable.dialog_information);
          
      // Create the GridView.
      GridView gridview = new GridView(this);
      gridview.setNumColumns(2);
      // 16 dp converted to pixels; at density 2.0 this gives 32 px.
      int padding = (int) (16f * getResources().getDisplayMetrics().density);
      gridview.setPadding(padding , 0, padding, 0);
      gridview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
      gridview.setScrollbarFadingEnabled(false);
      // A 32 dp fade at the scrolling edges.
      gridview.setFadingEdgeLength((int) (32f * getResources().getDisplayMetrics().density));
      gridview.setVerticalFadingEdgeEnabled(true);
      gridview.setBackgroundColor(getResources().getColor(R.color.background_holo_light));

      gridview.setOnItemClickListener(new ShareItemClickListener(this, shareTargets));

      // Set up the grid view and create dialog.
      gridview.setAdapter(listAdapter);
      builder.setView(gridview);
      shareDialog = builder.create();
      shareDialog.show();
    }
  }

  /**
   * Compute the statistics and update the text for the selected person.
   * 
   * @param id the identifier of the person
   */
  public void updateStats(long id) {
    // Retrieve the factor from the preference.
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    // Without a stored THRESHOLD the factor is 0.5.
    float summaryPreferenceFactor = prefs.getFloat("THRESHOLD", 0.5f);

    // Compute the statistics.
    AppUtils.computeStats(this, id, drinkStats, alcoholState, summaryPreferenceFactor);
    
    // Format the next threshold cross time.
    String timeMaxConcentration = formatTimeMessage(drinkStats.timeStart);

    // Format the full sobriety time.
    ShareSobrietyEntry sobrietyData = new ShareSobrietyEntry(this);
    setSobrietyText(drinkStats.timeEnd, sobrietyData);
    
    // Format the duration time.
    ShareDurationEntry durationData = new ShareDurationEntry(this);
    setDurationText(drinkStats.timeLast, durationData);

    // Format the average and alcohol state value.
    String averageText = String.format(Locale.US, "%.2f", drinkStats.averageValue);
    String alcoholStateText = String.format(Locale.US, "%.2f", alcoholState.alcoholValue);
    
    // Format the other strings.
    Cursor cursor = database.getPerson((int)peopleSpinner.getSelectedItemId());
    // The row comes from the spinner's current selection and not from the id parameter. Only
    // exactly one matching row fills the text.
    cursor.moveToFirst();
    if( cursor.getCount() == 1 ) {
      personName = cursor.getString(cursor.getColumnIndex("Name"));
      if( cursor != null )
        cursor.close();

      // Format the volume
      String volumeText;
      // The volume is treated as millilitres. 1500 gives "1.50 Lt" and 330 gives "33 cl".
      if( drinkStats.alcoholVolume >= 1000.0)
        volumeText = String.format(Locale.US, "%.2f Lt", drinkStats.alcoholVolume / 1000.0);
      else
        volumeText = String.format(Locale.US, "%.0f cl", drinkStats.alcoholVolume / 10.0);

      // Format the defaults.
      DefaultSettings options = new DefaultSettings();
      // shareText holds only the name and current value; the longer text below is for the screen.
      AppUtils.loadSettings(this, options);
      
      // Format the share text.
      shareText = String.format(Locale.US, "%s \"%s\"\n\n%s   %s gr/Lt\n\n%s", getString(R.string.stats_EstimateAlcoholOf), personName, getString(R.string.stats_CurrentValue), averageText, "https://play.google.com/store/apps/details?id=" + getPackageName());

      // Build the final text
      String text = String.format(Locale.US, "%s \"%s\"\n\n%s   %s gr/Lt\n%s   %s gr/Lt\n%s   %s %s\n%s   %s %s\n%s   %d\n%s   %s", getString(R.string.stats_EstimateAlcoholOf), personName, getString(R.string.stats_CurrentValue), averageText, timeMaxConcentration, alcoholStateText,
          String.format(Locale.US, getString(R.string.stats_FormatString_ThresholdWithin_f), options.defaultThreshold), durationData.text, durationData.subject, getString(R.string.stats_CompleteSobriety), sobrietyData.text, sobrietyData.subject,
          getString(R.string.stats_NumberOfDrinksDrunk), drinkStats.count, getString(R.string.stats_QuantityOfDrinksDrunk), volumeText);
      
      // Add the drink list if present.
      if( drinkStats.name.length() > 0)
        text += String.format(Locale.US, "\n\n%s\n%s\n", getString(R.string.stats_DrinkList), drinkStats.name);

      // Update the text view.
      drinksInfoView.setText(text);
    } else {
      // No single matching person, so the text is emptied.
      drinksInfoView.setText("");
      if( cursor != null )
        cursor.close();
    }
  }

  /* (non-Javadoc)
   * @see android.app.Activity#onCreate(android.os.Bundle)
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // Set the current layout
    AppUtils.setContentViewWithActionBar(getWindow(), this, R.layout.sharelayout, true);
    
    // Create the applications and database instances.
    app = (GottoJabApplication) getApplication();

    database = new DrinkDatabaseHelper(this);

    // Retrieve People spinner.
    peopleSpinner = (Spinner)findViewById(R.id.spinnerPeople);
    // The listener is registered before the adapter is set, so the selection made below reaches
    // updateStats.
    peopleSpinner.setOnItemSelectedListener(this);
    drinksInfoView = (TextView)findViewById(R.id.TextViewDrinksInfo);
    
    // Set up the click listerner on the share button.
    ((Button)findViewById(R.id.buttonShare)).setOnClickListener(shareListener);
        
    // Reload people
    reloadPeople();

    // Select the last selected person.
    app.selectedPersonId = selectedPersonId = AppUtils.selectPersonInSpinner(peopleSpinner, app.selectedPersonId);
  }

  /* (non-Javadoc)
   * @see android.app.Activity#onDestroy()
   */
  @Override
  public void onDestroy() {
    // The spinner's cursor lives until the activity is destroyed.
    if( peopleCursor != null )
      peopleCursor.close();
    
    super.onDestroy();
  }
  
  /* (non-Javadoc)
   * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
   */
  @SuppressWarnings("rawtypes")
  @Override
  public void onItemSelected(AdapterView parent, View v, int position, long id) {
    // Only the people spinner changes the selected person.
    if ( parent.getId() == R.id.spinnerPeople) {
      // Retrieve last person and select it.
      app.selectedPersonId = id;
      selectedPersonId = id;
      // Any id outside the int range would be truncated by this cast.
      updateStats((int)id);
    }
  }

  /* (non-Javadoc)
   * @see android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android.widget.AdapterView)
   */
  @SuppressWarnings("rawtypes")
  @Override
  public void onNothingSelected(AdapterView parent) {
    // Do nothing.
  }
  
  /* (non-Javadoc)
   * @see android.app.Activity#onResume()
   */
  @Override
  public void onResume() {
    // People are reloaded on each resume, since another screen may have changed them. -1 keeps the
    // previously selected person.
    selectPerson(-1);
    
    super.onResume();
  }
  
  /* (non-Javadoc)
   * @see android.app.Activity#onStart()
   */
  @Override
  protected void onStart() {
    super.onStart();
  }

  /* (non-Javadoc)
   * @see android.app.Activity#onStop()
   */
  @Override
  protected void onStop() {
    super.onStop();
  }
}

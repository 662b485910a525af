package it.mirelix.gottojab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.Locale;

/**
 * 
 * <p>People activity.</p>
 * 
 * <p>Create and support the people view.</p>
 * 
 *
 */
public class PeopleActivity extends Activity {
  
  /** The application. */
  GottoJabApplication app = null;

  /** The database. */
  DrinkDatabaseHelper database;
  
  /** The sex spinner. */
  Spinner sexSpinner = null;

  /** The habits spinner. */
  Spinner habitsSpinner = null;
  
  /**
   * Click listener on the list/delete button.
   */
  private View.OnClickListener deleteListListener = new PeopleDeleteClickListener(this);

  /**
   * Try to parse the string into an integer, and check if the result is between minimum and maximum.
   * 
   * @param value the string value
   * @param minimum the minimum
   * @param maximum the maximum
   * @return the converted data, -1 otherwise
   */
  private int parseIntInRange(String value, int minimum, int maximum) {
    // Default to -1
    int result = -1;
    
    // Any failure returns -1: empty or non-numeric text, a value beyond the int range, or a value
    // outside the inclusive bounds. For example, "5" with 10..99 and "abc" both give -1. -1 can
    // serve as the failure value because every minimum used is positive.
    try {
      // Parse the string
      result = Integer.parseInt(value);
      
      // Check the boundaries
      if( (result < minimum) || (result > maximum) )
        result = -1;

    } catch (NumberFormatException e) { }
    
    return result;
  }
  
  /**
   * Check all the fields and store the person into the database.
   */
  final void storePerson() {
    int personAge = -1;
    int personHeight = -1;
    int personWeight = -1;

    // Retrieve edit text field.
    EditText nameEditText = (EditText)findViewById(R.id.editTextName);
    String personName = nameEditText.getText().toString();
    personName = personName.trim();
    
    // Check the name: empty field.
    if( personName.length() == 0 ) {
      // Fields are checked in the order name, age, height, weight. Only the first failing field is
      // shaken and reported.
      AppUtils.shakeField(this, nameEditText); 
      app.showToast(this, getString(R.string.people_PersonNameNotEntered), Toast.LENGTH_SHORT);
    // Check the name: character allowed are [a-zA-Z_0-9 ]
    } else if( !personName.matches("([\\w]| )+") ) {
      // Reached when the trimmed name has a character other than an ASCII letter, a digit, an
      // underscore or a space (Java's \w without the UNICODE flag).
      AppUtils.shakeField(this, nameEditText); 
      app.showToast(this, getString(R.string.people_IncorrectName), Toast.LENGTH_LONG);
    // Name is OK!
    } else {
      // Check the age.
      EditText ageEditText = (EditText)findViewById(R.id.editTextAge);
      // Age is accepted from 10 to 99 inclusive. The same bounds are passed to the message, so
      // both must change together.
      personAge = parseIntInRange(ageEditText.getText().toString(), 10, 99);
      
      if (personAge == -1) {
        AppUtils.shakeField(this, ageEditText); 
        app.showToast(this, String.format(Locale.US, getString(R.string.people_FormatString_AgeNotCorrect_d_d), 10, 99), Toast.LENGTH_LONG);
      } else {
        // Check the height.
        EditText heightEditText = (EditText)findViewById(R.id.editTextHeight);
        // Height is accepted from 50 to 250 inclusive.
        personHeight = parseIntInRange(heightEditText.getText().toString(), 50, 250);
        
        if( personHeight == -1 ) {
          AppUtils.shakeField(this, heightEditText);
          app.showToast(this, String.format(Locale.US, getString(R.string.people_FormatString_HeightNotCorrect_d_d), 50, 250), Toast.LENGTH_LONG);
        } else {
          // Check the weight.
          EditText weightEditText = (EditText)findViewById(R.id.editTextWeight);
          // Weight is accepted from 25 to 250 inclusive.
          personWeight = parseIntInRange(weightEditText.getText().toString(), 25, 250);

          if( personWeight == -1 ) {
            AppUtils.shakeField(this, weightEditText);
            app.showToast(this, String.format(Locale.US, getString(R.string.people_FormatString_WeightNotCorrect_d_d), 25, 250), Toast.LENGTH_LONG);
          } else {
            // Sex and habits are stored as spinner positions, so the order of the string arrays
            // defines the stored values.
            int personSex = sexSpinner.getSelectedItemPosition();
            int personHabits = habitsSpinner.getSelectedItemPosition();
            // Check data on the database.
            if( database.countPeopleByName(personName) == 0 ) {
              // Insert the person into database.
              insertPerson(personName, personAge, personHeight, personWeight, personSex, personHabits);
            } else {
              // Names must be unique. This is checked only after all other fields are valid.
              AppUtils.shakeField(this, nameEditText); 
              app.showToast(this, getString(R.string.people_NameAlreadyUsed), Toast.LENGTH_SHORT);
            }
          }
        }
      }
    }
  }

  /**
   * Helper function to insert the person into database.
   * 
   * @param personName person name
   * @param personAge person age
   * @param personHeight person height
   * @param personWeight person weight
   * @param personSex person sex
   * @param personHabits person habits
   */
  private void insertPerson(String personName, int personAge, int personHeight, int personWeight, int personSex, int personHabits) {
    // Insert the person into database.
    database.beginTransaction();
    
    try {
      long id;
      // A returned id of -1 means the insert failed. The thrown SQLException skips
      // setTransactionSuccessful, so the counter increment is not committed and the fields keep
      // their text.
      id = database.insertPerson(personName, personAge, personHeight, personWeight, personSex, personHabits);
      if( id == -1 ) {
        throw new SQLException();
      }
      
      // Increment the people counter.
      database.incrementStat("TOTALPEOPLESTORED");
      database.setTransactionSuccessful();
      // The new person becomes the selected person that ShareActivity reads on creation.
      app.selectedPersonId = id;
      
      // Clear EditText
      EditText nameEditText = (EditText)findViewById(R.id.editTextName);
      nameEditText.setText("");
      nameEditText.requestFocus();
      ((EditText)findViewById(R.id.editTextAge)).setText("");
      ((EditText)findViewById(R.id.editTextHeight)).setText("");
      ((EditText)findViewById(R.id.editTextWeight)).setText("");

      // Update the delete button label.
      updateDeleteButton();

      // Show the drinks button.
      AppUtils.setupActionBar(this);
      AppUtils.setupDrinksButton(this, true);

      app.showToast(this, getString(R.string.people_Stored), Toast.LENGTH_LONG);
    } catch (SQLException e) { }
    finally {
      // Runs on every path, committing only if marked successful above.
      database.endTransaction();
    }
    
  }

  /**
   * Helper function to update the number of people on the delete button.
   */
  private void updateDeleteButton() {
    // The label shows the count, and the button is disabled at zero.
    long count = database.countPeople();
    ((Button)findViewById(R.id.buttonListDelete)).setText(String.format(Locale.US, getString(R.string.people_ButtonListDelete_d), count) );
    ((Button)findViewById(R.id.buttonListDelete)).setEnabled(count > 0);
  }
  
  /**
   * Click listener on the store button.
   */
  private View.OnClickListener storeListener = new PeopleAddClickListener(this);
  
  /* (non-Javadoc)
   * @see android.app.Activity#onBackPressed()
   */
  @Override
  public void onBackPressed() {

    // Check if any field contains data.
    boolean needDialog = ((EditText)findViewById(R.id.editTextName)).getText().length() > 0;
    // Fields are not trimmed here, so a field holding only spaces also asks for confirmation.
    needDialog |= ((EditText)findViewById(R.id.editTextAge)).getText().length() > 0;
    needDialog |= ((EditText)findViewById(R.id.editTextHeight)).getText().length() > 0;
    needDialog |= ((EditText)findViewById(R.id.editTextWeight)).getText().length() > 0;
    
    // Confirm the exit.
    if( needDialog ) {
      AlertDialog alertDialog = new AlertDialog.Builder(this).create();
      alertDialog.setTitle(getString(R.string.people_StoreDataQuestion));
      alertDialog.setMessage(getString(R.string.people_StoreDataDescriptionQuestion));
      alertDialog.setIcon(R.drawable.dialog_exclamation);     
      // Positive leaves the screen and discards the input; negative stays.
      alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.people_StoreDataExitAnswer), new PeopleFinishDialogListener(this) );    
      alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.people_StoreDataCancelAnswer), new PeopleNoopDialogListener(this) );
      alertDialog.show();
    } else
      super.onBackPressed();
  }
  
  /* (non-Javadoc)
   * @see android.app.Activity#onCreate(android.os.Bundle)
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // Set the current layout
    AppUtils.setContentViewWithActionBar(getWindow(), this, R.layout.peoplelayout, false);
    
    app = (GottoJabApplication) getApplication();
    
    // Create the database instance
    database = new DrinkDatabaseHelper(this);

    // Retrieve sex spinner.
    sexSpinner = (Spinner)findViewById(R.id.spinnerSex);
    ArrayAdapter<String> sexAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.PeopleSexArrayText));
    sexAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    sexSpinner.setAdapter(sexAdapter);
    
    // Retrieve habits spinner.
    habitsSpinner = (Spinner)findViewById(R.id.spinnerHabits);
    ArrayAdapter<String> habitsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.HabitsArrayText));
    habitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    habitsSpinner.setAdapter(habitsAdapter);
    // Habits start at position 1, not the first entry.
    habitsSpinner.setSelection(1, true);

    // Set up the click listerner on the store button.
    ((Button)findViewById(R.id.buttonStore)).setOnClickListener(storeListener);
    ((Button)findViewById(R.id.buttonListDelete)).setOnClickListener(deleteListListener);

    // Always set up the focus on the name's field.
    ((EditText)findViewById(R.id.editTextName)).requestFocus();
    
    // Set the result: hint to the drinks.
    setResult(R.string.menu_HintDrinks);
  }
  
  /* (non-Javadoc)
   * @see android.app.Activity#onResume()
   */
  @Override
  protected void onResume() {
    // Update the people's number.
    updateDeleteButton();
    
    // The count is refreshed on each resume, so deletions made from the list are shown.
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

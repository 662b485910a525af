/*
 * Creates, seeds and queries the app's SQLite database: people with body data, the drinks each
 * person logged, drink types with alcohol percentage, serving sizes in milliliters, per-country
 * BAC limits and counters. Display names for drink types and serving sizes live in a Language
 * table keyed by keyword. Read queries join against that table using the device language when rows
 * for it exist, and otherwise fall back to the rows stored with an empty language. Every method
 * reaches the data through one static handle that is opened on demand. Schema version changes are
 * applied in onUpgrade, and onCreate reuses it so new installs get the same seed rows.
 */
package it.mirelix.gottojab;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DrinkDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Process-wide handle shared by every instance of this helper. It is set lazily by
     * openDatabase and reopened there after any close, so callers never hold their own reference.
     */
    public static SQLiteDatabase MyDatabase = null;
    /**
     * Used to read string and array resources that are spliced into the display queries, so it
     * must stay set for the life of the helper.
     */
    protected Context context = null;
    private static final String DATABASE_NAME = "GottoJab";
    /**
     * Raising this value makes the framework call onUpgrade with the stored version as oldVersion;
     * onUpgrade only handles 95 and 96.
     */
    private static final int DATABASE_VERSION = 97;

    // Mechanism to keep one instance during DB operations
    private SQLiteDatabase openDatabase() {
        // Opens the writable database on first use; the second check reopens it when a previous
        // close left the static handle closed. Both this and the framework's own handle come from
        // getWritableDatabase, so the transaction wrappers and the queries act on the same
        // connection.
        if (DrinkDatabaseHelper.MyDatabase == null) {
            DrinkDatabaseHelper.MyDatabase = this.getWritableDatabase();
        }
        if (DrinkDatabaseHelper.MyDatabase.isOpen() == false) {
            DrinkDatabaseHelper.MyDatabase = this.getWritableDatabase();
        }
        return DrinkDatabaseHelper.MyDatabase;
    }

    /**
     * These wrappers act on the shared handle. Each begin needs a matching endTransaction, and
     * ending without setTransactionSuccessful rolls back everything done on that thread since the
     * begin.
     */
    public void beginTransaction() {
        this.openDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        this.openDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        this.openDatabase().endTransaction();
    }

    /**
     * The name, factory and version arguments are not used: the super call always passes
     * DATABASE_NAME, the default cursor factory and DATABASE_VERSION.
     */
    public DrinkDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Convenience constructor that routes to the full one with the class constants.
     */
    public DrinkDatabaseHelper(Context context) {
        this(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Picks the language used to join the Language table. It counts Language rows whose language
     * matches the device language, ignoring case. For example, a device language of "it" finds the
     * rows seeded with "it" and returns "it". A language with no rows returns an empty string,
     * which selects the rows every seed insert also writes with an empty language. This keeps the
     * inner joins in the drink queries from dropping rows.
     */
    private String getCurrentLanguage() {

        String language = Locale.getDefault().getLanguage();

        String Query = " SELECT COUNT(*) AS COUNT ";
        Query += " FROM Language WHERE UPPER(Language) = UPPER('" + language + "')";

        Cursor MyCursor = this.openDatabase().rawQuery(Query, null);
        MyCursor.moveToFirst();

        long result = MyCursor.getLong(MyCursor.getColumnIndex("COUNT"));

        MyCursor.close();

        // A count of zero is the fallback case described above; any positive count keeps the
        // device language as given.
        if (result == 0) {
            return "";
        } else {
            return language;
        }
    }

    /**
     * Throws if the resource id is not a string array; callers index fixed positions, so each
     * array must have enough entries.
     */
    private String[] getResourceStringArray(int resourceID) {
        return this.context.getResources().getStringArray(resourceID);
    }

    /**
     * Inserts one row into People and returns the new _id, or -1 when the insert fails. Name is
     * UNIQUE in the People table, so a second person with the same name is rejected this way and
     * is not thrown.
     */
    public long insertPerson(String name, int age, int height, int weight, int sex, int habits) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("Name", name);
        initialValues.put("Age", age);
        initialValues.put("Height", height);
        initialValues.put("Weight", weight);
        initialValues.put("Sex", sex);
        initialValues.put("Habits", habits);
        return this.openDatabase().insert("People", null, initialValues);
    }

    /**
     * Adds one to the named counter. A name with no row in Stats updates nothing and raises no
     * error; onCreate seeds only two names.
     */
    public void incrementStat(String name) {

        String Query = " UPDATE Stats SET " + "" + "Value = Value +1 ";
        Query += " WHERE Name = ?";
        this.openDatabase().execSQL(Query, new Object[]{String.valueOf(name)});
    }

    /**
     * Reads the named counter from Stats. Because Name is UNIQUE there is at most one row; an
     * unknown name gives 0 and does not throw.
     */
    public long getStatValue(String name) {

        String Query = " SELECT * FROM Stats";
        Query += " WHERE Name = ?";

        Cursor MyCursor = this.openDatabase().rawQuery(Query, new String[]{String.valueOf(name)});
        MyCursor.moveToFirst();

        long result = 0;
        // With no row, moveToFirst has failed, so reading a column would throw; the count check
        // guards that.
        if (MyCursor.getCount() != 0) {
            result = MyCursor.getLong(MyCursor.getColumnIndex("Value"));
        } else {
            result = 0;
        }

        MyCursor.close();
        return result;
    }

    /**
     * COUNT(*) always yields exactly one row, so moveToFirst succeeds and the read is safe even
     * when the table is empty.
     */
    public long countPeople() {

        Cursor MyCursor = this.openDatabase().rawQuery("SELECT COUNT(*) AS COUNT FROM People", null);
        MyCursor.moveToFirst();

        long result = MyCursor.getLong(MyCursor.getColumnIndex("COUNT"));

        MyCursor.close();
        return result;
    }

    /**
     * Compares names with UPPER on both sides, so "anna" and "ANNA" count as the same name.
     * SQLite's UPPER only folds ASCII letters, so accented letters still compare by case.
     */
    public long countPeopleByName(String name) {

        String Query = " SELECT COUNT(*) AS COUNT ";
        Query += " FROM People WHERE UPPER(Name) = UPPER(?)";

        Cursor MyCursor = this.openDatabase().rawQuery(Query, new String[]{String.valueOf(name)});
        MyCursor.moveToFirst();

        long result = MyCursor.getLong(MyCursor.getColumnIndex("COUNT"));

        MyCursor.close();
        return result;
    }

    /**
     * Returns an open cursor with every person and every column; the caller owns it and must close
     * it.
     */
    public Cursor getAllPeople() {
        return this.openDatabase().query(
                "People",
                new String[]{"_id", "Name", "Age", "Height", "Weight", "Sex", "Habits"},
                null, null, null, null, null);
    }

    /**
     * Returns a cursor holding zero or one row, because _id is the primary key; the caller must
     * close it.
     */
    public Cursor getPerson(int _id) {
        return this.openDatabase().query(
                "People",
                new String[]{"_id", "Name", "Age", "Height", "Weight", "Sex", "Habits"},
                "_id=?", new String[]{Integer.toString(_id)},
                null, null, null);
    }

    /**
     * Returns the number of rows deleted: 1 when the id exists, 0 otherwise. It does not touch
     * that person's drinks; deleteDrinksOfPerson does that separately.
     */
    public int deletePerson(long id) {
        return this.openDatabase().delete("People", "_id = " + id, null);
    }

    /**
     * Passing "1" as the where clause matches every row, so the returned value is the number of
     * people removed.
     */
    public int deleteAllPeople() {
        return this.openDatabase().delete("People", "1", null);
    }

    /**
     * Builds display text for every person in SQL, taking the words from localized resources.
     * SESSOEABITUDINI joins the sex text and the habits text. For Sex=1 and Habits=2 it yields the
     * second sex entry, a comma and the third habits entry. DATI for Age 30, Height 180 and Weight
     * 75 reads "30 <years>, 180 cm, 75 kg". A Sex or Habits value outside the listed cases makes
     * its CASE NULL, and concatenating with NULL makes the whole column NULL.
     */
    public Cursor getPeopleSummaries() {
        String Query = " SELECT _id, Sex, Name, ";
        Query += "CASE ";
        // Each lookup reloads the resource array; the sex array needs two entries and the habits
        // array three, or these indexes throw.
        Query += "WHEN Sex=0 THEN '" + getResourceStringArray(R.array.PeopleSexArrayText)[0] + ", ' ";
        Query += "WHEN Sex=1 THEN '" + getResourceStringArray(R.array.PeopleSexArrayText)[1] + ", ' ";
        Query += "END || ";
        Query += "CASE ";
        Query += "WHEN Habits=0 THEN '" + getResourceStringArray(R.array.HabitsArrayText)[0] + "' ";
        Query += "WHEN Habits=1 THEN '" + getResourceStringArray(R.array.HabitsArrayText)[1] + "' ";
        Query += "WHEN Habits=2 THEN '" + getResourceStringArray(R.array.HabitsArrayText)[2] + "' ";
        Query += "END AS " + "SESSOEABITUDINI";
        // Integer columns are concatenated as text, so the numbers keep no unit besides the
        // literal suffixes added here.
        Query += ", Age || ' " + this.context.getString(R.string.years) + ", ' || Height || ' cm, ' || Weight || ' kg' AS DATI ";
        Query += " FROM People";

        return this.openDatabase().rawQuery(Query, null);
    }

    /**
     * Removes every drink logged by the person and returns how many were deleted. It does not
     * touch the People row.
     */
    public int deleteDrinksOfPerson(long id) {
        return this.openDatabase().delete("Drinks", "PeopleID = " + id, null);
    }

    public int deleteAllDrinks() {
        return this.openDatabase().delete("Drinks", null, null);
    }

    public int deleteDrink(long id) {
        return this.openDatabase().delete("Drinks", "_id = " + id, null);
    }

    /**
     * Stores the date as UTC text in a form SQLite's strftime reads as UTC, so the queries can
     * turn it back into epoch milliseconds with strftime('%s', Date) * 1000. Fractional seconds
     * are lost: a time 1,500 ms past a whole second reads back as that whole second. Type and
     * Quantity are expected to be _id values of DrinkType and DrinkQuantity, because the read
     * queries join on them.
     */
    @SuppressLint("SimpleDateFormat")
    public long insertDrink(int peopleID, int type, int quantity, java.sql.Date date, int stomach) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("PeopleID", peopleID);
        initialValues.put("Type", type);
        initialValues.put("Quantity", quantity);
        initialValues.put("Stomach", stomach);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Without UTC the text would be in the device zone, and the strftime math in the queries
        // would shift every time by the zone offset.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        initialValues.put("Date", format.format(date));

        return this.openDatabase().insert("Drinks", null, initialValues);
    }

    /**
     * Returns the person's drinks, newest first, with localized labels. Each Drinks row is matched
     * to its DrinkType and DrinkQuantity by id, and to one Language row for each. A drink whose
     * type or quantity has no Language row in the chosen language is left out by the inner joins.
     */
    public Cursor getDrinksOfPerson(int peopleID) {
        // HOURS uses whole-hour integer division of the age in seconds: a drink logged 5,400 s ago
        // gives 5400/60 = 90, then 90/60 = 1, shown as "1" plus the localized suffix. Centiliters
        // truncate the same way: 330 ml gives 33 cl. Date is returned in epoch milliseconds, so
        // callers can build Java dates from it directly. STOMACO maps Stomach 0..3 to the four
        // meal texts; other values give NULL. getCurrentLanguage runs once for each join.
        String Query =

                " SELECT Drinks._id,DrinkQuantity.Milliliters, " +
                        "Lang1.Value || ' (' || DrinkType.AlcoholPercent || '%)' AS TIPOGOTTONOMEANDALCOOLPERCENT, " +
                        "Lang2.Value || ' (' || cast (DrinkQuantity.Milliliters/10 as integer) || ' cl)' AS QUANTITAGOTTONOMEANDCENTILITERS, " +
                        "DrinkQuantity." + "Category, " +
                        "((strftime('%s','now') - strftime('%s',Drinks.Date))/60/60)"
                        + " || ' " + this.context.getString(R.string.dbhelper_HoursAgo) + "' AS HOURS"
                        + ", " + "(strftime('%s', Drinks.Date) * 1000) AS Date, "
                        + " CASE"
                        + " WHEN Drinks."
                        + "Stomach = 0 THEN '" + getResourceStringArray(R.array.MealArrayText)[0] + "' "
                        + " WHEN Drinks."
                        + "Stomach = 1 THEN '" + getResourceStringArray(R.array.MealArrayText)[1] + "' "
                        + " WHEN Drinks."
                        + "Stomach = 2 THEN '" + getResourceStringArray(R.array.MealArrayText)[2] + "' "
                        + " WHEN Drinks."
                        + "Stomach = 3 THEN '" + getResourceStringArray(R.array.MealArrayText)[3] + "' "
                        + "END AS STOMACO " +
                        " FROM Drinks,DrinkType,DrinkQuantity " +
                        "INNER JOIN Language Lang1 " +
                        "on Lang1.Keyword = DrinkType.LanguageKeyword AND Lang1.Language = '" + getCurrentLanguage() + "' " +
                        "INNER JOIN Language Lang2 " +
                        "on Lang2.Keyword = DrinkQuantity.LanguageKeyword AND Lang2.Language = '" + getCurrentLanguage() + "' " +
                        "WHERE Drinks.PeopleID=" + peopleID + " AND Drinks.Type=DrinkType._id AND Drinks.Quantity=DrinkQuantity._id" +
                        " ORDER BY Date DESC";

        return this.openDatabase().rawQuery(Query, null);
    }

    /**
     * Lists every drink type with its localized name and a NUMBER label such as "5.0%". The REAL
     * column keeps the decimal, so 5.0 stays "5.0". Rows are grouped by Category and sorted by
     * name within each group. This includes the Category 5 rows seeded from the percentage loops,
     * which all share one localized name.
     */
    public Cursor getDrinkTypes() {
        String Query =
                " SELECT DrinkType._id,Language.Value AS NAME,DrinkType.AlcoholPercent || '%' AS NUMBER, DrinkType.Category" +
                        " FROM DrinkType, Language" +
                        " WHERE Language.Keyword = DrinkType.LanguageKeyword AND Language.Language = '" + getCurrentLanguage() + "'" +
                        " ORDER BY Category ASC, NAME ASC ";
        return this.openDatabase().rawQuery(Query, null);
    }

    /**
     * Lists the serving sizes with localized names and a NUMBER label in whole centiliters, for
     * example 330 ml as "33 cl" and 30 ml as "3 cl". It has no ORDER BY, so the row order is
     * whatever SQLite returns.
     */
    public Cursor getDrinkQuantities() {
        String Query =
                " SELECT DrinkQuantity._id,Language.Value AS NAME, cast(DrinkQuantity.Milliliters/10 as integer) || ' cl' AS NUMBER, DrinkQuantity.Category" +
                        " FROM DrinkQuantity, Language" +
                        " WHERE Language.Keyword = DrinkQuantity.LanguageKeyword AND Language.Language = '" + getCurrentLanguage() + "'";
        return this.openDatabase().rawQuery(Query, null);
    }

    /**
     * Returns every country limit as a cursor; the caller must close it.
     */
    public Cursor getBacLimits() {
        return this.openDatabase().query("BACLimits", new String[]{"_id", "Country", "Value"},
                null, null, null, null, null);
    }

    /**
     * Counts one person's drinks. COUNT(*) always returns one row, so the read after moveToFirst
     * cannot fail on an empty result. The value comes back boxed as a Long.
     */
    public Long countDrinksOfPerson(int peopleID) {
        long count = 0;
        int index = 0;

        String query = "SELECT COUNT(*) AS COUNT FROM Drinks WHERE PeopleID = " + Integer.toString(peopleID);

        Cursor resultCursor = this.openDatabase().rawQuery(query, null);
        resultCursor.moveToFirst();

        index = resultCursor.getColumnIndex("COUNT");
        count = resultCursor.getLong(index);
        resultCursor.close();

        return count;
    }

    /**
     * Counts all logged drinks across all people, with the same single-row COUNT pattern.
     */
    public long countDrinks() {

        Cursor MyCursor = this.openDatabase().rawQuery("SELECT COUNT(*) AS COUNT FROM Drinks", null);
        MyCursor.moveToFirst();

        long result = MyCursor.getLong(MyCursor.getColumnIndex("COUNT"));

        MyCursor.close();
        return result;
    }

    /**
     * Returns the same joined drinks as getDrinksOfPerson, but oldest first. It exposes the raw
     * AlcoholPercent, Milliliters and Stomach values next to the labels, so callers can compute
     * over the drinks in the order they were drunk. Date is in epoch milliseconds, and drinks
     * whose type or quantity lacks a Language row in the chosen language are dropped by the inner
     * joins.
     */
    public Cursor getPersonDrinksByDate(int peopleID) {

        String Query =

                " SELECT Drinks._id,Lang1.Value || ' (' || DrinkType.AlcoholPercent || '%)' AS TIPOGOTTONOMEANDALCOOLPERCENT, Lang2.Value || ' (' || cast (DrinkQuantity.Milliliters/10 as integer) || ' cl)' AS QUANTITAGOTTONOMEANDCENTILITERS, DrinkType.AlcoholPercent, DrinkQuantity.Milliliters, (strftime('%s', Drinks.Date) * 1000) AS Date, Drinks.Stomach" +
                        " FROM Drinks,DrinkType,DrinkQuantity" +
                        " INNER JOIN Language Lang1" +
                        " on Lang1.Keyword = DrinkType.LanguageKeyword AND Lang1.Language = '" + getCurrentLanguage() + "'" +
                        " INNER JOIN Language Lang2" +
                        " on Lang2.Keyword = DrinkQuantity.LanguageKeyword AND Lang2.Language = '" + getCurrentLanguage() + "'" +
                        " WHERE Drinks.PeopleID=" + peopleID + " AND Drinks.Type=DrinkType._id AND Drinks.Quantity=DrinkQuantity._id" +
                        " ORDER BY Date ASC";

        return this.openDatabase().rawQuery(Query, null);
    }

    /**
     * Seeds one drink type. It writes two Language rows, for the empty language and for "it", both
     * showing the name unchanged. It then writes a DrinkType row that points to them through the
     * name as keyword. The name is both the keyword and the shown text, so a keyword repeated
     * across calls would add more Language rows and make the joins return one row per match.
     */
    private void insertDrinkType(SQLiteDatabase db, String drinkName, double alcoolPercent, int category) {
        // Locale.US is needed in order to use '.' instead of ','
        String alcoolPercent_Text = String.format(Locale.US, "%.1f", alcoolPercent).replace(',', '.');

        // The values are placed inside quoted SQL literals, so any apostrophe in a name must reach
        // this method already doubled.
        db.execSQL(String.format(Locale.US, "INSERT INTO Language(Keyword, Language, Value) values ('%s', '%s', '%s' ) ", drinkName, "", drinkName));
        db.execSQL(String.format(Locale.US, "INSERT INTO Language(Keyword, Language, Value) values ('%s', '%s', '%s' ) ", drinkName, "it", drinkName));
        // The percentage goes in as quoted text, for example 5.5 as '5.5'. The REAL column
        // affinity stores it as a number, which is why the queries can sort and concatenate it as
        // 5.5.
        db.execSQL(String.format(Locale.US, "INSERT INTO DrinkType(LanguageKeyword, AlcoholPercent , Category) values ('%s', '%s', %d) ", drinkName, alcoolPercent_Text, category));
    }

    /**
     * Seeds one serving size. The empty-language row shows the first name and the "it" row shows
     * the second one, and the quantity row links to both through the first name as keyword.
     */
    private void insertDrinkQuantity(SQLiteDatabase db, String quantityName, String quantityNameItalian, int Milliliters, int category) {
        db.execSQL(String.format(Locale.US, "INSERT INTO Language(Keyword, Language, Value) values ('%s', '%s', '%s' ) ", quantityName, "", quantityName));
        db.execSQL(String.format(Locale.US, "INSERT INTO Language(Keyword, Language, Value) values ('%s', '%s', '%s' ) ", quantityName, "it", quantityNameItalian));
        db.execSQL(String.format(Locale.US, "INSERT INTO DrinkQuantity(LanguageKeyword, Milliliters , Category ) values ('%s', %d, %d) ", quantityName, Milliliters, category));
    }

    /**
     * Locale.US keeps the decimal point in %.2f, so 0.5 is written as 0.50 and stays a valid SQL
     * number.
     */
    private void insertBacLimit(SQLiteDatabase db, String country, double bac) {
        db.execSQL(String.format(Locale.US, "INSERT INTO BACLimits(Country, Value) values ( '%s' , %.2f) ", country, bac));
    }

    /**
     * Creates the BACLimits table and fills it. It runs only from onUpgrade starting at version
     * 95, so creating the table again on a database that already has it would fail.
     */
    private void insertBacLimits(SQLiteDatabase db) {

        String query;

        query = "CREATE TABLE BACLimits (";
        query += "_id INTEGER PRIMARY KEY AUTOINCREMENT, Country TEXT NOT NULL,Value REAL NOT NULL )";

        db.execSQL(query);

        // One row per country, with the limit stored as a REAL.
        insertBacLimit(db, "Albania", 0.10);
        insertBacLimit(db, "Algeria", 0.10);
        insertBacLimit(db, "Argentina", 0.50);
        insertBacLimit(db, "Armenia", 0.00);
        insertBacLimit(db, "Australia", 0.50);
        insertBacLimit(db, "Austria", 0.50);
        insertBacLimit(db, "Azerbaijan", 0.00);
        insertBacLimit(db, "Belarus", 0.50);
        insertBacLimit(db, "Belgium", 0.50);
        insertBacLimit(db, "Bolivia", 0.70);
        insertBacLimit(db, "Bosnia and Herzegovina", 0.30);
        insertBacLimit(db, "Botswana", 0.80);
        insertBacLimit(db, "Brazil", 0.00);
        insertBacLimit(db, "Bulgaria", 0.50);
        insertBacLimit(db, "Cambodia", 0.50);
        insertBacLimit(db, "Canada", 0.80);
        insertBacLimit(db, "Chile", 0.30);
        insertBacLimit(db, "China", 0.20);
        insertBacLimit(db, "Colombia", 0.20);
        insertBacLimit(db, "Costa Rica", 0.49);
        insertBacLimit(db, "Croatia", 0.50);
        insertBacLimit(db, "Czech Republic", 0.00);
        insertBacLimit(db, "Denmark", 0.50);
        insertBacLimit(db, "Ecuador", 0.30);
        insertBacLimit(db, "El Salvador", 0.50);
        insertBacLimit(db, "Estonia", 0.20);
        insertBacLimit(db, "Ethiopia", 0.00);
        insertBacLimit(db, "Finland", 0.50);
        insertBacLimit(db, "France", 0.50);
        insertBacLimit(db, "Georgia", 0.00);
        insertBacLimit(db, "Germany", 0.50);
        insertBacLimit(db, "Greece", 0.50);
        insertBacLimit(db, "Guatemala", 0.80);
        insertBacLimit(db, "Guyana", 0.80);
        insertBacLimit(db, "Honduras", 0.70);
        insertBacLimit(db, "Hungary", 0.00);
        insertBacLimit(db, "Iceland", 0.50);
        insertBacLimit(db, "India", 0.30);
        insertBacLimit(db, "Ireland", 0.50);
        insertBacLimit(db, "Israel", 0.50);
        insertBacLimit(db, "Italy", 0.50);
        insertBacLimit(db, "Japan", 0.30);
        insertBacLimit(db, "Kenya", 0.80);
        insertBacLimit(db, "Kyrgyzstan", 0.50);
        insertBacLimit(db, "Latvia", 0.50);
        insertBacLimit(db, "Lithuania", 0.40);
        insertBacLimit(db, "Luxembourg", 0.80);
        insertBacLimit(db, "Macedonia", 0.50);
        insertBacLimit(db, "Malaysia", 0.80);
        insertBacLimit(db, "Malta", 0.80);
        insertBacLimit(db, "Mauritius", 0.50);
        insertBacLimit(db, "Moldova", 0.30);
        insertBacLimit(db, "Mongolia", 0.20);
        insertBacLimit(db, "Montenegro", 0.50);
        insertBacLimit(db, "Nepal", 0.00);
        insertBacLimit(db, "New Zealand", 0.80);
        insertBacLimit(db, "Nicaragua", 0.50);
        insertBacLimit(db, "Norway", 0.20);
        insertBacLimit(db, "Panama", 0.10);
        insertBacLimit(db, "Paraguay", 0.20);
        insertBacLimit(db, "Peru", 0.50);
        insertBacLimit(db, "Philippines", 0.50);
        insertBacLimit(db, "Poland", 0.20);
        insertBacLimit(db, "Portugal", 0.50);
        insertBacLimit(db, "Puerto Rico", 0.20);
        insertBacLimit(db, "Romania", 0.00);
        insertBacLimit(db, "Russia", 0.00);
        insertBacLimit(db, "Serbia", 0.30);
        insertBacLimit(db, "Singapore", 0.80);
        insertBacLimit(db, "Slovakia", 0.00);
        insertBacLimit(db, "Slovenia", 0.50);
        insertBacLimit(db, "South Africa", 0.50);
        insertBacLimit(db, "South Korea, Rep of", 0.52);
        insertBacLimit(db, "Spain", 0.50);
        insertBacLimit(db, "Suriname", 0.50);
        insertBacLimit(db, "Sweden", 0.20);
        insertBacLimit(db, "Switzerland", 0.50);
        insertBacLimit(db, "Tanzania", 0.80);
        insertBacLimit(db, "Thailand", 0.50);
        insertBacLimit(db, "The Netherlands", 0.50);
        insertBacLimit(db, "Turkey", 0.50);
        insertBacLimit(db, "Turkmenistan", 0.30);
        insertBacLimit(db, "Uganda", 0.50);
        insertBacLimit(db, "United Kingdom", 0.80);
        insertBacLimit(db, "United States", 0.80);
        insertBacLimit(db, "Uruguay", 0.30);
        insertBacLimit(db, "Venezuela", 0.80);
        insertBacLimit(db, "Zimbabwe", 0.80);
    }

    /**
     * Adds a further batch of beer drink types in Category 0 through the same helper, so each one
     * also gets its two Language rows. It runs from onUpgrade for databases at version 95 or 96.
     */
    private void insertPaulanerDrinks(SQLiteDatabase db) {

        insertDrinkType(db, "Paulaner Hefe-Weissbier Naturtrub", 5.5, 0);
        insertDrinkType(db, "Paulaner Original Munchner Hell", 4.9, 0);
        insertDrinkType(db, "Paulaner Oktoberfest Bier", 6.0, 0);
        insertDrinkType(db, "Paulaner Salvator", 7.9, 0);
        insertDrinkType(db, "Paulaner Hefe-Weissbier Dunkel", 5.3, 0);
        insertDrinkType(db, "Paulaner Hefe-Weissbier Kristallklar", 5.2, 0);
        insertDrinkType(db, "Paulaner Pils", 4.9, 0);
        insertDrinkType(db, "Paulaner St. Thomas", 6.8, 0);
        // The doubled apostrophe is the SQL escape for a single quote inside the literal; the
        // stored name has one apostrophe.
        insertDrinkType(db, "Paulaner Paul''s", 5.5, 0);
    }

    /**
     * The framework calls this only when the database file is new, inside its own transaction, so
     * a failing statement leaves no partial schema. The tables are created before any insert that
     * needs them, and the seed data is the same for every install.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        String query = "";

        // Stats holds named counters; the UNIQUE name lets getStatValue and incrementStat address
        // exactly one row.
        query = "CREATE TABLE Stats (";
        query += "_id INTEGER PRIMARY KEY AUTOINCREMENT, ";
        query += "Name TEXT UNIQUE, ";
        query += "Value INTEGER ) ";

        db.execSQL(query);

        // Seed both counters at zero so later incrementStat calls have a row to update.
        query = "INSERT INTO Stats(Name, Value) values ( 'TOTALPEOPLESTORED' ,0) ";
        db.execSQL(query);

        query = "INSERT INTO Stats(Name, Value) values ( 'TOTALDRINKSSTORED' ,0) ";
        db.execSQL(query);

        // Name UNIQUE makes a duplicate insertPerson fail, returning -1.
        query = "CREATE TABLE People (";
        query += "_id INTEGER PRIMARY KEY AUTOINCREMENT, ";
        query += "Name TEXT UNIQUE, ";
        query += "Habits INTEGER NOT NULL, ";
        query += "Age INTEGER NOT NULL, ";
        query += "Height INTEGER NOT NULL, ";
        query += "Weight INTEGER NOT NULL, ";
        query += "Sex INTEGER NOT NULL) ";

        db.execSQL(query);

        // Drinks references People, DrinkType and DrinkQuantity only by id value, with no foreign
        // keys, so deleting a person leaves their drinks until deleteDrinksOfPerson runs.
        query = "CREATE TABLE Drinks (";
        query += "_id INTEGER PRIMARY KEY AUTOINCREMENT, ";
        query += "PeopleID INTEGER NOT NULL, ";
        query += "Type INTEGER NOT NULL, ";
        query += "Quantity INTEGER NOT NULL,";
        query += "Stomach INTEGER NOT NULL,";
        query += "Date TIMESTAMP NOT NULL ) ";

        db.execSQL(query);

        // Language rows map a keyword plus a language code to shown text. The empty-string
        // language is the fallback that getCurrentLanguage selects.
        query = "CREATE TABLE Language (";
        query += "_id INTEGER PRIMARY KEY AUTOINCREMENT, ";
        query += "Keyword TEXT NOT NULL,";
        query += "Language TEXT NULL,";
        query += "Value TEXT NOT NULL )";

        db.execSQL(query);

        // DrinkType must exist before the insertDrinkType calls below, which write to it.
        query = "CREATE TABLE DrinkType (";
        query += "_id INTEGER PRIMARY KEY AUTOINCREMENT, ";
        query += "LanguageKeyword TEXT NOT NULL,";
        query += "AlcoholPercent REAL NOT NULL,";
        query += "Category INTEGER NOT NULL)";

        db.execSQL(query);

        // Beer 0
        insertDrinkType(db, "Beck''s Classica", 5.0, 0);
        // Names with an apostrophe are written with it doubled, as insertDrinkType requires.
        insertDrinkType(db, "Beck''s Next", 5.0, 0);
        insertDrinkType(db, "Budweiser", 5.0, 0);
        insertDrinkType(db, "Carlsberg", 5.0, 0);
        insertDrinkType(db, "Carlsberg Elephant", 7.2, 0);
        insertDrinkType(db, "Carlsberg Special Brew", 9.0, 0);
        insertDrinkType(db, "Castello Doppio Malto", 6.5, 0);
        insertDrinkType(db, "Castello Premium", 4.8, 0);
        insertDrinkType(db, "Castello Rossa", 6.5, 0);
        insertDrinkType(db, "Ceres Faxe", 5.0, 0);
        insertDrinkType(db, "Ceres Old 9", 9.1, 0);
        insertDrinkType(db, "Ceres Red Erik", 6.5, 0);
        insertDrinkType(db, "Ceres Stout", 7.7, 0);
        insertDrinkType(db, "Ceres Strong Ale", 7.7, 0);
        insertDrinkType(db, "Ceres Top Pilsner", 4.6, 0);
        insertDrinkType(db, "Ceres Top Royal", 5.6, 0);
        insertDrinkType(db, "Ceres Weiss", 5.1, 0);
        insertDrinkType(db, "Corona Extra", 4.6, 0);
        insertDrinkType(db, "Du Demon", 12.0, 0);
        insertDrinkType(db, "Forst Premium", 4.8, 0);
        insertDrinkType(db, "Forst 1857", 4.8, 0);
        insertDrinkType(db, "Forst Luxus Light", 2.9, 0);
        insertDrinkType(db, "Forst V.I.P. Pils", 5.0, 0);
        insertDrinkType(db, "Forst Kronen", 5.2, 0);
        insertDrinkType(db, "Forst Sixtus", 6.5, 0);
        insertDrinkType(db, "Forst Heller Bock", 7.5, 0);
        insertDrinkType(db, "Foster''s", 5.0, 0);
        insertDrinkType(db, "Guinness", 4.2, 0);
        insertDrinkType(db, "Menabrea", 4.8, 0);
        insertDrinkType(db, "Moretti", 4.6, 0);
        insertDrinkType(db, "Moretti Baffo d''Oro", 4.8, 0);
        insertDrinkType(db, "Moretti Doppio Malto", 7.0, 0);
        insertDrinkType(db, "Moretti Grand Cru", 6.8, 0);
        insertDrinkType(db, "Moretti Rossa", 7.2, 0);
        insertDrinkType(db, "Nastro Azzuro", 5.1, 0);
        insertDrinkType(db, "Pedavena", 5.0, 0);
        insertDrinkType(db, "Pedavena Speciale", 5.9, 0);
        insertDrinkType(db, "Peroni", 4.7, 0);
        insertDrinkType(db, "Poretti Bock Chiara", 6.5, 0);
        insertDrinkType(db, "Poretti Bock Rossa", 6.5, 0);
        insertDrinkType(db, "Poretti Chiara Originale", 5.5, 0);
        insertDrinkType(db, "Poretti Non Filtrata", 7.0, 0);
        insertDrinkType(db, "Poretti Non Filtrata Summer Cascade", 4.8, 0);
        insertDrinkType(db, "Poretti Splugen", 4.8, 0);
        insertDrinkType(db, "Raffo", 4.7, 0);
        insertDrinkType(db, "Stella Artois", 5.2, 0);
        insertDrinkType(db, "Tennent''s Ember", 4.2, 0);
        insertDrinkType(db, "Tennent''s Lager", 4.0, 0);
        insertDrinkType(db, "Tennent''s Light Ale", 3.1, 0);
        insertDrinkType(db, "Tennent''s Scotch Ale", 9.0, 0);
        insertDrinkType(db, "Tennent''s Special", 3.5, 0);
        insertDrinkType(db, "Tennent''s Super", 9.0, 0);
        insertDrinkType(db, "Tuborg Green", 4.6, 0);
        insertDrinkType(db, "Warsteiner Premium Fresh", 0.0, 0);
        insertDrinkType(db, "Warsteiner Premium Lemon", 2.9, 0);
        insertDrinkType(db, "Warsteiner Premium Verum", 4.8, 0);

        // Wine 1
        insertDrinkType(db, "Amarone della Valpolicella", 14.0, 1);
        insertDrinkType(db, "Barbera del Monferrato", 14.5, 1);
        insertDrinkType(db, "Bardolino Chiaretto", 10.5, 1);
        insertDrinkType(db, "Bardolino Chiaretto Spumante", 11.5, 1);
        insertDrinkType(db, "Bardolino Classico", 10.5, 1);
        insertDrinkType(db, "Bardolino Novello", 10.5, 1);
        insertDrinkType(db, "Bardolino Superiore", 11.5, 1);
        insertDrinkType(db, "Barolo", 13.0, 1);
        insertDrinkType(db, "Brachetto d''Acqui", 11.5, 1);
        insertDrinkType(db, "Chardonnay", 10.5, 1);
        insertDrinkType(db, "Chianti Classico", 12.0, 1);
        insertDrinkType(db, "Custoza", 11.0, 1);
        insertDrinkType(db, "Custoza Spumante", 11.0, 1);
        insertDrinkType(db, "Fragolino Bianco", 7.5, 1);
        insertDrinkType(db, "Fragolino Rosso", 7.5, 1);
        insertDrinkType(db, "Lambrusco di Sorbara", 10.5, 1);
        insertDrinkType(db, "Malvasia", 16.0, 1);
        insertDrinkType(db, "Marsala Fine", 17.0, 1);
        insertDrinkType(db, "Marsala Superione", 18.0, 1);
        insertDrinkType(db, "Marsala Superione Riserva", 18.0, 1);
        insertDrinkType(db, "Marsala Vergine", 18.0, 1);
        insertDrinkType(db, "Marsala Vergine Riserva", 18.0, 1);
        insertDrinkType(db, "Moscato", 16.0, 1);
        insertDrinkType(db, "Pinot Bianco", 10.5, 1);
        insertDrinkType(db, "Pinot Grigio", 10.5, 1);
        insertDrinkType(db, "Porto", 20.0, 1);
        insertDrinkType(db, "Recioto della Valpolicella", 12.0, 1);
        insertDrinkType(db, "Recioto di Gambellara", 14.0, 1);
        insertDrinkType(db, "Recioto di Soave", 11.5, 1);
        insertDrinkType(db, "Recioto di Soave Spumante", 11.5, 1);
        insertDrinkType(db, "Soave Classico", 10.5, 1);
        insertDrinkType(db, "Soave Spumante", 11.0, 1);
        insertDrinkType(db, "Soave Superiore", 11.5, 1);
        insertDrinkType(db, "Tavernello Bianco", 11.0, 1);
        insertDrinkType(db, "Tavernello Frizzante Bianco", 11.0, 1);
        insertDrinkType(db, "Tavernello Frizzante Rosato", 11.0, 1);
        insertDrinkType(db, "Tavernello Ros\u00e9", 11.0, 1);
        insertDrinkType(db, "Tavernello Rosso", 11.5, 1);
        insertDrinkType(db, "Valdadige Bianco", 11.0, 1);
        insertDrinkType(db, "Valdadige Rosato", 11.0, 1);
        insertDrinkType(db, "Valdadige Rosso", 10.5, 1);
        insertDrinkType(db, "Valpolicella Classico", 11.0, 1);
        insertDrinkType(db, "Valpolicella Superiore", 12.0, 1);
        insertDrinkType(db, "Valtellina superiore Sassella", 12.0, 1);
        insertDrinkType(db, "Vermouth Bianco", 16.0, 1);
        insertDrinkType(db, "Vermouth Dry", 18.0, 1);
        insertDrinkType(db, "Vermouth Ros\u00e9", 16.0, 1);
        insertDrinkType(db, "Vermouth Rosso", 16.0, 1);
        insertDrinkType(db, "Zibibbo", 16.0, 1);

        // Digestives 2
        insertDrinkType(db, "Amaro Limonc\u00e8", 21.0, 2);
        insertDrinkType(db, "Amaro Anima Nera Marzadro", 21.0, 2);
        insertDrinkType(db, "Amaro Averna", 29.0, 2);
        insertDrinkType(db, "Amaro Brancamenta", 38.0, 2);
        insertDrinkType(db, "Amaro China Martini", 31.0, 2);
        insertDrinkType(db, "Amaro China Rossi", 30.0, 2);
        insertDrinkType(db, "Amaro Cynar", 17.0, 2);
        insertDrinkType(db, "Amaro Disaronno", 28.0, 2);
        insertDrinkType(db, "Amaro Fernet Branca", 39.0, 2);
        insertDrinkType(db, "Amaro Cointreau", 40.0, 2);
        insertDrinkType(db, "Amaro Grand Marnier", 40.0, 2);
        insertDrinkType(db, "Amaro Jagermeister", 35.0, 2);
        insertDrinkType(db, "Amaro Lucano", 30.0, 2);
        insertDrinkType(db, "Amaro Maraschino", 30.0, 2);
        insertDrinkType(db, "Amaro Montenegro", 23.0, 2);
        insertDrinkType(db, "Amaro Petrus", 45.0, 2);
        insertDrinkType(db, "Amaro Ramazzotti", 30.0, 2);
        insertDrinkType(db, "Amaro Unicum", 40.0, 2);
        insertDrinkType(db, "Amaro Vecchio amaro del Capo", 35.0, 2);
        insertDrinkType(db, "Baileys Irish Cream", 17.0, 2);
        insertDrinkType(db, "Caff\u00e8 Borghetti", 25.0, 2);
        insertDrinkType(db, "Cinzano Bianco", 15.0, 2);
        insertDrinkType(db, "Mapo Mapo", 28.0, 2);
        insertDrinkType(db, "Sambuca Molinari", 42.0, 2);
        insertDrinkType(db, "Sambuca Ramazzotti", 38.0, 2);
        insertDrinkType(db, "Sambuca Isolabella", 40.0, 2);
        insertDrinkType(db, "Sambuca SIMAL", 40.0, 2);
        insertDrinkType(db, "Sambuca Villa Colonna Classica Kristal", 38.0, 2);
        insertDrinkType(db, "Sambuca Borghetti", 38.0, 2);
        insertDrinkType(db, "Sambuca Massari", 40.0, 2);
        insertDrinkType(db, "Sambuca Molinari Extra", 42.0, 2);
        insertDrinkType(db, "Sambuca Luxardo", 38.0, 2);
        insertDrinkType(db, "Sambuca Vecchia Sarandrea", 42.0, 2);
        insertDrinkType(db, "Strega", 40.0, 2);
        insertDrinkType(db, "Vov", 18.0, 2);

        // Distilled drink 3
        insertDrinkType(db, "Acquavite d''Uva", 40.0, 3);
        insertDrinkType(db, "Acquavite di Genziana", 43.0, 3);
        insertDrinkType(db, "Apricot Brandy", 29.0, 3);
        insertDrinkType(db, "Armagnac leggero", 40.0, 3);
        insertDrinkType(db, "Armagnac forte", 63.0, 3);
        insertDrinkType(db, "Assenzio", 75.0, 3);
        insertDrinkType(db, "Bombay Sapphire Gin", 40.0, 3);
        insertDrinkType(db, "Bosford Dry Gin", 40.0, 3);
        insertDrinkType(db, "Bourbon", 45.0, 3);
        insertDrinkType(db, "Brandy", 38.0, 3);
        insertDrinkType(db, "Chivas Regal", 40.0, 3);
        insertDrinkType(db, "Cognac", 40.0, 3);
        insertDrinkType(db, "Gin", 45.0, 3);
        insertDrinkType(db, "Glen Grant", 50.0, 3);
        insertDrinkType(db, "Grappa leggera", 37.5, 3);
        insertDrinkType(db, "Grappa forte", 60.0, 3);
        insertDrinkType(db, "Havana Club Anejo 3 Anos", 40.0, 3);
        insertDrinkType(db, "Havana Club Anejo Blanco", 37.5, 3);
        insertDrinkType(db, "Havana Club Anejo Special", 40.0, 3);
        insertDrinkType(db, "Jack Daniel''s", 40.0, 3);
        insertDrinkType(db, "Larios Dry Gin", 40.0, 3);
        insertDrinkType(db, "Moonshine leggero", 40.0, 3);
        insertDrinkType(db, "Moonshine forte", 95.0, 3);
        insertDrinkType(db, "Pampero Blanco", 37.5, 3);
        insertDrinkType(db, "Pampero Especial", 40.0, 3);
        insertDrinkType(db, "Rum Bacardi 151", 75.5, 3);
        insertDrinkType(db, "Rum Bacardi 8 Anos Reserva Superior", 40.0, 3);
        insertDrinkType(db, "Rum Bacardi Oro", 37.5, 3);
        insertDrinkType(db, "Rum Bacardi Solera", 38.0, 3);
        insertDrinkType(db, "Rum Havana Club", 40.0, 3);
        insertDrinkType(db, "Rum Pampero Seleccion 1938 ", 40.0, 3);
        insertDrinkType(db, "Tequila", 45.0, 3);
        insertDrinkType(db, "Vodka Absolut 100", 50.0, 3);
        insertDrinkType(db, "Vodka Absolut Citron", 40.0, 3);
        insertDrinkType(db, "Vodka Absolut Mandarin", 40.0, 3);
        insertDrinkType(db, "Vodka Absolut Pears", 40.0, 3);
        insertDrinkType(db, "Vodka Artic", 25.0, 3);
        insertDrinkType(db, "Vodka Keglevich", 20.0, 3);
        insertDrinkType(db, "Vodka Keglevich Dry", 38.0, 3);
        insertDrinkType(db, "Vodka Keglevich Fragola", 20.0, 3);
        insertDrinkType(db, "Vodka Keglevich Frutti di Bosco", 20.0, 3);
        insertDrinkType(db, "Vodka Keglevich Limone", 25.0, 3);
        insertDrinkType(db, "Vodka Keglevich Liquirizia", 20.0, 3);
        insertDrinkType(db, "Vodka Keglevich Mela Verde", 20.0, 3);
        insertDrinkType(db, "Vodka Keglevich Melone", 20.0, 3);
        insertDrinkType(db, "Vodka Keglevich Menta", 20.0, 3);
        insertDrinkType(db, "Vodka Keglevich Pesca", 20.0, 3);
        insertDrinkType(db, "Zivania", 45.0, 3);

        // Cocktail 4
        insertDrinkType(db, "Alexander", 18.9, 4);
        insertDrinkType(db, "Americano", 11.4, 4);
        insertDrinkType(db, "Angelo Azzurro", 35.0, 4);
        insertDrinkType(db, "Azzurra", 13.1, 4);
        insertDrinkType(db, "Apple Martini", 29.4, 4);
        insertDrinkType(db, "B52", 38.0, 4);
        insertDrinkType(db, "B & B", 40.0, 4);
        insertDrinkType(db, "Bacardi Cocktail", 20.0, 4);
        insertDrinkType(db, "Banana Frozen Daiquiri", 9.8, 4);
        insertDrinkType(db, "Bellini", 8.4, 4);
        insertDrinkType(db, "Black Russian", 27.0, 4);
        insertDrinkType(db, "Bloody Mary", 10.9, 4);
        insertDrinkType(db, "Brandy Alexander", 17.6, 4);
        insertDrinkType(db, "Brandy Egg Nogg", 13.9, 4);
        insertDrinkType(db, "Bronx", 19.0, 4);
        insertDrinkType(db, "Buck''s Fizz", 7.3, 4);
        insertDrinkType(db, "Bull Shot", 10.4, 4);
        insertDrinkType(db, "Caipirina", 30.0, 4);
        insertDrinkType(db, "Caipiroska", 24.0, 4);
        insertDrinkType(db, "Champagne Cocktail", 14.0, 4);
        insertDrinkType(db, "CocaCola & Jack Daniel''s", 16.0, 4);
        insertDrinkType(db, "Cocktail Martini", 29.8, 4);
        insertDrinkType(db, "Cocktail Rose", 20.7, 4);
        insertDrinkType(db, "Cosmopolitan", 22.0, 4);
        insertDrinkType(db, "Dry Manhattan", 27.4, 4);
        insertDrinkType(db, "Cuba Libre", 11.1, 4);
        insertDrinkType(db, "Daiquiri", 21.2, 4);
        insertDrinkType(db, "French Connection", 26.1, 4);
        insertDrinkType(db, "Frozen Daiquiri", 13.3, 4);
        insertDrinkType(db, "Garibaldi", 6.5, 4);
        insertDrinkType(db, "Gibson", 31.9, 4);
        insertDrinkType(db, "Gimlet", 20.0, 4);
        insertDrinkType(db, "Gin and French", 25.9, 4);
        insertDrinkType(db, "Gin and It", 27.0, 4);
        insertDrinkType(db, "Gin Fizz", 10.4, 4);
        insertDrinkType(db, "God Father", 30.3, 4);
        insertDrinkType(db, "God Mother", 30.3, 4);
        insertDrinkType(db, "Golden Cadillac", 17.2, 4);
        insertDrinkType(db, "Golden Dream", 16.0, 4);
        insertDrinkType(db, "Grasshopper", 15.4, 4);
        insertDrinkType(db, "Harvey Wallbanger", 13.6, 4);
        insertDrinkType(db, "Horse''s Neck", 7.6, 4);
        insertDrinkType(db, "Irish Coffee", 11.4, 4);
        insertDrinkType(db, "Japanese Slipper", 17.4, 4);
        insertDrinkType(db, "John Collins", 10.4, 4);
        insertDrinkType(db, "Kamikaze", 24.0, 4);
        insertDrinkType(db, "Kir", 12.1, 4);
        insertDrinkType(db, "Kir Imperial", 12.5, 4);
        insertDrinkType(db, "Kir Royale", 12.4, 4);
        insertDrinkType(db, "Long Island Iced Tea", 15.8, 4);
        insertDrinkType(db, "Mai Tai", 20.6, 4);
        insertDrinkType(db, "Manhattan", 26.9, 4);
        insertDrinkType(db, "Manhattan Medium/Perfect", 25.7, 4);
        insertDrinkType(db, "Manhattan Dry", 27.4, 4);
        insertDrinkType(db, "Manhattan Perfect o Medium", 27.5, 4);
        insertDrinkType(db, "Margarita", 25.4, 4);
        insertDrinkType(db, "Martini Dry", 29.1, 4);
        insertDrinkType(db, "Martini Perfect", 29.7, 4);
        insertDrinkType(db, "Martini Sweet", 29.3, 4);
        insertDrinkType(db, "Martini Vodka", 29.7, 4);
        insertDrinkType(db, "Mimosa", 6.0, 4);
        insertDrinkType(db, "Mojito", 16.0, 4);
        insertDrinkType(db, "Moloko", 36.9, 4);
        insertDrinkType(db, "Moscow Mule", 12.0, 4);
        insertDrinkType(db, "Negroni", 18.9, 4);
        insertDrinkType(db, "OldFashioned", 19.7, 4);
        insertDrinkType(db, "Orgasm", 22.8, 4);
        insertDrinkType(db, "Paradise", 23.9, 4);
        insertDrinkType(db, "Pina Colada", 12.7, 4);
        insertDrinkType(db, "Planter''s Punch", 13.3, 4);
        insertDrinkType(db, "Porto Flip", 17.6, 4);
        insertDrinkType(db, "Rob Roy", 24.9, 4);
        insertDrinkType(db, "Rose", 20.1, 4);
        insertDrinkType(db, "Rusty Nail", 30.0, 4);
        insertDrinkType(db, "Salty Dog", 10.3, 4);
        insertDrinkType(db, "Screwdriver", 10.4, 4);
        insertDrinkType(db, "Sea Breeze", 7.3, 4);
        insertDrinkType(db, "Sex on the Beach ", 16.0, 4);
        insertDrinkType(db, "Side Car", 30.0, 4);
        insertDrinkType(db, "Singapore Sling", 10.4, 4);
        insertDrinkType(db, "Spritz", 11.6, 4);
        insertDrinkType(db, "Stinger", 30.3, 4);
        insertDrinkType(db, "Sweet Martini", 29.5, 4);
        insertDrinkType(db, "Tequila Sunrise", 10.4, 4);
        insertDrinkType(db, "Tom Collins", 10.2, 4);
        insertDrinkType(db, "Vodka & Red Bull", 12.0, 4);
        insertDrinkType(db, "Whiskey Sour", 10.4, 4);
        insertDrinkType(db, "White Lady", 26.9, 4);
        insertDrinkType(db, "White Russian", 20.0, 4);
        insertDrinkType(db, "Zombie", 24.0, 4);

        //Alcohol % list
        db.execSQL(String.format(Locale.US, "INSERT INTO Language(Keyword, Language, Value) values ('%s', '%s', '%s' ) ", "Alcohol content", "it", "Grado alcolico"));
        // The generic "Alcohol content" keyword gets its two Language rows once, and every
        // generated Category 5 row below shares them.
        db.execSQL(String.format(Locale.US, "INSERT INTO Language(Keyword, Language, Value) values ('%s', '%s', '%s' ) ", "Alcohol content", "", "Alcohol content"));
        // Steps of 0.5 are exact in binary, so the loop lands on 20.0 exactly and writes 35 rows
        // from 3.0 to 20.0.
        for (double value = 3; value <= 20; value += 0.5) {
            String alcoolPercent_Text = String.format(Locale.US, "%.1f", value).replace(',', '.');
            db.execSQL(String.format(Locale.US, "INSERT INTO DrinkType(LanguageKeyword, AlcoholPercent , Category) values ('%s', '%s', %d) ", "Alcohol content", alcoolPercent_Text, 5));
        }
        // Whole percentages 21 through 50: 30 rows.
        for (double value = 21; value <= 50; value += 1) {
            String alcoolPercent_Text = String.format(Locale.US, "%.1f", value).replace(',', '.');
            db.execSQL(String.format(Locale.US, "INSERT INTO DrinkType(LanguageKeyword, AlcoholPercent , Category) values ('%s', '%s', %d) ", "Alcohol content", alcoolPercent_Text, 5));
        }
        // Steps of 5 from 55 through 100: 10 rows, giving 75 generic percentage rows in all.
        for (double value = 55; value <= 100; value += 5) {
            String alcoolPercent_Text = String.format(Locale.US, "%.1f", value).replace(',', '.');
            db.execSQL(String.format(Locale.US, "INSERT INTO DrinkType(LanguageKeyword, AlcoholPercent , Category) values ('%s', '%s', %d) ", "Alcohol content", alcoolPercent_Text, 5));
        }

        // DrinkQuantity is created only here, after the drink types, and before the inserts that
        // need it.
        query = "CREATE TABLE DrinkQuantity (";
        query += "_id INTEGER PRIMARY KEY AUTOINCREMENT, ";
        query += "LanguageKeyword TEXT NOT NULL, ";
        query += "Milliliters REAL NOT NULL, ";
        query += "Category INTEGER NOT NULL) ";

        db.execSQL(query);

        // The trailing argument is the Category stored with the serving size; the empty-language
        // row gets the first name and "it" gets the second.
        insertDrinkQuantity(db, "Plastic cup", "Bicchiere plastica", 200, 23);

        insertDrinkQuantity(db, "Shot small", "Shot piccolo", 30, 20); // SHOT da 1 oncia - 28,4 ml
        insertDrinkQuantity(db, "Shot medium", "Shot medio", 40, 20); // SHOT da 1 e 1/3 - 37,9 ml
        insertDrinkQuantity(db, "Shot big", "Shot grande", 50, 20);

        insertDrinkQuantity(db, "Goblet (filled up to 1/3)", "Calice (riempito per 1/3)", 70, 30);
        insertDrinkQuantity(db, "Flute small", "Flute piccolo", 80, 22);
        insertDrinkQuantity(db, "Flute medium", "Flute medio", 120, 22);

        insertDrinkQuantity(db, "Cocktail Glass", "Coppetta da Cocktail", 100, 31);
        insertDrinkQuantity(db, "Double Cocktail Glass", "Doppia Coppetta da Cocktail", 200, 31);

        insertDrinkQuantity(db, "Highball", "Highball", 300, 32);
        insertDrinkQuantity(db, "Collins", "Collins", 400, 33);
        insertDrinkQuantity(db, "Old Fashioned", "Old Fashioned", 400, 34);

        insertDrinkQuantity(db, "Pilsner small", "Pilsner piccola", 250, 24);
        insertDrinkQuantity(db, "Pilsner", "Pilsner", 330, 24);

        insertDrinkQuantity(db, "Beer bottle small", "Bottiglia birra piccola", 330, 27);
        insertDrinkQuantity(db, "Beer bottle medium", "Bottiglia birra media", 660, 27);
        insertDrinkQuantity(db, "Beer bottle big", "Bottiglia birra grande", 1000, 27);

        insertDrinkQuantity(db, "Pint small", "Pinta piccola", 280, 25);
        insertDrinkQuantity(db, "Pint medium", "Pinta media", 560, 25);
        insertDrinkQuantity(db, "Mug small", "Boccale piccolo", 200, 26);
        insertDrinkQuantity(db, "Mug small/medium", "Boccale piccolo/medio", 400, 26);
        insertDrinkQuantity(db, "Mug medium", "Boccale medio", 500, 26);
        insertDrinkQuantity(db, "Mug big", "Boccale grande", 1000, 26);

        insertDrinkQuantity(db, "1/2 Liter", "1/2 Litro", 500, 28);
        insertDrinkQuantity(db, "3/4 Liter", "3/4 Litro", 750, 28);
        insertDrinkQuantity(db, "1 Liter", "1 Litro", 1000, 28);

        //Quantity list
        db.execSQL(String.format(Locale.US, "INSERT INTO Language(Keyword, Language, Value) values ('%s', '%s', '%s' ) ", "Quantity", "it", "Quantità"));
        // The generic "Quantity" keyword gets one Language row per language, shared by all
        // Category 29 rows generated below.
        db.execSQL(String.format(Locale.US, "INSERT INTO Language(Keyword, Language, Value) values ('%s', '%s', '%s' ) ", "Quantity", "", "Quantity"));
        // 10 through 100 ml in steps of 10: 10 rows.
        for (int value = 10; value <= 100; value += 10) {
            db.execSQL(String.format(Locale.US, "INSERT INTO DrinkQuantity(LanguageKeyword, Milliliters , Category ) values ('%s', %d, %d) ", "Quantity", value, 29));
        }
        // 200 through 1000 ml in steps of 100: 9 rows, so 19 generic sizes in all.
        for (int value = 200; value <= 1000; value += 100) {
            db.execSQL(String.format(Locale.US, "INSERT INTO DrinkQuantity(LanguageKeyword, Milliliters , Category ) values ('%s', %d, %d) ", "Quantity", value, 29));
        }

        // Runs every upgrade step from 95 on, so a new database ends up with the same BAC limits
        // and extra drink types as an upgraded one.
        onUpgrade(db, 95, DrinkDatabaseHelper.DATABASE_VERSION);
    }

    /**
     * Each case falls into the next, so an install at 95 gets the BAC table and the extra drink
     * types, and one at 96 gets only the drink types. Any other old version, including those below
     * 95, changes nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Falls through: upgrading from 95 also applies the 96 changes
        switch (oldVersion) {
            // Creates and fills BACLimits, then continues into case 96.
            case 95:
                insertBacLimits(db);
            case 96:
                insertPaulanerDrinks(db);
                break;
            // Versions with no step listed are left as they are.
            default:
                break;
        }
    }

    /**
     * Closes the framework's database and then the shared static handle. The next method call
     * reopens it through openDatabase, because the handle then reports it is not open.
     */
    @Override
    public synchronized void close() {
        super.close();
        // The handle stays null until the first query, so this check avoids closing something that
        // was never opened.
        if (DrinkDatabaseHelper.MyDatabase != null) {
            DrinkDatabaseHelper.MyDatabase.close();
        }
    }
}

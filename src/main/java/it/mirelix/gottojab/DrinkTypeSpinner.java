/*
 * Replaces the spinner's first click with a dialog that lists six drink categories. While
 * dialogShown stays set, later clicks go to the normal spinner behaviour. The category index
 * fields hold the adapter position of the first row of each category; DrinksActivity fills them in
 * while loading drink types, and -1 means no row of that category was found. The dialog's select
 * and dismiss listeners get this spinner, so they can reach those fields and the flag.
 */
package it.mirelix.gottojab;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/** Custom Spinner component listing drinks.
 * When spinner is clicked, a dialog listing the drink types is shown
 * instead of the usual drop-down alternative. */
public class DrinkTypeSpinner extends Spinner {
	/**
	 * Each index stays -1 until loadDrinkTypes records the first position of its category, and
	 * that method only sets an index that is still -1.
	 */
	public int beerIndex = -1;
	public int wineIndex = -1;
	public int liquorIndex = -1;
	public int distillateIndex = -1;
	public int cocktailIndex = -1;
	public int alcoholContentIndex = -1;

	/**
	 * Gates performClick: false shows the category dialog, and true passes the click to the
	 * standard spinner popup.
	 */
	boolean dialogShown = false;
	
	public DrinkTypeSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);		
    }

	public DrinkTypeSpinner(Context context) {
        super(context);
    }

    public DrinkTypeSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
	@Override
	public boolean performClick() {
		boolean retval = true;

		if( !dialogShown ) {
			dialogShown = true;

			CharSequence itemsText[] = new CharSequence[6];
		    itemsText[0] = getContext().getString(R.string.drinktype_Beers);
		    itemsText[1] = getContext().getString(R.string.drinktype_Wines);
		    itemsText[2] = getContext().getString(R.string.drinktype_Liquors);
		    itemsText[3] = getContext().getString(R.string.drinktype_Distillates);
		    itemsText[4] = getContext().getString(R.string.drinktype_Cocktails);
		    itemsText[5] = getContext().getString(R.string.drinktype_AlcoholContent);

			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setTitle(getContext().getString(R.string.drinktype_ChooseADrinkType));
			builder.setItems(itemsText, new DrinkTypeSelectListener(this));
			AlertDialog alert = builder.create();
			alert.setOnDismissListener(new DrinkTypeDismissListener(this));
			alert.show();
		} else {
			retval = super.performClick();
		}
		return retval;
	}
}

/*
 * Replays the quantity hint animation on the activity's quantityText, using quantityAnimationCount
 * as the number of runs left, then hides the text.
 */
package it.mirelix.gottojab;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class QuantityAnimationListener implements Animation.AnimationListener
{
	final DrinksActivity activity;

	QuantityAnimationListener(DrinksActivity a)
	{
		activity = a;
	}

	@Override
	public void onAnimationEnd(Animation anim) {

		// Each finished run uses up one; a count of 3 gives three runs in all.
		activity.quantityAnimationCount--;

		if ( activity.quantityAnimationCount > 0 )
		{
			// A freshly loaded animation with this same listener is started, so the count goes
			// down again when it ends.
			Animation animation = AnimationUtils.loadAnimation(activity, R.anim.drinkquantity_animation);     
			animation.setAnimationListener(this);     
			activity.quantityText.startAnimation(animation);
		}
		else
		{
			// INVISIBLE hides the text but keeps its space in the layout.
			activity.quantityText.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}

/*
 * Runnable posted with a delay when the rate button is set up: it loads the action bar button
 * animation through the activity window's context, starts it on the rate button, and then makes
 * the button visible.
 */
package it.mirelix.gottojab;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

final class RateButtonReveal implements Runnable {
	final Activity activity;
	final ImageButton button;

	RateButtonReveal(Activity thisActivity, ImageButton btn) {
		this.activity = thisActivity;
		this.button = btn;
	}

	@Override
	public void run() {
		Animation myAnim = AnimationUtils.loadAnimation(
				activity.getWindow().getContext(),
				R.anim.actionbar_button_animation);
		button.startAnimation(myAnim);
		button.setVisibility(View.VISIBLE);
	}

}

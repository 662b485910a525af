package it.mirelix.gottojab;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Utility class for repeating the button animation while the delay counter is positive.
 */
class SecondButtonAnimationListener implements Animation.AnimationListener
{
	final ShowSecondButtonTask mTask;

	/**
	 * {@link SecondButtonAnimationListener} class constructor.
	 */
	SecondButtonAnimationListener(ShowSecondButtonTask task)
	{
		mTask = task;
	}

	/**
	 * OnAnimationStart event for {@link SecondButtonAnimationListener} class.
	 */
	 public void onAnimationStart(Animation animation)
	 {
	 }

	 /**
	 * OnAnimationEnd event for {@link SecondButtonAnimationListener} class.
	 */
	 public void onAnimationEnd(Animation animation)
	 {
		 // The counter is static and shared, so each pass uses up one. A counter of 3 gives three
		 // passes in all: the first from the task and two replays here.
		 --AppUtils.statsButtonDelay;
		 if (AppUtils.statsButtonDelay > 0)
		 {
			 Animation nextAnimation = AnimationUtils.loadAnimation(mTask.mActivity.getWindow().getContext(), R.anim.actionbar_button_goto_animation);
		     // Reuses this listener so the chain keeps counting down; at zero or below it stops
		     // after the current pass.
		     nextAnimation.setAnimationListener(this);
		     mTask.mButton.startAnimation(nextAnimation);
		 }
	 }

	 /**
	 * OnAnimationRepeat event for {@link SecondButtonAnimationListener} class.
	 */
	 public void onAnimationRepeat(Animation animation)
	 {
	 }
}

package it.mirelix.gottojab;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Utility class for launching menu button animation listener.
 */
class MenuButtonAnimationListener implements Animation.AnimationListener
{
	final MenuActivity mActivity;

	/**
	 * {@link MenuButtonAnimationListener} class constructor.
	 */
	MenuButtonAnimationListener(MenuActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnAnimationStart event for {@link MenuButtonAnimationListener} class.
	 */
	 public void onAnimationStart(Animation animation)
	 {
	 }

	 /**
	 * OnAnimationEnd event for {@link MenuButtonAnimationListener} class.
	 */
	 public void onAnimationEnd(Animation animation)
	 {
		 // After the first animation ends, control passes to MenuButtonRepeatAnimationListener,
		 // which keeps restarting the same animation.
		 Animation myAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.menubutton_animation);
		 myAnimation.setAnimationListener(new MenuButtonRepeatAnimationListener(this));
		 // activeIcon is read when the animation ends, so if it has changed, the new icon gets the
		 // loop.
		 mActivity.activeIcon.startAnimation(myAnimation);
	 }

	 /**
	 * OnAnimationRepeat event for {@link MenuButtonAnimationListener} class.
	 */
	 public void onAnimationRepeat(Animation animation)
	 {
	 }
}

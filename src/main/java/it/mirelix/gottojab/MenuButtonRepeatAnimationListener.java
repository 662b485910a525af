package it.mirelix.gottojab;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Utility class for launching menu button animation listener.
 */
class MenuButtonRepeatAnimationListener implements Animation.AnimationListener
{
	final MenuButtonAnimationListener mListener;

	/**
	 * {@link MenuButtonRepeatAnimationListener} class constructor.
	 */
	MenuButtonRepeatAnimationListener(MenuButtonAnimationListener listener)
	{
		mListener = listener;
	}

	/**
	 * OnAnimationStart event for {@link MenuButtonRepeatAnimationListener} class.
	 */
	 public void onAnimationStart(Animation animation)
	 {
	 }

	 /**
	 * OnAnimationEnd event for {@link MenuButtonRepeatAnimationListener} class.
	 */
	 public void onAnimationEnd(Animation animation)
	 {
		 // Reloads the animation each pass and registers itself again, so nothing in this class
		 // ends the loop. activeIcon is read again on every pass.
		 Animation myAnimation = AnimationUtils.loadAnimation(mListener.mActivity, R.anim.menubutton_animation);
		 myAnimation.setAnimationListener(this);
		 mListener.mActivity.activeIcon.startAnimation(myAnimation);
	 }

	 /**
	 * OnAnimationRepeat event for {@link MenuButtonRepeatAnimationListener} class.
	 */
	 public void onAnimationRepeat(Animation animation)
	 {
	 }
}

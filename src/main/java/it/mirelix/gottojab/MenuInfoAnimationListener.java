package it.mirelix.gottojab;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Utility class for launching MenuInfo animation listener.
 */
class MenuInfoAnimationListener implements Animation.AnimationListener
{
	final MenuInfoClickListener mListener;

	/**
	 * {@link MenuInfoAnimationListener} class constructor.
	 */
	MenuInfoAnimationListener(MenuInfoClickListener listener)
	{
		mListener = listener;
	}

	/**
	 * OnAnimationStart event for {@link MenuInfoAnimationListener} class.
	 */
	 public void onAnimationStart(Animation animation)
	 {
	 }

	 /**
	 * OnAnimationEnd event for {@link MenuInfoAnimationListener} class.
	 */
	 public void onAnimationEnd(Animation animation)
	 {
		 // The hint must change before the show animation starts, or the old text slides back in.
		 // The result is stored back so the next click continues from it.
		 mListener.mActivity.hintText = AppUtils.nextHint(mListener.mActivity, mListener.mActivity.hintText);
		 mListener.mActivity.showHint(mListener.mActivity.hintText);

		 // No listener is set here, so the chain ends after this animation.
		 Animation myAnimation = AnimationUtils.loadAnimation(mListener.mActivity, R.anim.bottominfo_show);
		 mListener.mActivity.findViewById(R.id.textViewBottomInfo).startAnimation(myAnimation);
	 }

	 /**
	 * OnAnimationRepeat event for {@link MenuInfoAnimationListener} class.
	 */
	 public void onAnimationRepeat(Animation animation)
	 {
	 }
}

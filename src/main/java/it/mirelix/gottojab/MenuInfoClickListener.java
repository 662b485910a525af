package it.mirelix.gottojab;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Utility class for animating MenuInfoAnimationListener.
 */
class MenuInfoClickListener implements View.OnClickListener
{
	final MenuActivity mActivity;

	/**
	 * {@link MenuInfoClickListener} class constructor.
	 */
	MenuInfoClickListener(MenuActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link MenuInfoClickListener} class.
	 */
	public void onClick(View view)
	{
		// Find the view and attach the animation
		Animation myAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.bottominfo_toleft);
		// The slide-out is only the first half: MenuInfoAnimationListener swaps the hint and
		// slides it back in when it ends. Each click makes a new listener.
		myAnimation.setAnimationListener(new MenuInfoAnimationListener(this));
		mActivity.findViewById(R.id.textViewBottomInfo).startAnimation(myAnimation);
	}
}

package it.mirelix.gottojab;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Replays the thumb hint animation, using activity.thumbAnimationCount as the count of runs left.
 */
class ThumbAnimationListener implements Animation.AnimationListener
{
	final DrinksActivity activity;

	ThumbAnimationListener(DrinksActivity a)
	{
		activity = a;
	}

	@Override
	public void onAnimationEnd(Animation anim) {

		// Once the hours have been changed, the hint hides when the current run ends and is not
		// restarted.
		if (!activity.hoursChanged)
		{

			// Each finished run uses up one. For example, a count of 3 gives three runs in all
			// before the view is hidden.
			activity.thumbAnimationCount--;

			if ( activity.thumbAnimationCount > 0 )
			{

				Animation animation = AnimationUtils.loadAnimation(activity, R.anim.custom_seekbar_thumb_animation);     
				animation.setAnimationListener(this);     			
				activity.hoursAnimationView.startAnimation(animation);
			}
			else
			{
				activity.hoursAnimationView.setVisibility(View.GONE);
			}
		}
		else
		{
			activity.hoursAnimationView.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}


}

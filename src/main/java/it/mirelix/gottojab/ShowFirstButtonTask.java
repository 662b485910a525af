/*
 * Runnable that makes a button visible and starts its goto animation. FirstButtonAnimationListener
 * then decrements AppUtils.drinksButtonDelay after each run and replays the animation while the
 * counter stays positive.
 */
package it.mirelix.gottojab;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

/**
 * Utility class for view transparency animation.
 */
final class ShowFirstButtonTask implements Runnable
{
    final Activity mActivity;
    final Button mButton;

    /**
     * {@link ShowFirstButtonTask} class constructor.
     */
    ShowFirstButtonTask(Activity activity, Button button)
    {
        mActivity = activity;
        mButton = button;
    }

    public void run()
    {
        // Uses the window's context, the same one the listener uses for each replay.
        Animation animation = AnimationUtils.loadAnimation(mActivity.getWindow().getContext(), R.anim.actionbar_button_goto_animation);
        animation.setAnimationListener(new FirstButtonAnimationListener(this));
        mButton.startAnimation(animation);
        mButton.setVisibility(Button.VISIBLE);
    }
}

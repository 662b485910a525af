package it.mirelix.gottojab;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * Global application class. Holds a single reference to a single toast
 * instance used by entire application. It also allows Person selection
 * to be shared between activities.
 */
public class GottoJabApplication extends Application {
	/** Contextual application Toast. */
	private Toast toast = null;

	/**
	 * Keeps track of the single toast instance and displays a message.
	 * @param context An application context.
	 * @param text Text message to display.
	 * @param duration Toast duration.
	 */
	public void showToast(Context context, String text, int duration) {
		// One Toast is reused so a new message replaces the visible one instead of queueing behind
		// it. The context from the first call is kept.
		if (toast == null)
			toast = Toast.makeText(context, text, duration);
		else {
			toast.setDuration(duration);
			toast.setText(text);
		}
		toast.show();
	}

	/** Shared person ID. */
	long selectedPersonId = -1;

	@Override
	public void onCreate() {
		super.onCreate();
	}
}

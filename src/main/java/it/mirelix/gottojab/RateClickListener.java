/*
 * Click handler for the rate button that builds a dialog and shows it. The dialog's positive
 * button goes to RateConfirmListener, which opens the store page. The negative button goes to
 * IgnoreDialogClickListener.
 */
package it.mirelix.gottojab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

final class RateClickListener implements View.OnClickListener {
	final Activity activity;

	RateClickListener(Activity thisActivity) {
		this.activity = thisActivity;
	}

	@Override
	public void onClick(View v) {
		// The dialog and all of its strings come from the activity window's context, so the dialog
		// belongs to this activity.
		final AlertDialog rateDialog = new AlertDialog.Builder(activity
				.getWindow().getContext()).create();
		rateDialog
				.setTitle(activity.getWindow().getContext().getString(R.string.actionbar_RateQuestion));
		rateDialog
				.setMessage(activity.getWindow().getContext().getString(R.string.actionbar_RateQuestionDescription));
		rateDialog.setIcon(R.drawable.dialog_exclamation);
		rateDialog.setButton(
				DialogInterface.BUTTON_POSITIVE,
				activity.getWindow().getContext().getString(R.string.OkAnswer),
				new RateConfirmListener(this));
		rateDialog
				.setButton(
						DialogInterface.BUTTON_NEGATIVE,
						activity.getWindow().getContext().getString(R.string.CancelAnswer),
						new IgnoreDialogClickListener(this));
		rateDialog.show();
	}
}

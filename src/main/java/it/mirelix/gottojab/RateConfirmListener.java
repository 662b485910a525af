/*
 * Positive-button handler of the rate dialog: it reaches the activity through the
 * RateClickListener it was built with and opens the app's store page.
 */
package it.mirelix.gottojab;

import android.content.DialogInterface;

class RateConfirmListener implements DialogInterface.OnClickListener {
	final RateClickListener rateListener;
	
	RateConfirmListener(RateClickListener rateClickListener){
		this.rateListener = rateClickListener; 
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
			AppUtils.openMarket(rateListener.activity.getWindow().getContext());					
	}
}

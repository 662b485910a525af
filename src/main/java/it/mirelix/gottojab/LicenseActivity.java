package it.mirelix.gottojab;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

/**
 * This activity shows the licence terms to the users and lets them agree
 * or reject.
 */
public class LicenseActivity extends Activity {
	/** Simple click listener for Agree button. */
	private Button.OnClickListener agreeListener = new AcceptLicenseListener(this); 

	/** Simple click listener for Reject button. */
	private Button.OnClickListener rejectListener = new DeclineLicenseListener(this);
	
	/** Sets a cancelled result before going back. */
	@Override
	public void onBackPressed() {
		// Back reports cancellation explicitly, so a caller never mistakes it for agreement.
		this.setResult(RESULT_CANCELED, null);
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.makeWindowTranslucent(this.getWindow());
		setContentView(R.layout.licenselayout);
		((Button) findViewById(R.id.buttonAgree)).setOnClickListener(agreeListener);
		((Button) findViewById(R.id.buttonReject)).setOnClickListener(rejectListener);
		// Cancelled is the default result, so leaving the screen any other way than Agree is not
		// taken as acceptance.
		setResult(RESULT_CANCELED);
	}		

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}

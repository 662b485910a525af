/*
 * Builds an ACTION_SEND mail intent to the support address. The body is a sample report, then a
 * line with the app name and a version label. The user picks a mail app through a chooser.
 */
package it.mirelix.gottojab;

import android.content.Intent;
import android.view.View;

import java.util.Locale;

/**
 * Utility class for sending report mail.
 */
class ReportEmailClickListener implements View.OnClickListener
{
	final InfoActivity mActivity;

	/**
	 * {@link ReportEmailClickListener} class constructor.
	 */
	ReportEmailClickListener(InfoActivity activity)
	{
		mActivity = activity;
	}

	/**
	 * OnClick event for {@link ReportEmailClickListener} class.
	 */
	public void onClick(View view)
	{
		Intent mailIntent = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type points the chooser at email apps rather than any text handler.
		mailIntent.setType("message/rfc822");
		mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
		mailIntent.putExtra(Intent.EXTRA_SUBJECT, mActivity.getString(R.string.info_MailReportSubject));
		// A blank line separates the sample text from the app name and version line.
		mailIntent.putExtra(Intent.EXTRA_TEXT, mActivity.getString(R.string.info_MailReportSample)+"\n\n"+
											   mActivity.getString(R.string.app_name)+" "+String.format(Locale.US,"%s %s",mActivity.getString(R.string.info_Version),AppUtils.getVersionName(mActivity)));
		mActivity.startActivity(Intent.createChooser(mailIntent, mActivity.getString(R.string.info_ButtonReport)));
	}
}

/*
 * Handles a tap on a share target. It cancels any open share dialog, then builds the message from
 * the stats text plus a store link. Facebook is routed to ShareFacebookActivity, which receives
 * the text and the link as separate extras. Every other target gets an explicit ACTION_SEND intent
 * aimed at the chosen package and class.
 */
package it.mirelix.gottojab;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

class ShareItemClickListener implements AdapterView.OnItemClickListener
{
	final ShareActivity mActivity;
	final ShareTarget[] mItems;

	ShareItemClickListener(ShareActivity activity, ShareTarget[] items)
	{
		mActivity=activity;
		mItems=items;
	}

	/**
	 * OnItemClickListener event for {@link ShareItemClickListener} class.
	 */
	public void onItemClick(AdapterView adapter, View view, int position, long id)
	{
		// Nulling the field after cancel stops a later tap from cancelling an already closed
		// dialog.
		if (mActivity.shareDialog != null)
		{
			mActivity.shareDialog.cancel();
			mActivity.shareDialog = null;
		}

		//Initialize intent
		Intent shareIntent = new Intent();
		shareIntent.setAction(android.content.Intent.ACTION_SEND);
		// The link text starts with a newline, so it lands on its own line after the stats text.
		String linkText = String.format(Locale.US,"\n%s",mActivity.getString(R.string.stats_StatisticsCompiledByGottoJab));
		linkText += "\nhttps://play.google.com/store/apps/details?id=" + mActivity.getPackageName();
		String sendText = mActivity.drinksInfoView.getText() + linkText;

		// Facebook gets the plain stats text and linkText as separate extras instead of the
		// combined sendText.
		if (mItems[position].packageName.compareToIgnoreCase("com.facebook.katana")==0)
		{
			Intent intent=new Intent(Intent.ACTION_VIEW);
			intent.setClassName(mActivity, ShareFacebookActivity.class.getName());
			intent.putExtra("ShareFacebookText",mActivity.drinksInfoView.getText());
			intent.putExtra("ShareFacebookContext",mItems[position].packageName);
			intent.putExtra("ShareFacebookPackageClassName",mItems[position].className);
			intent.putExtra("ShareFacebookLink",linkText);
			mActivity.startActivity(intent);
		}
		else
		{
			if (mItems[position].packageName.compareToIgnoreCase("com.twitter.android")==0)
			{
				shareIntent.setType("*/*");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(Locale.US,"%s \"%s\"",mActivity.getString(R.string.stats_EstimateAlcoholOf),mActivity.personName));
				shareIntent.putExtra(Intent.EXTRA_TEXT, mActivity.shareText);
				shareIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://"+mActivity.getPackageName()+"/drawable/"+Integer.toString(R.drawable.logo)));

			}
			else
			{
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(Locale.US,"%s \"%s\"",mActivity.getString(R.string.stats_EstimateAlcoholOf),mActivity.personName));
				shareIntent.putExtra(Intent.EXTRA_TEXT, sendText);
			}

			// Naming both package and class makes the intent explicit, so it goes straight to the
			// chosen target.
			shareIntent.setClassName(mItems[position].packageName, mItems[position].className);
			mActivity.startActivity(shareIntent);
		}
	}
}

/*
 * Subject and text pair for sharing, both initially empty.
 */
package it.mirelix.gottojab;

class ShareSobrietyEntry
{
	final ShareActivity mActivity;
	String subject;
	String text;

	ShareSobrietyEntry(ShareActivity activity)
	{
		mActivity = activity;
		subject = "";
		text = "";
	}
}

/*
 * Subject and text pair for sharing, both initially empty.
 */
package it.mirelix.gottojab;

class ShareDurationEntry
{
	final ShareActivity mActivity;
	String subject;
	String text;

	ShareDurationEntry(ShareActivity activity)
	{
		mActivity = activity;
		subject = "";
		text = "";
	}
}

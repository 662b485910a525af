package it.mirelix.gottojab;

class ShareEntryOne
{
	final ShareActivity mActivity;
	String subject;
	String text;

	/**
	 * Subject and text start empty, never null.
	 */
	ShareEntryOne(ShareActivity activity)
	{
		mActivity = activity;
		subject = "";
		text = "";
	}
}

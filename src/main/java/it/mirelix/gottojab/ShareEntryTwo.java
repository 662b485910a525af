package it.mirelix.gottojab;

class ShareEntryTwo
{
	final ShareActivity mActivity;
	String subject;
	String text;

	/**
	 * Subject and text start empty, never null.
	 */
	ShareEntryTwo(ShareActivity activity)
	{
		mActivity = activity;
		subject = "";
		text = "";
	}
}

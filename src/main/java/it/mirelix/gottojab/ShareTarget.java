package it.mirelix.gottojab;

import android.graphics.drawable.Drawable;

/**
 * One app that can receive the shared text; the grid button shows its label.
 */
class ShareTarget
{
	final ShareActivity mActivity;
	final String label;
	final Drawable icon;
	final String packageName;
	final String className;

	ShareTarget(ShareActivity activity, String label, Drawable icon, String packageName, String className)
	{
		mActivity = activity;
		this.label = label;
		this.icon = icon;
		this.packageName = packageName;
		this.className = className;
	}

	/**
	 * The label, shown as the grid button text by ShareDrinkAdapter.
	 */
	@Override
	public String toString()
	{
		return label;
	}
}

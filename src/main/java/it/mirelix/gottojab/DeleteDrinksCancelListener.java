/*
 * Cancel handler for the delete-all dialog. It does nothing, so pressing it only closes the
 * dialog.
 */
package it.mirelix.gottojab;

import android.content.DialogInterface;

class DeleteDrinksCancelListener implements DialogInterface.OnClickListener
{
	final DeleteAllClickListener mParent;

	DeleteDrinksCancelListener(DeleteAllClickListener parent)
	{
		mParent = parent;
	}

	public void onClick(DialogInterface dialog,int which)
	{
	}
}

/*
 * Confirms the delete-all dialog. It deletes the selected person's drinks through the parent's
 * activity database. Only when the returned count is nonzero does it show a short toast and reload
 * the drink list.
 */
package it.mirelix.gottojab;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteDrinksOkListener implements DialogInterface.OnClickListener
{
	final DeleteAllClickListener mParent;

	DeleteDrinksOkListener(DeleteAllClickListener parent)
	{
		mParent = parent;
	}

	public void onClick(DialogInterface dialog,int which)
	{
		if (mParent.mActivity.database.deleteDrinksOfPerson(mParent.mActivity.selectedPeopleId)!=0)
		{
			((GottoJabApplication)mParent.mActivity.getApplication()).showToast(mParent.mActivity.getApplicationContext(),mParent.mActivity.getString(R.string.deletedrinks_DeletedAll),Toast.LENGTH_SHORT);

			//Reload data
			mParent.mActivity.loadDrinks();
		}
	}
}

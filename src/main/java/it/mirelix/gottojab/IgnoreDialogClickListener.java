package it.mirelix.gottojab;

import android.content.DialogInterface;

/**
 * Utility class for Rate dialog.
 */
class IgnoreDialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * The empty onClick leaves only the dialog's own dismissal when the button is pressed; nothing
     * else changes.
     */
    final RateClickListener mParent;

    /**
     * {@link IgnoreDialogClickListener} class constructor.
     */
    IgnoreDialogClickListener(RateClickListener parent)
    {
        mParent = parent;
    }

    /**
     * OnClick event for {@link IgnoreDialogClickListener} class.
     */
    public void onClick(DialogInterface dialog, int which)
    {
    }
}

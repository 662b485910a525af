package it.mirelix.gottojab;

/**
 * Details about default settings.
 */
public class DefaultSettings
{
	/**
	 * Same values StatsResetDialogListener passes to AppUtils.savePreferences.
	 */
	float defaultFactor=0.5f;
	int defaultWeight=40;
}

package it.mirelix.gottojab;

/**
 * Details about default settings.
 */
public class DefaultSettings
{
	/**
	 * Same values StatsResetDialogListener passes to AppUtils.savePreferences.
	 */
	float defaultThreshold=0.5f;
	int defaultCountryPosition=40;
}

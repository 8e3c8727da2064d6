package obvatia.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date and time patterns of a locale, as the whole application shows them.
 */
public class ABSUtil
{
	public static String getDatePattern(Locale locale)
	{
		return ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale)).toPattern();
	}

	public static String getTimePattern(Locale locale)
	{
		return ((SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT, locale)).toPattern();
	}

	public static String getDateTimePattern(Locale locale)
	{
		return getDatePattern(locale) + " " + getTimePattern(locale);
	}
}

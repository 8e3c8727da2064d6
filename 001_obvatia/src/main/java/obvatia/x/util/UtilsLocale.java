/*
 * Session-scoped named bean giving date and time patterns and formatted times for the current JSF
 * view locale, plus static helpers that resolve the user's locale. Each pattern getter builds a
 * SimpleDateFormat from the ABSUtil pattern for that locale and returns its pattern string.
 * getLocale prefers the Language in the session attribute currentLanguage, else the browser locale
 * matched against the message bundle.
 */
package obvatia.x.util;

import obvatia.bl.customer.Language;
import obvatia.util.ABSUtil;

import java.io.Serializable;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.enterprise.context.SessionScoped;
import javax.faces.context.FacesContext;
import javax.inject.Named;

@Named
@SessionScoped
public class UtilsLocale implements Serializable
{
	public String getShortDatePattern()
	{
		// Needs an active JSF request, since FacesContext.getCurrentInstance() is null outside
		// one.
		Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
		SimpleDateFormat sdf = getDateFormat(locale);
		return sdf.toPattern();
	}

	public String getTimePattern()
	{
		Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
		SimpleDateFormat sdf = getTimeFormat(locale);
		return sdf.toPattern();
	}

	public String getDateTimePattern()
	{
		Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
		SimpleDateFormat sdf = getDateTimeFormat(locale);
		return sdf.toPattern();
	}

	public String getFormattedTime(Time time)
	{
		if (time == null)
			return "";

		Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
		SimpleDateFormat sdf = getTimeFormat(locale);
		return sdf.format(time);
	}

	public static SimpleDateFormat getDateFormat(Locale locale)
	{
		// A new formatter on each call, so no SimpleDateFormat instance, which is not thread-safe,
		// is shared between callers.
		return new SimpleDateFormat(ABSUtil.getDatePattern(locale), locale);
	}

	public static SimpleDateFormat getTimeFormat(Locale locale)
	{
		return new SimpleDateFormat(ABSUtil.getTimePattern(locale), locale);
	}

	public static SimpleDateFormat getDateTimeFormat(Locale locale)
	{
		return new SimpleDateFormat(ABSUtil.getDateTimePattern(locale), locale);
	}

	/**
	 * Gibt die Sprache des Browsers mit genau dem selben
	 * Locale, den/das JSF auch benutzt
	 */
	public Locale getBrowserLocale()
	{
		return getBrowserLocaleStatic();
	}

	public static Locale getBrowserLocaleStatic()
	{
		// Hole die Browser- Sprache
		Locale requestLocale = FacesContext.getCurrentInstance().getExternalContext().getRequestLocale();

		// Check, ob ein entprechendes Bundle existiert
		Locale[] locales = Locale.getAvailableLocales();
		// Returns the first JVM locale, in getAvailableLocales order, whose language matches the
		// request and whose message bundle loads in that language; for a request of de_AT this may
		// be de or another de variant, whichever comes first.
		for (Locale l : locales)
		{
			// Checke die Landessprache
			if (l.getLanguage().equalsIgnoreCase(requestLocale.getLanguage()))
			{
				// Versuche das Bundle zu laden
				ResourceBundle bundle = null;
				try
				{
					bundle = ResourceBundle.getBundle(FacesContext.getCurrentInstance().getApplication().getMessageBundle(), l);

					// getBundle falls back to the default or base bundle when none fits the
					// candidate, so comparing the language rejects those fallbacks.
					if (bundle != null && bundle.getLocale().getLanguage().equals(requestLocale.getLanguage()))
						return l;
				}
				// get Bundle exception
				catch (MissingResourceException e)
				{}
			}
		}
		// No candidate matched, so the raw request locale is used.
		return requestLocale;
	}

	/**
	 * Get application language
	 */
	public static Locale getLocale()
	{
		Locale locale = null;
		if (Utils.getHttpSessionAttr("currentLanguage") != null)
		{
			locale = ((Language) Utils.getHttpSessionAttr("currentLanguage")).getLocale();
		}
		else if (locale == null)
		{
			locale = getBrowserLocaleStatic();
		}
		return locale;
	}
}

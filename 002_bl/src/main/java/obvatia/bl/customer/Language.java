/*
 * A language with a code and a Java Locale.
 */
package obvatia.bl.customer;

import java.util.Locale;

import obvatia.bl.PersistentObject;

public class Language extends PersistentObject
{
	private String code;
	private Locale locale;

	public Language(long id, String code, Locale locale)
	{
		super(id);
		this.code = code;
		this.locale = locale;
	}

	public String getCode()
	{
		return code;
	}

	public Locale getLocale()
	{
		return locale;
	}

	@Override
	public void fillDefaultValues()
	{
		// The constructor sets both values; resetting the defaults falls back to an empty code and
		// the JVM's default locale.
		code = "";
		locale = Locale.getDefault();
	}
}

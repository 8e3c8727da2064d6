package obvatia.bl;

import java.io.Serializable;

/**
 * The description of a business object in one language.
 */
public class LanguageDescription implements Serializable
{
	private final String description;

	public LanguageDescription(String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}
}

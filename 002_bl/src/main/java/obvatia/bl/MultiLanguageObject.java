/*
 * Adds per-language text to a business object. The text is stored by language ID and returned
 * wrapped in a LanguageDescription.
 */
package obvatia.bl;

import java.util.HashMap;

import obvatia.bl.customer.Language;

/**
 * A business object whose description is kept per language (keyed by the language's ID).
 */
public abstract class MultiLanguageObject extends PersistentObject
{
	private HashMap<Long, String> descriptions = new HashMap<>();

	public MultiLanguageObject(long id)
	{
		super(id);
	}

	public LanguageDescription getDescription(Language language)
	{
		// After setDescription(2, "Red"), a language with ID 2 gets "Red" and any other ID gets
		// null. The language itself must not be null.
		String description = descriptions.get(language.getID());
		return description == null ? null : new LanguageDescription(description);
	}

	public void setDescription(long languageID, String description)
	{
		descriptions.put(languageID, description);
	}

	protected void copyDescriptions(MultiLanguageObject other)
	{
		descriptions.putAll(other.descriptions);
	}

	@Override
	public void fillDefaultValues()
	{
		descriptions.clear();
	}
}

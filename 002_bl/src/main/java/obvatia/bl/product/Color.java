/*
 * Colour with per-language text and no members of its own.
 */
package obvatia.bl.product;

import obvatia.bl.MultiLanguageObject;

public class Color extends MultiLanguageObject
{
	public Color(long id)
	{
		super(id);
	}
}

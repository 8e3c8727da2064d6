package obvatia.bl.product;

import obvatia.bl.MultiLanguageObject;

/**
 * How an item is finished (folded or hung).
 */
public class FinishingMethod extends MultiLanguageObject
{
	public FinishingMethod(long id)
	{
		super(id);
	}
}

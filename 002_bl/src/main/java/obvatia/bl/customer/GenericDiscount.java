/*
 * Holds only the inherited ID and save flag; resetting the defaults does nothing.
 */
package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class GenericDiscount extends PersistentObject
{
	public GenericDiscount(long id)
	{
		super(id);
	}

	@Override
	public void fillDefaultValues()
	{
	}
}

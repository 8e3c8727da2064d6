/*
 * Holds only the inherited ID and save flag; resetting the defaults does nothing.
 */
package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class GenericPrice extends PersistentObject
{
	public GenericPrice(long id)
	{
		super(id);
	}

	@Override
	public void fillDefaultValues()
	{
	}
}

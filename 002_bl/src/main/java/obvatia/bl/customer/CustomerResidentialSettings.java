/*
 * Residential settings of a customer, holding only the repair rule.
 */
package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class CustomerResidentialSettings extends PersistentObject
{
	// 0 never, 1 always, 2 where the client allows
	private int allowRepair;

	public CustomerResidentialSettings(long id)
	{
		// fillDefaultValues is not called here, but allowRepair still starts at 0 as an int field.
		super(id);
	}

	public int getAllowRepair()
	{
		return allowRepair;
	}

	public void setAllowRepair(int allowRepair)
	{
		this.allowRepair = allowRepair;
	}

	@Override
	public void fillDefaultValues()
	{
		allowRepair = 0;
	}
}

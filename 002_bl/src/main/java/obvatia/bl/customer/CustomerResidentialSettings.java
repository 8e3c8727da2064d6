package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class CustomerResidentialSettings extends PersistentObject
{
	public static final int REPAIR_NEVER = 0;
	public static final int REPAIR_ALWAYS = 1;
	public static final int REPAIR_WHERE_CLIENT_ALLOWS = 2;

	private int allowRepair;

	public CustomerResidentialSettings(long id)
	{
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
		allowRepair = REPAIR_NEVER;
	}
}

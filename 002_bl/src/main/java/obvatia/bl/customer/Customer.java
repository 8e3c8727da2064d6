/*
 * Business object for a customer with a name, a number and residential settings. The constructor
 * applies fillDefaultValues, so the settings start as null.
 */
package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class Customer extends PersistentObject
{
	private String name;
	private long number;
	private CustomerResidentialSettings customerResidentialSettings;

	public Customer(long id)
	{
		super(id);
		fillDefaultValues();
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public long getNumber()
	{
		return number;
	}

	public void setNumber(long number)
	{
		this.number = number;
	}

	public CustomerResidentialSettings getCustomerResidentialSettings()
	{
		return customerResidentialSettings;
	}

	public void setCustomerResidentialSettings(CustomerResidentialSettings settings)
	{
		this.customerResidentialSettings = settings;
	}

	@Override
	public void fillDefaultValues()
	{
		name = "";
		number = 0;
		// Callers must handle missing residential settings, since the defaults leave them null.
		customerResidentialSettings = null;
	}
}

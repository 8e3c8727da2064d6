/*
 * Business object for a client: name, number, owning customer, a flag with its start date, and a
 * repair setting. The constructor applies fillDefaultValues, so the name starts as "" and both
 * numbers start at 0.
 */
package obvatia.bl.customer;

import java.util.Date;

import obvatia.bl.PersistentObject;
import obvatia.bl.garment.Flag;

/**
 * A client (wearer or resident) of a customer, to whom the items belong.
 */
public class Client extends PersistentObject
{
	private String name;
	private long clientNumber;
	private Customer customer;
	private Flag flag;
	private Date flagStartDate;
	private int allowRepair;

	public Client(long id)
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

	public long getClientNumber()
	{
		return clientNumber;
	}

	public void setClientNumber(long clientNumber)
	{
		this.clientNumber = clientNumber;
	}

	public Customer getCustomer()
	{
		return customer;
	}

	public void setCustomer(Customer customer)
	{
		this.customer = customer;
	}

	public Flag getFlag()
	{
		return flag;
	}

	public Date getFlagStartDate()
	{
		return flagStartDate;
	}

	/**
	 * Flag and start date can only be set together, so one never changes without the other.
	 */
	public void setFlag(Flag flag, Date flagStartDate)
	{
		this.flag = flag;
		this.flagStartDate = flagStartDate;
	}

	/** 1 where repairs are allowed for this client */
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
		// Customer, flag and flag start date are left as they are.
		name = "";
		clientNumber = 0;
		allowRepair = 0;
	}
}

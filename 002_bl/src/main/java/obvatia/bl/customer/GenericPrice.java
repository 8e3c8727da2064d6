package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class GenericPrice extends PersistentObject
{
	private double price;

	public GenericPrice(long id)
	{
		super(id);
	}

	public double getPrice()
	{
		return price;
	}

	public void setPrice(double price)
	{
		this.price = price;
	}

	@Override
	public void fillDefaultValues()
	{
		price = 0;
	}
}

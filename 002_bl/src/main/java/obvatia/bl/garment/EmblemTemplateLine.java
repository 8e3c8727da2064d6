package obvatia.bl.garment;

import java.util.Hashtable;

import obvatia.bl.PersistentObject;
import obvatia.bl.customer.GenericPrice;
import obvatia.bl.product.Product;

/**
 * A line of an emblem template: the product it prints on, or its own price where it has none.
 */
public class EmblemTemplateLine extends PersistentObject
{
	private Product product;
	private GenericPrice price;
	private Hashtable allPrices;

	public EmblemTemplateLine(long id)
	{
		super(id);
	}

	public Product getProduct()
	{
		return product;
	}

	public void setProduct(Product product)
	{
		this.product = product;
	}

	public GenericPrice getPrice()
	{
		return price;
	}

	public void setPrice(GenericPrice price)
	{
		this.price = price;
	}

	/** the prices of this line, per price type */
	public Hashtable getAllPrices()
	{
		return allPrices;
	}

	public void setAllPrices(Hashtable allPrices)
	{
		this.allPrices = allPrices;
	}

	@Override
	public void fillDefaultValues()
	{
		product = null;
		price = null;
	}
}

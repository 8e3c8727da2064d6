package obvatia.bl.pwb;

import obvatia.bl.customer.Client;
import obvatia.bl.product.Color;
import obvatia.bl.product.FinishingMethod;
import obvatia.bl.product.Product;

/**
 * An item that is a product (a garment), with its finishing method and, where it differs from the product's, its colour.
 */
public class UniqueResidentialItemProduct extends UniqueResidentialItem
{
	private Product product;
	private FinishingMethod finishingMethod;
	private Color specificColor;

	public UniqueResidentialItemProduct(long id, String primaryid, Client client, Product product, FinishingMethod finishingMethod, Color specificColor)
	{
		super(id, primaryid, client);
		this.product = product;
		this.finishingMethod = finishingMethod;
		this.specificColor = specificColor;
	}

	public Product getProduct()
	{
		return product;
	}

	public FinishingMethod getFinishingMethod()
	{
		return finishingMethod;
	}

	public Color getSpecificColor()
	{
		return specificColor;
	}
}

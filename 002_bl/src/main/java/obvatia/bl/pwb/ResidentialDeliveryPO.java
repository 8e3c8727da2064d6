package obvatia.bl.pwb;

import java.io.Serializable;
import java.util.ArrayList;

import obvatia.dto.ra.ProductCountsDTO;

/**
 * The server's answer to a scan: the item, the products of its delivery note still expected, and the client's inscans.
 */
public class ResidentialDeliveryPO<T extends UniqueResidentialItem> implements Serializable
{
	private T uri;
	private ArrayList<ProductCountsDTO> productCountsList;
	private int inscans;

	public ResidentialDeliveryPO(T uri, ArrayList<ProductCountsDTO> productCountsList, int inscans)
	{
		this.uri = uri;
		this.productCountsList = productCountsList;
		this.inscans = inscans;
	}

	public T getUri()
	{
		return uri;
	}

	public ArrayList<ProductCountsDTO> getProductCountsList()
	{
		return productCountsList;
	}

	public int getInscans()
	{
		return inscans;
	}
}

/*
 * Immutable row object: the constructor fixes the item's ID, ID code, product code and product and
 * colour descriptions, which only getters read back.
 */
package obvatia.bl.pwb;

import obvatia.bl.PersistentObject;

/**
 * A row of the missing items table: an item of the client's delivery note not scanned yet.
 */
public class DTOURIMissingItem extends PersistentObject
{
	private String primaryid;
	private String productCode;
	private String productDescription;
	private String colorDescription;

	public DTOURIMissingItem(long id, String primaryid, String productCode, String productDescription, String colorDescription)
	{
		super(id);
		this.primaryid = primaryid;
		this.productCode = productCode;
		this.productDescription = productDescription;
		this.colorDescription = colorDescription;
	}

	public String getPrimaryid()
	{
		return primaryid;
	}

	public String getProductCode()
	{
		return productCode;
	}

	public String getProductDescription()
	{
		return productDescription;
	}

	public String getColorDescription()
	{
		return colorDescription;
	}

	/**
	 * Nothing to reset, because every field is set once in the constructor and has no setter.
	 */
	@Override
	public void fillDefaultValues()
	{
	}
}

package obvatia.dto.ra;

import java.io.Serializable;

/**
 * How many items of a product (with a finishing method) a delivery note still expects, and where they are sorted.
 */
public class ProductCountsDTO implements Serializable
{
	private String code;
	private String description;
	/**
	 * A primitive long, so 0 when never set, never null.
	 */
	private long finishingMethodID;
	/**
	 * A primitive int, so 0 until set. It is the count still expected for this product and
	 * finishing method.
	 */
	private int counts;
	private String sortAddress;

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public long getFinishingMethodID()
	{
		return finishingMethodID;
	}

	public void setFinishingMethodID(long finishingMethodID)
	{
		this.finishingMethodID = finishingMethodID;
	}

	public int getCounts()
	{
		return counts;
	}

	public void setCounts(int counts)
	{
		this.counts = counts;
	}

	public String getSortAddress()
	{
		return sortAddress;
	}

	public void setSortAddress(String sortAddress)
	{
		this.sortAddress = sortAddress;
	}
}

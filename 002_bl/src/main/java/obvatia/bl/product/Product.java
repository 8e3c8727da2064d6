/*
 * A product identified by the ID passed to its multi-language parent, with a code and colour that
 * stay null until set.
 */
package obvatia.bl.product;

import obvatia.bl.MultiLanguageObject;

public class Product extends MultiLanguageObject
{
	private String code;
	private Color color;

	public Product(long id)
	{
		super(id);
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public Color getColor()
	{
		return color;
	}

	public void setColor(Color color)
	{
		this.color = color;
	}
}

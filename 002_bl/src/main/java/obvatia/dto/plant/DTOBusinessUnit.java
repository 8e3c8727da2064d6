/*
 * Adds a name to the inherited ID and code, all three fixed by the constructor.
 */
package obvatia.dto.plant;

import obvatia.dto.DTOCode;

public class DTOBusinessUnit extends DTOCode
{
	private String name;

	public DTOBusinessUnit(long id, String code, String name)
	{
		super(id, code);
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}

/*
 * Serializable pair of an ID and a number: the ID is fixed by the constructor, and the number
 * stays zero until setNumber.
 */
package obvatia.dto;

import java.io.Serializable;

public class DTONumber implements Serializable
{
	private long id;
	private long number;

	public DTONumber(long id)
	{
		this.id = id;
	}

	public long getID()
	{
		return id;
	}

	public long getNumber()
	{
		return number;
	}

	public void setNumber(long number)
	{
		this.number = number;
	}
}

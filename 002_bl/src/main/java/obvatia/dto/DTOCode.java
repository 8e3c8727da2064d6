/*
 * Serializable pair of an ID and a code, both fixed at construction and extended by the business
 * unit DTO.
 */
package obvatia.dto;

import java.io.Serializable;

public class DTOCode implements Serializable
{
	private long id;
	private String code;

	public DTOCode(long id, String code)
	{
		this.id = id;
		this.code = code;
	}

	public long getID()
	{
		return id;
	}

	public String getCode()
	{
		return code;
	}
}

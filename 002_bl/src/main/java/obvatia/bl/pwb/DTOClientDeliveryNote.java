/*
 * Serializable carrier of a client delivery note's ID and number, both zero until their setters
 * are called.
 */
package obvatia.bl.pwb;

import java.io.Serializable;

public class DTOClientDeliveryNote implements Serializable
{
	private long noteID;
	private long noteNumber;

	public void setNoteID(long noteID)
	{
		this.noteID = noteID;
	}

	public long getNoteNumber()
	{
		return noteNumber;
	}

	public void setNoteNumber(long noteNumber)
	{
		this.noteNumber = noteNumber;
	}
}

package obvatia.bl.pwb;

import java.util.Date;

import obvatia.bl.PersistentObject;

/**
 * The delivery note on which a client's items are scanned out; closed (closing date set) when printed.
 */
public class ClientDeliveryNote extends PersistentObject
{
	private long noteNumber;
	private boolean created;
	private Date closingDate;

	public ClientDeliveryNote(long id, long noteNumber)
	{
		super(id);
		this.noteNumber = noteNumber;
	}

	public long getNoteNumber()
	{
		return noteNumber;
	}

	/** whether the note's document has been created already */
	public boolean isCreated()
	{
		return created;
	}

	public Date getClosingDate()
	{
		return closingDate;
	}

	public void setClosingDate(Date closingDate)
	{
		this.closingDate = closingDate;
	}

	@Override
	public void fillDefaultValues()
	{
		created = false;
		closingDate = null;
	}
}

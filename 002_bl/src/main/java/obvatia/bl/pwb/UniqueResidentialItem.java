/*
 * Holds a client's item, with its ID code and client fixed at construction and its scan state
 * changed through setters. The scan state is whether it was scanned out, whether that happened
 * recently, and the delivery note of its last outscan. The flag list is created empty with the
 * object and returned by reference, so callers add or remove flags on it directly.
 */
package obvatia.bl.pwb;

import java.util.ArrayList;
import java.util.List;

import obvatia.bl.PersistentObject;
import obvatia.bl.customer.Client;
import obvatia.bl.garment.Flag;

/**
 * An item of a residential client, known by its ID code (primary ID).
 */
public class UniqueResidentialItem extends PersistentObject
{
	private String primaryid;
	private Client client;
	/**
	 * Both scan flags start false and are independent, so setting one never changes the other.
	 */
	private boolean alreadyScannedOut;
	private boolean alreadyScannedOutInHoursInterval;
	private ClientDeliveryNote lastOutscanDelNote;
	private List<Flag> allUniqueResidentialItemFlags = new ArrayList<>();

	public UniqueResidentialItem(long id, String primaryid, Client client)
	{
		super(id);
		this.primaryid = primaryid;
		this.client = client;
	}

	public String getPrimaryid()
	{
		return primaryid;
	}

	public Client getClient()
	{
		return client;
	}

	public boolean isAlreadyScannedOut()
	{
		return alreadyScannedOut;
	}

	public void setAlreadyScannedOut(boolean alreadyScannedOut)
	{
		this.alreadyScannedOut = alreadyScannedOut;
	}

	/** scanned out within the hours that the server's setting gives */
	public boolean isAlreadyScannedOutInHoursInterval()
	{
		return alreadyScannedOutInHoursInterval;
	}

	public void setAlreadyScannedOutInHoursInterval(boolean alreadyScannedOutInHoursInterval)
	{
		this.alreadyScannedOutInHoursInterval = alreadyScannedOutInHoursInterval;
	}

	public ClientDeliveryNote getLastOutscanDelNote()
	{
		return lastOutscanDelNote;
	}

	public void setLastOutscanDelNote(ClientDeliveryNote lastOutscanDelNote)
	{
		this.lastOutscanDelNote = lastOutscanDelNote;
	}

	/** the flags placed on this item (UniqueResidentialItemFlag) */
	public List<Flag> getAllUniqueResidentialItemFlags()
	{
		return allUniqueResidentialItemFlags;
	}

	@Override
	public void fillDefaultValues()
	{
		alreadyScannedOut = false;
		alreadyScannedOutInHoursInterval = false;
		lastOutscanDelNote = null;
		// Clears the existing list instead of replacing it, so a list a caller already got from
		// the getter is emptied as well.
		allUniqueResidentialItemFlags.clear();
	}
}

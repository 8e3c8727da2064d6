package obvatia.bl.scan;

import java.io.Serializable;

import obvatia.bl.garment.Flag;

/**
 * The answer given at scan to one of the item's flags: accepted (or confirmed), or declined.
 */
public class ScanFlagVO implements Serializable
{
	private Flag flag;
	private boolean accepted;

	public ScanFlagVO(Flag flag, boolean accepted)
	{
		this.flag = flag;
		this.accepted = accepted;
	}

	public Flag getFlag()
	{
		return flag;
	}

	public boolean isAccepted()
	{
		return accepted;
	}
}

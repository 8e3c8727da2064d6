/*
 * Builds an item flag from a given Flag by copying its ID, code, ask-accept and confirm settings,
 * and descriptions.
 */
package obvatia.bl.pwb;

import obvatia.bl.garment.Flag;

/**
 * A flag placed on an item.
 */
public class UniqueResidentialItemFlag extends Flag
{
	public UniqueResidentialItemFlag(Flag flag)
	{
		super(flag.getID());
		setCode(flag.getCode());
		setAskAccept(flag.isAskAccept());
		setConfirm(flag.isConfirm());
		copyDescriptions(flag);
	}
}

package obvatia.bl.garment;

import obvatia.bl.MultiLanguageObject;

/**
 * A flag put on a client or an item; its options tell the scan station whether the user
 * has to accept or decline it, or to confirm it, before the scan goes on.
 */
public class Flag extends MultiLanguageObject
{
	private String code;
	private boolean askAccept;
	private boolean confirm;

	public Flag(long id)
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

	public boolean isAskAccept()
	{
		return askAccept;
	}

	public void setAskAccept(boolean askAccept)
	{
		this.askAccept = askAccept;
	}

	public boolean isConfirm()
	{
		return confirm;
	}

	public void setConfirm(boolean confirm)
	{
		this.confirm = confirm;
	}
}

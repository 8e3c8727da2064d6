package obvatia.bl.applicationaccess.webX;

import java.io.Serializable;

/**
 * The state of a web table (component: the form's class) saved for a system user, as JSON.
 */
public class SystemUserWebGridSettings implements Serializable
{
	private String component;
	private String value;

	public String getComponent()
	{
		return component;
	}

	public void setComponent(String component)
	{
		this.component = component;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}

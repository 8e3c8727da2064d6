package obvatia.bl.applicationaccess;

import obvatia.bl.PersistentObject;

/**
 * The system user who is logged in, and the employee he is.
 */
public class SysUserProfile extends PersistentObject
{
	private String name;
	private Long employee;

	public SysUserProfile(long id, String name, Long employee)
	{
		super(id);
		this.name = name;
		this.employee = employee;
	}

	public String getName()
	{
		return name;
	}

	/** the ID of the employee, where the user is one */
	public Long getEmployee()
	{
		return employee;
	}

	@Override
	public void fillDefaultValues()
	{
	}
}

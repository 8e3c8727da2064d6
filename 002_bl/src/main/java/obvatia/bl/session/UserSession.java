/*
 * The three values are fixed by the constructor and only read back through getters. Because the
 * class is Serializable, writing a session out also serializes the business unit and user profile
 * it references, so those must serialize too.
 */
package obvatia.bl.session;

import java.io.Serializable;

import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.dto.plant.DTOBusinessUnit;

/**
 * Who works where: the system user, the business unit and the workstation chosen at login.
 */
public class UserSession implements Serializable
{
	private DTOBusinessUnit businessUnit;
	private String workstationCode;
	private SysUserProfile sysUserProfile;

	public UserSession(DTOBusinessUnit businessUnit, String workstationCode, SysUserProfile sysUserProfile)
	{
		this.businessUnit = businessUnit;
		this.workstationCode = workstationCode;
		this.sysUserProfile = sysUserProfile;
	}

	public DTOBusinessUnit getBusinessUnit()
	{
		return businessUnit;
	}

	public String getWorkstationCode()
	{
		return workstationCode;
	}

	public SysUserProfile getSysUserProfile()
	{
		return sysUserProfile;
	}
}

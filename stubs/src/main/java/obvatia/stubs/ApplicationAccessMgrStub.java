/*
 * Stand-in for the application server's access manager (IApplicationAccessMgr, a remote bean of the ERP back end):
 * login data, settings and saved grid settings from the shared StubServer state.
 */
package obvatia.stubs;

import java.util.ArrayList;

import obvatia.bl.PersistentObject;
import obvatia.bl.applicationaccess.IApplicationAccessMgr;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.applicationaccess.webX.SystemUserWebGridSettings;
import obvatia.bl.customer.Language;
import obvatia.bl.session.UserSession;
import obvatia.dto.DTOCode;
import obvatia.dto.plant.DTOBusinessUnit;
import obvatia.dto.printserver.DTOListFormPrintConfiguration;

public class ApplicationAccessMgrStub implements IApplicationAccessMgr
{
	private final StubServer s = StubServer.get();
	private UserSession userSession;

	@Override
	public void setUserSession(UserSession userSession)
	{
		this.userSession = userSession;
	}

	@Override
	public SysUserProfile getSysUserProfile(String name)
	{
		return s.users.stream().filter(u -> u.getName().equals(name)).findFirst().map(PersistentObject::deepCopy).orElse(null);
	}

	@Override
	public String getSysUserName(long sysUserID)
	{
		return s.users.stream().filter(u -> u.getID() == sysUserID).map(SysUserProfile::getName).findFirst().orElse(null);
	}

	@Override
	public int getIntegerSettingValue(String name)
	{
		return s.settings.getOrDefault(name, 0);
	}

	@Override
	public ArrayList<DTOBusinessUnit> getBusinessUnits()
	{
		return PersistentObject.deepCopy(s.businessUnits);
	}

	@Override
	public ArrayList<DTOCode> getWorkstations(long businessUnitID)
	{
		return PersistentObject.deepCopy(s.workstations.getOrDefault(businessUnitID, new ArrayList<>()));
	}

	@Override
	public ArrayList<Language> getLanguages()
	{
		return PersistentObject.deepCopy(s.languages);
	}

	@Override
	public DTOListFormPrintConfiguration getFormPrintConfigurations(long workstationID)
	{
		return PersistentObject.deepCopy(s.printConfigurations.getOrDefault(workstationID, new DTOListFormPrintConfiguration()));
	}

	/** grid settings are kept per user name and component */
	private String key(String component)
	{
		SysUserProfile user = userSession == null ? null : userSession.getSysUserProfile();
		return (user == null ? "" : user.getName()) + "/" + component;
	}

	@Override
	public SystemUserWebGridSettings getSavedSystemUserGridSettings(String component)
	{
		synchronized (s)
		{
			String value = s.gridSettings.get(key(component));
			if (value == null)
			{
				return null;
			}
			SystemUserWebGridSettings settings = new SystemUserWebGridSettings();
			settings.setComponent(component);
			settings.setValue(value);
			return settings;
		}
	}

	@Override
	public void saveSystemUserWebGridSettings(SystemUserWebGridSettings settings)
	{
		synchronized (s)
		{
			s.gridSettings.put(key(settings.getComponent()), settings.getValue());
		}
	}
}

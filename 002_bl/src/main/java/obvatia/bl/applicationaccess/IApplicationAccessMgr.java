package obvatia.bl.applicationaccess;

import java.util.ArrayList;

import obvatia.bl.applicationaccess.webX.SystemUserWebGridSettings;
import obvatia.bl.customer.Language;
import obvatia.bl.session.UserSession;
import obvatia.dto.DTOCode;
import obvatia.dto.plant.DTOBusinessUnit;
import obvatia.dto.printserver.DTOListFormPrintConfiguration;
import obvatia.exceptions.ServerArchipelException;

/**
 * Remote interface of the application server's access manager: login data, settings and saved user preferences.
 */
public interface IApplicationAccessMgr
{
	/** Tells the manager whose session it serves. */
	public void setUserSession(UserSession userSession);

	public SysUserProfile getSysUserProfile(String name) throws ServerArchipelException;

	public String getSysUserName(long sysUserID);

	public int getIntegerSettingValue(String name);

	public ArrayList<DTOBusinessUnit> getBusinessUnits();

	public ArrayList<DTOCode> getWorkstations(long businessUnitID);

	public ArrayList<Language> getLanguages();

	public DTOListFormPrintConfiguration getFormPrintConfigurations(long workstationID);

	/** The grid settings of the session's user for a component, or null */
	public SystemUserWebGridSettings getSavedSystemUserGridSettings(String component) throws ServerArchipelException;

	public void saveSystemUserWebGridSettings(SystemUserWebGridSettings settings) throws ServerArchipelException;
}

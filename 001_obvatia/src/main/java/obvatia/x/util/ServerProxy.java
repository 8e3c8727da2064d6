/*
 * Per-session holder of the user session and of lazily looked-up server managers; Utils.getProxy
 * keeps one in each HTTP session. The access manager receives the user session both when it is
 * first loaded and on each setUserSession.
 */
package obvatia.x.util;

import obvatia.bl.applicationaccess.IApplicationAccessMgr;
import obvatia.bl.pwb.IPWBMgr;
import obvatia.bl.session.UserSession;

import java.io.Serializable;
import java.util.ServiceLoader;

/**
 * The client's proxy to the application server: the session's user and the server's managers,
 * looked up with java.util.ServiceLoader.
 */
public class ServerProxy implements Serializable {

	private UserSession userSession;
	/**
	 * These fields are transient, so a deserialized proxy has null managers and looks them up
	 * again on next use.
	 */
	private transient IPWBMgr pwbMgr;
	private transient IApplicationAccessMgr applicationAccessMgr;

	public IPWBMgr getPWBMgr() {
		if (pwbMgr == null) {
			// ServiceLoader takes the first provider found; if there is none, next() throws
			// NoSuchElementException.
			pwbMgr = ServiceLoader.load(IPWBMgr.class).iterator().next();
		}
		return pwbMgr;
	}

	public IApplicationAccessMgr getApplicationAccessMgr() {
		if (applicationAccessMgr == null) {
			applicationAccessMgr = ServiceLoader.load(IApplicationAccessMgr.class).iterator().next();
			applicationAccessMgr.setUserSession(userSession);
		}
		return applicationAccessMgr;
	}

	public UserSession getUserSession() {
		return userSession;
	}

	public void setUserSession(UserSession userSession) {
		this.userSession = userSession;
		// This runs after the field is set, so a manager loaded here for the first time already
		// gets the new session.
		getApplicationAccessMgr().setUserSession(userSession);
	}

	public int getIntegerSettingValue(String name) {
		return getApplicationAccessMgr().getIntegerSettingValue(name);
	}

	public String getSysUserName(long sysUserID) {
		return getApplicationAccessMgr().getSysUserName(sysUserID);
	}
}

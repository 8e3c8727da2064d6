/*
 * Static helpers for the current JSF request's HTTP session, including the ServerProxy kept in
 * each session.
 */
package obvatia.x.util;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

public class Utils {

	private static final String SERVER_PROXY = "serverProxy";

	// The proxy to the application server of this HTTP session, made on first use
	public static ServerProxy getProxy() {
		HttpSession session = getCurrentHttpSession();
		ServerProxy proxy = (ServerProxy) session.getAttribute(SERVER_PROXY);
		if (proxy == null) {
			proxy = new ServerProxy();
			session.setAttribute(SERVER_PROXY, proxy);
		}
		return proxy;
	}

	public static HttpSession getCurrentHttpSession() {
		// Passing true creates a session if none exists. Outside a JSF request there is no current
		// FacesContext.
		return (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
	}

	public static Object getHttpSessionAttr(String name) {
		return getCurrentHttpSession().getAttribute(name);
	}
}

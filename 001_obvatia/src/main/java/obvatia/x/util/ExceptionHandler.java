/*
 * Shared error reporting for the web layer, used for example by SelectFlagPanel.
 */
package obvatia.x.util;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExceptionHandler {

	private static final Logger logger = LoggerFactory.getLogger(ExceptionHandler.class);

	// Logs the exception and shows the message on the page
	public static void handleException(String message, Exception e) {
		logger.error(message, e);
		// A null client ID makes this a global message. It needs a current FacesContext, so it
		// works only during a JSF request.
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, message, null));
	}
}

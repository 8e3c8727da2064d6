/*
 * Gives tests a current FacesContext whose collaborators are Mockito mocks, so code under test
 * that reads the view root, the request locale, the message bundle or the session proxy gets
 * stubbed answers. It extends FacesContext only to reach the protected static setCurrentInstance.
 */
package obvatia.x;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import obvatia.x.util.ServerProxy;

import java.util.HashMap;
import java.util.Locale;

import javax.el.ELContext;

import javax.faces.application.Application;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.render.RenderKit;
import javax.servlet.http.HttpSession;

// Makes a FacesContext current over a real view root: English browser, a session holding the given server proxy
public abstract class TestFaces extends FacesContext {

	public static FacesContext open(UIViewRoot root, ServerProxy proxy) {
		FacesContext context = mock(FacesContext.class);
		ExternalContext external = mock(ExternalContext.class);
		Application application = mock(Application.class);
		HttpSession session = mock(HttpSession.class);
		when(context.getViewRoot()).thenReturn(root);
		// One map is built here and returned on every call, so attributes that code under test
		// stores on the context are still there when it reads them back.
		when(context.getAttributes()).thenReturn(new HashMap<>());
		when(context.getELContext()).thenReturn(mock(ELContext.class));
		when(context.getRenderKit()).thenReturn(mock(RenderKit.class));
		when(context.getExternalContext()).thenReturn(external);
		when(context.getApplication()).thenReturn(application);
		when(application.getMessageBundle()).thenReturn("WebClientX_General_Res");
		when(external.getRequestLocale()).thenReturn(Locale.ENGLISH);
		// Only getSession(true) is stubbed; a call to getSession(false) gets Mockito's default
		// null.
		when(external.getSession(true)).thenReturn(session);
		when(session.getAttribute("serverProxy")).thenReturn(proxy);
		// The context stays current for the thread until the next open replaces it, so each test
		// that calls open sees only its own mocks.
		setCurrentInstance(context);
		return context;
	}
}

/*
 * Base for forms that edit objects of type T. AbstractController.init sets its controller.
 * redirectToModify stores the operation and the selected object in the session-wide
 * ConversationBean, then runs the controller's method.
 */
package obvatia.x.model;

import obvatia.bl.PersistentObject;
import obvatia.x.controller.AbstractController;
import obvatia.x.controller.AbstractControllerFunction;
import obvatia.x.controller.ConversationBean;
import obvatia.x.menu.IWebDialog;

import java.io.Serializable;

import javax.faces.context.FacesContext;
import javax.inject.Inject;

public abstract class GenericForm<T extends PersistentObject> implements Serializable {

	protected AbstractController<T, ?> controller;

	@Inject
	protected ConversationBean conversationBean;

	protected String operation;

	protected boolean valuesChanged;

	public AbstractController<T, ?> getController() {
		return controller;
	}

	public void setController(AbstractController<T, ?> controller) {
		this.controller = controller;
	}

	public abstract IWebDialog getLicenseDialogCode();

	// How long (ms) an action can be undone
	public long getUndoTime() {
		return 0;
	}

	// Hands the object to modify over to the controller's page; from an ajax listener the page is navigated to here
	public String redirectToModify(Class<?> classForm, T selectedObject, boolean ajaxCall, AbstractControllerFunction<T, String> method) {
		// ConversationBean.set keys these by class name, so a form class a.B stores
		// "a.B.operation" and "a.B.selectedObject". They are stored before method runs, so
		// whatever the method starts already finds them.
		operation = GenericTableForm.MODIFY;
		conversationBean.set(classForm, "operation", operation);
		conversationBean.set(classForm, "selectedObject", selectedObject);
		String outcome = method.apply(selectedObject);
		// For an ajax call, navigation happens here and null is returned, so the caller does not
		// navigate a second time. A null outcome is returned as it is, which leaves the page in
		// place.
		if (ajaxCall && outcome != null) {
			FacesContext context = FacesContext.getCurrentInstance();
			context.getApplication().getNavigationHandler().handleNavigation(context, null, outcome);
			return null;
		}
		return outcome;
	}
}

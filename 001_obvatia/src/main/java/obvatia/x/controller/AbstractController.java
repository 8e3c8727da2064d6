/*
 * Base for controllers bound to a form F that edits objects T. init gives the form a reference
 * back to this controller, and the three actions return null unless a subclass overrides them.
 */
package obvatia.x.controller;

import obvatia.bl.PersistentObject;
import obvatia.x.model.GenericForm;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractController<T extends PersistentObject, F extends GenericForm<T>> implements Serializable {

	protected static final Logger logger = LoggerFactory.getLogger(AbstractController.class);

	@Inject
	protected ConversationBean conversationBean;

	// Hands this controller to its form
	public void init() {
		getForm().setController(this);
	}

	public abstract F getForm();

	public abstract void setForm(F form);

	/**
	 * A null outcome keeps JSF on the current view.
	 */
	public String addAction() {
		return null;
	}

	public String modifyAction(T object) {
		return null;
	}

	public String deleteAllAction(List<T> objects) {
		return null;
	}
}

package obvatia.x.controller;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.enterprise.context.Conversation;
import javax.enterprise.context.SessionScoped;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * Values a form hands over to the pages that follow it, kept per owner class and key.
 */
@Named
@SessionScoped
public class ConversationBean implements Serializable {

	@Inject
	private Conversation conversation;

	private Map<String, Object> values = new HashMap<>();

	public void set(Class<?> owner, String key, Object value) {
		values.put(owner.getName() + "." + key, value);
	}

	public Conversation getConversation() {
		return conversation;
	}
}

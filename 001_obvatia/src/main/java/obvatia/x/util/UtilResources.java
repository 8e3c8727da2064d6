package obvatia.x.util;

import java.util.ResourceBundle;

public class UtilResources {

	// The text of the key in the bundle, in the application's language
	public static String translate(String bundle, String key) {
		return ResourceBundle.getBundle(bundle, UtilsLocale.getLocale()).getString(key);
	}
}

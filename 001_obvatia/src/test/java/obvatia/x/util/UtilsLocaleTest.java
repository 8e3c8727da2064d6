/*
 * Checks that UtilsLocale takes its date and time patterns from the view root's locale. It also
 * checks that the static getLocale prefers the language stored in the session and otherwise uses
 * the request locale.
 */
package obvatia.x.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import obvatia.bl.customer.Language;
import obvatia.x.TestFaces;

import java.sql.Time;
import java.util.Locale;

import javax.faces.component.UIViewRoot;

import org.junit.jupiter.api.Test;

class UtilsLocaleTest {

	@Test
	void patternsFollowTheViewLocaleAndTheLanguageTheSessionsOne() {
		UIViewRoot root = new UIViewRoot();
		TestFaces.open(root, mock(ServerProxy.class));
		root.setLocale(Locale.GERMANY);
		UtilsLocale utils = new UtilsLocale();
		assertEquals("dd.MM.yy", utils.getShortDatePattern());
		assertEquals("HH:mm", utils.getTimePattern());
		assertEquals("dd.MM.yy HH:mm", utils.getDateTimePattern());
		// Seconds are dropped, because the short German time pattern is HH:mm. A null time is
		// formatted as an empty string.
		assertEquals("13:05", utils.getFormattedTime(Time.valueOf("13:05:00")));
		assertEquals("", utils.getFormattedTime(null));

		// No session language is set yet, so getLocale falls back to the English request locale
		// from TestFaces.
		assertEquals(Locale.ENGLISH, UtilsLocale.getLocale());
		// This stub can only take hold if Utils.getCurrentHttpSession returns the session mock
		// that TestFaces created.
		when(Utils.getCurrentHttpSession().getAttribute("currentLanguage")).thenReturn(new Language(2, "NL", new Locale("nl")));
		assertEquals(new Locale("nl"), UtilsLocale.getLocale());
	}
}

/*
 * Helpers shared by the integration tests, built on HtmlUnit. After any action that may start an
 * AJAX request or a navigation, each helper returns the page now in the browser window instead of
 * the page it was given. Callers must go on with the returned page. Login opens the login page and
 * chooses the business unit, workstation and user. Scan types an ID code and presses the scan
 * button.
 */
package obvatia.residential;

import java.io.IOException;
import java.util.stream.Collectors;

import com.gargoylesoftware.htmlunit.NicelyResynchronizingAjaxController;
import com.gargoylesoftware.htmlunit.SilentCssErrorHandler;
import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.DomElement;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlOption;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;

/**
 * Drives the station's pages in the Jetty the build starts: a browser per test, login and scan.
 */
class Station {
    /**
     * The port comes from the jetty.test.port system property and defaults to 8080.
     */
    static final String URL = "http://localhost:" + System.getProperty("jetty.test.port", "8080") + "/";

    static WebClient client() {
        WebClient wc = new WebClient();
        // Script errors on the pages are not turned into exceptions, so only the assertions decide
        // a test.
        wc.getOptions().setThrowExceptionOnScriptError(false);
        // This controller runs AJAX calls started from the test thread synchronously, so a click
        // returns after the page update.
        wc.setAjaxController(new NicelyResynchronizingAjaxController());
        wc.setCssErrorHandler(new SilentCssErrorHandler());
        return wc;
    }

    static HtmlPage login(WebClient wc) throws IOException {
        // Business unit 1, workstation 11 and user clerk are the defaults the tests rely on.
        return loginAs(wc, "11", "clerk");
    }

    static HtmlPage loginAs(WebClient wc, String ws, String user) throws IOException {
        return login(wc.getPage(URL + "login.xhtml"), "1", ws, user);
    }

    static HtmlPage login(HtmlPage p, String bu, String ws, String user) throws IOException {
        // The unit is chosen first and its returned page is kept, since its change refills the
        // workstation list that the next line selects from.
        p = select(p, "login:bu", bu);
        select(p, "login:ws", ws);
        ((HtmlInput) p.getElementById("login:user")).type(user);
        return click(p, "login:loginBtn");
    }

    static HtmlPage scan(HtmlPage p, String idCode) throws IOException {
        ((HtmlInput) p.getElementById("f:idCode")).type(idCode);
        return click(p, "f:scan");
    }

    static HtmlPage click(HtmlPage p, String id) throws IOException {
        p.getElementById(id).click();
        return current(p);
    }

    static HtmlPage select(HtmlPage p, String id, String value) {
        ((HtmlSelect) p.getElementById(id)).setSelectedAttribute(value, true);
        return current(p);
    }

    static HtmlPage current(HtmlPage p) {
        return (HtmlPage) p.getWebClient().getCurrentWindow().getEnclosedPage();
    }

    static String text(HtmlPage p, String id) {
        // Table cells come out separated by tabs. Turning them into spaces makes a row read "E0004
        // P04 Pyjamas White".
        return p.getElementById(id).asNormalizedText().replace('\t', ' ').trim();
    }

    static String options(HtmlPage p, String id) {
        return ((HtmlSelect) p.getElementById(id)).getOptions().stream().map(HtmlOption::getText).collect(Collectors.joining("|"));
    }

    static boolean disabled(HtmlPage p, String id) {
        return p.getElementById(id).hasAttribute("disabled");
    }

    // the message of the error or warning dialog when it is shown, else null
    static String dialog(HtmlPage p, String name) {
        DomElement dlg = p.getElementById("f:" + name + "Dlg");
        // The dialog counts as shown only when aria-hidden is "false"; any other value, or no
        // attribute, gives null.
        return "false".equals(dlg.getAttribute("aria-hidden")) ? text(p, "f:" + name + "Msg") : null;
    }
}

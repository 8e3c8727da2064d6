/*
 * Maps each page to its view name, from which the navigation outcome is built.
 */
package obvatia.residential.menu;

/**
 * The pages of the residential delivery station.
 */
public enum WebPageResidential {
    RESIDENTIAL_DELIVERY("residentialDelivery"),
    MISSING_ITEMS("missingItems");

    private final String page;

    WebPageResidential(String page) {
        this.page = page;
    }

    public String getNameRedirect() {
        // For example, MISSING_ITEMS gives "/missingItems.xhtml?faces-redirect=true"; with
        // faces-redirect=true, JSF redirects the browser instead of forwarding.
        return "/" + page + ".xhtml?faces-redirect=true";
    }
}

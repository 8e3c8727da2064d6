package obvatia.x.menu;

/**
 * A dialog of the web client, as the licence and the menu know it.
 */
public interface IWebDialog {
}

package obvatia.residential.menu;

import obvatia.x.menu.IWebDialog;

/**
 * The licensed dialogs of the residential delivery station.
 */
public enum WebDialogResidential implements IWebDialog {
    Full_Access_Dialog
}

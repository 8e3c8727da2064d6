/*
 * Callback that SelectFlagPanel uses to place the chosen flag on the item.
 */
package obvatia.x.controller.scan;

import obvatia.bl.pwb.UniqueResidentialItemFlag;

public interface ITSSelectFlagController {

	void linkSelectedFlagToItem(UniqueResidentialItemFlag uriF);

}

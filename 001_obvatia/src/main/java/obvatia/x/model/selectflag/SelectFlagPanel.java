/*
 * Session-scoped list of all flags, loaded from the server on first read, together with the user's
 * choice among them. A non-zero choice is looked up in that list, wrapped in a
 * UniqueResidentialItemFlag and passed to the parent controller, which must be set first.
 */
package obvatia.x.model.selectflag;

import obvatia.bl.garment.Flag;
import obvatia.bl.pwb.UniqueResidentialItemFlag;
import obvatia.x.controller.scan.ITSSelectFlagController;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

/**
 * The flags a user may place on the scanned item; choosing one places it through the parent controller.
 */
@Named
@SessionScoped
public class SelectFlagPanel implements Serializable {

	private ITSSelectFlagController parentController;
	private boolean flagsLoaded;
	private List<Flag> flags = new ArrayList<>();
	private Long selectedFlag;

	public void setParentController(ITSSelectFlagController parentController) {
		this.parentController = parentController;
	}

	public boolean isFlagsLoaded() {
		return flagsLoaded;
	}

	public void setFlagsLoaded(boolean flagsLoaded) {
		this.flagsLoaded = flagsLoaded;
	}

	public List<Flag> getFlags() {
		// On failure the error is shown and flagsLoaded stays false, so the next read tries again.
		// Until then the previous list is returned, which is empty at first. Calling
		// setFlagsLoaded(false) forces a reload.
		if (!flagsLoaded) {
			try {
				flags = Utils.getProxy().getPWBMgr().getAllFlags();
				flagsLoaded = true;
			}
			catch (Exception e) {
				ExceptionHandler.handleException(e.getMessage(), e);
			}
		}
		return flags;
	}

	public Long getSelectedFlag() {
		return selectedFlag;
	}

	// A chosen flag (not 0) is placed on the item; 0 resets the choice
	public void setSelectedFlag(Long selectedFlag) {
		this.selectedFlag = selectedFlag;
		if (selectedFlag != null && selectedFlag != 0) {
			// The Long is unboxed and compared as a number, so choosing 7 links the flag whose ID
			// is 7. An ID that is not in the list links nothing.
			getFlags().stream().filter(f -> f.getID() == selectedFlag).findFirst()
					.ifPresent(f -> parentController.linkSelectedFlagToItem(new UniqueResidentialItemFlag(f)));
		}
	}
}

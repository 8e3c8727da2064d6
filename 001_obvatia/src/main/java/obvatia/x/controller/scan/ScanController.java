/*
 * Drives a two-step scan on a JSF view through the scan panel's parent controller. doScan resets
 * the flag and scan panels, has the parent scan the entered id code, and asks it for the resulting
 * flags. With no flags the scan is processed at once; otherwise the flags go to the flags panel
 * for the user. processScan then hands the chosen scan flags back and has the parent process the
 * scan. init links the injected panels to each other and to this controller.
 */
package obvatia.x.controller.scan;

import obvatia.bl.garment.Flag;
import obvatia.x.model.scan.FlagsPanel;
import obvatia.x.model.scan.ScanPanel;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class ScanController implements Serializable {

	@Inject
	private ScanPanel scanPanel;

	@Inject
	private FlagsPanel flagsPanel;


	@PostConstruct
	public void init() {
		// Runs after injection, so both injected panels exist when they are linked.
		flagsPanel.setParentForm(scanPanel);
		flagsPanel.setScanController(this);
	}

	public void doScan() {
		flagsPanel.setDisplayFlag(false);
		flagsPanel.getScanFlags().clear();
		flagsPanel.setNextButtonVisible(false);
		scanPanel.setScanned(false);

		scanPanel.getParentController().actionsBeforeScanning();

		String idCode = scanPanel.getIdCode();
		try {
			scanPanel.getParentController().actionScan(idCode);

			setFlagList(scanPanel.getParentController().getFlagList());

			scanPanel.setShowFlagPanel(true);
		}
		catch (Exception e) {
			// On failure the flag panel and both scan outcome flags are switched off before the
			// parent controller handles the exception.
			flagsPanel.setDisplayFlag(false);
			scanPanel.setScanOk(false);
			scanPanel.setScanNotPossible(false);
			scanPanel.getParentController().handleExceptionAndResetForm(e);
		}
		finally {
			// Runs whether the scan succeeded or failed: the last id code is recorded and the
			// entered one is cleared.
			scanPanel.getParentController().setLastIdCode();
			scanPanel.resetScannedIdCode();
		}
	}

	public void processScan() {
		try {
			scanPanel.getParentController().setScanFlags(flagsPanel.getScanFlags());
			scanPanel.getParentController().actionProcessScan();

			scanPanel.setScanOk(true);
			if (flagsPanel.getCurrentFlagOptions() != null && (flagsPanel.getCurrentFlagOptions().isAskAccept() || flagsPanel.getCurrentFlagOptions().isConfirm())) {
				flagsPanel.setDisplayFlag(false);
			}

			scanPanel.getParentController().actionAfterProcessScan();

		}
		catch (Exception e) {
			scanPanel.getParentController().handleExceptionAndResetForm(e);
		}
	}

	// Without flags the scan is processed right away
	public void setFlagList(List<Flag> flagList) {
		if (flagList == null || flagList.isEmpty()) {
			processScan();
		}
		else {
			flagsPanel.setFlagList(flagList);
		}
	}

}

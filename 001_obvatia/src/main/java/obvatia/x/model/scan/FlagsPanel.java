package obvatia.x.model.scan;

import obvatia.bl.LanguageDescription;
import obvatia.bl.customer.Language;
import obvatia.bl.garment.Flag;
import obvatia.bl.scan.ScanFlagVO;
import obvatia.x.controller.scan.ScanController;
import obvatia.x.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

/**
 * Shows the scanned item's flags one by one and records the user's answer to each;
 * the scan is processed after the last answer, and not at all when a flag is declined.
 */
@Named
@SessionScoped
public class FlagsPanel implements Serializable {

	private ITSScanFlag parentForm;
	private ScanController scanController;
	private List<Flag> flagList = new ArrayList<>();
	private int currentIndex;
	private Flag currentFlag;
	private boolean displayFlag;
	private boolean nextButtonVisible;
	private List<ScanFlagVO> scanFlags = new ArrayList<>();

	public void setParentForm(ITSScanFlag parentForm) {
		this.parentForm = parentForm;
	}

	public void setScanController(ScanController scanController) {
		this.scanController = scanController;
	}

	public void setFlagList(List<Flag> flagList) {
		this.flagList = flagList;
		showFlag(0);
	}

	private void showFlag(int index) {
		currentIndex = index;
		currentFlag = flagList.get(index);
		displayFlag = true;
		// A flag that asks nothing is only shown: the user goes on with "next"
		nextButtonVisible = !currentFlag.isAskAccept() && !currentFlag.isConfirm();
	}

	public void accept() {
		answer();
	}

	public void confirm() {
		answer();
	}

	public void next() {
		answer();
	}

	public void decline() {
		scanFlags.add(new ScanFlagVO(currentFlag, false));
		parentForm.setFlagNotAccepted(true);
		displayFlag = false;
	}

	// The current flag is accepted: show the next, or process the scan after the last
	private void answer() {
		scanFlags.add(new ScanFlagVO(currentFlag, true));
		if (currentIndex + 1 < flagList.size()) {
			showFlag(currentIndex + 1);
		}
		else {
			nextButtonVisible = false;
			scanController.processScan();
		}
	}

	public Flag getCurrentFlag() {
		return currentFlag;
	}

	public Flag getCurrentFlagOptions() {
		return currentFlag;
	}

	// The flag's description in the session's language, else its code
	public String getCurrentFlagDescription() {
		if (currentFlag == null) {
			return null;
		}
		Language language = (Language) Utils.getHttpSessionAttr("currentLanguage");
		LanguageDescription description = language != null ? currentFlag.getDescription(language) : null;
		return description != null ? description.getDescription() : currentFlag.getCode();
	}

	public boolean isDisplayFlag() {
		return displayFlag;
	}

	public void setDisplayFlag(boolean displayFlag) {
		this.displayFlag = displayFlag;
	}

	public boolean isNextButtonVisible() {
		return nextButtonVisible;
	}

	public void setNextButtonVisible(boolean nextButtonVisible) {
		this.nextButtonVisible = nextButtonVisible;
	}

	public List<ScanFlagVO> getScanFlags() {
		return scanFlags;
	}
}

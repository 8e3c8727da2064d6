/*
 * Session-scoped named bean holding the state of one code scan per user session: the recognized
 * code, the scanned, ok and not-possible flags, the status message duration, flag panel visibility
 * and the parent controller. Results can also arrive through the ITSScanFlag methods; init
 * prepares the state after injection and clear hides the panel.
 */
package obvatia.x.model.scan;

import obvatia.x.controller.scan.ITSScanController;
import obvatia.x.util.Utils;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

@Named
@SessionScoped
public class ScanPanel implements Serializable, ITSScanFlag
{
	private String idCode; // Erkannter Code
	private boolean scanned; // Wurde der gesuchte Code ermittelt
	private boolean scanOk; // Ist der ermittelte Code fehlerfrei gefunden worden
	/**
	 * Read once when the bean is created, before init runs, so a session keeps this value until
	 * setScanMessageTime changes it.
	 */
	private int scanMessageTime = Utils.getProxy().getIntegerSettingValue("SCANMESSAGETIME"); // Wie lange sollen die Code-Scan-Statusmeldungen sichtbar sein (Einstellung "SCANMESSAGETIME")
	private boolean scanNotPossible;
	private boolean showFlagPanel; // Soll das FlagPanel angezeigt werden (nach der Initialisierung "true")
	private ITSScanController parentController; // Referenz auf den uebergeordneten Controller

	@PostConstruct
	public void init()
	{
		// Starts the code as the empty string rather than null.
		resetScannedIdCode();
		showFlagPanel = true;
	}

	public String getIdCode()
	{
		return idCode;
	}

	public void setIdCode(String scanIdCode)
	{
		this.idCode = scanIdCode;
	}

	public void resetScannedIdCode()
	{
		setIdCode("");
	}

	public boolean isScanned()
	{
		return scanned;
	}

	public void setScanned(boolean scanned)
	{
		this.scanned = scanned;
	}

	public int getScanMessageTime()
	{
		return scanMessageTime;
	}

	public void setScanMessageTime(int scanMessageTime)
	{
		this.scanMessageTime = scanMessageTime;
	}

	@Override
	public void setFlagNotAccepted(boolean flagNotAccepted)
	{
		// Inverted: reporting not accepted (true) sets scanOk to false, and false sets it to true.
		setScanOk(!flagNotAccepted);
	}

	@Override
	public void setScanNotPossible(boolean scanNotPossible)
	{
		this.scanNotPossible = scanNotPossible;
	}

	public boolean isScanNotPossible()
	{
		return scanNotPossible;
	}

	public boolean isScanOk()
	{
		return scanOk;
	}

	public void setScanOk(boolean scanOk)
	{
		this.scanOk = scanOk;
	}

	public ITSScanController getParentController()
	{
		return parentController;
	}

	public void setParentController(ITSScanController parentController)
	{
		this.parentController = parentController;
	}

	public void clear()
	{
		// Only hides the panel; the code and all flags keep their values.
		showFlagPanel = false;
	}

	public boolean isShowFlagPanel()
	{
		return showFlagPanel;
	}

	public void setShowFlagPanel(boolean showFlagPanel)
	{
		this.showFlagPanel = showFlagPanel;
	}
}

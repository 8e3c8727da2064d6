/*
 * Declares the steps a scan-handling controller implements: preparing before a scan, scanning an
 * id code, supplying flags, taking the chosen scan flags, processing, follow-up, handling errors
 * with a form reset, and clearing the flag panel.
 */
package obvatia.x.controller.scan;

import obvatia.bl.garment.Flag;
import obvatia.bl.pwb.PWBException;
import obvatia.bl.scan.ScanFlagVO;
import obvatia.exceptions.ServerArchipelException;

import java.util.List;

public interface ITSScanController {

	void actionsBeforeScanning();

	void actionScan(String idCode) throws ServerArchipelException, PWBException, Exception;

	void handleExceptionAndResetForm(Exception e);

	void setLastIdCode();

	List<Flag> getFlagList();

	void actionProcessScan() throws ServerArchipelException;

	void actionAfterProcessScan();

	void setScanFlags(List<ScanFlagVO> scanFlags);

	void clearScanFlagPanel();

}

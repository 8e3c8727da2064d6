package obvatia.bl.pwb;

import java.util.ArrayList;

import obvatia.bl.garment.Flag;
import obvatia.bl.scan.ScanFlagVO;
import obvatia.exceptions.ServerArchipelException;

/**
 * Remote interface of the application server's production workbench manager (scan stations).
 */
public interface IPWBMgr
{
	/** The item with this ID code, put on its client's open delivery note, with the note's products still expected. */
	public ResidentialDeliveryPO<UniqueResidentialItem> getURIForScan(String idCode, ArrayList<Long> scannedCDNids, long languageID) throws ServerArchipelException, PWBException;

	/** Scans the item out, with the answers given to its flags. */
	public void processURIForSCAN(UniqueResidentialItem uri, ArrayList<ScanFlagVO> scanFlags, boolean scanOut) throws ServerArchipelException;

	/** Sends the item to a process: 4 rewash, 3 repair. */
	public void processURIForRewashRepair(UniqueResidentialItem uri, long processType) throws ServerArchipelException, PWBException;

	public void storeFlagsOfAllUniqueResidentialItem(ArrayList<UniqueResidentialItem> uris, ArrayList<UniqueResidentialItemFlag> flags, boolean replace) throws ServerArchipelException;

	/** The items of the notes not scanned yet. */
	public ArrayList<DTOURIMissingItem> getMissingItems(long languageID, ArrayList<Long> cdnIDs, long noteNumber) throws ServerArchipelException;

	public void closeClientDeliveryNotesAndBatch(ArrayList<Long> cdnIDs, Long employee) throws ServerArchipelException, PWBException;

	/** The flags a user may place on an item. */
	public ArrayList<Flag> getAllFlags() throws ServerArchipelException;
}

/*
 * Drives the residential delivery scan screen for the whole session. actionScan fetches the item
 * for an id code together with the already scanned note ids, corrects its scanned-out state,
 * validates it and loads it into the shared form. actionProcessScan then records the item with the
 * flags given earlier to setScanFlags. Rewash, repair and flag linking act on the item currently
 * in the form, while printCDN closes the scanned notes, reinitialises the form and prints the
 * note. Errors and warnings are stored in the form's message and shown in a client-side dialog.
 */
package obvatia.residential.controller.pwb.residentialdelivery;

import obvatia.bl.customer.Language;
import obvatia.bl.garment.Flag;
import obvatia.bl.product.Product;
import obvatia.bl.pwb.ClientDeliveryNote;
import obvatia.bl.pwb.PWBException;
import obvatia.bl.pwb.ResidentialDeliveryPO;
import obvatia.bl.pwb.UniqueResidentialItem;
import obvatia.bl.pwb.UniqueResidentialItemFlag;
import obvatia.bl.scan.ScanFlagVO;
import obvatia.dto.DTONumber;
import obvatia.exceptions.ServerArchipelException;
import obvatia.residential.menu.WebPageResidential;
import obvatia.residential.model.pwb.residentialdelivery.ResidentialDeliveryForm;
import obvatia.util.ABSResourceBundle;
import obvatia.x.controller.AbstractController;
import obvatia.x.controller.scan.ITSScanController;
import obvatia.x.controller.scan.ITSSelectFlagController;
import obvatia.x.model.scan.ScanPanel;
import obvatia.x.model.selectflag.SelectFlagPanel;
import obvatia.x.util.Utils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.enterprise.context.SessionScoped;
import javax.inject.Inject;
import javax.inject.Named;

import org.primefaces.PrimeFaces;

@Named
@SessionScoped
public class ResidentialDeliveryScanController extends AbstractController<Product, ResidentialDeliveryForm>
        implements ITSScanController, ITSSelectFlagController {

    @Inject
    private ResidentialDeliveryForm form;

    @Inject
    private ScanPanel scanPanel;

    @Inject
    private SelectFlagPanel selectFlagPanel;

    @Inject
    ProcessCDNController processCDN;

    @Inject
    PrintCDNController printCDN;

    /**
     * Bundle and language are read once in init and kept for the session, so later calls use this
     * language rather than the session's current one.
     */
    private transient ABSResourceBundle res;
    private Language language;
    /**
     * Filled only by setScanFlags and passed to processURIForSCAN; it stays null until set.
     */
    private List<ScanFlagVO> scanFlags;

    @Override
    @PostConstruct
    public void init() {
        super.init();
        // Both panels get this controller as their parent before any scan is handled.
        scanPanel.setParentController(this);
        selectFlagPanel.setParentController(this);
        logger.debug("ConversationBean " + conversationBean);
        logger.debug("CDI for class " + this.getClass().getName() + (conversationBean.getConversation() != null ? conversationBean.getConversation().getId() : " NULL"));

        res = ABSResourceBundle.getBundle("TSPWB_Res");
        language = (Language) Utils.getHttpSessionAttr("currentLanguage");

    }

    @Override
    public void setLastIdCode() {
        form.getDtoURI().setLastScannedIdCode(scanPanel.getIdCode());

    }

    @Override
    public void actionScan(String idCode) throws ServerArchipelException, PWBException, Exception {
        ResidentialDeliveryPO<UniqueResidentialItem> resDpo = Utils.getProxy().getPWBMgr().getURIForScan(idCode, form.getScannedCDNids(), language.getID());
        // The scanned-out flag is corrected before validation because validateURI reads it through
        // isSkipProcessScan.
        setAlreadyScannedOutWhenOnSameCDN(resDpo.getUri(), form.getCurrentCDN());
        validateURI(resDpo);
        form.fillInfoFromDTO(resDpo);
    }

    /**
     * An item scanned out within the hours interval on a different current note rejects the scan.
     * An item already scanned out, or scanned out in the interval on the same note or with no
     * current note, only raises a warning and the scan continues. A missing response or item is an
     * error.
     */
    private void validateURI(ResidentialDeliveryPO<UniqueResidentialItem> resDpo) throws PWBException {
        if (resDpo != null && resDpo.getUri() != null) {

            if (isURIAlreadyScannedOutInHoursIntervalOnAnotherCDN(resDpo.getUri(), form.getCurrentCDN())) {
                throw new PWBException(MessageFormat.format(res.getString("ItemHasAlreadyBeen"), resDpo.getUri().getPrimaryid()));
            } else if (isSkipProcessScan(resDpo.getUri())) {
                handleWarning(MessageFormat.format(res.getString("ItemHasAlreadyBeen"), resDpo.getUri().getPrimaryid()));
            }
        } else {
            throw new PWBException(res.getString("msgCannotTakeURI"));
        }
    }

    private boolean isURIAlreadyScannedOutInHoursIntervalOnAnotherCDN(UniqueResidentialItem uri, ClientDeliveryNote cdn) {
        return uri.isAlreadyScannedOutInHoursInterval() && cdn != null && !isSameCDN(uri, cdn);
    }

    /**
     * Keeps the scanned-out flag only when there is no current note or the item's last outscan
     * note is that note. For example, an item last scanned out on note id 5, while the current
     * note has id 7, is set to not scanned out, so that flag alone no longer skips processing.
     */
    private void setAlreadyScannedOutWhenOnSameCDN(UniqueResidentialItem uri, ClientDeliveryNote cdn) throws PWBException {
        uri.setAlreadyScannedOut(uri.isAlreadyScannedOut() && (cdn == null || isSameCDN(uri, cdn)));
    }

    private boolean isSameCDN(UniqueResidentialItem uri, ClientDeliveryNote cdn) {
        // Notes are compared by ID, and an item with no last outscan note never matches.
        return cdn != null && uri.getLastOutscanDelNote() != null && uri.getLastOutscanDelNote().getID() == cdn.getID();
    }

    private boolean isSkipProcessScan(UniqueResidentialItem uniqueResidentialItem) {
        // Either flag makes the scan count as already done, so actionProcessScan skips the server
        // call.
        return uniqueResidentialItem.isAlreadyScannedOut() || uniqueResidentialItem.isAlreadyScannedOutInHoursInterval();
    }

    public List<Flag> getFlagList() {
        return form.getUri().getAllUniqueResidentialItemFlags();
    }

    @Override
    public void actionsBeforeScanning() {
        selectFlagPanel.setFlagsLoaded(false);
    }

    @Override
    public void handleExceptionAndResetForm(Exception e) {
        // The current item is cleared before the message is shown, so a failed scan leaves no
        // half-loaded item in the form.
        resetURI();
        handleException(e);
    }

    public void resetURI() {
        form.setUri(null);
        form.setPlaceFlagEnabled(false);
        form.reset();
    }

    private void handleException(Exception e) {
        form.setMessage(e.getMessage());
        // The message is shown through the client-side widget residentialDeliveryErrorDlg;
        // handleWarning does the same with residentialDeliveryWarningDlg.
        PrimeFaces.current().executeScript("PF('residentialDeliveryErrorDlg').show()");
    }

    @Override
    public void actionProcessScan() throws ServerArchipelException {
        if (!isSkipProcessScan(form.getUri())) {
            // The raw cast hands the stored flag list to the manager as an ArrayList. This holds
            // only when setScanFlags received an ArrayList or null.
            Utils.getProxy().getPWBMgr().processURIForSCAN(form.getUri(), (ArrayList) scanFlags, true);
        }
    }

    private void handleWarning(String warn) {
        form.setMessage(warn);
        PrimeFaces.current().executeScript("PF('residentialDeliveryWarningDlg').show()");
    }

    /**
     * After a processed scan, flag placement is enabled, the form updates its state and donut
     * models, and the selected flag is reset to 0.
     */
    public void actionAfterProcessScan() {

        form.setPlaceFlagEnabled(true);
        form.actionAfterProcessScan();
        form.updateDonutModels();
        selectFlagPanel.setSelectedFlag(0L);
    }

    public void rewash() {
        // A pending undo consumes this call: the skip flag is reset and no rewash is recorded. So
        // undoRewash followed by rewash leaves the wash count unchanged.
        if (form.isSkipRewash()) {
            form.setSkipRewash(false);
        } else {

            try {
                if (form.getUri() == null) {
                    throw new PWBException(res.getString("msgCannotTakeURI"));
                }
                // Rewash passes 4L and repair passes 3L to the same manager call. On success the
                // action is disabled and its counter grows by one, for example 2 washes become 3.
                Utils.getProxy().getPWBMgr().processURIForRewashRepair(form.getUri(), 4L);
                form.setRewashEnabled(false);
                form.setNumberOfWashes(form.getNumberOfWashes() + 1);
            } catch (Exception e) {
                form.setRewashEnabled(true);
                handleException(e);
            }
        }
    }

    public void repair() {
        if (form.isSkipRepair()) {
            form.setSkipRepair(false);
        } else {
            try {
                if (form.getUri() == null) {
                    throw new PWBException(res.getString("msgCannotTakeURI"));
                }
                Utils.getProxy().getPWBMgr().processURIForRewashRepair(form.getUri(), 3L);
                form.setRepairEnabled(false);
                form.setNumberOfRepairs(form.getNumberOfRepairs() + 1);
            } catch (Exception e) {
                // Unlike rewash, which is always re-enabled after a failure, a failed repair is
                // re-enabled only when the form still allows repairs.
                form.setRepairEnabled(form.shouldAllowRepair());
                handleException(e);
            }
        }

    }

    public void undoRewash() {
        form.setSkipRewash(true);
    }

    public void undoRepair() {
        form.setSkipRepair(true);
    }

    public void printCDN() {
        try {
            // Fails with msgNoIDcodes when the current note, the last note and the id list are all
            // null, or when the id list is empty.
            if ((form.getCurrentCDN() == null && form.getLastClientCDN() == null && form.getScannedCDNids() == null)
                    || form.getScannedCDNids().isEmpty()) {
                throw new PWBException(res.getString("msgNoIDcodes"));
            }

            // The note id and number are captured first because the form is reinitialised further
            // down.
            DTONumber cdnDTO = new DTONumber(form.getCurrentCDN().getID());
            cdnDTO.setNumber(form.getCurrentCDN().getNoteNumber());

            // Notes are closed before printing, so a print failure shown in the dialog does not
            // undo the close. The note is then kept as the last client note for reprintLastCDN.
            processCDN.doProcess(form.getScannedCDNids());

            form.setLastClientCDN(form.getCurrentCDN());
            form.initForm();
            form.setPlaceFlagEnabled(false);
            clearScanFlagPanel();

            printCDN.setCdnDTO(cdnDTO);
            printCDN.doPrint();

        } catch (Exception e) {
            handleException(e);
        }
    }

    public void clearScanFlagPanel() {
        scanPanel.clear();
    }

    public void reprintLastCDN() {
        try {

            // Uses the note kept by printCDN. If none is stored yet, the resulting exception goes
            // to the error dialog like any print error.
            DTONumber cdnDTO = new DTONumber(form.getLastClientCDN().getID());
            cdnDTO.setNumber(form.getLastClientCDN().getNoteNumber());
            printCDN.setCdnDTO(cdnDTO);
            printCDN.doPrint();

        } catch (Exception e) {
            handleException(e);
        }
    }

    public String actionMissingItems() {
        return WebPageResidential.MISSING_ITEMS.getNameRedirect();
    }

    @Override
    public ResidentialDeliveryForm getForm() {
        return form;
    }

    @Override
    public void setForm(ResidentialDeliveryForm form) {
        this.form = form;
    }

    @Override
    public void setScanFlags(List<ScanFlagVO> scanFlags) {
        this.scanFlags = scanFlags;
    }

    @Override
    public void linkSelectedFlagToItem(UniqueResidentialItemFlag uriF) {

        // Stores just this one flag for the current item through the list-based manager call, with
        // false as its last argument; a failure is shown in the error dialog.
        ArrayList<UniqueResidentialItemFlag> flagsList = new ArrayList<>(Arrays.asList(uriF));
        ArrayList<UniqueResidentialItem> uriList = new ArrayList<>(Arrays.asList(form.getUri()));

        try {
            Utils.getProxy().getPWBMgr().storeFlagsOfAllUniqueResidentialItem(uriList, flagsList, false);
        } catch (Exception e) {
            handleException(e);
        }

    }

}

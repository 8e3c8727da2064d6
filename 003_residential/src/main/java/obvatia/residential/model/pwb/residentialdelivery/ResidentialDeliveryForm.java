/*
 * Session state behind a residential delivery scanning screen. For each scanned item,
 * fillInfoFromDTO stores the item and, the first time a delivery note is seen, its missing-product
 * counts and inscan total. actionAfterProcessScan then enables the follow-up actions and either
 * shows the existing note, restarts the round, or subtracts the scanned product from the missing
 * lists. The counters feed a two-slice donut chart, and the boolean helpers decide the state of
 * the print and missing buttons. initForm clears the per-round state, but the previous round's
 * note is kept.
 */
package obvatia.residential.model.pwb.residentialdelivery;

import obvatia.bl.customer.Language;
import obvatia.bl.product.Color;
import obvatia.bl.product.Product;
import obvatia.bl.pwb.ClientDeliveryNote;
import obvatia.bl.pwb.DTOClientDeliveryNote;
import obvatia.bl.pwb.ResidentialDeliveryPO;
import obvatia.bl.pwb.UniqueResidentialItem;
import obvatia.bl.pwb.UniqueResidentialItemProduct;
import obvatia.dto.ra.ProductCountsDTO;
import obvatia.residential.dto.DTOURIResidentialDelivery;
import obvatia.residential.menu.WebDialogResidential;
import obvatia.x.menu.IWebDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.IResourceFileBasic;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

import org.primefaces.model.chart.DonutChartModel;

/**
 * There is one instance per HTTP session, so counters, lists and notes last across scans until
 * initForm clears them.
 */
@Named
@SessionScoped
public class ResidentialDeliveryForm extends GenericTableForm<Product> {

    /**
     * getUndoTime returns this value: 3000 ms, which is 3 seconds.
     */
    public static final long UNDO_DISPLAY_TIME_MS = 3000;
    private DonutChartModel itemsRemainingChart;
    /**
     * The full missing-product lists are split by sort address in setMissingProducts. The
     * displayed pair holds the same lists after truncateList, with at most five entries plus a
     * "more" marker.
     */
    private ArrayList<ProductCountsDTO> foldedProducts;
    private ArrayList<ProductCountsDTO> hangingProducts;
    private ArrayList<ProductCountsDTO> displayedFoldedProducts;
    private ArrayList<ProductCountsDTO> displayedHangingProducts;
    /**
     * Holds the IDs of notes whose counts have already been loaded, so a later scan from the same
     * note does not reload them.
     */
    private ArrayList<Long> scannedCDNids;
    private ClientDeliveryNote currentCDN; //use this one to show clientDeliveryNote barcode
    /**
     * Holds the note of a finished round. actionAfterProcessScan sets it before restarting, and
     * initForm never clears it.
     */
    private ClientDeliveryNote lastClientCDN;
    private DTOURIResidentialDelivery dtoURI;
    private String message;
    /**
     * Holds the sum of the missing counts. decreaseExpected lowers it by one per deducted item and
     * never takes it below zero.
     */
    private int totalExpected;
    private int noOfInscans;
    private int numberOfWashes;
    private int numberOfRepairs;
    private boolean flagVisible;
    private boolean flagEnabled;
    private boolean repairEnabled;
    private boolean rewashEnabled;
    private boolean placeFlagEnabled;
    private boolean skipRepair;
    private boolean skipRewash;
    /**
     * Holds the item from the latest fillInfoFromDTO. Most scan logic reads it without a null
     * check.
     */
    private UniqueResidentialItem uri;
    //Whether to skip refreshing the list of missing products, eg when the item has no outscan delivery note
    private boolean skipRefreshProducts;

    @PostConstruct
    public void init() {
        initForm();
    }

    @Override
    public IWebDialog getLicenseDialogCode() {
        return WebDialogResidential.Full_Access_Dialog;
    }

    /**
     * Starts a new round: the chart goes back to 0%, counters are zeroed, lists and the DTO are
     * replaced and the current note is cleared. lastClientCDN, uri, message, flagEnabled and the
     * skip flags are left as they were.
     */
    public void initForm() {
        valuesChanged = false;
        createDonutModels(0L);
        resetInscans();
        resetTotalExpected();
        resetDtoURI();
        resetScannedCDNids();
        resetProducts();
        setCurrentCDN(null);
        resetRewashesRepairs();
        setRepairEnabled(false);
        setRewashEnabled(false);
        setPlaceFlagEnabled(false);
    }

    private void resetTotalExpected() {
        setTotalExpected(0);
    }

    private void resetInscans() {
        setNoOfInscans(0);
    }

    @Override
    public String getTableFormTitle() {
        return "";
    }

    @Override
    public long getUndoTime() {
        return UNDO_DISPLAY_TIME_MS;
    }

    public void resetDtoURI() {
        setDtoURI(new DTOURIResidentialDelivery());
    }

    /**
     * Replaces the ID list with a new empty list instead of clearing the old one.
     */
    public void resetScannedCDNids() {
        resetScannedIDs();
    }

    public void resetProducts() {
        setFoldedProducts(new ArrayList<>());
        setHangingProducts(new ArrayList<>());
        setDisplayedFoldedProducts(new ArrayList<>());
        setDisplayedHangingProducts(new ArrayList<>());
    }

    private void resetRewashesRepairs() {
        setNumberOfWashes(0);
        setNumberOfRepairs(0);
    }

    /**
     * Builds a new chart object every time instead of changing the old one. The extender names a
     * client-side chart setup function.
     */
    private void createDonutModels(long scannedPercent) {
        itemsRemainingChart = initDonutModel(scannedPercent);
        itemsRemainingChart.setShowDatatip(false);
        itemsRemainingChart.setShadow(false);
        itemsRemainingChart.setExtender("skinDonut");
    }

    /**
     * Example: with 10 inscans and 4 still expected, (10-4)/10 = 0.6, which rounds to 60 scanned
     * and leaves 40 remaining. The float cast prevents integer division. With both counters at 0,
     * 0/0 gives NaN, and Math.round turns that into 0.
     */
    public void updateDonutModels() {
        long scannedPercent = Math.round(
                ((float) (getNoOfInscans() - getTotalExpected()) / getNoOfInscans())
                        * 100
        );
        createDonutModels(scannedPercent);
    }

    private DonutChartModel initDonutModel(long scannedPercent) {
        DonutChartModel model = new DonutChartModel();

        // LinkedHashMap keeps "scanned" before "remaining", and the two values always add up to
        // 100.
        Map<String, Number> circle1 = new LinkedHashMap<>();
        circle1.put("scanned", scannedPercent);
        circle1.put("remaining", 100 - scannedPercent);
        model.addCircle(circle1);

        return model;
    }

    /**
     * The print button is disabled only when no previous note is remembered and either products
     * are still missing or there is no current note. Example: if lastClientCDN is null, both lists
     * are empty and currentCDN is set, the button is enabled.
     */
    public boolean printBtnDisabled() {
        return getLastClientCDN() == null && ((getHangingProducts() != null && !getHangingProducts().isEmpty())
                || (getFoldedProducts() != null && !(getFoldedProducts().isEmpty())) || (getCurrentCDN() == null));
    }

    /**
     * The print button is shown when no previous note is remembered, or when a current note exists
     * and both missing lists are null or empty.
     */
    public boolean printBtnVisible() {
        return getLastClientCDN() == null || (
                getCurrentCDN() != null &&
                        (getHangingProducts() == null || getHangingProducts().isEmpty()) &&
                        (getFoldedProducts() == null || getFoldedProducts().isEmpty())
        );
    }

    /**
     * The missing button is disabled once nothing is missing, which means each list is null or
     * empty.
     */
    public boolean missingBtnDisabled() {
        return (getHangingProducts() == null || getHangingProducts().isEmpty()) &&
                (getFoldedProducts() == null || getFoldedProducts().isEmpty());
    }

    /**
     * Clears only the product and colour text and turns off the flag, repair and rewash actions.
     * Counters and lists stay as they are.
     */
    public void reset() {
        getDtoURI().setProductDesc(null);
        getDtoURI().setColorDesc(null);
        setFlagEnabled(false);
        setRepairEnabled(false);
        setRewashEnabled(false);
    }

    public void refreshMissingProducts() {
        // Refresh only if it's a product item
        if (!(uri instanceof UniqueResidentialItemProduct)) {
            return;
        }
        // The product code is matched against each entry's code, not its sort address. Together
        // with the finishing method ID it identifies the entry to decrement.
        String sortAddress = ((UniqueResidentialItemProduct) uri).getProduct().getCode();
        long fmID = ((UniqueResidentialItemProduct) uri).getFinishingMethod().getID();
        setFoldedProducts(refreshProductInList(sortAddress, fmID, getFoldedProducts()));
        setHangingProducts(refreshProductInList(sortAddress, fmID, getHangingProducts()));
        setDisplayedFoldedProducts(truncateList(getFoldedProducts()));
        setDisplayedHangingProducts(truncateList(getHangingProducts()));
    }

    private ArrayList<ProductCountsDTO> refreshProductInList(String pCode, long fmID,
                                                             ArrayList<ProductCountsDTO> list) {
        // For a null code or an empty list, the same list object is returned unchanged.
        if (pCode == null || list == null || list.isEmpty()) {
            return list;
        }
        // Every entry in this list whose code and finishing method match loses one count, and
        // totalExpected drops by one for each. A match in both lists is therefore deducted twice.
        list.stream()
                .filter(p -> pCode.equals(p.getCode()) && (fmID == p.getFinishingMethodID()))
                .forEachOrdered(p -> {
                    p.setCounts(p.getCounts() - 1);
                    decreaseExpected();
                });
        // Entries whose count has fallen to zero or below are removed, and the result is collected
        // into a new list.
        return list.stream()
                .filter(p -> p.getCounts() > 0)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Example: 7 entries give the first 5 plus a marker entry with only a translated description,
     * 6 in all. Lists of 5 or fewer come back as the same object, so the displayed list is then
     * the full list itself.
     */
    private ArrayList<ProductCountsDTO> truncateList(ArrayList<ProductCountsDTO> list) {
        if (list.size() > 5) {
            ArrayList<ProductCountsDTO> result = new ArrayList<>(list.subList(0, 5));
            //Add an extra entry telling that more products follow
            ProductCountsDTO prodMore = new ProductCountsDTO();
            prodMore.setDescription(UtilResources.translate(IResourceFileBasic.RESIDENTIAL_DELIVERY, "txtMore"));
            result.add(prodMore);
            return result;
        }
        return list;
    }

    /**
     * Entries that share the first entry's sort address go to hanging, and all others go to
     * folded. Example: addresses A, B, A give two hanging entries and one folded entry. Later
     * entries with a null address end up in folded.
     */
    public void setMissingProducts(ArrayList<ProductCountsDTO> productCountsList) {
        if (productCountsList == null || productCountsList.isEmpty()) {
            resetProducts();
            return;
        }
        String sortingAddress = productCountsList.get(0).getSortAddress();
        // If the first entry has no sort address, the split is impossible, so every list is
        // cleared.
        if (sortingAddress == null) {
            resetProducts();
            return;
        }

        ArrayList<ProductCountsDTO> foldedProducts = productCountsList.stream()
                .filter(p -> !(sortingAddress.equals(p.getSortAddress())))
                .collect(Collectors.toCollection(ArrayList::new));
        ArrayList<ProductCountsDTO> hangingProducts = productCountsList.stream()
                .filter(p -> sortingAddress.equals(p.getSortAddress()))
                .collect(Collectors.toCollection(ArrayList::new));

        setFoldedProducts(foldedProducts);
        setHangingProducts(hangingProducts);
        setDisplayedFoldedProducts(truncateList(getFoldedProducts()));
        setDisplayedHangingProducts(truncateList(getHangingProducts()));
    }

    public void decreaseExpected() {
        if (getTotalExpected() <= 0) {
            return;
        }
        setTotalExpected(getTotalExpected() - 1);
    }

    /**
     * Must run after fillInfoFromDTO, because uri is read without a null check. The action flags
     * are set before any branch, so they are enabled even when the method returns early.
     */
    public void actionAfterProcessScan() {
        setRepairEnabled(shouldAllowRepair());
        setRewashEnabled(true);
        setFlagEnabled(true);
        setSkipRepair(false);
        setSkipRewash(false);
        //If ID is already scanned out, just show the note
        if (getUri().getLastOutscanDelNote() != null && getUri().getLastOutscanDelNote().isCreated()) {
            if (getNoOfInscans() == 0 && getTotalExpected() == 0) {
                setNoOfInscans(1); //only 1 to avoid not having the pie quadrants with 0 show up
            }
            return;
        }
        //If ID is already scanned out and its note is closed, remember the note and start over
        if (getUri().isAlreadyScannedOut() || getUri().isAlreadyScannedOutInHoursInterval()) {
            if (getUri().getLastOutscanDelNote() != null && getUri().getLastOutscanDelNote().getClosingDate() != null) {
                // This must happen before initForm, because initForm clears currentCDN.
                setLastClientCDN(getCurrentCDN());
                // initForm replaces dtoURI, so the last scanned code is saved here and written
                // back to the new DTO.
                String lastscanidcode = getDtoURI().getLastScannedIdCode();
                initForm(); //Reset not to be aware of other scanned IDs
                getDtoURI().setLastScannedIdCode(lastscanidcode);
                return;
            }
        } else {
            // Does not try to deduct a missing product when refreshing is skipped
            if (isSkipRefreshProducts()) {
                return;
            }
            refreshMissingProducts();
        }

    }

    /**
     * Builds the display DTO from uri: the note ID and number, client and customer names, and
     * numbers shown as "" when not positive. Flag and product texts use the language stored in the
     * session. Without that language, the descriptions are left unset. A null uri gives null.
     */
    public DTOURIResidentialDelivery convertURI() throws Exception {
        if (uri == null) {
            return null;
        }
        DTOURIResidentialDelivery dto = new DTOURIResidentialDelivery();
        if (uri.getLastOutscanDelNote() != null) {
            DTOClientDeliveryNote dtocdn = new DTOClientDeliveryNote();
            dtocdn.setNoteID(uri.getLastOutscanDelNote().getID());
            dtocdn.setNoteNumber(uri.getLastOutscanDelNote().getNoteNumber());
            dto.setClientDeliveryNote(dtocdn);
        }
        dto.setClientName(uri.getClient().getName());
        dto.setClientNumber(uri.getClient().getClientNumber() > 0 ? String.valueOf(uri.getClient().getClientNumber()) : "");
        dto.setCustomerName(uri.getClient().getCustomer() != null ? uri.getClient().getCustomer().getName() : "");
        dto.setCustomerNumber(uri.getClient().getCustomer() != null && uri.getClient().getCustomer().getNumber() > 0
                ? String.valueOf(uri.getClient().getCustomer().getNumber()) : "");

        Language lang = (Language) Utils.getHttpSessionAttr("currentLanguage");
        if (uri.getClient() != null && uri.getClient().getFlag() != null) {
            // The flag counts as active when its start date is not after the current moment.
            dto.setFlagActive(!uri.getClient().getFlagStartDate().after(new Date()));
            dto.setFlagCode(uri.getClient().getFlag().getCode());
            if (lang != null && uri.getClient().getFlag().getDescription(lang) != null) {
                dto.setFlagDesc(uri.getClient().getFlag().getDescription(lang).getDescription());
            }
        }
        if (uri instanceof UniqueResidentialItemProduct && ((UniqueResidentialItemProduct) uri).getProduct() != null) {
            if (lang != null && ((UniqueResidentialItemProduct) uri).getProduct().getDescription(lang) != null) {
                dto.setProductDesc(((UniqueResidentialItemProduct) uri).getProduct().getDescription(lang).getDescription());
                // An item-specific colour takes priority over the product's default colour. Colour
                // is filled in only when a product description exists for the language.
                Color color = ((UniqueResidentialItemProduct) uri).getSpecificColor();
                if (color == null) {
                    color = ((UniqueResidentialItemProduct) uri).getProduct().getColor();
                }
                if (color != null) {
                    dto.setColorDesc(color.getDescription(lang).getDescription());
                }
            }
        }
        return dto;
    }

    public DonutChartModel getItemsRemainingChart() {
        return itemsRemainingChart;
    }

    public void setItemsRemainingChart(DonutChartModel itemsRemainingChart) {
        this.itemsRemainingChart = itemsRemainingChart;
    }

    public ArrayList<ProductCountsDTO> getFoldedProducts() {
        return foldedProducts;
    }

    public void setFoldedProducts(ArrayList<ProductCountsDTO> foldedProducts) {
        this.foldedProducts = foldedProducts;
    }

    public ArrayList<ProductCountsDTO> getHangingProducts() {
        return hangingProducts;
    }

    public void setHangingProducts(ArrayList<ProductCountsDTO> hangingProducts) {
        this.hangingProducts = hangingProducts;
    }

    public ArrayList<Long> getScannedCDNids() {
        return scannedCDNids;
    }

    public void addScannedCDNids(Long scannedCDNid) {
        scannedCDNids.add(scannedCDNid);
    }

    public void resetScannedIDs() {
        scannedCDNids = new ArrayList<>();
    }

    public ClientDeliveryNote getCurrentCDN() {
        return currentCDN;
    }

    public void setCurrentCDN(ClientDeliveryNote cdn) {
        currentCDN = cdn;
    }

    public ClientDeliveryNote getLastClientCDN() {
        return lastClientCDN;
    }

    public void setLastClientCDN(ClientDeliveryNote lastClientCDN) {
        this.lastClientCDN = lastClientCDN;
    }

    public DTOURIResidentialDelivery getDtoURI() {
        return dtoURI;
    }

    public void setDtoURI(DTOURIResidentialDelivery dtoURI) {
        this.dtoURI = dtoURI;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotalExpected() {
        return totalExpected;
    }

    public void setTotalExpected(int totalExpected) {
        this.totalExpected = totalExpected;
    }

    public int getNoOfInscans() {
        return noOfInscans;
    }

    public void setNoOfInscans(int noOfInscans) {
        this.noOfInscans = noOfInscans;
    }

    public int getNumberOfWashes() {
        return numberOfWashes;
    }

    public void setNumberOfWashes(int numberOfWashes) {
        this.numberOfWashes = numberOfWashes;
    }

    public int getNumberOfRepairs() {
        return numberOfRepairs;
    }

    public void setNumberOfRepairs(int numberOfRepairs) {
        this.numberOfRepairs = numberOfRepairs;
    }

    public void setScannedCDNids(ArrayList<Long> scannedCDNids) {
        this.scannedCDNids = scannedCDNids;
    }

    public boolean isFlagVisible() {
        return flagVisible;
    }

    public void setFlagVisible(boolean flagVisible) {
        this.flagVisible = flagVisible;
    }

    public void setRepairEnabled(boolean enabled) {
        repairEnabled = enabled;
    }

    public boolean isRepairEnabled() {
        return repairEnabled;
    }

    public boolean isRewashEnabled() {
        return rewashEnabled;
    }

    public void setRewashEnabled(boolean rewashEnabled) {
        this.rewashEnabled = rewashEnabled;
    }

    public boolean isSkipRepair() {
        return skipRepair;
    }

    public void setSkipRepair(boolean skipRepair) {
        this.skipRepair = skipRepair;
    }

    public boolean isSkipRewash() {
        return skipRewash;
    }

    public void setSkipRewash(boolean skipRewash) {
        this.skipRewash = skipRewash;
    }

    public ArrayList<ProductCountsDTO> getDisplayedFoldedProducts() {
        return displayedFoldedProducts;
    }

    public void setDisplayedFoldedProducts(ArrayList<ProductCountsDTO> displayedFoldedProducts) {
        this.displayedFoldedProducts = displayedFoldedProducts;
    }

    public ArrayList<ProductCountsDTO> getDisplayedHangingProducts() {
        return displayedHangingProducts;
    }

    public void setDisplayedHangingProducts(ArrayList<ProductCountsDTO> displayedHangingProducts) {
        this.displayedHangingProducts = displayedHangingProducts;
    }

    public boolean isFlagEnabled() {
        return flagEnabled;
    }

    public void setFlagEnabled(boolean flagEnabled) {
        this.flagEnabled = flagEnabled;
    }

    public UniqueResidentialItem getUri() {
        return uri;
    }

    public void setUri(UniqueResidentialItem uri) {
        this.uri = uri;
    }

    /**
     * A customer setting of 1 allows repair. A setting of 2 leaves it to the client's own setting,
     * which must be 1. Any other value, or any missing link in the chain, denies repair. Example:
     * customer 2 and client 0 give false.
     */
    public boolean shouldAllowRepair() {
        return this.uri != null && this.uri.getClient() != null
                && this.uri.getClient().getCustomer() != null
                && this.uri.getClient().getCustomer().getCustomerResidentialSettings() != null
                && (this.uri.getClient().getCustomer().getCustomerResidentialSettings().getAllowRepair() == 1 ||
                (this.uri.getClient().getCustomer().getCustomerResidentialSettings().getAllowRepair() == 2
                        && this.uri.getClient().getAllowRepair() == 1));
    }

    /**
     * Order matters here. Counts are loaded for a new note ID, then a current note from earlier
     * replaces the note stored on the item, and only then is the current note read back. Example:
     * the first scan from note N1 sets currentCDN to N1. A later scan from N2 loads N2's counts
     * but leaves currentCDN as N1.
     */
    public void fillInfoFromDTO(ResidentialDeliveryPO<UniqueResidentialItem> resDpo) throws Exception {
        setSkipRefreshProducts(false);
        setUri(resDpo.getUri());
        // Items without an outscan note skip the deduction step in actionAfterProcessScan.
        if (getUri().getLastOutscanDelNote() == null) {
            setSkipRefreshProducts(true);
        }

        //Fill products and note label if not already scanned recently, otherwise skip
        if ((getUri().getLastOutscanDelNote() != null) && (!getScannedCDNids().contains(getUri().getLastOutscanDelNote().getID()))) {
            addCDNToListAndRefreshProducts(resDpo);
        }
        //Overwrite saved CDN in ID history with the new ClientDeliveryNote
        overwriteLastOutscanCDNWithCurrentCDN();
        setDtoURI(this.convertURI());
        setFlagVisible(this.getDtoURI().getFlagCode() != null && this.getDtoURI().isFlagActive());
        setCurrentCDN(getUri().getLastOutscanDelNote());
    }

    private void setSkipRefreshProducts(boolean skipRefresh) {
        this.skipRefreshProducts = skipRefresh;
    }

    public boolean isSkipRefreshProducts() {
        return this.skipRefreshProducts;
    }

    /**
     * Does nothing while there is no current note, so the first scan of a round keeps its own
     * note.
     */
    private void overwriteLastOutscanCDNWithCurrentCDN() {
        if (getCurrentCDN() != null) {
            getUri().setLastOutscanDelNote(getCurrentCDN());
        }
    }

    private void addCDNToListAndRefreshProducts(ResidentialDeliveryPO<UniqueResidentialItem> resDpo) {
        // The note ID is recorded first, so later scans from the same note skip this reload.
        addScannedCDNids(getUri().getLastOutscanDelNote().getID());
        setMissingProducts(resDpo.getProductCountsList());
        setNoOfInscans(resDpo.getInscans());
        // Example: counts of 3 and 2 give 5 expected. A null count list gives 0, while
        // setMissingProducts has already cleared the lists.
        int totalExpected = resDpo.getProductCountsList() != null
                ? resDpo.getProductCountsList()
                .stream()
                .mapToInt(pc -> pc.getCounts())
                .sum() : 0;
        setTotalExpected(totalExpected);
    }

    public boolean isPlaceFlagEnabled() {
        return placeFlagEnabled;
    }

    public void setPlaceFlagEnabled(boolean placeFlagEnabled) {
        this.placeFlagEnabled = placeFlagEnabled;
    }

    /**
     * True only between rounds, after a restart has cleared currentCDN but kept lastClientCDN.
     */
    public boolean lastNoteNumberRendered() {
        return getCurrentCDN() == null && getLastClientCDN() != null;
    }
}

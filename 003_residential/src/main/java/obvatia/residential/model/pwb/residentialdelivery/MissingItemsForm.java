/*
 * Backs the missing-items table page. It gives the table its translated title, uses that title as
 * the export file name and ties the page to the residential full-access license dialog. The
 * customer and client fields hold only what their setters are given, for display above the table.
 */
package obvatia.residential.model.pwb.residentialdelivery;

import obvatia.bl.pwb.DTOURIMissingItem;
import obvatia.residential.menu.WebDialogResidential;
import obvatia.x.menu.IWebDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.IResourceFileBasic;
import obvatia.x.util.UtilResources;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

/**
 * The items of the client's delivery note not scanned yet, under the customer and client they belong to.
 */
@Named
@ViewScoped
public class MissingItemsForm extends GenericTableForm<DTOURIMissingItem> {
    private String customerNumber;
    private String customerName;
    private String clientNumber;
    private String clientName;

    @PostConstruct
    public void init() {
        // The bean is view scoped, so this setup runs once per view, after injection.
        initForm();
    }

    @Override
    public void initForm() {
        // The export file name is the translated title as resolved when the view is created.
        setExportFileName(getTableFormTitle());
    }

    @Override
    public String getTableFormTitle() {
        return UtilResources.translate(IResourceFileBasic.RESIDENTIAL_DELIVERY, "titleMissingItems");
    }

    @Override
    public IWebDialog getLicenseDialogCode() {
        // Every instance answers the same dialog, the only constant the enum declares.
        return WebDialogResidential.Full_Access_Dialog;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getClientNumber() {
        return clientNumber;
    }

    public void setClientNumber(String clientNumber) {
        this.clientNumber = clientNumber;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }
}

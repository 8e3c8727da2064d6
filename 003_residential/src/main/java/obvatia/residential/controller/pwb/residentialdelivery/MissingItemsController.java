/*
 * Fills the missing-items view from the residential delivery form injected alongside it. It copies
 * the customer and client numbers and names into its own form. Only when a client delivery note is
 * set does it ask the PWB manager for that note's missing items, passing the session language and
 * the scanned note ids. Loading runs once, right after injection, so the list reflects the parent
 * form as it was when this view was created.
 */
package obvatia.residential.controller.pwb.residentialdelivery;

import obvatia.bl.customer.Language;
import obvatia.bl.pwb.DTOURIMissingItem;
import obvatia.residential.dto.DTOURIResidentialDelivery;
import obvatia.residential.menu.WebPageResidential;
import obvatia.residential.model.pwb.residentialdelivery.MissingItemsForm;
import obvatia.residential.model.pwb.residentialdelivery.ResidentialDeliveryForm;
import obvatia.x.controller.AbstractController;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import java.util.ArrayList;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class MissingItemsController extends AbstractController<DTOURIMissingItem, MissingItemsForm> {

    @Inject
    private MissingItemsForm form;

    @Inject
    private ResidentialDeliveryForm parentForm;

    @Override
    @PostConstruct
    public void init() {
        loadTableRecords();
    }

    public void loadTableRecords() {
        try {
            DTOURIResidentialDelivery dtoURI = parentForm.getDtoURI();

            form.setCustomerNumber(dtoURI.getCustomerNumber());
            form.setCustomerName(dtoURI.getCustomerName());
            form.setClientNumber(dtoURI.getClientNumber());
            form.setClientName(dtoURI.getClientName());

            // With no current delivery note, the header fields stay filled but the objects list is
            // left as it was, so no fresh items are loaded.
            if (dtoURI.getClientDeliveryNote() == null) {
                return;
            }

            long currentNoteNr = dtoURI.getClientDeliveryNote().getNoteNumber();

            Language language = (Language) Utils.getHttpSessionAttr("currentLanguage");

            ArrayList<DTOURIMissingItem> data = Utils.getProxy().getPWBMgr().getMissingItems(language.getID(), parentForm.getScannedCDNids(), currentNoteNr);

            form.setObjectsList(data);
        } catch (Exception ex) {
            ExceptionHandler.handleException(ex.getMessage(), ex);
        }
    }

    @Override
    public MissingItemsForm getForm() {
        return form;
    }

    @Override
    public void setForm(MissingItemsForm form) {

    }

    public String actionGoToParentForm() {
        return WebPageResidential.RESIDENTIAL_DELIVERY.getNameRedirect();
    }

}

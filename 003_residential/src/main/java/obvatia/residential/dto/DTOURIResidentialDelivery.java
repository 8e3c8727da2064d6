/*
 * A mutable, serializable view model, filled field by field through setters and read through
 * getters; until a setter runs, each field is null, or false for flagActive. The customer and the
 * client each have their own number and name, all held as plain strings. The delivery note is
 * nested as its own DTO, so the note number is read through getClientDeliveryNote. The flag's code
 * and description are stored apart from flagActive, and nothing here keeps the three in step.
 */
package obvatia.residential.dto;

import obvatia.bl.pwb.DTOClientDeliveryNote;

import java.io.Serializable;

/**
 * What the delivery page shows of the last scanned item: its customer, client, note, product and the client's flag.
 */
public class DTOURIResidentialDelivery implements Serializable {
    private String customerNumber;
    private String customerName;
    private String clientNumber;
    private String clientName;
    /**
     * The setter stores the given object by reference, so changing that DTO later also changes
     * what this object shows.
     */
    private DTOClientDeliveryNote clientDeliveryNote;
    /**
     * Kept as text exactly as passed in, with no format check.
     */
    private String lastScannedIdCode;
    private String productDesc;
    private String colorDesc;
    /**
     * Starts false, and setting it to false leaves flagCode and flagDesc unchanged, so they may
     * still hold the values of an earlier flag.
     */
    private boolean flagActive;
    private String flagCode;
    private String flagDesc;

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

    public DTOClientDeliveryNote getClientDeliveryNote() {
        return clientDeliveryNote;
    }

    public void setClientDeliveryNote(DTOClientDeliveryNote clientDeliveryNote) {
        this.clientDeliveryNote = clientDeliveryNote;
    }

    public String getLastScannedIdCode() {
        return lastScannedIdCode;
    }

    public void setLastScannedIdCode(String lastScannedIdCode) {
        this.lastScannedIdCode = lastScannedIdCode;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getColorDesc() {
        return colorDesc;
    }

    public void setColorDesc(String colorDesc) {
        this.colorDesc = colorDesc;
    }

    public boolean isFlagActive() {
        return flagActive;
    }

    public void setFlagActive(boolean flagActive) {
        this.flagActive = flagActive;
    }

    public String getFlagCode() {
        return flagCode;
    }

    public void setFlagCode(String flagCode) {
        this.flagCode = flagCode;
    }

    public String getFlagDesc() {
        return flagDesc;
    }

    public void setFlagDesc(String flagDesc) {
        this.flagDesc = flagDesc;
    }
}

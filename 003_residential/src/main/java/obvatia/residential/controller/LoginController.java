/*
 * Backs the station's login page. On creation it loads the business units and selects the first
 * one, which loads that unit's workstations. Login looks up the user by name and stores a user
 * session on the proxy. It then puts the browser's language and the workstation's form print
 * configurations into the HTTP session before redirecting to the delivery page. Any exception on
 * that path becomes an error message and keeps the user on the login page. The workstation list
 * depends on the unit, so the unit has to be set before a workstation is picked.
 */
package obvatia.residential.controller;

import obvatia.bl.applicationaccess.IApplicationAccessMgr;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.customer.Language;
import obvatia.bl.session.UserSession;
import obvatia.dto.DTOCode;
import obvatia.dto.plant.DTOBusinessUnit;
import obvatia.residential.menu.WebPageResidential;
import obvatia.x.util.IResourceFileBasic;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;
import obvatia.x.util.UtilsLocale;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.view.ViewScoped;
import javax.inject.Named;
import javax.servlet.http.HttpSession;

/**
 * Login of the station: the user picks business unit and workstation and gives his user name.
 */
@Named("loginController")
@ViewScoped
public class LoginController implements Serializable {
    private ArrayList<DTOBusinessUnit> businessUnitList;
    /**
     * Starts empty because a fresh bean given a null unit skips the reload: both values are null,
     * so the list is left as it is.
     */
    private ArrayList<DTOCode> workstationList = new ArrayList<>();
    private DTOBusinessUnit businessUnit;
    private DTOCode workstation;
    private String userName;

    @PostConstruct
    public void init() {
        businessUnitList = Utils.getProxy().getApplicationAccessMgr().getBusinessUnits();
        // An empty unit list leaves the unit null and the workstation list empty.
        setBusinessUnit(businessUnitList.isEmpty() ? null : businessUnitList.get(0));
    }

    public String login() {
        try {
            IApplicationAccessMgr mgr = Utils.getProxy().getApplicationAccessMgr();
            SysUserProfile user = mgr.getSysUserProfile(userName);
            // An unknown user name becomes a translated exception, which the catch below shows as
            // the page message.
            if (user == null) {
                throw new Exception(UtilResources.translate(IResourceFileBasic.RESIDENTIAL_DELIVERY, "msgUnknownUser"));
            }
            // This line and the print configuration line both read the chosen workstation. If none
            // is selected the call throws, and the catch reports it.
            Utils.getProxy().setUserSession(new UserSession(businessUnit, workstation.getCode(), user));
            HttpSession session = Utils.getCurrentHttpSession();
            session.setAttribute("currentLanguage", getBrowserLanguage(mgr.getLanguages()));
            session.setAttribute("listFormPrintConfig", mgr.getFormPrintConfigurations(workstation.getID()));
            return WebPageResidential.RESIDENTIAL_DELIVERY.getNameRedirect();
        } catch (Exception e) {
            // The exception text becomes an error message with no client id, so it is a global
            // message for the page.
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, e.getMessage(), null));
            // A null outcome keeps JSF on the current view, so the message shows on the login
            // page.
            return null;
        }
    }

    // The language of the browser's locale, else the first
    private Language getBrowserLanguage(List<Language> languages) {
        Locale browserLocale = UtilsLocale.getBrowserLocaleStatic();
        // Only the language part of each locale is compared, so a browser in fr-BE matches a
        // language whose locale is fr-FR. An empty list makes languages.get(0) throw, and login
        // turns that into an error message.
        return languages.stream()
                .filter(l -> l.getLocale().getLanguage().equals(browserLocale.getLanguage()))
                .findFirst()
                .orElse(languages.get(0));
    }

    public ArrayList<DTOBusinessUnit> getBusinessUnitList() {
        return businessUnitList;
    }

    public ArrayList<DTOCode> getWorkstationList() {
        return workstationList;
    }

    public DTOBusinessUnit getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(DTOBusinessUnit businessUnit) {
        // The comparison is by reference, not equals, so only a different object triggers a
        // reload; setting the same instance again keeps the current list.
        if (businessUnit != this.businessUnit) {
            workstationList = businessUnit == null ? new ArrayList<>() : Utils.getProxy().getApplicationAccessMgr().getWorkstations(businessUnit.getID());
        }
        this.businessUnit = businessUnit;
    }

    public DTOCode getWorkstation() {
        return workstation;
    }

    public void setWorkstation(DTOCode workstation) {
        this.workstation = workstation;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

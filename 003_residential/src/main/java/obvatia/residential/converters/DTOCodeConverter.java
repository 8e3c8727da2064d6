/*
 * JSF converter between a workstation code and its ID string. Going back, it looks the ID up in
 * the workstation list of the login controller bean, fetched through EL. Two fixed values for the
 * add-a-new-workstation choice skip the lookup and give a placeholder code. An empty string, an
 * unparsable ID or an ID with no match give null.
 */
package obvatia.residential.converters;

import obvatia.dto.DTOCode;
import obvatia.residential.controller.LoginController;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

@FacesConverter("DTOCodeConverter")
/**
 * Converts between a workstation code and its ID, looked up in the login controller's workstation list.
 * The "new workstation" entry is converted to a placeholder code with ID -100.
 */
public class DTOCodeConverter implements Converter {

    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String value) {
        if ("".equals(value)) {
            return null;
        }
        // Both the full option text and the short value "anew" give a fresh placeholder with ID
        // -100 and an empty second field, without reading the list. getAsString turns this
        // placeholder into "-100", and a later getAsObject on "-100" goes to the list lookup
        // instead of this branch.
        if (("Add a new workstation".equals(value)) || "anew".equals(value)) {
            return new DTOCode(-100L, "");
        }
        ValueExpression vex = fc.getApplication().getExpressionFactory()
                .createValueExpression(fc.getELContext(),
                        "#{loginController}", LoginController.class);
        LoginController loginController = (LoginController) vex.getValue(fc.getELContext());
        try {
            // An empty list, an ID with no match, a non-numeric value or a missing controller each
            // throw inside the try and end up as null.
            return loginController.getWorkstationList().stream()
                    .filter(p -> p.getID() == Long.valueOf(value).longValue())
                    .findFirst()
                    .get();
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String getAsString(FacesContext fc, UIComponent uic, Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof DTOCode) {
            DTOCode obj = (DTOCode) o;
            return String.valueOf(obj.getID());
        } else {
            return null;
        }
    }
}

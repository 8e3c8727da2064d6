/*
 * JSF converter that turns a business unit into its ID string for the page and back again. Going
 * back, it looks the ID up in the business unit list of the login controller bean, fetched through
 * EL. An empty string, an unparsable ID or an ID with no match all come back as null.
 */
package obvatia.residential.converters;

import obvatia.dto.plant.DTOBusinessUnit;
import obvatia.residential.controller.LoginController;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

@FacesConverter("DTOBusinessUnitConverter")
/**
 * Converts between a business unit and its ID, looked up in the login controller's business unit list.
 */
public class DTOBusinessUnitConverter implements Converter {

    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String value) {
        if ("".equals(value)) {
            return null;
        }
        // The controller is looked up on every call, so the converter holds no state and always
        // reads the controller's current list.
        ValueExpression vex = fc.getApplication().getExpressionFactory()
                .createValueExpression(fc.getELContext(),
                        "#{loginController}", LoginController.class);
        LoginController loginController = (LoginController) vex.getValue(fc.getELContext());
        try {
            // Any exception is caught below and turned into null. This covers an empty list, an ID
            // with no match (get on an empty Optional), a non-numeric value and a missing
            // controller. The value is parsed again for each element it is compared with.
            return loginController.getBusinessUnitList().stream()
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
        // Objects of any other type convert to null instead of raising an error.
        if (o instanceof DTOBusinessUnit) {
            DTOBusinessUnit obj = (DTOBusinessUnit) o;
            return String.valueOf(obj.getID());
        } else {
            return null;
        }
    }
}

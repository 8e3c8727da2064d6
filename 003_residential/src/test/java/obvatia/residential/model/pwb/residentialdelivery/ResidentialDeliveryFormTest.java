/*
 * Tests ResidentialDeliveryForm outside a server. It installs a mocked FacesContext whose session
 * has no attributes, then gives the form a scan result for an item with no outscan note. It checks
 * that the client name is shown while both the item's note and the form's current note stay null.
 */
package obvatia.residential.model.pwb.residentialdelivery;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import obvatia.bl.customer.Client;
import obvatia.bl.pwb.ResidentialDeliveryPO;
import obvatia.bl.pwb.UniqueResidentialItem;
import obvatia.bl.pwb.UniqueResidentialItemProduct;

import java.util.ArrayList;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

class ResidentialDeliveryFormTest {

    // a request whose session holds no language
    abstract static class Faces extends FacesContext {
        static void open() {
            FacesContext context = mock(FacesContext.class);
            ExternalContext external = mock(ExternalContext.class);
            when(context.getExternalContext()).thenReturn(external);
            // A Mockito mock answers null to getAttribute, so the session holds no language or any
            // other value.
            when(external.getSession(true)).thenReturn(mock(HttpSession.class));
            // The context is stored for the current thread, so init and fillInfoFromDTO find it
            // through FacesContext.getCurrentInstance.
            setCurrentInstance(context);
        }
    }

    @Test
    void firstScanOfAnItemWithoutOutscanNoteShowsItWithoutNote() throws Exception {
        Faces.open();
        Client client = new Client(1);
        client.setName("Anna");
        ResidentialDeliveryForm form = new ResidentialDeliveryForm();
        form.init();
        form.fillInfoFromDTO(new ResidentialDeliveryPO<UniqueResidentialItem>(
                new UniqueResidentialItemProduct(1, "A0001", client, null, null, null), new ArrayList<>(), 0));
        assertEquals("Anna", form.getDtoURI().getClientName());
        assertNull(form.getDtoURI().getClientDeliveryNote());
        assertNull(form.getCurrentCDN());
    }
}

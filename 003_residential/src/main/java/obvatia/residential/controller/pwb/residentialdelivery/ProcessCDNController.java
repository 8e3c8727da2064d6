/*
 * Closes the given client delivery notes and their batch through the PWB manager. It passes the
 * employee of the logged-in user, or null when the session has no user profile.
 */
package obvatia.residential.controller.pwb.residentialdelivery;

import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.x.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class ProcessCDNController implements Serializable {

    public void doProcess(ArrayList<Long> list) throws Exception {
        SysUserProfile sysUserProfile = Utils.getProxy().getUserSession().getSysUserProfile();
        Utils.getProxy().getPWBMgr().closeClientDeliveryNotesAndBatch(list, sysUserProfile != null ? sysUserProfile.getEmployee() : null);
    }

}

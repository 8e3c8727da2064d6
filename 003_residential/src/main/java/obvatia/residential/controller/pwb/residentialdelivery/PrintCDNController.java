/*
 * Sends a client delivery note to the print server and waits for its answer. doPrint needs cdnDTO
 * to be set first. It checks for the note, the session language and a matching form-print
 * configuration, builds the report URL, wraps it with user-session data into a print request, and
 * polls the reply queue. Every failure ends in an Exception whose message starts with a
 * PrinterResponseDTO error code, followed by a localized text from the TSPWB_Res bundle or, for a
 * server error, the server's detail message.
 */
package obvatia.residential.controller.pwb.residentialdelivery;

import obvatia.bl.customer.Language;
import obvatia.dto.DTONumber;
import obvatia.dto.printserver.DTOFormPrintConfiguration;
import obvatia.dto.printserver.DTOListFormPrintConfiguration;
import obvatia.util.ABSResourceBundle;
import obvatia.x.printing.PrintingWebClientApiMgr;
import obvatia.x.printing.dto.GenericLPSDTO;
import obvatia.x.printing.dto.PrinterResponseDTO;
import obvatia.x.util.ReportUtils;
import obvatia.x.util.Utils;

import java.io.Serializable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class PrintCDNController implements Serializable {

    /**
     * Appended to the configured report name before that name is compared with the expected report
     * file name.
     */
    private static final String RPT_EXT = ".rpt";
    //timeout for waiting for the printing response in seconds
    private static final long TIMEOUT = 8;

    private DTONumber cdnDTO;

    @Inject
    PrintingWebClientApiMgr printMgr;

    public DTONumber getCdnDTO() {
        return cdnDTO;
    }

    public void setCdnDTO(DTONumber cdnDTO) {
        this.cdnDTO = cdnDTO;
    }

    public void doPrint() throws Exception {
        ABSResourceBundle res = ABSResourceBundle.getBundle("TSPWB_Res");
        if (cdnDTO == null) {
            throw new Exception(PrinterResponseDTO.ErrorCode.NOTENRNOTFOUND + " " + res.getString("msgNoCdn"));
        }
        Language language = (Language) Utils.getHttpSessionAttr("currentLanguage");
        if (language == null) {
            throw new Exception(PrinterResponseDTO.ErrorCode.NOLANGUAGE + " " + res.getString("msgNoLanguage"));
        }
        DTOFormPrintConfiguration dtoFormPrintConf = getFormPrintConfig();
        if (dtoFormPrintConf == null) {
            throw new Exception(PrinterResponseDTO.ErrorCode.NOFPCFOUND + " " + res.getString("msgNoFormPrint"));
        }

        String url = null;
        try {
            // The first argument, 2, is passed to the URL builder unchanged. Any failure there is
            // reported as an invalid URL, and its own cause is dropped.
            url = ReportUtils.setReportURLForCDN(2, language.getID(),  cdnDTO.getID());
        } catch (Exception e) {
            throw new Exception(PrinterResponseDTO.ErrorCode.INVALIDURL + " " + res.getString("msgInvalidURL"));
        }

        GenericLPSDTO dto = createDTOLPS(url, dtoFormPrintConf);
        BlockingQueue<PrinterResponseDTO> result = printMgr.print(dto);
        // Waits at most TIMEOUT (8) seconds for the first response. poll returns null when nothing
        // arrives in time, and that null becomes a TIMEOUT error.
        PrinterResponseDTO resDto = result.poll(TIMEOUT, TimeUnit.SECONDS);

        if (resDto == null) {
            throw new Exception(PrinterResponseDTO.ErrorCode.TIMEOUT + " " + res.getString("msgTimeout"));
        }
        // Any response code other than OK is rethrown together with the server's own detail
        // message.
        if (resDto != null && !PrinterResponseDTO.ErrorCode.OK.equals(resDto.getErrorCode())) {
            throw new Exception(resDto.getErrorCode() + " " + resDto.getDetailMessage());
        }
    }

    /**
     * Takes business unit, user name and workstation from the current user session, and dialog
     * code, printer, report name and copy count from the chosen configuration. The request is
     * always marked as not a reprint, even when reached through a reprint action.
     */
    private GenericLPSDTO createDTOLPS(String url, DTOFormPrintConfiguration dtoFormPrintConf) {
        GenericLPSDTO dto = new GenericLPSDTO();
        dto.setBuCode(Utils.getProxy().getUserSession().getBusinessUnit().getCode());
        dto.setDialogCode(dtoFormPrintConf.getDialogCode());
        dto.setLink(url);
        dto.setNumber(String.valueOf(cdnDTO.getNumber()));
        dto.setPrinterName(dtoFormPrintConf.getPrinterName());
        dto.setReportName(dtoFormPrintConf.getPredefinedReportName());
        dto.setReprint(false);
        dto.setSysUser(Utils.getProxy().getUserSession().getSysUserProfile().getName());
        dto.setWsCode(Utils.getProxy().getUserSession().getWorkstationCode());
        dto.setNoOfCopies(dtoFormPrintConf.getNumberOfCopies());
        return dto;
    }

    /**
     * Reads the configuration list stored in the HTTP session under listFormPrintConfig, so that
     * attribute must be present before printing.
     */
    private DTOFormPrintConfiguration getFormPrintConfig() {
        DTOListFormPrintConfiguration list = (DTOListFormPrintConfiguration) Utils.getCurrentHttpSession().getAttribute("listFormPrintConfig");

        // Picks the first entry whose dialog code is OutscanSort and whose report name plus .rpt
        // equals ClientDeliveryNote.rpt, both compared ignoring case. For example, a stored name
        // clientdeliverynote matches. Returns null when nothing matches.
        return list.getListFormPrintConfiguration().stream()
                .filter(c -> "OutscanSort".equalsIgnoreCase(c.getDialogCode()))
                .filter(c -> "ClientDeliveryNote.rpt".equalsIgnoreCase(c.getPredefinedReportName() + RPT_EXT))
                .findFirst()
                .orElse(null);
    }

}

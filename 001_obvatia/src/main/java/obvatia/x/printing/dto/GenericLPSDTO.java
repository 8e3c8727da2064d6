/*
 * Plain data holder for one print job, with a getter and a setter for each field and no checks or
 * derived values. PrintingWebClientApiMgr hands it to the local print service.
 */
package obvatia.x.printing.dto;

import java.io.Serializable;

/**
 * A print job for the workstation's local print service (LPS): which report to print from which link, where and how often.
 */
public class GenericLPSDTO implements Serializable {

	private String buCode;
	private String wsCode;
	private String sysUser;
	private String dialogCode;
	private String reportName;
	private String printerName;
	private String link;
	private String number;
	/**
	 * The primitive fields start at 0 copies and reprint false, and each string field is null
	 * until it is set.
	 */
	private int noOfCopies;
	private boolean reprint;

	public String getBuCode() {
		return buCode;
	}

	public void setBuCode(String buCode) {
		this.buCode = buCode;
	}

	public String getWsCode() {
		return wsCode;
	}

	public void setWsCode(String wsCode) {
		this.wsCode = wsCode;
	}

	public String getSysUser() {
		return sysUser;
	}

	public void setSysUser(String sysUser) {
		this.sysUser = sysUser;
	}

	public String getDialogCode() {
		return dialogCode;
	}

	public void setDialogCode(String dialogCode) {
		this.dialogCode = dialogCode;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public String getPrinterName() {
		return printerName;
	}

	public void setPrinterName(String printerName) {
		this.printerName = printerName;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public int getNoOfCopies() {
		return noOfCopies;
	}

	public void setNoOfCopies(int noOfCopies) {
		this.noOfCopies = noOfCopies;
	}

	public boolean isReprint() {
		return reprint;
	}

	public void setReprint(boolean reprint) {
		this.reprint = reprint;
	}
}

/*
 * Immutable record of one print setting, holding the dialog code, the predefined report name, the
 * printer name and the copy count, all fixed by the constructor.
 */
package obvatia.dto.printserver;

import java.io.Serializable;

/**
 * Which printer prints which report of a dialog at a workstation, and in how many copies.
 */
public class DTOFormPrintConfiguration implements Serializable
{
	private String dialogCode;
	private String predefinedReportName;
	private String printerName;
	/**
	 * The count is not range-checked, so any value the caller passes, including zero or a negative
	 * one, is returned unchanged.
	 */
	private int numberOfCopies;

	public DTOFormPrintConfiguration(String dialogCode, String predefinedReportName, String printerName, int numberOfCopies)
	{
		this.dialogCode = dialogCode;
		this.predefinedReportName = predefinedReportName;
		this.printerName = printerName;
		this.numberOfCopies = numberOfCopies;
	}

	public String getDialogCode()
	{
		return dialogCode;
	}

	public String getPredefinedReportName()
	{
		return predefinedReportName;
	}

	public String getPrinterName()
	{
		return printerName;
	}

	public int getNumberOfCopies()
	{
		return numberOfCopies;
	}
}

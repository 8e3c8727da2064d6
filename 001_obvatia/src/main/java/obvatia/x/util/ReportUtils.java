/*
 * Builds report server URLs from the base URL in a JVM system property.
 */
package obvatia.x.util;

public class ReportUtils {

	public static final String REPORT_SERVER_URL = "obvatia.reportserver.url";

	// The report server's URL of the client delivery note's report
	public static String setReportURLForCDN(int reportType, long languageID, long cdnID) {
		String baseURL = System.getProperty(REPORT_SERVER_URL);
		if (baseURL == null || baseURL.isEmpty()) {
			throw new IllegalStateException("No report server URL set (" + REPORT_SERVER_URL + ")");
		}
		// A slash is added only when it is missing: base ".../reports" with type 1, language 2 and
		// delivery note 30 gives
		// ".../reports/ClientDeliveryNote.rpt?reportType=1&languageID=2&cdnID=30".
		return baseURL + (baseURL.endsWith("/") ? "" : "/") + "ClientDeliveryNote.rpt?reportType=" + reportType
				+ "&languageID=" + languageID + "&cdnID=" + cdnID;
	}
}

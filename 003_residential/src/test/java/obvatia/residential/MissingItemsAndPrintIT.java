/*
 * Integration tests that drive a running station through HtmlUnit using the Station helpers. They
 * scan items, open the missing-items page and change its column layout through PrimeFaces widget
 * calls. They then check the saved layout, the exports and the printing of the delivery note.
 * Print checks read the print stub's spool file and compare counts taken before and after, so jobs
 * from earlier runs do not matter. Each test logs in with its own browser and works on its own
 * item codes.
 */
package obvatia.residential;

import static obvatia.residential.Station.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * The missing items page (list, saved table layout, exports) and closing and printing the note.
 */
class MissingItemsAndPrintIT {
    // runs the script once the page's widgets are made
    static HtmlPage js(HtmlPage p, String script) {
        // Waits up to 2000 ms for background scripts so the widgets exist before the script runs.
        // The current page is returned because the script may start an AJAX update.
        p.getWebClient().waitForBackgroundJavaScript(2000);
        p.executeJavaScript(script);
        return current(p);
    }

    // hides the column as a click on its box in the column toggler does
    static HtmlPage hide(HtmlPage p, String header) {
        // Finds the toggler entry whose trimmed text equals the header exactly and clicks its
        // checkbox, which toggles the column. Calling hide twice for one header would therefore
        // show the column again.
        return js(p, "$('.ui-columntoggler-item').filter(function() { return $(this).text().trim() == '" + header + "'; }).find('.ui-chkbox-box').click()");
    }

    @Test
    void missingItemsListsTheClientsItemsNotScannedAndGoesBack() throws Exception {
        try (WebClient wc = client()) {
            // Two items of one client are scanned before the missing page opens, so only that
            // client's unscanned items are expected.
            HtmlPage p = click(scan(scan(login(wc), "E0002"), "E0003"), "f:missing");
            assertEquals("1001 Sunny Care Home", text(p, "f:customer"));
            assertEquals("505 Emma Claes", text(p, "f:client"));
            // E0001 is another test's item: missing until that test scans it
            String rows = text(p, "f:tbl");
            // The optional group lets the row of E0001 be present or absent, whichever order the
            // tests run in.
            assertTrue(rows.matches("ID code Product code Description Colour\n(E0001 P01 Shirt White\n)?E0004 P04 Pyjamas White"), rows);
            // Going back shows the delivery page with the same client and product still filled in.
            p = click(p, "f:back");
            assertEquals("505 Emma Claes", text(p, "f:client"));
            assertEquals("Sweater", text(p, "f:product"));
        }
    }

    @Test
    void tableLayoutIsSavedPerUser() throws Exception {
        try (WebClient wc = client()) {
            loginAs(wc, "11", "supervisor");
            HtmlPage p = hide(wc.getPage(URL + "missingItems.xhtml"), "Product code");
            // Resizes the description column to 300 px and reorders the columns through the table
            // widget's own AJAX behaviours, as a drag in the browser would.
            p = js(p, "var t = PF('widget_f_tbl'); t.callBehavior('colResize', {params: [{name: 'f:tbl_columnId', value: 'f:tbl:description'}, {name: 'f:tbl_width', value: 300}, {name: 'f:tbl_height', value: 20}]});"
                    + "t.orderStateHolder.val('f:tbl:color,f:tbl:idCode,f:tbl:productCode,f:tbl:description'); t.callBehavior('colReorder')");
            click(p, "f:save");
            // Leaving the page makes the next load rebuild the table from the saved settings
            // instead of the view state.
            wc.getPage(URL + "residentialDelivery.xhtml");
            assertLayout(wc.getPage(URL + "missingItems.xhtml"));
        }
        // A new browser means a new session, so the second check proves the layout is stored for
        // the user rather than the session.
        try (WebClient wc = client()) {
            loginAs(wc, "11", "supervisor");
            assertLayout(wc.getPage(URL + "missingItems.xhtml"));
        }
    }

    static void assertLayout(HtmlPage p) {
        // The header follows the saved order (colour, ID code, product code, description) with the
        // hidden product code left out.
        assertEquals("Colour ID code Description", text(p, "f:tbl_head"));
        assertTrue(p.getElementById("f:tbl:description").getAttribute("style").contains("width:300px"));
    }

    @Test
    void exportsHoldTheRowsOfTheVisibleColumns() throws Exception {
        try (WebClient wc = client()) {
            // a second column hidden in the same visit
            HtmlPage p = hide(hide(click(scan(login(wc), "F0002"), "f:missing"), "Product code"), "Colour");
            // Collapses runs of spaces and drops a space before a line break, so "ID code
            // Description \nF0003" becomes "ID code Description\nF0003". This matches how the
            // export rows are joined below.
            String table = text(p, "f:tbl").replaceAll(" +", " ").replace(" \n", "\n");
            assertEquals("ID code Description\nF0003 Sweater", table);
            try (HSSFWorkbook xls = new HSSFWorkbook(p.getElementById("f:xls").click().getWebResponse().getContentAsStream())) {
                assertEquals("Missing items", xls.getSheetName(0));
                // Each sheet row is joined cell by cell with single spaces and rows with line
                // breaks. Equality therefore proves the spreadsheet holds exactly the visible
                // columns and rows.
                assertEquals(table, StreamSupport.stream(xls.getSheetAt(0).spliterator(), false)
                        .map(r -> StreamSupport.stream(r.spliterator(), false).map(Object::toString).collect(Collectors.joining(" ")))
                        .collect(Collectors.joining("\n")));
            }
            PdfReader pdf = new PdfReader(p.getElementById("f:pdf").click().getWebResponse().getContentAsStream());
            assertEquals(table, new PdfTextExtractor(pdf).getTextFromPage(1));
            Rectangle page = pdf.getPageSizeWithRotation(1);
            // A page wider than it is high means the PDF is printed in landscape.
            assertTrue(page.getWidth() > page.getHeight());
        }
    }

    // the spool's delivery note jobs of that note (the stub gives a note the same id and number)
    static long jobs(String nr) throws Exception {
        // A spool file that does not exist yet counts as no jobs.
        Path spool = Paths.get("target/lps-spool.jsonl");
        // The closing quote after the number keeps note 7000 from matching a line for cdnID=70001.
        // Both the id and the number must match.
        return !Files.exists(spool) ? 0 : Files.readAllLines(spool).stream().filter(l -> l.contains("\"reportName\":\"ClientDeliveryNote\"")
                && l.contains("cdnID=" + nr + "\"") && l.contains("\"number\":\"" + nr + "\"")).count();
    }

    @Test
    void printClosesAndPrintsTheNoteAndReprintPrintsItAgain() throws Exception {
        try (WebClient wc = client()) {
            HtmlPage p = scan(scan(login(wc), "G0001"), "G0002");
            // Print stays disabled after two of the client's three items, and the third scan below
            // enables it.
            assertTrue(disabled(p, "f:print"));
            p = scan(p, "G0003");
            String nr = text(p, "f:note");
            // the spool file outlives the run, the note numbers do not
            long n = jobs(nr);
            p = click(p, "f:print");
            assertNull(dialog(p, "error"));
            // Closing the note clears the client from the page, and the reprint button then names
            // the closed note.
            assertEquals("", text(p, "f:client"));
            assertEquals("Reprint " + nr, text(p, "f:reprint"));
            assertEquals(n + 1, jobs(nr));
            click(p, "f:reprint");
            assertEquals(n + 2, jobs(nr));
            // the same session on a workstation without form print configuration
            p = click(loginAs(wc, "12", "clerk"), "f:reprint");
            assertEquals("NOFPCFOUND No form print configuration for this workstation.", dialog(p, "error"));
            assertEquals(n + 2, jobs(nr));
        }
    }
}

/*
 * Integration tests of the delivery page on the stubs' sample data, run through the Station
 * helpers against the started server. They cover the login lists, scanning and the product counts,
 * and the messages on repeated scans. They also cover flag questions, rewash and repair with their
 * undo window, and placing a flag. Each test works on its own item letter, because server state
 * lasts across tests and one test's scans would change another's counts.
 */
package obvatia.residential;

import static obvatia.residential.Station.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

/**
 * The jobs of the delivery station on the stub data, each with its own items.
 */
class ResidentialDeliveryIT {
    @Test
    void loginListsBusinessUnitsAndTheirWorkstationsAndOpensDelivery() throws Exception {
        try (WebClient wc = client()) {
            HtmlPage p = wc.getPage(URL);
            // The options are joined with "|" in page order.
            assertEquals("BU1 Residential Ghent|BU2 Residential Bruges", options(p, "login:bu"));
            assertEquals("WS-DELIV-1|WS-NOPRINT", options(p, "login:ws"));
            // Choosing the second unit runs the page's AJAX change, which refills the workstation
            // list.
            p = select(p, "login:bu", "2");
            assertEquals("WS-BRUGES-1", options(p, "login:ws"));
            p = login(p, "2", "21", "clerk");
            assertTrue(p.getUrl().getPath().endsWith("/residentialDelivery.xhtml"));
            assertNotNull(p.getElementById("f:idCode"));
        }
    }

    @Test
    void scanShowsItemAndMissingProductsAndCountsDown() throws Exception {
        try (WebClient wc = client()) {
            HtmlPage p = scan(login(wc), "A0001");
            assertEquals("1001 Sunny Care Home", text(p, "f:customer"));
            assertEquals("501 Anna Peeters", text(p, "f:client"));
            assertEquals("Shirt", text(p, "f:product"));
            assertEquals("White", text(p, "f:color"));
            // Only a lower bound is checked, because notes opened earlier in the run raise the
            // number.
            assertTrue(Long.parseLong(text(p, "f:note")) >= 70001);
            // Hanging products are listed apart from folded ones, one line per product with its
            // remaining count.
            assertEquals("Hanging\nDress 1\nBlouse 1", text(p, "f:hanging"));
            // six folded products left: five and the "more" line
            assertEquals("Folded\nTrousers 1\nSweater 1\nPyjamas 1\nSocks 1\nTowel 1\nmore...", text(p, "f:folded"));
            // With Trousers scanned, five folded products are left, so all of them fit and the
            // "more..." line goes.
            p = scan(p, "A0002");
            assertEquals("Trousers", text(p, "f:product"));
            assertEquals("Folded\nSweater 1\nPyjamas 1\nSocks 1\nTowel 1\nVest 1", text(p, "f:folded"));
            // a client with no customer
            p = scan(p, "H0001");
            assertNull(dialog(p, "error"));
            assertEquals("508 Hugo Smets", text(p, "f:client"));
            assertEquals("", text(p, "f:customer"));
        }
    }

    @Test
    void unknownRepeatedAndLatelyScannedOutItemsAreReported() throws Exception {
        try (WebClient wc = client()) {
            HtmlPage p = scan(login(wc), "X9999");
            assertEquals("Unknown ID code: X9999", dialog(p, "error"));
            p = scan(p, "D0001");
            assertNull(dialog(p, "error"));
            // D0001 was scanned out seconds before, so it only warns. C0001 gives an error
            // instead; the stub decides between the two by whether the outscan lies within its
            // OUTSCANHOURS setting.
            p = scan(p, "D0001");
            assertEquals("Item D0001 has already been scanned out.", dialog(p, "warning"));
            p = scan(p, "C0001");
            assertEquals("Item C0001 has already been scanned out.", dialog(p, "error"));
        }
    }

    @Test
    void flagsAreAnsweredBeforeTheItemIsProcessed() throws Exception {
        try (WebClient wc = client()) {
            HtmlPage p = scan(login(wc), "B0001");
            // The client's flag is shown apart from the item's flags, which are asked one at a
            // time.
            assertEquals("DIET Diet", text(p, "f:clientFlag"));
            assertTrue(text(p, "f:flags").startsWith("ALLERGY - Allergy"));
            assertTrue(text(p, "f:lists").contains("Shirt"));
            p = click(p, "f:accept");
            assertTrue(text(p, "f:flags").startsWith("FRAGILE - Fragile"));
            // Once the last flag is answered the question panel goes and the item is processed,
            // which removes it from the product lists.
            p = click(p, "f:confirm");
            assertNull(p.getElementById("f:flags"));
            assertFalse(text(p, "f:lists").contains("Shirt"));

            // Declining a flag leaves the item unprocessed, so Trousers stays among the folded
            // products.
            p = click(scan(p, "B0002"), "f:decline");
            assertNull(p.getElementById("f:flags"));
            assertTrue(text(p, "f:folded").contains("Trousers"));
            // not scanned out: scanning it again asks again and warns of nothing
            p = scan(p, "B0002");
            assertNull(dialog(p, "warning"));
            assertTrue(text(p, "f:flags").startsWith("ALLERGY"));
        }
    }

    @Test
    void rewashAndRepairCountAfterTheUndoTimeUnlessUndone() throws Exception {
        try (WebClient wc = client()) {
            HtmlPage p = scan(login(wc), "E0001");
            assertFalse(disabled(p, "f:repair"));
            p = click(p, "f:rewash");
            assertTrue(p.getElementById("f:undoRewash").isDisplayed());
            // Waits 6000 ms so that the undo period has passed and the rewash is counted.
            wc.waitForBackgroundJavaScript(6000);
            p = current(p);
            assertEquals("Rewashes: 1", text(p, "f:washes"));
            // A counted rewash disables the button for this item.
            assertTrue(disabled(p, "f:rewash"));

            // Undoing the repair inside the undo period keeps the count at zero and the button
            // enabled.
            p = click(click(p, "f:repair"), "f:undoRepair");
            wc.waitForBackgroundJavaScript(6000);
            p = current(p);
            assertEquals("Repairs: 0", text(p, "f:repairs"));
            assertFalse(disabled(p, "f:repair"));

            // Carl's customer allows repair only where the client does, and he does not
            p = scan(p, "C0002");
            assertTrue(disabled(p, "f:repair"));
        }
    }

    @Test
    void placedFlagIsShownAtTheNextScan() throws Exception {
        try (WebClient wc = client()) {
            HtmlPage p = scan(login(wc), "F0001");
            assertNull(p.getElementById("f:flags"));
            // Placing the flag with value "3" makes the next scan of the same item ask the
            // HANDWASH question.
            p = scan(select(p, "f:placeFlag", "3"), "F0001");
            assertTrue(text(p, "f:flags").startsWith("HANDWASH"));
        }
    }
}

/*
 * Drives ScanController's scan through a mocked parent controller and a real FlagsPanel and
 * ScanPanel, placed in the controller's private fields by reflection. The tests pin three paths:
 * no flags, all flags answered, and a flag declined.
 */
package obvatia.x.controller.scan;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import obvatia.bl.garment.Flag;
import obvatia.x.TestFaces;
import obvatia.x.model.scan.FlagsPanel;
import obvatia.x.model.scan.ScanPanel;
import obvatia.x.util.ServerProxy;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import javax.faces.component.UIViewRoot;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScanControllerTest {

	private final ITSScanController parent = mock(ITSScanController.class);
	private final FlagsPanel flagsPanel = new FlagsPanel();
	private final ScanController scan = new ScanController();
	private ScanPanel scanPanel;

	@BeforeEach
	void setUp() throws Exception {
		TestFaces.open(new UIViewRoot(), mock(ServerProxy.class));
		scanPanel = new ScanPanel();
		scanPanel.setParentController(parent);
		scanPanel.setScanOk(true);
		inject("scanPanel", scanPanel);
		inject("flagsPanel", flagsPanel);
		scan.init();
	}

	/**
	 * A field name that no longer exists on ScanController throws NoSuchFieldException, so setUp
	 * fails before any test runs.
	 */
	private void inject(String name, Object value) throws Exception {
		Field field = ScanController.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(scan, value);
	}

	/**
	 * The two options choose how FlagsPanel shows the flag: askAccept asks for accept or decline,
	 * confirm asks for a confirmation, and neither shows only the next button.
	 */
	private static Flag flag(boolean askAccept, boolean confirm) {
		Flag flag = new Flag(0);
		flag.setAskAccept(askAccept);
		flag.setConfirm(confirm);
		return flag;
	}

	@Test
	void itemWithoutFlagsIsProcessedAtOnce() throws Exception {
		when(parent.getFlagList()).thenReturn(Collections.emptyList());
		scan.doScan();
		verify(parent).actionProcessScan();
		verify(parent).actionAfterProcessScan();
		assertTrue(scanPanel.isScanOk());
	}

	@Test
	void flagsAreAnsweredOneByOneAndTheScanProcessedAfterTheLast() throws Exception {
		// Each flag exercises one option. Allergy asks, so next is hidden. Fragile confirms, so
		// next stays hidden after accept. Diet asks nothing, so next shows after confirm.
		Flag allergy = flag(true, false), fragile = flag(false, true), diet = flag(false, false);
		when(parent.getFlagList()).thenReturn(Arrays.asList(allergy, fragile, diet));
		scan.doScan();
		assertTrue(flagsPanel.isDisplayFlag());
		assertSame(allergy, flagsPanel.getCurrentFlag());
		flagsPanel.accept();
		assertSame(fragile, flagsPanel.getCurrentFlag());
		assertFalse(flagsPanel.isNextButtonVisible());
		flagsPanel.confirm();
		assertTrue(flagsPanel.isNextButtonVisible());
		verify(parent, never()).actionProcessScan();
		flagsPanel.next();
		// The parent must receive the very list the panel built, holding one accepted answer per
		// flag, before the scan is processed.
		verify(parent).setScanFlags(flagsPanel.getScanFlags());
		verify(parent).actionProcessScan();
		assertEquals(3, flagsPanel.getScanFlags().stream().filter(f -> f.isAccepted()).count());
	}

	@Test
	void declinedFlagStopsTheScanAndTellsTheForm() throws Exception {
		when(parent.getFlagList()).thenReturn(Arrays.asList(flag(true, false), flag(false, true)));
		scan.doScan();
		// Declining the first of two flags records one refused answer and stops, so the second
		// flag is never shown.
		flagsPanel.decline();
		verify(parent, never()).actionProcessScan();
		// scanOk turning false is how the decline, passed on through setFlagNotAccepted, is
		// expected to reach the scan panel.
		assertFalse(scanPanel.isScanOk());
		assertFalse(flagsPanel.isDisplayFlag());
		assertFalse(flagsPanel.getScanFlags().get(0).isAccepted());
	}
}

/*
 * Checks that fillDefaultValues brings changed settings back to their default values. It also
 * checks that printStackLabel, which the method does not reset, keeps the value set before the
 * call.
 */
package obvatia.bl.uhf;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StackCheckPropertiesTest
{
	@Test
	void fillDefaultValuesResetsToTheDefaults()
	{
		StackCheckProperties properties = new StackCheckProperties(3);
		// A freshly built object already holds these values, so they are checked before any setter
		// runs.
		assertTrue(properties.isAllowNOStackSizeCheck());
		assertEquals(1500, properties.getGridRefreshRateMilliseconds());
		// Each setter but the last moves a field away from its default, so the asserts after the
		// reset prove that the method rewrote the field rather than left it as built.
		properties.setOutputATrigger(7);
		properties.setRefreshUponRemovedItems(false);
		properties.setAllowAutoStackSizeCheck(false);
		properties.setNoStackTimeOutMilliseconds(1);
		properties.setPrintStackLabel(true);

		properties.fillDefaultValues();

		assertEquals(0, properties.getOutputATrigger());
		assertTrue(properties.isRefreshUponRemovedItems());
		assertTrue(properties.isAllowAutoStackSizeCheck());
		assertEquals(3000, properties.getNoStackTimeOutMilliseconds());
		assertEquals("127.0.0.1", properties.getWilgengroepHost());
		assertEquals(4444, properties.getJensenPort());
		assertEquals(15000, properties.getWilgengroepReadTagsTimeout());
		assertEquals(3000, properties.getJensenReadTagsTimeout());
		assertEquals("5,10,15,20,25", properties.getAvailableStackSizes());
		assertEquals("Auto", properties.getDefaultStackSize());
		// fields that fillDefaultValues leaves as they are
		assertTrue(properties.isPrintStackLabel());
	}
}

/*
 * Checks EmblemTemplate.makeCopy. The copy, its lines and a line's own price are all marked 'I'
 * for insert. A productless line gets its price filed under key 7. The original template, its
 * lines and its price are left unchanged.
 */
package obvatia.bl.garment;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Hashtable;

import obvatia.bl.customer.GenericPrice;
import obvatia.bl.product.Product;

import org.junit.jupiter.api.Test;

class EmblemTemplateTest
{
	@Test
	void makeCopyMarksLinesForInsertAndKeysProductlessPricesSeven()
	{
		EmblemTemplateLine productLine = new EmblemTemplateLine(1);
		productLine.setProduct(new Product(10));
		EmblemTemplateLine priceLine = new EmblemTemplateLine(2);
		priceLine.setPrice(new GenericPrice(20));
		ArrayList<EmblemTemplateLine> lines = new ArrayList<>();
		lines.add(productLine);
		lines.add(priceLine);
		EmblemTemplate template = new EmblemTemplate(5);
		template.setCode("E1");
		template.setAllEmblems(lines);

		EmblemTemplate copy = (EmblemTemplate) template.makeCopy();

		assertEquals('I', copy.getDbFlag());
		assertEquals("E1", copy.getCode());
		for (EmblemTemplateLine line : copy.getAllEmblems())
		{
			assertEquals('I', line.getDbFlag());
		}
		EmblemTemplateLine copiedPriceLine = copy.getAllEmblems().get(1);
		assertEquals('I', copiedPriceLine.getPrice().getDbFlag());
		Hashtable prices = copiedPriceLine.getAllPrices();
		assertEquals(1, prices.size());
		// The key 7 is boxed as an Integer. The lookup only succeeds if the copy stores the price
		// under an Integer key, not a Long one.
		assertSame(copiedPriceLine.getPrice(), ((ArrayList) prices.get(7)).get(0));
		// A line that has a product gets no price table at all.
		assertNull(copy.getAllEmblems().get(0).getAllPrices());

		// The originals keep ' ' and null because the copy is made through serialization, so
		// changes made to the copy never reach them.
		assertEquals(' ', productLine.getDbFlag());
		assertEquals(' ', priceLine.getDbFlag());
		assertEquals(' ', priceLine.getPrice().getDbFlag());
		assertNull(priceLine.getAllPrices());
		assertNotSame(lines, copy.getAllEmblems());
	}
}

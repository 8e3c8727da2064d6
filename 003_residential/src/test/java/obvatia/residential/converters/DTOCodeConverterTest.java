/*
 * Checks that the converter turns the entry "anew" into a DTOCode with ID -100 and writes that
 * placeholder back as "-100".
 */
package obvatia.residential.converters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import obvatia.dto.DTOCode;

import org.junit.jupiter.api.Test;

class DTOCodeConverterTest {
    @Test
    void newWorkstationEntryBecomesThePlaceholder() {
        DTOCodeConverter converter = new DTOCodeConverter();
        DTOCode code = (DTOCode) converter.getAsObject(null, null, "anew");
        assertEquals(-100L, code.getID());
        assertEquals("-100", converter.getAsString(null, null, code));
    }
}

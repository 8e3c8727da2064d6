package obvatia.x.printing;

import obvatia.x.printing.dto.GenericLPSDTO;
import obvatia.x.printing.dto.PrinterResponseDTO;

/**
 * The workstation's local print service, which drives its printers; found with java.util.ServiceLoader.
 */
public interface ILocalPrintService {

	PrinterResponseDTO print(GenericLPSDTO job);

}

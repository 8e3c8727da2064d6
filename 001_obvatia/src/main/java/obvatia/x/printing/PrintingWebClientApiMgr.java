package obvatia.x.printing;

import obvatia.x.printing.dto.GenericLPSDTO;
import obvatia.x.printing.dto.PrinterResponseDTO;

import java.util.ServiceLoader;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;

import javax.enterprise.context.ApplicationScoped;

/**
 * Hands print jobs to the workstation's local print service; its answer arrives in the returned queue.
 */
@ApplicationScoped
public class PrintingWebClientApiMgr {

	public BlockingQueue<PrinterResponseDTO> print(GenericLPSDTO dto) {
		BlockingQueue<PrinterResponseDTO> answer = new ArrayBlockingQueue<>(1);
		ILocalPrintService service = ServiceLoader.load(ILocalPrintService.class).iterator().next();
		CompletableFuture.runAsync(() -> answer.offer(service.print(dto)));
		return answer;
	}
}

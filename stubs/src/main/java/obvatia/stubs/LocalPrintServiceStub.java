/*
 * Stand-in for the workstation's local print service (the program that drives its printers, a device host):
 * appends each job as one JSON line to a spool file and answers OK.
 */
package obvatia.stubs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import com.google.gson.GsonBuilder;

import obvatia.x.printing.ILocalPrintService;
import obvatia.x.printing.dto.GenericLPSDTO;
import obvatia.x.printing.dto.PrinterResponseDTO;

public class LocalPrintServiceStub implements ILocalPrintService
{
	@Override
	public PrinterResponseDTO print(GenericLPSDTO job)
	{
		String spool = System.getProperty("obvatia.lps.spool", new File(System.getProperty("java.io.tmpdir"), "obvatia-lps-spool.jsonl").getPath());
		synchronized (LocalPrintServiceStub.class)
		{
			try (Writer out = new OutputStreamWriter(new FileOutputStream(spool, true), StandardCharsets.UTF_8))
			{
				out.write(new GsonBuilder().disableHtmlEscaping().create().toJson(job) + "\n");
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
		return new PrinterResponseDTO(PrinterResponseDTO.ErrorCode.OK, "Sent to " + job.getPrinterName());
	}
}

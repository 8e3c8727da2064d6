/*
 * Immutable answer to a print job: an error code and a detail text, both fixed by the constructor.
 */
package obvatia.x.printing.dto;

import java.io.Serializable;

/**
 * The local print service's answer to a print job.
 */
public class PrinterResponseDTO implements Serializable {

	/**
	 * The outcomes a print job can report.
	 */
	public enum ErrorCode {
		OK, TIMEOUT, NOTENRNOTFOUND, NOLANGUAGE, NOFPCFOUND, INVALIDURL
	}

	private ErrorCode errorCode;
	private String detailMessage;

	public PrinterResponseDTO(ErrorCode errorCode, String detailMessage) {
		this.errorCode = errorCode;
		this.detailMessage = detailMessage;
	}

	public ErrorCode getErrorCode() {
		return errorCode;
	}

	public String getDetailMessage() {
		return detailMessage;
	}
}

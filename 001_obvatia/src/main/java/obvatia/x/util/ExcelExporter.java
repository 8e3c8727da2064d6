/*
 * Finishes a workbook already filled from a DataTable: it renames the first sheet, then makes each
 * header cell bold and sizes its column.
 */
package obvatia.x.util;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.util.WorkbookUtil;
import org.primefaces.component.datatable.DataTable;

/**
 * Finishes the workbook PrimeFaces' exporter filled with the table: sheet named after the file, bold header, sized columns.
 */
public class ExcelExporter {

	private final String fileName;
	private final DataTable dataTable;
	private final HSSFWorkbook workbook;

	public ExcelExporter(String fileName, DataTable dataTable, HSSFWorkbook workbook) {
		this.fileName = fileName;
		this.dataTable = dataTable;
		this.workbook = workbook;
	}

	public void exportToExcel() {
		HSSFSheet sheet = workbook.getSheetAt(0);
		// createSafeSheetName replaces characters Excel forbids and cuts the name to 31
		// characters. Without a file name, the table's component ID is used.
		workbook.setSheetName(0, WorkbookUtil.createSafeSheetName(fileName != null ? fileName : dataTable.getId()));

		HSSFRow header = sheet.getRow(0);
		// The sheet is renamed before this check, so a sheet without a header row still gets its
		// name.
		if (header == null) {
			return;
		}
		HSSFFont bold = workbook.createFont();
		bold.setBold(true);
		HSSFCellStyle headerStyle = workbook.createCellStyle();
		headerStyle.setFont(bold);
		for (Cell cell : header) {
			cell.setCellStyle(headerStyle);
			// The column is sized after the bold style is set, so the width fits the bold header
			// text.
			sheet.autoSizeColumn(cell.getColumnIndex());
		}
	}
}

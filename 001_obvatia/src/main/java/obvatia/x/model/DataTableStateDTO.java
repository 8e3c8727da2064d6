package obvatia.x.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

/**
 * The state of a table's columns (order, visibility, width, sorting), saved per user as JSON.
 */
public class DataTableStateDTO implements Serializable {

	private static final Gson GSON = new Gson();

	private List<ColumnDTO> columns = new ArrayList<>();

	public List<ColumnDTO> getColumns() {
		return columns;
	}

	public static String convertToJson(DataTableStateDTO state) {
		return GSON.toJson(state);
	}

	public static DataTableStateDTO convertToTableStateFromJson(String json) {
		return GSON.fromJson(json, DataTableStateDTO.class);
	}
}

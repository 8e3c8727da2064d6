/*
 * Holds one table column's id, header, visibility, width and sort order. Only the header takes
 * part in ordering, and the id has no setter.
 */
package obvatia.x.model;

import java.io.Serializable;
import java.util.Comparator;

import org.primefaces.model.SortOrder;
import org.primefaces.model.Visibility;

/**
 * A table column's saved state; columns compare by their header.
 */
public class ColumnDTO implements Serializable, Comparable<ColumnDTO> {

	private String id;
	private String headerDesc;
	private Visibility visibility;
	/**
	 * Width, visibility and sorting stay null until set, because the constructor fills only the id
	 * and the header.
	 */
	private Integer width;
	private SortOrder sorting;

	public ColumnDTO(String id, String headerDesc) {
		this.id = id;
		this.headerDesc = headerDesc;
	}

	public String getId() {
		return id;
	}

	public void setHeaderDesc(String headerDesc) {
		this.headerDesc = headerDesc;
	}

	public Visibility getVisibility() {
		return visibility;
	}

	public void setVisibility(Visibility visibility) {
		this.visibility = visibility;
	}

	public Integer getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	public SortOrder getSorting() {
		return sorting;
	}

	public void setSorting(SortOrder sorting) {
		this.sorting = sorting;
	}

	@Override
	public int compareTo(ColumnDTO other) {
		// Comparison ignores case and puts null headers first: "apple" sorts before "Banana", and
		// a column with no header sorts before both.
		return Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER).compare(headerDesc, other.headerDesc);
	}
}

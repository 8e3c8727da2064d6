/*
 * Provides a base for table-backed forms that binds a PrimeFaces DataTable, keeps a per-user
 * column layout and dispatches add, modify, delete and duplicate actions. Column state lives in
 * datatableStateDto, an ordered list of ColumnDTO entries matched to view columns by client id.
 * retrieveDataTableState loads the saved layout, keyed by the concrete class name, on the first
 * request and reconciles it with the view on every call. The resize, reorder and toggle listeners
 * update that DTO, and saveDataTableStateDto writes it back as JSON after capturing the table's
 * current multi-sort. Rows are held as a full list and a filtered list, and the filtered one is
 * used when it is non-empty.
 */
package obvatia.x.model;

import obvatia.bl.PersistentObject;
import obvatia.bl.applicationaccess.webX.SystemUserWebGridSettings;
import obvatia.x.controller.AbstractControllerFunction;
import obvatia.x.util.ExcelExporter;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.IResourceFileBasic;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.primefaces.component.api.UIColumn;
import org.primefaces.component.column.Column;
import org.primefaces.component.datatable.DataTable;
import org.primefaces.event.ColumnResizeEvent;
import org.primefaces.event.ToggleEvent;
import org.primefaces.model.SortMeta;
import org.primefaces.model.Visibility;

/**
 * Subclasses supply initForm and the title. dataTable must be bound through setDataTable, because
 * getSelectedObjects, setSelectedObject, setFilterableTable and redirectToDeleteAll use it without
 * a null check.
 */
public abstract class GenericTableForm<T extends PersistentObject> extends GenericForm<T> {
	private  String exportFileName;
	private  String exportFileTitle;
	/**
	 * These action names are matched after operationPerformed upper-cases the action, so "modify"
	 * selects MODIFY; ADD and DELETE are also stored as the inherited operation value.
	 */
	public static final String ADD = "ADD";
	public static final String MODIFY = "MODIFY";
	public static final String DELETE = "DELETE";
	public static final String DUPLICATE = "DUPLICATE";
	

	protected DataTable dataTable;	
	/**
	 * Holds the column layout that is persisted. Its list order is the order pushed to the view
	 * and the index space onColumnToggler uses. It is replaced wholesale when loaded and when
	 * columns are reordered.
	 */
	protected DataTableStateDTO datatableStateDto = new DataTableStateDTO();
	/**
	 * Sort metadata rebuilt from the DTO's saved sort directions and handed to the table as its
	 * multi-sort.
	 */
	protected List<SortMeta> preSortOrder = new ArrayList<>();

	private String noDataLabel = " ";

	// the objects list to manipulate on the table (it could be the same as
	// filteredObjectsList when the table is not filterable)
	private List<T> objectsList;

	// the objects list auxiliary list to save the filtered objects (in datatable
	// filterable lists)
	private List<T> filteredObjectsList;

	// The set of objects that were changed from a changed row action event listener
	private Set<T> changedRowObjectSet = new HashSet<>();
	
	// Flag to mark table of this form as filterable
	private boolean filterableTable;
	
	public abstract void initForm();
	
	public abstract String getTableFormTitle();

	public String getExportFilename() {
		return exportFileName;
	}

	public String getExportTitle() {
		return exportFileTitle;
	}

	public String getNoDataLabel() {
		return noDataLabel;
	}

	public void setNoDataLabel(String noDataLabel) {
		this.noDataLabel = noDataLabel;
	}

	public DataTable getDataTable() {
		return null;
	}

	public void setDataTable(DataTable dataTable) {
		this.dataTable = dataTable;
	}
	
	/**
	 * A column counts as visible only when its DTO visibility is exactly VISIBLE; null, which this
	 * class stores for hidden columns, means hidden.
	 */
	protected boolean isColumnVisible(ColumnDTO columnDto) {
		return Visibility.VISIBLE.equals(columnDto.getVisibility());
	}

	/**
	 * Matches ids ignoring case and returns the first hit in list order; findFirst keeps encounter
	 * order even on a parallel stream.
	 */
	private Optional<ColumnDTO> getColumnByComponentId(String clientId) {
		return datatableStateDto.getColumns().parallelStream()
				.filter(c -> clientId.equalsIgnoreCase(c.getId())).findFirst();
	}
	
	/**
	 * An id not found in the view root gives an empty Optional; a found component must be a
	 * PrimeFaces Column for the cast to succeed.
	 */
	private Optional<UIColumn> getUiColumnByComponentId(String clientId) {
		UIViewRoot viewRoot = FacesContext.getCurrentInstance().getViewRoot();
		Column col = (Column) viewRoot.findComponent(clientId);
		return Optional.ofNullable(col);
	}

	

	public void retrieveDataTableState() {
		try {

			// Saved settings are read only on the first, non-postback request, so later postbacks
			// keep the in-memory layout the user has been changing.
			if (!FacesContext.getCurrentInstance().isPostback()) {
				// Settings are keyed by the concrete subclass name, the same key
				// saveDataTableStateDto writes, so each form type has its own layout.
				SystemUserWebGridSettings systemUserGridSettings = Utils.getProxy().getApplicationAccessMgr()
						.getSavedSystemUserGridSettings(this.getClass().getName());
				
				// Without saved settings the current DTO is kept, and synchronization adds any
				// view columns it lacks.
				if (systemUserGridSettings != null) {
					String json = systemUserGridSettings.getValue();				
					datatableStateDto = DataTableStateDTO.convertToTableStateFromJson(json);
				}
				
				// Sorting is applied from the saved entries before synchronization; entries whose
				// id matches no view component are skipped there.
				setSortingOnTableViewColumnHeaders();
			} 
			
			
			// Runs on every call, postback or not, so columns added to or removed from the view
			// are reconciled each time.
			synchronizeDataTableDtoWithViewDataTable();
			

		} catch (Exception e) {
			// Any failure, including loading or JSON conversion, is reported through
			// ExceptionHandler instead of propagating to the page.
			ExceptionHandler.handleException(e.getMessage(), e);
		}
	}
	
    // A. Remove from DataTableState all the deleted view column from the comparison with the UIViewRoot
	// B. Add to DataTableState all new view columns(added from developers on the view) and set their attributes to default values
	// C. Set the order on the view with the ordered objects of dataTableState 
	private void synchronizeDataTableDtoWithViewDataTable() {
		// Stale entries are removed first so they take no place in the ordering. Setting the table
		// order must come after the visible/hidden regrouping, or the view would show the order
		// from before the regrouping.
		removeDeletedViewColumnsFromDataTableStateDto();
		
		addNewViewColumnsToDataTableStateDto();
		
		setColumnAttributesFromDataTableStateDtoToTableView();
		
		sortColumnsNotVisibleByNameToDataTableStateDto();
		
		setColumnsOrderFromDataTableStateDtoToTableView();
	}
	
	// A. Remove from DataTableState all the deleted view column from the comparison with the UIViewRoot
	private void removeDeletedViewColumnsFromDataTableStateDto() {
		// An entry survives only if its id still resolves to a component in the view root; a saved
		// column whose id is gone from the page is dropped here and is missing from the next save.
		datatableStateDto.getColumns().removeIf(colDto -> {
			Optional<UIColumn> uiColValue = getUiColumnByComponentId(colDto.getId()); 
			if (uiColValue.isPresent()) {
				return false;
			}

			return true;
		});
	}



	// B. Add to DataTableState all new view columns(added from developers on the view) and set their attributes to default values
	private void addNewViewColumnsToDataTableStateDto() {
	    // Without a bound table there are no view columns to compare, so the DTO is left
	    // unchanged; the other sync steps return early for the same reason.
	    if(dataTable == null) {
	    	return;
	    }
	   

	   UIViewRoot viewRoot = FacesContext.getCurrentInstance().getViewRoot();
	   List<UIColumn> viewColumns = dataTable.getColumns();

	   // New entries are appended after the existing ones. A new visible column therefore lands
	   // after the saved visible columns once hidden ones are regrouped at the end.
	   for(UIColumn uc : viewColumns) {

		   Column col = (Column) viewRoot.findComponent(uc.getClientId());
		   if(col != null) {
			   Optional<ColumnDTO> colDtoValue = getColumnByComponentId(uc.getClientId());

			   if(!colDtoValue.isPresent()) {
				   ColumnDTO colDto = createColumnDtoColumnFromDataTableView(col);
				   datatableStateDto.getColumns().add(colDto);
			   }
		   }   
		}
   }

	// C. Set the order on the view with the ordered objects of dataTableState 
	private void setColumnsOrderFromDataTableStateDtoToTableView() {
	    if(dataTable == null) {
	    	return;
	    }
		
	    // The table's column list is rebuilt purely from DTO order; a DTO entry whose component no
	    // longer resolves is left out.
	    List<UIColumn> orderedColumns = new ArrayList<UIColumn>();
	   for (ColumnDTO colDto : datatableStateDto.getColumns()) {
		  Optional<UIColumn> colValue = getUiColumnByComponentId(colDto.getId());
		  if (colValue.isPresent()) {
			  orderedColumns.add(colValue.get());
		  }
	   }
	   dataTable.setColumns(orderedColumns);
	}
	
	// Apply the saved visibility and width of the DataTableState columns to the view columns
	private void setColumnAttributesFromDataTableStateDtoToTableView() {
	   if(dataTable == null) {
	   return;
	   }

	  UIViewRoot viewRoot = FacesContext.getCurrentInstance().getViewRoot();
	  List<UIColumn> viewColumns= dataTable.getColumns();
	  for (UIColumn uc : viewColumns) {
	 		   
		  Column col = (Column) viewRoot.findComponent(uc.getClientId());		   
		  if(col != null) {
			  Optional<ColumnDTO> colDtoValue = getColumnByComponentId(uc.getClientId());
			   
			  if(colDtoValue.isPresent()) {
					ColumnDTO colDto = colDtoValue.get();
					// The header text is refreshed from the view each time, so the DTO follows
					// header changes on the page rather than keeping the saved text.
					colDto.setHeaderDesc(col.getHeaderText());
					col.setVisible(isColumnVisible(colDto));
					// A column stays exportable only if it is now visible and was already
					// exportable, so hiding a column also drops it from exports.
					col.setExportable(col.isVisible() && col.isExportable());
					// A null saved width keeps whatever width the view declares.
					if (colDto.getWidth() != null) {
							col.setWidth(String.valueOf(colDto.getWidth()));
					}

				}
			 } 
		 }
	}

	private ColumnDTO createColumnDtoColumnFromDataTableView(UIColumn col) {
		ColumnDTO colDto = new ColumnDTO(col.getClientId(), col.getHeaderText());
		// Hidden columns are recorded with null visibility, which is how isColumnVisible and the
		// toggle handler read them.
		colDto.setVisibility(col.isVisible() ? Visibility.VISIBLE : null);
		// The view width must be a plain integer string: "120" becomes 120, while a value like
		// "120px" throws NumberFormatException.
		colDto.setWidth(col.getWidth() != null ?  Integer.parseInt(col.getWidth()) : null);
	
		return colDto;
	}

	// Part of Initialize di DataTable State per le colonne
	public void setSortingOnTableViewColumnHeaders() { 
		  UIViewRoot viewRoot = FacesContext.getCurrentInstance().getViewRoot();
		  // Cleared first so repeated calls do not pile up sort entries.
		  preSortOrder.clear();

		  // Sort priority follows DTO column order, because entries are added while walking that
		  // list; a saved sort on a column missing from the view is ignored.
		  for (ColumnDTO colDto : datatableStateDto.getColumns()) {
		   if(colDto.getSorting() != null) {
			   SortMeta sm = new SortMeta();
			   UIColumn viewColumn = (UIColumn) viewRoot.findComponent(colDto.getId());
			   if(viewColumn != null) {
				   sm.setSortBy(viewColumn);
				   sm.setSortField(colDto.getId());
				   sm.setSortOrder(colDto.getSorting());
				   preSortOrder.add(sm);
			   }   
		   }  
		 }  
		 // The same list object stays in preSortOrder, which getPreSortOrder exposes.
		 dataTable.setMultiSortMeta(preSortOrder);
	}
	
    // Part of saving the DataTable State per le colonne
	public void saveSortingOrderFromColumnHeadersOnDataTableStateDto() {
	    if(dataTable == null) {
			return;
		}
	    
	    // All saved directions are cleared first, so a column no longer in the table's multi-sort
	    // ends up unsorted instead of keeping an old direction.
	    datatableStateDto.getColumns().forEach(c-> c.setSorting(null));
		List<SortMeta> multiSortMetaList = dataTable.getMultiSortMeta();
		if(multiSortMetaList != null) {
		  // Only the direction is stored per column, not the position in this list, so on reload
		  // priority follows DTO column order. For example, a sort by C then A is restored as A
		  // then C if A comes before C in the DTO.
		  for (SortMeta sm : multiSortMetaList) {
			  if(sm.getColumn() != null) {
				  Optional<ColumnDTO> colValue = getColumnByComponentId(sm.getColumn().getClientId());
				  colValue.ifPresent(colDto-> {
					  colDto.setSorting(sm.getSortOrder());
				  });
			  }
		  }
	   }
	}

	public List<SortMeta> getPreSortOrder() {
		return preSortOrder;
	}

	public void setPreSortOrder(List<SortMeta> preSortOrder) {
		this.preSortOrder = preSortOrder;
	}
	

	
	public void saveDataTableStateDto() {
		// Current sort directions are copied into the DTO first so the JSON written below includes
		// them.
		saveSortingOrderFromColumnHeadersOnDataTableStateDto();

		try {			   
			SystemUserWebGridSettings systemUserGridSettings = new SystemUserWebGridSettings();
			// Uses the concrete class name, the same key retrieveDataTableState reads.
			systemUserGridSettings.setComponent(this.getClass().getName());
			systemUserGridSettings.setValue(DataTableStateDTO.convertToJson(datatableStateDto));
			Utils.getProxy().getApplicationAccessMgr().saveSystemUserWebGridSettings(systemUserGridSettings);
		} catch (Exception e) {
			ExceptionHandler.handleException(e.getMessage(), e);
		}

	}

	// Action on columnResize eventlistener
	public void onColumnResize(ColumnResizeEvent event) {
		// Only the DTO is updated, and only if the column has an entry; the width is persisted
		// when saveDataTableStateDto runs.
		Optional<ColumnDTO> columnValue = getColumnByComponentId(event.getColumn().getClientId());
		columnValue.ifPresent(colDto -> colDto.setWidth(event.getWidth()));

	}

	// Action of ColumnReorder EventListener
	public void onColumnReorder() {
		if(dataTable == null) {
			return;
		}
		
		// The table is looked up again in the view root by its client id to read its current
		// column order, and a fresh DTO is filled in that order.
		DataTableStateDTO dataTableStateWithOrderedColumns = new DataTableStateDTO();
		FacesContext context = FacesContext.getCurrentInstance();
	   	DataTable orderedDataTable = (DataTable) context.getViewRoot().findComponent(dataTable.getClientId());
			 
		// Only columns that already have DTO entries are carried over. Any DTO entry not among the
		// table's columns is dropped, and only column entries move into the new DTO.
		for(UIColumn uc : orderedDataTable.getColumns()) {
			Optional<ColumnDTO> colDtoValue = getColumnByComponentId(uc.getClientId());
			colDtoValue.ifPresent(colDto -> {
				  dataTableStateWithOrderedColumns.getColumns().add(colDto);
			});
		}
		
		this.datatableStateDto = dataTableStateWithOrderedColumns;

	}


	// Action of ColumnToggle EventListener
	public void onColumnToggler(ToggleEvent event) {
		// The event data is read as a zero-based index into the DTO column list, which relies on
		// DTO order matching the view order set during synchronization. For example, data "2"
		// selects the third entry.
		int columnIndexVisibilityChanged = Integer.parseInt(String.valueOf(event.getData()));

		ColumnDTO colDto = datatableStateDto.getColumns().get(columnIndexVisibilityChanged);		
		Visibility visibleState = event.getVisibility();
		// Any visibility other than VISIBLE is stored as null, the hidden marker used throughout.
		colDto.setVisibility(Visibility.VISIBLE.equals(visibleState) ? visibleState : null);

		Optional<UIColumn> uiColValue = getUiColumnByComponentId(colDto.getId());
		if(uiColValue.isPresent()) {
			Column viewColumn = (Column) uiColValue.get();
			// Unlike the attribute sync at load, toggling a column on makes it exportable even if
			// it was not exportable before.
			viewColumn.setVisible(Visibility.VISIBLE.equals(visibleState));
	        // se è visibile va in export altrimenti no
			viewColumn.setExportable(viewColumn.isVisible());
		}
	}


	private void sortColumnsNotVisibleByNameToDataTableStateDto() {
		// Visible columns keep their relative order, and hidden ones are sorted by ColumnDTO's own
		// compareTo. For example, [A visible, Z hidden, B visible, C hidden] becomes A, B, then Z
		// and C in compareTo order.
		List<ColumnDTO> togglerVisibleColumns = new ArrayList<>();
		List<ColumnDTO> togglerNotVisibleColumns = new ArrayList<>();	
					
        datatableStateDto.getColumns().stream().forEach(colDto ->{	  
		if(Visibility.VISIBLE.equals(colDto.getVisibility())){
		  	togglerVisibleColumns.add(colDto);
		  } else {
		  	togglerNotVisibleColumns.add(colDto);
		  }  
		});  

		Collections.sort(togglerNotVisibleColumns);
		// The list is cleared and refilled in place, so the DTO keeps the same list instance.
		datatableStateDto.getColumns().clear();
		datatableStateDto.getColumns().addAll(togglerVisibleColumns);
		datatableStateDto.getColumns().addAll(togglerNotVisibleColumns);
	}


	public String operationPerformed(String action) {
		return operationPerformed(action, false);
	}

	public String operationPerformed(String action, boolean ajaxCall) {
		// Without a bound table the user gets the select-a-row warning, and a null outcome keeps
		// the current view.
		if(dataTable == null) {
			displayMessageToInformThatSelectionIsNeeded();
			return null;
		}
		
		// A null action, or an unknown one that falls out of the switch, ends in
		// IllegalArgumentException.
		if (action != null) {
			// Only an ArrayList selection is treated as multi-selection; any other value, null
			// included, is cast to a single T in the else branch.
			if (dataTable.getSelection() instanceof ArrayList) {
				List<T> selectedObjects = (List<T>) dataTable.getSelection();
				// MODIFY and DELETE need a selection; ADD and DUPLICATE run without one.
				if (actionNeedsValueSelected(action) && isNoItemsSelected(selectedObjects)) {
					displayMessageToInformThatSelectionIsNeeded();
					return null;
				}
				
				switch (action.toUpperCase()) {
				case ADD:
					return redirectToAdd();
				case MODIFY:
					// With several rows selected, MODIFY edits only the first one.
					return redirectToModifyAndAddTableListToConversation(this.getClass(), selectedObjects.get(0), ajaxCall,
							controller::modifyAction);
				case DELETE:
					return redirectToDeleteAll(selectedObjects);
				case DUPLICATE:
					duplicateAction();
					return null;
				default:
					break;
				}
			} else {
				T selectedObject = (T) dataTable.getSelection();
				if (actionNeedsValueSelected(action) && selectedObject == null) {
					displayMessageToInformThatSelectionIsNeeded();
					return null;
				}

				switch (action.toUpperCase()) {				
				case ADD:
					return redirectToAdd();
				case MODIFY:
					return redirectToModifyAndAddTableListToConversation(this.getClass(), selectedObject, ajaxCall,
							controller::modifyAction);
				case DELETE:
					// A single selection is wrapped in a one-element list by redirectToDelete.
					return redirectToDelete(selectedObject);
				case DUPLICATE:
					duplicateAction();
					return null;
				default:
					break;
				}
			}
		}

		throw new IllegalArgumentException("No such action");
	}
	
	public <M extends GenericTableForm<T>> String redirectToModifyAndAddTableListToConversation(Class<M> classForm,
			T selectedObject, boolean ajaxCall, AbstractControllerFunction<T, String> method) {
		// The current list (the filtered one if non-empty) and the selected row's position in it
		// are stored in the conversation under this class; indexOf uses equals and gives -1 if the
		// row is not in that list.
		conversationBean.set(this.getClass(), "parentTableFilteredList", getCurrentObjectsList());
		conversationBean.set(this.getClass(), "indexOfCurrentObject", getCurrentObjectsList().indexOf(selectedObject));
		// Navigation is delegated to the inherited redirectToModify with this class and the
		// controller's modifyAction.
		return redirectToModify(this.getClass(), selectedObject, ajaxCall, controller::modifyAction);
	}


	// Get the selected item(s) from the table view
	public List<T> getSelectedObjects() {
		// A null selection gives a new empty list. A multi-selection list is returned by
		// reference, not copied, and a single object is wrapped in a new list.
		List<T> selectedObjects = new ArrayList<T>();
		if (dataTable.getSelection() == null)
			return selectedObjects;

		if (dataTable.getSelection() instanceof ArrayList) {
			selectedObjects = (List<T>) dataTable.getSelection();
		} else {
			selectedObjects.add((T) dataTable.getSelection());
		}
		

		return selectedObjects;
	}
	
	private void duplicateAction() {
	}

	private boolean isNoItemsSelected(List<T> selectedObjects) {
		return selectedObjects == null || selectedObjects.isEmpty();
	}
	
	private boolean actionNeedsValueSelected(String action) {
		// Case-insensitive, matching the upper-casing done in operationPerformed.
		return MODIFY.equalsIgnoreCase(action) || DELETE.equalsIgnoreCase(action);
	}

	private void displayMessageToInformThatSelectionIsNeeded() {
		// A null client id makes this a global message not tied to one component.
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(UtilResources
				.translate(IResourceFileBasic.GENERAL, "warning.please.select.row")));		
	}


	public String redirectToAdd() {
		// The operation is set on the inherited field and put in the conversation before the
		// controller's add action supplies the navigation outcome.
		operation = ADD;
		conversationBean.set(this.getClass(), "operation", operation);
		return controller.addAction();
	}
	
	public String redirectToDelete(T selectedObjects) {
		List<T> list = new ArrayList<>();
		list.add(selectedObjects);	
		return redirectToDeleteAll(list);
	}


	public String redirectToDeleteAll(List<T> selectedObjects) {
		operation = DELETE;
		conversationBean.set(this.getClass(), "operation", operation);
		// The table's value is reset before the deletion is delegated; the caller's list is passed
		// on as is.
		dataTable.resetValue();
		return controller.deleteAllAction(selectedObjects);
	}
	
	// Load and reset table view
	public void loadTableRecords(List<T> objectsList) {
		// resetDataTable also clears changed-row tracking. Both lists then point to the same list,
		// so getCurrentObjectsList returns it until the filtered list is replaced.
		resetDataTable();
		setFilteredObjectsList(objectsList);
		setObjectsList(objectsList);
	}


	public List<T> getFilteredObjectsList() {
		return filteredObjectsList;
	}

	public void setFilteredObjectsList(List<T> filteredObjectsList) {
		this.filteredObjectsList = filteredObjectsList;
	}

	public List<T> getCurrentObjectsList() {
		// gets the current filteredObjectsList in case of the page having
		// filterable datatable (and it will load the objectsList if not)
		if (getFilteredObjectsList() != null && !getFilteredObjectsList().isEmpty()) {
			return getFilteredObjectsList();
		}
		// An empty filtered list also falls through here, so a filter matching no rows gives the
		// full list: filtered [] with full [a, b] returns [a, b].
		return getObjectsList();
	}
	
	public List<T> getObjectsList() {
		return objectsList;
	}

	public void setObjectsList(List<T> objectsList) {
		this.objectsList = objectsList;
	}

	// Reset the value of the datatable and clear the changed row objects
	public void resetDataTable() {
		if(dataTable != null) {
			// Skipped without a bound table, but the changed-row set is cleared either way.
			dataTable.resetValue();
		}
		
		changedRowObjectSet.clear();
	}

	// Set the object to the selected object(s) in the datatable
	public void setSelectedObjects(List<T> selectedObjects) {
		if(dataTable != null){
			dataTable.setSelection(selectedObjects);
		}
	}

	// Set the object to the selected object in the datatable
	public void setSelectedObject(T selectedObject) {
		dataTable.setSelection(selectedObject);
	}

	// Update the manipulated objects list from the assigned change row object
	public void updateChangedRowObjects(T object) {
		// Backed by a HashSet, so recording the same row twice, or two rows equal by equals and
		// hashCode, keeps one entry.
		changedRowObjectSet.add(object);
	}

	// Sets the manipulated objects set
	public void setChangedRowObjects(Set<T> objects) {
		// Replaces the set reference itself; resetDataTable will later clear whatever set was
		// passed in.
		changedRowObjectSet = objects;
	}

	public Set<T> getChangedRowObjectSet() {
		return changedRowObjectSet;
	}

	public boolean isFilterableTable() {
		return filterableTable;
	}

	public void setFilterableTable(boolean filterableTable) {
		this.filterableTable = filterableTable;
	
		// Sets the table's style class to either showFilters or hideFilters, replacing any other
		// style class set on it.
		dataTable.setStyleClass(filterableTable ? "showFilters" : "hideFilters");
	}
	
	public String getSystemUserCode(long systemUserId) {
		return Utils.getProxy().getSysUserName(systemUserId);
	}
	
	public void setExportFileName(String exportFileName) {
		this.exportFileName = exportFileName;
	}
	
	public void setExportFileTitle(String exportFileTitle) {
		this.exportFileTitle = exportFileTitle;
	}

	public void exportToExcel(Object document) {		
		// The document must be an HSSFWorkbook; the exporter is given the bound table and the
		// export file name.
		ExcelExporter exporter=  new ExcelExporter(getExportFilename(), dataTable, (HSSFWorkbook) document);
		exporter.exportToExcel();
	} 
	
	public void exportToPDF(Object document) throws IOException, BadElementException, DocumentException {
		Document pdf = (Document) document;
		// Sets a landscape A4 page, since rotate swaps A4's width and height.
		pdf.setPageSize(PageSize.A4.rotate());
	}
}

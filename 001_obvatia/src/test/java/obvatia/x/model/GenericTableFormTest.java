/*
 * Checks GenericTableForm against a PrimeFaces DataTable built in memory. One test saves a user's
 * column layout and restores it over a changed column set. The other test covers which table
 * operations need a selected row and what reaches the controller.
 */
package obvatia.x.model;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import obvatia.bl.applicationaccess.IApplicationAccessMgr;
import obvatia.bl.applicationaccess.webX.SystemUserWebGridSettings;
import obvatia.bl.garment.Flag;
import obvatia.x.TestFaces;
import obvatia.x.controller.AbstractController;
import obvatia.x.controller.ConversationBean;
import obvatia.x.menu.IWebDialog;
import obvatia.x.util.ServerProxy;

import java.util.*;
import java.util.stream.Collectors;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.component.behavior.Behavior;
import javax.faces.context.FacesContext;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.primefaces.component.api.UIColumn;
import org.primefaces.component.column.Column;
import org.primefaces.component.datatable.DataTable;
import org.primefaces.event.*;
import org.primefaces.model.*;

class GenericTableFormTest {

	/**
	 * The smallest concrete form. Its class name is the key under which the grid settings are
	 * looked up.
	 */
	static class Form extends GenericTableForm<Flag> {
		public void initForm() {}
		public String getTableFormTitle() { return ""; }
		public IWebDialog getLicenseDialogCode() { return null; }
	}

	private final IApplicationAccessMgr accessMgr = mock(IApplicationAccessMgr.class);
	private final ServerProxy proxy = mock(ServerProxy.class);
	private final AbstractController<Flag, Form> controller = mock(AbstractController.class);
	private final Behavior ajax = mock(Behavior.class);
	private FacesContext context;

	// A form over a view whose table has columns with these IDs and headers
	private Form open(String... columnIds) {
		UIViewRoot root = new UIViewRoot();
		// Each open makes a new context current, and the field keeps the latest one for the
		// message checks.
		context = TestFaces.open(root, proxy);
		when(proxy.getApplicationAccessMgr()).thenReturn(accessMgr);
		DataTable table = new DataTable();
		// The table ID prefixes each column's client ID, giving values such as "tbl:alpha".
		table.setId("tbl");
		root.getChildren().add(table);
		for (String id : columnIds) {
			Column column = new Column();
			column.setId(id);
			column.setHeaderText(id);
			table.getChildren().add(column);
		}
		Form form = new Form();
		form.setDataTable(table);
		form.setController(controller);
		// No container runs here, so the session bean is set directly on the form.
		form.conversationBean = new ConversationBean();
		return form;
	}

	@Test
	void tableStateIsSavedAndRestoredOnTheNextVisit() throws Exception {
		Form form = open("alpha", "bravo", "charlie", "zulu");
		// On this first visit the access manager mock returns null for the saved settings, which
		// covers the case where nothing was saved.
		form.retrieveDataTableState();
		DataTable table = form.dataTable;
		List<UIColumn> c = table.getColumns();
		// The new order is charlie, zulu, bravo, alpha.
		table.setColumns(Arrays.asList(c.get(2), c.get(3), c.get(1), c.get(0)));
		form.onColumnReorder();
		// The column toggled at index 1 (zulu) is given as an int, and the one at index 2 (bravo)
		// as a string, so both index forms are exercised.
		form.onColumnToggler(new ToggleEvent(table, ajax, Visibility.HIDDEN, 1));
		form.onColumnToggler(new ToggleEvent(table, ajax, Visibility.HIDDEN, "2"));
		// Charlie, now first, is resized to width 80 and height 0. The restored width comes back
		// as the string "80".
		form.onColumnResize(new ColumnResizeEvent(table, ajax, 80, 0, table.getColumns().get(0)));
		table.setMultiSortMeta(Collections.singletonList(new SortMeta(table.getColumns().get(0), "tbl:charlie", SortOrder.DESCENDING, null)));
		form.saveDataTableStateDto();
		ArgumentCaptor<SystemUserWebGridSettings> saved = ArgumentCaptor.forClass(SystemUserWebGridSettings.class);
		verify(accessMgr).saveSystemUserWebGridSettings(saved.capture());

		// next visit: alpha left the view, november is new
		form = open("bravo", "zulu", "charlie", "november");
		// The stub is placed after open, because open only wires the proxy. Retrieval asks for the
		// settings under the form's class name.
		when(accessMgr.getSavedSystemUserGridSettings(Form.class.getName())).thenReturn(saved.getValue());
		form.retrieveDataTableState();
		// Alpha, which is gone, must be dropped, and the new november must appear. The order
		// pinned here is charlie, november, bravo, zulu.
		assertEquals(Arrays.asList("tbl:charlie", "tbl:november", "tbl:bravo", "tbl:zulu"), form.dataTable.getColumns().stream().map(UIColumn::getClientId).collect(Collectors.toList()));
		Column charlie = (Column) form.dataTable.getColumns().get(0);
		assertEquals("80", charlie.getWidth());
		assertFalse(((Column) form.dataTable.getColumns().get(3)).isVisible());
		// The restored pre-sort must point at the column object of the new view, not at the one
		// from the first visit.
		assertSame(charlie, form.getPreSortOrder().get(0).getColumn());
		assertEquals(SortOrder.DESCENDING, form.getPreSortOrder().get(0).getSortOrder());
	}

	@Test
	void operationNeedsASelectionAndReachesTheController() {
		Form form = open("alpha");
		Flag flag = new Flag(7);
		form.loadTableRecords(new ArrayList<>(Arrays.asList(flag)));

		form.dataTable.setSelection(new ArrayList<>());
		// Both an empty list and a null selection refuse MODIFY and DELETE. Each refusal returns
		// null and touches no controller method.
		assertNull(form.operationPerformed(GenericTableForm.MODIFY));
		form.dataTable.setSelection(null);
		assertNull(form.operationPerformed(GenericTableForm.DELETE));
		ArgumentCaptor<FacesMessage> message = ArgumentCaptor.forClass(FacesMessage.class);
		// Each refusal adds one global message, with a null client ID. The summary is English
		// because TestFaces gives the request an English locale.
		verify(context, times(2)).addMessage(isNull(), message.capture());
		assertEquals("Please select a row first.", message.getValue().getSummary());
		verifyNoInteractions(controller);

		when(controller.addAction()).thenReturn("add");
		when(controller.modifyAction(flag)).thenReturn("modify");
		when(controller.deleteAllAction(Collections.singletonList(flag))).thenReturn("delete");
		form.dataTable.setSelection(new ArrayList<>(Arrays.asList(flag)));
		assertEquals("add", form.operationPerformed("add"));
		// With a list selection, modify receives the single selected record.
		assertEquals("modify", form.operationPerformed(GenericTableForm.MODIFY));
		form.dataTable.setSelection(flag);
		// A single-object selection reaches delete wrapped as a one-element list.
		assertEquals("delete", form.operationPerformed(GenericTableForm.DELETE));
		// a single-selection table adds with no row selected
		form.dataTable.setSelection(null);
		assertEquals("add", form.operationPerformed("add"));
	}
}

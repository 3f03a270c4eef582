/*
 * SWT table that rebuilds itself from a WTableModel. The model stores the values and headers, and
 * its init() calls draw().
 */
package dradelia.helper.wtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

// Tabla de un WTableModel; los encabezados de fila van en la primera columna.
public class WTable extends Table {

	WTableModel model;

	public WTable(Composite parent, int style) {
		super(parent, style);
		setHeaderVisible(true);
	}

	public void setModel(WTableModel model) {
		this.model = model;
	}

	// Cambia columnas y filas por las del modelo.
	void draw() {
		// Clearing items and disposing old columns keeps repeated draws from stacking rows or
		// columns.
		removeAll();
		for (TableColumn column : getColumns()) {
			column.dispose();
		}
		// An untitled first column holds the row headers, so value j goes to column j+1.
		new TableColumn(this, SWT.NONE);
		for (String header : model.horizontalHeaders) {
			new TableColumn(this, SWT.NONE).setText(header);
		}
		// Rows follow verticalHeaders, so content needs at least that many rows. Values show four
		// decimals: 0.3 becomes "0.3000" in the default locale.
		for (int i = 0; i < model.verticalHeaders.length; i++) {
			TableItem item = new TableItem(this, SWT.NONE);
			item.setText(model.verticalHeaders[i]);
			for (int j = 0; j < model.content.get(i).size(); j++) {
				item.setText(j + 1, String.format("%.4f", model.content.get(i).get(j)));
			}
		}
		for (TableColumn column : getColumns()) {
			column.pack();
		}
	}

	/**
	 * SWT refuses widget subclasses by default, and this empty override lifts that check.
	 */
	@Override
	protected void checkSubclass() {
	}
}

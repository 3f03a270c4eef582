/*
 * Holds the values and headers for one WTable. The setters only store references, so nothing
 * changes on screen until init().
 */
package dradelia.helper.wtable;

import java.util.ArrayList;

// Valores y encabezados que dibuja un WTable.
public class WTableModel {

	WTable table;
	ArrayList<ArrayList<Double>> content;
	String[] horizontalHeaders;
	String[] verticalHeaders;

	public WTableModel(WTable table) {
		this.table = table;
	}

	public void addContent(ArrayList<ArrayList<Double>> content) {
		this.content = content;
	}

	public void setHorizontalHeaders(String[] horizontalHeaders) {
		this.horizontalHeaders = horizontalHeaders;
	}

	public void setVerticalHeaders(String[] verticalHeaders) {
		this.verticalHeaders = verticalHeaders;
	}

	/**
	 * Content and both header arrays must be set first, because draw() reads them directly.
	 */
	public void init() {
		table.draw();
	}
}

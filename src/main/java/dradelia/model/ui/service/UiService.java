/*
 * Static helpers for SWT grid layouts and for images stored next to this class.
 */
package dradelia.model.ui.service;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class UiService {

	// Llena su celda.
	public static void setGridData(Control control, int horizontalIndent, int verticalIndent,
			boolean grabHorizontal, boolean grabVertical) {
		// The control fills its cell in both directions. The grab flags let its column and row
		// take extra space, and the indents are in pixels.
		GridData data = new GridData(SWT.FILL, SWT.FILL, grabHorizontal, grabVertical);
		data.horizontalIndent = horizontalIndent;
		data.verticalIndent = verticalIndent;
		control.setLayoutData(data);
	}

	public static void setGridLayout(Composite composite, int columns) {
		// false lets the columns have different widths.
		composite.setLayout(new GridLayout(columns, false));
	}

	// Imagen junto a esta clase.
	public static ImageDescriptor getImage(String name) {
		// The name is resolved as a resource relative to UiService's package.
		return ImageDescriptor.createFromFile(UiService.class, name);
	}
}

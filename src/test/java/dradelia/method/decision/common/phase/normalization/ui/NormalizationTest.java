/*
 * Opens the normalization screen through Main.open with two example expert files. It changes
 * operators by firing selection events as a click would and checks one table cell after each
 * change against hand-computed values. It also checks that the table starts empty with no experts
 * and that execute() returns null for unknown operator names.
 */
package dradelia.method.decision.common.phase.normalization.ui;

import static org.junit.Assert.*;

import dradelia.Main;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class NormalizationTest {

	NormalizationUI ui;

	// Como el usuario.
	static void select(Control control, int index) {
		// A Combo needs select() first because firing the event alone leaves its selection
		// unchanged.
		if (control instanceof Combo combo) {
			combo.select(index);
		}
		control.notifyListeners(SWT.Selection, new Event());
	}

	// Nada se agrega al redibujar.
	void assertCell(int row, int column, String header, double value) {
		// The counts stay fixed even after transposing, because the example matrices are 3 by 3
		// plus the header column.
		assertEquals(3, ui.table.getItemCount());
		assertEquals(4, ui.table.getColumnCount());
		assertEquals(header, ui.table.getItem(row).getText());
		assertEquals(String.format("%.4f", value), ui.table.getItem(row).getText(column));
	}

	@Test
	public void operatorsAndTransposeRedrawTheTable() throws Exception {
		// Sin expertos, la tabla queda vacia.
		assertEquals(0, Main.open(new Shell()).table.getItemCount());
		ui = Main.open(new Shell(), "examples/experto1.csv", "examples/experto2.csv");
		// Controls are found by position: the first child of the base composite holds the top row,
		// and child 1 of the first two groups is the selector.
		Control[] top = ((Composite) ui.getBaseComposite().getChildren()[0]).getChildren();
		Control normalization = ((Composite) top[0]).getChildren()[1];

		// Calidad: [4, 4, 2] y [1, 2, 2]; sumas 10 y 5, maximos 4 y 2, normas 6 y 3.
		assertCell(1, 1, "Calidad", (0.4 + 0.2) / 2);
		select(normalization, 1);
		assertCell(1, 1, "Calidad", (1 + 0.5) / 2);
		select(normalization, 2);
		assertCell(1, 1, "Calidad", (4 / 6.0 + 1 / 3.0) / 2);
		select(((Composite) top[1]).getChildren()[1], 1);
		// The geometric mean of 4/6 and 1/3 is sqrt(4/6 × 1/3) = sqrt(4/18).
		assertCell(1, 1, "Calidad", Math.sqrt(4 / 6.0 / 3));
		select(top[2], 0);
		// After transposing, Calidad is column 2 and A1 is row 0, and the value is unchanged.
		assertCell(0, 2, "A1", Math.sqrt(4 / 6.0 / 3));
		assertEquals("Calidad", ui.table.getColumn(2).getText());
		// A second selection restores the original orientation.
		select(top[2], 0);
		assertCell(1, 1, "Calidad", Math.sqrt(4 / 6.0 / 3));

		// An empty name and an unknown name both miss their map, so execute() returns null.
		assertNull(ui.model.execute("", "Media aritmética"));
		assertNull(ui.model.execute("Suma", "Mediana"));
	}
}

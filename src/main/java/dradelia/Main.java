/*
 * Reads one CSV file per expert into a decision matrix, passes the list to a normalization model
 * and builds the normalization screen inside an SWT shell. open() does the parsing and wiring and
 * returns the screen, so tests can drive it without an event loop. main() then packs and shows the
 * shell and dispatches events until it is disposed. With no file arguments the model gets an empty
 * list.
 */
package dradelia;

import dradelia.entity.ahp.decisionmatrix.DecisionMatrix;
import dradelia.method.decision.common.phase.normalization.NormalizationModel;
import dradelia.method.decision.common.phase.normalization.ui.NormalizationUI;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

// Abre la fase de normalizacion con un archivo CSV por experto.
public class Main {

	public static void main(String[] args) throws Exception {
		Shell shell = new Shell();
		open(shell, args);
		shell.pack();
		shell.open();
		// Sleeps when no event is pending instead of spinning.
		while (!shell.isDisposed()) {
			if (!shell.getDisplay().readAndDispatch()) {
				shell.getDisplay().sleep();
			}
		}
	}

	// Crea la pantalla como el programa.
	public static NormalizationUI open(Shell shell, String... files) throws Exception {
		ArrayList<DecisionMatrix> matrices = new ArrayList<>();
		for (String file : files) {
			// The first line is the header: its first cell labels the alternative column and the
			// rest name criteria, hence subList(1, ...). Each later line is an alternative name
			// followed by one number per criterion, and a non-numeric cell makes Double.valueOf
			// throw.
			var lines = Files.readAllLines(Path.of(file));
			var criteria = Arrays.asList(lines.remove(0).split(","));
			ArrayList<String> alternatives = new ArrayList<>();
			ArrayList<ArrayList<Double>> values = new ArrayList<>();
			for (String line : lines) {
				String[] cells = line.split(",");
				alternatives.add(cells[0]);
				// Copied into an ArrayList because the record field has that type and toList()
				// gives another list type.
				values.add(new ArrayList<>(Arrays.stream(cells).skip(1).map(Double::valueOf).toList()));
			}
			matrices.add(new DecisionMatrix(values, alternatives, criteria.subList(1, criteria.size())));
		}
		shell.setLayout(new GridLayout());
		// Created through injection from a fresh context; model and base composite must be set
		// before init().
		NormalizationUI ui = ContextInjectionFactory.make(NormalizationUI.class, EclipseContextFactory.create());
		ui.setModel(new NormalizationModel(matrices));
		ui.setBaseComposite(new Composite(shell, SWT.NONE));
		ui.init();
		return ui;
	}
}

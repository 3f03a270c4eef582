/*
 * Builds the normalization step's screen, with two read-only combos for the normalization and
 * aggregation operators, a transpose button and a table that shows the decision matrix. Any change
 * to a combo or the button updates the shared fields (selected operators and the transpose flag)
 * and then calls drawDecisionMatrix. That method asks the model for a matrix built from the
 * current choices and loads it into the table. init must run in this order: initialize the model,
 * build the controls, then draw.
 */
package dradelia.method.decision.common.phase.normalization.ui;

import dradelia.entity.ahp.decisionmatrix.DecisionMatrix;
import dradelia.entity.method.phase.ui.PhaseMethodUI;
import dradelia.helper.MatrixHelper;
import dradelia.helper.wtable.WTable;
import dradelia.helper.wtable.WTableModel;
import dradelia.method.decision.common.phase.normalization.NormalizationModel;
import dradelia.model.ui.service.UiService;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class NormalizationUI extends PhaseMethodUI {

	@Inject
	IEclipseContext context;
	
	/**
	 * These fields are read by drawDecisionMatrix on each redraw, and the widget handlers change
	 * them just before calling it.
	 */
	NormalizationModel model;
	String selectedNormalization = "";
	String selectedAggregation = "";
	WTableModel wtableModel;
	WTable table;
	/**
	 * Starts as true, so the first draw shows criteria as rows and alternatives as columns.
	 */
	boolean isTransposed = true;

	@Override
	public void init() {
		// The model is initialized before the controls are built because both combos take their
		// items from it, and the table must exist before the first draw fills it.
		model = (NormalizationModel) getModel();

		// Inicializa valores.
		model.init();

		// Dibuja controles.
		createPartControls(this.getBaseComposite());
		
		// Dibuja matriz de decision.
		drawDecisionMatrix();
	}

	private void drawDecisionMatrix() {
		
		// If the model returns null for the chosen operators, nothing is loaded and the table
		// keeps showing its previous content.
		DecisionMatrix dm = model.execute(selectedNormalization, selectedAggregation);
				
		if (dm != null) {
			
			if (!isTransposed) {
				// In this layout the value rows are alternatives and the columns are criteria,
				// matching the headers set below.
				wtableModel.addContent(dm.getValues());
				wtableModel.setHorizontalHeaders(dm.getCriterionHeader().toArray(new String[0]));
				wtableModel.setVerticalHeaders(dm.getAlternativeHeader().toArray(new String[0]));
				table.setModel(wtableModel);
				wtableModel.init();
			} else {
				// The values are transposed and the headers are swapped to match. For example, 3
				// alternatives by 4 criteria is shown as 4 criterion rows by 3 alternative
				// columns.
				wtableModel.addContent(MatrixHelper.transpose(dm.getValues()));
				wtableModel.setHorizontalHeaders(dm.getAlternativeHeader().toArray(new String[0]));
				wtableModel.setVerticalHeaders(dm.getCriterionHeader().toArray(new String[0]));
				table.setModel(wtableModel);
				wtableModel.init();
			}
		}
	}

	@Override
	public void refresh() {
	}

	@Override
	public boolean isForwardEnabled() {
		// Moving forward is always allowed, whatever the selections are.
		return true;
	}

	private void createPartControls(Composite parent) {

		// Establece el layout.
		UiService.setGridData(parent, 9, 9, true, true);
		UiService.setGridLayout(parent, 1);

		// Region para combos y botones.
		Composite top = new Composite(parent, SWT.NONE);
		UiService.setGridData(top, 9, 0, true, false);
		UiService.setGridLayout(top, 3);

		// Crea los combos y el boton.
		createComboNormalization(top);
		createComboAggregation(top);
		createTransposeButton(top);

		// Region para tabla.
		Composite bottom = new Composite(parent, SWT.NONE);
		UiService.setGridData(bottom, 9, 9, true, true);
		UiService.setGridLayout(bottom, 2);

		// Crea la tabla.
		createTable(bottom);
	}

	private void createTransposeButton(Composite top) {
		Button button = new Button(top, SWT.PUSH);
		// createImage makes a new image that SWT does not free automatically, so the dispose
		// listener frees it when the button is destroyed.
		button.setImage(UiService.getImage("transpose.png").createImage());
		// Libera la imagen al destruir el boton.
		button.addDisposeListener(e -> button.getImage().dispose());
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				// Each press switches between the two layouts and redraws at once.
				isTransposed = !isTransposed;
				drawDecisionMatrix();
			}
		});		
	}

	private void createComboNormalization(Composite parent) {
		
		// Inicializa composite.
		Composite base = new Composite(parent, SWT.NONE);
		UiService.setGridData(base, 9, 9, false, true);
		UiService.setGridLayout(base, 2);

		// Etiqueta del combo.
		Label label = new Label(base, SWT.NONE);
		label.setText("Operador de normalizacion");
		
		// Cargando combo.
		Combo normalizationCombo = new Combo(base, SWT.DROP_DOWN | SWT.READ_ONLY);
		// The items are read from the model, which is why model.init must have run before this.
		String[] items = model.getNormalizationOperators();
		normalizationCombo.setItems(items);
		
		// Adicionar evento que dibuja cuando se cambia de valor.
		normalizationCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				selectedNormalization = normalizationCombo.getText();
				drawDecisionMatrix();
			}
		});
		
		// Seleccionar el primer elemento por defecto.
		normalizationCombo.select(0);
		// In SWT, a call to select does not fire the selection listener, so the field is set here
		// by hand. The first draw then happens in init, once the table exists.
		selectedNormalization = normalizationCombo.getText();
	}
	
	private void createComboAggregation(Composite parent) {
		
		// Inicializa composite.
		Composite base = new Composite(parent, SWT.NONE);
		UiService.setGridData(base, 9, 9, false, true);
		UiService.setGridLayout(base, 2);

		// Etiqueta del combo.
		Label label = new Label(base, SWT.NONE);
		label.setText("Operador de aggregación");
		
		// Cargando combo.
		Combo aggregationCombo = new Combo(base, SWT.DROP_DOWN | SWT.READ_ONLY);
		String[] items = model.getAggregationOperators();
		aggregationCombo.setItems(items);
		
		// Adicionar evento que dibuja cuando se cambia de valor.
		aggregationCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				selectedAggregation = aggregationCombo.getText();
				drawDecisionMatrix();
			}
		});
		
		// Seleccionar el primer elemento por defecto.
		aggregationCombo.select(0);
		// This default is set in the same way as the normalization combo, so both operators are
		// known before the first draw.
		selectedAggregation = aggregationCombo.getText();
	}
		
	private void createTable(Composite parent) {
		
		// Contenedor de la tabla.
		Composite base = new Composite(parent, SWT.BORDER);
		UiService.setGridData(base, 9, 9, true, true);
		UiService.setGridLayout(base, 1);		
		base.setLayout(new FillLayout());

		// Crear la tabla.
		table = new WTable(base, SWT.NONE);
		// This model is created once and reused, and each redraw loads new content and headers
		// into it.
		wtableModel = new WTableModel(table);
	}
}

/*
 * Base for a phase screen. The caller stores the model and base composite in plain fields, and
 * subclasses do the drawing, redrawing and the forward check. The fields are package-private.
 */
package dradelia.entity.method.phase.ui;

import org.eclipse.swt.widgets.Composite;

// Pantalla de una fase: el programa le da el modelo y el composite base antes de init().
public abstract class PhaseMethodUI {

	Object model;
	Composite baseComposite;

	public abstract void init();

	public abstract void refresh();

	public abstract boolean isForwardEnabled();

	public Object getModel() {
		return model;
	}

	public void setModel(Object model) {
		this.model = model;
	}

	public Composite getBaseComposite() {
		return baseComposite;
	}

	public void setBaseComposite(Composite baseComposite) {
		this.baseComposite = baseComposite;
	}
}

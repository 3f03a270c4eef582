/*
 * Holds one expert's matrix: values.get(i).get(j) is alternative i under criterion j, and the two
 * headers name the rows and columns. The getters return the stored lists themselves.
 */
package dradelia.entity.ahp.decisionmatrix;

import java.util.ArrayList;
import java.util.List;

// Matriz de un experto: una fila por alternativa, un valor por criterio.
public record DecisionMatrix(ArrayList<ArrayList<Double>> values, List<String> alternativeHeader, List<String> criterionHeader) {

	public ArrayList<ArrayList<Double>> getValues() {
		return values;
	}

	public List<String> getAlternativeHeader() {
		return alternativeHeader;
	}

	public List<String> getCriterionHeader() {
		return criterionHeader;
	}
}

/*
 * Normalizes each expert's matrix criterion by criterion, then combines the experts cell by cell
 * into one collective matrix. Operators are functions kept under names in insertion-ordered maps
 * that init() fills, so the name arrays keep that order. execute() looks them up by name. Before
 * init() both maps are empty and execute() returns null.
 */
package dradelia.method.decision.common.phase.normalization;

import dradelia.entity.ahp.decisionmatrix.DecisionMatrix;
import dradelia.helper.MatrixHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.function.ToDoubleFunction;
import java.util.stream.DoubleStream;

// Normaliza por criterio las matrices de los expertos y las agrega en una.
public class NormalizationModel {

	ArrayList<DecisionMatrix> matrices;
	// Divisor de un criterio.
	LinkedHashMap<String, ToDoubleFunction<DoubleStream>> normalizations = new LinkedHashMap<>();
	// Valor colectivo de una celda.
	LinkedHashMap<String, ToDoubleFunction<DoubleStream>> aggregations = new LinkedHashMap<>();

	public NormalizationModel(ArrayList<DecisionMatrix> matrices) {
		this.matrices = matrices;
	}

	/**
	 * getAsDouble throws on an empty stream. A zero value makes the geometric mean 0, because log
	 * gives negative infinity, and a negative value makes it NaN.
	 */
	public void init() {
		normalizations.put("Suma", s -> s.sum());
		normalizations.put("Máximo", s -> s.max().getAsDouble());
		normalizations.put("Vectorial", s -> Math.sqrt(s.map(x -> x * x).sum()));
		aggregations.put("Media aritmética", s -> s.average().getAsDouble());
		aggregations.put("Media geométrica", s -> Math.exp(s.map(Math::log).average().getAsDouble()));
	}

	public String[] getNormalizationOperators() {
		return normalizations.keySet().toArray(new String[0]);
	}

	public String[] getAggregationOperators() {
		return aggregations.keySet().toArray(new String[0]);
	}

	// Null si falta algun operador o no hay matrices.
	public DecisionMatrix execute(String normalization, String aggregation) {
		var divisor = normalizations.get(normalization);
		var aggregator = aggregations.get(aggregation);
		if (divisor == null || aggregator == null || matrices.isEmpty()) {
			return null;
		}
		// Criterios normalizados de cada experto.
		ArrayList<ArrayList<ArrayList<Double>>> experts = new ArrayList<>();
		for (DecisionMatrix dm : matrices) {
			// transpose builds new lists, so the in-place division leaves the stored values
			// unchanged. With Suma, column [4, 4, 2] has divisor 10 and becomes [0.4, 0.4, 0.2]. A
			// zero divisor gives Infinity or NaN.
			ArrayList<ArrayList<Double>> criteria = MatrixHelper.transpose(dm.getValues());
			for (ArrayList<Double> criterion : criteria) {
				double d = divisor.applyAsDouble(criterion.stream().mapToDouble(x -> x));
				criterion.replaceAll(x -> x / d);
			}
			experts.add(criteria);
		}
		// Agrega celda a celda.
		ArrayList<ArrayList<Double>> values = MatrixHelper.transpose(experts.get(0));
		for (int i = 0; i < values.size(); i++) {
			for (int j = 0; j < values.get(i).size(); j++) {
				// Copies for the lambda, which needs effectively final values. For example, cells
				// 0.4 and 0.2 average to 0.3.
				int alternative = i, criterion = j;
				values.get(i).set(j, aggregator.applyAsDouble(experts.stream().mapToDouble(e -> e.get(criterion).get(alternative))));
			}
		}
		// Headers come from the first expert only.
		DecisionMatrix first = matrices.get(0);
		return new DecisionMatrix(values, first.getAlternativeHeader(), first.getCriterionHeader());
	}
}

/*
 * Helpers for matrices stored as lists of rows.
 */
package dradelia.helper;

import java.util.ArrayList;

public class MatrixHelper {

	// Nueva matriz, con filas y columnas intercambiadas.
	public static ArrayList<ArrayList<Double>> transpose(ArrayList<ArrayList<Double>> values) {
		ArrayList<ArrayList<Double>> result = new ArrayList<>();
		// Column j is created when the first row with j+1 cells reaches it, so [[1,2],[3]] gives
		// [[1,3],[2]]. An empty input gives an empty result.
		for (ArrayList<Double> row : values) {
			for (int j = 0; j < row.size(); j++) {
				if (result.size() == j) {
					result.add(new ArrayList<>());
				}
				result.get(j).add(row.get(j));
			}
		}
		return result;
	}
}

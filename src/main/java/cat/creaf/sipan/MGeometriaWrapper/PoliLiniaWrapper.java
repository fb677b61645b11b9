/*
 * Treats a list of line wrappers as one object; the list starts empty and setLinies swaps in the
 * given list reference without copying it.
 */
package cat.creaf.sipan.MGeometriaWrapper;

import MSIPANBasicObj.ObjecteSIPAN;

import java.util.ArrayList;
import java.util.List;

public class PoliLiniaWrapper extends ObjecteSIPAN {

	private List<LiniaWrapper> liniesWrapper = new ArrayList<LiniaWrapper>();

	public List<LiniaWrapper> getLinies() {
		return liniesWrapper;
	}

	public void setLinies(List<LiniaWrapper> linies) {
		this.liniesWrapper = linies;
	}
}

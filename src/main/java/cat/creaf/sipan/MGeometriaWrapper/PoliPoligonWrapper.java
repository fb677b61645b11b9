/*
 * Treats a list of polygon wrappers as one object; the list starts empty and setPoligons swaps in
 * the given list reference without copying it.
 */
package cat.creaf.sipan.MGeometriaWrapper;

import MSIPANBasicObj.ObjecteSIPAN;

import java.util.ArrayList;
import java.util.List;

public class PoliPoligonWrapper extends ObjecteSIPAN {

	private List<PoligonWrapper> poligonsWrapper = new ArrayList<PoligonWrapper>();

	public List<PoligonWrapper> getPoligons() {
		return poligonsWrapper;
	}

	public void setPoligons(List<PoligonWrapper> pols) {
		this.poligonsWrapper = pols;
	}

}

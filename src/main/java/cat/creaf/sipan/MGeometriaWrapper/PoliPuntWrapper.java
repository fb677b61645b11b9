/*
 * Treats a list of point wrappers as one object; the list starts empty and setPunts swaps in the
 * given list reference without copying it.
 */
package cat.creaf.sipan.MGeometriaWrapper;

import MSIPANBasicObj.ObjecteSIPAN;

import java.util.ArrayList;
import java.util.List;

public class PoliPuntWrapper extends ObjecteSIPAN {

	private List<PuntWrapper> puntsWrapper = new ArrayList<PuntWrapper>();

	public List<PuntWrapper> getPunts() {
		return puntsWrapper;
	}

	public void setPunts(List<PuntWrapper> puntsWrapper) {
		this.puntsWrapper = puntsWrapper;
	}
}

/*
 * Pairs a polygon wrapper with the id of a base object held as a plain string, not as an object
 * reference.
 */
package cat.creaf.sipan.MGeometriaWrapper;

import MSIPANBasicObj.ObjecteSIPAN;

public class PoligonObjecteSIPANWrapper extends ObjecteSIPAN {

	/**
	 * Starts as "-1" rather than null, so the getter returns "-1" until an id is set.
	 */
	private String idObjecteSIPAN = "-1";
	private PoligonWrapper poligon;

	public String getIdObjecteSIPAN() {
		return idObjecteSIPAN;
	}

	public void setIdObjecteSIPAN(String idObjecteSIPAN) {
		this.idObjecteSIPAN = idObjecteSIPAN;
	}

	public PoligonWrapper getPoligon() {
		return poligon;
	}

	public void setPoligon(PoligonWrapper poligon) {
		this.poligon = poligon;
	}

}

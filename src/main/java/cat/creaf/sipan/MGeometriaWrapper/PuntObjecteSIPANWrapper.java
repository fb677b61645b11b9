/*
 * Pairs a point wrapper with the id of a base object held as a plain string, not as an object
 * reference.
 */
package cat.creaf.sipan.MGeometriaWrapper;

import MSIPANBasicObj.ObjecteSIPAN;

public class PuntObjecteSIPANWrapper extends ObjecteSIPAN {

	/**
	 * Starts as "-1" rather than null until an id is assigned.
	 */
	private String idObjecteSIPAN = "-1";
	private PuntWrapper punt;

	public String getIdObjecteSIPAN() {
		return idObjecteSIPAN;
	}

	public void setIdObjecteSIPAN(String idObjecteSIPAN) {
		this.idObjecteSIPAN = idObjecteSIPAN;
	}

	public PuntWrapper getPunt() {
		return punt;
	}

	public void setPunt(PuntWrapper punt) {
		this.punt = punt;
	}

}

/*
 * Pairs a line wrapper with the id of a base object held as a plain string, not as an object
 * reference.
 */
package cat.creaf.sipan.MGeometriaWrapper;

import MSIPANBasicObj.ObjecteSIPAN;

public class LiniaObjecteSIPANWrapper extends ObjecteSIPAN {

	/**
	 * Starts as "-1" rather than null until an id is assigned.
	 */
	private String idObjecteSIPAN = "-1";
	private LiniaWrapper linia;

	public String getIdObjecteSIPAN() {
		return idObjecteSIPAN;
	}

	public void setIdObjecteSIPAN(String idObjecteSIPAN) {
		this.idObjecteSIPAN = idObjecteSIPAN;
	}

	public LiniaWrapper getLinia() {
		return linia;
	}

	public void setLinia(LiniaWrapper linia) {
		this.linia = linia;
	}

}

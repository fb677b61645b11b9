/*
 * Holds a scale as text plus an integer order on top of the base object.
 */
package cat.creaf.sipan.MGeometriaWrapper;

import MSIPANBasicObj.ObjecteSIPAN;

public class Escala extends ObjecteSIPAN {

	private String escala = "";
	private int ordre;

	public Escala() {
		// Every new instance passes "-1" to the base constructor.
		super("-1");
	}

	public String getEscala() {
		return this.escala;
	}

	public void setEscala(String escala) {
		this.escala = escala;
	}

	public int getOrdre() {
		return this.ordre;
	}

	public void setOrdre(int ordre) {
		this.ordre = ordre;
	}
}

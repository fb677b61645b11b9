/*
 * Links a geometry wrapper to a base object and keeps that object's id, so the id can still be
 * read when only the id, not the object, has been set.
 */
package cat.creaf.sipan.MGeometriaWrapper;

import MSIPANBasicObj.ObjecteSIPAN;

public class GeometriaObjecteSIPAN extends ObjecteSIPAN {

	// geometria associada
	private GeometriaWrapper geometria;

	// referencia a un objecte SIPAN
	private ObjecteSIPAN objSIPAN;

	// id de l'objecte SIPAN associat
	private String idObjecteSIPAN;

	public GeometriaWrapper getGeometria() {
		return geometria;
	}

	public void setGeometria(GeometriaWrapper geometria) {
		this.geometria = geometria;
	}

	public ObjecteSIPAN getObjSIPAN() {
		return objSIPAN;
	}

	/**
	 * Recomputes the stored id from the new object and clears it on null, so the stored id never
	 * lags behind a replaced object.
	 */
	public void setObjSIPAN(ObjecteSIPAN objSIPAN) {
		this.objSIPAN = objSIPAN;
		if (this.objSIPAN == null) {
			this.idObjecteSIPAN = null;
		} else {
			this.idObjecteSIPAN = this.objSIPAN.getIdString();
		}
	}

	/**
	 * A live object reference wins over the stored id, which serves only when no object is set,
	 * e.g. after setIdObjecteSIPAN alone.
	 */
	public String getIdObjecteSIPAN() {
		if (objSIPAN != null) {
			return objSIPAN.getIdString();
		} else {
			return idObjecteSIPAN;
		}
	}

	public void setIdObjecteSIPAN(String id) {
		this.idObjecteSIPAN = id;
	}

	/**
	 * Editability is fixed: this setter discards its input and the getter always returns "S".
	 */
	public void setEditableString(String editable) {
		return;
	}

	public String getEditableString() {
		return "S";
	}
}

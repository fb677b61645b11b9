package MSIPANBasicObj;

/**
 * Objecte bàsic de SIPAN: tot objecte de l'aplicació té un identificador.
 */
public class ObjecteSIPAN {

	// identificador de l'objecte
	private String idString;

	public ObjecteSIPAN() {
	}

	public ObjecteSIPAN(String id) {
		this.idString = id;
	}

	public String getIdString() {
		return idString;
	}

	public void setIdString(String id) {
		this.idString = id;
	}
}

/*
 * Shared constants for reading a MiraMon file header: the key that names the object type, its
 * three descriptor values, and the integer codes for each file type.
 */
package cat.creaf.sipan.MGeometriaWrapper.util.miramon;

public interface IFitxersMiramon {
	static final public String CLAU_TIPUS_OBJECTE = "object type";
	static final public String DESCRIPTOR_LINIA = "line";
	static final public String DESCRIPTOR_PUNT = "point";
	static final public String DESCRIPTOR_POLIGON = "polygon";
	/**
	 * -1 marks an unknown type; 0 to 3 are the known kinds.
	 */
	static final public int TIPUS_FITXER_DESCONEGUT = -1;
	static final public int TIPUS_FITXER_LINIA = 0;
	static final public int TIPUS_FITXER_PUNT = 1;
	static final public int TIPUS_FITXER_POLIGON = 2;
	static final public int TIPUS_FITXER_PUNT_ETIQU_POLIGON = 3;
}

package cat.creaf.sipan.MGeometriaWrapper;

import MSIPANBasicObj.ObjecteSIPAN;

import com.vividsolutions.jts.geom.Polygon;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the raw JTS Polygon next to its editable PoliLiniaWrapper form. Each setter replaces one
 * part without updating the other.
 */
public class PoligonWrapper extends ObjecteSIPAN {

	// Informacio de la geometria de cara amb els editables
	private PoliLiniaWrapper poliLinia = new PoliLiniaWrapper();
	
	// Referencia als objectes associats
	@Deprecated
	private List<ObjecteSIPAN> associats = new ArrayList<ObjecteSIPAN>();
	
	// raw polygon amb la geometria de la cara
	private Polygon poligonJTS;
	
	/**
	 * Starts as an empty PoliLiniaWrapper, never null unless set so.
	 */
	public PoliLiniaWrapper getPoliLinia() {
		return poliLinia;
	}

	public void setPoliLinia(PoliLiniaWrapper poliLinia) {
		this.poliLinia = poliLinia;
	}

	@Deprecated
	public List<ObjecteSIPAN> getAssociats() {
		return associats;
	}
	@Deprecated
	public void setAssociats(List<ObjecteSIPAN> associats) {
		this.associats = associats;
	}

	public Polygon getPoligonJts() {
		return poligonJTS;
	}

	public void setPoligonJts(Polygon poligonJTS) {
		this.poligonJTS = poligonJTS;
	}
	
}

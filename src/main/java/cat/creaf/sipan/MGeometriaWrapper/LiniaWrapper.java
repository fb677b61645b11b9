package cat.creaf.sipan.MGeometriaWrapper;

import MSIPANBasicObj.ObjecteSIPAN;

import com.vividsolutions.jts.geom.LineString;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the raw JTS LineString next to its editable PoliLiniaWrapper form. Each setter replaces
 * one part without touching the other.
 */
public class LiniaWrapper extends ObjecteSIPAN {

	// Informacio de la geometria de cara amb els editables
	private PoliLiniaWrapper poliLinia = new PoliLiniaWrapper();
	
	// Referencia als objectes associats
		private List<ObjecteSIPAN> associats = new ArrayList<ObjecteSIPAN>();
	
	// raw linestring amb la geometria de la linia
	private LineString liniaJTS;
	
	public PoliLiniaWrapper getPoliLinia() {
		return poliLinia;
	}

	public void setPoliLinia(PoliLiniaWrapper poliLinia) {
		this.poliLinia = poliLinia;
	}

	/**
	 * Returns the live list, so callers' changes alter this wrapper.
	 */
	public List<ObjecteSIPAN> getAssociats() {
		return associats;
	}

	public void setAssociats(List<ObjecteSIPAN> associats) {
		this.associats = associats;
	}

	public LineString getLiniaJts() {
		return liniaJTS;
	}

	public void setLiniaJts(LineString liniaJTS) {
		this.liniaJTS = liniaJTS;
	}
	
}

/*
 * Represents one point three ways: a raw JTS point, a coordinate wrapper and a list of associated
 * base objects. Each setter replaces only its own part, so setting one never updates the others.
 */
package cat.creaf.sipan.MGeometriaWrapper;

import MSIPANBasicObj.ObjecteSIPAN;

import com.vividsolutions.jts.geom.Point;

import java.util.ArrayList;
import java.util.List;

public class PuntWrapper extends ObjecteSIPAN {

	// Referencia als objectes associats
	private List<ObjecteSIPAN> associats = new ArrayList<ObjecteSIPAN>();
	
	// Geometria del punt -> part raw
	private Point puntJTS;
	
	// Coordenada del punt -> part Wraper
	private CoordenadaWrapper coordenadaWrapper = new CoordenadaWrapper();
	
	
	/**
	 * The list starts empty, and the returned reference is the live list, so changes through it
	 * alter this point.
	 */
	public List<ObjecteSIPAN> getAssociats() {
		return associats;
	}

	public void setAssociats(List<ObjecteSIPAN> associats) {
		this.associats = associats;
	}

	/**
	 * Null until setPuntJts is called; unlike the list and coordinate wrapper, it has no default.
	 */
	public Point getPuntJts() {
		return puntJTS;
	}

	public void setPuntJts(Point puntJTS) {
		this.puntJTS = puntJTS;
	}

	public CoordenadaWrapper getCoordenadaWrapper() {
		return coordenadaWrapper;
	}

	/**
	 * Passing null here makes getCoordenadaWrapper return null from then on.
	 */
	public void setCoordenadaWrapper(CoordenadaWrapper cw) {
		this.coordenadaWrapper = cw;
	}
	
}

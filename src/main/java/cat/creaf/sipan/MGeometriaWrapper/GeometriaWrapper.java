/*
 * Groups the editable points, lines and polygons of one geometry with its bounding-box limits and
 * a scale. The three collections start empty rather than null, so callers can add to them at once.
 * The centroid and envelope are not stored: each call hands this whole object to
 * TransformadorCartografia and returns its result.
 */
package cat.creaf.sipan.MGeometriaWrapper;

import MSIPANBasicObj.ObjecteSIPAN;

import cat.creaf.sipan.MGeometriaWrapper.util.TransformadorCartografia;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Point;

public class GeometriaWrapper extends ObjecteSIPAN {

	private PoliPuntWrapper puntsEditablesWrapper = new PoliPuntWrapper();
	private PoliLiniaWrapper liniesEditablesWrapper = new PoliLiniaWrapper();
	private PoliPoligonWrapper poligonsEditablesWrapper = new PoliPoligonWrapper();

	// formar el boundingbox
	private Double minX;
	private Double minY;
	private Double maxX;
	private Double maxY;

	/**
	 * Null until setEscala is called; no default scale is created.
	 */
	private Escala escala;

	public GeometriaWrapper() {
	}

	public PoliPoligonWrapper getPoligonsEditablesWrapper() {
		return poligonsEditablesWrapper;
	}

	public void setPoligonsEditablesWrapper(PoliPoligonWrapper poligonsEditableWrapper) {
		this.poligonsEditablesWrapper = poligonsEditableWrapper;
	}

	public PoliPuntWrapper getPuntsEditablesWrapper() {
		return puntsEditablesWrapper;
	}

	public void setPuntsEditablesWrapper(PoliPuntWrapper puntsEditablesWrapper) {
		this.puntsEditablesWrapper = puntsEditablesWrapper;
	}

	public PoliLiniaWrapper getLiniesEditablesWrapper() {
		return liniesEditablesWrapper;
	}

	public void setLiniesEditablesWrapper(PoliLiniaWrapper liniesEditablesWrapper) {
		this.liniesEditablesWrapper = liniesEditablesWrapper;
	}

	public Double getMinX() {
		return minX;
	}

	public void setMinX(Double minX) {
		this.minX = minX;
	}

	/**
	 * Primitive overload boxes the value, letting callers holding a double set the bound directly;
	 * the same pattern repeats for each of the four limits.
	 */
	public void setMinX(double minX) {
		this.minX = new Double(minX);
	}

	public Double getMinY() {
		return minY;
	}

	public void setMinY(Double minY) {
		this.minY = minY;
	}

	public void setMinY(double minY) {
		this.minY = new Double(minY);
	}

	public Double getMaxX() {
		return maxX;
	}

	public void setMaxX(Double maxX) {
		this.maxX = maxX;
	}

	public void setMaxX(double maxX) {
		this.maxX = new Double(maxX);
	}

	public Double getMaxY() {
		return maxY;
	}

	public void setMaxY(Double maxY) {
		this.maxY = maxY;
	}

	public void setMaxY(double maxY) {
		this.maxY = new Double(maxY);
	}

	/**
	 * Nothing is cached, so each call reflects the collections and bounds as they stand at that
	 * moment.
	 */
	public Point getCentroid() {
		return TransformadorCartografia.getCentroide(this);
	}

	public Envelope getEnvelope() {
		return TransformadorCartografia.getEnvolupantGeometriaWrapper(this);
	}

	/**
	 * Only forwards to the base implementation, so the behaviour matches the base object.
	 */
	@Override
	public String getIdString() {
		return super.getIdString();
	}

	public Escala getEscala() {
		return this.escala;
	}

	public void setEscala(Escala escala) {
		this.escala = escala;
	}
}

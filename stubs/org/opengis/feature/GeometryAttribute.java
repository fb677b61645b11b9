/*
 * Substitut de GeoTools (GeometryAttribute): la geometria per defecte d'una entitat.
 * Només té el membre que crida TransformadorCartografia.
 */
package org.opengis.feature;

import com.vividsolutions.jts.geom.Geometry;

public class GeometryAttribute {

	private final Geometry valor;

	GeometryAttribute(Geometry valor) {
		this.valor = valor;
	}

	public Geometry getValue() {
		return valor;
	}
}

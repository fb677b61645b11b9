/*
 * Substitut de GeoTools (Feature): una entitat d'un .shp, amb la seva geometria.
 * Només té el membre que crida TransformadorCartografia.
 */
package org.opengis.feature;

import com.vividsolutions.jts.geom.Geometry;

public class Feature {

	private final GeometryAttribute geometria;

	public Feature(Geometry geometria) {
		this.geometria = new GeometryAttribute(geometria);
	}

	public GeometryAttribute getDefaultGeometryProperty() {
		return geometria;
	}
}

/*
 * Substitut de GeoTools (FeatureCollection): les entitats llegides d'un .shp.
 * Només té el membre que crida TransformadorCartografia.
 */
package org.geotools.feature;

import java.util.List;

import org.opengis.feature.Feature;

public class FeatureCollection {

	private final List<Feature> entitats;

	public FeatureCollection(List<Feature> entitats) {
		this.entitats = entitats;
	}

	public FeatureIterator features() {
		return new FeatureIterator(entitats.iterator());
	}
}

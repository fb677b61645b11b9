/*
 * Substitut de GeoTools (FeatureIterator): recorre les entitats d'una FeatureCollection.
 * Només té els membres que crida TransformadorCartografia.
 */
package org.geotools.feature;

import java.util.Iterator;

import org.opengis.feature.Feature;

public class FeatureIterator {

	private final Iterator<Feature> iterador;

	FeatureIterator(Iterator<Feature> iterador) {
		this.iterador = iterador;
	}

	public boolean hasNext() {
		return iterador.hasNext();
	}

	public Feature next() {
		return iterador.next();
	}

	public void close() {
		// res a alliberar: FeatureSource ja ha llegit tot el fitxer
	}
}

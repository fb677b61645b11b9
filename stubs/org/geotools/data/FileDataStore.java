/*
 * Substitut de GeoTools (FileDataStore): el magatzem d'un fitxer .shp.
 * Només té el membre que crida TransformadorCartografia.
 */
package org.geotools.data;

import java.io.File;

public class FileDataStore {

	private final File fitxer;

	FileDataStore(File fitxer) {
		this.fitxer = fitxer;
	}

	public FeatureSource getFeatureSource() {
		return new FeatureSource(fitxer);
	}
}

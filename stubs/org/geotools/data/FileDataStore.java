/*
 * Substitut de GeoTools (FileDataStore): el magatzem d'un fitxer .shp.
 * Només té els membres que crida TransformadorCartografia.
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

	public void dispose() {
		// res a alliberar: FeatureSource no deixa cap fitxer obert
	}
}

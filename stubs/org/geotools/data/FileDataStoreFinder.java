/*
 * Substitut de GeoTools (FileDataStoreFinder): GeoTools no es pot obtenir aquí.
 * Només té el membre que crida TransformadorCartografia.
 */
package org.geotools.data;

import java.io.File;

public class FileDataStoreFinder {

	public static FileDataStore getDataStore(File f) {
		return new FileDataStore(f);
	}
}

/*
 * Substitut de GeoTools (FeatureSource): llegeix un fitxer .shp amb geometria JTS, una entitat
 * per registre. Tipus de forma: 1 Point, 8 MultiPoint, 3 MultiLineString (una LineString per
 * part), 5 MultiPolygon (un anell horari comença un polígon, els antihoraris que el segueixen
 * són els seus forats); 0 (forma nul·la) dóna una geometria null. Només llegeix el .shp.
 */
package org.geotools.data;

import com.vividsolutions.jts.algorithm.CGAlgorithms;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.Polygon;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.geotools.feature.FeatureCollection;
import org.opengis.feature.Feature;

public class FeatureSource {

	private final File fitxer;

	FeatureSource(File fitxer) {
		this.fitxer = fitxer;
	}

	public FeatureCollection getFeatures() throws IOException {
		ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(fitxer.toPath()));
		if (b.limit() < 100 || b.getInt(0) != 9994) {
			throw new IOException("No és un fitxer .shp: " + fitxer);
		}
		GeometryFactory factoria = new GeometryFactory();
		List<Feature> entitats = new ArrayList<Feature>();
		int posicio = 100;
		while (posicio + 8 <= b.limit()) {
			// capçalera del registre (big endian): número i llargada en paraules de 16 bits
			b.order(ByteOrder.BIG_ENDIAN);
			int llargada = b.getInt(posicio + 4) * 2;
			b.order(ByteOrder.LITTLE_ENDIAN).position(posicio + 8);
			entitats.add(new Feature(llegeixForma(b, factoria)));
			posicio += 8 + llargada;
		}
		return new FeatureCollection(entitats);
	}

	private static Geometry llegeixForma(ByteBuffer b, GeometryFactory factoria) throws IOException {
		int tipus = b.getInt();
		switch (tipus) {
			case 0:
				return null;
			case 1:
				return factoria.createPoint(new Coordinate(b.getDouble(), b.getDouble()));
			case 8:
				b.position(b.position() + 32);
				return factoria.createMultiPoint(llegeixCoordenades(b, b.getInt()));
			case 3:
			case 5:
				b.position(b.position() + 32);
				int numParts = b.getInt();
				int numPunts = b.getInt();
				int[] inicis = new int[numParts + 1];
				for (int i = 0; i < numParts; i++) {
					inicis[i] = b.getInt();
				}
				inicis[numParts] = numPunts;
				List<Coordinate[]> parts = new ArrayList<Coordinate[]>();
				for (int i = 0; i < numParts; i++) {
					parts.add(llegeixCoordenades(b, inicis[i + 1] - inicis[i]));
				}
				return tipus == 3 ? creaMultiLinia(parts, factoria) : creaMultiPoligon(parts, factoria);
			// Any other shape type throws here, including the Z and M variants, which GeoTools
			// reads.
			default:
				throw new IOException("Tipus de forma .shp no suportat: " + tipus);
		}
	}

	private static Coordinate[] llegeixCoordenades(ByteBuffer b, int n) {
		Coordinate[] coordenades = new Coordinate[n];
		for (int i = 0; i < n; i++) {
			coordenades[i] = new Coordinate(b.getDouble(), b.getDouble());
		}
		return coordenades;
	}

	private static Geometry creaMultiLinia(List<Coordinate[]> parts, GeometryFactory factoria) {
		LineString[] linies = new LineString[parts.size()];
		for (int i = 0; i < linies.length; i++) {
			linies[i] = factoria.createLineString(parts.get(i));
		}
		return factoria.createMultiLineString(linies);
	}

	private static Geometry creaMultiPoligon(List<Coordinate[]> parts, GeometryFactory factoria) {
		List<Polygon> poligons = new ArrayList<Polygon>();
		LinearRing closca = null;
		List<LinearRing> forats = new ArrayList<LinearRing>();
		for (Coordinate[] part : parts) {
			LinearRing anell = factoria.createLinearRing(part);
			// In this stub a hole goes to the nearest clockwise ring before it. GeoTools instead
			// assigns each hole to a shell that contains it.
			if (closca != null && CGAlgorithms.isCCW(part)) {
				forats.add(anell);
			} else {
				if (closca != null) {
					poligons.add(factoria.createPolygon(closca, forats.toArray(new LinearRing[0])));
				}
				closca = anell;
				forats.clear();
			}
		}
		if (closca != null) {
			poligons.add(factoria.createPolygon(closca, forats.toArray(new LinearRing[0])));
		}
		return factoria.createMultiPolygon(poligons.toArray(new Polygon[0]));
	}
}

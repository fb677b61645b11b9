/*
 * Tests the WKT conversions of TransformadorCartografia. Reading WKT gives a GeometryCollection in
 * which each multi geometry is split into its simple members and every member gets the SRID, which
 * is 23031 when the call takes no SRID. Loading WKT into a GeometriaWrapper replaces its points,
 * lines and polygons. A wrapper is also written back to WKT, and its envelope and centroid are
 * checked.
 */
package cat.creaf.sipan.MGeometriaWrapper.util;

import static org.junit.Assert.*;

import cat.creaf.sipan.MGeometriaWrapper.GeometriaWrapper;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.GeometryCollection;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import org.junit.Test;

public class ConversioWKTTest {

	/**
	 * Holds one point, a two-member MULTIPOINT, two lines and two polygons, so splitting yields 1
	 * + 2 + 2 + 2 = 7 simple geometries.
	 */
	static final String MULTIS = "GEOMETRYCOLLECTION(POINT(1 2), MULTIPOINT((3 4), (5 6)), "
			+ "MULTILINESTRING((0 0, 1 1), (2 2, 3 3)), "
			+ "MULTIPOLYGON(((0 0, 4 0, 4 4, 0 4, 0 0)), ((10 10, 12 10, 12 12, 10 10))))";

	@Test
	public void convertirWKTSeparaLesMultiGeometriesIAssignaElSRID() throws Exception {
		GeometryCollection gc = TransformadorCartografia.convertir(MULTIS);
		Class<?>[] tipus = { Point.class, Point.class, Point.class, LineString.class, LineString.class,
				Polygon.class, Polygon.class };
		assertEquals(tipus.length, gc.getNumGeometries());
		for (int i = 0; i < tipus.length; i++) {
			// Member order follows the input: index 0 is POINT(1 2), 1 and 2 are the MULTIPOINT
			// members, 3 and 4 the lines, and 5 and 6 the polygons.
			assertEquals(tipus[i], gc.getGeometryN(i).getClass());
			assertEquals(23031, gc.getGeometryN(i).getSRID());
		}
		assertEquals(2, gc.getGeometryN(4).getCoordinate().x, 0); // la segona línia: (2 2, 3 3)

		// una multigeometria sola també se separa, i una geometria simple dóna una col·lecció
		gc = TransformadorCartografia.convertir("MULTIPOINT((3 4), (5 6))", 4326);
		assertEquals(2, gc.getNumGeometries());
		assertEquals(4326, gc.getGeometryN(1).getSRID());
		gc = TransformadorCartografia.convertir("POINT(7 8)", 25831);
		assertEquals(1, gc.getNumGeometries());
		assertEquals(25831, gc.getGeometryN(0).getSRID());
	}

	@Test
	public void convertirWKTAGeometriaWrapperSubstitueixElContingut() throws Exception {
		GeometriaWrapper gw = new GeometriaWrapper();
		TransformadorCartografia.convertir(gw, "GEOMETRYCOLLECTION(POINT(9 9), LINESTRING(0 0, 1 1), "
				+ "LINESTRING(1 1, 2 2), POLYGON((0 0, 1 0, 1 1, 0 0)))", 23031);
		// This second load replaces the first one rather than adding to it. The counts of 3
		// points, 2 lines and 2 polygons come only from MULTIS, and the first point has x 1, not
		// 9.
		TransformadorCartografia.convertir(gw, MULTIS, 23031);
		assertEquals(3, gw.getPuntsEditablesWrapper().getPunts().size());
		assertEquals(2, gw.getLiniesEditablesWrapper().getLinies().size());
		assertEquals(2, gw.getPoligonsEditablesWrapper().getPoligons().size());
		assertEquals(1, gw.getPuntsEditablesWrapper().getPunts().get(0).getPuntJts().getX(), 0);
		// 16 is the area of the 4 x 4 square, the first MULTIPOLYGON member.
		assertEquals(16, gw.getPoligonsEditablesWrapper().getPoligons().get(0).getPoligonJts().getArea(), 0);

		// An empty collection clears all three lists.
		TransformadorCartografia.convertir(gw, "GEOMETRYCOLLECTION()", 23031);
		assertTrue(gw.getPuntsEditablesWrapper().getPunts().isEmpty());
		assertTrue(gw.getLiniesEditablesWrapper().getLinies().isEmpty());
		assertTrue(gw.getPoligonsEditablesWrapper().getPoligons().isEmpty());
	}

	@Test
	public void convertirGeometriaWrapperAWKTPosaPuntsLiniesIPoligons() throws Exception {
		GeometriaWrapper gw = new GeometriaWrapper();
		TransformadorCartografia.convertir(gw, "GEOMETRYCOLLECTION(POLYGON((0 0, 4 0, 4 4, 0 4, 0 0)), "
				+ "MULTILINESTRING((0 0, 1 1), (2 2, 3 3)), POINT(1 2))", 23031);
		// Output order is points, then lines, then polygons, whatever the input order, and the
		// MULTILINESTRING comes back as two separate LINESTRINGs.
		assertEquals("GEOMETRYCOLLECTION (POINT (1 2), LINESTRING (0 0, 1 1), LINESTRING (2 2, 3 3), "
				+ "POLYGON ((0 0, 4 0, 4 4, 0 4, 0 0)))", TransformadorCartografia.convertir(gw));
		// An empty wrapper gives GEOMETRYCOLLECTION EMPTY, not null or an empty string.
		assertEquals("GEOMETRYCOLLECTION EMPTY", TransformadorCartografia.convertir(new GeometriaWrapper()));
	}

	@Test
	public void centroideIEnvolupantDeLaGeometriaWrapper() throws Exception {
		GeometriaWrapper gw = new GeometriaWrapper();
		TransformadorCartografia.convertir(gw, "GEOMETRYCOLLECTION(POINT(1 2), LINESTRING(0 0, 10 10), "
				+ "POLYGON((0 0, 4 0, 4 4, 0 4, 0 0)))", 23031);
		// The envelope spans all members: the line reaches 10 10, while the point and the square
		// lie inside it.
		assertEquals(new Envelope(0, 10, 0, 10), gw.getEnvelope());
		// el centroide d'una col·lecció el donen les geometries de dimensió més alta
		Point centre = gw.getCentroid();
		// Only the 4 x 4 square counts, so its centre (2, 2) is the result. The point (1 2) and
		// the line's midpoint (5 5) do not move it.
		assertEquals(2, centre.getX(), 1e-9);
		assertEquals(2, centre.getY(), 1e-9);

		// With no geometry the envelope is null, but the centroid is an empty Point rather than
		// null.
		assertNull(new GeometriaWrapper().getEnvelope());
		assertTrue(new GeometriaWrapper().getCentroid().isEmpty());
	}
}

/*
 * Tests imports into JTS geometries by TransformadorCartografia and ImportadorVECv2. Shapefile
 * layers of points, lines and polygons are read from a File and from an InputStream, and likewise
 * for the text VEC format. Further tests cover detecting the layer type from a DVC text, appending
 * a VEC layer to a GeometriaWrapper, and the helpers that build polygons, lines and holes. Text
 * fixtures are built in memory; the .shp fixtures are files.
 */
package cat.creaf.sipan.MGeometriaWrapper.util;

import static org.junit.Assert.*;

import MMediaObj.Document;

import cat.creaf.sipan.MGeometriaWrapper.GeometriaWrapper;
import cat.creaf.sipan.MGeometriaWrapper.util.miramon.IFitxersMiramon;
import cat.creaf.sipan.MGeometriaWrapper.util.miramon.ImportadorVECv2;
import cat.creaf.sipan.MGeometriaWrapper.util.miramon.TipusFitxerMiraMonDesconegutException;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.io.WKTReader;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ImportacioTest {

	// Els .shp de prova els va escriure shapelib (shpcreate i shpadd).
	static File shp(String nom) {
		// The path is relative, so the tests must run with the project root as the working
		// directory.
		return new File("src/test/resources/shp/" + nom + ".shp");
	}

	static InputStream text(String s) {
		return new ByteArrayInputStream(s.getBytes());
	}

	static Document document(String s) {
		Document d = new Document();
		d.setFitxerEnBytes(s.getBytes());
		return d;
	}

	// un quadrat de 10 x 10 amb un de 2 x 2 a dins, llistat abans, i un triangle a part
	static final String VEC_POLIGONS = "1 5\n3 3\n3 5\n5 5\n5 3\n3 3\n"
			+ "2 0 5\n0 0\n0 10\n10 10\n10 0\n0 0\n"
			+ "3 4\n20 20\n21 20\n20 21\n20 20\n0 0\n";

	@Test
	public void importaCapesSHPDeFitxerIDeInputStream() throws Exception {
		// The same three .shp files are read again as streams at the end of this test, and each
		// result must equal the File result.
		List<Point> punts = TransformadorCartografia.capaPuntsDeFitxerSHP(shp("punts"), 23031);
		assertEquals(2, punts.size());
		assertEquals(new Coordinate(3, 4), punts.get(1).getCoordinate());
		assertEquals(23031, punts.get(1).getSRID());

		// de cada MultiLineString es pren la primera línia
		List<LineString> linies = TransformadorCartografia.capaLiniesDeFitxerSHP(shp("linies"), 23031);
		assertEquals(2, linies.size());
		// The second feature keeps only its first line, from 20 20 to 30 30.
		assertEquals("LINESTRING (20 20, 30 30)", linies.get(1).toText());

		// de cada MultiPolygon es pren el primer polígon; el primer té un forat
		List<Polygon> poligons = TransformadorCartografia.capaPoligonsDeFitxerSHP(shp("poligons"), 23031);
		assertEquals(2, poligons.size());
		assertEquals(1, poligons.get(0).getNumInteriorRing());
		// 96 is the shell's area less its hole, and 1 is the area of the second polygon.
		assertEquals(96, poligons.get(0).getArea(), 0);
		assertEquals(1, poligons.get(1).getArea(), 0);
		assertEquals(23031, poligons.get(1).getSRID());

		assertEquals(punts, TransformadorCartografia.capaPuntsDeFitxerSHP(new FileInputStream(shp("punts")), 23031));
		assertEquals(linies, TransformadorCartografia.capaLiniesDeFitxerSHP(new FileInputStream(shp("linies")), 23031));
		assertEquals(poligons, TransformadorCartografia.capaPoligonsDeFitxerSHP(new FileInputStream(shp("poligons")), 23031));
	}

	@Test
	public void importaCapesVECDeFitxerIDeInputStream() throws Exception {
		// Each point record is a header line followed by one coordinate line. The final 0 0 closes
		// the file.
		List<Point> punts = TransformadorCartografia.capaPuntsDeFitxerVEC(text("1 punt\n10 20\n2 punt\n30 40\n0 0\n"), 23031);
		assertEquals(2, punts.size());
		assertEquals(new Coordinate(30, 40), punts.get(1).getCoordinate());
		assertEquals(23031, punts.get(1).getSRID());

		// The last number in each header is the vertex count ("1 a b 2" gives 2, "2 3" gives 3).
		// Because vertices are read by count, the vertex 0 0 of the first line is not taken as the
		// closing 0 0.
		List<LineString> linies = TransformadorCartografia.capaLiniesDeFitxerVEC(text("1 a b 2\n0 0\n5 5\n2 3\n5 5\n6 5\n7 7\n0 0\n"), 23031);
		assertEquals(2, linies.size());
		assertEquals("LINESTRING (5 5, 6 5, 7 7)", linies.get(1).toText());
		assertEquals(23031, linies.get(1).getSRID());

		// The File variant needs a real file, so the fixture is written to a temporary file that
		// is removed when the JVM exits.
		File f = File.createTempFile("poligons", ".vec");
		f.deleteOnExit();
		Files.write(f.toPath(), VEC_POLIGONS.getBytes());
		List<Polygon> poligons = TransformadorCartografia.capaPoligonsDeFitxerVEC(f, 23031);
		// el quadrat petit passa a ser el forat del gran
		assertEquals(2, poligons.size());
		assertEquals(1, poligons.get(0).getNumInteriorRing());
		assertEquals(96, poligons.get(0).getArea(), 0);
		// The triangle with two legs of 1 has area 0.5.
		assertEquals(0.5, poligons.get(1).getArea(), 0);
		assertEquals(23031, poligons.get(0).getSRID());
		// Reading from a stream must give a list equal to the one read from the file.
		assertEquals(poligons, TransformadorCartografia.capaPoligonsDeFitxerVEC(text(VEC_POLIGONS), 23031));
	}

	@Test
	public void tipusDeFitxerDelDVC() throws Exception {
		// Matching ignores case and the spacing around the colon. An "arc" line placed before a
		// "polygon" line still yields the polygon type.
		assertEquals(IFitxersMiramon.TIPUS_FITXER_PUNT, ImportadorVECv2.tipusDeFitxerMiramon(document("[x]\nObject Type : Point\n")));
		assertEquals(IFitxersMiramon.TIPUS_FITXER_LINIA, ImportadorVECv2.tipusDeFitxerMiramon(document("object type:line")));
		assertEquals(IFitxersMiramon.TIPUS_FITXER_POLIGON,
				ImportadorVECv2.tipusDeFitxerMiramon(document("object type: arc\nobject type: polygon\n")));
		try {
			// An object type such as text throws, and the exception carries the fixed message
			// checked below.
			ImportadorVECv2.tipusDeFitxerMiramon(document("object type: text\n"));
			fail();
		} catch (TipusFitxerMiraMonDesconegutException e) {
			assertEquals("El tipus del fitxer vectorial és desconegut.", e.getMessage());
		}
	}

	@Test
	public void convertirVECAGeometriaObjecteSIPANAfegeixALaGeometria() throws Exception {
		GeometriaWrapper gw = new GeometriaWrapper();
		// Unlike convertir, convertirVECAGeometriaObjecteSIPAN adds to the wrapper. The triangle
		// loaded here stays at index 0 and the two VEC polygons follow, 3 in all, with the 96
		// polygon at index 1.
		TransformadorCartografia.convertir(gw, "POLYGON((0 0, 1 0, 1 1, 0 0))", 23031);
		TransformadorCartografia.convertirVECAGeometriaObjecteSIPAN(document(VEC_POLIGONS),
				document("object type: polygon\n"), gw, 23031);
		assertEquals(3, gw.getPoligonsEditablesWrapper().getPoligons().size());
		assertEquals(96, gw.getPoligonsEditablesWrapper().getPoligons().get(1).getPoligonJts().getArea(), 0);

		// "1 p" heads a one-point record at 4 5. "1 2" heads a line with 2 vertices, 0 0 and 1 1,
		// whose length is sqrt(2).
		TransformadorCartografia.convertirVECAGeometriaObjecteSIPAN(document("1 p\n4 5\n0 0\n"),
				document("object type: point\n"), gw, 23031);
		TransformadorCartografia.convertirVECAGeometriaObjecteSIPAN(document("1 2\n0 0\n1 1\n0 0\n"),
				document("object type: line\n"), gw, 23031);
		// The point and line lists were empty before these calls, so each new geometry sits at
		// index 0.
		assertEquals(new Coordinate(4, 5), gw.getPuntsEditablesWrapper().getPunts().get(0).getPuntJts().getCoordinate());
		assertEquals(Math.sqrt(2), gw.getLiniesEditablesWrapper().getLinies().get(0).getLiniaJts().getLength(), 1e-9);
	}

	@Test
	public void ajudantsDePoligonsILinies() throws Exception {
		WKTReader r = new WKTReader();
		Polygon gran = (Polygon) r.read("POLYGON((0 0, 10 0, 10 10, 0 10, 0 0))");
		Polygon forat = (Polygon) r.read("POLYGON((1 1, 2 1, 2 2, 1 2, 1 1))");
		Polygon altre = (Polygon) r.read("POLYGON((5 5, 7 5, 7 7, 5 7, 5 5))");
		// Holes accumulate on the returned polygon: 100 - 1 = 99, then minus the 2 x 2 hole gives
		// 95.
		Polygon ambForat = TransformadorCartografia.afegeixForatAPolygon(gran, forat);
		Polygon ambDos = TransformadorCartografia.afegeixForatAPolygon(ambForat, altre);
		assertEquals(99, ambForat.getArea(), 0);
		assertEquals(2, ambDos.getNumInteriorRing());
		assertEquals(95, ambDos.getArea(), 0);

		List<Polygon> llista = new ArrayList<Polygon>(Arrays.asList(forat, gran, altre));
		// The list is sorted in place by area: 100, then 4, then 1.
		TransformadorCartografia.ordenarPolygonPerAreaDecreixent(llista);
		assertEquals(Arrays.asList(gran, altre, forat), llista);

		// Exactly the given count of coordinate lines is read. This right triangle with legs of 2
		// has area 2.
		Polygon p = TransformadorCartografia.creaPolygon(new BufferedReader(new StringReader("0 0\n0 2\n2 0\n0 0\n")), 4);
		assertEquals(2, p.getArea(), 0);
		// A 3-4-5 triangle's hypotenuse gives length 5.
		LineString l = TransformadorCartografia.creaLineString(new BufferedReader(new StringReader("0 0\n3 4\n")), 2);
		assertEquals(5, l.getLength(), 0);
		try {
			// Asking for more coordinates than the reader holds throws EOFException.
			TransformadorCartografia.creaLineString(new BufferedReader(new StringReader("0 0\n")), 2);
			fail();
		} catch (EOFException e) {
		}

		// The last token, here the count 5, is dropped and the rest are joined with single spaces.
		// With only one token the result is "".
		assertEquals("Nom del carrer", ImportadorVECv2.concatenaAtributAmbEspais(new String[] { "Nom", "del", "carrer", "5" }));
		assertEquals("", ImportadorVECv2.concatenaAtributAmbEspais(new String[] { "5" }));
	}
}

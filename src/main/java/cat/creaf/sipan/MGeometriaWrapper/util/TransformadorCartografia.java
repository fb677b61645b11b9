package cat.creaf.sipan.MGeometriaWrapper.util;

import MMediaObj.Document;

import cat.creaf.sipan.MGeometriaWrapper.GeometriaWrapper;
import cat.creaf.sipan.MGeometriaWrapper.LiniaWrapper;
import cat.creaf.sipan.MGeometriaWrapper.PoliLiniaWrapper;
import cat.creaf.sipan.MGeometriaWrapper.PoliPoligonWrapper;
import cat.creaf.sipan.MGeometriaWrapper.PoliPuntWrapper;
import cat.creaf.sipan.MGeometriaWrapper.PoligonWrapper;
import cat.creaf.sipan.MGeometriaWrapper.PuntWrapper;
import cat.creaf.sipan.MGeometriaWrapper.util.miramon.IFitxersMiramon;
import cat.creaf.sipan.MGeometriaWrapper.util.miramon.ImportadorVECv2;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryCollection;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.MultiLineString;
import com.vividsolutions.jts.geom.MultiPoint;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.geom.PrecisionModel;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;
import com.vividsolutions.jts.io.WKTWriter;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.geotools.data.FeatureSource;
import org.geotools.data.FileDataStore;
import org.geotools.data.FileDataStoreFinder;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureIterator;
import org.opengis.feature.Feature;

/**
 * Classe que ofereix un conjunt de metodes per transformar geometries (puntuals, lineals i poligonals).
 * 
 *  <ul>
 * <li> S'ofereix un metode que genera una GeometryCollection (definida a la biblioteca JTS) a partir de un WKT i un SRID.
 * A tal efecte, s'assigna l'SRID indicat a cada geometria de la col.leccio generada. Així mateix, a partir d'una
 * GeometriaWrapper genera el seu WKT pertinent.
 * <li> S'ofereix transformacions entre: 
 * <ul>
 * <li> Una GeometriaWrapper (punts, línies i polígons JTS) i WKT, i viceversa. 
 * <li> Fitxers .shp / .vec i los SRID especificats per l'usuari a punts, liníes i polígons, 
 * segons correspongui al tipus de geometria que representin aquests fitxers de dades.
 * </ul>
 * </ul>
 */

public class TransformadorCartografia {

	/**
	 * Metode que convertir un WKT en una GeometryCollection (definida la la biblioteca JTS). El SRID serà 23031.
	 * 
	 * @param wkt WKT de SIPAN.
	 * Els WKT han de ser en espsg 23031.
	 * @return La geometria en objectes JTS.
	 * @throws ParseException.
	 */
	public static GeometryCollection convertir(String wkt) throws ParseException {
		// This overload fixes the SRID to 23031, whereas convertir(GeometriaWrapper, String, int)
		// reads with 4326.
		return convertir(wkt, 23031);
	}
	
	
	/**
	 * Metode que converteix les inforamcions WKT en un objecte GeometriaWrapper.
	 * Per assolir l'objectiu, es transforma el WKT en una col.leccio de geometries i es fa una separacio segons si son 
	 * punts, liníes o polígons. Objectes que corresponen a les tres tipologies de dades editables considerades segons el
	 * diseny del GeometriaWrapper.
	 * 
	 * Nota: el WKT es llegeix sempre amb el SRID 4326.
	 * @param geometria la GeometriaWrapper en la que s'inclourant les punts, línies i polígons obtinguts del WKT.
	 * @param wkt la cadena de informació WKT de la geometria a copiar.
	 * @param SRID el identificador conjunt de referencia (no s'utilitza).
	 * @throws ParseException es llança si el format del WKT és incorrecte.
	 */
	public static void convertir(GeometriaWrapper geometria, String wkt, int SRID) throws ParseException{
		GeometryCollection gc = null;
		// Only this exact spelling, compared case-insensitively, skips parsing;
		// "GEOMETRYCOLLECTION EMPTY" is parsed normally. Either way, an empty input clears all
		// three lists below. The SRID parameter is ignored, and the text is always read with 4326.
		if (!wkt.equalsIgnoreCase("GEOMETRYCOLLECTION()")) {
			gc = convertir(wkt, 4326); 
		}		
		List<Point> punts = new ArrayList<Point>();
		List<LineString> linies = new ArrayList<LineString>(); 
		List<Polygon> poligons = new ArrayList<Polygon>();
		if (gc != null) {
			for (int i=0; i<gc.getNumGeometries(); i++) {
				Geometry geo = gc.getGeometryN(i);
				if (geo instanceof Point) {
					punts.add((Point)geo);
				}else if(geo instanceof LineString) {
					linies.add((LineString)geo);
				} else if (geo instanceof Polygon) {
					poligons.add((Polygon)geo);
				}
			}
		}
		// Es relacionen les geometries amb la GeometriaWrapper
		// Punts
		if (geometria.getPuntsEditablesWrapper() == null) {
			geometria.setPuntsEditablesWrapper(new PoliPuntWrapper());
		}
		// Línies.
		if (geometria.getLiniesEditablesWrapper() == null) {
			geometria.setLiniesEditablesWrapper(new PoliLiniaWrapper());
		}
		// Polígons.
		if (geometria.getPoligonsEditablesWrapper() == null) {
			geometria.setPoligonsEditablesWrapper(new PoliPoligonWrapper());
		}
		
		// Posar els punts a la geometria.
		PoliPuntWrapper ppuntw = geometria.getPuntsEditablesWrapper();
		List<PuntWrapper> puntsWrapper = ppuntw.getPunts();
		// Existing content is discarded: the list returned by the getter is cleared and refilled
		// in place, so the wrapper holds only what this WKT contains.
		puntsWrapper.clear();
		for (int i=0; i<punts.size(); i++) {
			PuntWrapper pw = new PuntWrapper();
			Point point = punts.get(i);
			pw.setPuntJts(point);
			// New wrappers start with empty associats, so data associated with the previous
			// content is not carried over.
			pw.getAssociats().clear();
			puntsWrapper.add(pw);
		}
		// Posar les línies a la geometria.
		PoliLiniaWrapper pliniaw = geometria.getLiniesEditablesWrapper();
		List<LiniaWrapper> liniesWrapper = pliniaw.getLinies();
		liniesWrapper.clear();
		for (int i=0; i<linies.size(); i++) {
			LiniaWrapper lw = new LiniaWrapper();
			LineString line = linies.get(i);
			lw.setLiniaJts(line);
			lw.getAssociats().clear();
			liniesWrapper.add(lw);
		}
		// Posar els polígons a la geometria.
		PoliPoligonWrapper ppoligonw = geometria.getPoligonsEditablesWrapper();
		List<PoligonWrapper> poligonsWrapper = ppoligonw.getPoligons();
		poligonsWrapper.clear();
		for (int i=0; i<poligons.size(); i++) {
			PoligonWrapper pw = new PoligonWrapper();
			Polygon poligon = poligons.get(i);
			pw.setPoligonJts(poligon);
			pw.getAssociats().clear();
			poligonsWrapper.add(pw);
		}
	}
	
	
	/**
	 * Metode que convertir un WKT en una GeometryCollection (definida la la biblioteca JTS).
	 * 
	 * @param wkt WKT de SIPAN.
	 * @param SRID SRID assginat a la geometria.
	 * @return La geometria en objectes JTS.
	 * @throws ParseException.
	 */
	public static GeometryCollection convertir(String wkt, int SRID) throws ParseException {
		PrecisionModel p = new PrecisionModel(PrecisionModel.FLOATING);
		GeometryFactory gf = new GeometryFactory(p, SRID);
		WKTReader reader = new WKTReader(gf);
		GeometryCollection area = null;
		Geometry geometry = reader.read(wkt);
		ArrayList<Geometry> llistaGeometries = new ArrayList<Geometry>();
		// In JTS, MultiPoint, MultiLineString and MultiPolygon are GeometryCollections too, so a
		// bare multi geometry is also unpacked here into its members. Only one level is flattened:
		// inside a GEOMETRYCOLLECTION, MultiPoint, MultiLineString and MultiPolygon are split, but
		// a nested collection is kept whole.
		if (geometry instanceof GeometryCollection) {
			area = (GeometryCollection) geometry;
			
			for (int i = 0; i< area.getNumGeometries(); i++) {
				Geometry g_n = area.getGeometryN(i);
				if (g_n instanceof MultiPoint) {
					for (int j = 0; j < g_n.getNumGeometries(); j++) {
						Point point = (Point) g_n.getGeometryN(j);
						point.setSRID(SRID);
						llistaGeometries.add(point);
					}
				} else if (g_n instanceof MultiLineString) {
					for (int j = 0; j < g_n.getNumGeometries(); j++) {
						LineString line = (LineString) g_n.getGeometryN(j);
						line.setSRID(SRID);
						llistaGeometries.add(line);
					}
				} else if (g_n instanceof MultiPolygon) {
					for (int j = 0; j < g_n.getNumGeometries(); j++) {
						Polygon pol = (Polygon) g_n.getGeometryN(j);
						pol.setSRID(SRID);
						llistaGeometries.add(pol);
					}
				} else {
					g_n.setSRID(SRID);
					llistaGeometries.add(g_n);
				}
			}
		} else {
			// A single non-collection geometry is added as it is; it already takes SRID from gf.
			llistaGeometries.add(geometry);
		}
		Geometry[] geometries = new Geometry[llistaGeometries.size()];
		for (int i = 0; i < llistaGeometries.size(); i++) {
			geometries[i] = llistaGeometries.get(i);
		}
		// The result is always a GeometryCollection, even for a single POINT, so callers can
		// iterate it with getGeometryN in every case.
		area = gf.createGeometryCollection(geometries);
		
		return area;
	}
	
	
	/**
	 * Metode que genera el WKT d'un objecte GeometriaWrapper a partir de les geometries contingudes dins d'aquest.
	 * 
	 * @param geometriaWrapper la Geometria de la que es vol obtenir la informacio a partir de punts, línies i polígons.
	 * @return El WKT del resultat de la transformació.
	 */
	public static String convertir(GeometriaWrapper geometriaWrapper) {
		// A null wrapper gives an empty string, which is not valid WKT. A wrapper with no
		// geometries gives an empty GEOMETRYCOLLECTION.
		if (geometriaWrapper == null) return "";
		WKTWriter writer = new WKTWriter();
		GeometryFactory factory = new GeometryFactory();
		// The output order is points, then lines, then polygons. Wrappers with no JTS geometry are
		// skipped, and the SRID is not written to the WKT.
		ArrayList<Geometry> geometries = new ArrayList<Geometry>();
		// Punts
		if (geometriaWrapper.getPuntsEditablesWrapper() != null) {
			List<PuntWrapper> puntsWrapper = geometriaWrapper.getPuntsEditablesWrapper().getPunts();
			for (int i=0; i<puntsWrapper.size(); i++) {
				if (puntsWrapper.get(i).getPuntJts() != null) geometries.add(puntsWrapper.get(i).getPuntJts());
			}
		}
		// Línies
		if (geometriaWrapper.getLiniesEditablesWrapper() != null) {
			List<LiniaWrapper> liniesWrapper = geometriaWrapper.getLiniesEditablesWrapper().getLinies();
			for (int i = 0; i<liniesWrapper.size(); i++) {
				if (liniesWrapper.get(i).getLiniaJts() != null) geometries.add(liniesWrapper.get(i).getLiniaJts());
			}
		}
		// Polígons
		if (geometriaWrapper.getPoligonsEditablesWrapper() != null) {
			List<PoligonWrapper> polsWrapper = geometriaWrapper.getPoligonsEditablesWrapper().getPoligons();
			for (int i=0; i<polsWrapper.size(); i++) {
				if (polsWrapper.get(i).getPoligonJts() != null) geometries.add(polsWrapper.get(i).getPoligonJts());
			}
		}
		Geometry[] g = new Geometry[geometries.size()];
		for (int i = 0; i < geometries.size(); i++) {
			g[i] = geometries.get(i);
		}
		return writer.write(factory.createGeometryCollection(g));
	}

	/**
	 * Metode que transforma la origen de dades de punts representat en una coleccio de fitxers .shp a 
	 * una llista de punt representada amb la tipologia d'objectes JTS.
	 * @param is InputStream amb el fitxer .shp de la capa de punts.
	 * @param SRID SRID que s'assigna als punts.
	 * @return Una llista de punts JTS.
	 * @throws IOException si es produeix alguna error en la apertura del o els fitxers.
	 */
	public static List<Point> capaPuntsDeFitxerSHP(InputStream is, int SRID) throws IOException{
		File f = convertInputStreamToFile(is);
		return capaPuntsDeFitxerSHP(f, SRID);
	}
	
	/**
	 * Metode que transforma la origen de dades lineal (multilínies) representat en un fitxer .shp a 
	 * una llista de línies JTS.
	 * @param is InputStream amb el fitxer .shp de la capa lineal.
	 * @param SRID SRID de la capa lineal.
	 * @return Conjunt de línies de la capa.
	 * @throws IOException si es produeix alguna error en la apertura del o els fitxers.
	 */
	public static List<LineString> capaLiniesDeFitxerSHP(InputStream is, int SRID) throws IOException{
		File f = convertInputStreamToFile(is);
		return capaLiniesDeFitxerSHP(f, SRID);
	}
	
	/**
	 * Metode que transforma la origen de dades de polígons (multipolígons) representat en un .shp, a 
	 * una llista de polígons JTS.
	 * @param is InputStream amb el fitxer .shp de la capa poligonal.
	 * @param SRID SRID de la capa poligonal.
	 * @return Conjunt de polígons que son part de la collecció poligonal.
	 * @throws IOException si es produeix alguna error en la apertura del o els fitxers.
	 */
	public static List<Polygon> capaPoligonsDeFitxerSHP(InputStream is, int SRID) throws IOException {
		File f = convertInputStreamToFile(is);
		return capaPoligonsDeFitxerSHP(f, SRID);
	}

	/**
	 * Metode que transforma origen de dades de punts representat en una coleccio de fitxers .shp a 
	 * una llista de punt representada amb la tipologia d'objectes JTS.
	 * @param f File .shp amb la capa de punts.
	 * @param SRID SRID que s'assigna als punts.
	 * @return Una llista de punts JTS.
	 * @throws IOException
	 */
	public static List<Point> capaPuntsDeFitxerSHP(File f, int SRID) throws IOException {
		// Dades de format de resposta de la capa de punts
		FileDataStore store = FileDataStoreFinder.getDataStore(f);
		FeatureSource featureSource = store.getFeatureSource();
		FeatureCollection fc = featureSource.getFeatures();
		FeatureIterator fit = fc.features();
		List<Point> punts = new ArrayList<Point>();
		while (fit.hasNext()) {
			Feature feature = fit.next();
			// Only features whose default geometry is a Point are kept, so MultiPoint features are
			// skipped. The given SRID overwrites the one from the file.
			if (feature.getDefaultGeometryProperty().getValue() instanceof Point) {
				Point punt = ((Point)feature.getDefaultGeometryProperty().getValue());
				punt.setSRID(SRID);
				punts.add(punt);
			}
		}
		fit.close();
		store.dispose();
		
		return punts;
	}

	/**
	 * Metode que transforma origen de dades lineal representat en una coleccio de fitxers .shp a 
	 * una llista de línies JTS (la primera línia de cada MultiLineString).
	 * @param f File .shp amb la capa lineal.
	 * @param SRID SRID que s'assigna a les línies.
	 * @return Una llista de objectes JTS LineString.
	 * @throws IOException
	 */
	public static List<LineString> capaLiniesDeFitxerSHP(File f, int SRID) throws IOException {
		List<MultiLineString> multilinies = new ArrayList<MultiLineString>();
		// Dades de format de resposta de la capa de línies
		FileDataStore store = FileDataStoreFinder.getDataStore(f);
		FeatureSource featureSource = store.getFeatureSource();
		FeatureCollection fc = featureSource.getFeatures();
		FeatureIterator fit = fc.features();
		while (fit.hasNext()) {
			Feature feature = fit.next();
			// Only MultiLineString features are collected, and from each one only its first member
			// is kept below. A MultiLineString with no members would make getGeometryN(0) fail.
			if (feature.getDefaultGeometryProperty().getValue() instanceof MultiLineString) {
				multilinies.add((MultiLineString) feature.getDefaultGeometryProperty().getValue());
			}
		}
		fit.close();
		store.dispose();
		List<LineString> linies = new ArrayList<LineString>();
		for (int i=0; i<multilinies.size(); i++) {
			LineString linia = ((LineString) multilinies.get(i).getGeometryN(0)) ;
			linia.setSRID(SRID);
			linies.add(linia);
		}
		return linies;
	}
	
	/**
	 * Metode que transforma origen de dades poligonal representat en una coleccio de fitxers .shp a 
	 * una llista de polígons JTS (el primer polígon de cada MultiPolygon).
	 * @param f File .shp amb la capa poligonal.
	 * @param SRID SRID que s'assigna als polígons.
	 * @return Una llista de objectes JTS Polygon.
	 * @throws IOException
	 */
	public static List<Polygon> capaPoligonsDeFitxerSHP(File f, int SRID) throws IOException {
		List<MultiPolygon> multipols = new ArrayList<MultiPolygon>();
		// Dades de format de resposta de la capa de polígons
		FileDataStore store = FileDataStoreFinder.getDataStore(f);
		FeatureSource featureSource = store.getFeatureSource();
		FeatureCollection fc = featureSource.getFeatures();
		FeatureIterator fit = fc.features();
		while (fit.hasNext()) {
			Feature feature = fit.next();
			// Only MultiPolygon features are collected, and only the first polygon of each is
			// kept. Other members and features of other types are ignored.
			if (feature.getDefaultGeometryProperty().getValue() instanceof MultiPolygon) {
				multipols.add((MultiPolygon) feature.getDefaultGeometryProperty().getValue());
			}
		}
		fit.close();
		store.dispose();
		List<Polygon> poligons = new ArrayList<Polygon>();
		for (int i=0; i<multipols.size(); i++) {
			Polygon pol = ((Polygon) multipols.get(i).getGeometryN(0)) ;
			pol.setSRID(SRID);
			poligons.add(pol);
		}
		return poligons;
	}
	
	private static File convertInputStreamToFile(InputStream is) throws IOException {
		// The .shp suffix lets FileDataStoreFinder choose the shapefile store by extension. Only
		// this one stream is copied. deleteOnExit removes the file when the JVM exits, not after
		// it has been read.
		File f =  File.createTempFile("import", ".shp");
		f.deleteOnExit();
		OutputStream out = new FileOutputStream(f);
	    byte buf[] = new byte[1024];
	    int len;
	    while ((len=is.read(buf))>0)
	    	out.write(buf,0,len);
	    out.close();
	    // The caller's stream is read to the end and closed here.
	    is.close();
	    return f;
	}
	
	/**
	 * Metode que transforma origen de dades de punts .vec a una llista de punts JTS.
	 * @param is InputStream amb la informació dels punts (.vec) seleccionat per l'usuari.
	 * @param SRID SRID que s'assigna als punts.
	 * @return El llistat de punts .vec.
	 * @throws IOException
	 */
	public static List<Point> capaPuntsDeFitxerVEC(InputStream is, int SRID) throws IOException {
		GeometryFactory factoria = new GeometryFactory();
		InputStreamReader inReader = new InputStreamReader(is);
		BufferedReader in = new BufferedReader(inReader);			
		List<Point> punts = new ArrayList<Point>();
		// Recorregut del fitxer
		String llegit = null;
		int numLinia = 0;
		while ((llegit = in.readLine()) != null) {
			// Every line needs at least two space-separated fields, or the end-marker check fails
			// with an index error. Fields are split on single spaces, so repeated spaces produce
			// empty fields.
			String[] linia = (llegit.trim()).split(" ");
			// La línia "0 0" marca el final de les dades
			if ((linia[0].equalsIgnoreCase("0") && linia[1].equalsIgnoreCase("0"))) {
				break;
			}
			// Les línies senars contenen les coordenades del punt
			if (numLinia % 2 != 0) {
				Point punt = factoria.createPoint(new Coordinate(Double.parseDouble(linia[0]), Double.parseDouble(linia[1])));
				punt.setSRID(SRID);
				punts.add(punt);
			}
			numLinia++;
		}
		in.close();
		
		return punts;
	}
	
	/**
	 * Metode que transforma origen de dades de punts .vec a una llista de punts JTS.
	 * @param f File amb la informació dels punts (.vec) seleccionat per l'usuari.
	 * @param SRID SRID que s'assigna als punts.
	 * @return El llistat de punts .vec.
	 * @throws IOException
	 */
	public static List<Point> capaPuntsDeFitxerVEC(File f, int SRID) throws IOException{
		try (FileInputStream fis = new FileInputStream(f)) {
			return capaPuntsDeFitxerVEC(fis, SRID);
		}
	}
	
	/**
	 * Metode que transforma origen de dades lineal .vec a una llista de polilíniesJTS.
	 * @param is InputStream amb la informació de les línies (.vec) seleccionat per l'usuari.
	 * @param SRID SRID que s'assigna a les línies.
	 * @return El llistat de línies .vec.
	 * @throws IOException
	 */
	public static List<LineString> capaLiniesDeFitxerVEC(InputStream is, int SRID) throws Exception {
		InputStreamReader inReader = new InputStreamReader(is);
		
		BufferedReader in = new BufferedReader(inReader);			
		List<LineString> linies = new ArrayList<LineString>();
		// Recorregut del fitxer
		String llegit = null;
		String[] atributNumvertex = null;
		while ((llegit = in.readLine()) != null) {
			atributNumvertex = (llegit.trim()).split(" ");
			if ((atributNumvertex[0].equalsIgnoreCase("0") && atributNumvertex[1].equalsIgnoreCase("0"))) break;
			// Construir|generar linia
			LineString line = creaLineString(in, Integer.parseInt(atributNumvertex[atributNumvertex.length-1]));
			line.setSRID(SRID);
			linies.add(line);
		}
		in.close();
		
		return linies;
	}
	
	/**
	 * Metode que transforma origen de dades lineal .vec a una llista de polilínies JTS.
	 * @param f File amb la informació del llistat de polilinies (.vec) seleccionat per l'usuari.
	 * @param SRID SRID que s'assigna a les línies.
	 * @return El llistat de polilinies .vec.
	 * @throws IOException
	 */
	public static List<LineString> capaLiniesDeFitxerVEC(File f, int SRID) throws Exception{
		try (FileInputStream fis = new FileInputStream(f)) {
			return capaLiniesDeFitxerVEC(fis, SRID);
		}
	}
	
	/**
	 * Metode que construeix una LineString a partir del número de vertexos consecutius associats;
	 * el conjunt de vertexos han de definir un únic objecte sense recors fora del nombre de 
	 * registres associats (num_vertex).
	 * @param in BuffeRead per el tractament de registres del fitxer.
	 * @param numLiniesObjecte num_vertex associat a un único objecte.
	 * @return Objecte LineString amb la construcció de coordenades.
	 * @throws IOException 
	 */
	public static LineString creaLineString(BufferedReader in, int numLiniesObjecte) throws IOException {
		GeometryFactory factoria = new GeometryFactory();
		ArrayList<Coordinate> coordenades = new ArrayList<Coordinate>();
		// Análisi per cada vertexos de l'objecte
		for (int i = 1; i < numLiniesObjecte+1; i++) {
			String llegit = in.readLine();
			if (llegit == null) throw new EOFException();
				String[] coords = llegit.split(" ");
				Coordinate p = new Coordinate(Double.parseDouble(coords[0]), Double.parseDouble(coords[1]));
				coordenades.add(p);
		}
		return factoria.createLineString(coordenades.toArray(new Coordinate[coordenades.size()]));
	}

	/**
	 * Metode que transforma origen de dades poligonal .vec a una llista de polígons JTS.
	 * @param f File amb la informació del llistat de polígons (.vec) seleccionat per l'usuari.
	 * @param SRID SRID que s'assigna als polígons.
	 * @return El llistat de polígons .vec.
	 * @throws IOException 
	 */
	public static List<Polygon> capaPoligonsDeFitxerVEC(File f, int SRID) throws Exception{
		try (FileInputStream fis = new FileInputStream(f)) {
			return capaPoligonsDeFitxerVEC(fis, SRID);
		}
	}
	
	/**
	 * Metode que transforma origen de dades poligonal .vec a una llista de polígons JTS.
	 * @param is InputStream amb la informació d'un fitxer (.vec de una capa temàtica de polígons) seleccionat per l'usuari.
	 * @param SRID SRID que s'assigna als polígons.
	 * @return El llistat de polígons .vec.
	 * @throws IOException
	 */
	public static List<Polygon> capaPoligonsDeFitxerVEC(InputStream is, int SRID) throws Exception {
		InputStreamReader inReader = new InputStreamReader(is);
		BufferedReader in = new BufferedReader(inReader);			
		List<Polygon> poligons = new ArrayList<Polygon>();
		// Recorregut del fitxer
		String llegit = null;
		String[] atributNumvertex = null;
		while ((llegit = in.readLine()) != null) {
			atributNumvertex = (llegit.trim()).split(" ");
			if ((atributNumvertex[0].equalsIgnoreCase("0") && atributNumvertex[1].equalsIgnoreCase("0"))) break;
			// El nombre de vèrtexs és l'últim camp de la capçalera si n'hi ha més de dos; si no, el segon.
			if (atributNumvertex.length > 2) {
				Polygon poligon = creaPolygon(in, Integer.parseInt(atributNumvertex[atributNumvertex.length - 1]));
				poligon.setSRID(SRID);
				poligons.add(poligon);
			}else {
				Polygon poligon = creaPolygon(in, Integer.parseInt(atributNumvertex[1]));
				poligon.setSRID(SRID);
				poligons.add(poligon);
			}

		}
		in.close();
		// Sorting by decreasing area must happen before cutting holes. A container always has a
		// larger area than what it contains, so it ends up at a lower index, and
		// foradarPolygonsAnteriors only searches indexes below the candidate.
		ordenarPolygonPerAreaDecreixent(poligons);
		foradarPolygonsGrans(poligons);
		return poligons;
	}

	private static void foradarPolygonsGrans(List<Polygon> poligons) {
		int index = 1;		
		// Recorre els polígons que fan de forats
		while(index< poligons.size()){
			Polygon poligon = poligons.get(index);			
			// When the polygon becomes a hole it is taken out of the list, so the next polygon
			// moves into this index. The index must not advance here, or that polygon would be
			// skipped.
			if (!foradarPolygonsAnteriors(poligons, poligon, index)) {				
				index++;
			}		
		}		
	}

	private static boolean foradarPolygonsAnteriors(List<Polygon> poligons, Polygon poligon, int indexMaxim) {
		
		// Comprova des del principi de la llista si hi ha algún polígon que contingui el polígon específicat		
		for (int i=0; i<indexMaxim ; i++){
			Polygon poligonAForadar = poligons.get(i);
			int srid = poligonAForadar.getSRID();
			
			if (poligonAForadar.contains(poligon)) {
				// El polígon contenidor es substitueix, a la mateixa posició, pel polígon amb el nou forat.
				poligons.remove(poligon);
				poligons.remove(i);
				poligonAForadar = foradar(poligonAForadar, poligon);
				// foradar builds its result with a factory that has the default SRID, so the
				// container's SRID is restored here.
				poligonAForadar.setSRID(srid);
				poligons.add(i, poligonAForadar);
				return true;
			}
		}
		return false;
	}

	/**
	 * Only the exterior ring of forat becomes the new interior ring, so any holes forat has are
	 * not carried over. Each ring's coordinates are rebuilt into new LinearRings.
	 */
	private static Polygon foradar(Polygon poligonAForadar, Polygon forat) {
		GeometryFactory factoria = new GeometryFactory();
		int numForats = poligonAForadar.getNumInteriorRing();
		numForats++;
		LinearRing[] holes = new LinearRing[numForats];
		for (int i=0; i<holes.length-1; i++) {
			holes[i] = factoria.createLinearRing(poligonAForadar.getInteriorRingN(i).getCoordinates());
		}		
		holes[numForats-1] = factoria.createLinearRing(forat.getExteriorRing().getCoordinates());
		LinearRing contorn = factoria.createLinearRing(poligonAForadar.getExteriorRing().getCoordinates()); 
		return factoria.createPolygon(contorn, holes);
	}

	/**
	 * This is an insertion sort: element i is taken out and reinserted into the already sorted
	 * prefix [0, i). Equal areas keep their order because the comparison is strict. Example with
	 * areas [5, 9, 7]: after i=0 the list is [5, 9, 7], after i=1 it is [9, 5, 7], and after i=2
	 * it is [9, 7, 5].
	 */
	public static void ordenarPolygonPerAreaDecreixent(List<Polygon> poligons) {
		for (int i=0; i<poligons.size(); i++){
			Polygon poligon = poligons.get(i);
			poligons.remove(i);
			posarPolygonAPosicioCorrectePerArea(poligons, poligon, i);
		}	
		
	}

	/**
	 * Precondition: positions 0 to indexMaxim-1 are already sorted by decreasing area. The polygon
	 * goes before the first smaller one, or else at indexMaxim, which is where it was taken from.
	 */
	private static void posarPolygonAPosicioCorrectePerArea(List<Polygon> poligons, Polygon poligon, int indexMaxim) {
		
		// Cerca des del principi del vector de polígons.
		for(int i=0; i<indexMaxim; i++){
			Polygon poligonAComparar = poligons.get(i);
			if (poligonAComparar.getArea() < poligon.getArea()){
				// Insereix el polígon en aquesta posició.
				poligons.add(i, poligon);
				return;
			}		
		}		
		// Insereix el polígon a l'última posició ordenada.
		poligons.add(indexMaxim, poligon);
	}

	/**
	 * Unlike foradar, the new ring is built from all coordinates of nouForat. nouForat must
	 * therefore have no interior rings and a closed exterior ring.
	 */
	public static Polygon afegeixForatAPolygon(Polygon poligon, Polygon nouForat) {
		GeometryFactory factoria = new GeometryFactory();
		LinearRing[] forats = null;
		if (poligon.getNumInteriorRing()==0) {
			forats = new LinearRing[1];
			forats[0] = factoria.createLinearRing(nouForat.getCoordinates());			
		}
		else {
			forats = new LinearRing[poligon.getNumInteriorRing()+1];
			int i;
			for (i=0; i< poligon.getNumInteriorRing(); i++) {
				forats[i] = factoria.createLinearRing(poligon.getInteriorRingN(i).getCoordinates());
			}
			forats[i] = factoria.createLinearRing(nouForat.getCoordinates());
		}		
		
		LinearRing poligonEntrada = factoria.createLinearRing(poligon.getExteriorRing().getCoordinates()); 
		
		return factoria.createPolygon(poligonEntrada, forats);
	}
	
	/**
	 * Metode que construeix un Polygon (sense frats) a partir del número de veréxos consecutius associats;
	 * el conjunt de vertexos han de definir un únic objecte sense recors fora del nombre de 
	 * registres associats (num_vertex).
	 * @param in BuffeRead per el tractament de registres del fitxer.
	 * @param numLiniesObjecte num_vertex associat a un únic objecte.
	 * @return Objecte Polygon amb la construcció de coordenades.
	 * @throws IOException 
	 */
	public static Polygon creaPolygon(BufferedReader in, int numLiniesObjecte) throws IOException {
		GeometryFactory factoria = new GeometryFactory();
		ArrayList<Coordinate> coordenades = new ArrayList<Coordinate>();
		// Análisi per cada vertexos de l'objecte
		for (int i = 1; i < numLiniesObjecte+1; i++) {
			String llegit = null;
			if ((llegit = in.readLine()) == null) throw new EOFException();
			String[] coords = llegit.split(" ");
			Coordinate p = new Coordinate(Double.parseDouble(coords[0]), Double.parseDouble(coords[1]));
			coordenades.add(p);
		}
		// The coordinates must form a closed ring of at least 4 points, or createLinearRing throws
		// IllegalArgumentException. The polygon starts without holes; foradarPolygonsGrans adds
		// them afterwards.
		LinearRing contorn = factoria.createLinearRing(coordenades.toArray(new Coordinate[coordenades.size()]));
		return factoria.createPolygon(contorn, null);
	}
	
	/**
	 * Metode que converteix un conjunt de fitxers .vec / .dvc en objectes de tipologia de dades específica segons el tipus de geometria.
	 * @param vec el Document de tipus .vec amb la informació geometrica de l'objecte SIPAN.
	 * @param dvc el Document de tipus .dvc amb la informació geometrica de l'objecte SIPAN.
	 * @param geometria la GeometriaWrapper en la que s'inclouran les punts, línies i polígons obtinguts de la font de dades.
	 * @param SRID el SRID de sistema de coordenades de la font de dades.
	 * @throws Exception si es produeix algún error en el tractament en la font de dades/ingest.
	 */
	public static void convertirVECAGeometriaObjecteSIPAN(Document vec, Document dvc, GeometriaWrapper geometria, int SRID) throws Exception {
		InputStream is = vec.convertir();
		int tipusFitxer = ImportadorVECv2.tipusDeFitxerMiramon(dvc);
		// The type code comes from the .dvc: lines, points or polygons, and any other value leaves
		// geometria unchanged. Unlike convertir(GeometriaWrapper, String, int), new
		// items are appended to the existing ones, and the target collection must already exist.
		switch (tipusFitxer) {
			case IFitxersMiramon.TIPUS_FITXER_LINIA: 
				List<LineString> linies = TransformadorCartografia.capaLiniesDeFitxerVEC(is, SRID);
				// Fem servir la col·lecció
				PoliLiniaWrapper plw = geometria.getLiniesEditablesWrapper();
				List<LiniaWrapper> liniesWrapper = plw.getLinies();
				for (int i = 0; i < linies.size(); i++) {
					LiniaWrapper lw = new LiniaWrapper();
					LineString line = linies.get(i);
					lw.setLiniaJts(line);
					liniesWrapper.add(lw);
				}
				break;
				
			case IFitxersMiramon.TIPUS_FITXER_PUNT: 
				List<Point> punts = TransformadorCartografia.capaPuntsDeFitxerVEC(is, SRID);
				// Fem servir la col·lecció
				PoliPuntWrapper ppw = geometria.getPuntsEditablesWrapper();
				List<PuntWrapper> puntsWrapper = ppw.getPunts();
				for (int i = 0; i < punts.size(); i++) {
					PuntWrapper pw = new PuntWrapper();
					Point point = punts.get(i);
					pw.setPuntJts(point);
					puntsWrapper.add(pw);
				}
				break;

			case IFitxersMiramon.TIPUS_FITXER_POLIGON:
				List<Polygon> poligons = TransformadorCartografia.capaPoligonsDeFitxerVEC(is, SRID);
				// Fem servir la col·lecció
				PoliPoligonWrapper ppolw = geometria.getPoligonsEditablesWrapper();
				List<PoligonWrapper> poligonsWrapper = ppolw.getPoligons();
				for (int i = 0; i < poligons.size(); i++) {
					PoligonWrapper pw = new PoligonWrapper();
					Polygon poligon = poligons.get(i);
					pw.setPoligonJts(poligon);
					poligonsWrapper.add(pw);
				}
				break;
				
			default:
				break;
		}
	}
	
	public static Point getCentroide(GeometriaWrapper gw) {
		try {
			String wkt = TransformadorCartografia.convertir(gw);
			WKTReader reader = new WKTReader();
			// Any failure returns null, including a null wrapper, whose empty string cannot be
			// parsed. The WKT round trip drops the SRID, so the centroid has the reader's default
			// SRID.
			return reader.read(wkt).getCentroid();
		}catch(Exception ex) {
			return null;
		}
		
	}
	
	public static Envelope getEnvolupantGeometriaWrapper(GeometriaWrapper g) {
		Envelope darrer=null;
		Envelope e = null;
		//Considerem els Objectes geogràfics editables
		// Línies editables
		if (g.getLiniesEditablesWrapper()!=null) {
			for (int i=0; i<g.getLiniesEditablesWrapper().getLinies().size(); i++) {
				LiniaWrapper l = g.getLiniesEditablesWrapper().getLinies().get(i);
				if (l.getLiniaJts()!=null) {
					//Generem l'envolupant
					e = new Envelope(l.getLiniaJts().getEnvelopeInternal());
					if(darrer!=null) {
						e.expandToInclude(darrer);
					}			
					//Acumulem l'envolupant
					darrer = e;
				}
			}
		}
		
		
		//Punts editables
		if (g.getPuntsEditablesWrapper()!=null) {
			for (int i=0; i<g.getPuntsEditablesWrapper().getPunts().size(); i++) {
				PuntWrapper p = g.getPuntsEditablesWrapper().getPunts().get(i);
				if (p.getPuntJts()!=null) {
					e = new Envelope(p.getPuntJts().getEnvelopeInternal());
					//Generem l'envolupant
					if(darrer!=null) {
						e.expandToInclude(darrer);
					}			
					//Acumulem l'envolupant
					darrer = e;
				}
			}
		}

		//Polígons editables
		if (g.getPoligonsEditablesWrapper()!=null) {
			for (int i=0; i<g.getPoligonsEditablesWrapper().getPoligons().size(); i++) {
				PoligonWrapper p = g.getPoligonsEditablesWrapper().getPoligons().get(i);
				if (p.getPoligonJts()!=null) {
					e = new Envelope(p.getPoligonJts().getEnvelopeInternal());
					//Generem l'envolupant
					if(darrer!=null) {
						e.expandToInclude(darrer);
					}			
					//Acumulem l'envolupant
					darrer = e;
				}
			}
		}
		// Returns null when g holds no JTS geometry; g itself must not be null.
		return darrer;
	}
}

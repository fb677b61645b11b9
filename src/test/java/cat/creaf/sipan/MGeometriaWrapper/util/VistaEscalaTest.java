/*
 * Tests the 12-entry scale table for an 800 x 600 pixel window and how InformesMapa picks the
 * scale for an envelope. It also covers a Vista's limits, screen-to-UTM conversions, shifts
 * between two centres, copying and equality. Scale 3 is the reference: its ground side is 2000 x
 * 1500 m, which is 2.5 m per pixel, so results are easy to check by hand.
 */
package cat.creaf.sipan.MGeometriaWrapper.util;

import static org.junit.Assert.*;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;

import org.junit.Test;

public class VistaEscalaTest {

	static final Escala[] TAULA = Escala.getEscalesLocalsCatalunyaUTM(800, 600);

	static String escalaDe(double maxX, double maxY) {
		return InformesMapa.vistaDeEnvolupant(new Envelope(0, maxX, 0, maxY), 800, 600, TAULA).getEscalaVista().getNomEscala();
	}

	@Test
	public void vistaDeEnvolupantTriaLEscalaQueHiCap() {
		// An envelope of exactly 2000 x 1500 fits scale 3, and the view is centred on the
		// envelope's midpoint.
		Vista v = InformesMapa.vistaDeEnvolupant(new Envelope(0, 2000, 0, 1500), 800, 600, TAULA);
		assertEquals(new Coordinate(1000, 750), v.getPuntCentralVista());
		assertEquals("2'5 m : (1 : 8000)", v.getEscalaVista().getNomEscala());
		// The centre is the midpoint of each axis: (100 + 300) / 2 = 200 and (0 + 100) / 2 = 50.
		assertEquals(new Coordinate(200, 50), InformesMapa.getPuntCentralEnvolupant(new Envelope(100, 300, 0, 100)));
	}

	@Test
	public void escalaAproximadaSegonsLaMidaDeLEnvolupant() {
		assertEquals("0'5 m : (1 : 1750)", escalaDe(100, 100)); // més fi que la primera
		assertEquals("0'5 m : (1 : 1750)", escalaDe(400, 300)); // just la primera
		// A scale is taken only if both width and height fit. A width of 2100 exceeds the 2000 of
		// 2'5 m, so 5 m is taken, covering 4000 x 3000.
		assertEquals("5 m : (1 : 17500)", escalaDe(2100, 1400)); // entre dues
		assertEquals("5 m : (1 : 17500)", escalaDe(2100, 1500)); // l'altura demana just 2'5
		assertEquals("1000 m : (1 : 3500000)", escalaDe(800000, 600000)); // just l'última
		// An envelope larger than every scale still gets the last scale, not null.
		assertEquals("1000 m : (1 : 3500000)", escalaDe(1e7, 1e7)); // més gruixuda que l'última
	}

	@Test
	public void taulesDEscales() {
		Escala[] senseFinestra = Escala.getEscalesLocalsCatalunyaUTM();
		// The table without a window has the same names and metres per pixel, but its sides are 0.
		// In both tables each id equals its index.
		assertEquals(12, senseFinestra.length);
		for (int i = 0; i < 12; i++) {
			assertEquals(i, TAULA[i].getIdEscala());
			assertEquals(TAULA[i].getNomEscala(), senseFinestra[i].getNomEscala());
			assertEquals(TAULA[i].getMetresPerPixelAlt(), senseFinestra[i].getMetresPerPixelAlt(), 0);
			assertEquals(0, senseFinestra[i].getCostatEscalaX(), 0);
		}
		assertEquals(2000, TAULA[3].getCostatEscalaX(), 0);
		assertEquals(1500, TAULA[3].getCostatEscalaY(), 0);
		// The XML form ends with CRLF.
		assertEquals("<Escala>2'5 m : (1 : 8000)</Escala>\r\n", TAULA[3].toXML());
		// Equality depends on the id alone, so a different name still compares equal.
		assertEquals(new Escala(3, "una altra"), TAULA[3]);
		assertNotEquals(TAULA[4], TAULA[3]);
		assertFalse(TAULA[3].equals(null));
	}

	@Test
	public void vistaLimitsICoordenades() {
		Vista v = new Vista(new Coordinate(1000, 750), TAULA[3]);
		// The limits are the centre plus or minus half the side: 1000 ± 1000 and 750 ± 750.
		assertEquals(0, v.getXMin(), 0);
		assertEquals(2000, v.getXMax(), 0);
		assertEquals(0, v.getYMin(), 0);
		assertEquals(1500, v.getYMax(), 0);
		// Screen x 100 maps to xMin + 100 * 2.5 = 250, and 250 maps back to pixel 100.
		assertEquals(250, v.coordenadaPantallaAUTMX(100), 0);
		assertEquals(100, v.coordenadaUTMxACoordenadaPantalla(250));
		// Screen y grows downward, so pixel 100 maps to yMax - 100 * 2.5 = 1250.
		assertEquals(1250, v.coordenadaPantallaAUTMY(100), 0);
		assertEquals(100, v.coordenadaUTMyACoordenadaPantalla(1250));
		assertTrue(v.toString().contains("X minima:0.0\tX maxima:2000.0\nY minima:0.0\tY maxima:1500.0"));
	}

	@Test
	public void decalatgeEntreDosCentresSegueixLaPantalla() {
		Vista v = new Vista(new Coordinate(1000, 750), TAULA[3]);
		Vista anteriorX = new Vista(new Coordinate(1250, 750), TAULA[3]);
		Vista anteriorY = new Vista(new Coordinate(1000, 1000), TAULA[3]);
		// Moving the centre from 1250 to 1000 shifts content by 250 m / 2.5 = 100 px. That equals
		// the change in pixel position of a fixed UTM point between the two views; the y shift has
		// the opposite sign.
		assertEquals(100, v.getDecaladgeX(anteriorX.getPuntCentralVista()), 0);
		assertEquals(v.coordenadaUTMxACoordenadaPantalla(1250) - anteriorX.coordenadaUTMxACoordenadaPantalla(1250),
				v.getDecaladgeX(anteriorX.getPuntCentralVista()), 0);
		assertEquals(-100, v.getDecaladgeY(anteriorY.getPuntCentralVista()), 0);
		assertEquals(v.coordenadaUTMyACoordenadaPantalla(1250) - anteriorY.coordenadaUTMyACoordenadaPantalla(1250),
				v.getDecaladgeY(anteriorY.getPuntCentralVista()), 0);
		// A null previous centre gives a shift of 0.
		assertEquals(0, v.getDecaladgeY(null), 0);
	}

	@Test
	public void copiaIIgualtatDeVistes() {
		Vista v = new Vista(new Coordinate(1000, 750), TAULA[3]);
		// The copy has its own centre and scale, so changing them leaves the original untouched.
		// Equality compares both the centre and the scale.
		Vista copia = (Vista) v.clone();
		assertEquals(v, copia);
		copia.getPuntCentralVista().x = 0;
		copia.getEscalaVista().setIdEscala(4);
		assertEquals(1000, v.getPuntCentralVista().x, 0);
		assertEquals(3, v.getEscalaVista().getIdEscala());
		assertNotEquals(v, copia);
		assertNotEquals(v, new Vista(new Coordinate(1000, 750), TAULA[4]));
	}
}

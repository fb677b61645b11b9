package cat.creaf.sipan.MGeometriaWrapper.util;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;

/**
 * informesMapa s'especialitza en presentar informes respecte al mapa i el seu estat:
 * -Quina és la millor vista que conté un envolupant donat?
 * -Dona una vista determinada, quin punt és al seu centre?
 */
public class InformesMapa {

    /**
     * Magnitud [ en aamplada].
     */
    public static final int MAGNITUD_EN_X = 0; //ÀMPLADA
    /**
     * Magnitud [ en altura].
     */
    public static final int MAGNITUD_EN_Y = 1; //ALTURA

    /**
     * Gets vista de envolupant.
     * @param e Envelope
     * @param pixelsXFinestraVisualitzacio int
     * @param pixelsYFinestraVisualitzacio int
     * @param escales Escala [ ]
     * @return Vista
     */
    public static Vista vistaDeEnvolupant(Envelope e, int pixelsXFinestraVisualitzacio,
            int pixelsYFinestraVisualitzacio, Escala[] escales) {
        //Primer obtenim el punt central dl'envolupant que ens ocuparà el punt central de la Vista.
        Coordinate puntCentralVista = getPuntCentralEnvolupant(e);
        
        //A continuació calculem la escala amb la seva àmplada i altura en pixels.
        //Per fer-ho, primer ha d'obtenim quina és la escala que més s'ajusta
        //segons l'envolupant és segons l'àmplada:
        Escala escalaAprox1 = tornaEscalaAproximadaEnXoY(e.getMaxX() - e.getMinX(), pixelsXFinestraVisualitzacio, escales, MAGNITUD_EN_X);
        
        //...i segons l'altura:
        Escala escalaAprox2 = tornaEscalaAproximadaEnXoY(e.getMaxY() - e.getMinY(), pixelsYFinestraVisualitzacio, escales, MAGNITUD_EN_Y);
        
        // I un cop tenim els dos resultats parcials, prenem el de escala major.
        // Un costat superior a l'altre costat implica que, en aquest costat, és necessari
        // que la vista dibuixi com a mínim l'envolupant inicial (potser dibuixarà unes
        // quantes coordenades terrestres a més però no menys).
        Escala escalaResultat = null;
        // Both candidates are compared by their X side, and the larger one is kept, so neither the
        // width nor the height is cut short. A new Escala is built so the returned Vista does not
        // share the table's entry.
        if (escalaAprox1.getCostatEscalaX() > escalaAprox2.getCostatEscalaX())
            escalaResultat = new Escala(escalaAprox1.getIdEscala(), escalaAprox1.getNomEscala(), escalaAprox1.getPixelsAmpladaFinestra(), escalaAprox1.getMetresPerPixelAmple(), escalaAprox1.getPixelsAltFinestra(), escalaAprox1.getMetresPerPixelAlt());
        else
            escalaResultat = new Escala(escalaAprox2.getIdEscala(), escalaAprox2.getNomEscala(), escalaAprox2.getPixelsAmpladaFinestra(), escalaAprox2.getMetresPerPixelAmple(), escalaAprox2.getPixelsAltFinestra(), escalaAprox2.getMetresPerPixelAlt());
        
        //Ara ja tenim tots els elements per confeccionar el nou estat de Vista.
        return new Vista(puntCentralVista, escalaResultat);
    }

    /**
     * Gets punt central envolupant.
     * @param e Envelope
     * @return Coordinate
     */
    public static Coordinate getPuntCentralEnvolupant(Envelope e) {
        // This is the midpoint of each axis. For example, minX 100 and maxX 300 give x = 200.
        double x = e.getMinX() + (e.getMaxX() - e.getMinX()) / 2;
        double y = e.getMinY() + (e.getMaxY() - e.getMinY()) / 2;
        return new Coordinate(x, y);
    }

    /**
     * Torna escala aproximada en xo y.
     * Si esXoY == 0 -> X
     * Si esXoY == 1 -> Y
     * @param metresXoY double
     * @param pixelsXoY int
     * @param escales Escala [ ]
     * @param esXoY int
     * @return Escala
     */
    private static Escala tornaEscalaAproximadaEnXoY(double metresXoY, int pixelsXoY, Escala[] escales, int esXoY) {
        Escala actual = null;
        // This is the metres per pixel the extent needs. For example, 2000 m over 800 px gives
        // 2.5. Zero pixels give Infinity, or NaN for a zero extent, and neither satisfies the
        // tests in the loop.
        Double nombreEscala = metresXoY / pixelsXoY;
        //A aquest mètode li donem un envolupant, un nombre determinat de pixels de pantalla i
        //un conjunt de possibles escales. Es devolverà l'escala que s'ajusti millor a aquests
        //elements.
        for (int i = 0; i < escales.length; i++) {
            //Recorrem l'array d'escales buscatnt la on s'ajusti l'envolupant donat:
            actual = escales[i];
            //2 condicions especials: que la escala sigui la primera del array o que sigui l'última.
            if (i == 0) {
                // The array needs at least two entries, sorted by ascending side. With one entry
                // escales[1] is out of range, and an empty array makes the method return null.
                Escala propera = escales[i + 1];
                //La primera escala permet que ens trobem adesprés d'ella:
                //a) fora o bé
                if (esXoY == MAGNITUD_EN_X) {
                    // The side divided by pixelsXoY is that scale's metres per pixel when its
                    // window matches pixelsXoY. A need finer than the first entry returns the
                    // first entry, and so does a need equal to it.
                    if (nombreEscala <= (actual.getCostatEscalaX() / pixelsXoY)) {
                        return actual;
                    }
                } else {
                    if (nombreEscala <= (actual.getCostatEscalaY() / pixelsXoY)) {
                        return actual;
                    }
                }
                //b) en mig d'ella i la seguent escala.
                if (escalaCauEntreEscalaAiBXoY(actual, propera, nombreEscala, pixelsXoY, esXoY)) {
                    // When the need falls between two entries, or equals the coarser one, the
                    // coarser one is returned so the whole extent fits.
                    return propera;
                }
            } else if (i == escales.length - 1) {
                //La escala és l'última. Pot ser que l'envolupant estigui entre la penúltima i última...
                //o bé que vagi més enllà de l'última.
                if (esXoY == MAGNITUD_EN_X) {
                    // A need coarser than the last entry returns the last entry, and that view
                    // covers less than the extent.
                    if (nombreEscala > (actual.getCostatEscalaX() / pixelsXoY)) {
                        return actual;
                    }
                } else {
                    if (nombreEscala > (actual.getCostatEscalaY() / pixelsXoY)) {
                        return actual;
                    }
                }
            } else {
                //La escala existeix en un punt intermedi, és a dir: el nostre element
                //es trobarà o bé ABANS d'ella o bé EN MIG d'ella i la seguent.
                Escala propera = escales[i + 1];
                if (escalaCauEntreEscalaAiBXoY(actual, propera, nombreEscala, pixelsXoY, esXoY)) {
                    return propera;
                }
            }
        }
        // This line is reached only when no test matched, and it returns the last entry examined.
        return actual;
    }

    /**
     * Escala cau entre escala ai b xo y.
     * @param A Escala
     * @param B Escala
     * @param nombreEscala Double
     * @param pixelsXoY int
     * @param esXoY int
     * @return boolean
     */
    private static boolean escalaCauEntreEscalaAiBXoY(Escala A, Escala B, Double nombreEscala, int pixelsXoY, int esXoY) {
        // The lower bound is strict and the upper one is not, so a value equal to B's metres per
        // pixel counts as between them and takes B.
        if (esXoY == MAGNITUD_EN_X) {
            //MAGNITUD_EN_X!!!!
            if ((A.getCostatEscalaX() / pixelsXoY < nombreEscala) && (B.getCostatEscalaX() / pixelsXoY >= nombreEscala)) {
                return true;
            } else {
                return false;
            }
        } else {
            //MAGNITUD_EN_Y!!!!
            if ((A.getCostatEscalaY() / pixelsXoY < nombreEscala) && (B.getCostatEscalaY() / pixelsXoY >= nombreEscala)) {
                return true;
            } else {
                return false;
            }
        }
    }
}

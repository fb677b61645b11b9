package cat.creaf.sipan.MGeometriaWrapper.util;

import com.vividsolutions.jts.geom.Coordinate;

/**
 * Uns <code>Vista</code> simple: conté només la informació de quina escala és, i del seu punt central.
 */
public class Vista {
    private Coordinate puntCentralVista;
    private Escala escalaVista;

    /**
     * Constructs a <code>Vista</code> object.
     * @param unPuntCentral Coordinate
     * @param unaEscala Escala
     */
    public Vista(Coordinate unPuntCentral, Escala unaEscala) {
        puntCentralVista = unPuntCentral;
        escalaVista = unaEscala;
    }

    /**
     * Gets punt central vista.
     * @return Coordinate
     */
    public Coordinate getPuntCentralVista() { return puntCentralVista; }

    /**
     * Sets punt central vista.
     * @param puntCentralVista Coordinate
     */
    public void setPuntCentralVista(Coordinate puntCentralVista) { this.puntCentralVista = puntCentralVista; }

    /**
     * Gets escala vista.
     * @return Escala
     */
    public Escala getEscalaVista() { return escalaVista; }

    /**
     * Sets escala vista.
     * @param escalaVista Escala
     */
    public void setEscalaVista(Escala escalaVista) { this.escalaVista = escalaVista; }

    /**
     * Clone.
     * @return Object
     */
    public Object clone() {
        // This builds a new Coordinate and a new Escala, so changes to the clone do not reach this
        // view. Both fields must be non-null.
        Coordinate p = new Coordinate(puntCentralVista.x,puntCentralVista.y);
        Escala e = new Escala(escalaVista.getIdEscala(), escalaVista.getNomEscala(), escalaVista.getPixelsAmpladaFinestra(), escalaVista.getMetresPerPixelAmple(), escalaVista.getPixelsAltFinestra(), escalaVista.getMetresPerPixelAlt());
        return new Vista(p,e);
    }

    /**
     * Equals.
     * @param obj Object
     * @return boolean
     */
    public boolean equals(Object obj) {
        // The centre is compared with Coordinate.equals and the scale by id only. obj must be a
        // non-null Vista with a non-null centre and scale.
        Vista altraVista = (Vista) obj;
        boolean puntCentralIgual = altraVista.getPuntCentralVista().equals(this.getPuntCentralVista());
        boolean escalaIgual = altraVista.getEscalaVista().equals(this.getEscalaVista());
        return puntCentralIgual && escalaIgual;
    }

    /**
     * To string.
     * @return String
     */
    public String toString() {
        StringBuffer retVal = new StringBuffer();
        // The bounds are the centre plus or minus half the side. For example, centre x 1000 with
        // side 2000 gives Xmin 0 and Xmax 2000.
        double Xmin = (puntCentralVista.x - escalaVista.getCostatEscalaX() / 2);
        double Xmax = (puntCentralVista.x + escalaVista.getCostatEscalaX() / 2);
        double Ymin = (puntCentralVista.y - escalaVista.getCostatEscalaY() / 2);
        double Ymax = (puntCentralVista.y + escalaVista.getCostatEscalaY() / 2);
        retVal.append("Punt central X:" + puntCentralVista.x + "\t" + "Punt central Y: " + puntCentralVista.y + "\n");
        retVal.append("-----------------------------------------------------------------------------------------------------\n");
        retVal.append("X minima:" + Xmin + "\t" + "X maxima:" + Xmax + "\n");
        retVal.append("Y minima:" + Ymin + "\t" + "Y maxima:" + Ymax + "\n");
        return retVal.toString();
    }

    /**
     * Gets x min.
     * @return double
     */
    public double getXMin() { return puntCentralVista.x - escalaVista.getCostatEscalaX() / 2; }

    /**
     * Gets x max.
     * @return double
     */
    public double getXMax() { return puntCentralVista.x + escalaVista.getCostatEscalaX() / 2; }

    /**
     * Gets y min.
     * @return double
     */
    public double getYMin() { return puntCentralVista.y - escalaVista.getCostatEscalaY() / 2; }

    /**
     * Gets y max.
     * @return double
     */
    public double getYMax() { return puntCentralVista.y + escalaVista.getCostatEscalaY() / 2; }

    /**
     * Coordenada pantalla autm x.
     * @param pixelsx int
     * @return double
     */
    public double coordenadaPantallaAUTMX(int pixelsx) { 
        double Xmin = (getPuntCentralVista().x - getEscalaVista().getCostatEscalaX() / 2);
        // For example, with Xmin 0 and 2.5 m per pixel, pixel 100 maps to x = 250.
        return Xmin + pixelsx * escalaVista.getMetresPerPixelAmple();
    }

    /**
     * Coordenada utmx acoordenada pantalla.
     * @param coordenadaUTMx double
     * @return int
     */
    public int coordenadaUTMxACoordenadaPantalla(double coordenadaUTMx) {
        double Xmin = (getPuntCentralVista().x - getEscalaVista().getCostatEscalaX() / 2);
        // The int cast truncates toward zero, so a point less than one pixel left of Xmin still
        // maps to pixel 0.
        return (int) ((coordenadaUTMx - Xmin) / escalaVista.getMetresPerPixelAmple());
    }

    /**
     * Coordenada utm yacoordenada pantalla.
     * @param coordenadaUTMy double
     * @return int
     */
    public int coordenadaUTMyACoordenadaPantalla(double coordenadaUTMy) {
        double Ymax = (getPuntCentralVista().y + getEscalaVista().getCostatEscalaY() / 2);
        // Screen y is counted down from Ymax, the top of the window. For example, with Ymax 1500
        // and 2.5 m per pixel, y = 1250 maps to pixel 100.
        return (int) ((Ymax - coordenadaUTMy) / escalaVista.getMetresPerPixelAlt());
    }

    /**
     * Coordenada pantalla autmy.
     * @param pixelsy int
     * @return double
     */
    public double coordenadaPantallaAUTMY(int pixelsy) {
        double Ymax = (getPuntCentralVista().y + getEscalaVista().getCostatEscalaY() / 2);
        // This is the inverse of coordenadaUTMyACoordenadaPantalla. Pixel rows go downwards, so y
        // falls as pixelsy grows.
        return Ymax - pixelsy * escalaVista.getMetresPerPixelAlt();
    }

    /**
     * Gets decaladge x.
     * @param puntCentralAnterior Coordinate
     * @return double
     */
    public double getDecaladgeX(Coordinate puntCentralAnterior) {
        // Without a previous centre there is no shift. For example, a previous x of 1250, a
        // current x of 1000 and 2.5 m per pixel give 100 px.
        if (puntCentralAnterior == null) {
            return 0;
        } else {
            // Desplaçament en píxels entre el centre anterior i l'actual.
            return (puntCentralAnterior.x - getPuntCentralVista().x) / escalaVista.getMetresPerPixelAmple();
        }
    }

    /**
     * Gets decaladge y.
     * @param puntCentralAnterior Coordinate
     * @return double
     */
    public double getDecaladgeY(Coordinate puntCentralAnterior) {
        // Without a previous centre there is no shift. A previous centre at larger y gives a
        // negative result, since screen y grows downwards.
        if (puntCentralAnterior == null) {
            return 0;
        } else {
            // en coordenades pantalla la y augmenta respecte el extrem superior de la finestra
            // per contra, en coordenades de geometria minva.
            return (getPuntCentralVista().y - puntCentralAnterior.y) / escalaVista.getMetresPerPixelAlt();
        }
    }

}

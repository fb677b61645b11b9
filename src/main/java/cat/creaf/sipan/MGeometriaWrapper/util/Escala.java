package cat.creaf.sipan.MGeometriaWrapper.util;

import java.io.Serializable;

/**
 * Escala de la vista.
 */
public class Escala implements Serializable {
    /**
     * Every constructor overwrites this value, so -1 shows only on an object whose constructor has
     * not finished.
     */
    private int idEscala = -1;
    private String Escala = null;

    private int pixelsAmpladaFinestra;
    private double metresPerPixelAmple;
    private int pixelsAltFinestra;
    private double metresPerPixelAlt;

    /**
     * Constructs a <code>Escala</code> object.
     * @param idEscala identificador de la escala
     * @param nomEscala textual (visual) de la escala
     */
    public Escala(int idEscala, String nomEscala) {
        // The window pixel counts and metres per pixel stay 0 here, so getCostatEscalaX and
        // getCostatEscalaY return 0 until the setters fill them.
        setIdEscala(idEscala);
        setNomEscala(nomEscala);
    }

    /**
     * Constructs a complete <code>Escala</code> object.
     * @param unIdEscala identificador de la escala
     * @param unEscala textual (visual) de la escala
     * @param _pixelsAmpladaFinestra ancho de la ventana en pixeles
     * @param _metresPerPixelAmple ancho de un píxel en metros
     * @param _pixelsAltFinestra alto de la ventana en pixeles
     * @param _metresPerPixelAlt alto de un píxel en metros
     */
    public Escala(int unIdEscala, String unEscala,int _pixelsAmpladaFinestra , double _metresPerPixelAmple,
                  int _pixelsAltFinestra, double _metresPerPixelAlt) {
        idEscala = unIdEscala;
        Escala = unEscala;
        pixelsAmpladaFinestra = _pixelsAmpladaFinestra;
        pixelsAltFinestra = _pixelsAltFinestra;
        metresPerPixelAlt = _metresPerPixelAlt;
        metresPerPixelAmple = _metresPerPixelAmple;
    }

    /**
     * Constructs a simplified <code>Escala</code> object.
     * @param unIdEscala identificador de la escala
     * @param unEscala textual (visual) de la escala
     * @param _metresPerPixelAmple ancho de un píxel en metros
     * @param _metresPerPixelAlt alto de un píxel en metros
     */
    public Escala(int unIdEscala, String unEscala, double _metresPerPixelAmple, double _metresPerPixelAlt) {
        // The window pixel counts stay 0, so both side getters return 0 until
        // setPixelsAmpladaFinestra and setPixelsAltFinestra are called.
        idEscala = unIdEscala;
        Escala = unEscala;
        metresPerPixelAlt = _metresPerPixelAlt;
        metresPerPixelAmple = _metresPerPixelAmple;
    }

    /**
     * Gets id escala.
     * @return int
     */
    public int getIdEscala() { return idEscala; }

    /**
     * Sets id escala.
     * @param idEscala int
     */
    public void setIdEscala(int idEscala) { this.idEscala = idEscala; }

    /**
     * Gets nom escala.
     * @return String
     */
    public String getNomEscala() { return Escala; }

    /**
     * Sets nom escala.
     * @param nomEscala String
     */
    public void setNomEscala(String nomEscala) { Escala = nomEscala; }

    /**
     * To xml.
     * @return String
     */
    public String toXML() {
        // The name is appended as given. A null name writes the text null between the tags, unlike
        // toString, which returns an empty string.
        StringBuffer sb = new StringBuffer();
        sb.append("<Escala>");
        sb.append(getNomEscala());
        sb.append("</Escala>\r\n");
        return sb.toString();
    }

    /**
     * Gets costat escala x.
     * @return double
     */
    public double getCostatEscalaX() {
        // This is the ground width in metres that the window covers. For example, 2.5 m per pixel
        // times 800 pixels is 2000 m.
        return metresPerPixelAmple * pixelsAmpladaFinestra;
    }

    /**
     * Gets costat escala y.
     * @return double
     */
    public double getCostatEscalaY() {
        // This is the ground height covered. For example, 2.5 m per pixel times 600 pixels is 1500
        // m.
        return metresPerPixelAlt * pixelsAltFinestra;
    }

    /**
     * To string.
     * @return String
     */
    public String toString() {
        if (Escala == null) return "";
        return Escala;
    }

    /**
     * Gets pixels ample finestra.
     * @return int
     */
    public int getPixelsAmpladaFinestra() { return pixelsAmpladaFinestra; }

    /**
     * Sets pixels ample finestra.
     * @param pixelsAmpladaFinestra int
     */
    public void setPixelsAmpladaFinestra(int pixelsAmpladaFinestra) { this.pixelsAmpladaFinestra = pixelsAmpladaFinestra; }

    /**
     * Gets metres per pixel ample.
     * @return double
     */
    public double getMetresPerPixelAmple() { return metresPerPixelAmple; }

    /**
     * Sets metres per pixel ample.
     * @param metresPerPixelAmple double
     */
    public void setMetresPerPixelAmple(double metresPerPixelAmple) { this.metresPerPixelAmple = metresPerPixelAmple; }

    /**
     * Gets pixels alt finestra.
     * @return int
     */
    public int getPixelsAltFinestra() { return pixelsAltFinestra; }

    /**
     * Sets pixels alt finestra.
     * @param pixelsAltFinestra int
     */
    public void setPixelsAltFinestra(int pixelsAltFinestra) { this.pixelsAltFinestra = pixelsAltFinestra; }

    /**
     * Gets metres per pixel alt.
     * @return double
     */
    public double getMetresPerPixelAlt() { return metresPerPixelAlt; }

    /**
     * Sets metres per pixel alt.
     * @param metresPerPixelAlt double
     */
    public void setMetresPerPixelAlt(double metresPerPixelAlt) { this.metresPerPixelAlt = metresPerPixelAlt; }

    /**
     * Equals.
     * @param obj Object
     * @return boolean
     */
    public boolean equals(Object obj) {
        // Equality depends on the id alone. The name, metres per pixel and window sizes are
        // ignored, so the same scale built for two window sizes compares equal. obj must be an
        // Escala or null, or the cast throws.
        Escala that = (Escala) obj;
        if (that==null) return false;
        if (that.getIdEscala() == this.getIdEscala()) {
            return true;
        } else
            return false;
    }

    /**
     * Hash code.
     * @return int
     */
    public int hashCode() {
        // The id alone, as in equals.
        return getIdEscala();
    }

    /**
     * Gets escales locals catalunya u t m.
     * @param pixelsFinestraX int
     * @param pixelsFinestraY int
     * @return Escala [ ]
     */
    public static Escala[] getEscalesLocalsCatalunyaUTM(int pixelsFinestraX, int pixelsFinestraY) {
        // Ids match the array index, and the entries run from finest to coarsest metres per pixel.
        // InformesMapa's search walks the array in this ascending order. X and Y use the same
        // metres per pixel, so with an 800 px window entry 3 covers 2.5 * 800 = 2000 m.
        Escala escales [] = new Escala[12];
        escales[0] = new Escala(0,"0'5 m : (1 : 1750)" ,pixelsFinestraX,0.5,pixelsFinestraY,0.5);
        escales[1] = new Escala(1,"1 m : (1 : 3500)" ,pixelsFinestraX,1,pixelsFinestraY,1);
        escales[2] = new Escala(2,"2 m : (1 : 7500)" ,pixelsFinestraX,2,pixelsFinestraY,2);
        escales[3] = new Escala(3,"2'5 m : (1 : 8000)" ,pixelsFinestraX,2.5,pixelsFinestraY,2.5);
        escales[4] = new Escala(4,"5 m : (1 : 17500)" ,pixelsFinestraX,5,pixelsFinestraY,5);
        escales[5] = new Escala(5,"10 m : (1 : 35000)" ,pixelsFinestraX,10,pixelsFinestraY,10);
        escales[6] = new Escala(6,"20 m : (1 : 75000)" ,pixelsFinestraX,20,pixelsFinestraY,20);
        escales[7] = new Escala(7,"50 m : (1 : 175000)" ,pixelsFinestraX,50,pixelsFinestraY,50);
        escales[8] = new Escala(8,"100 m : (1 : 350000)" ,pixelsFinestraX,100,pixelsFinestraY,100);
        escales[9] = new Escala(9,"200 m : (1 : 750000)" ,pixelsFinestraX,200,pixelsFinestraY,200);
        escales[10] = new Escala(10,"500 m : (1 : 1750000)" ,pixelsFinestraX,500,pixelsFinestraY,500);
        escales[11] = new Escala(11,"1000 m : (1 : 3500000)" ,pixelsFinestraX,1000,pixelsFinestraY,1000);
        return escales;
    }
    
    /**
     * Gets escales locals catalunya u t m.
     * @return Escala [ ]
     */
    public static Escala[] getEscalesLocalsCatalunyaUTM() {
        // This is the same table without window sizes, so every side getter returns 0. The pixel
        // counts must be set before the table is passed to InformesMapa.vistaDeEnvolupant.
        Escala escales [] = new Escala[12];
        escales[0] = new Escala(0,"0'5 m : (1 : 1750)" ,0.5,0.5);
        escales[1] = new Escala(1,"1 m : (1 : 3500)" ,1,1);
        escales[2] = new Escala(2,"2 m : (1 : 7500)" ,2,2);
        escales[3] = new Escala(3,"2'5 m : (1 : 8000)" ,2.5,2.5);
        escales[4] = new Escala(4,"5 m : (1 : 17500)" ,5,5);
        escales[5] = new Escala(5,"10 m : (1 : 35000)" ,10,10);
        escales[6] = new Escala(6,"20 m : (1 : 75000)" ,20,20);
        escales[7] = new Escala(7,"50 m : (1 : 175000)" ,50,50);
        escales[8] = new Escala(8,"100 m : (1 : 350000)" ,100,100);
        escales[9] = new Escala(9,"200 m : (1 : 750000)" ,200,200);
        escales[10] = new Escala(10,"500 m : (1 : 1750000)" ,500,500);
        escales[11] = new Escala(11,"1000 m : (1 : 3500000)" ,1000,1000);
        return escales;
    }
}

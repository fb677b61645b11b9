import cat.creaf.sipan.MGeometriaWrapper.GeometriaWrapper;
import cat.creaf.sipan.MGeometriaWrapper.util.Escala;
import cat.creaf.sipan.MGeometriaWrapper.util.InformesMapa;
import cat.creaf.sipan.MGeometriaWrapper.util.TransformadorCartografia;
import cat.creaf.sipan.MGeometriaWrapper.util.Vista;

/**
 * Exemple: llegeix el WKT de la línia d'ordres en una GeometriaWrapper i mostra el seu WKT,
 * l'envolupant, el centroide i la millor vista per a una finestra de 800 x 600 píxels.
 */
public class Exemple {

	public static void main(String[] args) throws Exception {
		GeometriaWrapper geometria = new GeometriaWrapper();
		TransformadorCartografia.convertir(geometria, args[0], 23031);
		System.out.println("WKT: " + TransformadorCartografia.convertir(geometria));
		System.out.println("Envolupant: " + geometria.getEnvelope());
		System.out.println("Centroide: " + geometria.getCentroid());
		Vista vista = InformesMapa.vistaDeEnvolupant(geometria.getEnvelope(), 800, 600,
				Escala.getEscalesLocalsCatalunyaUTM(800, 600));
		System.out.println("Escala: " + vista.getEscalaVista());
		System.out.print(vista);
	}
}

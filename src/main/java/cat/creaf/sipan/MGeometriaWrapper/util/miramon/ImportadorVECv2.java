package cat.creaf.sipan.MGeometriaWrapper.util.miramon;

import MMediaObj.Document;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ImportadorVECv2 {

	/**
	 * Returns on the first "object type" line whose value is line, polygon or point; any other
	 * value keeps scanning, and reaching the end throws.
	 */
	public static int tipusDeFitxerMiramon(Document dvc)
			throws FileNotFoundException, IOException,
			TipusFitxerMiraMonDesconegutException {
		InputStream is = new ByteArrayInputStream(dvc.getFitxerEnBytes());
		InputStreamReader inReader = new InputStreamReader(is);
		BufferedReader in = new BufferedReader(inReader);
		String llegit = null;
		while ((llegit = in.readLine()) != null) {

			String[] lectura = llegit.split(":");
			if (lectura.length > 1 && lectura[0].trim().equalsIgnoreCase(IFitxersMiramon.CLAU_TIPUS_OBJECTE)) {
				if (lectura[1].trim().equalsIgnoreCase(IFitxersMiramon.DESCRIPTOR_LINIA)) {
					in.close();
					return IFitxersMiramon.TIPUS_FITXER_LINIA;
				} else {
					if (lectura[1].trim().equalsIgnoreCase(IFitxersMiramon.DESCRIPTOR_POLIGON)) {
						in.close();
						return IFitxersMiramon.TIPUS_FITXER_POLIGON;
					} else {
						if (lectura[1].trim().equalsIgnoreCase(IFitxersMiramon.DESCRIPTOR_PUNT)) {
							in.close();
							return IFitxersMiramon.TIPUS_FITXER_PUNT;
						}
					}
				}
			}
		}
		throw new TipusFitxerMiraMonDesconegutException();
	}

	/**
	 * Mètode que retorna la concatenació, en una sola cadena, de tots els
	 * elements de la línia excepte l'últim.
	 */
	public static String concatenaAtributAmbEspais(String[] linia) {
		StringBuffer retVal = new StringBuffer();
		// Drops the last element and puts one space between the others: {"a","b","c"} gives
		// "a b"; an array of zero or one elements gives "".
		for (int i = 0; i < linia.length - 1; i++) {
			if (i > 0) retVal.append(' ');
			retVal.append(linia[i]);
		}
		return retVal.toString();
	}

}

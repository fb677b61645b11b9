package MMediaObj;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Document de l'aplicació: un fitxer guardat en memòria.
 */
public class Document {

	// contingut del fitxer
	private byte[] fitxerEnBytes;

	public byte[] getFitxerEnBytes() {
		return fitxerEnBytes;
	}

	public void setFitxerEnBytes(byte[] fitxerEnBytes) {
		this.fitxerEnBytes = fitxerEnBytes;
	}

	/**
	 * Retorna el contingut del fitxer com a InputStream.
	 */
	public InputStream convertir() {
		return new ByteArrayInputStream(fitxerEnBytes);
	}
}

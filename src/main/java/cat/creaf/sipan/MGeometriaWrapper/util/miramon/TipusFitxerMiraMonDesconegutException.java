/*
 * Signals an unrecognised MiraMon file type, with a localised default message.
 */
package cat.creaf.sipan.MGeometriaWrapper.util.miramon;

import Excepcions.AplicationException;

import java.util.ResourceBundle;

public class TipusFitxerMiraMonDesconegutException extends AplicationException {

	@Override
	public String getMissatgePredeterminat() {
		// Throws MissingResourceException if the bundle or the key is absent.
		return ResourceBundle.getBundle("Literals/MCartografia").getString("errorTipusFitxerMM");
	}

}

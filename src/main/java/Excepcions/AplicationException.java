package Excepcions;

/**
 * Excepció de l'aplicació: cada subclasse dóna el seu missatge predeterminat.
 */
public abstract class AplicationException extends Exception {

	public abstract String getMissatgePredeterminat();

	@Override
	public String getMessage() {
		return getMissatgePredeterminat();
	}
}

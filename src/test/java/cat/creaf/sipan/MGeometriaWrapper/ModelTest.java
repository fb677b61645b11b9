/*
 * Checks that GeometriaObjecteSIPAN reads its id from the linked ObjecteSIPAN each time, so a
 * later id change shows through and unlinking gives null rather than the earlier "9", and that
 * GeneradorIDs returns "prova" even with null arguments.
 */
package cat.creaf.sipan.MGeometriaWrapper;

import static org.junit.Assert.*;

import MSIPANBasicObj.ObjecteSIPAN;

import org.junit.Test;

public class ModelTest {

	@Test
	public void geometriaObjecteSIPANSegueixLIdDeLObjecteAssociat() {
		GeometriaObjecteSIPAN g = new GeometriaObjecteSIPAN();
		g.setIdObjecteSIPAN("9");
		assertEquals("9", g.getIdObjecteSIPAN());
		ObjecteSIPAN obj = new ObjecteSIPAN("7");
		g.setObjSIPAN(obj);
		assertEquals("7", g.getIdObjecteSIPAN());
		obj.setIdString("8");
		assertEquals("8", g.getIdObjecteSIPAN());
		g.setObjSIPAN(null);
		assertNull(g.getIdObjecteSIPAN());
	}

	@Test
	public void generadorIDsTornaLIdentificadorTalComEsVaEscriure() {
		assertEquals("prova", new GeneradorIDs().generate(null, null));
	}
}

/*
 * Plugs into Hibernate as an identifier generator for mapped entities.
 */
package cat.creaf.sipan.MGeometriaWrapper;

import java.io.Serializable;

import org.hibernate.HibernateException;
import org.hibernate.engine.SessionImplementor;
import org.hibernate.id.IdentifierGenerator;

public class GeneradorIDs implements IdentifierGenerator {

	public Serializable generate(SessionImplementor session, Object object) throws HibernateException {
		// The session and entity are ignored, so each call yields the same constant string.
		return "prova";
	}
}

package cat.creaf.sipan.MGeometriaWrapper;

import MSIPANBasicObj.ObjecteSIPAN;

/**
 * Part editable de la coordenada d'un PuntWrapper.
 */
public class CoordenadaWrapper extends ObjecteSIPAN {
}

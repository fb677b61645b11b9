package cat.creaf.sipan.MGeometriaWrapper.util;

/**
 * Defineix una excepció per geometries que no estan associades a una escala
 * del sistema.
 */
public class GeometriaSenseEscalaException extends Exception {
}

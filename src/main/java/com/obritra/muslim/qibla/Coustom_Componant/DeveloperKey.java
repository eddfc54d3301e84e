/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.obritra.muslim.qibla.Coustom_Componant;

public class DeveloperKey {
}

/*
 * Declares an empty public class with no members.
 */
package com.obritra.muslim.qibla;

public class DataBindingTriggerClass {}

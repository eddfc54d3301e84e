package com.obritra.muslim.qibla.ui.model;

/**
 * A place alarm entry. The current screens only hold a list of them and read no member.
 */
public class PlaceAlermData {
}

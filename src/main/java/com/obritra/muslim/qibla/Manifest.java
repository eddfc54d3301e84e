/*
 * Holds the name of the app's MAPS_RECEIVE permission as a string constant.
 */
package com.obritra.muslim.qibla;

public final class  Manifest {
	public static final class permission {
		public static final String MAPS_RECEIVE = "com.obritra.muslim.qibla.permission.MAPS_RECEIVE";
	}
}

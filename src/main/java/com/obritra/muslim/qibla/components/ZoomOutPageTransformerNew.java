package com.obritra.muslim.qibla.components;

import com.obritra.muslim.qibla.Coustom_Componant.ZoomOutPageTransformer;

/** The zoom-out page animation of {@link ZoomOutPageTransformer}, under the name the Islamic education pagers use. */
public class ZoomOutPageTransformerNew extends ZoomOutPageTransformer {
}

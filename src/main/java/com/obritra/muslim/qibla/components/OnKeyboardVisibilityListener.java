package com.obritra.muslim.qibla.components;

/** Told when the soft keyboard opens or closes. */
public interface OnKeyboardVisibilityListener {
    void onVisibilityChanged(boolean visible);
}

/*
 * One-method callback through which the colour picker hands its result back to the editor.
 */
package com.dorvinia.texto.callback;

/**
 * Receives the color chosen in PickColorImageActivity; 0 means the picker was left with Back.
 */
public interface ColorPickCallback {

    void onColorPicked(int color);
}

/*
 * One-method callback through which the template strip reports a tap to the editor.
 */
package com.dorvinia.texto.listener;

/**
 * Receives the 1-based number of the template tapped in TemplateAdapter.
 */
public interface TemplatePicker {

    void onTemplatePicked(int template);
}

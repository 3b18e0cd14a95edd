package br.ufsc.bridge.pec.model.common;

/**
 * An enum value that has a description to show on the screens (the text of its check box, radio
 * or combo option).
 */
public interface EnumDescription {

    /**
     * The text shown for the value; every implementation here returns a fixed string per constant.
     */
    String getDescricao();

}

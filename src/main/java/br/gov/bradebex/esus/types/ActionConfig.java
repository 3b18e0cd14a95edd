package br.gov.bradebex.esus.types;

/**
 * One entry of the user frame's menu: the code sent back when it is clicked, its caption, its
 * image and whether a separator follows it.
 */
public class ActionConfig {

    /**
     * No check keeps codes unique among the entries of one menu.
     */
    public int code;

    public String name;

    public String imagePath;

    public boolean split;

}

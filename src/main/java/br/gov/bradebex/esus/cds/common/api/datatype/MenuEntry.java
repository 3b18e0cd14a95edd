package br.gov.bradebex.esus.cds.common.api.datatype;

import java.io.Serializable;

/**
 * Entry of the CDS main menu: its caption, the code the menu reports when it is clicked and its
 * image.
 */
public class MenuEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private String caption;
    /**
     * The menu reports this code on a click, so each entry of one menu needs its own code to be
     * told apart.
     */
    private Integer code;
    private String image;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

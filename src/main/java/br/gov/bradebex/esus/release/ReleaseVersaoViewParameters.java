package br.gov.bradebex.esus.release;

import java.io.Serializable;

/**
 * Parameters of the view of the release-notes modal: none.
 */
public class ReleaseVersaoViewParameters implements Serializable {

    /**
     * Fixed id, so a serialized instance still reads back after the class changes.
     */
    private static final long serialVersionUID = 1L;
}

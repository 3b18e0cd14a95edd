/*
 * Binds a list field typed by FichaComplementarZikaMicrocefaliaResultadoExameDbEnum, with all
 * conversion inherited from AbstractListFieldConverter.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.gov.bradebex.esus.model.res.enums.FichaComplementarZikaMicrocefaliaResultadoExameDbEnum;

public class ResultadoExameFichaComplementarListFieldConverter
	extends AbstractListFieldConverter<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> {

    /**
     * Only the class of the type argument is supplied.
     */
    public Class<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> getAttributeType() {
	return FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.class;
    }
}

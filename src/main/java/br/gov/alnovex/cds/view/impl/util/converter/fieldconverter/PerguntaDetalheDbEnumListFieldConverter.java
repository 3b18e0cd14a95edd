/*
 * Binds a list field typed by PerguntaDetalheDbEnum, with all conversion inherited from
 * AbstractListFieldConverter.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;

public class PerguntaDetalheDbEnumListFieldConverter extends AbstractListFieldConverter<PerguntaDetalheDbEnum> {

    /**
     * Only the type argument's class is supplied.
     */
    public Class<PerguntaDetalheDbEnum> getAttributeType() {
        return PerguntaDetalheDbEnum.class;
    }

}

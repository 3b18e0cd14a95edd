package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTipoAtividadeColetivaDbEnum;

/**
 * List field converter for CdsTipoAtividadeColetivaDbEnum, matching AtividadeListFieldConverter.
 */
public class TipoAtividadeListFieldConverter extends AbstractListFieldConverter<CdsTipoAtividadeColetivaDbEnum> {

    public Class<CdsTipoAtividadeColetivaDbEnum> getAttributeType() {
        return CdsTipoAtividadeColetivaDbEnum.class;
    }

}

/*
 * Converter for list fields whose elements are NacionalidadeDbEnum values; its one own method
 * reports that element class to the AbstractListFieldConverter base.
 */
package br.gov.bradebex.esus.util.converter.fieldconverter;

import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;

/**
 * List field converter whose element type is NacionalidadeDbEnum.
 */
public class NacionalidadeDbEnumListFieldConverter extends AbstractListFieldConverter<NacionalidadeDbEnum> {

    public Class<NacionalidadeDbEnum> getAttributeType() {
        return NacionalidadeDbEnum.class;
    }

}

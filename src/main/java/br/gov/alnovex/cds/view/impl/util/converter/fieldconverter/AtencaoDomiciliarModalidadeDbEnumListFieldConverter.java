/*
 * Binds a list field typed by AtencaoDomiciliarModalidadeDbEnum, inheriting all list conversion
 * from AbstractListFieldConverter.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;

public class AtencaoDomiciliarModalidadeDbEnumListFieldConverter
    extends AbstractListFieldConverter<AtencaoDomiciliarModalidadeDbEnum> {

    /**
     * Supplies the class of the type argument, the same enum bound by
     * ModalidadeAtencaoDomiciliarListFieldConverter.
     */
    public Class<AtencaoDomiciliarModalidadeDbEnum> getAttributeType() {
        return AtencaoDomiciliarModalidadeDbEnum.class;
    }

}

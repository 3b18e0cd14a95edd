/*
 * Binds a list field typed by AtencaoDomiciliarModalidadeDbEnum through
 * AbstractListFieldConverter.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;

public class ModalidadeAtencaoDomiciliarListFieldConverter
    extends AbstractListFieldConverter<AtencaoDomiciliarModalidadeDbEnum> {

    /**
     * Supplies the type argument's class, the same enum as
     * AtencaoDomiciliarModalidadeDbEnumListFieldConverter.
     */
    public Class<AtencaoDomiciliarModalidadeDbEnum> getAttributeType() {
        return AtencaoDomiciliarModalidadeDbEnum.class;
    }

}

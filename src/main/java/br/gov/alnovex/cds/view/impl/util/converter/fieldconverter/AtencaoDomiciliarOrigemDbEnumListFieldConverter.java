/*
 * Binds a list field typed by AtencaoDomiciliarOrigemDbEnum, with all conversion inherited from
 * AbstractListFieldConverter.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarOrigemDbEnum;

public class AtencaoDomiciliarOrigemDbEnumListFieldConverter
    extends AbstractListFieldConverter<AtencaoDomiciliarOrigemDbEnum> {

    /**
     * Only the class of the type argument is supplied here.
     */
    public Class<AtencaoDomiciliarOrigemDbEnum> getAttributeType() {
        return AtencaoDomiciliarOrigemDbEnum.class;
    }

}

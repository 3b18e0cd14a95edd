/*
 * Binds a list field typed by CuidadorDbEnum, with all conversion inherited from
 * AbstractListFieldConverter.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.ufsc.bridge.pec.model.enums.CuidadorDbEnum;

public class CuidadorDbEnumListFieldConverter extends AbstractListFieldConverter<CuidadorDbEnum> {

    /**
     * Only the type argument's class is supplied.
     */
    public Class<CuidadorDbEnum> getAttributeType() {
        return CuidadorDbEnum.class;
    }
}

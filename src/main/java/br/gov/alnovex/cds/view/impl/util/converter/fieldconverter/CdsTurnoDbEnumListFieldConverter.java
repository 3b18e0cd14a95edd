/*
 * Binds a list field typed by CdsTurnoDbEnum through AbstractListFieldConverter.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;

public class CdsTurnoDbEnumListFieldConverter extends AbstractListFieldConverter<CdsTurnoDbEnum> {

    /**
     * Supplies the type argument's class, the only member this subclass adds.
     */
    public Class<CdsTurnoDbEnum> getAttributeType() {
        return CdsTurnoDbEnum.class;
    }

}

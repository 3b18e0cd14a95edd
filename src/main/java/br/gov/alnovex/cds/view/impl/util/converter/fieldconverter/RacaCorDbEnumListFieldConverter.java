/*
 * Binds a list field typed by RacaCorDbEnum through AbstractListFieldConverter.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.ufsc.bridge.pec.model.enums.RacaCorDbEnum;

public class RacaCorDbEnumListFieldConverter extends AbstractListFieldConverter<RacaCorDbEnum> {

    /**
     * Only the class of the type argument is supplied.
     */
    public Class<RacaCorDbEnum> getAttributeType() {
        return RacaCorDbEnum.class;
    }

}

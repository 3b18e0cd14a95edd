/*
 * Binds a list field typed by CondicaoMaternalDbEnum, inheriting all conversion from
 * AbstractListFieldConverter.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.ufsc.bridge.pec.model.enums.CondicaoMaternalDbEnum;

public class CdsCondicaoMaternalDbEnumListFieldConverter extends AbstractListFieldConverter<CondicaoMaternalDbEnum> {

    /**
     * Only the class of the type argument is supplied.
     */
    public Class<CondicaoMaternalDbEnum> getAttributeType() {
        return CondicaoMaternalDbEnum.class;
    }
}

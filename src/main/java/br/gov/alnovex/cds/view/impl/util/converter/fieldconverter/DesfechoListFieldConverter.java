/*
 * Binds a list field typed by DesfechoDbEnum, with all conversion inherited from
 * AbstractListFieldConverter.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.DesfechoDbEnum;

public class DesfechoListFieldConverter extends AbstractListFieldConverter<DesfechoDbEnum> {

    /**
     * Only the type argument's class is supplied here.
     */
    public Class<DesfechoDbEnum> getAttributeType() {
        return DesfechoDbEnum.class;
    }
}

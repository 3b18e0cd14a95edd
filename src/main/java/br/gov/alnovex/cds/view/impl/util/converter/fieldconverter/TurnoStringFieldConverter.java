/*
 * Shows a CdsTurnoDbEnum as its getExtenso text; text is not converted back.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;

public class TurnoStringFieldConverter implements FieldConverter<CdsTurnoDbEnum, String> {

    public Class<CdsTurnoDbEnum> getAttributeType() {
        return CdsTurnoDbEnum.class;
    }

    @Override
    public CdsTurnoDbEnum convertToAttributeType(String value) {
        // Every input string gives null.
        return null;
    }

    @Override
    public String convertToViewType(CdsTurnoDbEnum value) {
        if (value != null) {
            // A null turno gives null, not an empty string.
            return value.getExtenso();
        }
        return null;
    }
}

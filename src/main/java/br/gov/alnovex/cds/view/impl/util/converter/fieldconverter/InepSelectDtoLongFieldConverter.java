/*
 * Maps a Long INEP code to an InepSelectDto and back, with the code kept as the DTO's description
 * text.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.InepSelectDto;

/**
 * Converte o código INEP numérico para o DTO de seleção e vice-versa.
 */
public class InepSelectDtoLongFieldConverter implements FieldConverter<Long, InepSelectDto> {

    public Class<Long> getAttributeType() {
        return Long.class;
    }

    @Override
    public Long convertToAttributeType(InepSelectDto value) {
        if (value != null) {
            // The description must be a decimal number; any other text makes Long.parseLong throw
            // NumberFormatException.
            return Long.parseLong(value.getDescricaoInep());
        }
        return null;
    }

    @Override
    public InepSelectDto convertToViewType(Long value) {
        if (value != null) {
            // The code goes in as its decimal string, e.g. 12345L becomes "12345", and the other
            // arguments are 0L and null.
            return new InepSelectDto(0L, null, value.toString(), null);
        }
        return null;
    }

}

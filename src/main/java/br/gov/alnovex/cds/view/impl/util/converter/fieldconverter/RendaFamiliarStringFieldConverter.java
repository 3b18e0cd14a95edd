/*
 * Shows a RendaFamiliarSelectDto as its name; text is not converted back.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.RendaFamiliarSelectDto;

public class RendaFamiliarStringFieldConverter implements FieldConverter<RendaFamiliarSelectDto, String> {

    public Class<RendaFamiliarSelectDto> getAttributeType() {
        return RendaFamiliarSelectDto.class;
    }

    @Override
    public RendaFamiliarSelectDto convertToAttributeType(String value) {
        // Every input string gives null.
        return null;
    }

    @Override
    public String convertToViewType(RendaFamiliarSelectDto value) {
        if (value != null) {
            // Displays getNome; a null DTO gives null rather than a placeholder.
            return value.getNome();
        }
        return null;
    }

}

package br.gov.bradebex.esus.util.converter.fieldconverter;

import br.gov.bradebex.esus.sexo.select.SexoSelectDto;
import br.gov.braretro.common.databinding.FieldConverter;
import br.ufsc.bridge.pec.model.enums.Sexo;

/**
 * Stores the sex as the Sexo enum and shows it as the option of the sex combo, with the same id.
 */
public class SexoEnumSexoSelectDtoFieldConverter implements FieldConverter<Sexo, SexoSelectDto> {

    public Class<Sexo> getAttributeType() {
        return Sexo.class;
    }

    @Override
    public Sexo convertToAttributeType(SexoSelectDto value) {
        // The enum is looked up by the option's id alone; the description plays no part.
        return value == null ? null : Sexo.getSexoById(value.getId());
    }

    @Override
    public SexoSelectDto convertToViewType(Sexo value) {
        if (value == null) {
            return null;
        }
        // This builds a new option on each call. It matches the combo's own option only as far as
        // SexoSelectDto's equals allows.
        SexoSelectDto dto = new SexoSelectDto();
        dto.setId(value.getId());
        dto.setDescricao(value.getDescricao());
        return dto;
    }

}

package br.gov.bradebex.esus.util.converter.fieldconverter;

import br.gov.bradebex.esus.povocomunidadetradicional.PovoComunidadeTradicionalSelectDto;
import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.braretro.presentation.api.listing.dtoconverter.DtoPresenterConverter;

/**
 * Stores the traditional people or community as its name; the name is shown as the combo option
 * the given presenter converter finds for it.
 */
public class PovoComunidadeTradicionalConverter implements FieldConverter<String, PovoComunidadeTradicionalSelectDto> {

    private final DtoPresenterConverter<PovoComunidadeTradicionalSelectDto, String> presenterConverter;

    public PovoComunidadeTradicionalConverter(final DtoPresenterConverter<PovoComunidadeTradicionalSelectDto, String> presenterConverter) {
        this.presenterConverter = presenterConverter;
    }

    public Class<String> getAttributeType() {
        return String.class;
    }

    @Override
    public String convertToAttributeType(PovoComunidadeTradicionalSelectDto value) {
        // Only the name is kept, so any other field of the option is lost once stored.
        return value == null ? null : value.getNoPovoComunidadeTradicional();
    }

    @Override
    public PovoComunidadeTradicionalSelectDto convertToViewType(String value) {
        // The name is matched back to an option by the presenter converter; a name it lacks gets
        // whatever getDtoValue returns.
        return value == null ? null : presenterConverter.getDtoValue(value);
    }

}

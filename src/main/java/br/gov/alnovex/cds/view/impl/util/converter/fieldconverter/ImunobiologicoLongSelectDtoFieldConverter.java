/*
 * Binds a Long id attribute to an ImunobiologicoSelectDto view value. The id is read straight from
 * the DTO, while turning an id back into a DTO is left to the DtoPresenterConverter given at
 * construction.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.braretro.presentation.api.listing.dtoconverter.DtoPresenterConverter;
import br.gov.bradebex.esus.vacinacao.ImunobiologicoSelectDto;

public class ImunobiologicoLongSelectDtoFieldConverter implements FieldConverter<Long, ImunobiologicoSelectDto> {

    /**
     * Turns ids into DTOs; it is set only by the constructor.
     */
    private DtoPresenterConverter<ImunobiologicoSelectDto, Long> presenterConverter;

    public Class<Long> getAttributeType() {
        return Long.class;
    }

    @Override
    public Long convertToAttributeType(ImunobiologicoSelectDto value) {
        // A null DTO gives a null id.
        if (value != null) {
            return value.getId();
        }
        return null;
    }

    @Override
    public ImunobiologicoSelectDto convertToViewType(Long value) {
        // No null check here, so a null id reaches getDtoValue as is.
        return presenterConverter.getDtoValue(value);
    }

    /**
     * Takes the lookup that convertToViewType relies on.
     */
    public ImunobiologicoLongSelectDtoFieldConverter(final DtoPresenterConverter<ImunobiologicoSelectDto, Long> presenterConverter) {
        this.presenterConverter = presenterConverter;
    }

}

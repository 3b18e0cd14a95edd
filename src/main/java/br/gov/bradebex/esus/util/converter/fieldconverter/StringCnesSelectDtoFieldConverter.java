/*
 * Converts between a health unit's CNES number, which is the stored attribute, and the
 * CnesSelectDto shown in the view. The number comes from getNumeroCnes, and the unit is looked up
 * through the injected UnidadeSaudeService. Null maps to null in both directions.
 */
package br.gov.bradebex.esus.util.converter.fieldconverter;

import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.filter.seletor.cnes.CnesSelectDto;
import br.gov.braretro.business.api.injection.ServiceInjector;
import br.gov.braretro.common.databinding.FieldConverter;

import javax.ejb.EsusAutowired;

/**
 * Stores the health unit as its CNES number; the number is shown as the unit of that CNES.
 */
public class StringCnesSelectDtoFieldConverter implements FieldConverter<String, CnesSelectDto> {

    @EsusAutowired
    private UnidadeSaudeService service;

    public StringCnesSelectDtoFieldConverter() {
        // The service field is filled here, so it is set before any conversion to the view type
        // uses it.
        ServiceInjector.getInstance().inject(this);
    }

    public Class<String> getAttributeType() {
        return String.class;
    }

    @Override
    public String convertToAttributeType(CnesSelectDto value) {
        return value == null ? null : value.getNumeroCnes();
    }

    @Override
    public CnesSelectDto convertToViewType(String value) {
        return value == null ? null : service.getCnesSelectDto(value);
    }

}

/*
 * Converts between a stored CBO 2002 code and the combo's CboSelectDto: to store, it takes the
 * option's code; to show, it asks ProfissionalService.getCboByCodigo for the option of that code.
 * Null maps to null both ways.
 */
package br.gov.bradebex.esus.util.converter.fieldconverter;

import br.gov.bradebex.esus.ProfissionalService;
import br.gov.bradebex.esus.user.CboSelectDto;
import br.gov.braretro.business.api.injection.ServiceInjector;
import br.gov.braretro.common.databinding.FieldConverter;

import javax.ejb.EsusAutowired;

/**
 * Stores the CBO as its 2002 code; the code is shown as the occupation of that code.
 */
public class StringCboSelectDtoFieldConverter implements FieldConverter<String, CboSelectDto> {

    @EsusAutowired
    private ProfissionalService service;

    /**
     * Injecting here means an instance made with new already has the service that
     * convertToViewType calls.
     */
    public StringCboSelectDtoFieldConverter() {
        ServiceInjector.getInstance().inject(this);
    }

    public Class<String> getAttributeType() {
        return String.class;
    }

    @Override
    public String convertToAttributeType(CboSelectDto value) {
        return value == null ? null : value.getCodigo2002();
    }

    @Override
    public CboSelectDto convertToViewType(String value) {
        return value == null ? null : service.getCboByCodigo(value);
    }

}

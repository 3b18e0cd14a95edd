/*
 * Converts between a team's INE, which is the stored attribute, and the EquipeSelectDto shown in
 * the view. The INE comes from getNumeroIne and goes back through EquipeService.getSelectDtoByIne.
 * Null maps to null in both directions.
 */
package br.gov.bradebex.esus.util.converter.fieldconverter;

import br.gov.bradebex.esus.EquipeService;
import br.gov.bradebex.esus.user.identificadornacionalequipe.filter.EquipeSelectDto;
import br.gov.braretro.business.api.injection.ServiceInjector;
import br.gov.braretro.common.databinding.FieldConverter;

import javax.ejb.EsusAutowired;

/**
 * Stores the team as its INE (identificador nacional de equipe); the INE is shown as the team of
 * that number.
 */
public class StringIdentificadorNacionalEquipeFieldConverter implements FieldConverter<String, EquipeSelectDto> {

    @EsusAutowired
    private EquipeService service;

    public StringIdentificadorNacionalEquipeFieldConverter() {
        // Injection runs in the constructor, so the service is ready before convertToViewType
        // first receives a non-null INE.
        ServiceInjector.getInstance().inject(this);
    }

    public Class<String> getAttributeType() {
        return String.class;
    }

    @Override
    public String convertToAttributeType(EquipeSelectDto value) {
        return value == null ? null : value.getNumeroIne();
    }

    @Override
    public EquipeSelectDto convertToViewType(String value) {
        return value == null ? null : service.getSelectDtoByIne(value);
    }

}

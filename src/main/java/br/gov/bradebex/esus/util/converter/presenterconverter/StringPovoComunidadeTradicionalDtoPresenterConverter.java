/*
 * Turns a name string into a PovoComunidadeTradicionalSelectDto for the presentation layer by
 * passing the lookup to an injected service.
 */
package br.gov.bradebex.esus.util.converter.presenterconverter;

import br.gov.braretro.business.api.injection.ServiceInjector;
import br.gov.braretro.presentation.api.listing.dtoconverter.DtoPresenterConverter;
import br.gov.bradebex.esus.PovoComunidadeTradicionalService;
import br.gov.bradebex.esus.povocomunidadetradicional.PovoComunidadeTradicionalSelectDto;

import javax.ejb.EsusAutowired;

public class StringPovoComunidadeTradicionalDtoPresenterConverter implements DtoPresenterConverter<PovoComunidadeTradicionalSelectDto, String> {
	
	@EsusAutowired
	private PovoComunidadeTradicionalService service;

	public StringPovoComunidadeTradicionalDtoPresenterConverter() {
		// The converter is built with new, so this call fills the service field; getDtoValue
		// depends on it having run first.
		ServiceInjector.getInstance().inject(this);
	}

	@Override
	public PovoComunidadeTradicionalSelectDto getDtoValue(String nome) {
		return service.getPovoComunidadeTradicionalDto(nome);
	}
	
}

/*
 * Fills the sex combo without a service: each lookup converts every Sexo except AMBOS whose
 * description Paginas.contem finds the typed text in, then pages that list. Options keep the
 * enum's declaration order, and each is a new SexoSelectDto built by the field converter.
 */
package br.gov.bradebex.esus.typedcombopresenter;

import br.gov.bradebex.esus.services.impl.Paginas;
import br.gov.bradebex.esus.sexo.select.SexoSelectDto;
import br.gov.bradebex.esus.util.converter.fieldconverter.SexoEnumSexoSelectDtoFieldConverter;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.ArrayList;
import java.util.List;

/**
 * Combo of the sexes a citizen is recorded with (not AMBOS, which only codes carry), by the typed
 * description.
 */
public class SexoTypedComboPresenter extends BaseTypedComboPresenter<SexoSelectDto> {

    public void lookup(final String query, final int pageIndex, final int pageLength) {
        final List<SexoSelectDto> sexos = new ArrayList<SexoSelectDto>();
        final SexoEnumSexoSelectDtoFieldConverter converter = new SexoEnumSexoSelectDtoFieldConverter();
        for (final Sexo sexo : Sexo.values()) {
            if (sexo != Sexo.AMBOS && Paginas.contem(sexo.getDescricao(), query)) {
                sexos.add(converter.convertToViewType(sexo));
            }
        }
        // No filtroGeral is set, as the text was already applied above; this seletor carries only
        // the paging.
        final BasePageSeletor seletor = new BasePageSeletor();
        seletor.setPageIndex(pageIndex);
        seletor.setPageLength(pageLength);
        setPage(Paginas.pagina(sexos, seletor));
    }
}

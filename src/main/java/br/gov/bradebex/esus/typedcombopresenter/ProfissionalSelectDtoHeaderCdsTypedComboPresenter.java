/*
 * Supplies professionals to a header combo through ProfissionalService. A text query is routed to
 * either a CPF/CNS filter or a name filter. Results are limited by the municipality given at
 * construction and by the lists of CNS values to include or exclude. lookupId runs the base lookup
 * and then loads the matching professional and selects it directly. Service errors are logged and
 * leave the combo unchanged.
 */
package br.gov.bradebex.esus.typedcombopresenter;

import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;
import br.gov.bradebex.esus.ProfissionalService;
import br.gov.bradebex.esus.filter.seletor.profissional.ProfissionalHeaderCdsPageSeletor;
import br.gov.bradebex.esus.user.ProfissionalSelectDto;

import com.lantanor.util.NumberUtils;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.EsusAutowired;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfissionalSelectDtoHeaderCdsTypedComboPresenter extends BaseTypedComboPresenter<ProfissionalSelectDto> {
    private static final Logger logger = LoggerFactory.getLogger(ProfissionalSelectDtoHeaderCdsTypedComboPresenter.class);

    private @EsusAutowired ProfissionalService service;

    private Long municipioId;
    private List<String> profissionalCnsNotIn;
    private List<String> profissionalCnsIn;

    public ProfissionalSelectDtoHeaderCdsTypedComboPresenter(final Long municipioId) {
        // The municipality can also be replaced later through setMunicipioId.
        this.municipioId = municipioId;
    }

    public void lookup(final String query, final int pageIndex, final int pageLength) {
        try {
            final ProfissionalHeaderCdsPageSeletor seletor = new ProfissionalHeaderCdsPageSeletor();
            if (query != null) {
                // Consultas com dígitos são tratadas como CPF ou CNS; as demais, como nome
                if (query.matches(".*\\d+.*")) {
                    seletor.setCpfOuCns(query);
                }
                else {
                    seletor.setNome(query);
                }
            }
            seletor.setPageIndex(pageIndex);
            seletor.setPageLength(pageLength);
            seletor.setMunicipioId(municipioId);
            // Both CNS lists are passed as they are, including null.
            seletor.setProfissionalCnsNotIn(profissionalCnsNotIn);
            seletor.setProfissionalCnsIn(profissionalCnsIn);

            final PageDTO<ProfissionalSelectDto> page = service.getHeaderCdsPageCombo(seletor);
            setPage(page);
        } catch (final T10Exception e) {
            logger.error(e.getMessage(), e);
        }
    }

    @Override
    public void lookupId(final Object id) {
        // The base lookupId runs first; then, for a non-null id, the professional is fetched by
        // the id converted to Long and set as the selection.
        super.lookupId(id);
        if (id != null) {
            try {
                typedCombo.setSelectDto(service.getSelectDto(NumberUtils.castToLong(id, null)));
            } catch (final T10Exception e) {
                // A failed fetch is logged and nothing is selected by this method.
                logger.error(e.getMessage(), e);
            }
        }
    }

    public void markInvalid(final String value) {
        // Forwards the value to the underlying combo.
        typedCombo.markInvalid(value);
    }

    public void setMunicipioId(final Long municipioId) {
        this.municipioId = municipioId;
    }

    public void setProfissionalCnsNotIn(final List<String> profissionalCnsNotIn) {
        this.profissionalCnsNotIn = profissionalCnsNotIn;
    }

    public void setProfissionalCnsIn(final List<String> profissionalCnsIn) {
        this.profissionalCnsIn = profissionalCnsIn;
    }

}

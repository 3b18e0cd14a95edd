package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail;

import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;

/**
 * What the citizen identification panel of a cadastro individual tells its screen: the citizen's
 * CNS was typed (load his data), the family head answer changed, or the nationality changed (with
 * the previous one and whether the refusal term makes it optional).
 */
public interface IdentificacaoUsuarioCidadaoListener {

    /**
     * Takes no argument, unlike the presenter's loadCidadao(form), so the implementation has to
     * supply the form itself.
     */
    void loadCidadao();

    void checkRelacaoParentescoResponsavelFamiliar();

    void nacionalidadeClicked(NacionalidadeDbEnum nacionalidade, NacionalidadeDbEnum nacionalidadeAnterior, boolean termoRecusa);
}

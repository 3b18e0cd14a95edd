package br.gov.bradebex.esus.endereco;

import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;

import java.util.List;

/**
 * Address panel as its presenter ({@link EnderecoPresenter}) sees it.
 */
public interface EnderecoPanel {

    void setPresenterLocalidade(TypedComboPresenter<LocalidadeSelectDto> presenterLocalidade);

    void setTipoLogradouroPresenter(TypedComboPresenter<TipoLogradouroSelectDto> presenterTipoLogradouro);

    /**
     * These are the UFs offered for choice.
     */
    void setItemsUfDto(List<UfDto> ufs);

    /**
     * Shows the address of the form, as completed from a CEP.
     */
    void fillInEndereco(EnderecoForm form);

    /**
     * This selects the UF shown, apart from the items that setItemsUfDto lists.
     */
    void setUf(UfDto uf);

    /**
     * The presenter calls this to drop a locality that does not belong to the chosen UF.
     */
    void clearLocalidade();
}

/*
 * Holds the presenters, income ranges and update flag that the code building the cadastro
 * domiciliar view passes in through setters and that the view reads back through getters. The four
 * reference fields start null and atualizar starts false, and each setter stores its argument
 * unchanged, without checks or copies.
 */
package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.RendaFamiliarSelectDto;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.TipoImovelSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.endereco.EnderecoPanel;
import br.gov.bradebex.esus.endereco.EnderecoPresenter;

import java.util.List;

/**
 * Parameters of the view of the detail of one cadastro domiciliar: the presenters of its header,
 * address and combo of tipos de imóvel, the family income ranges, and whether it updates a
 * household.
 */
public class CadastroDomiciliarDetailViewParameters extends ErpBaseDetailViewParameters {

    /**
     * Serialization version; a serialized instance carrying another value is rejected when read.
     */
    private static final long serialVersionUID = 1L;

    private BaseHeaderFichaCdsPresenter baseHeaderFichaCdsPresenter;
    /**
     * Kept as the caller's list itself, so its order and any later change the caller makes show
     * through getFaixasRendaFamiliar.
     */
    private List<RendaFamiliarSelectDto> faixasRendaFamiliar;
    private EnderecoPresenter<EnderecoPanel> enderecoPresenter;
    private TipoImovelSelectDtoTypedComboPresenter tiposImovelComboPresenter;
    /**
     * Primitive, so it reads false until setAtualizar(true) is called; unlike the object fields it
     * has no unset, null state.
     */
    private boolean atualizar;

    public BaseHeaderFichaCdsPresenter getBaseHeaderFichaCdsPresenter() {
        return baseHeaderFichaCdsPresenter;
    }

    public void setBaseHeaderFichaCdsPresenter(final BaseHeaderFichaCdsPresenter baseHeaderFichaCdsPresenter) {
        this.baseHeaderFichaCdsPresenter = baseHeaderFichaCdsPresenter;
    }

    public List<RendaFamiliarSelectDto> getFaixasRendaFamiliar() {
        return faixasRendaFamiliar;
    }

    public void setFaixasRendaFamiliar(final List<RendaFamiliarSelectDto> faixasRendaFamiliar) {
        this.faixasRendaFamiliar = faixasRendaFamiliar;
    }

    public EnderecoPresenter<EnderecoPanel> getEnderecoPresenter() {
        return enderecoPresenter;
    }

    public void setEnderecoPresenter(final EnderecoPresenter<EnderecoPanel> enderecoPresenter) {
        this.enderecoPresenter = enderecoPresenter;
    }

    public TipoImovelSelectDtoTypedComboPresenter getTiposImovelComboPresenter() {
        return tiposImovelComboPresenter;
    }

    public void setTiposImovelComboPresenter(final TipoImovelSelectDtoTypedComboPresenter tiposImovelComboPresenter) {
        this.tiposImovelComboPresenter = tiposImovelComboPresenter;
    }

    public boolean isAtualizar() {
        return atualizar;
    }

    public void setAtualizar(final boolean atualizar) {
        this.atualizar = atualizar;
    }
}

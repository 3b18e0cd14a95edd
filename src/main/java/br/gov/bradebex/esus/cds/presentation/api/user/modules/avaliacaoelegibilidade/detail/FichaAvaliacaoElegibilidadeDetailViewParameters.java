/*
 * Holds the presenters, lists and default country that the code building the elegibilidade view
 * passes in through setters and that the view reads back through getters. Each setter stores its
 * argument unchanged, without checks or copies, and every field is null until set. Several fields
 * share a type and differ only by name: the two header presenters, the three
 * CidSelectDtoTypedComboPresenter fields and the two column lists. Wiring one of these to the
 * wrong setter therefore compiles without complaint.
 */
package br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.braretro.presentation.api.widget.managerPresenter.ManagerGroupPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.CidSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.endereco.EnderecoPanel;
import br.gov.bradebex.esus.endereco.EnderecoPresenter;
import br.gov.bradebex.esus.pais.PaisSelectDto;
import br.gov.bradebex.esus.typedcombopresenter.LocalidadeSelectDtoTypedComboPresenter;
import br.ufsc.bridge.pec.backend.integration.enums.SituacaoPresenteDbEnum;

import java.util.List;

/**
 * Parameters of the view of the detail of one avaliação de elegibilidade: the presenters of its two
 * headers, of the address and of its combos (the three CID10 combos in a group, so that they do not
 * repeat a code), the conditions offered in two columns and Brazil, the default country.
 */
public class FichaAvaliacaoElegibilidadeDetailViewParameters extends ErpBaseDetailViewParameters {

    /**
     * Version stamp read by Java serialization; serialized instances carrying a different value
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The suffixes 1 and 2 are the only thing telling the two headers apart, since both fields
     * have the same type.
     */
    private BaseHeaderFichaCdsPresenter baseHeaderFichaCdsPresenter1;
    private BaseHeaderFichaCdsPresenter baseHeaderFichaCdsPresenter2;
    private LocalidadeSelectDtoTypedComboPresenter presenterLocalidadeNascimento;
    /**
     * Typed by String, not by CidSelectDto, so the values this group manager handles are strings
     * rather than the combo entries themselves.
     */
    private ManagerGroupPresenter<String> managerPresenterCid;
    /**
     * First of three combo presenters of one type, named plain, Segundo and Terceiro; their order
     * lives only in the names.
     */
    private CidSelectDtoTypedComboPresenter cid10ComboPresenter;
    private CidSelectDtoTypedComboPresenter cid10ComboSegundoPresenter;
    private CidSelectDtoTypedComboPresenter cid10ComboTerceiroPresenter;
    /**
     * Bound to EnderecoPanel here, so only an EnderecoPresenter for that panel type can be set.
     */
    private EnderecoPresenter<EnderecoPanel> enderecoPresenter;
    /**
     * The split of SituacaoPresenteDbEnum values between firstCollumnSituacao and
     * secondCollumnSituacao is left to the caller: nothing here keeps the lists disjoint or checks
     * that together they hold every value.
     */
    private List<SituacaoPresenteDbEnum> firstCollumnSituacao;
    private List<SituacaoPresenteDbEnum> secondCollumnSituacao;
    /**
     * A single PaisSelectDto held by reference; getBrasilDto returns it as given, or null if it
     * was never set.
     */
    private PaisSelectDto brasilDto;

    public BaseHeaderFichaCdsPresenter getBaseHeaderFichaCdsPresenter1() {
        return baseHeaderFichaCdsPresenter1;
    }

    public void setBaseHeaderFichaCdsPresenter1(final BaseHeaderFichaCdsPresenter baseHeaderFichaCdsPresenter1) {
        this.baseHeaderFichaCdsPresenter1 = baseHeaderFichaCdsPresenter1;
    }

    public BaseHeaderFichaCdsPresenter getBaseHeaderFichaCdsPresenter2() {
        return baseHeaderFichaCdsPresenter2;
    }

    public void setBaseHeaderFichaCdsPresenter2(final BaseHeaderFichaCdsPresenter baseHeaderFichaCdsPresenter2) {
        this.baseHeaderFichaCdsPresenter2 = baseHeaderFichaCdsPresenter2;
    }

    public LocalidadeSelectDtoTypedComboPresenter getPresenterLocalidadeNascimento() {
        return presenterLocalidadeNascimento;
    }

    public void setPresenterLocalidadeNascimento(final LocalidadeSelectDtoTypedComboPresenter presenterLocalidadeNascimento) {
        this.presenterLocalidadeNascimento = presenterLocalidadeNascimento;
    }

    public ManagerGroupPresenter<String> getManagerPresenterCid() {
        return managerPresenterCid;
    }

    public void setManagerPresenterCid(final ManagerGroupPresenter<String> managerPresenterCid) {
        this.managerPresenterCid = managerPresenterCid;
    }

    public CidSelectDtoTypedComboPresenter getCid10ComboPresenter() {
        return cid10ComboPresenter;
    }

    public void setCid10ComboPresenter(final CidSelectDtoTypedComboPresenter cid10ComboPresenter) {
        this.cid10ComboPresenter = cid10ComboPresenter;
    }

    public CidSelectDtoTypedComboPresenter getCid10ComboSegundoPresenter() {
        return cid10ComboSegundoPresenter;
    }

    public void setCid10ComboSegundoPresenter(final CidSelectDtoTypedComboPresenter cid10ComboSegundoPresenter) {
        this.cid10ComboSegundoPresenter = cid10ComboSegundoPresenter;
    }

    public CidSelectDtoTypedComboPresenter getCid10ComboTerceiroPresenter() {
        return cid10ComboTerceiroPresenter;
    }

    public void setCid10ComboTerceiroPresenter(final CidSelectDtoTypedComboPresenter cid10ComboTerceiroPresenter) {
        this.cid10ComboTerceiroPresenter = cid10ComboTerceiroPresenter;
    }

    public EnderecoPresenter<EnderecoPanel> getEnderecoPresenter() {
        return enderecoPresenter;
    }

    public void setEnderecoPresenter(final EnderecoPresenter<EnderecoPanel> enderecoPresenter) {
        this.enderecoPresenter = enderecoPresenter;
    }

    public List<SituacaoPresenteDbEnum> getFirstCollumnSituacao() {
        return firstCollumnSituacao;
    }

    public void setFirstCollumnSituacao(final List<SituacaoPresenteDbEnum> firstCollumnSituacao) {
        // Stores the caller's list itself, so later changes to it show in getFirstCollumnSituacao.
        this.firstCollumnSituacao = firstCollumnSituacao;
    }

    public List<SituacaoPresenteDbEnum> getSecondCollumnSituacao() {
        return secondCollumnSituacao;
    }

    public void setSecondCollumnSituacao(final List<SituacaoPresenteDbEnum> secondCollumnSituacao) {
        this.secondCollumnSituacao = secondCollumnSituacao;
    }

    public PaisSelectDto getBrasilDto() {
        return brasilDto;
    }

    /**
     * Accepts any PaisSelectDto, including null; nothing checks which country it describes.
     */
    public void setBrasilDto(final PaisSelectDto brasilDto) {
        this.brasilDto = brasilDto;
    }
}

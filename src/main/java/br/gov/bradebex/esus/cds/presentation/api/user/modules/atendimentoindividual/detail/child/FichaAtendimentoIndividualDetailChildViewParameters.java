/*
 * Carries three transport and import flags, the eMulti flag, the option lists for the row's
 * choices and nine presenters from the presenter that builds it to the view of an individual child
 * row. Each field has one getter and setter pair that stores and returns the reference with no
 * logic. So the pairing of the two CIAP2 combos, the two CID10 combos and their group presenters
 * is kept by the code that fills these parameters, not here. All fields start null except the four
 * Boolean flags, which start FALSE.
 */
package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.braretro.presentation.api.widget.managerPresenter.ManagerGroupPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.AleitamentoMaternoSelectDto;
import br.gov.bradebex.esus.cds.presenter.lookup.CiapSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.CidSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.LocalAtendimentoSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.SiaSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoIndividualDbEnum;
import br.gov.bradebex.esus.racionalidadesaude.RacionalidadeSaudeDto;

import java.util.List;

/**
 * Parameters of the view of one child row of a ficha de atendimento individual: the transport
 * facts of the ficha, whether its professional is of an eMulti (NASF) team, the options of the
 * row's groups and the presenters of its combos (the two CIAP2 and the two CID10 combos each in a
 * group, so that they do not repeat a code).
 */
public class FichaAtendimentoIndividualDetailChildViewParameters extends ErpBaseDetailViewParameters {

    private static final long serialVersionUID = 1L;

    /**
     * Each of these four boxed flags starts FALSE, so a view that unboxes one before its setter
     * runs reads false; passing null to a setter stores null again, and unboxing that would throw
     * a NullPointerException.
     */
    private Boolean isFichaAPartirVersaoTransporte620 = Boolean.FALSE;
    private Boolean isFichaAPartirVersaoTransporte734 = Boolean.FALSE;
    private Boolean isFichaImportada = Boolean.FALSE;
    private Boolean isNasf = Boolean.FALSE;
    /**
     * Null until set, like every non-flag field below it.
     */
    private LocalAtendimentoSelectDtoTypedComboPresenter localAtendimentoComboPresenter;
    private List<AleitamentoMaternoSelectDto> aleitamentoMaternoItens;
    private List<RacionalidadeSaudeDto> racionalidadeSaudeItens;
    /**
     * tipoAtendimento and tipoAtendimentoDemandaEspontanea are two separate lists of the same
     * enum; both are stored by reference, so a list the caller changes later also changes what its
     * getter returns.
     */
    private List<TipoAtendimentoDbEnum> tipoAtendimento;
    private List<TipoAtendimentoDbEnum> tipoAtendimentoDemandaEspontanea;
    /**
     * ciapComboPresenter1 and ciapComboPresenter2 share one type and differ only by name; swapping
     * them in the setter calls swaps them for every reader of the getters, and the compiler cannot
     * catch it.
     */
    private CiapSelectDtoTypedComboPresenter ciapComboPresenter1;
    private CiapSelectDtoTypedComboPresenter ciapComboPresenter2;
    /**
     * The CID10 pair is named cidComboPresenter and cidComboPresenter2, with no 1 suffix on the
     * first one as the CIAP2 pair has; their accessors keep the same names, getCidComboPresenter
     * and getCidComboPresenter2.
     */
    private CidSelectDtoTypedComboPresenter cidComboPresenter;
    private CidSelectDtoTypedComboPresenter cidComboPresenter2;
    /**
     * Both group presenters are typed on String and are set independently of the combo presenters
     * they group; nothing here checks that a group presenter is set when its pair of combos is.
     */
    private ManagerGroupPresenter<String> managerPresenterCiap;
    private ManagerGroupPresenter<String> managerPresenterCid;
    /**
     * The only SIA presenter of this row, named outrosSiaPresenter rather than after its type,
     * unlike the domiciliar row's siaTypedComboPresenter.
     */
    private SiaSelectDtoTypedComboPresenter outrosSiaPresenter;
    /**
     * condutas and encaminhamentos share the element type TipoEncaminhamentoIndividualDbEnum but
     * are kept as two lists; each is stored by reference, so a caller that passes the same list to
     * both setters gets one shared list back from both getters.
     */
    private List<TipoEncaminhamentoIndividualDbEnum> condutas;
    private List<TipoEncaminhamentoIndividualDbEnum> encaminhamentos;

    public Boolean getIsFichaAPartirVersaoTransporte620() {
        return isFichaAPartirVersaoTransporte620;
    }

    public void setIsFichaAPartirVersaoTransporte620(final Boolean isFichaAPartirVersaoTransporte620) {
        this.isFichaAPartirVersaoTransporte620 = isFichaAPartirVersaoTransporte620;
    }

    public Boolean getIsFichaAPartirVersaoTransporte734() {
        return isFichaAPartirVersaoTransporte734;
    }

    public void setIsFichaAPartirVersaoTransporte734(final Boolean isFichaAPartirVersaoTransporte734) {
        this.isFichaAPartirVersaoTransporte734 = isFichaAPartirVersaoTransporte734;
    }

    public Boolean getIsFichaImportada() {
        return isFichaImportada;
    }

    public void setIsFichaImportada(final Boolean isFichaImportada) {
        this.isFichaImportada = isFichaImportada;
    }

    /**
     * Returns the boxed flag as stored, so after setIsNasf(null) this is null; a caller that tests
     * it with Boolean.TRUE.equals avoids the unboxing failure.
     */
    public Boolean getIsNasf() {
        return isNasf;
    }

    public void setIsNasf(final Boolean isNasf) {
        this.isNasf = isNasf;
    }

    public LocalAtendimentoSelectDtoTypedComboPresenter getLocalAtendimentoComboPresenter() {
        return localAtendimentoComboPresenter;
    }

    public void setLocalAtendimentoComboPresenter(final LocalAtendimentoSelectDtoTypedComboPresenter localAtendimentoComboPresenter) {
        this.localAtendimentoComboPresenter = localAtendimentoComboPresenter;
    }

    public List<AleitamentoMaternoSelectDto> getAleitamentoMaternoItens() {
        return aleitamentoMaternoItens;
    }

    public void setAleitamentoMaternoItens(final List<AleitamentoMaternoSelectDto> aleitamentoMaternoItens) {
        this.aleitamentoMaternoItens = aleitamentoMaternoItens;
    }

    public List<RacionalidadeSaudeDto> getRacionalidadeSaudeItens() {
        return racionalidadeSaudeItens;
    }

    public void setRacionalidadeSaudeItens(final List<RacionalidadeSaudeDto> racionalidadeSaudeItens) {
        this.racionalidadeSaudeItens = racionalidadeSaudeItens;
    }

    public List<TipoAtendimentoDbEnum> getTipoAtendimento() {
        return tipoAtendimento;
    }

    public void setTipoAtendimento(final List<TipoAtendimentoDbEnum> tipoAtendimento) {
        this.tipoAtendimento = tipoAtendimento;
    }

    public List<TipoAtendimentoDbEnum> getTipoAtendimentoDemandaEspontanea() {
        return tipoAtendimentoDemandaEspontanea;
    }

    public void setTipoAtendimentoDemandaEspontanea(final List<TipoAtendimentoDbEnum> tipoAtendimentoDemandaEspontanea) {
        this.tipoAtendimentoDemandaEspontanea = tipoAtendimentoDemandaEspontanea;
    }

    public CiapSelectDtoTypedComboPresenter getCiapComboPresenter1() {
        return ciapComboPresenter1;
    }

    public void setCiapComboPresenter1(final CiapSelectDtoTypedComboPresenter ciapComboPresenter1) {
        this.ciapComboPresenter1 = ciapComboPresenter1;
    }

    public CiapSelectDtoTypedComboPresenter getCiapComboPresenter2() {
        return ciapComboPresenter2;
    }

    public void setCiapComboPresenter2(final CiapSelectDtoTypedComboPresenter ciapComboPresenter2) {
        this.ciapComboPresenter2 = ciapComboPresenter2;
    }

    public CidSelectDtoTypedComboPresenter getCidComboPresenter() {
        return cidComboPresenter;
    }

    public void setCidComboPresenter(final CidSelectDtoTypedComboPresenter cidComboPresenter) {
        this.cidComboPresenter = cidComboPresenter;
    }

    public CidSelectDtoTypedComboPresenter getCidComboPresenter2() {
        return cidComboPresenter2;
    }

    public void setCidComboPresenter2(final CidSelectDtoTypedComboPresenter cidComboPresenter2) {
        this.cidComboPresenter2 = cidComboPresenter2;
    }

    public ManagerGroupPresenter<String> getManagerPresenterCiap() {
        return managerPresenterCiap;
    }

    public void setManagerPresenterCiap(final ManagerGroupPresenter<String> managerPresenterCiap) {
        this.managerPresenterCiap = managerPresenterCiap;
    }

    public ManagerGroupPresenter<String> getManagerPresenterCid() {
        return managerPresenterCid;
    }

    public void setManagerPresenterCid(final ManagerGroupPresenter<String> managerPresenterCid) {
        this.managerPresenterCid = managerPresenterCid;
    }

    public SiaSelectDtoTypedComboPresenter getOutrosSiaPresenter() {
        return outrosSiaPresenter;
    }

    public void setOutrosSiaPresenter(final SiaSelectDtoTypedComboPresenter outrosSiaPresenter) {
        this.outrosSiaPresenter = outrosSiaPresenter;
    }

    public List<TipoEncaminhamentoIndividualDbEnum> getCondutas() {
        return condutas;
    }

    public void setCondutas(final List<TipoEncaminhamentoIndividualDbEnum> condutas) {
        this.condutas = condutas;
    }

    public List<TipoEncaminhamentoIndividualDbEnum> getEncaminhamentos() {
        return encaminhamentos;
    }

    public void setEncaminhamentos(final List<TipoEncaminhamentoIndividualDbEnum> encaminhamentos) {
        this.encaminhamentos = encaminhamentos;
    }
}

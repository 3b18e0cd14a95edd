/*
 * Carries two transport flags, the list of attendance types and four combo presenters from the
 * presenter that builds it to the view of a domiciliar child row. Every field has a plain getter
 * and setter pair with no logic, so the view reads back exactly what was set. Fields start null
 * except the two flags, which start FALSE, so a view that reads a flag before any setter call sees
 * false rather than null.
 */
package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.bradebex.esus.cds.presenter.lookup.CiapSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.CidSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.LocalAtendimentoSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.SiaSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;

import java.util.List;

/**
 * Parameters of the view of one child row of a ficha de atendimento domiciliar: the transport
 * facts of the ficha (a ficha imported from version 6.2.0 on shows only some CIAP2 / CID10), the
 * types of attendance and the presenters of its combos.
 */
public class FichaAtendimentoDomiciliarDetailChildViewParameters extends ErpBaseDetailViewParameters {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Boolean: the FALSE default keeps an unset flag from unboxing to a NullPointerException
     * in a view that tests it as a boolean, but an explicit
     * setIsFichaAPartirVersaoTransporte620(null) stores null again, and unboxing that would throw.
     */
    private Boolean isFichaAPartirVersaoTransporte620 = Boolean.FALSE;
    private Boolean isFichaImportada = Boolean.FALSE;
    /**
     * No default: this stays null until setTipoAtendimentoAd is called, and the list passed in is
     * stored by reference, so later changes the caller makes to that list show through the getter.
     */
    private List<TipoAtendimentoDbEnum> tipoAtendimentoAd;
    private LocalAtendimentoSelectDtoTypedComboPresenter localAtendimentoComboPresenter;
    private CidSelectDtoTypedComboPresenter cidComboPresenter;
    private CiapSelectDtoTypedComboPresenter ciapComboPresenter;
    /**
     * Like the other three combo presenters, this is null until set; the class does not check
     * which of the four combos were given.
     */
    private SiaSelectDtoTypedComboPresenter siaTypedComboPresenter;

    public Boolean getIsFichaAPartirVersaoTransporte620() {
        return isFichaAPartirVersaoTransporte620;
    }

    public void setIsFichaAPartirVersaoTransporte620(final Boolean isFichaAPartirVersaoTransporte620) {
        this.isFichaAPartirVersaoTransporte620 = isFichaAPartirVersaoTransporte620;
    }

    public Boolean getIsFichaImportada() {
        return isFichaImportada;
    }

    public void setIsFichaImportada(final Boolean isFichaImportada) {
        this.isFichaImportada = isFichaImportada;
    }

    public List<TipoAtendimentoDbEnum> getTipoAtendimentoAd() {
        return tipoAtendimentoAd;
    }

    public void setTipoAtendimentoAd(final List<TipoAtendimentoDbEnum> tipoAtendimentoAd) {
        this.tipoAtendimentoAd = tipoAtendimentoAd;
    }

    public LocalAtendimentoSelectDtoTypedComboPresenter getLocalAtendimentoComboPresenter() {
        return localAtendimentoComboPresenter;
    }

    public void setLocalAtendimentoComboPresenter(final LocalAtendimentoSelectDtoTypedComboPresenter localAtendimentoComboPresenter) {
        this.localAtendimentoComboPresenter = localAtendimentoComboPresenter;
    }

    public CidSelectDtoTypedComboPresenter getCidComboPresenter() {
        return cidComboPresenter;
    }

    public void setCidComboPresenter(final CidSelectDtoTypedComboPresenter cidComboPresenter) {
        this.cidComboPresenter = cidComboPresenter;
    }

    public CiapSelectDtoTypedComboPresenter getCiapComboPresenter() {
        return ciapComboPresenter;
    }

    public void setCiapComboPresenter(final CiapSelectDtoTypedComboPresenter ciapComboPresenter) {
        this.ciapComboPresenter = ciapComboPresenter;
    }

    public SiaSelectDtoTypedComboPresenter getSiaTypedComboPresenter() {
        return siaTypedComboPresenter;
    }

    public void setSiaTypedComboPresenter(final SiaSelectDtoTypedComboPresenter siaTypedComboPresenter) {
        this.siaTypedComboPresenter = siaTypedComboPresenter;
    }
}

/*
 * Gathers eleven combo presenters for the view of one vaccination row, each in a private field
 * behind a plain getter and setter with no checks or derived values. Five are typed-combo
 * presenters: sex, place of care, attendance group, prescriber CBO and CID-10 indication reason.
 * The other six are plain combo presenters for the vaccine itself. A field that no caller sets
 * stays null, and its getter then returns null.
 */
package br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.bradebex.esus.cds.presenter.lookup.CidSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.DoseImunobiologicoComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.EstrategiaVacinacaoComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.FabricanteSelectDtoComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.GrupoAtendimentoVacinacaoSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.ImunobiologicoComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.LocalAplicacaoSelectDtoComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.LocalAtendimentoSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.ViaAdministracaoSelectDtoComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.CboSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.SexoTypedComboPresenter;

/**
 * Parameters of the view of one child row of a ficha de vacinação: the presenters of its combos,
 * those of the vaccines included.
 */
public class FichaVacinacaoDetailChildViewParameters extends ErpBaseDetailViewParameters {

    /**
     * Version id that Java serialization compares on read; it must change if a new field layout
     * should no longer read older stored forms.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These are the same two presenter types, under the same property names, that the procedures
     * row parameters hold for sex and place of care.
     */
    private SexoTypedComboPresenter sexoComboPresenter;
    private LocalAtendimentoSelectDtoTypedComboPresenter localAtendimentoComboPresenter;
    /**
     * Immunobiological, strategy, dose and manufacturer follow as untyped combo presenters;
     * nothing in this class links one combo's choice to another's, the fields only hold
     * references.
     */
    private ImunobiologicoComboPresenter imunobiologicoComboPresenter;
    /**
     * The property name drops part of the type name, so the accessors are
     * getEstrategiaComboPresenter and setEstrategiaComboPresenter, not
     * getEstrategiaVacinacaoComboPresenter.
     */
    private EstrategiaVacinacaoComboPresenter estrategiaComboPresenter;
    private DoseImunobiologicoComboPresenter doseImunobiologicoComboPresenter;
    private FabricanteSelectDtoComboPresenter fabricanteComboPresenter;
    /**
     * This typed presenter sits among untyped neighbours, like sex, place of care, CBO and CID.
     */
    private GrupoAtendimentoVacinacaoSelectDtoTypedComboPresenter grupoAtendimentoComboPresenter;
    private ViaAdministracaoSelectDtoComboPresenter viaAdministracaoComboPresenter;
    private LocalAplicacaoSelectDtoComboPresenter localAplicacaoComboPresenter;
    /**
     * The prescriber CBO uses the shared CboSelectDtoTypedComboPresenter from the
     * typedcombopresenter package, not a type from the cds lookup package.
     */
    private CboSelectDtoTypedComboPresenter cboPrescritorComboPresenter;
    /**
     * Unlike its siblings, this name has no Combo suffix, and the accessors follow it as
     * getCid10MotivoIndicacaoPresenter and setCid10MotivoIndicacaoPresenter.
     */
    private CidSelectDtoTypedComboPresenter cid10MotivoIndicacaoPresenter;

    /**
     * Returns the stored reference itself, or null when the setter never ran; every getter below
     * works the same way.
     */
    public SexoTypedComboPresenter getSexoComboPresenter() {
        return sexoComboPresenter;
    }

    /**
     * Stores the argument as given with no null check, so passing null clears the field; every
     * setter below works the same way.
     */
    public void setSexoComboPresenter(final SexoTypedComboPresenter sexoComboPresenter) {
        this.sexoComboPresenter = sexoComboPresenter;
    }

    public LocalAtendimentoSelectDtoTypedComboPresenter getLocalAtendimentoComboPresenter() {
        return localAtendimentoComboPresenter;
    }

    public void setLocalAtendimentoComboPresenter(final LocalAtendimentoSelectDtoTypedComboPresenter localAtendimentoComboPresenter) {
        this.localAtendimentoComboPresenter = localAtendimentoComboPresenter;
    }

    public ImunobiologicoComboPresenter getImunobiologicoComboPresenter() {
        return imunobiologicoComboPresenter;
    }

    public void setImunobiologicoComboPresenter(final ImunobiologicoComboPresenter imunobiologicoComboPresenter) {
        this.imunobiologicoComboPresenter = imunobiologicoComboPresenter;
    }

    public EstrategiaVacinacaoComboPresenter getEstrategiaComboPresenter() {
        return estrategiaComboPresenter;
    }

    public void setEstrategiaComboPresenter(final EstrategiaVacinacaoComboPresenter estrategiaComboPresenter) {
        this.estrategiaComboPresenter = estrategiaComboPresenter;
    }

    public DoseImunobiologicoComboPresenter getDoseImunobiologicoComboPresenter() {
        return doseImunobiologicoComboPresenter;
    }

    public void setDoseImunobiologicoComboPresenter(final DoseImunobiologicoComboPresenter doseImunobiologicoComboPresenter) {
        this.doseImunobiologicoComboPresenter = doseImunobiologicoComboPresenter;
    }

    public FabricanteSelectDtoComboPresenter getFabricanteComboPresenter() {
        return fabricanteComboPresenter;
    }

    public void setFabricanteComboPresenter(final FabricanteSelectDtoComboPresenter fabricanteComboPresenter) {
        this.fabricanteComboPresenter = fabricanteComboPresenter;
    }

    public GrupoAtendimentoVacinacaoSelectDtoTypedComboPresenter getGrupoAtendimentoComboPresenter() {
        return grupoAtendimentoComboPresenter;
    }

    public void setGrupoAtendimentoComboPresenter(final GrupoAtendimentoVacinacaoSelectDtoTypedComboPresenter grupoAtendimentoComboPresenter) {
        this.grupoAtendimentoComboPresenter = grupoAtendimentoComboPresenter;
    }

    public ViaAdministracaoSelectDtoComboPresenter getViaAdministracaoComboPresenter() {
        return viaAdministracaoComboPresenter;
    }

    public void setViaAdministracaoComboPresenter(final ViaAdministracaoSelectDtoComboPresenter viaAdministracaoComboPresenter) {
        this.viaAdministracaoComboPresenter = viaAdministracaoComboPresenter;
    }

    public LocalAplicacaoSelectDtoComboPresenter getLocalAplicacaoComboPresenter() {
        return localAplicacaoComboPresenter;
    }

    public void setLocalAplicacaoComboPresenter(final LocalAplicacaoSelectDtoComboPresenter localAplicacaoComboPresenter) {
        this.localAplicacaoComboPresenter = localAplicacaoComboPresenter;
    }

    public CboSelectDtoTypedComboPresenter getCboPrescritorComboPresenter() {
        return cboPrescritorComboPresenter;
    }

    public void setCboPrescritorComboPresenter(final CboSelectDtoTypedComboPresenter cboPrescritorComboPresenter) {
        this.cboPrescritorComboPresenter = cboPrescritorComboPresenter;
    }

    public CidSelectDtoTypedComboPresenter getCid10MotivoIndicacaoPresenter() {
        return cid10MotivoIndicacaoPresenter;
    }

    /**
     * This is the last of the eleven setters. Adding a combo means adding a new field plus a
     * getter and setter in this same pattern, since nothing here lists or indexes the fields.
     */
    public void setCid10MotivoIndicacaoPresenter(final CidSelectDtoTypedComboPresenter cid10MotivoIndicacaoPresenter) {
        this.cid10MotivoIndicacaoPresenter = cid10MotivoIndicacaoPresenter;
    }
}

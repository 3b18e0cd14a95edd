/*
 * Holds the options and combo presenters that the code building the odontológico child view passes
 * in through setters and that the view reads back through getters. Every field is null until its
 * setter is called, and no setter checks or copies its argument, so each getter returns exactly
 * the object last passed in, or null.
 */
package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.child;

import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.SiaQuantidadeForm;
import br.gov.bradebex.esus.cds.presenter.lookup.LocalAtendimentoSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.SiaSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoConsultaOdontoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoOdontoDbEnum;

import java.util.List;

/**
 * Parameters of the view of one child row of a ficha de atendimento odontológico: the options of
 * its groups and the presenters of its combos.
 */
public class FichaAtendimentoOdontologicoDetailChildViewParameters extends ErpBaseDetailViewParameters {

    /**
     * Version stamp that Java serialization uses to match serialized instances to this class;
     * changing it makes instances written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private LocalAtendimentoSelectDtoTypedComboPresenter localAtendimentoComboPresenter;
    /**
     * This field and tipoAtendimentoDemandaEspontanea hold the same enum type in separate lists,
     * so each can carry its own subset and order of TipoAtendimentoDbEnum values; nothing here
     * keeps the two lists disjoint.
     */
    private List<TipoAtendimentoDbEnum> tipoAtendimento;
    private List<TipoAtendimentoDbEnum> tipoAtendimentoDemandaEspontanea;
    private List<TipoConsultaOdontoDbEnum> tipoConsulta;
    private SiaSelectDtoTypedComboPresenter siaTypedComboPresenter;
    /**
     * Typed to SiaQuantidadeForm only, so it cannot check the child form as a whole; it stays null
     * until setSiaQuantidadeValidator is called.
     */
    private FormValidator<SiaQuantidadeForm> siaQuantidadeValidator;
    /**
     * conduta and encaminhamento share TipoEncaminhamentoOdontoDbEnum but are separate lists, so a
     * value may appear in both, in either or in neither.
     */
    private List<TipoEncaminhamentoOdontoDbEnum> conduta;
    private List<TipoEncaminhamentoOdontoDbEnum> encaminhamento;

    public LocalAtendimentoSelectDtoTypedComboPresenter getLocalAtendimentoComboPresenter() {
        return localAtendimentoComboPresenter;
    }

    public void setLocalAtendimentoComboPresenter(final LocalAtendimentoSelectDtoTypedComboPresenter localAtendimentoComboPresenter) {
        this.localAtendimentoComboPresenter = localAtendimentoComboPresenter;
    }

    public List<TipoAtendimentoDbEnum> getTipoAtendimento() {
        return tipoAtendimento;
    }

    public void setTipoAtendimento(final List<TipoAtendimentoDbEnum> tipoAtendimento) {
        // Stores the given list itself, not a copy, so a caller that later adds or removes values
        // changes what getTipoAtendimento returns.
        this.tipoAtendimento = tipoAtendimento;
    }

    public List<TipoAtendimentoDbEnum> getTipoAtendimentoDemandaEspontanea() {
        return tipoAtendimentoDemandaEspontanea;
    }

    public void setTipoAtendimentoDemandaEspontanea(final List<TipoAtendimentoDbEnum> tipoAtendimentoDemandaEspontanea) {
        this.tipoAtendimentoDemandaEspontanea = tipoAtendimentoDemandaEspontanea;
    }

    public List<TipoConsultaOdontoDbEnum> getTipoConsulta() {
        return tipoConsulta;
    }

    public void setTipoConsulta(final List<TipoConsultaOdontoDbEnum> tipoConsulta) {
        this.tipoConsulta = tipoConsulta;
    }

    public SiaSelectDtoTypedComboPresenter getSiaTypedComboPresenter() {
        return siaTypedComboPresenter;
    }

    public void setSiaTypedComboPresenter(final SiaSelectDtoTypedComboPresenter siaTypedComboPresenter) {
        this.siaTypedComboPresenter = siaTypedComboPresenter;
    }

    /**
     * Validates each row of the other SIA procedures (procedure and quantity).
     */
    public FormValidator<SiaQuantidadeForm> getSiaQuantidadeValidator() {
        return siaQuantidadeValidator;
    }

    public void setSiaQuantidadeValidator(final FormValidator<SiaQuantidadeForm> siaQuantidadeValidator) {
        this.siaQuantidadeValidator = siaQuantidadeValidator;
    }

    public List<TipoEncaminhamentoOdontoDbEnum> getConduta() {
        return conduta;
    }

    public void setConduta(final List<TipoEncaminhamentoOdontoDbEnum> conduta) {
        this.conduta = conduta;
    }

    public List<TipoEncaminhamentoOdontoDbEnum> getEncaminhamento() {
        return encaminhamento;
    }

    public void setEncaminhamento(final List<TipoEncaminhamentoOdontoDbEnum> encaminhamento) {
        this.encaminhamento = encaminhamento;
    }
}

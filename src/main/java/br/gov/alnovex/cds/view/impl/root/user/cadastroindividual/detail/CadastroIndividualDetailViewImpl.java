/*
 * Builds the individual-registration detail screen as a vertical stack of field groups under a
 * version label and a header, binds each group to its part of the form through fieldBinder, and
 * relays widget events to the presenter. render must run first: it creates every widget field and
 * sets isAtualizar, and the other methods use those fields and the inherited param without null
 * checks. fillIn loads a form and then calls by hand the slots that programmatic filling does not
 * fire, so dependent state matches the loaded data. The refusal checkbox decides which groups are
 * required and enabled. Header date changes and citizen-field changes ask the presenter to
 * recompute the pregnancy and child fields, and the presenter is served by the setEnable,
 * setRequired and fill methods here.
 */
package br.gov.alnovex.cds.view.impl.root.user.cadastroindividual.detail;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.presentation.api.behavior.HasFooterWidget;
import br.gov.braretro.view.impl.databinding.StashField;
import br.gov.braretro.view.impl.detail.ErpBaseDetailViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusButton;
import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.utils.notification.EsusMessages;
import br.gov.braretro.view.impl.widget.frame.BaseFooterWigdet;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FooterButtonPanel;
import br.gov.alnovex.cds.view.impl.root.user.common.AlteracaoCpfCnsAskMessage;
import br.gov.alnovex.cds.view.impl.root.user.common.UnicaLotacaoHeaderPanel;
import br.gov.alnovex.cds.view.impl.widget.SaidaCidadaoCadastro;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.CondicoesDeSaudeGerais;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.EmSituacaoDeRua;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.IdentificacaoUsuarioCidadao;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.InformacoesSocioDemograficas;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.InformacoesSocioEconomicas;
import br.gov.bradebex.esus.CidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.CadastroIndividualForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.IdentificacaoUsuarioCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.InformacoesSocioDemograficasForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MCadastroIndividualForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MInformacoesSocioDemograficasForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersion;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersionHelper;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail.CadastroIndividualDetailPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail.CadastroIndividualDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail.CadastroIndividualDetailViewParameters;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail.IdentificacaoUsuarioCidadaoListener;
import br.gov.bradebex.esus.pais.PaisSelectDto;
import br.gov.bradebex.esus.typedcombopresenter.PaisSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.widgets.button.CssButton;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.layouts.PeVerticalLayout;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.OkAction;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the IdentificacaoUsuarioCidadaoListener of its own identification group, since
 * render passes this to that group's constructor, so nationality clicks and citizen loads coming
 * from that group go through the forwarding methods below to the presenter.
 */
public class CadastroIndividualDetailViewImpl
        extends
        ErpBaseDetailViewImpl<CadastroIndividualDetailPresenter, CadastroIndividualForm, CadastroIndividualDetailViewParameters>
        implements CadastroIndividualDetailView, HasFooterWidget,
        IdentificacaoUsuarioCidadaoListener {

    // Header
    private UnicaLotacaoHeaderPanel unicaLotacaoHeaderPanel;

    // Group panels
    private IdentificacaoUsuarioCidadao identificacaoCidadao;
    private InformacoesSocioDemograficas informacoesSocioDemograficas;
    private InformacoesSocioEconomicas informacoesSocioEconomicas;
    private SaidaCidadaoCadastro saidaCidadaoCadastro;
    private CondicoesDeSaudeGerais condicoesGeraisDeSaude;
    private EmSituacaoDeRua emSituacaoDeRua;

    // Checkbox
    private PeCheckInput chkTermoDeRecusa;

    /**
     * Copied from the render parameter. When true, askPerderInformacoesDigitadas shows an
     * update-cancel question instead of the base class prompt.
     */
    private boolean isAtualizar;
    private PeLabel questionarioLabel;
    private PeLabel versionLabel;
    /**
     * Holds the inactive-registration status with no visible widget. render binds it to
     * statusCadastroIndividualInativo, so the binder has a field for that form property.
     */
    private StashField<Boolean> statusInvalidoField = new StashField<Boolean>(
            Boolean.class);
    /**
     * Same kind of hidden holder, bound in render to statusCadastroIndividualErroInativacao.
     */
    private StashField<Boolean> statusErroInativacaoField = new StashField<Boolean>(
            Boolean.class);

    public CadastroIndividualDetailViewImpl(PeFacesApplication app,
            CadastroIndividualDetailPresenter presenter) {
        super(app, presenter);
    }

    /**
     * Constrói a tela de cadastro individual
     * 
     * @param param: {@link CadastroIndividualDetailViewParameters}
     * */
    @Override
    public void render(CadastroIndividualDetailViewParameters param)
            throws T10Exception {
        // The base render runs before any widget of this screen is built. Methods outside render
        // read the inherited param field, not this argument.
        super.render(param);
        
        this.isAtualizar = param.isAtualizar();

        PeVerticalPanel.Attributes attrsPanel = new PeVerticalPanel.Attributes();
        attrsPanel.setMargin(new int[] { 10, 10, 0, 10 });
        PeVerticalPanel cadastroIndividualPanel = new PeVerticalPanel(
                attrsPanel);
        // One PeVerticalData object is passed to every add call on the main panel: its alignment
        // is RIGHT when the version label is added and is switched to FILL for every later group.
        PeVerticalData layoutData = new PeVerticalData();
        layoutData.marginBottom = 10;

        layoutData.horizontalAlignment = PeHorizontalAlignment.RIGHT;
        // Created empty here; fillIn sets its text from the form's ficha version, so it stays
        // blank until a form is loaded.
        this.versionLabel = new PeLabel(new PeLabel.Attributes());
        this.versionLabel.setFont(EsusFonte.LATO_11_666666);

        cadastroIndividualPanel.add(this.versionLabel, layoutData);
        layoutData.horizontalAlignment = PeHorizontalAlignment.FILL;

        UnicaLotacaoHeaderPanel.Attributes attrsHeader = new UnicaLotacaoHeaderPanel.Attributes();
        attrsHeader.setEnable(!param.isReadOnly());
        attrsHeader
                .setBaseHeaderPresenter(param.getBaseHeaderFichaCdsPresenter());

        this.unicaLotacaoHeaderPanel = new UnicaLotacaoHeaderPanel(attrsHeader);
        this.unicaLotacaoHeaderPanel
                .addEventListener(UnicaLotacaoHeaderPanel.ON_PROFISSIONAL_CHANGED,
                        new PeDelegate(this, "slotOnChangeProfissional"));
        // ON_DATA_CHANGED gets two delegates, so one header date change triggers both the
        // pregnancy and the child recalculation, each reading the header's attendance date.
        this.unicaLotacaoHeaderPanel
                .addEventListener(UnicaLotacaoHeaderPanel.ON_DATA_CHANGED,
                        new PeDelegate(this,
                                "slotOnCamposVerificacaoGestante"));
        this.unicaLotacaoHeaderPanel
                .addEventListener(UnicaLotacaoHeaderPanel.ON_DATA_CHANGED,
                        new PeDelegate(this,
                                "slotOnCamposVerificacaoCrianca"));

        // The header's enabled state is set both in its attributes and directly on the widget, and
        // both use the same read-only rule.
        this.unicaLotacaoHeaderPanel.setEnable(!param.isReadOnly());

    	PeHorizontalPanel.Attributes attributes = new PeHorizontalPanel.Attributes();
    	attributes.setMargin(new int[] {0,2,0,0});

        PeHorizontalPanel panelUnicaLotacao = new PeHorizontalPanel(attributes);
        panelUnicaLotacao
                .setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());

        PeHorizontalData horizontalData = new PeHorizontalData(
                PeHorizontalAlignment.CENTER, PeVerticalAlignment.MIDDLE);
        panelUnicaLotacao.add(this.unicaLotacaoHeaderPanel, horizontalData);

        cadastroIndividualPanel.add(panelUnicaLotacao, layoutData);

        // Each bind call ties a form meta path to a widget, so the base fillIn and fillOut move
        // that part of CadastroIndividualForm into and out of the widget.
        fieldBinder.bind(MCadastroIndividualForm.meta.dadosGerais(),
                this.unicaLotacaoHeaderPanel);

        // Passing this registers the view as the group's listener, which is how
        // nationalidadeClicked, loadCidadao and the other listener methods here get called.
        this.identificacaoCidadao = new IdentificacaoUsuarioCidadao(
        		param.isReadOnly(), this);
        // The country presenter from the parameters is used first; setPresenterPais can later swap
        // it for a new one marked as foreign.
        this.identificacaoCidadao.setPresenterPais(param.getPresenterPais());
        this.identificacaoCidadao.setPresenterLocalidade(param.getPresenterLocalidade());
        // The identification group raises the same two recalculations as the header date, so
        // changes to sex or birth date there also reach calculateCampoGestante and
        // calculateCriancaComQuemFica.
        this.identificacaoCidadao.addEventListener(IdentificacaoUsuarioCidadao.CAMPOS_VERIFICACAO_GESTANTE_CHANGED, new PeDelegate(this, "slotOnCamposVerificacaoGestante"));
        this.identificacaoCidadao.addEventListener(IdentificacaoUsuarioCidadao.CAMPOS_VERIFICACAO_CRIANCA_CHANGED, new PeDelegate(this, "slotOnCamposVerificacaoCrianca"));

        this.identificacaoCidadao.setEnable(!param.isReadOnly());
        cadastroIndividualPanel.add(this.identificacaoCidadao, layoutData);
        fieldBinder.bind(
                MCadastroIndividualForm.meta.identificacaoUsuarioCidadao(),
                this.identificacaoCidadao);

        this.informacoesSocioDemograficas = new InformacoesSocioDemograficas(
        		param.isReadOnly(),
                param.getCboPresenter(),
                param.getPovoComunidadePresenter(),
                param.getPovoComunidadeDtoConverter());
        cadastroIndividualPanel.add(this.informacoesSocioDemograficas,
                layoutData);
        fieldBinder
                .bind(MCadastroIndividualForm.meta
                        .informacoesSocioDemograficasForm(),
                        this.informacoesSocioDemograficas);

        this.informacoesSocioEconomicas = new InformacoesSocioEconomicas(
        		param.isReadOnly());
        cadastroIndividualPanel.add(this.informacoesSocioEconomicas,
                layoutData);
        fieldBinder
                .bind(MCadastroIndividualForm.meta
                        .informacoesSocioEconomicasForm(),
                        this.informacoesSocioEconomicas);
        
        this.saidaCidadaoCadastro = new SaidaCidadaoCadastro(
        		param.isReadOnly());
        cadastroIndividualPanel.add(this.saidaCidadaoCadastro,
                layoutData);
        fieldBinder
                .bind(MCadastroIndividualForm.meta
                        .saidaCidadaoCadastroForm(),
                        this.saidaCidadaoCadastro);

        PeLabel.Attributes attrs = new PeLabel.Attributes();
        attrs.setFont(EsusFonte.GROUP_TITLE);
        attrs.setEnable(!param
        		.isReadOnly());
        attrs.setText("Questionário autorreferido de condições / situações de saúde");
        // A plain title with no binding. The refusal slot enables and disables it together with
        // the health-condition group below it.
        questionarioLabel = new PeLabel(attrs);
        cadastroIndividualPanel.add(questionarioLabel, layoutData);

        this.condicoesGeraisDeSaude = new CondicoesDeSaudeGerais(
        		param.isReadOnly());
        cadastroIndividualPanel.add(this.condicoesGeraisDeSaude, layoutData);
        fieldBinder
                .bind(MCadastroIndividualForm.meta.condicoesDeSaudeForm(),
                        this.condicoesGeraisDeSaude);

        this.emSituacaoDeRua = new EmSituacaoDeRua(
        		param.isReadOnly());
        cadastroIndividualPanel.add(this.emSituacaoDeRua, layoutData);
        fieldBinder
                .bind(MCadastroIndividualForm.meta
                        .emSituacaoDeRuaForm(), this.emSituacaoDeRua);
        FieldSetPanel fieldSet = new FieldSetPanel(
                "Termo de recusa do cadastro individual da Atenção Primária");
        fieldSet.setEnable(!param.isReadOnly());
        cadastroIndividualPanel.add(fieldSet, layoutData);

        PeCheckInput.Attributes attrs1 = new PeCheckInput.Attributes();
        attrs1.setText("Usuário recusou o cadastro por meio do Termo de Recusa do Cadastro");
        attrs1.setEnable(!param.isReadOnly());
        // Each change of the checkbox runs slotOnTermoRecusaClicked. The delegate names the slot
        // by string, so renaming that method without this string breaks the link without a compile
        // error.
        attrs1.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this,
                "slotOnTermoRecusaClicked"));
        this.chkTermoDeRecusa = new PeCheckInput(attrs1);
        fieldSet.setContent(this.chkTermoDeRecusa);
        fieldBinder
                .bind(MCadastroIndividualForm.meta
                        .statusTermoRecusaCadastroIndividualAtencaoBasica,
                        this.chkTermoDeRecusa);

        // Binds the two hidden status holders, so these form values pass through fillIn and
        // fillOut even though nothing on screen shows them.
        fieldBinder.bind(MCadastroIndividualForm.meta
                .statusCadastroIndividualInativo, statusInvalidoField);

        fieldBinder.bind(MCadastroIndividualForm.meta
                .statusCadastroIndividualErroInativacao,
                statusErroInativacaoField);
        
		// These three properties are registered with the binder with no widget at all. fillIn
		// still reads cnsEditavel directly from the form to decide whether the CNS number may be
		// edited.
		fieldBinder.stash(MCadastroIndividualForm.meta.fichaAtualizada);
		fieldBinder.stash(MCadastroIndividualForm.meta.cnsEditavel);
		fieldBinder.stash(MCadastroIndividualForm.meta.uuidOrigem);

        // The finished panel is attached to this view only after every group has been created,
        // bound and wired.
        PeVerticalLayout layout = new PeVerticalLayout(this);
        layout.add(cadastroIndividualPanel);
    }
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail.
	 * CadastroIndividualDetailView#setEnableEhGestante(boolean)
	 */
	@Override
	public void setEnableEhGestante(boolean value) {
		// Pure delegation to the health-conditions group. The presenter decides the value; this
		// view only applies it.
		this.condicoesGeraisDeSaude.tratarEhGestante(value);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail.
	 * CadastroIndividualDetailView#setEnablePais(boolean)
	 */
	@Override
	public void setEnablePais(boolean value) {
		// This and the other pass-through setters below change only the identification group, and
		// they do not check param.isReadOnly.
		this.identificacaoCidadao.setEnableDisablePais(value);
	}

    /**
	 * @param required
	 *            {@link Boolean}
	 */
	@Override
	public void setPaisRequired(boolean required) {
		this.identificacaoCidadao.setPaisNascimentoRequired(required);
	}

    /**
	 * @param paisRowItem
	 *            {@link PaisSelectDto}
	 */
	@Override
	public void setPais(PaisSelectDto paisRowItem) {
		this.identificacaoCidadao.setPaisNascimento(paisRowItem);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail.
	 * CadastroIndividualDetailView#setEnableMunicipio(boolean)
	 */
	@Override
	public void setEnableMunicipio(boolean value) {
		this.identificacaoCidadao.setEnableDisableMunicipio(value);
	}

    /**
     * @param required {@link Boolean}
     */
    @Override
    public void setMunicipioRequired(boolean required) {
        this.identificacaoCidadao.setMunicipioRequired(required);
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail.
	 * CadastroIndividualDetailView#setEnableNaturalizacao(boolean)
	 */
	@Override
	public void setEnableNaturalizacao(boolean value) {
		this.identificacaoCidadao.setEnableDisableDataNaturalizacao(value);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail.
	 * CadastroIndividualDetailView#setEnableDataEntradaBrasil(boolean)
	 */
	@Override
	public void setEnableDataEntradaBrasil(boolean value) {
		this.identificacaoCidadao.setEnableDisableDataEntradaBrasil(value);
	}

    public void slotOnTermoRecusaClicked(PeEventObject event) {
        // A null checkbox value, which can happen when fillIn calls this with no data, leaves
        // every group untouched. Only a non-null value goes on to change required and enabled
        // state.
        if(chkTermoDeRecusa.getFieldValue() != null){
        	// Only checking the box clears the other groups' data. Unchecking keeps whatever is in
        	// the fields now, which after a check is the cleared values.
        	if (this.chkTermoDeRecusa.getFieldValue()) {
        		this.informacoesSocioDemograficas.clearFieldValue();
        		this.informacoesSocioEconomicas.clearFieldValue();
        		this.condicoesGeraisDeSaude.clearFieldValue();
        		this.emSituacaoDeRua.clearFieldValue();
        		this.saidaCidadaoCadastro.clearFieldValue();
        	}

          	// Old validation marks are removed on both check and uncheck, since a group that stops
          	// being required must not keep an error from the earlier rule.
          	this.identificacaoCidadao.clearInvalid();
          	this.informacoesSocioDemograficas.getRadioGroupFrequentaEscola().clearInvalid();
          	this.informacoesSocioDemograficas.getRadioGroupTemAlgumaDeficiencia().clearInvalid();
          	this.informacoesSocioEconomicas.getRadioGroupAlimentosAcabaram().clearInvalid();
          	this.informacoesSocioEconomicas.getRadioGroupComeuAlgunsAlimentos().clearInvalid();
          	this.emSituacaoDeRua.getRadioGroupEstaEmSituacaoDeRua().clearInvalid();
          	
          	/*
        	 * Desabilita o campo de Relação de Parentesco com o Responsável Familiar caso 
        	 * o usuário tenha recusado o cadastro
        	 */
        	this.identificacaoCidadao.setRequired(!this.chkTermoDeRecusa.getFieldValue());
        	this.informacoesSocioDemograficas.setRequired(!this.chkTermoDeRecusa.getFieldValue());
        	this.emSituacaoDeRua.setRequired(!this.chkTermoDeRecusa.getFieldValue());
        	// The enabled rule is not read-only and not refused. For example: editable and checked
        	// gives true and false, so the group is disabled; editable and unchecked gives
        	// enabled; read-only is always disabled.
        	this.informacoesSocioDemograficas.setEnable(!param
        			.isReadOnly() && !this.chkTermoDeRecusa.getFieldValue());
        	this.informacoesSocioEconomicas.setEnable(!param
        			.isReadOnly() && !this.chkTermoDeRecusa.getFieldValue());
        	
        	// The presenter is called after the socio-demographic group's setEnable, so any state
        	// it sets in response comes after the group-wide change and is not overwritten by it
        	// here.
        	this.presenter.checkRelacaoParentescoResponsavelFamiliar();
        	
        	this.saidaCidadaoCadastro.setEnable(!param
        			.isReadOnly() && !this.chkTermoDeRecusa.getFieldValue());
        	this.questionarioLabel.setEnable(!param
        			.isReadOnly() && !this.chkTermoDeRecusa.getFieldValue());
        	this.condicoesGeraisDeSaude.setEnable(!param
        			.isReadOnly() && !this.chkTermoDeRecusa.getFieldValue());
        	this.emSituacaoDeRua.setEnable(!param
        			.isReadOnly() && !this.chkTermoDeRecusa.getFieldValue());
        	
        }
    }
    
    @Override
	public void confirmarAlteracaoCpfCns(CidadaoForm cidadaoForm,
			YesNoAction yesNoAction, String doc) {
		String mensagem = AlteracaoCpfCnsAskMessage.getAskMessage(
				cidadaoForm, doc);
		showConfirm(mensagem, yesNoAction);
	}

    @Override
    public void fillIn(CadastroIndividualForm form) throws T10Exception {
        // The header is cleared before the base fill, so a form without header data does not leave
        // the previous header values on screen.
        unicaLotacaoHeaderPanel.clearFieldValue();
        super.fillIn(form);

        // Only an explicit FALSE locks the CNS field. A null or TRUE cnsEditavel leaves it as it
        // is.
        if(Boolean.FALSE.equals(form.getCnsEditavel())){
			this.identificacaoCidadao.disableNumeroCnscidadao();
		}
        
        // Executa listeners que não são disparados no preenchimento dos dados.
        slotOnTermoRecusaClicked(null);
        this.identificacaoCidadao.slotOnRacaCorChange(null);
        this.identificacaoCidadao.slotOnDataNascimentoChanged(null);
        this.identificacaoCidadao.slotOnNacionalidadeChanged(null);

		// The version text depends on the ficha version stored in the form's data transport and on
		// read-only mode. The chain assumes getDataTransport is not null.
		versionLabel.setText(CdsVersionHelper.getVersionText(CdsVersion.CADASTRO_INDIVIDUAL, form
				.getDataTransport().getVersaoFicha(),
				param.isReadOnly()));
	}

	@Override
	public void setEnableDetalheMaternidade(boolean value) {
		this.condicoesGeraisDeSaude.tratarMaternidadeDeReferencia(value);
	}
	
    protected void slotOnClickHistorico(PeEventObject event) {
        this.presenter.loadHistoricoCadastroIndividual();
    }

    @Override
    public View getFooterWidget() {
        // Read-only screens get a custom footer with only Back and History, aligned right.
        // Editable screens keep the base class footer.
        if (param.isReadOnly()) {
            List<FooterButtonPanel.Button> buttons = new LinkedList<FooterButtonPanel.Button>();
            // slotOnClickBack is not declared in this class; the delegate finds it by name on this
            // object, as it does slotOnClickHistorico.
            buttons.add(new FooterButtonPanel.Button(EsusButton.VOLTAR, new PeDelegate(this,
                    "slotOnClickBack")));

            /**
             * Histórico
             */
            buttons.add(new FooterButtonPanel.Button(EsusButton.HISTORICO_CDS, new PeDelegate(
                    this, "slotOnClickHistorico")));

            Map<EsusButton, CssButton> buttonMap = FooterButtonPanel
                    .createButtonMap(this.getClass(), buttons);
            return new BaseFooterWigdet(FooterButtonPanel.createButtonPanel(
                    buttonMap, PeHorizontalAlignment.RIGHT));
        } else {
            return super.getFooterWidget();
        }
    }

	@Override
	public void setEnableRelacaoParentesco(boolean enabled) {
		// The parent's request is combined with read-only mode: for example, enabled true on a
		// read-only screen still gives false, so a read-only screen never unlocks this field.
		this.informacoesSocioDemograficas
				.setEnableRelacaoParentesco(!param
						.isReadOnly() && enabled);
	}

	@Override
	public boolean isCheckedTermoRecusa() {
		// Compares against TRUE so that a null checkbox value counts as not refused instead of
		// throwing on unboxing.
		return Boolean.TRUE.equals(this.chkTermoDeRecusa.getFieldValue());
	}
	
	@Override
	public void setPresenterPais() {
		// Replaces the country presenter set in render with a new one marked as foreign, so the
		// country combo in the identification group uses that filter from then on.
		final PaisSelectDtoTypedComboPresenter paisPresenter = new PaisSelectDtoTypedComboPresenter();
		paisPresenter.setEstrangeiro(true);
		this.identificacaoCidadao.setPresenterPais(paisPresenter);
	}
    
	@Override
	public void setNaturalizacaoRequired(boolean required) {
		this.identificacaoCidadao.setNaturalizacaoRequired(required);
	}
	
	@Override
	public void setDataEntradaBrasilRequired(boolean required) {
		this.identificacaoCidadao.setDataEntradaBrasilRequired(required);
	}
	
	@Override
	public void enableDisableGroupCrianca(boolean enable) {
		this.informacoesSocioDemograficas
	        .getCheckGroupCriancas0a9().setEnable(enable);
		// Disabling also empties the children group and removes its error marks, so hidden answers
		// are not kept or validated. Enabling leaves the group empty until the user fills it.
		if(!enable){
			this.informacoesSocioDemograficas
				.getCheckGroupCriancas0a9().clearFieldValue();
			this.informacoesSocioDemograficas
				.getCheckGroupCriancas0a9().clearInvalid();
		}
	}
	
	@Override
	public void askPerderInformacoesDigitadas(final ModePath mode,
			final YesNoAction action) {
		// Outside update mode the base class handles the question about losing typed data. In
		// update mode a specific cancel-update dialog is shown instead.
		if (!isAtualizar) {
			super.askPerderInformacoesDigitadas(mode, action);
		} else {
			EsusMessages.confirmDialog(
					"Confirmação", 
					"Deseja cancelar a atualização?",
					new IPeEventListener() {
						public void handleEvent(final PeEventObject event) {
							// Only SIM or NAO call the action. Any other clicked-button value
							// closes the dialog without calling yes or no.
							if(event.getObject("clickedButton").equals(EsusButton.SIM)){
								action.yes();
							} else if(event.getObject("clickedButton").equals(EsusButton.NAO)){
								action.no();
							}
						}
					});
		}
	}
	
	protected void slotOnChangeProfissional(PeEventObject event) {
		// A change of professional in the header removes any current invalid mark from the CNS
		// field.
		identificacaoCidadao.clearCnsInvalid();
	}

	/**
	 * quando campo data for clicado
	 * 
	 * @param event
	 *            {@link PeEventObject}
	 */
	protected void slotOnCamposVerificacaoGestante(PeEventObject event) {
	
		// Runs for both the header's ON_DATA_CHANGED and the identification group's gestante
		// event, always reading the current sex, birth date and header attendance date, not values
		// carried by the event.
		presenter.calculateCampoGestante(
				identificacaoCidadao.getSexo(),
				identificacaoCidadao.getDataNascimento(),
				unicaLotacaoHeaderPanel.getAtendimentoDate());
	
	}

	protected void slotOnCamposVerificacaoCrianca(PeEventObject event) {
		// Sends the birth date and the header's attendance date. Sex is not part of this
		// calculation, unlike the pregnancy check above.
		presenter.calculateCriancaComQuemFica(identificacaoCidadao.getDataNascimento(), unicaLotacaoHeaderPanel.getAtendimentoDate());
	}

	@Override
	public boolean isResponsavelFamiliar() {
		// Reads the answer straight from the identification group's widget state, not from the
		// last filled or bound form.
		return identificacaoCidadao.getStatusEhResponsavel();
	}
	
	@Override
	public void backCPFCNSMessage(final OkAction okAction) {
		// The dialog only informs. okAction.ok runs on any event the dialog sends, because the
		// event is not checked.
		EsusMessages.showDialogAtencao("Somente é permitido alterar a informação para um CPF.", new IPeEventListener() {
			@Override
			public void handleEvent(PeEventObject event) {
				okAction.ok();
			}
		});
	}
	
	@Override
	public void setCpfCns(CpfCnsValue cpfCns) {
		this.identificacaoCidadao.setCpfCns(cpfCns);
	}
	
	@Override
	public void nacionalidadeClicked(NacionalidadeDbEnum nacionalidade, NacionalidadeDbEnum nacionalidadeAuxiliar, boolean termoRecusa) {
		// Listener callback from the identification group, forwarded unchanged so the presenter
		// decides the nationality-dependent fields, refusal flag included.
		presenter.nacionalidadeClicked(nacionalidade, nacionalidadeAuxiliar, termoRecusa);
	}

	@Override
	public void loadCidadao() {
		// fillOut collects the whole screen into a new form, not just the identification group,
		// before the presenter loads the citizen.
		this.presenter.loadCidadao(fillOut());
	}

	@Override
	public void checkRelacaoParentescoResponsavelFamiliar() {
		this.presenter.checkRelacaoParentescoResponsavelFamiliar();
	}
	
	@Override
	public void fillInIdentificacaoUsuarioCidadao(IdentificacaoUsuarioCidadaoForm identificacaoUsuarioCidadao) {
		// setFieldValue is a programmatic fill, so the listeners that fillIn runs, the parents'
		// "Desconhecido" and the gestante check are run by hand, the last using the sex and birth
		// date of the given form.
		this.identificacaoCidadao.setFieldValue(identificacaoUsuarioCidadao);
		this.identificacaoCidadao.slotOnRacaCorChange(null);
		this.identificacaoCidadao.slotOnDataNascimentoChanged(null);
		this.identificacaoCidadao.slotOnNacionalidadeChanged(null);
		this.identificacaoCidadao.slotOndDesconheceNomeMaeChanged(null);
		this.identificacaoCidadao.slotOndDesconheceNomePaiChanged(null);
		this.presenter.calculateCampoGestante(identificacaoUsuarioCidadao.getSexoCidadao(), 
        		identificacaoUsuarioCidadao.getDataNascimentoCidadao(), this.unicaLotacaoHeaderPanel.getAtendimentoDate());
	}

	@Override
	public void fillInOrientacaoSexualIdentidadeGenero(
			InformacoesSocioDemograficasForm informacoesSocioDemograficasForm) {
		// Sets the entire socio-demographic group from the given form. Unlike the identification
		// fill above, no slots are called afterward.
		this.informacoesSocioDemograficas.setFieldValue(informacoesSocioDemograficasForm);
	}

	/**
	 * The screen holds no socio-educational field: the presenter calls these only with the pilot
	 * flag on.
	 */
	@Override
	public void setEnableAdolescenteEmAtendimentoSocioeducativo(boolean enable) {
	}

	@Override
	public void setEnableCamposComplementaresSocioeducativo(boolean enable) {
	}

	@Override
	public void setTelefoneRequired(boolean required) {
		identificacaoCidadao.setTelefoneRequired(required);
	}
	
	@Override
	public void markInvalid(CoreValidationException error){
		super.markInvalid(error);
		// After the base class marks its fields, the error stored under the
		// povoComunidadeTradicional alias is looked up by hand and its message is put on the
		// nested traditional-community field of the socio-demographic group. If there is no such
		// entry, nothing more is marked.
		Exception povosException = error.getErrors().get(MInformacoesSocioDemograficasForm.meta.povoComunidadeTradicional.getAlias());
		if(povosException != null){
			informacoesSocioDemograficas.getQualPovoComunidadeTradicional().markInvalid(povosException.getMessage());
		}
	}
}

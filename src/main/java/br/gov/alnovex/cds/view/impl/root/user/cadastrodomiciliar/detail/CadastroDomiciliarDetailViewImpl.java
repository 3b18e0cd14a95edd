/*
 * Builds and drives the detail screen of a household registration form. render lays out a vertical
 * panel with a version label, a professional header, the address and property panel, housing
 * conditions, animals, families, institution and refusal-term sections, and binds each one to a
 * field of the form through fieldBinder. fillIn rebuilds the families list, fills every bound
 * widget through the superclass and then runs updateFieldsState, which enables, requires or clears
 * sections from the selected property category and the refusal checkbox. Later changes to the
 * property type or the checkbox go back through updateFieldsState. render must run before fillIn,
 * and familias exists only after fillIn.
 */
package br.gov.alnovex.cds.view.impl.root.user.cadastrodomiciliar.detail;

import br.gov.braretro.common.enums.mode.ModePath;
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
import br.gov.alnovex.cds.view.impl.root.user.common.UnicaLotacaoHeaderPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.DomicilioPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.FamiliaFormEditableComponentFlexList;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.AnimaisNoDomicilioFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.CondicaoMoradiaFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.InstituicaoPermanenciaFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.CadastroDomiciliarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FamiliaRowForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MCadastroDomiciliarForm;
import br.gov.bradebex.esus.cds.common.api.enums.cadastrodomiciliar.CategoriaTipoImovelEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersion;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersionHelper;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.detail.CadastroDomiciliarDetailPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.detail.CadastroDomiciliarDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.detail.CadastroDomiciliarDetailViewParameters;
import br.gov.bradebex.esus.widgets.button.CssButton;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.FormField;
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
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implementa CadastroDomiciliarDetailView
 * 
 */
public class CadastroDomiciliarDetailViewImpl extends
		ErpBaseDetailViewImpl<CadastroDomiciliarDetailPresenter, CadastroDomiciliarForm, CadastroDomiciliarDetailViewParameters> implements
		CadastroDomiciliarDetailView, HasFooterWidget {

	private PeLabel                                   versionLabel;
	private UnicaLotacaoHeaderPanel                   unicaLotacaoHeaderPanel;
	private DomicilioPanel                            domicilioPanel;
	private CondicaoMoradiaFieldSetPanel              condicaoMoradiaFieldSetPanel;
	private InstituicaoPermanenciaFieldSetPanel       instituicaoPermanenciaFieldSetPanel;
	private AnimaisNoDomicilioFieldSetPanel           animaisNoDomicilioFieldSetPanel;
	/**
	 * Not built in render: createFamiliasComponent replaces it on every fillIn, so it is null
	 * until the first fillIn and updateFieldsState and clearPanels depend on that call having
	 * happened.
	 */
	private FamiliaFormEditableComponentFlexList      familias;
	private PeCheckInput                              chkTermoDeRecusa;
	private FieldSetPanel                             fieldSetTermoRecusa;
	/**
	 * One of these three texts becomes the refusal fieldset title in updateFieldsState: the
	 * household text, the institution text, or the default when no category or a commercial one is
	 * selected.
	 */
	private String                                    termoRecusaDomiciliarLabel     = "Termo de recusa do cadastro domiciliar e territorial da Atenção Primária";
	private String                                    termoRecusaDefaultLabel        = "Termo de recusa";
	private String                                    termoRecusaInstituicaoLabel    = "Termo de recusa do cadastro da instituição de permanência";
	/**
	 * The three flags have no visible widget and are bound to the form's isImovelTipo fields;
	 * updateFieldsState sets exactly one to true for a known category and all three to false when
	 * none is selected.
	 */
	private StashField<Boolean>                       isInstituicao;
	private StashField<Boolean>                       isDomicilio;
	private StashField<Boolean>                       isComercial;
	/**
	 * Taken from the render parameters and used only to choose which cancel-confirmation dialog
	 * askPerderInformacoesDigitadas shows.
	 */
	private boolean                                   isAtualizar;
	private FieldSetPanel                             familiasFieldsetPanel;

	public CadastroDomiciliarDetailViewImpl(final PeFacesApplication app,
			final CadastroDomiciliarDetailPresenter presenter) {
		super(app, presenter);
	}

	@Override
	public void render(final CadastroDomiciliarDetailViewParameters params) throws T10Exception {
		super.render(params);
		isAtualizar = params.isAtualizar();

		isInstituicao = new StashField<Boolean>(Boolean.class);
		isDomicilio = new StashField<Boolean>(Boolean.class);
		isComercial = new StashField<Boolean>(Boolean.class);

		fieldBinder.bind(MCadastroDomiciliarForm.meta.isImovelTipoInstituicao, isInstituicao);
		fieldBinder.bind(MCadastroDomiciliarForm.meta.isImovelTipoDomicilio, isDomicilio);
		fieldBinder.bind(MCadastroDomiciliarForm.meta.isImovelTipoComercial, isComercial);
		// Latitude and longitude are stashed rather than bound to an input, so they travel with
		// the form but have no field on this screen.
		fieldBinder.stash(MCadastroDomiciliarForm.meta.latitude);
		fieldBinder.stash(MCadastroDomiciliarForm.meta.longitude);

		final PeVerticalPanel.Attributes attrsPanel = new PeVerticalPanel.Attributes();
		attrsPanel.setMargin(new int[] { 10, 10, 0, 10 });
		final PeVerticalPanel cadastroDomiciliarPanel = new PeVerticalPanel(attrsPanel);

		versionLabel = new PeLabel(new PeLabel.Attributes());
		versionLabel.setFont(EsusFonte.LATO_11_666666);
		PeVerticalData labelVerticalData = new PeVerticalData(PeHorizontalAlignment.RIGHT, PeVerticalAlignment.MIDDLE);
		labelVerticalData.marginBottom = 10;
		cadastroDomiciliarPanel.add(versionLabel, labelVerticalData);

		final UnicaLotacaoHeaderPanel.Attributes attrsHeader = new UnicaLotacaoHeaderPanel.Attributes();
		// Both the attributes and the widget get the enabled flag, so the header is disabled in
		// read-only mode.
		attrsHeader.setEnable(!param.isReadOnly());
		attrsHeader.setBaseHeaderPresenter(param.getBaseHeaderFichaCdsPresenter());
		unicaLotacaoHeaderPanel = new UnicaLotacaoHeaderPanel(attrsHeader);
		unicaLotacaoHeaderPanel.addEventListener(UnicaLotacaoHeaderPanel.ON_PROFISSIONAL_CHANGED, new PeDelegate(this,
				"slotOnProfissionalChanged"));
		unicaLotacaoHeaderPanel.setEnable(!param.isReadOnly());

		final PeHorizontalPanel.Attributes attributes = new PeHorizontalPanel.Attributes();
		attributes.setMargin(new int[] { 0, 2, 10, 0 });
		PeHorizontalPanel panelUnicaLotacao = new PeHorizontalPanel(attributes);
		panelUnicaLotacao.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());

		PeHorizontalData horizontalData = new PeHorizontalData(PeHorizontalAlignment.CENTER, PeVerticalAlignment.MIDDLE);
		panelUnicaLotacao.add(unicaLotacaoHeaderPanel, horizontalData);
		PeVerticalData verticalData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		verticalData.grabWidth = 100;
		cadastroDomiciliarPanel.add(panelUnicaLotacao, verticalData);
		// The header edits the form's general data (dadosGerais); changing the professional fires
		// slotOnProfissionalChanged.
		fieldBinder.bind(MCadastroDomiciliarForm.meta.dadosGerais(), unicaLotacaoHeaderPanel);

		final PeVerticalData layoutData = new PeVerticalData();
		layoutData.marginBottom = 10;
		layoutData.grabWidth = 100;
		layoutData.horizontalAlignment = PeHorizontalAlignment.FILL;

		domicilioPanel = new DomicilioPanel(params.getEnderecoPresenter(), params.isReadOnly());
		domicilioPanel.setEnable(!params.isReadOnly());
		domicilioPanel.setTipoImovelPresenter(params.getTiposImovelComboPresenter());
		// Changing the property type fires slotOnTipoImovelChanged, which recomputes which
		// sections are usable.
		domicilioPanel.addEventListener(DomicilioPanel.ON_TIPO_IMOVEL_CHANGED, new PeDelegate(this, "slotOnTipoImovelChanged"));
		// O Bind com a família está na chamada do método 'createFamiliasComponent'
		fieldBinder.bind(MCadastroDomiciliarForm.meta.domicilioForm(), domicilioPanel);
		cadastroDomiciliarPanel.add(domicilioPanel, layoutData);

		condicaoMoradiaFieldSetPanel = new CondicaoMoradiaFieldSetPanel(param.isReadOnly());
		condicaoMoradiaFieldSetPanel.setEnable(!param.isReadOnly());
		cadastroDomiciliarPanel.add(condicaoMoradiaFieldSetPanel, layoutData);

		animaisNoDomicilioFieldSetPanel = new AnimaisNoDomicilioFieldSetPanel(param.isReadOnly());
		cadastroDomiciliarPanel.add(animaisNoDomicilioFieldSetPanel, layoutData);
		fieldBinder.bind(MCadastroDomiciliarForm.meta.animaisNoDomicilioForm(), animaisNoDomicilioFieldSetPanel);

		// Left empty here; createFamiliasComponent puts the families list into it during fillIn.
		familiasFieldsetPanel = new FieldSetPanel("Famílias");
		familiasFieldsetPanel.setEnable(!param.isReadOnly());
		cadastroDomiciliarPanel.add(familiasFieldsetPanel, layoutData);

		// Unlike layoutData, this layout has no grabWidth, so the institution section is not made
		// to fill the width.
		final PeVerticalData layoutDataResponsavel = new PeVerticalData();
		layoutDataResponsavel.marginBottom = 10;
		layoutDataResponsavel.horizontalAlignment = PeHorizontalAlignment.FILL;
		instituicaoPermanenciaFieldSetPanel = new InstituicaoPermanenciaFieldSetPanel(param.isReadOnly());
		instituicaoPermanenciaFieldSetPanel.setEnable(!param.isReadOnly());
		cadastroDomiciliarPanel.add(instituicaoPermanenciaFieldSetPanel, layoutDataResponsavel);
		fieldBinder.bind(MCadastroDomiciliarForm.meta.instituicaoPermanenciaForm(), instituicaoPermanenciaFieldSetPanel);

		fieldSetTermoRecusa = new FieldSetPanel("Termo de recusa");
		fieldSetTermoRecusa.setEnable(!param.isReadOnly());
		cadastroDomiciliarPanel.add(fieldSetTermoRecusa, layoutData);

		final PeCheckInput.Attributes attrs = new PeCheckInput.Attributes();
		attrs.setText("Usuário recusou o cadastro por meio do Termo de Recusa do Cadastro.");
		attrs.setEnable(!param.isReadOnly());
		// Ticking or unticking the refusal box fires slotOnTermoRecusaClicked.
		attrs.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnTermoRecusaClicked"));
		chkTermoDeRecusa = new PeCheckInput(attrs);
		fieldSetTermoRecusa.setContent(chkTermoDeRecusa);

		fieldBinder.bind(MCadastroDomiciliarForm.meta.statusTermoRecusaCadastroDomiciliarAtencaoBasica, chkTermoDeRecusa);
		fieldBinder.stash(MCadastroDomiciliarForm.meta.fichaAtualizada);
		fieldBinder.stash(MCadastroDomiciliarForm.meta.uuidDomicilio);
		// Housing conditions are bound only here, after the refusal checkbox, although the panel
		// was added to the layout earlier.
		fieldBinder.bind(MCadastroDomiciliarForm.meta.condicaoMoradiaForm(), condicaoMoradiaFieldSetPanel);

		final PeVerticalLayout layout = new PeVerticalLayout(this);
		layout.add(cadastroDomiciliarPanel, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));
	}

	/**
	 * The checkbox event carries no property category, so the current one is read from the address
	 * panel before the sections are recalculated.
	 */
	protected void slotOnTermoRecusaClicked(final PeEventObject event) {
		CategoriaTipoImovelEnum categoriaTipoImovelEnum = domicilioPanel.getCategoriaImovelSelecionada();
		updateFieldsState(categoriaTipoImovelEnum);
	}

	protected void slotOnTipoImovelChanged(final PeEventObject event) {
		final CategoriaTipoImovelEnum categoriaTipoImovelEnum = domicilioPanel.getCategoriaImovelSelecionada();
		updateFieldsState(categoriaTipoImovelEnum);
	}

	protected void slotOnClickHistorico(final PeEventObject event) {
		presenter.loadHistoricoCadastroDomiciliar();
	}

	/**
	 * Does nothing in read-only mode or while the refusal checkbox has no value; otherwise it
	 * recomputes every section. Example with INSTITUCIONAL and no refusal: the institution section
	 * becomes enabled and required; animals and families are disabled and cleared; housing
	 * conditions are disabled, marked as an institution entry and refreshed with false; only
	 * isInstituicao is true; the title uses the institution text; the refusal box stays enabled.
	 */
	private void updateFieldsState(final CategoriaTipoImovelEnum categoriaTipoImovelEnum) {
		if (!param.isReadOnly() && chkTermoDeRecusa.getFieldValue() != null) {

			// Habilita os campos dependendo do tipo do imóvel (xor) e do
			// termo.
			final boolean tipoImovelIsNull = categoriaTipoImovelEnum == null;
			// Unboxing is safe here because the guard above already rejected a null checkbox
			// value.
			final boolean termoRecusa = chkTermoDeRecusa.getFieldValue();
			// With no category selected, both sections follow only the refusal box; with a
			// category, the household or institution section opens only when the refusal box is
			// off and its category matches.
			final boolean habilitarDomiciliar = tipoImovelIsNull ? !termoRecusa : !termoRecusa
					&& CategoriaTipoImovelEnum.DOMICILIAR == categoriaTipoImovelEnum;
			final boolean habilitarIdentificacaoResponsavelTecnico = tipoImovelIsNull ? !termoRecusa : !termoRecusa
					&& CategoriaTipoImovelEnum.INSTITUCIONAL == categoriaTipoImovelEnum;
			instituicaoPermanenciaFieldSetPanel.setEnable(habilitarIdentificacaoResponsavelTecnico);
			instituicaoPermanenciaFieldSetPanel.setRequired(habilitarIdentificacaoResponsavelTecnico);
			animaisNoDomicilioFieldSetPanel.setEnable(habilitarDomiciliar);
			familiasFieldsetPanel.setEnable(habilitarDomiciliar);
			familias.setEnable(habilitarDomiciliar);
			// A missing category is treated like a household for the address fields.
			domicilioPanel.updateFields(tipoImovelIsNull ? true : CategoriaTipoImovelEnum.DOMICILIAR == categoriaTipoImovelEnum);

			// Reset on every call so that only the institutional branch below leaves the housing
			// panel marked as an institution entry.
			condicaoMoradiaFieldSetPanel.setIsCadastroInstituicao(false);
			condicaoMoradiaFieldSetPanel.clearInvalid();
			if (habilitarDomiciliar) {
				condicaoMoradiaFieldSetPanel.updateCondicaoMoradiaPanel(true);
			} else {
				condicaoMoradiaFieldSetPanel.disable();
			}
			instituicaoPermanenciaFieldSetPanel.clearInvalid();
			familias.clearInvalid();
			// Household entry: institution data is cleared and only the household flag is set.
			if (CategoriaTipoImovelEnum.DOMICILIAR == categoriaTipoImovelEnum) {
				instituicaoPermanenciaFieldSetPanel.clearFieldValue();
				isDomicilio.setFieldValue(true);
				isComercial.setFieldValue(false);
				isInstituicao.setFieldValue(false);
			} else if (CategoriaTipoImovelEnum.COMERCIAL == categoriaTipoImovelEnum) {
				// Commercial property: both enablers are already false, housing is switched off
				// and the four data sections are emptied.
				condicaoMoradiaFieldSetPanel.setEnable(false);
				isDomicilio.setFieldValue(false);
				isComercial.setFieldValue(true);
				isInstituicao.setFieldValue(false);
				clearPanels();
			} else if (CategoriaTipoImovelEnum.INSTITUCIONAL == categoriaTipoImovelEnum) {
				animaisNoDomicilioFieldSetPanel.clearFieldValue();
				familias.clearFieldValue();
				condicaoMoradiaFieldSetPanel.setIsCadastroInstituicao(true);
				if (!termoRecusa) {
					condicaoMoradiaFieldSetPanel.updateCondicaoMoradiaPanel(false);
				}
				isDomicilio.setFieldValue(false);
				isComercial.setFieldValue(false);
				isInstituicao.setFieldValue(true);
			} else if (tipoImovelIsNull) {
				isDomicilio.setFieldValue(false);
				isComercial.setFieldValue(false);
				isInstituicao.setFieldValue(false);
				if (!termoRecusa) {
					condicaoMoradiaFieldSetPanel.updateCondicaoMoradiaPanel(true);
				}
			}

			// Chooses the title: household text for DOMICILIAR, institution text for
			// INSTITUCIONAL, default text when no category is selected or it is COMERCIAL.
			fieldSetTermoRecusa.changeLabel(!tipoImovelIsNull && CategoriaTipoImovelEnum.COMERCIAL != categoriaTipoImovelEnum ? CategoriaTipoImovelEnum.DOMICILIAR == categoriaTipoImovelEnum ? termoRecusaDomiciliarLabel
					: termoRecusaInstituicaoLabel
					: termoRecusaDefaultLabel);
			// The refusal term is offered for every category except COMERCIAL; for a commercial
			// property the box is disabled and emptied.
			final boolean habilitarTermoRecusa = tipoImovelIsNull || CategoriaTipoImovelEnum.COMERCIAL != categoriaTipoImovelEnum;
			fieldSetTermoRecusa.setEnable(habilitarTermoRecusa);
			if (!habilitarTermoRecusa) {
				chkTermoDeRecusa.clearFieldValue();
			}
			// Uses the checkbox value read at the start of the call, so clearing the box just
			// above for a commercial property does not change this test.
			if (termoRecusa) {
				clearPanels();
			}
		}
	}

	/**
	 * Empties the families, institution, housing and animals sections; it uses familias, so it
	 * needs createFamiliasComponent to have run.
	 */
	private void clearPanels() {
		familias.clearFieldValue();
		instituicaoPermanenciaFieldSetPanel.clearFieldValue();
		condicaoMoradiaFieldSetPanel.clearFieldValue();
		animaisNoDomicilioFieldSetPanel.clearFieldValue();
	}

	/**
	 * The order matters: the families list must exist and be bound before super.fillIn fills the
	 * widgets, and updateFieldsState runs after that so it sees the loaded property category.
	 */
	@Override
	public void fillIn(final CadastroDomiciliarForm form) throws T10Exception {
		unicaLotacaoHeaderPanel.clearFieldValue();
		createFamiliasComponent();
		super.fillIn(form);
		updateFieldsState(domicilioPanel.getCategoriaImovelSelecionada());

		// The version text comes from the form's transport version (getVersaoFicha) and also
		// depends on the read-only flag.
		versionLabel.setText(CdsVersionHelper.getVersionText(CdsVersion.CADASTRO_DOMICILIAR, form.getDataTransport().getVersaoFicha(), param
				.isReadOnly()));
	}

	/**
	 * Removes the old families list, then creates and binds a new one, so each fillIn starts from
	 * a fresh list with the current read-only state and income ranges.
	 */
	private void createFamiliasComponent() {
		familiasFieldsetPanel.removeAllChildren();
		final FamiliaFormEditableComponentFlexList.Attributes attrs = new FamiliaFormEditableComponentFlexList.Attributes();
		attrs.setEnable(!param.isReadOnly());
		attrs.setFaixasRendaFamiliar(param.getFaixasRendaFamiliar());
		attrs.setMargin(new int[] { 0 });
		attrs.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnFamiliasChanged"));
		familias = new FamiliaFormEditableComponentFlexList(attrs);
		familias.initialize();
		familiasFieldsetPanel.setContent(familias);
		fieldBinder.bind(MCadastroDomiciliarForm.meta.familiaForms, familias);
	}

	/**
	 * In read-only mode the footer holds two buttons, Voltar and Histórico; in edit mode the
	 * superclass footer is used.
	 */
	@Override
	public View getFooterWidget() {
		if (param.isReadOnly()) {
			final List<FooterButtonPanel.Button> buttons = new LinkedList<FooterButtonPanel.Button>();
			buttons.add(new FooterButtonPanel.Button(EsusButton.VOLTAR, new PeDelegate(this, "slotOnClickBack")));

			buttons.add(new FooterButtonPanel.Button(EsusButton.HISTORICO_CDS, new PeDelegate(this, "slotOnClickHistorico")));

			final Map<EsusButton, CssButton> buttonMap = FooterButtonPanel.createButtonMap(getClass(), buttons);
			return new BaseFooterWigdet(FooterButtonPanel.createButtonPanel(buttonMap, PeHorizontalAlignment.RIGHT));
		} else {
			return super.getFooterWidget();
		}
	}

	/**
	 * After each change to the families, the property type combo is re-enabled or locked and the
	 * housing panel's resident-count error is cleared.
	 */
	protected void slotOnFamiliasChanged(final PeEventObject event) {
		checkStatusFamilias();
		condicaoMoradiaFieldSetPanel.clearInvalidNuMoradores();
	}

	/**
	 * Locks the property type combo as soon as one family row has getStMudanca equal to
	 * Boolean.FALSE. Rows with null or true leave it unlocked, and an empty list unlocks the
	 * combo.
	 */
	@Override
	public void checkStatusFamilias() {
		final List<FamiliaRowForm> familiaList = familias.getFieldValue();
		for (final FamiliaRowForm familiaRowForm : familiaList) {
			if (Boolean.FALSE.equals(familiaRowForm.getStMudanca())) {
				domicilioPanel.setTipoImovelComboStatus(false);
				return;
			}
		}
		domicilioPanel.setTipoImovelComboStatus(true);
	}

	/**
	 * Only the update flow (isAtualizar) gets its own "Deseja cancelar a atualização?" dialog;
	 * otherwise the superclass prompt is used.
	 */
	@SuppressWarnings("static-access")
	@Override
	public void askPerderInformacoesDigitadas(final ModePath mode, final YesNoAction action) {
		if (!isAtualizar) {
			super.askPerderInformacoesDigitadas(mode, action);
		} else {

			EsusMessages.confirmDialog("Confirmação", "Deseja cancelar a atualização?", new IPeEventListener() {

				@Override
				public void handleEvent(final PeEventObject event) {
					// Sim calls action.yes and Não calls action.no; any other button value calls
					// neither.
					if (event.getObject("clickedButton").equals(EsusButton.SIM)) {
						action.yes();
					} else if (event.getObject("clickedButton").equals(EsusButton.NAO)) {
						action.no();
					}
				}
			});
		}
	}

	/**
	 * A new professional clears the validation error on the technical manager's CNS in the
	 * institution section.
	 */
	protected void slotOnProfissionalChanged(final PeEventObject event) {
		instituicaoPermanenciaFieldSetPanel.clearInvalidCnsResponsavelTecnico();
	}
}

/*
 * Builds a vaccination-entry form of five rows of combos, yes/no groups and text inputs, binds
 * each widget to a field of a VacinaRowItem through the inherited binder, and wires value-change
 * slots that cascade between fields. Choosing an immunobiological narrows the strategy list, the
 * strategy narrows the dose list and decides whether prescriber CBO and CID are required, the
 * administration route narrows the application site, and the clinical-research answer unlocks the
 * three Anvisa inputs. Enabling a dependent field also adds the required marker to its label, and
 * disabling it removes the marker and usually clears the value. setFieldValue replays these slots
 * and rebinds the row so a loaded record ends up with the right fields enabled. The injected
 * provider supplies lot suggestions and holds the hanseniasis-contact answer.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield;

import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.widget.autocomplete.EsusAutoComplete;
import br.gov.braretro.view.impl.widget.groupinput.SimNaoGroupInput;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.EstrategiaVacinacaoDbEnum2EstrategiaVacinacaoSelectDtoFieldConverter;
import br.gov.alnovex.cds.view.impl.widget.combo.CidSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.combo.DoseImunobiolgicoSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.combo.EstrategiaVacinacaoSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.combo.GrupoAtendimentoVacinacaoSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.combo.ImunobiologicoSelectDtoTypedCombo;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.MVacinaRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.VacinaRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.child.FabricanteHanseniaseProvider;
import br.gov.bradebex.esus.cds.presenter.lookup.DoseImunobiologicoComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.EstrategiaVacinacaoComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.FabricanteSelectDtoComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.LocalAplicacaoSelectDtoComboPresenter;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.gov.bradebex.esus.user.CboSelectDto;
import br.gov.bradebex.esus.vacinacao.DoseImunobiologicoSelectDto;
import br.gov.bradebex.esus.vacinacao.EstrategiaVacinacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.FabricanteSelectDto;
import br.gov.bradebex.esus.vacinacao.GrupoAtendimentoVacinacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.ImunobiologicoSelectDto;
import br.gov.bradebex.esus.vacinacao.LocalAplicacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.ViaAdministracaoSelectDto;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractVerticalCompositeFormField;
import br.gov.bradebex.esus.widgets.typedcombo.CboSelectDtoTypedCombo;
import br.gov.bradebex.esus.widgets.typedcombo.FabricanteSelectDtoTypedCombo;
import br.gov.bradebex.esus.widgets.typedcombo.LocalAplicacaoSelectDtoTypedCombo;
import br.gov.bradebex.esus.widgets.typedcombo.ViaAdministracaoSelectDtoTypedCombo;
import br.ufsc.bridge.pec.backend.module.vacinacao.VacinacaoConstants;
import br.ufsc.bridge.pec.model.enums.EstrategiaVacinacaoDbEnum;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.gwt.PeAutoComplete;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Data moves between the VacinaRowItem and the widgets only through the bindings made in
 * createPanel; the overrides below add steps around the inherited setFieldValue, getFieldValue and
 * markInvalid.
 */
public class VacinacaoPanel extends
		AbstractVerticalCompositeFormField<VacinaRowItem> {
	private static final String LABEL_ESTRATEGIA = "Estratégia";
	private static final String LABEL_DOSE = "Dose";
	private static final String LABEL_GRUPO_ATENDIMENTO = "Grupo de atendimento";
	private static final String LABEL_FABRICANTE = "Fabricante";
	private static final String LABEL_VIA_ADMINISTRACAO = "Via de administração";
	private static final String LABEL_LOCAL_APLICACAO = "Local de aplicação";
	private static final String LABEL_CBO_PRESCRITOR = "Especialidade do profissional prescritor (CBO)";
	private static final String LABEL_CID_10_MOTIVO_INDICACAO = "Motivo de indicação (CID)";
	private static final String LABEL_ANVISA_PROTOCOLO_ESTUDO = "Anvisa protocolo estudo";
	private static final String LABEL_ANVISA_PROTOCOLO_VERSAO = "Anvisa protocolo versão";
	private static final String LABEL_ANVISA_NUMERO_REGISTRO = "Anvisa número de registro";

	/**
	 * One validation message shared by the three Anvisa text inputs, all of which use the
	 * alphanumeric validator.
	 */
	private static final String ESTE_CAMPO_DEVE_CONTER_APENAS_LETRAS_E_OU_NUMEROS = "Este campo deve conter apenas letras e/ou números.";

	/**
	 * Background for the label containers of the two yes/no groups when markInvalid finds an error
	 * for them; WHITE puts the normal background back when the error is cleared.
	 */
	private static final String RED = "#FFB2B2";
	private static final String WHITE = "#FFF";
	
	// Componentes
	private EstrategiaVacinacaoSelectDtoTypedCombo estrategiaVacinacaoCombo;
	private ImunobiologicoSelectDtoTypedCombo imunobiologicoSelectCombo;
	private DoseImunobiolgicoSelectDtoTypedCombo doseSelectCombo;
	private GrupoAtendimentoVacinacaoSelectDtoTypedCombo grupoAtendimentoSelectCombo;
	private ViaAdministracaoSelectDtoTypedCombo viaAdministracaoSelectDtoTypedCombo;
	private LocalAplicacaoSelectDtoTypedCombo localAplicacaoSelectDtoTypedCombo;
	private EsusAutoComplete txtLote;
	private FabricanteSelectDtoTypedCombo fabricanteSelectDtoTypedCombo;
	/**
	 * Source of every combo presenter; it is read once while the panel is built and again each
	 * time a cascade slot runs, so its presenters must stay set for the panel's whole life.
	 */
	private final Attributes attributes;
	/**
	 * Outer panel holding the hanseniasis label and its yes/no group; it is shown or excluded as a
	 * unit by toggleHanseniaseStatus.
	 */
	private PeVerticalPanel comunicanteHanseniasePanel;
	/**
	 * Holds only the label, so markInvalid can colour it and give it a hint without touching the
	 * radio group below it.
	 */
	private PeVerticalPanel comunicanteHanseniaseLabelContainer;
	private SimNaoGroupInput comunicanteHanseniaseGroupInput;
	private CboSelectDtoTypedCombo cboPrescritorSelectCombo;
	private CidSelectDtoTypedCombo cid10MotivoIndicacaoSelectCombo;
	private SimNaoGroupInput pesquisaClinicaGroupInput;
	/**
	 * Same role as comunicanteHanseniaseLabelContainer: the target of the error hint and
	 * background for the clinical-research group.
	 */
	private PeVerticalPanel pesquisaClinicaLabelContainer;
	private PeTextInput anvisaProtocoloEstudo;
	private PeTextInput anvisaProtocoloVersao;
	private PeTextInput anvisaNumeroRegistro;

	/**
	 * Used for two things: lot suggestions in autoCompleteLoteProviderAction and two-way exchange
	 * of the hanseniasis-contact answer.
	 */
	private FabricanteHanseniaseProvider provider;

	/**
	 * Every widget is created and bound right here, and createPanel reads the presenters from
	 * attrs at once, so the Attributes must be fully populated before the panel is constructed.
	 */
	public VacinacaoPanel(Attributes attrs, FabricanteHanseniaseProvider provider) {
		this.attributes = attrs;
		this.provider = provider;
		createPanel();
	}

	private void createPanel() {
		PeHorizontalPanel firstRow = new PeHorizontalPanel();
		PeHorizontalPanel secondRow = new PeHorizontalPanel();
		PeHorizontalPanel thirdRow = new PeHorizontalPanel();
		PeHorizontalPanel fourthRow = new PeHorizontalPanel();
		PeHorizontalPanel fifthRow = new PeHorizontalPanel();

		// A single layout object is passed to every add in all five rows; it starts with 5px
		// bottom and right margins.
		PeHorizontalData horizontalData = new PeHorizontalData(
				PeHorizontalAlignment.FILL, PeVerticalAlignment.TOP);
		horizontalData.marginBottom = 5;
		horizontalData.marginRight = 5;

		ImunobiologicoSelectDtoTypedCombo.Attributes attrs = new ImunobiologicoSelectDtoTypedCombo.Attributes();
		attrs.setLabel("Imunobiológico&nbsp;☼", true);
		attrs.setWidth(338);
		attrs.setListMinWidth(250);
		firstRow.add(imunobiologicoSelectCombo = new ImunobiologicoSelectDtoTypedCombo(
				attrs), horizontalData);
		imunobiologicoSelectCombo.addEventListener(PeInput.VALUE_CHANGED,
				new PeDelegate(this, "slotOnImunobiologicoValueChanged"));
		imunobiologicoSelectCombo.setPresenter(attributes
				.getImunobiologicoComboPresenter());
		// Binding links the combo to the row's imunobiologico property, so super.setFieldValue and
		// super.getFieldValue move that value without any code in this class.
		binder.bind(MVacinaRowItem.meta.imunobiologico(),
				imunobiologicoSelectCombo);

		TypedComboInput.Attributes attrs1 = new TypedComboInput.Attributes();
		attrs1.setLabel(LABEL_ESTRATEGIA, true);
		attrs1.setWidth(200);
		attrs1.setListMinWidth(310);
		firstRow.add(
				estrategiaVacinacaoCombo = new EstrategiaVacinacaoSelectDtoTypedCombo(
						attrs1), horizontalData);
		estrategiaVacinacaoCombo.addEventListener(PeInput.VALUE_CHANGED,
				new PeDelegate(this, "slotOnEstrategiaValueChanged"));
		// The strategy combo starts disabled and with no presenter; both are provided by
		// slotOnImunobiologicoValueChanged once an immunobiological is chosen.
		estrategiaVacinacaoCombo.disable();
		// Bound through a field converter, because the row property's type differs from the
		// combo's EstrategiaVacinacaoSelectDto values.
		binder.bind(MVacinaRowItem.meta.estrategiaVacinacao,
				estrategiaVacinacaoCombo,
				new EstrategiaVacinacaoDbEnum2EstrategiaVacinacaoSelectDtoFieldConverter());

		TypedComboInput.Attributes attrs2 = new TypedComboInput.Attributes();
		attrs2.setLabel(LABEL_GRUPO_ATENDIMENTO + "&nbsp;☼", true);
		attrs2.setWidth(315);
		attrs2.setListMinWidth(235);
		firstRow.add(
				grupoAtendimentoSelectCombo = new GrupoAtendimentoVacinacaoSelectDtoTypedCombo(
						attrs2), horizontalData);
		grupoAtendimentoSelectCombo.addEventListener(PeInput.VALUE_CHANGED,
				new PeDelegate(this, "slotOnGrupoAtendimentoValueChanged"));
		grupoAtendimentoSelectCombo.setPresenter(attributes
				.getGrupoAtendimentoComboPresenter());
		binder.bind(MVacinaRowItem.meta.grupoAtendimento(),
				grupoAtendimentoSelectCombo);

		TypedComboInput.Attributes attrs3 = new TypedComboInput.Attributes();
		attrs3.setLabel(LABEL_DOSE, true);
		attrs3.setWidth(133);
		attrs3.setListMinWidth(235);
		secondRow.add(
				doseSelectCombo = new DoseImunobiolgicoSelectDtoTypedCombo(
						attrs3), horizontalData);
		doseSelectCombo.addEventListener(PeInput.VALUE_CHANGED,
				new PeDelegate(this, "slotOnDoseValueChanged"));
		// Dose also starts disabled and without a presenter; slotOnEstrategiaValueChanged
		// configures and assigns one.
		doseSelectCombo.disable();
		binder.bind(MVacinaRowItem.meta.dose(), doseSelectCombo);

		EsusAutoComplete.Attributes attrs4 = new EsusAutoComplete.Attributes();
		attrs4.setLabel("Lote&nbsp;☼", true);
		attrs4.setMaxLength(30);
		attrs4.setWidthTextBox(200);
		attrs4.setSuggestionListHiddenWhenEmpty(true);
		// The CSS class only changes how the text looks; getFieldValue is what actually uppercases
		// the stored lot.
		attrs4.setCssClass("input-uppercase");
		txtLote = new EsusAutoComplete(attrs4);
		// Suggestions come from autoCompleteLoteProviderAction, which the widget calls through
		// this data-provider event.
		txtLote.addEventListener(PeAutoComplete.DATA_PROVIDER, new PeDelegate(this,
				"autoCompleteLoteProviderAction"));
		txtLote.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this,
				"onLoteKeyChange"));
		horizontalData.verticalAlignment = PeVerticalAlignment.TOP;
		secondRow.add(txtLote, horizontalData);
		binder.bind(MVacinaRowItem.meta.lote, txtLote);

		FabricanteSelectDtoTypedCombo.Attributes attrs5 = new FabricanteSelectDtoTypedCombo.Attributes();
		attrs5.setLabel(LABEL_FABRICANTE + "&nbsp;☼", true);
		attrs5.setWidth(200);
		attrs5.setListMinWidth(250);
		secondRow.add(
				fabricanteSelectDtoTypedCombo = new FabricanteSelectDtoTypedCombo(
						attrs5), horizontalData);
		fabricanteSelectDtoTypedCombo.setPresenter(attributes
				.getFabricanteComboPresenter());
		binder.bind(MVacinaRowItem.meta.fabricante(),
				fabricanteSelectDtoTypedCombo);

		PeLabel.Attributes labelAttrs = new PeLabel.Attributes();
		labelAttrs.setHtml("Comunicante de hanseníase&nbsp;☼");
		labelAttrs.setFont(EsusFonte.LABEL);
		labelAttrs.setHeight(20);
		PeLabel label = new PeLabel(labelAttrs);

		// The delegate passed here is how changes to the yes/no answer reach
		// slotOnComunicanteHanseniaseValueChanged.
		SimNaoGroupInput.Attributes attrs6 = new SimNaoGroupInput.Attributes(
				"comunicanteHanseniase", false, new PeDelegate(this,
						"slotOnComunicanteHanseniaseValueChanged"));
		comunicanteHanseniaseGroupInput = new SimNaoGroupInput(attrs6);

		comunicanteHanseniaseLabelContainer = new PeVerticalPanel();
		comunicanteHanseniaseLabelContainer.add(label);

		comunicanteHanseniasePanel = new PeVerticalPanel();
		comunicanteHanseniasePanel.add(comunicanteHanseniaseLabelContainer);
		comunicanteHanseniasePanel
				.add((PeWidget) comunicanteHanseniaseGroupInput);
		secondRow.add(comunicanteHanseniasePanel, horizontalData);

		binder.bind(MVacinaRowItem.meta.comunicanteHanseniase,
				comunicanteHanseniaseGroupInput);
		// Hidden until an immunobiological whose id equals VacinacaoConstants.BCG_ID is selected.
		comunicanteHanseniasePanel.exclude();

		TypedComboInput.Attributes attrs7 = new TypedComboInput.Attributes();
		attrs7.setLabel(LABEL_VIA_ADMINISTRACAO + "&nbsp;☼", true);
		attrs7.setWidth(338);
		attrs7.setListMinWidth(250);
		thirdRow.add(
				viaAdministracaoSelectDtoTypedCombo = new ViaAdministracaoSelectDtoTypedCombo(
						attrs7), horizontalData);
		viaAdministracaoSelectDtoTypedCombo.setPresenter(attributes
				.getViaAdministracaoComboPresenter());
		viaAdministracaoSelectDtoTypedCombo.addEventListener(
				PeInput.VALUE_CHANGED, new PeDelegate(this,
						"slotOnViaAdministracaoValueChanged"));
		binder.bind(MVacinaRowItem.meta.viaAdministracao(),
				viaAdministracaoSelectDtoTypedCombo);

		TypedComboInput.Attributes attrs8 = new TypedComboInput.Attributes();
		attrs8.setLabel(LABEL_LOCAL_APLICACAO, true);
		attrs8.setWidth(338);
		attrs8.setListMinWidth(250);
		thirdRow.add(
				localAplicacaoSelectDtoTypedCombo = new LocalAplicacaoSelectDtoTypedCombo(
						attrs8), horizontalData);
		// Disabled until an administration route is chosen; slotOnViaAdministracaoValueChanged
		// then enables it and filters it by route.
		localAplicacaoSelectDtoTypedCombo.disable();
		binder.bind(MVacinaRowItem.meta.localAplicacao(),
				localAplicacaoSelectDtoTypedCombo);

		CboSelectDtoTypedCombo.Attributes attrs9 = new CboSelectDtoTypedCombo.Attributes();
		attrs9.setLabel(LABEL_CBO_PRESCRITOR, true);
		attrs9.setWidth(338);
		attrs9.setListMinWidth(250);
		fourthRow.add(
				cboPrescritorSelectCombo = new CboSelectDtoTypedCombo(null,
						attrs9, CboSelectDtoTypedCombo.TipoExibicao.CODIGO_2002), horizontalData);
		cboPrescritorSelectCombo.setPresenter(attributes
				.getCboPrescritorComboPresenter());
		// CBO and CID stay disabled unless the selected strategy is ESPECIAL, as decided in
		// slotOnEstrategiaValueChanged.
		cboPrescritorSelectCombo.disable();
		binder.bind(MVacinaRowItem.meta.cboPrescritor(),
				cboPrescritorSelectCombo);

		TypedComboInput.Attributes attrs10 = new TypedComboInput.Attributes();
		attrs10.setLabel(LABEL_CID_10_MOTIVO_INDICACAO, true);
		attrs10.setWidth(338);
		attrs10.setListMinWidth(250);
		fourthRow.add(
				cid10MotivoIndicacaoSelectCombo = new CidSelectDtoTypedCombo(
						attrs10), horizontalData);
		cid10MotivoIndicacaoSelectCombo.setPresenter(attributes
				.getCid10MotivoIndicacaoPresenter());
		cid10MotivoIndicacaoSelectCombo.disable();
		binder.bind(MVacinaRowItem.meta.cid10MotivoIndicacao(),
				cid10MotivoIndicacaoSelectCombo);

		PeLabel.Attributes labelAttrs1 = new PeLabel.Attributes();
		labelAttrs1.setHtml("Pesquisa clínica&nbsp;☼");
		labelAttrs1.setFont(EsusFonte.LABEL);
		labelAttrs1.setHeight(20);
		PeLabel label1 = new PeLabel(labelAttrs1);

		pesquisaClinicaLabelContainer = new PeVerticalPanel();
		pesquisaClinicaLabelContainer.add(label1);

		SimNaoGroupInput.Attributes attrs11 = new SimNaoGroupInput.Attributes(
				"pesquisaClinica", false, new PeDelegate(this,
						"slotOnPesquisaClinicaValueChanged"));
		pesquisaClinicaGroupInput = new SimNaoGroupInput(attrs11);

		PeVerticalPanel verticalPanel = new PeVerticalPanel();
		verticalPanel.add(pesquisaClinicaLabelContainer);
		verticalPanel.add((PeWidget) pesquisaClinicaGroupInput);
		// The clinical-research group gets a wider 38px right gap, and the shared layout object is
		// set back to 5 right after, so the Anvisa inputs that follow are added with the normal
		// margin.
		horizontalData.marginRight = 38;
		fifthRow.add(verticalPanel, horizontalData);
		horizontalData.marginRight = 5;

		binder.bind(MVacinaRowItem.meta.isPesquisaClinica,
				pesquisaClinicaGroupInput);

		PeTextInput.Attributes attrs12 = new PeTextInput.Attributes();
		attrs12.setLabel(LABEL_ANVISA_PROTOCOLO_ESTUDO, true);
		attrs12.setMaxLength(10);
		attrs12.setWidth(200);
		// The three Anvisa inputs are created disabled, each limited to 10 alphanumeric
		// characters, and are enabled only when clinical research is answered yes.
		attrs12.setEnable(false);
		attrs12.setValidator(PeTextInput.Validator.alphanum,
				ESTE_CAMPO_DEVE_CONTER_APENAS_LETRAS_E_OU_NUMEROS);
		fifthRow.add((PeWidget) (anvisaProtocoloEstudo = new PeTextInput(attrs12)),
				horizontalData);
		binder.bind(MVacinaRowItem.meta.anvisaProtocoloEstudo,
				anvisaProtocoloEstudo);

		PeTextInput.Attributes attrs13 = new PeTextInput.Attributes();
		attrs13.setLabel(LABEL_ANVISA_PROTOCOLO_VERSAO, true);
		attrs13.setMaxLength(10);
		attrs13.setWidth(200);
		attrs13.setEnable(false);
		attrs13.setValidator(PeTextInput.Validator.alphanum,
				ESTE_CAMPO_DEVE_CONTER_APENAS_LETRAS_E_OU_NUMEROS);
		fifthRow.add((PeWidget) (anvisaProtocoloVersao = new PeTextInput(attrs13)),
				horizontalData);
		binder.bind(MVacinaRowItem.meta.anvisaProtocoloVersao,
				anvisaProtocoloVersao);

		PeTextInput.Attributes attrs14 = new PeTextInput.Attributes();
		attrs14.setLabel(LABEL_ANVISA_NUMERO_REGISTRO, true);
		attrs14.setMaxLength(10);
		attrs14.setWidth(315);
		attrs14.setEnable(false);
		attrs14.setValidator(PeTextInput.Validator.alphanum,
				ESTE_CAMPO_DEVE_CONTER_APENAS_LETRAS_E_OU_NUMEROS);
		fifthRow.add(
				(PeWidget) (anvisaNumeroRegistro = new PeTextInput(attrs14)),
				horizontalData);
		binder.bind(MVacinaRowItem.meta.anvisaNumeroRegistro,
				anvisaNumeroRegistro);

		// Each row fills the panel's width, and the rows are stacked in the order they were built.
		PeVerticalData verticalData = new PeVerticalData(
				PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		add(firstRow, verticalData);
		add(secondRow, verticalData);
		add(thirdRow, verticalData);
		add(fourthRow, verticalData);
		add(fifthRow, verticalData);
	}

	/**
	 * Filters the strategy combo by the chosen immunobiological and moves focus; with no
	 * immunobiological it disables and clears strategy and dose, and clears and re-enables the
	 * manufacturer. The event argument is never read, so setFieldValue can call this with null.
	 */
	public void slotOnImunobiologicoValueChanged(PeEventObject event) {
		// The strategy is cleared first on every change, so a strategy chosen for the previous
		// immunobiological never survives; setFieldValue rebinds afterwards to put a loaded value
		// back.
		estrategiaVacinacaoCombo.clearFieldValue();

		if (imunobiologicoSelectCombo.getFieldValue() != null) {
			Long imunobiologicoSelectedId = imunobiologicoSelectCombo
					.getFieldValue().getId();
			estrategiaVacinacaoCombo.enable();

			EstrategiaVacinacaoComboPresenter estrategiaVacinacaoComboPresenter =
					(EstrategiaVacinacaoComboPresenter) attributes
							.getEstrategiaVacinacaoComboPresenter();
			estrategiaVacinacaoCombo
					.setPresenter(estrategiaVacinacaoComboPresenter);
			// The presenter is assigned to the combo before it gets the filter id, and the
			// single-option auto-selection only runs once the filter is set.
			estrategiaVacinacaoComboPresenter
					.setImunobiologicoId(imunobiologicoSelectedId);
			// When the filtered list has exactly one strategy it is chosen automatically and focus
			// skips ahead to the care group; otherwise the user lands on the strategy combo.
			boolean autoSelected = estrategiaVacinacaoComboPresenter
					.setSelectValueIfHasOne();
			if (autoSelected) {
				grupoAtendimentoSelectCombo.focus();
			} else {
				estrategiaVacinacaoCombo.focus();
			}
			// The "&nbsp;☼" suffix marks a label as required. Throughout this panel, labels gain
			// it when a field is enabled and lose it when the field is disabled.
			estrategiaVacinacaoCombo.setLabel("Estratégia&nbsp;☼");

			// Only this one immunobiological id reveals the hanseniasis question; any other
			// selection hides it and clears its answer.
			Boolean enableHanseniase = imunobiologicoSelectedId
					.equals(VacinacaoConstants.BCG_ID);
			toggleHanseniaseStatus(enableHanseniase);
		} else {
			// This branch also runs when setFieldValue loads a row without an immunobiological,
			// leaving strategy and dose disabled and unmarked.
			toggleHanseniaseStatus(false);

			estrategiaVacinacaoCombo.disable();
			estrategiaVacinacaoCombo.setLabel(LABEL_ESTRATEGIA);
			doseSelectCombo.disable();
			doseSelectCombo.clearFieldValue();
			doseSelectCombo.setLabel(LABEL_DOSE);
			fabricanteSelectDtoTypedCombo.enable();
			fabricanteSelectDtoTypedCombo.clearFieldValue();
		}
	}

	/**
	 * Makes two separate decisions: dose is enabled only when both immunobiological and strategy
	 * are set, and CBO and CID are required only for the ESPECIAL strategy. In every case the dose
	 * value is cleared at the end.
	 */
	public void slotOnEstrategiaValueChanged(PeEventObject event) {
		DoseImunobiologicoComboPresenter doseImunobiologicoComboPresenter =
				(DoseImunobiologicoComboPresenter) attributes
						.getDoseImunobiologicoComboPresenter();
		if (imunobiologicoSelectCombo.getFieldValue() != null
				&& estrategiaVacinacaoCombo.getFieldValue() != null) {
			doseSelectCombo.enable();
			// Both ids are pushed to the dose presenter before it is (re)assigned to the combo at
			// the end of the method, so the list reflects the current pair.
			doseImunobiologicoComboPresenter
					.setImunobiologicoId(imunobiologicoSelectCombo
							.getFieldValue().getId());
			doseImunobiologicoComboPresenter
					.setEstrategiaVacinacaoId(estrategiaVacinacaoCombo
							.getFieldValue().getId());
			doseSelectCombo.setLabel(LABEL_DOSE + "&nbsp;☼");
			grupoAtendimentoSelectCombo.focus();
		} else {
			doseSelectCombo.disable();
			doseSelectCombo.setLabel(LABEL_DOSE);
		}
		
		// Example: strategy id equal to EstrategiaVacinacaoDbEnum.ESPECIAL's id enables both
		// fields and marks them required; any other strategy, or none, clears and disables them so
		// no stale prescriber or CID remains.
		if(estrategiaVacinacaoCombo.getFieldValue() != null && EstrategiaVacinacaoDbEnum.ESPECIAL.getId().equals(estrategiaVacinacaoCombo.getFieldValue().getId())) {
			cboPrescritorSelectCombo.setLabel(LABEL_CBO_PRESCRITOR + "&nbsp;☼");
			cid10MotivoIndicacaoSelectCombo.setLabel(LABEL_CID_10_MOTIVO_INDICACAO + "&nbsp;☼");
			cboPrescritorSelectCombo.enable();
			cid10MotivoIndicacaoSelectCombo.enable();
		} else {
			cboPrescritorSelectCombo.setLabel(LABEL_CBO_PRESCRITOR);
			cid10MotivoIndicacaoSelectCombo.setLabel(LABEL_CID_10_MOTIVO_INDICACAO);
			cboPrescritorSelectCombo.clearFieldValue();
			cboPrescritorSelectCombo.disable();
			cid10MotivoIndicacaoSelectCombo.clearFieldValue();
			cid10MotivoIndicacaoSelectCombo.disable();
		}

		// Runs on both branches, so changing the strategy always drops the dose chosen for the
		// previous one.
		doseSelectCombo.clearFieldValue();
		doseSelectCombo.setPresenter(doseImunobiologicoComboPresenter);
	}

	/**
	 * Only a yes answer clears the red error state left by markInvalid; a no answer leaves any
	 * error hint in place.
	 */
	public void slotOnComunicanteHanseniaseValueChanged(PeEventObject event) {
		if (Boolean.TRUE.equals(comunicanteHanseniaseGroupInput.getFieldValue())) {
			comunicanteHanseniaseLabelContainer.setHint(null);
			comunicanteHanseniaseLabelContainer.setBackgroundColor(WHITE);
		}
	}

	/**
	 * One boolean drives enablement and the required marker of all three Anvisa inputs; a null
	 * answer counts as no.
	 */
	public void slotOnPesquisaClinicaValueChanged(PeEventObject event) {
		boolean isPesquisaClinica = Boolean.TRUE
				.equals(pesquisaClinicaGroupInput.getFieldValue());
		anvisaProtocoloEstudo.setEnable(isPesquisaClinica);
		anvisaProtocoloEstudo
				.setLabel(isPesquisaClinica ? LABEL_ANVISA_PROTOCOLO_ESTUDO
						+ "&nbsp;☼"
						: LABEL_ANVISA_PROTOCOLO_ESTUDO);
		anvisaProtocoloVersao.setEnable(isPesquisaClinica);
		anvisaProtocoloVersao
				.setLabel(isPesquisaClinica ? LABEL_ANVISA_PROTOCOLO_VERSAO
						+ "&nbsp;☼"
						: LABEL_ANVISA_PROTOCOLO_VERSAO);
		anvisaNumeroRegistro.setEnable(isPesquisaClinica);
		anvisaNumeroRegistro
				.setLabel(isPesquisaClinica ? LABEL_ANVISA_NUMERO_REGISTRO
						+ "&nbsp;☼"
						: LABEL_ANVISA_NUMERO_REGISTRO);

		// Turning research off clears the values and validation errors, so text typed while it was
		// on is not submitted and no error stays on a disabled field.
		if (!isPesquisaClinica) {
			anvisaProtocoloEstudo.clearFieldValue();
			anvisaProtocoloEstudo.clearInvalid();
			anvisaProtocoloVersao.clearFieldValue();
			anvisaProtocoloVersao.clearInvalid();
			anvisaNumeroRegistro.clearFieldValue();
			anvisaNumeroRegistro.clearInvalid();
		}

		// Unlike the hanseniasis slot, any change here, yes or no, clears the error highlight.
		pesquisaClinicaLabelContainer.setHint(null);
		pesquisaClinicaLabelContainer.setBackgroundColor(WHITE);
	}

	/**
	 * Same pattern as the immunobiological slot: the site is always cleared, then filtered by the
	 * route id with single-option auto-selection; focus moves to the site only when nothing was
	 * auto-selected.
	 */
	public void slotOnViaAdministracaoValueChanged(PeEventObject event) {
		localAplicacaoSelectDtoTypedCombo.clearFieldValue();
		if (viaAdministracaoSelectDtoTypedCombo.getFieldValue() != null) {
			localAplicacaoSelectDtoTypedCombo.enable();
			localAplicacaoSelectDtoTypedCombo.setLabel(LABEL_LOCAL_APLICACAO
					+ "&nbsp;☼");
			LocalAplicacaoSelectDtoComboPresenter localAplicacaoComboPresenter =
					(LocalAplicacaoSelectDtoComboPresenter) attributes
							.getLocalAplicacaoComboPresenter();
			localAplicacaoSelectDtoTypedCombo
					.setPresenter(localAplicacaoComboPresenter);
			localAplicacaoComboPresenter
					.setViaAdministracaoId(viaAdministracaoSelectDtoTypedCombo
							.getFieldValue().getId());
			boolean autoSelected = localAplicacaoComboPresenter
					.setSelectValueIfHasOne();
			if (!autoSelected) {
				localAplicacaoSelectDtoTypedCombo.focus();
			}
		} else {
			localAplicacaoSelectDtoTypedCombo.setLabel(LABEL_LOCAL_APLICACAO);
			localAplicacaoSelectDtoTypedCombo.disable();
		}
	}

	/**
	 * Part of the keyboard flow: choosing a care group sends focus to the dose combo.
	 */
	public void slotOnGrupoAtendimentoValueChanged(PeEventObject event) {
		if (grupoAtendimentoSelectCombo.getFieldValue() != null) {
			doseSelectCombo.focus();
		}
	}

	/**
	 * Focus moves to the lot only when the three fields that dose depends on are all filled.
	 */
	public void slotOnDoseValueChanged(PeEventObject event) {
		if (estrategiaVacinacaoCombo.getFieldValue() != null
				&& imunobiologicoSelectCombo.getFieldValue() != null
				&& doseSelectCombo.getFieldValue() != null) {
			txtLote.focus();
		}
	}

	/**
	 * Copies the widget's current hanseniasis answer into the provider;
	 * refreshFieldValueComunicanteHanseniase is the opposite direction.
	 */
	public void refreshFormValueComunicanteHanseniase() {
		provider.setHanseniaseValue(comunicanteHanseniaseGroupInput
				.getFieldValue());
	}

	/**
	 * Overwrites the widget with the provider's stored answer, for instance after the provider was
	 * updated elsewhere.
	 */
	public void refreshFieldValueComunicanteHanseniase() {
		comunicanteHanseniaseGroupInput.setFieldValue(provider
				.getHanseniaseValue());
	}

	/**
	 * Hiding always clears the answer, so an immunobiological other than the one matching BCG_ID
	 * never keeps a stale yes/no; showing resets the label background in case an earlier error
	 * left it red.
	 */
	private void toggleHanseniaseStatus(Boolean enable) {
		if (enable) {
			comunicanteHanseniaseGroupInput.enable();
			comunicanteHanseniasePanel.show();
			comunicanteHanseniaseLabelContainer.setBackgroundColor(WHITE);
		} else {
			comunicanteHanseniaseGroupInput.clearFieldValue();
			comunicanteHanseniasePanel.exclude();
		}
	}

	/**
	 * Forwards the value-change event to the autocomplete's own handler.
	 */
	protected void onLoteKeyChange(PeEventObject event) {
		txtLote.slotOnValueChanged(event);
	}

	/**
	 * Lookups start at three characters. Example: "ab" returns an empty list without calling the
	 * provider, while "ab1" goes to provider.lookupLotes; a blank query of any length also returns
	 * an empty list.
	 */
	public List<String> autoCompleteLoteProviderAction(PeEventObject event) {
		String query = event.getString("query");
		if (StringUtils.isNotBlank(query) && query.length() >= 3) {
			return provider.lookupLotes(query);
		}
		return new ArrayList<String>();
	}

	/**
	 * Before binding, a non-null manufacturer is replaced in the incoming row itself by what the
	 * fabricante presenter's resolveAutoFilled returns, so the caller's object is changed.
	 */
	@Override
	public void setFieldValue(VacinaRowItem value) {
		if (value != null && value.getFabricante() != null) {
			FabricanteSelectDtoComboPresenter fabricanteComboPresenter =
					(FabricanteSelectDtoComboPresenter) attributes
							.getFabricanteComboPresenter();
			value.setFabricante(fabricanteComboPresenter
					.resolveAutoFilled(value.getFabricante()));
		}
		super.setFieldValue(value);
		// The cascades live in the slots, and each slot clears the fields after it, so the row
		// is bound again after the slots that depend on its values.
		slotOnImunobiologicoValueChanged(null);
		super.setFieldValue(value);
		slotOnEstrategiaValueChanged(null);
		slotOnViaAdministracaoValueChanged(null);
		slotOnPesquisaClinicaValueChanged(null);
		super.setFieldValue(value);
	}

	/**
	 * Routes through setFieldValue so the same slot cascade runs as when a row is loaded, instead
	 * of only resetting the bound widgets.
	 */
	@Override
	public void clearFieldValue() {
		setFieldValue(null);
	}

	/**
	 * Uppercases the lot on the returned row object itself, without trimming. Example: lot "ab12"
	 * comes back as "AB12"; null or blank lots are left as they are.
	 */
	@Override
	public VacinaRowItem getFieldValue() {
		VacinaRowItem value = super.getFieldValue();
		if (value != null && StringUtils.isNotBlank(value.getLote())) {
			value.setLote(value.getLote().toUpperCase());
		}
		return value;
	}

	/**
	 * The two yes/no groups get their error shown on the label container by hand, keyed by the
	 * binding alias of their property; other fields are left to the inherited handling. The
	 * matching slots remove the highlight.
	 */
	@Override
	public void markInvalid(Map<String, Exception> errors) {
		super.markInvalid(errors);

		Exception pesquisaClinicaException = errors
				.get(MVacinaRowItem.meta.isPesquisaClinica.getAlias());
		if (pesquisaClinicaException != null) {
			pesquisaClinicaLabelContainer.setHint(pesquisaClinicaException
					.getMessage());
			pesquisaClinicaLabelContainer.setBackgroundColor(RED);
		}

		Exception comunicanteHanseniaseException = errors
				.get(MVacinaRowItem.meta.comunicanteHanseniase.getAlias());
		if (comunicanteHanseniaseException != null) {
			comunicanteHanseniaseLabelContainer
					.setHint(comunicanteHanseniaseException.getMessage());
			comunicanteHanseniaseLabelContainer.setBackgroundColor(RED);
		}
	}

	/**
	 * Exposes the immunobiological combo so callers can work with it directly, for example to
	 * focus it or read its value.
	 */
	public ImunobiologicoSelectDtoTypedCombo getImunobiologicoSelectCombo() {
		return imunobiologicoSelectCombo;
	}

	/**
	 * Carries the presenters the panel needs, all set before construction. The strategy, dose,
	 * administration-site and manufacturer presenters are cast to concrete presenter classes in
	 * the slots and setFieldValue, so they must be given instances of those classes or the cast
	 * fails at runtime.
	 */
	public static class Attributes extends PeVerticalPanel.Attributes {
		private TypedComboPresenter<ImunobiologicoSelectDto> imunobiologicoComboPresenter;
		private TypedComboPresenter<EstrategiaVacinacaoSelectDto> estrategiaVacinacaoComboPresenter;
		private TypedComboPresenter<DoseImunobiologicoSelectDto> doseImunobiologicoComboPresenter;
		private TypedComboPresenter<FabricanteSelectDto> fabricanteComboPresenter;
		private TypedComboPresenter<GrupoAtendimentoVacinacaoSelectDto> grupoAtendimentoComboPresenter;
		private TypedComboPresenter<ViaAdministracaoSelectDto> viaAdministracaoComboPresenter;
		private TypedComboPresenter<LocalAplicacaoSelectDto> localAplicacaoComboPresenter;
		private TypedComboPresenter<CboSelectDto> cboPrescritorComboPresenter;
		private TypedComboPresenter<CidSelectDto> cid10MotivoIndicacaoPresenter;

		public TypedComboPresenter<ImunobiologicoSelectDto> getImunobiologicoComboPresenter() {
			return imunobiologicoComboPresenter;
		}

		public TypedComboPresenter<EstrategiaVacinacaoSelectDto> getEstrategiaVacinacaoComboPresenter() {
			return estrategiaVacinacaoComboPresenter;
		}

		public TypedComboPresenter<DoseImunobiologicoSelectDto> getDoseImunobiologicoComboPresenter() {
			return doseImunobiologicoComboPresenter;
		}

		public TypedComboPresenter<FabricanteSelectDto> getFabricanteComboPresenter() {
			return fabricanteComboPresenter;
		}

		public TypedComboPresenter<GrupoAtendimentoVacinacaoSelectDto> getGrupoAtendimentoComboPresenter() {
			return grupoAtendimentoComboPresenter;
		}

		public TypedComboPresenter<ViaAdministracaoSelectDto> getViaAdministracaoComboPresenter() {
			return viaAdministracaoComboPresenter;
		}

		public TypedComboPresenter<LocalAplicacaoSelectDto> getLocalAplicacaoComboPresenter() {
			return localAplicacaoComboPresenter;
		}

		public TypedComboPresenter<CboSelectDto> getCboPrescritorComboPresenter() {
			return cboPrescritorComboPresenter;
		}

		public TypedComboPresenter<CidSelectDto> getCid10MotivoIndicacaoPresenter() {
			return cid10MotivoIndicacaoPresenter;
		}

		public void setImunobiologicoComboPresenter(
				final TypedComboPresenter<ImunobiologicoSelectDto> imunobiologicoComboPresenter) {
			this.imunobiologicoComboPresenter = imunobiologicoComboPresenter;
		}

		public void setEstrategiaVacinacaoComboPresenter(
				final TypedComboPresenter<EstrategiaVacinacaoSelectDto> estrategiaVacinacaoComboPresenter) {
			this.estrategiaVacinacaoComboPresenter = estrategiaVacinacaoComboPresenter;
		}

		public void setDoseImunobiologicoComboPresenter(
				final TypedComboPresenter<DoseImunobiologicoSelectDto> doseImunobiologicoComboPresenter) {
			this.doseImunobiologicoComboPresenter = doseImunobiologicoComboPresenter;
		}

		public void setFabricanteComboPresenter(
				final TypedComboPresenter<FabricanteSelectDto> fabricanteComboPresenter) {
			this.fabricanteComboPresenter = fabricanteComboPresenter;
		}

		public void setGrupoAtendimentoComboPresenter(
				final TypedComboPresenter<GrupoAtendimentoVacinacaoSelectDto> grupoAtendimentoComboPresenter) {
			this.grupoAtendimentoComboPresenter = grupoAtendimentoComboPresenter;
		}

		public void setViaAdministracaoComboPresenter(
				final TypedComboPresenter<ViaAdministracaoSelectDto> viaAdministracaoComboPresenter) {
			this.viaAdministracaoComboPresenter = viaAdministracaoComboPresenter;
		}

		public void setLocalAplicacaoComboPresenter(
				final TypedComboPresenter<LocalAplicacaoSelectDto> localAplicacaoComboPresenter) {
			this.localAplicacaoComboPresenter = localAplicacaoComboPresenter;
		}

		public void setCboPrescritorComboPresenter(
				final TypedComboPresenter<CboSelectDto> cboPrescritorComboPresenter) {
			this.cboPrescritorComboPresenter = cboPrescritorComboPresenter;
		}

		public void setCid10MotivoIndicacaoPresenter(
				final TypedComboPresenter<CidSelectDto> cid10MotivoIndicacaoPresenter) {
			this.cid10MotivoIndicacaoPresenter = cid10MotivoIndicacaoPresenter;
		}
	}
}

/*
 * Concrete answer panel that binds a plain text input, a digit-only text input converted to
 * Integer, a radio group for single choice and a check group for multiple choice. It also builds
 * an info image whose popup holds a rich-text label bound to the professional orientation. The
 * base class decides which input is visible, and this class renders choice options into the group
 * widgets. For SEM_RESPOSTA it shows the first option's orientation through the button; for
 * UNICA_ESCOLHA it enables the button when the form carries orientation text.
 */
package br.gov.bradebex.esus.widgets.questionario;

import br.gov.braretro.common.enums.style.EsusImage;
import br.gov.braretro.view.impl.databinding.converter.IntegerStringFieldConverter;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.utils.EsusPeUtils;
import br.gov.bradebex.esus.questionario.MRespostaForm;
import br.gov.bradebex.esus.questionario.OpcaoPerguntaDto;
import br.gov.bradebex.esus.questionario.RespostaForm;
import br.gov.bradebex.esus.widgets.checkgroupinput.BooleanGroupInput;
import br.gov.bradebex.esus.widgets.checkgroupinput.OpcaoRespostaQuestionarioPeCheckBooleanGroupInput;
import br.gov.bradebex.esus.widgets.radiogroupinput.OpcaoRespostaQuestionarioPeRadioBooleanGroupInput;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeImage;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PePopup;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeRadioInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Panel usado para mostrar um tipo de resposta de uma pergunta. O panel poderá
 * ser um panel com um campo PeTextInput, um campo PeTextInput com máscara
 * numérica, um campo de radios para o tipo de resposta
 * UNICA_ESCOLHA com a opção de mostrar um botão de popup e um campo de
 * checks para o tipo de resposta MULTIPLA_ESCOLHA.
 */
@SuppressWarnings({ "unchecked", "deprecation" })
public class DefaultRespostaPanel extends BaseRespostaPanel {

	// Suffix of the button alias: for this class the alias is DefaultRespostaPanel.ORIENTACAO, and
	// a subclass uses its own simple name as the prefix.
	private static final String ORIENTACAO_PROFISSIONAL_PEID = "ORIENTACAO";

	// Assigned from the create methods while the base constructor runs, so these fields must stay
	// without initializers.
	private OpcaoRespostaQuestionarioPeRadioBooleanGroupInput singleAnswerWidget;
	private OpcaoRespostaQuestionarioPeCheckBooleanGroupInput multipleAnswerWidget;
	private PeImage buttonOrientacao;
	private PeLabel labelOrientacaoProfissional;

	public DefaultRespostaPanel(boolean renderOrientacaoButton) {
		super(renderOrientacaoButton);
	}

	/**
	 * Adiciona o campo de texto para o campo resposta texto da resposta de uma
	 * pergunta
	 */
	@Override
	protected void createRespostaTextoWidget(MetaField<String> respostaTextoKey) {
		binder.bind(respostaTextoKey, new PeTextInput());
	}

	/**
	 * Adiciona o campo numérico para o campo resposta número da resposta de uma
	 * pergunta
	 */
	@Override
	protected void createRespostaNumeroWidget(MetaField<Integer> respostaNumeroKey) {
		// The Integer converter maps the digit-only text input to respostaNumero.
		PeTextInput respostaNumeroWidget = EsusPeUtils.novoTextInputOnlyNumber("");
		binder.bind(respostaNumeroKey, respostaNumeroWidget, new IntegerStringFieldConverter());
	}

	@Override
	protected void createSingleAnswerWidget(MetaField<OpcaoPerguntaDto> singleAnswearInputKey) {
		// Starts with zero entries; setSingleAnswerOpcoesResposta renders the options later, when
		// a form of this type arrives. The radio group is bound through
		// OpcaoPerguntaListDtoFieldConverter, unlike the check group below, which is bound without
		// a converter.
		BooleanGroupInput.Attributes<OpcaoPerguntaDto> attrs = OpcaoRespostaQuestionarioPeRadioBooleanGroupInput.getDefaultAttributes(0, new ArrayList<OpcaoPerguntaDto>());
		attrs.setHeight(20);
		this.singleAnswerWidget = new OpcaoRespostaQuestionarioPeRadioBooleanGroupInput(attrs);
		binder.bind(singleAnswearInputKey, singleAnswerWidget, new OpcaoPerguntaListDtoFieldConverter());
	}

	@Override
	protected void createMultipleAnswerWidget(MetaList multipleAnswearInputKey) {
		BooleanGroupInput.Attributes<OpcaoPerguntaDto> attrs = OpcaoRespostaQuestionarioPeCheckBooleanGroupInput.getDefaultAttributes(0, new ArrayList<OpcaoPerguntaDto>());
		attrs.setHeight(20);
		this.multipleAnswerWidget = new OpcaoRespostaQuestionarioPeCheckBooleanGroupInput(attrs);
		binder.bind(multipleAnswearInputKey, multipleAnswerWidget);
	}

	@Override
	protected void setSingleAnswerOpcoesResposta(List<OpcaoPerguntaDto> opcoes) {
		// Rebuilds the entries from fresh attributes sized to the list, so three options yield
		// three radios; opcoes must be non-null.
		this.singleAnswerWidget.renderEntries(OpcaoRespostaQuestionarioPeRadioBooleanGroupInput.getDefaultAttributes(opcoes.size(), opcoes));
	}

	@Override
	protected void setMultipleAnswerOpcoesResposta(List<OpcaoPerguntaDto> opcoes) {
		this.multipleAnswerWidget.renderEntries(OpcaoRespostaQuestionarioPeCheckBooleanGroupInput.getDefaultAttributes(opcoes.size(), opcoes));
	}

	@Override
	protected PeWidget<?> createButtonPopup() {
		// Called from the base constructor, so the button and the popup label exist before any
		// setFieldValue. The button starts disabled and is enabled by enableButtonOrientacao, by
		// setEnable, or by a UNICA_ESCOLHA form that has orientation text.
		final String path = EsusImage.FLEXLIST_INFO.getPath();
		buttonOrientacao = new PeImage(getImageAttrs(path));
		buttonOrientacao.setPopup(getPePopup());
		// The delegate names the handler as a string, which must match
		// slotOnClickButtonOrientacaoProfissional.
		buttonOrientacao.setEventListener(CLICK, new PeDelegate(this, "slotOnClickButtonOrientacaoProfissional"));
		buttonOrientacao.setAlias(this.getClass().getSimpleName() + "." + ORIENTACAO_PROFISSIONAL_PEID);
		buttonOrientacao.setHint("Visualizar orientações profissionais");
		buttonOrientacao.disable();
		return buttonOrientacao;
	}

	private PeImage.Attributes getImageAttrs(final String imagePath) {
		PeImage.Attributes attrs = new PeImage.Attributes();
		attrs.setImage(imagePath);
		// The state flags are combined with bitwise OR so that one image covers all four states.
		attrs.setImageState(PeImage.ImageState.NORMAL | PeImage.ImageState.SELECTED | PeImage.ImageState.PRESSED | PeImage.ImageState.DISABLE);
		return attrs;
	}

	private PePopup getPePopup() {
		PePopup.Attributes attrs = new PePopup.Attributes();
		final PePopup popup = new PePopup(attrs);
		PeHorizontalPanel.Attributes att = new PeHorizontalPanel.Attributes();
		att.setMargin(new int[] { 5 });
		final PeHorizontalPanel panel = new PeHorizontalPanel(att);

		PeLabel.Attributes attLabel = new PeLabel.Attributes();
		attLabel.setWidth(500);
		attLabel.setWrap(true);
		attLabel.setRich(true);
		attLabel.setFont(EsusFonte.NORMAL);
		labelOrientacaoProfissional = new PeLabel(attLabel);
		// Binding the label to orientacaoProfissional lets the form fill it and makes
		// setVisibleField show it beside any answer input.
		binder.bind(MRespostaForm.meta.orientacaoProfissional, labelOrientacaoProfissional);
		panel.add(labelOrientacaoProfissional, new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE));

		popup.setContent(panel);
		return popup;
	}

	protected void slotOnClickButtonOrientacaoProfissional(PeEventObject event) {
		buttonOrientacao.showPopup();
	}

	@Override
	public void setEnable(boolean enabled) {
		super.setEnable(enabled);
		singleAnswerWidget.setEnable(enabled);
		Collection<PeRadioInput> peRadioWidgets = singleAnswerWidget.getWidgets();
		for (PeRadioInput peRadioInput : peRadioWidgets) {
			peRadioInput.setEnable(enabled);
		}

		multipleAnswerWidget.setEnable(enabled);
		Collection<PeCheckInput> peCheckWidgets = multipleAnswerWidget.getWidgets();
		for (PeCheckInput peCheckInput : peCheckWidgets) {
			peCheckInput.setEnable(enabled);
		}

		if (labelOrientacaoProfissional.getFieldValue() != null) {
			enableButtonOrientacao();
		}
	}

	// Overwrites whatever the binder placed in the label.
	public void setLabelOrientacaoProfissional(String orientacaoProfissional) {
		labelOrientacaoProfissional.setFieldValue(orientacaoProfissional);
	}

	public void enableButtonOrientacao() {
		buttonOrientacao.enable();
	}

	public void disableButtonOrientacao() {
		buttonOrientacao.disable();
	}

	@Override
	public void setFieldValue(RespostaForm value) {
		// Base handling runs first, and for SEM_RESPOSTA that includes hiding the button.
		super.setFieldValue(value);
		if (value != null) {
			switch (value.getTipoOpcaoPergunta()) {
			// Example: a SEM_RESPOSTA form with two options puts the first option's orientation in
			// the label, shows only the orientation field and shows the button again. With no
			// options, everything stays hidden, including the button.
			case SEM_RESPOSTA:
				hideAllFields();
				if (!value.getOpcoesDeRespostas().isEmpty()) {
					setLabelOrientacaoProfissional(value.getOpcoesDeRespostas().get(0).getOrientacaoProfissional());
					setVisibleField(MRespostaForm.meta.orientacaoProfissional);
					buttonOrientacao.show();
				}
				break;
			case UNICA_ESCOLHA:
				// Without orientation text the button keeps its previous state, which is disabled
				// if it was never enabled.
				if (value.getOrientacaoProfissional() != null) {
					buttonOrientacao.enable();
				}
				break;
			default:
				break;
			}
		}
	}

	// These accessors return the widgets built during construction, each non-null once the
	// constructor returns.
	public OpcaoRespostaQuestionarioPeRadioBooleanGroupInput getSingleAnswerWidget() {
		return singleAnswerWidget;
	}

	public OpcaoRespostaQuestionarioPeCheckBooleanGroupInput getMultipleAnswerWidget() {
		return multipleAnswerWidget;
	}

	public PeImage getButtonOrientacao() {
		return buttonOrientacao;
	}

	public PeLabel getLabelOrientacaoProfissional() {
		return labelOrientacaoProfissional;
	}
}

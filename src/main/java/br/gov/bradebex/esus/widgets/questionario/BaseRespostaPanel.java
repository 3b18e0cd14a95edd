/*
 * Abstract composite form field that shows one answer input at a time for a questionnaire answer,
 * chosen by the answer's question type. Subclasses build and bind one widget per answer kind in
 * the create methods. The constructor runs those methods, then adds to the panel each bound widget
 * that is a PeWidget. setFieldValue renders the options for choice types, shows the matching field
 * together with the orientation field, and excludes the rest. getFieldValue flags which answer
 * kind the returned form carries.
 */
package br.gov.bradebex.esus.widgets.questionario;

import br.gov.bradebex.esus.questionario.MRespostaForm;
import br.gov.bradebex.esus.questionario.OpcaoPerguntaDto;
import br.gov.bradebex.esus.questionario.RespostaForm;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractHorizontalCompositeFormField;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.core.api.WidgetFormField;

import java.util.List;

@SuppressWarnings({ "unchecked", "rawtypes" })
public abstract class BaseRespostaPanel extends AbstractHorizontalCompositeFormField<RespostaForm> {

	// Reapplied by setVisibleField to every bound widget field, so a visibility change keeps the
	// current enabled state.
	protected boolean enabled = true;
	// Kept so setFieldValue can hide it for SEM_RESPOSTA even when it was never added to the
	// panel.
	private PeWidget<?> createButtonPopup;
	private Boolean renderOrientacaoButton;

	protected abstract void createRespostaTextoWidget(MetaField<String> respostaTexto);

	protected abstract void createRespostaNumeroWidget(MetaField<Integer> respostaNumero);

	protected abstract void createSingleAnswerWidget(MetaField<OpcaoPerguntaDto> singleAnswer);

	protected abstract void createMultipleAnswerWidget(MetaList<OpcaoPerguntaDto> multipleAnswer);

	protected abstract PeWidget<?> createButtonPopup();

	protected abstract void setSingleAnswerOpcoesResposta(List<OpcaoPerguntaDto> opcoes);

	protected abstract void setMultipleAnswerOpcoesResposta(List<OpcaoPerguntaDto> opcoes);

	// initComponents runs first, so subclass create methods execute before the subclass
	// constructor body, and fields they assign must have no initializers. createButtonPopup is
	// always called, but the button is added only when renderOrientacaoButton is true.
	public BaseRespostaPanel(boolean renderOrientacaoButton) {
		initComponents();
		this.renderOrientacaoButton = renderOrientacaoButton;
		// These three properties are stashed, and no widget is added for them here.
		binder.stash(MRespostaForm.meta.tipoOpcaoPergunta);
		binder.stash(MRespostaForm.meta.opcoesDeRespostas);
		binder.stash(MRespostaForm.meta.perguntaDescricao);
		addWidgetFormField((FormField<?>) binder.get(MRespostaForm.meta.respostaTexto));
		addWidgetFormField((FormField<?>) binder.get(MRespostaForm.meta.respostaNumero));
		addWidgetFormField((FormField<?>) binder.get(MRespostaForm.meta.respostaUnicaEscolha()));
		addWidgetFormField((FormField<?>) binder.get(MRespostaForm.meta.respostaMultiplaEscolha));
		createButtonPopup = createButtonPopup();
		if (this.renderOrientacaoButton) {
			this.add(createButtonPopup);
		}
	}

	// A bound field that is not a PeWidget is skipped without error.
	private void addWidgetFormField(FormField<?> formField) {
		if (formField instanceof PeWidget) {
			this.add((PeWidget<?>) formField);
		}
	}

	protected void initComponents() {
		createRespostaTextoWidget(MRespostaForm.meta.respostaTexto);
		createRespostaNumeroWidget(MRespostaForm.meta.respostaNumero);
		createSingleAnswerWidget(MRespostaForm.meta.respostaUnicaEscolha());
		createMultipleAnswerWidget(MRespostaForm.meta.respostaMultiplaEscolha);
	}

	@Override
	public void setFieldValue(RespostaForm value) {
		// The question type must be non-null, because a switch on a null enum throws
		// NullPointerException. Options are rendered before super.setFieldValue pushes the form
		// into the widgets. A null value only excludes the fields.
		if (value != null) {
			switch (value.getTipoOpcaoPergunta()) {
			case MULTIPLA_ESCOLHA:
				setMultipleAnswerOpcoesResposta(value.getOpcoesDeRespostas());
				setVisibleField(MRespostaForm.meta.respostaMultiplaEscolha);
				break;
			case UNICA_ESCOLHA:
				setSingleAnswerOpcoesResposta(value.getOpcoesDeRespostas());
				setVisibleField(MRespostaForm.meta.respostaUnicaEscolha());
				break;
			case RESPOSTA_NUMERO:
				setVisibleField(MRespostaForm.meta.respostaNumero);
				break;
			case RESPOSTA_TEXTO:
				setVisibleField(MRespostaForm.meta.respostaTexto);
				break;
			case SEM_RESPOSTA:
				hideAllFields();
				this.createButtonPopup.hide();
				break;
			default:
				break;
			}
			super.setFieldValue(value);
		} else
			hideAllFields();
	}

	@Override
	public RespostaForm getFieldValue() {
		RespostaForm form = super.getFieldValue();
		// Flags are only ever set to true; SEM_RESPOSTA leaves them all untouched.
		if (form.getTipoOpcaoPergunta() != null) {
			switch (form.getTipoOpcaoPergunta()) {
			case MULTIPLA_ESCOLHA:
				form.setHasRespostaMultiplaEscolha(true);
				break;
			case UNICA_ESCOLHA:
				form.setHasRespostaUnicaEscolha(true);
				break;
			case RESPOSTA_NUMERO:
				form.setHasRespostaNumero(true);
				break;
			case RESPOSTA_TEXTO:
				form.setHasRespostaTexto(true);
				break;
			default:
				break;
			}
		}
		return form;
	}

	@Override
	public void setEnable(boolean enabled) {
		super.setEnable(enabled);
		this.enabled = enabled;
	}

	// Example: with respostaNumero as the key, the numeric input and the orientation field are
	// shown, and the text, radio and check inputs are excluded. All of them receive the stored
	// enabled flag.
	protected void setVisibleField(MetaField<?> visibleKey) {
		for (MetaField<?> key : binder.getProperties()) {
			FormField<?> field = binder.get(key);
			if (field instanceof WidgetFormField) {
				if (visibleKey.equals(key) || MRespostaForm.meta.orientacaoProfissional.equals(key)) {
					((WidgetFormField<?>) field).show();
				} else {
					((WidgetFormField<?>) field).exclude();
				}
				((WidgetFormField<?>) field).setEnable(enabled);
			}
		}
	}

	// Unlike setVisibleField, this excludes the orientation field too and leaves enabled states
	// unchanged.
	protected void hideAllFields() {
		for (MetaField<?> key : binder.getProperties()) {
			FormField<?> field = binder.get(key);
			if (field instanceof WidgetFormField) {
				((WidgetFormField<?>) field).exclude();
			}
		}
	}

	public Class<RespostaForm> getTypeClass() {
		return RespostaForm.class;
	}
}

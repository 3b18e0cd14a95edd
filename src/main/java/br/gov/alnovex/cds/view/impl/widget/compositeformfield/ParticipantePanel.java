/*
 * Builds the editable form for one ParticipanteRowItem and keeps its identification inputs
 * consistent with each other. The constructor lays out two stacked rows (identification, then
 * clinical data) next to a tobacco-control fieldset, and binds each input through binder to a
 * field of MParticipanteRowItem.meta. updateNaoPossuiCpfState alone decides which of CPF,
 * justification and CNS are enabled and required. setFieldValue, setEnable, clearFieldValue,
 * setIdentificacaoRequired and the checkbox listener all end by calling it. The pnctEnabled flag,
 * set through setPnctEnable, enables or disables the fieldset and makes getFieldValue return null
 * for its two answers.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield;

import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.alnovex.cds.view.impl.util.InputUtil;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.MParticipanteRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.ParticipanteRowItem;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractVerticalCompositeFormField;
import br.gov.bradebex.esus.widgets.typedcombo.EnumTypedCombo;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.model.enums.JustificativaNaoPossuiCpfDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeNumberInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.Date;

public class ParticipantePanel extends AbstractVerticalCompositeFormField<ParticipanteRowItem> {

	public static final int CPF_CNS_WIDTH = 130;
	public static final int NAO_POSSUI_CPF_WIDTH = 120;
	public static final int DATA_NASCIMENTO_WIDTH = 130;
	public static final int AVALIACAO_WIDTH = 120;
	public static final int PESO_WIDTH = 60;
	public static final int ALTURA_WIDTH = 60;

	private static final int SEXO_WIDTH = 120;
	private static final int JUSTIFICATIVA_WIDTH = 180;
	
	private static final String LABEL_JUSTIFICATIVA = "Justificativa";
	
	private static final String LABEL_CNS_CIDADAO = "CNS do cidadão";
	
	private static final String LABEL_CPF_CIDADAO = "CPF do cidadão";
	
	private PeTextInput edtCpf;
	private PeCheckInput chkNaoPossuiCpf;
	private EnumTypedCombo<JustificativaNaoPossuiCpfDbEnum> comboJustificativa;
	private PeTextInput edtCns;
	
	private PeCheckInput chkHabitoFumar;
	private PeCheckInput chkAbandonouGrupo;
	
	/**
	 * Starts false, so the tobacco-control section is built disabled; it is read again in
	 * getFieldValue to decide whether the two section answers are nulled.
	 */
	private boolean pnctEnabled;
	
	/**
	 * Null until setIdentificacaoRequired is called, and null counts as false wherever it is read,
	 * so CPF and CNS are optional by default.
	 */
	private Boolean identificacaoRequired;
	
	private FieldSetPanel pnctFieldSetPanel;
	private PeLabel abandonouGrupoLabel;
	private PeLabel cessouHabitoFumarLabel;

	public ParticipantePanel() {
		createPanel();
	}

    /**
     * Order matters: createPnctPanel must run before hPanelMain.add uses pnctFieldSetPanel,
     * because that field is only assigned inside it.
     */
    private void createPanel() {
		// This one layout object is shared by every input in both rows, so changing its margins
		// changes the spacing of all of them.
		PeHorizontalData horizontalData = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.BOTTOM);
		horizontalData.marginBottom = 6;
		horizontalData.marginRight = 6;
		
		PeVerticalData verticalData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		   
		PeHorizontalPanel hPanelIdentificacao = createIdentificacaoPanel(horizontalData);
		PeHorizontalPanel hPanelDadosClinicos = createDadosClinicosPanel(horizontalData);
		
		createPnctPanel();
		
		// The id field gets no visible input; it is handed to binder.stash instead of being bound
		// to a widget.
		binder.stash(MParticipanteRowItem.meta.id);

		PeVerticalPanel vPanelLeft = new PeVerticalPanel();
		vPanelLeft.add(hPanelIdentificacao, verticalData);
		vPanelLeft.add(hPanelDadosClinicos, verticalData);

		
		PeHorizontalPanel hPanelMain = new PeHorizontalPanel();

		PeHorizontalData leftData = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);

		PeHorizontalData pnctData = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		pnctData.grabHeight = 100;
		
		hPanelMain.add(vPanelLeft, leftData);
		// The tobacco-control fieldset sits to the right of the two stacked rows; only its layout
		// data sets grabHeight.
		hPanelMain.add(pnctFieldSetPanel, pnctData);		
		
		add(hPanelMain, verticalData);
    }

	@Override
	protected PeVerticalData createDefaultLayoutData(MetaField<?> key) {
		// Every key gets the same fill/fill vertical layout data, whatever field is passed.
		return new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
	}

	/**
	 * Resets the three identification inputs to the panel's enabled state before the row is
	 * written, so the enabled state left by the previous row does not carry over.
	 * updateNaoPossuiCpfState then disables whichever side the new row's "Não possui CPF" value
	 * rules out.
	 */
	@Override
	public void setFieldValue(ParticipanteRowItem value) {
		// Uses isEnabled() rather than true, so a read-only panel keeps all three inputs disabled
		// even when a row is loaded.
		edtCpf.setEnable(isEnabled());
		comboJustificativa.setEnable(isEnabled());
		edtCns.setEnable(isEnabled());
		super.setFieldValue(value);
		updateNaoPossuiCpfState();
	}
	
	@Override
	public void setEnable(boolean enable) {
		super.setEnable(enable);
		
		// Disabling needs no recompute because every identification input requires isEnabled(). On
		// enabling, the inputs are re-evaluated after super.setEnable so that the side ruled out
		// by "Não possui CPF" stays disabled.
		if (enable) {
			updateNaoPossuiCpfState();
		}
	}
	
	@Override
	public void clearFieldValue() {
		// After the clear, the checkbox value is empty, which updateNaoPossuiCpfState reads as
		// unchecked, so the panel returns to the CPF-enabled state with no stale validation marks.
		super.clearFieldValue();
		edtCpf.clearInvalid();
		comboJustificativa.clearInvalid();
		edtCns.clearInvalid();
		updateNaoPossuiCpfState();
	}
	
	/**
	 * Called by name through the PeDelegate registered in createNaoPossuiCpfPanel, so renaming
	 * this method also requires changing that string.
	 */
	public void slotOnNaoPossuiCpfClicked(PeEventObject event) {
		updateNaoPossuiCpfState();
		
		boolean naoPossuiCpf = Boolean.TRUE.equals(chkNaoPossuiCpf.getFieldValue());
		
		// Values on the side that just became disabled are discarded. Checking the box drops the
		// CPF, and unchecking it drops both justification and CNS, because CNS is only entered
		// together with a justification.
		if (naoPossuiCpf == true) {
			edtCpf.clearFieldValue();
			edtCpf.clearInvalid();
		} else {
			comboJustificativa.clearFieldValue();
			comboJustificativa.clearInvalid();
			
			edtCns.clearFieldValue();
			edtCns.clearInvalid();
		}
	}

	private void updateNaoPossuiCpfState() {
	    
		// Boolean.TRUE.equals treats a null checkbox value, for example after clearFieldValue, the
		// same as unchecked.
		boolean naoPossuiCpf = Boolean.TRUE.equals(chkNaoPossuiCpf.getFieldValue());
		
		final boolean isIdentificacaoRequired = Boolean.TRUE.equals(identificacaoRequired);
		
		// Example: with the panel enabled and the box checked, CPF is disabled while justification
		// and CNS are enabled; with the panel disabled, all three are disabled.
		edtCpf.setEnable(isEnabled() && !naoPossuiCpf);
	    comboJustificativa.setEnable(isEnabled() && naoPossuiCpf);
	    edtCns.setEnable(isEnabled() && naoPossuiCpf);
	    
		// The "&nbsp;☼" suffix is appended exactly when setRequired(true) is applied, so the label
		// always marks required inputs. The justification is always required in this branch, but
		// CNS only when identificacaoRequired is true.
		if (naoPossuiCpf == Boolean.TRUE) {
			// Exige a escolha na Justificativa
			edtCpf.setRequired(false);
			edtCpf.setLabel(LABEL_CPF_CIDADAO);
			
			comboJustificativa.setRequired(true);
			comboJustificativa.setLabel(LABEL_JUSTIFICATIVA + "&nbsp;☼");
			
			edtCns.setRequired(isIdentificacaoRequired);
			edtCns.setLabel(LABEL_CNS_CIDADAO + (isIdentificacaoRequired? "&nbsp;☼" : ""));
		} else {
			// Without the checkbox, only CPF can be required, and it follows
			// identificacaoRequired; the other two become optional and lose their marker.
			edtCpf.setRequired(isIdentificacaoRequired);
			edtCpf.setLabel(LABEL_CPF_CIDADAO + (isIdentificacaoRequired? "&nbsp;☼" : ""));
			
			// Não exige a justificativa
			comboJustificativa.setRequired(false);
			comboJustificativa.setLabel(LABEL_JUSTIFICATIVA);
			
			edtCns.setRequired(false);
			edtCns.setLabel(LABEL_CNS_CIDADAO);
		}
	}
	
	/**
	 * Clears the old validation marks before recomputing, since an error such as a missing
	 * required CPF may no longer apply under the new setting.
	 */
	public void setIdentificacaoRequired(Boolean isIdentificacaoRequired) {
		this.identificacaoRequired = isIdentificacaoRequired;
		
		edtCpf.clearInvalid();
		comboJustificativa.clearInvalid();
		edtCns.clearInvalid();
		updateNaoPossuiCpfState();
	}

	/**
	 * The fieldset, both labels and both checkboxes always share the same enabled state.
	 */
	public void setPnctEnable(final boolean enabled) {
		this.pnctEnabled = enabled;
		pnctFieldSetPanel.setEnable(enabled);
		cessouHabitoFumarLabel.setEnable(enabled);
		abandonouGrupoLabel.setEnable(enabled);
		chkHabitoFumar.setEnable(enabled);
		chkAbandonouGrupo.setEnable(enabled);
		
		// When the section is disabled, both checkboxes are reset to false so no hidden answer
		// stays ticked.
		if (!enabled) {
			this.setHabitoFumar(false);
			this.setAbandonouGrupo(false);
		}
	}
	
	/**
	 * Sets the same checkbox as setHabitoFumar.
	 */
	public void setPnctCessouHabitoChecked(final boolean checked) {
		chkHabitoFumar.setFieldValue(Boolean.valueOf(checked));
	}
	
	public void setPnctAbandonouGrupoChecked(final boolean checked) {
		this.chkAbandonouGrupo.setFieldValue(Boolean.valueOf(checked));
	}
	
	@Override
	public ParticipanteRowItem getFieldValue() {
		// The item carries identificacaoRequired so whoever reads it knows which identification
		// rule was active for this row.
		ParticipanteRowItem fieldValue = super.getFieldValue();
		fieldValue.setIdentificacaoRequired(this.identificacaoRequired);
        // With the section disabled, the two answers are returned as null rather than the false
        // the checkboxes hold, which separates a disabled section from unticked boxes.
        if (pnctEnabled == false) {
            fieldValue.setCessouHabitoFumar(null);
            fieldValue.setAbandonouGrupo(null);
        }
		return fieldValue;
	}

	public void setHabitoFumar(boolean cessou) {
		chkHabitoFumar.setFieldValue(Boolean.valueOf(cessou));
	}

	public void setAbandonouGrupo(boolean abandonou) {
		this.chkAbandonouGrupo.setFieldValue(Boolean.valueOf(abandonou));
	}

	private PeHorizontalPanel createIdentificacaoPanel(PeHorizontalData horizontalData) {
		PeHorizontalPanel hPanelIdentificacao = new PeHorizontalPanel();
		
		createCpfInput(hPanelIdentificacao, horizontalData);
		
		createNaoPossuiCpfPanel(hPanelIdentificacao, horizontalData);
		
		createJustificativaCombo(hPanelIdentificacao, horizontalData);
		
		createCnsInput(hPanelIdentificacao, horizontalData);
				
		return hPanelIdentificacao;
	}

	private void createCpfInput(PeHorizontalPanel hPanelIdentificacao, PeHorizontalData horizontalData) {
        PeTextInput.Attributes attrs = new PeTextInput.Attributes();
		InputUtil.setOnlyDigit(attrs);
		// This initial label with the marker is replaced as soon as updateNaoPossuiCpfState runs,
		// by LABEL_CPF_CIDADAO with or without the marker.
		attrs.setLabel("CPF do cidadão&nbsp;☼", true);
		attrs.setWidth(CPF_CNS_WIDTH);
		// Limits input to 11 characters.
		attrs.setMaxLength(11);
		edtCpf = new PeTextInput(attrs);
		hPanelIdentificacao.add(edtCpf, horizontalData);
		binder.bind(MParticipanteRowItem.meta.cpf, (FormField) edtCpf);
    }

	private void createNaoPossuiCpfPanel(PeHorizontalPanel hPanelIdentificacao, PeHorizontalData horizontalData) {
		PeVerticalPanel vPanel = new PeVerticalPanel();
		vPanel.setWidth(NAO_POSSUI_CPF_WIDTH);
		PeLabel lbNaoPossuiCpf = new PeLabel("N\u00e3o possui CPF");
		lbNaoPossuiCpf.setFont(EsusFonte.LABEL);
		lbNaoPossuiCpf.setAlign(PeHorizontalAlignment.CENTER);
		lbNaoPossuiCpf.setWidth(NAO_POSSUI_CPF_WIDTH);
		vPanel.add(lbNaoPossuiCpf);

		PeCheckInput.Attributes attrs = new PeCheckInput.Attributes();
		chkNaoPossuiCpf = new PeCheckInput(attrs);
		// Every value change of the checkbox, not only a click, runs slotOnNaoPossuiCpfClicked.
		chkNaoPossuiCpf.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnNaoPossuiCpfClicked"));
		
        PeVerticalData layoutData = new PeVerticalData(PeHorizontalAlignment.CENTER, PeVerticalAlignment.BOTTOM);
        layoutData.marginTop = 8;
        layoutData.marginBottom = 4;
        vPanel.add(chkNaoPossuiCpf, layoutData);
        binder.bind(MParticipanteRowItem.meta.naoPossuiCpf, (FormField) chkNaoPossuiCpf);
		hPanelIdentificacao.add(vPanel, horizontalData);
    }
	
	private void createJustificativaCombo(PeHorizontalPanel hPanelIdentificacao, PeHorizontalData horizontalData) {
		
		this.comboJustificativa = new EnumTypedCombo<JustificativaNaoPossuiCpfDbEnum>(JustificativaNaoPossuiCpfDbEnum.class);
		comboJustificativa.setLabel(LABEL_JUSTIFICATIVA, true);
		comboJustificativa.setWidth(JUSTIFICATIVA_WIDTH);
		// Starts disabled to match the unchecked "Não possui CPF" box; updateNaoPossuiCpfState
		// enables it later.
		comboJustificativa.setEnable(false);
		
		hPanelIdentificacao.add(comboJustificativa, horizontalData);
		
		binder.bind(MParticipanteRowItem.meta.justificativaNaoPossuiCpf, comboJustificativa);
	}
	
	private void createCnsInput(PeHorizontalPanel hPanelIdentificacao, PeHorizontalData horizontalData) {
		
		PeTextInput.Attributes attrs = new PeTextInput.Attributes();
		
		InputUtil.setOnlyDigit(attrs);
		attrs.setLabel(LABEL_CNS_CIDADAO, true);
		attrs.setWidth(CPF_CNS_WIDTH);
		// Limits input to 15 characters; the input starts disabled for the same reason as the
		// justification combo.
		attrs.setMaxLength(15);
		
		edtCns = new PeTextInput(attrs);
		edtCns.setEnable(false);
		hPanelIdentificacao.add(edtCns, horizontalData);
		
		binder.bind(MParticipanteRowItem.meta.cns, (FormField) edtCns);
	}

	private PeHorizontalPanel createDadosClinicosPanel(PeHorizontalData horizontalData) {
		PeHorizontalPanel hPanelDadosClinicos = new PeHorizontalPanel();

		createDataNascimentoInput(hPanelDadosClinicos, horizontalData);
		
		createSexoCombo(hPanelDadosClinicos, horizontalData);
		createAvaliacaoAlteradaPanel(hPanelDadosClinicos, horizontalData);
		createPesoInput(hPanelDadosClinicos, horizontalData);
		createAlturaInput(hPanelDadosClinicos, horizontalData);

		return hPanelDadosClinicos;
	}

    private void createDataNascimentoInput(PeHorizontalPanel hPanelDadosClinicos, PeHorizontalData horizontalData) {
        PeDateInput.Attributes attrs = new PeDateInput.Attributes();
		// The upper bound is the moment the panel is built, not re-evaluated later, so a panel
		// kept open past midnight keeps the earlier day's limit.
		attrs.setMaxValue(new Date());
		attrs.setLabel("Data de nascimento&nbsp;☼", true);
		attrs.setWidth(DATA_NASCIMENTO_WIDTH);
		PeDateInput edtDataDeNascimento = new PeDateInput(attrs);
		hPanelDadosClinicos.add(edtDataDeNascimento, horizontalData);
		binder.bind(MParticipanteRowItem.meta.dataNascimento, (FormField) edtDataDeNascimento);
    }

	private void createSexoCombo(PeHorizontalPanel hPanelDadosClinicos, PeHorizontalData horizontalData) {
		EnumTypedCombo<Sexo> comboSexo = new EnumTypedCombo<Sexo>(Sexo.class);
		comboSexo.setLabel("Sexo&nbsp;☼", true);
		comboSexo.setWidth(SEXO_WIDTH);
		hPanelDadosClinicos.add(comboSexo, horizontalData);
		binder.bind(MParticipanteRowItem.meta.sexo, comboSexo);
	}

	private void createAvaliacaoAlteradaPanel(PeHorizontalPanel hPanelDadosClinicos, PeHorizontalData horizontalData) {
		PeVerticalPanel vPanel = new PeVerticalPanel();
		vPanel.setWidth(AVALIACAO_WIDTH);
		PeLabel lbAvaliacao = new PeLabel("Avalia\u00e7\u00e3o alterada");
		lbAvaliacao.setFont(EsusFonte.LABEL);
		lbAvaliacao.setAlign(PeHorizontalAlignment.CENTER);
		lbAvaliacao.setWidth(AVALIACAO_WIDTH);
		vPanel.add(lbAvaliacao);

		PeCheckInput.Attributes attrs = new PeCheckInput.Attributes();
		PeCheckInput chkAvaliacaoAlterada = new PeCheckInput(attrs);
		
		PeVerticalData layoutData = new PeVerticalData(PeHorizontalAlignment.CENTER, PeVerticalAlignment.BOTTOM);
        layoutData.marginTop = 8;
        layoutData.marginBottom = 4;
        vPanel.add(chkAvaliacaoAlterada, layoutData);
        binder.bind(MParticipanteRowItem.meta.avaliacaoAlterada, (FormField) chkAvaliacaoAlterada);
		hPanelDadosClinicos.add(vPanel, horizontalData);
	}

    private void createPesoInput(PeHorizontalPanel hPanelDadosClinicos, PeHorizontalData horizontalData) {
        PeNumberInput.Attributes attrs = new PeNumberInput.Attributes();
		attrs.setLabel("Peso (kg)", true);
		attrs.setWidth(PESO_WIDTH);
		attrs.setAllowNegative(false);
		// Weight uses a comma separator and up to three decimals within 7 characters, e.g.
		// "120,500" fills exactly seven.
		attrs.setDecimalSeparator(',');
		attrs.setDecimalPrecision(3);
		attrs.setMaxLength(7);
		PeNumberInput edtPeso = new PeNumberInput(attrs);
		hPanelDadosClinicos.add(edtPeso, horizontalData);
		binder.bind(MParticipanteRowItem.meta.peso, (FormField) edtPeso);
    }

	private void createAlturaInput(PeHorizontalPanel hPanelDadosClinicos, PeHorizontalData horizontalData) {
		PeNumberInput.Attributes attrs = new PeNumberInput.Attributes();
		attrs.setLabel("Altura (cm)", true);
		attrs.setWidth(ALTURA_WIDTH);
		// Five characters allow, for example, a three-digit height plus a separator and its one
		// decimal digit.
		attrs.setMaxLength(5);
		attrs.setAllowNegative(false);
		attrs.setDecimalPrecision(1);
		PeNumberInput edtAltura = new PeNumberInput(attrs);
		hPanelDadosClinicos.add(edtAltura, horizontalData);
		binder.bind(MParticipanteRowItem.meta.altura, (FormField) edtAltura);
	}

	private void createPnctPanel() {
		
		PeHorizontalPanel hPanelPnct = new PeHorizontalPanel();
		
		final PeHorizontalData horizontalDataPnct = new PeHorizontalData(
				PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		horizontalDataPnct.marginTop = 3;
		horizontalDataPnct.marginRight = 3;
		horizontalDataPnct.marginBottom = 3;
		horizontalDataPnct.marginLeft = 3;
		
		createCessouFumarPanel(hPanelPnct, horizontalDataPnct);

		createAbandonouGrupoPanel(hPanelPnct, horizontalDataPnct);
		
		pnctFieldSetPanel  = new FieldSetPanel("Programa Nacional de Controle do Tabagismo");
		// pnctEnabled is still false here during construction, so the fieldset starts disabled
		// until setPnctEnable(true) is called.
		pnctFieldSetPanel.setEnable(pnctEnabled);
		pnctFieldSetPanel.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
		pnctFieldSetPanel.setContent(hPanelPnct);
	}

	private void createCessouFumarPanel(PeHorizontalPanel hPanelPnct, PeHorizontalData horizontalDataPnct) {
		final PeVerticalPanel vPanel = new PeVerticalPanel();
		cessouHabitoFumarLabel = new PeLabel("Cessou o h\u00e1bito de fumar");
		// Label and checkbox start disabled to match the disabled fieldset; setPnctEnable changes
		// all of them together.
		cessouHabitoFumarLabel.setEnable(false);
		cessouHabitoFumarLabel.setFont(EsusFonte.LABEL);
		vPanel.add(cessouHabitoFumarLabel);

		PeCheckInput.Attributes attrs = new PeCheckInput.Attributes();
		attrs.setEnable(false);
		chkHabitoFumar = new PeCheckInput(attrs);
		
		PeVerticalData layoutData = new PeVerticalData(PeHorizontalAlignment.CENTER, PeVerticalAlignment.BOTTOM);
        layoutData.marginTop = 5;
        vPanel.add(chkHabitoFumar, layoutData);
        binder.bind(MParticipanteRowItem.meta.cessouHabitoFumar, (FormField) chkHabitoFumar);
		hPanelPnct.add(vPanel, horizontalDataPnct);
	}

	private void createAbandonouGrupoPanel(PeHorizontalPanel hPanelPnct, PeHorizontalData horizontalDataPnct) {
		final PeVerticalPanel vPanel = new PeVerticalPanel();
		abandonouGrupoLabel = new PeLabel("Abandonou o grupo");
		abandonouGrupoLabel.setEnable(false);
		abandonouGrupoLabel.setFont(EsusFonte.LABEL);
		vPanel.add(abandonouGrupoLabel);

		PeCheckInput.Attributes attrs = new PeCheckInput.Attributes();
		// Disabled through the attributes before construction, like the "Cessou o hábito de fumar"
		// checkbox, so both section checkboxes start in the same state.
		attrs.setEnable(false);
		chkAbandonouGrupo = new PeCheckInput(attrs);
		
		PeVerticalData layoutData = new PeVerticalData(PeHorizontalAlignment.CENTER, PeVerticalAlignment.BOTTOM);
        layoutData.marginTop = 5;
        vPanel.add(chkAbandonouGrupo, layoutData);
        binder.bind(MParticipanteRowItem.meta.abandonouGrupo, (FormField) chkAbandonouGrupo);
		hPanelPnct.add(vPanel, horizontalDataPnct);
	}
}

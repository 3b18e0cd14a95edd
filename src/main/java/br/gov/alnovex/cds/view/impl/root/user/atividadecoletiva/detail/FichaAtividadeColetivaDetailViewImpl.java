/*
 * Builds the edit and read-only screen for a collective-activity record (ficha de atividade
 * coletiva) and keeps its fields consistent with one another. render creates the widgets top to
 * bottom, and binds each one to a property of the form's meta model through fieldBinder. fillIn
 * loads the form, then reapplies the same enable, clear and required rules that the change
 * handlers run. The required flags computed by those rules are written into hidden StashFields.
 * Those fields are bound to form properties, so the form carries them. markInvalid sends
 * validation errors to the group panels that do not get them from the base class.
 */
package br.gov.alnovex.cds.view.impl.root.user.atividadecoletiva.detail;

import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.view.impl.databinding.StashField;
import br.gov.braretro.view.impl.databinding.converter.IntegerDoubleFieldConverter;
import br.gov.braretro.view.impl.databinding.converter.IntegerStringFieldConverter;
import br.gov.braretro.view.impl.detail.ErpBaseDetailViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.alnovex.cds.view.impl.root.user.common.UnicaLotacaoHeaderPanel;
import br.gov.alnovex.cds.view.impl.util.InputUtil;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.AtividadeListFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.InepSelectDtoLongFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.TipoAtividadeListFieldConverter;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.ParticipantePanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.PraticasSaudeFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.ProfissionalCboFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.PublicoAlvoFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.TemasSaudeFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.TurnoFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.flexlist.ParticipanteComponentFlexList;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.MFichaAtividadeColetivaForm;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsCategoriaTipoAtividadeColetivaDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPraticasTemaSaudeDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTemaReuniaoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTipoAtividadeColetivaDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersion;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersionHelper;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.atividadecoletiva.PseAtividadeValidationGroup;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.detail.FichaAtividadeColetivaDetailPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.detail.FichaAtividadeColetivaDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.detail.FichaAtividadeColetivaDetailViewParameters;
import br.gov.bradebex.esus.util.converter.fieldconverter.StringCnesSelectDtoFieldConverter;
import br.gov.bradebex.esus.widgets.typedcombo.CnesSelectDtoTypedCombo;
import br.gov.bradebex.esus.widgets.typedcombo.InepTypedCombo;
import br.gov.bradebex.esus.widgets.typedcombo.ProcedimentoSelectDtoTypedCombo;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeMemoInput;
import com.lantanor.faces.inputs.PeNumberInput;
import com.lantanor.faces.inputs.PeRadioInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.layouts.PeVerticalLayout;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.lantanor.util.StringUtils;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Detail view for one collective-activity form. The presenter, the form type and the view
 * parameters come in through the base class. Most handlers read param.isReadOnly() and change
 * nothing when it is true.
 */
public class FichaAtividadeColetivaDetailViewImpl extends ErpBaseDetailViewImpl<FichaAtividadeColetivaDetailPresenter, FichaAtividadeColetivaForm, FichaAtividadeColetivaDetailViewParameters> implements FichaAtividadeColetivaDetailView{

    /**
     * The four label constants are base texts without the required marker. Handlers append the
     * marker to them again on each change, so they must stay marker-free.
     */
    private static final String INEP_LABEL = "Nº INEP (Escola / Creche)";
	private static final String PSE_LABEL = "Programa saúde na escola";
    private static final String TEMAS_PARA_REUNIAO_LABEL = "Temas para reunião";
    private static final String PARTICIPANTES_LABEL = "Participantes";
    
    private PeHorizontalData horizontalData;
    private PeVerticalData verticalData;
    private PeVerticalLayout layout;
    
    private PeLabel versionLabel;
    private InepTypedCombo inepMecCombo;
    private PeTextInput numeroParticipantes;
    private PeMemoInput localDaAtividadeMemoInput;
    private CnesSelectDtoTypedCombo cnesCombo;
    
    private RespostaFormularioRadioGroupFieldSetPanel<CdsTipoAtividadeColetivaDbEnum> tipoAtividadeRadioGroup;
    private RespostaFormularioCheckGroupFieldSetPanel<CdsTemaReuniaoDbEnum> temasParaReuniaoCheckGroup;
    private ParticipanteComponentFlexList participanteFlexList;
    private PublicoAlvoFieldSetPanel publicoAlvoFieldSetPanel;
    private TemasSaudeFieldSetPanel temasParaSaudeFieldSetPanel;
    private PraticasSaudeFieldSetPanel praticasEmSaudeFieldSetPanel;
	private FieldSetPanel participantesPanel;
	private FieldSetPanel localDeAtividadeFieldSetPanel;
	
	/**
	 * These five hidden fields carry the required state that updateFieldsStatus,
	 * updatePraticaEmSaude and updateTemasReuniao compute. Because they are bound, the form holds
	 * the flags as well as the labels.
	 */
	private StashField<Boolean> publicoAlvoRequiredStashField;
	private StashField<Boolean> praticasEmSaudeRequiredStashField;
	private StashField<Boolean> temasParaSaudeRequiredStashField;
	private StashField<Boolean> temasParaReuniaoRequiredStashField;
	private StashField<Boolean> participantesRequiredStashField;
    /**
     * Kept as a field because slotOnPseChanged, updatePraticaEmSaude, updateTemasReuniao and
     * fillIn all query its selection.
     */
    private FichaAtividadeColetivaPseFieldSetPanel psePanel;
    /**
     * Disabled number input. Only the participant list callbacks avaliacaoAlteradaAdded and
     * avaliacaoAlteradaRemoved change its value.
     */
    private PeNumberInput numeroAvaliacoesAlteradas;
	/**
	 * Kept as a field because selecting PSE educação disables and clears it in slotOnPseChanged.
	 */
	private ProfissionalCboFieldSetPanel profissionalGroup;
	
	public FichaAtividadeColetivaDetailViewImpl(final PeFacesApplication app,
			final FichaAtividadeColetivaDetailPresenter presenter) {
		super(app, presenter);
	}

	/**
	 * super.render runs first, so that param and fieldBinder are available to every create method
	 * below. The create methods must then run in this order: later rule methods use widgets from
	 * earlier groups, such as psePanel, which is built in createInformacoesGeraisPanel.
	 */
	@Override
	public void render(FichaAtividadeColetivaDetailViewParameters param) throws T10Exception {
		super.render(param);
		// The stash fields are created before any rule can run, because updateFieldsStatus writes
		// to them without a null check.
		publicoAlvoRequiredStashField = new StashField<Boolean>(Boolean.class);
		fieldBinder.bind(MFichaAtividadeColetivaForm.meta.publicoAlvoRequired, publicoAlvoRequiredStashField);
		
		praticasEmSaudeRequiredStashField = new StashField<Boolean>(Boolean.class);
		fieldBinder.bind(MFichaAtividadeColetivaForm.meta.praticasEmSaudeRequired, praticasEmSaudeRequiredStashField);
		
		temasParaSaudeRequiredStashField = new StashField<Boolean>(Boolean.class);
		fieldBinder.bind(MFichaAtividadeColetivaForm.meta.temasParaSaudeRequired, temasParaSaudeRequiredStashField);
		
		temasParaReuniaoRequiredStashField = new StashField<Boolean>(Boolean.class);
		fieldBinder.bind(MFichaAtividadeColetivaForm.meta.temasParaReuniaoRequired, temasParaReuniaoRequiredStashField);
		
		participantesRequiredStashField = new StashField<Boolean>(Boolean.class);
		fieldBinder.bind(MFichaAtividadeColetivaForm.meta.participantesRequired, participantesRequiredStashField);
		
		horizontalData = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE);
		horizontalData.marginBottom = 10;
		horizontalData.marginLeft = 10;
		horizontalData.marginTop = 10;

	    // This shared vertical layout data is passed to several layout.add calls. Later create
	    // methods adjust its right and bottom margins before their own add.
	    verticalData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE);
        verticalData.marginTop = 10;
        verticalData.marginRight = 10;
        verticalData.marginLeft = 10;

        // A single vertical layout on this view stacks every group in the order the create methods
        // add them.
        layout = new PeVerticalLayout(this);

        createHeaderPanel();
        createInformacoesGeraisPanel();
        createAtividadeTemaReuniaoGroup();
        createPublicoAlvoPraticaTemaSaudeGroup();
        createParticipantesGroup();
    }

	/**
	 * Adds the version label, right-aligned above the header, then the responsible-professional
	 * header panel. The label stays empty until fillIn sets the version text.
	 */
	private void createHeaderPanel() {
		versionLabel = new PeLabel(new PeLabel.Attributes());
		versionLabel.setFont(EsusFonte.LATO_11_666666);

		final PeVerticalData labelVerticalData = new PeVerticalData(PeHorizontalAlignment.RIGHT, PeVerticalAlignment.MIDDLE);
		labelVerticalData.marginRight = 10;
		labelVerticalData.marginTop = 10;

		layout.add(versionLabel, labelVerticalData);
		
		final UnicaLotacaoHeaderPanel.Attributes attrsHeader = new UnicaLotacaoHeaderPanel.Attributes();
		attrsHeader.setFichaAtividadeColetiva(true);
		attrsHeader.setEnable(!param.isReadOnly());
		attrsHeader.setBaseHeaderPresenter(param.getResponsavelPresenter());
		
		final UnicaLotacaoHeaderPanel unicaLotacaoHeaderPanel = new UnicaLotacaoHeaderPanel(attrsHeader);
		unicaLotacaoHeaderPanel.setEnable(!param.isReadOnly());
		final PeHorizontalPanel headerPanel = new PeHorizontalPanel();
		headerPanel.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());
		final PeHorizontalData horizontalData = new PeHorizontalData(PeHorizontalAlignment.CENTER, PeVerticalAlignment.MIDDLE);
		headerPanel.add(unicaLotacaoHeaderPanel, horizontalData);
		
		layout.add(headerPanel, verticalData);
		
		// Binds the whole dadosGerais sub-object of the form to the header panel, not a single
		// property.
		fieldBinder.bind(MFichaAtividadeColetivaForm.meta.dadosGerais(), unicaLotacaoHeaderPanel);
	}

	/**
	 * Builds the general-information block. The left column holds turno and PSE, the activity
	 * location choices, and the two counts. The right column holds the professional group.
	 */
	private void createInformacoesGeraisPanel() {
	    final PeVerticalData verticalDataInformacoesGerais = new PeVerticalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE);
	    verticalDataInformacoesGerais.marginTop = 10;
	    verticalDataInformacoesGerais.marginLeft = 10;
	    
	    final PeHorizontalData horizontalDataInformacoesGerais = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.BOTTOM);
        horizontalDataInformacoesGerais.marginBottom = 10;
	    horizontalDataInformacoesGerais.marginLeft = 3;


        final PeVerticalPanel verticalPanelLeft = new PeVerticalPanel();
        
        final PeHorizontalPanel.Attributes hPanelAttrs = new PeHorizontalPanel.Attributes();
        hPanelAttrs.setSpacing(10);
        final PeHorizontalPanel hPanel = new PeHorizontalPanel(hPanelAttrs);

        final TurnoFieldSetPanel turnoFieldSetPanel = new TurnoFieldSetPanel(!param.isReadOnly());
        turnoFieldSetPanel.setEnable(!param.isReadOnly());
        fieldBinder.bind(MFichaAtividadeColetivaForm.meta.turno, turnoFieldSetPanel);
        
        hPanel.add(turnoFieldSetPanel,new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));

        // The PSE panel receives the field binder so it can bind its own inputs.
        psePanel = new FichaAtividadeColetivaPseFieldSetPanel(PSE_LABEL, fieldBinder);
        psePanel.setWidth(175);
        psePanel.setEnable(!param.isReadOnly());
        // Events with id 1101 from this panel go to slotOnPseChanged, which reapplies the
        // PSE-dependent rules.
        psePanel.addEventListener(1101, new PeDelegate(this, "slotOnPseChanged"));
        hPanel.add(psePanel);

        verticalPanelLeft.add(hPanel, verticalDataInformacoesGerais);

        // Kept as a field so that markInvalid can flag the whole location group when more than one
        // location is filled in.
        localDeAtividadeFieldSetPanel = new FieldSetPanel("Local de atividade");
        final PeVerticalPanel verticalPanelInepAcademiaLocalidade = new PeVerticalPanel();
        verticalPanelInepAcademiaLocalidade.setWidth(345);
        localDeAtividadeFieldSetPanel.setContent(verticalPanelInepAcademiaLocalidade);
        localDeAtividadeFieldSetPanel.setEnable(!param.isReadOnly());
        
        final PeHorizontalPanel horizontalPanelInepAcademia = new PeHorizontalPanel();

        // INEP, CNES and the free-text location share one handler. Changing any of them reruns the
        // single-location rule across all three.
        final String localAtividadeHandlerMethodName = "slotOnLocalAtividadeChanged";
        
        inepMecCombo = new InepTypedCombo();
        inepMecCombo.setLabel(INEP_LABEL, true);
        inepMecCombo.setEnable(!param.isReadOnly());
        inepMecCombo.setWidth(170);
        inepMecCombo.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, localAtividadeHandlerMethodName));
        inepMecCombo.setPresenter(param.getInepTypedComboPresenter());

		// The converter maps between the combo's selected INEP item and the form's Long code.
		fieldBinder.bind(MFichaAtividadeColetivaForm.meta.coInepEscola, inepMecCombo, new InepSelectDtoLongFieldConverter());
        
		horizontalPanelInepAcademia.add(inepMecCombo, horizontalDataInformacoesGerais);

		cnesCombo = new CnesSelectDtoTypedCombo();
		cnesCombo.setLabel("CNES", true);
		cnesCombo.setEnable(!param.isReadOnly());
		cnesCombo.setWidth(170);
		cnesCombo.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, localAtividadeHandlerMethodName));
		cnesCombo.setPresenter(param.getCnesComboPresenter());
		// The same layout data object is reused, so its left margin is raised from 3 to 10 here.
		// The CNES combo sits 10 units right of the INEP combo.
		horizontalDataInformacoesGerais.marginLeft = 10;
		horizontalPanelInepAcademia.add(cnesCombo, horizontalDataInformacoesGerais);

		// The CNES combo's selected item is converted to and from the form's String CNES value.
		fieldBinder.bind(MFichaAtividadeColetivaForm.meta.cnesLocalAtividade, cnesCombo, new StringCnesSelectDtoFieldConverter());

		verticalPanelInepAcademiaLocalidade.add(horizontalPanelInepAcademia);
        
        final PeMemoInput.Attributes attrsMemoInput = new PeMemoInput.Attributes();
        attrsMemoInput.setLabel("Outra localidade", true);
	    attrsMemoInput.setInlineStyle("text-transform:uppercase");
	    attrsMemoInput.setWidth(350);
        attrsMemoInput.setHeight(116);
        // The maximum length is 250 characters, and the message shown when it is exceeded is given
        // with the limit.
        attrsMemoInput.setMaxLength(250, "O tamanho máximo para esse campo é 250");
        attrsMemoInput.setEnable(!param.isReadOnly());
        attrsMemoInput.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, localAtividadeHandlerMethodName));
        localDaAtividadeMemoInput = new PeMemoInput(attrsMemoInput);
        fieldBinder.bind(MFichaAtividadeColetivaForm.meta.outraLocalidade, localDaAtividadeMemoInput);

        final PeVerticalData memoVerticalData = new PeVerticalData();
        memoVerticalData.marginLeft = 3;
        memoVerticalData.marginBottom = 3;
        memoVerticalData.marginRight = 0;

        verticalPanelInepAcademiaLocalidade.add(localDaAtividadeMemoInput, memoVerticalData);
        
        verticalPanelLeft.add(localDeAtividadeFieldSetPanel, verticalDataInformacoesGerais);
        
        final PeHorizontalPanel numeroParticipantesAvaliacoesPanel = new PeHorizontalPanel();
        
		final PeTextInput.Attributes numeroParticipantesAttrs = new PeTextInput.Attributes();
		// Only digits are accepted, and setMaxLength(3) below caps the input at three digits, so
		// at most 999. IntegerStringFieldConverter turns the text into the form's Integer.
		InputUtil.setOnlyDigit(numeroParticipantesAttrs);
		// The "&nbsp;☼" suffix is the required marker used on labels throughout this view.
		numeroParticipantesAttrs.setLabel("Nº de participantes&nbsp;☼", true);
		numeroParticipantesAttrs.setMaxLength(Integer.valueOf(3));
		numeroParticipantesAttrs.setWidth(181);
		numeroParticipantesAttrs.setEnable(!param.isReadOnly());
		numeroParticipantes = new PeTextInput(numeroParticipantesAttrs);

		fieldBinder.bind(MFichaAtividadeColetivaForm.meta.numeroParticipantes, numeroParticipantes, new IntegerStringFieldConverter());
		
		// The reused layout data is changed again: a top margin of 10 and no bottom margin for the
		// participant count. The top margin is reset to 0 before the next input is added.
		horizontalDataInformacoesGerais.marginTop = 10;
		horizontalDataInformacoesGerais.marginBottom = 0;
		numeroParticipantesAvaliacoesPanel.add(numeroParticipantes, horizontalDataInformacoesGerais);
		
        final PeNumberInput.Attributes numeroAvaliacoesAlteradasAttrs = new PeNumberInput.Attributes();
        numeroAvaliacoesAlteradasAttrs.setLabel("Nº de avaliações alteradas", true);
        numeroAvaliacoesAlteradasAttrs.setMaxLength(3);
        numeroAvaliacoesAlteradasAttrs.setWidth(182);
        // The user cannot edit this count. It is bound through IntegerDoubleFieldConverter because
        // the number input's value is a Double, for example 2.0 for a stored 2.
        numeroAvaliacoesAlteradasAttrs.setEnable(false);
        numeroAvaliacoesAlteradas = new PeNumberInput(numeroAvaliacoesAlteradasAttrs);

        fieldBinder.bind(MFichaAtividadeColetivaForm.meta.numeroAvaliacoesAlteradas, numeroAvaliacoesAlteradas, new IntegerDoubleFieldConverter());
        
        horizontalDataInformacoesGerais.marginTop = 0;
        numeroParticipantesAvaliacoesPanel.add(numeroAvaliacoesAlteradas, horizontalDataInformacoesGerais);
		
        verticalPanelLeft.add(numeroParticipantesAvaliacoesPanel);
        
        final PeHorizontalPanel.Attributes mainPanelAttrs = new PeHorizontalPanel.Attributes();
        mainPanelAttrs.setMargin(new int[]{10, 0, 0, 0});
        final PeHorizontalPanel mainPanel = new PeHorizontalPanel(mainPanelAttrs);
        mainPanel.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());

        final PeHorizontalData horizontalData = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
        horizontalData.marginBottom = 0;
        horizontalData.marginRight = 0;
        mainPanel.add(verticalPanelLeft, horizontalData);

        final PeHorizontalData profissionalLayoutData = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
        profissionalLayoutData.marginTop = 10;
        profissionalLayoutData.marginRight = 10;
        // The professional group is built by its own method, which also binds it to the
        // profissionais property.
        profissionalGroup = createProfissionalGroup();
        profissionalGroup.setWidth(540);
        mainPanel.add(profissionalGroup, profissionalLayoutData);

        layout.add(mainPanel, verticalData);
        
	}

	/**
	 * Cria o grupo para selecionar profissional.
	 */
	private ProfissionalCboFieldSetPanel createProfissionalGroup() {
		final ProfissionalCboFieldSetPanel.Attributes attributes = new ProfissionalCboFieldSetPanel.Attributes();
		attributes.setEnable(!param.isReadOnly());
		attributes.setProfissionalCboPresenter(param.getProfissionalPresenter());
		final ProfissionalCboFieldSetPanel panel = new ProfissionalCboFieldSetPanel(attributes);
		panel.setEnable(!param.isReadOnly());
    	fieldBinder.bind(MFichaAtividadeColetivaForm.meta.profissionais, panel);
		return panel;
	}

	/**
	 * Cria o grupo de atividade e tema para reunião.
	 */
    private void createAtividadeTemaReuniaoGroup() {
        final PeHorizontalPanel hPanel = new PeHorizontalPanel();
        final PeHorizontalData horizontalData = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE);
        horizontalData.grabWidth = 50;

        final PeVerticalPanel.Attributes panelAttrs = new PeVerticalPanel.Attributes();
        
        tipoAtividadeRadioGroup = new RespostaFormularioRadioGroupFieldSetPanel<CdsTipoAtividadeColetivaDbEnum>(panelAttrs);
        final GroupFieldSetPanelBooleanInput.Attributes<CdsTipoAtividadeColetivaDbEnum> attrs = new GroupFieldSetPanelBooleanInput.Attributes<CdsTipoAtividadeColetivaDbEnum>(1);
        attrs.setMargin(new int[]{3});
        attrs.setCaption("Atividade&nbsp;☼");
        // Offers every activity type. updateAtividade later disables the ones that PSE educação
        // does not allow.
        attrs.setValues(Arrays.asList(CdsTipoAtividadeColetivaDbEnum.values()));
        // With events delegated to the parent, clicks on the individual radios reach the group
        // listener. slotOnAtividadeClicked then reads the inner event from "actualsource".
        attrs.setDelegateEventToParent(true);
        tipoAtividadeRadioGroup.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnAtividadeClicked"));
        tipoAtividadeRadioGroup.render(attrs);
        tipoAtividadeRadioGroup.setEnable(!param.isReadOnly());
        hPanel.add(tipoAtividadeRadioGroup, horizontalData);
        
        // The radio group's value is converted to the form's activity property by
        // TipoAtividadeListFieldConverter.
        fieldBinder.bind(MFichaAtividadeColetivaForm.meta.atividade, tipoAtividadeRadioGroup, new TipoAtividadeListFieldConverter());
        
        horizontalData.marginLeft = 10;
        // The same vertical panel attributes object is reused for the second group.
        temasParaReuniaoCheckGroup = new RespostaFormularioCheckGroupFieldSetPanel<CdsTemaReuniaoDbEnum>(panelAttrs);
        final GroupFieldSetPanelBooleanInput.Attributes<CdsTemaReuniaoDbEnum> temasReuniaoAttrs = new GroupFieldSetPanelBooleanInput.Attributes<CdsTemaReuniaoDbEnum>(1);
        temasReuniaoAttrs.setValues(Arrays.asList(CdsTemaReuniaoDbEnum.values()));
        temasReuniaoAttrs.setCaption(TEMAS_PARA_REUNIAO_LABEL);
        temasReuniaoAttrs.setMargin(new int[]{3});
        temasParaReuniaoCheckGroup.render(temasReuniaoAttrs);
        temasParaReuniaoCheckGroup.setEnable(!param.isReadOnly());
        hPanel.add(temasParaReuniaoCheckGroup, horizontalData);

        fieldBinder.bind(MFichaAtividadeColetivaForm.meta.temasParaReuniao, temasParaReuniaoCheckGroup);
        
        // The right margin is set to 7 for this row. createPublicoAlvoPraticaTemaSaudeGroup sets
        // it back to 0 for its row.
        verticalData.marginRight = 7;
        layout.add(hPanel, verticalData);
        
    }

    /**
     * Builds the row with target public, health topics and health practices, and binds each to its
     * own form property.
     */
    private void createPublicoAlvoPraticaTemaSaudeGroup() {
        final PeHorizontalPanel hPanel = new PeHorizontalPanel();
		final PeHorizontalData horizontalData = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);

        publicoAlvoFieldSetPanel = new PublicoAlvoFieldSetPanel();
        publicoAlvoFieldSetPanel.setWidth(304);
        publicoAlvoFieldSetPanel.setEnable(!param.isReadOnly());
        hPanel.add(publicoAlvoFieldSetPanel, horizontalData);
        
        fieldBinder.bind(MFichaAtividadeColetivaForm.meta.publicoAlvo, publicoAlvoFieldSetPanel);

        horizontalData.marginLeft = 10;
        final TemasSaudeFieldSetPanel.Attributes temasSaudeAttrs = new TemasSaudeFieldSetPanel.Attributes();
        temasSaudeAttrs.setHeight(312);
        temasParaSaudeFieldSetPanel = new TemasSaudeFieldSetPanel(temasSaudeAttrs);

        // Tema para saúde
        final PeCheckInput aedisCheck = (PeCheckInput) temasParaSaudeFieldSetPanel.getTemasParaSaude()
                .getWidgetFormField(CdsPraticasTemaSaudeDbEnum.ACOES_COMBATE_AEDES_AEGYPTI);
        // Wraps the words "Aedes aegypti" in the checkbox text with italic markup. The rest of the
        // description stays unchanged.
        aedisCheck.setText(CdsPraticasTemaSaudeDbEnum.ACOES_COMBATE_AEDES_AEGYPTI.getDescricao().replaceAll("Aedes aegypti", "<i>Aedes aegypti</i>"));

        final PeCheckInput saudeEscolaCheck = (PeCheckInput) temasParaSaudeFieldSetPanel.getTemasParaSaude()
                .getWidgetFormField(CdsPraticasTemaSaudeDbEnum.SEMANA_SAUDE_NA_ESCOLA);
        // Checking or unchecking Semana saúde na escola toggles the required marker on the PSE
        // panel label, through slotOnSaudeEscolhaChanged.
        saudeEscolaCheck.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnSaudeEscolhaChanged"));

        temasParaSaudeFieldSetPanel.setWidth(340);
        temasParaSaudeFieldSetPanel.setEnable(!param.isReadOnly());
        hPanel.add(temasParaSaudeFieldSetPanel, horizontalData);

        fieldBinder.bind(MFichaAtividadeColetivaForm.meta.temasParaSaude, temasParaSaudeFieldSetPanel);

        final ProcedimentoSelectDtoTypedCombo procedimentoSelectDtoTypedCombo = new ProcedimentoSelectDtoTypedCombo();
        // The SIGTAP combo is created disabled and handed to the practices panel. It is bound
        // separately, to the form's procedimento() property.
        procedimentoSelectDtoTypedCombo.setEnable(false);
        procedimentoSelectDtoTypedCombo.setPresenter(param.getProcedimentoTypedComboPresenter());
        procedimentoSelectDtoTypedCombo.setLabel("Código do SIGTAP", true);
        
        final PraticasSaudeFieldSetPanel.Attributes praticasAttrs = new PraticasSaudeFieldSetPanel.Attributes();
        praticasAttrs.setHeight(312);
        praticasAttrs.setReadOnly(param.isReadOnly());
        praticasAttrs.setProcedimentoSelectDtoTypedCombo(procedimentoSelectDtoTypedCombo);
        // Changes in the practices panel go to slotOnPraticasChanged, which forwards the selected
        // list to the presenter.
        praticasAttrs.setEventListener(new PeDelegate(this, "slotOnPraticasChanged"));
        praticasEmSaudeFieldSetPanel = new PraticasSaudeFieldSetPanel(praticasAttrs);
        praticasEmSaudeFieldSetPanel.setWidth(278);
        praticasEmSaudeFieldSetPanel.setEnable(!param.isReadOnly());
        hPanel.add(praticasEmSaudeFieldSetPanel, horizontalData);

        fieldBinder.bind(MFichaAtividadeColetivaForm.meta.praticasEmSaude, praticasEmSaudeFieldSetPanel);
        fieldBinder.bind(MFichaAtividadeColetivaForm.meta.procedimento(), procedimentoSelectDtoTypedCombo);
        
        verticalData.marginRight = 0;
        layout.add(hPanel, verticalData);
    }

	/**
	 * Builds the participants frame around the flexible participant list. It connects the list's
	 * callbacks that keep the changed-evaluation count and the smoking-program checkboxes up to
	 * date.
	 */
	private void createParticipantesGroup() {
		participantesPanel = new FieldSetPanel(PARTICIPANTES_LABEL);
        participantesPanel.setEnable(!param.isReadOnly());
        participantesPanel.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);

		final ParticipanteComponentFlexList.Attributes attrs = new ParticipanteComponentFlexList.Attributes();
		attrs.setEnable(!param.isReadOnly());
		attrs.setWidth(600);
		// These two callbacks add or subtract one on numeroAvaliacoesAlteradas each time the list
		// reports a changed evaluation added or removed.
		attrs.setAvaliacaoAlteradaAdded(new PeDelegate(this, "avaliacaoAlteradaAdded"));
		attrs.setAvaliacaoAlteradaRemoved(new PeDelegate(this, "avaliacaoAlteradaRemoved"));
		
		participanteFlexList = new ParticipanteComponentFlexList(attrs);
		fieldBinder.bind(MFichaAtividadeColetivaForm.meta.participantes, participanteFlexList);
		
		participantesPanel.setContent(participanteFlexList);

		participanteFlexList.addEventListener(ParticipanteComponentFlexList.ALTERAR_PNCT, new PeDelegate(this, "alteraProgramaControleTabagismo"));
		participanteFlexList.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnParticipanteFlexListChanged"));
        
        // The bottom margin of 10 is set only for this last group, so the layout ends with a
        // bottom gap.
        verticalData.marginBottom = 10;
        verticalData.marginRight = 7;
        layout.add(participantesPanel, verticalData);
	}

	/**
	 * Runs on the list's ALTERAR_PNCT event. The PNCT options of the participant panel are enabled
	 * only when the presenter finds PNCT among the selected health practices. Each box is checked
	 * only when that holds and the event flag is true. A missing flag counts as false. Example:
	 * practices without PNCT and cessou_habito_fumar true leave both boxes unchecked and disabled.
	 */
	protected void alteraProgramaControleTabagismo(PeEventObject event) {
		boolean praticaContainsPNCT = presenter.praticaContainsPNCT(praticasEmSaudeFieldSetPanel.getFieldValue());
		Boolean cessouHabito = event.getBoolean("cessou_habito_fumar");
		Boolean abandonouGrupo = event.getBoolean("abandonou_grupo");
		
		final ParticipantePanel panel = participanteFlexList.getPanel();
		panel.setPnctEnable(praticaContainsPNCT);
		panel.setPnctCessouHabitoChecked(praticaContainsPNCT && cessouHabito != null && cessouHabito);
		panel.setPnctAbandonouGrupoChecked(praticaContainsPNCT && abandonouGrupo != null && abandonouGrupo);
	}

	/**
	 * The group also forwards value changes that do not come from a radio input. Only changes
	 * whose inner source is a PeRadioInput recompute the category and the dependent field rules.
	 */
	public void slotOnAtividadeClicked(PeEventObject event) {
		final PeEventObject actualSourceEvent = (PeEventObject) event.getObject("actualsource");
		if(actualSourceEvent != null && actualSourceEvent.getSource() instanceof PeRadioInput) {
	        final CdsCategoriaTipoAtividadeColetivaDbEnum categoria = getAtividadeCategoria();
	        updateFieldsStatus(categoria);			
		}
	}

	/**
	 * Converts the radio group's value into a single activity type and looks up its category. The
	 * result is null when no activity is selected. Side effect: any invalid mark on the radio
	 * group is cleared once an activity is present.
	 */
	private CdsCategoriaTipoAtividadeColetivaDbEnum getAtividadeCategoria() {
		final CdsTipoAtividadeColetivaDbEnum atividade = new AtividadeListFieldConverter().convertToAttributeType(tipoAtividadeRadioGroup.getFieldValue());
        CdsCategoriaTipoAtividadeColetivaDbEnum categoria = null;
        if(atividade != null) {
            categoria = CdsCategoriaTipoAtividadeColetivaDbEnum.getCategoriaByTipoAtividadeId(atividade.getId());
            tipoAtividadeRadioGroup.clearInvalid();
        }
		return categoria;
	}

    /**
     * Sends the current practice list to the presenter, then clears the panel's invalid mark. The
     * user has just changed the value that was flagged.
     */
    protected void slotOnPraticasChanged(PeEventObject event) {
        final List<CdsPraticasTemaSaudeDbEnum> pratica = praticasEmSaudeFieldSetPanel.getFieldValue();
        presenter.onChangePratica(pratica);
        praticasEmSaudeFieldSetPanel.clearInvalid();
    }

    /**
     * Any change in the participant list removes the invalid mark from the participants frame.
     */
    protected void slotOnParticipanteFlexListChanged(PeEventObject event) {
        participantesPanel.clearInvalid();
    }

    /**
     * Applies the category rules in edit mode only. By category: null leaves target public and
     * health topics enabled and nothing required. REUNIAO disables and clears both, with nothing
     * required. EDUCACAO_SAUDE_MOBILIZACAO requires target public and topics. ATENDIMENTO_GRUPO
     * requires target public, topics and participants. AVALIACAO_PROCEDIMENTO_COLETIVO requires
     * target public and participants.
     */
    private void updateFieldsStatus(CdsCategoriaTipoAtividadeColetivaDbEnum categoria) {
        if(!param.isReadOnly()) {
        	
        	final boolean publicoAlvoEnabled = categoria == null || CdsCategoriaTipoAtividadeColetivaDbEnum.REUNIAO != categoria;
        	final boolean publicoAlvoRequired = categoria != null && CdsCategoriaTipoAtividadeColetivaDbEnum.REUNIAO != categoria;
        	final boolean temasParaSaudeEnabled = categoria == null || CdsCategoriaTipoAtividadeColetivaDbEnum.REUNIAO != categoria;
        	final boolean temasParaSaudeRequired = ( categoria != null && CdsCategoriaTipoAtividadeColetivaDbEnum.EDUCACAO_SAUDE_MOBILIZACAO == categoria ) || CdsCategoriaTipoAtividadeColetivaDbEnum.ATENDIMENTO_GRUPO == categoria;
        	
        	final boolean participantesRequired = CdsCategoriaTipoAtividadeColetivaDbEnum.ATENDIMENTO_GRUPO == categoria || CdsCategoriaTipoAtividadeColetivaDbEnum.AVALIACAO_PROCEDIMENTO_COLETIVO == categoria;

            /* Público alvo */
            publicoAlvoFieldSetPanel.setEnable(publicoAlvoEnabled);
            if(!publicoAlvoEnabled) {
                publicoAlvoFieldSetPanel.clearFieldValue();
            }

            /* Temas para Saúde */
            temasParaSaudeFieldSetPanel.setEnable(temasParaSaudeEnabled);
            if(!temasParaSaudeEnabled) {
                temasParaSaudeFieldSetPanel.clearFieldValue();
            }
            // Invalid marks are cleared on all four groups, because the rules that produced them
            // may no longer hold for the new category.
            publicoAlvoFieldSetPanel.clearInvalid();
            praticasEmSaudeFieldSetPanel.clearInvalid();
            temasParaSaudeFieldSetPanel.clearInvalid();
            temasParaReuniaoCheckGroup.clearInvalid();
            
            // Labels are rebuilt from their base text each time, so the required marker is added
            // or removed and never doubled.
            publicoAlvoFieldSetPanel.changeLabel(PublicoAlvoFieldSetPanel.LABEL + (publicoAlvoRequired ? "&nbsp;☼" : ""));
            temasParaSaudeFieldSetPanel.changeLabel(TemasSaudeFieldSetPanel.LABEL + (temasParaSaudeRequired ? "&nbsp;☼" : ""));
            participantesPanel.changeLabel(PARTICIPANTES_LABEL + (participantesRequired ? "&nbsp;☼" : ""));
           
            publicoAlvoRequiredStashField.setFieldValue(publicoAlvoRequired);
            temasParaSaudeRequiredStashField.setFieldValue(temasParaSaudeRequired);
            participantesRequiredStashField.setFieldValue(participantesRequired);
            
            // When participants are required, the participant list is also told that
            // identification is required.
            participanteFlexList.setIdentificacaoRequired(participantesRequired);
            
            // The practices and meeting-topic rules also depend on the PSE selection, so they live
            // in separate methods that slotOnPseChanged can call too.
            updatePraticaEmSaude(categoria);
            updateTemasReuniao(categoria);
        }

    }
    
    /**
     * Reads which of the three location inputs has a value. An all-blank memo counts as empty.
     * Those flags then drive the single-location rule.
     */
    protected void slotOnLocalAtividadeChanged(PeEventObject event) {
    	boolean hasNumInepMec = inepMecCombo.getFieldValue() != null;
    	boolean hasCnes = cnesCombo.getFieldValue() != null;
    	boolean hasLocalAtividade = !StringUtils.isBlank(localDaAtividadeMemoInput.getFieldValue());
    	updateLocalAtividadeState(hasNumInepMec, hasCnes, hasLocalAtividade);
    }
    
    /**
     * Only one activity location may be filled in: the others are disabled and cleared.
     *
     * @param hasNumInepMec
     * @param hasCnes
     * @param hasLocalAtividade
     */
	private void updateLocalAtividadeState(boolean hasNumInepMec, boolean hasCnes,
			boolean hasLocalAtividade) {
		// Each input is enabled only in edit mode and only while neither of the other two has a
		// value. Example: with CNES filled, the INEP combo and the memo are disabled.
		inepMecCombo.setEnable(!param.isReadOnly() && !(hasCnes || hasLocalAtividade));
    	cnesCombo.setEnable(!param.isReadOnly() && !(hasNumInepMec || hasLocalAtividade));
    	localDaAtividadeMemoInput.setEnable(!param.isReadOnly() && !(hasNumInepMec || hasCnes));
    	
		// The filled input wins, and the other two are cleared with the silent setters. If several
		// flags are true, the first in the order INEP, CNES, other location decides what is
		// cleared.
		if(hasNumInepMec) {
			cnesCombo.setValueSilently(null, null);
			localDaAtividadeMemoInput.setValueSilently(null);
		} else if(hasCnes) {
			inepMecCombo.setValueSilently(null, null);
			localDaAtividadeMemoInput.setValueSilently(null);
		} else if(hasLocalAtividade) {
			inepMecCombo.setValueSilently(null, null);
			cnesCombo.setValueSilently(null, null);
		}
	}
    
    /**
     * The event is not read, which lets fillIn call this with null. In edit mode, any PSE option
     * makes the INEP combo the only location: CNES and the memo are disabled and cleared. With no
     * option, all three are enabled and nothing is cleared.
     */
    protected void slotOnPseChanged(PeEventObject event) {
    	if(!param.isReadOnly()) {
    		final boolean isPseEducacao = psePanel.isPseEducacao();
        	
            profissionalGroup.setEnable(!isPseEducacao);
            if(psePanel.hasSomeSelected()) {
            	updateLocalAtividadeState(true, false, false);
            } else {
            	updateLocalAtividadeState(false, false, false);
            }

            // PSE educação disables the professional group and also clears it.
            if(isPseEducacao) {
            	profissionalGroup.clearFieldValue();
            }
            
            //Desabilita o tipo de atividade de acordo com o tipo de pse selecionado
            updateAtividade(isPseEducacao);
            
            // The INEP label carries the required marker whenever any PSE option is selected.
            inepMecCombo.setLabel(INEP_LABEL + (psePanel.hasSomeSelected() ? "&nbsp;☼" : ""), true);
        	// The practices and meeting-topic rules are rerun because both read isPseEducacao,
        	// which may have just changed.
        	final CdsCategoriaTipoAtividadeColetivaDbEnum categoria = getAtividadeCategoria();
        	updatePraticaEmSaude(categoria);
        	updateTemasReuniao(categoria);
		}
    }

	/**
	 * Practices are enabled for no category, ATENDIMENTO_GRUPO or AVALIACAO_PROCEDIMENTO_COLETIVO.
	 * They are required only for AVALIACAO_PROCEDIMENTO_COLETIVO. When the group is disabled it is
	 * cleared. Otherwise the panel adjusts its own options from the PSE educação and
	 * group-attendance flags.
	 */
	private void updatePraticaEmSaude(
			final CdsCategoriaTipoAtividadeColetivaDbEnum categoria) {
		final boolean isPseEducacao = psePanel.isPseEducacao();
		//Prática em saúde
		final boolean praticasEmSaudeEnabled = categoria == null || CdsCategoriaTipoAtividadeColetivaDbEnum.ATENDIMENTO_GRUPO == categoria || CdsCategoriaTipoAtividadeColetivaDbEnum.AVALIACAO_PROCEDIMENTO_COLETIVO == categoria;
		final boolean praticasEmSaudeRequired = categoria != null && CdsCategoriaTipoAtividadeColetivaDbEnum.AVALIACAO_PROCEDIMENTO_COLETIVO == categoria;

		praticasEmSaudeFieldSetPanel.setEnable(praticasEmSaudeEnabled);
		if(!praticasEmSaudeEnabled) {
        	praticasEmSaudeFieldSetPanel.clearFieldValue();
        } else {
        	final boolean isAtividadeGrupo = categoria != null && categoria.equals(CdsCategoriaTipoAtividadeColetivaDbEnum.ATENDIMENTO_GRUPO);
        	praticasEmSaudeFieldSetPanel.updatePraticasFields(isPseEducacao, isAtividadeGrupo);
        }
		praticasEmSaudeFieldSetPanel.changeLabel(PraticasSaudeFieldSetPanel.LABEL + (praticasEmSaudeRequired ? "&nbsp;☼" : ""));
		praticasEmSaudeRequiredStashField.setFieldValue(praticasEmSaudeRequired);
	}

	/**
	 * Meeting topics are enabled only with no category or REUNIAO, and never with PSE educação,
	 * whatever the category. They are required whenever the category is REUNIAO. A disabled group
	 * is cleared.
	 */
	private void updateTemasReuniao(
			final CdsCategoriaTipoAtividadeColetivaDbEnum categoria) {
		final boolean isPseEducacao = psePanel.isPseEducacao();
		//Temas para reunião
		final boolean temasParaReuniaoEnabled = (categoria == null || CdsCategoriaTipoAtividadeColetivaDbEnum.REUNIAO == categoria) && !isPseEducacao;
		final boolean temasParaReuniaoRequired = categoria != null && CdsCategoriaTipoAtividadeColetivaDbEnum.REUNIAO == categoria;

		temasParaReuniaoCheckGroup.setEnable(temasParaReuniaoEnabled);
        if(!temasParaReuniaoEnabled) {
        	temasParaReuniaoCheckGroup.clearFieldValue();
        }
		// The first argument is the base caption and the second is the caption with or without the
		// required marker.
		temasParaReuniaoCheckGroup.setLabeFieldSetPanel(TEMAS_PARA_REUNIAO_LABEL, TEMAS_PARA_REUNIAO_LABEL + (temasParaReuniaoRequired ? "&nbsp;☼" : ""));
		temasParaReuniaoRequiredStashField.setFieldValue(temasParaReuniaoRequired);
	}

	/**
	 * Takes the activity types in the LATEST PSE validation group's invalid set. It disables each
	 * of their radios when PSE educação is selected and clears it, and enables them again
	 * otherwise. Types outside that set are not touched.
	 */
	private void updateAtividade(boolean isPseEducacao) {
		Set<CdsTipoAtividadeColetivaDbEnum> values = PseAtividadeValidationGroup.LATEST.getInvalidValues();
		for (CdsTipoAtividadeColetivaDbEnum cdsTipoAtividadeColetivaDbEnum : values) {
			final WidgetFormField<Boolean> field = tipoAtividadeRadioGroup.getWidgetFormField(cdsTipoAtividadeColetivaDbEnum);
			field.setEnable(!isPseEducacao);
			if(isPseEducacao) {
				field.clearFieldValue();
			}
		}
	}
	
	/**
	 * The source must be a check input. fillIn builds such an event around the Semana saúde na
	 * escola checkbox. When that box is checked, the PSE label gets the required marker.
	 */
	protected void slotOnSaudeEscolhaChanged(PeEventObject event) {
		PeCheckInput source = (PeCheckInput) event.getSource();
		psePanel.changeLabel(PSE_LABEL + (source.getFieldValue() ? "&nbsp;☼" : ""));
	}

	/**
	 * Only the participant panel's PNCT options are affected, and nothing changes in read-only
	 * mode.
	 */
	@Override
	public void setPnctEnable(boolean visible) {
		if(!param.isReadOnly()) {
			participanteFlexList.getPanel().setPnctEnable(visible);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void markInvalid(CoreValidationException error) {
		super.markInvalid(error);
		
		Map<String, Exception> errors = error.getErrors();
		
		if(errors.containsKey(MFichaAtividadeColetivaForm.meta.publicoAlvo.getAlias())) {
            publicoAlvoFieldSetPanel.markInvalid(errors.get(MFichaAtividadeColetivaForm.meta.publicoAlvo.getAlias()).getMessage());
        }
		
		// The single-location error is keyed by its message text rather than by a property alias,
		// and it marks the whole location frame.
		if(errors.containsKey("Apenas um local de atividade pode ser preenchido.")) {
            localDeAtividadeFieldSetPanel.markInvalid(errors.get("Apenas um local de atividade pode ser preenchido.").getMessage());
        }
		
		if(errors.containsKey(MFichaAtividadeColetivaForm.meta.participantes.getAlias())) {
			Exception exception = errors.get(MFichaAtividadeColetivaForm.meta.participantes.getAlias());
			// A T10SetException is replaced by one summary message for the frame instead of its
			// own message.
			if(exception instanceof T10SetException) {
				participantesPanel.markInvalid("Existem inconsistências na lista de participantes");
			} else {
				participantesPanel.markInvalid(exception.getMessage());
			}
		}
		
		// The PSE error is fetched directly, and a missing key gives null, which is skipped.
		Exception pseError = errors.get(MFichaAtividadeColetivaForm.meta.pseEducacao.getAlias());
		if(pseError != null) {
			psePanel.markInvalid(pseError.getMessage());
		}

	}
	
	private void avaliacaoAlteradaAdded(PeEventObject event) {
		// Adds one per changed evaluation reported by the participant list. The Removed callback
		// subtracts one. An empty count (a new ficha) counts as zero.
		Double fieldValue = numeroAvaliacoesAlteradas.getFieldValue() == null ? 0d : numeroAvaliacoesAlteradas.getFieldValue();
		numeroAvaliacoesAlteradas.setFieldValue(++fieldValue);
	}

	/**
	 * Counterpart of avaliacaoAlteradaAdded: subtracts one from the count for each changed
	 * evaluation the list reports as removed.
	 */
	private void avaliacaoAlteradaRemoved(PeEventObject event) {
		Double fieldValue = numeroAvaliacoesAlteradas.getFieldValue();
		numeroAvaliacoesAlteradas.setFieldValue(--fieldValue);
	}
	
	@Override
	public void fillIn(FichaAtividadeColetivaForm form) throws T10Exception {
		super.fillIn(form);
		// The category rules run in read-only mode too, but there updateFieldsStatus returns
		// without changes.
		updateFieldsStatus(getAtividadeCategoria());
		// The PSE, local de atividade and Semana saúde na escola rules, as their changes apply
		// them. With a PSE option the INEP is the local, so the local rule runs only without one.
		if (!param.isReadOnly()) {
			slotOnPseChanged(null);
			if (!psePanel.hasSomeSelected()) {
				slotOnLocalAtividadeChanged(null);
			}
			// A synthetic event is built with the Semana saúde na escola checkbox as its source,
			// because slotOnSaudeEscolhaChanged casts the source to PeCheckInput.
			slotOnSaudeEscolhaChanged(new PeEventObject(temasParaSaudeFieldSetPanel.getTemasParaSaude()
					.getWidgetFormField(CdsPraticasTemaSaudeDbEnum.SEMANA_SAUDE_NA_ESCOLA)));
		}
		
		// The version text is derived from the ficha type, the version stored in the loaded
		// record's transport data, and the read-only flag.
		String versionText = CdsVersionHelper.getVersionText(CdsVersion.ATIVIDADE_COLETIVA,
				form.getDataTransport().getVersaoFicha(), param.isReadOnly());
		versionLabel.setText(versionText);
	}
}

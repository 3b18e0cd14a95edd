/*
 * Builds and drives the detail form for one home-visit record: identification of the visited
 * person and property, visit motives, anthropometry, vital signs, capillary glucose and the visit
 * outcome. render lays these groups out top to bottom and binds each input to an attribute of the
 * child form through fieldBinder. Value-changed listeners then keep the inputs consistent. The
 * property type and outcome enable, disable and clear whole groups. Any filled clinical or
 * identification value makes birth date and sex required, and a filled pressure or glucose field
 * puts the ☼ suffix on its labels. The required flags are written into StashField values bound to
 * the form, alongside the visible labels.
 */
package br.gov.alnovex.cds.view.impl.root.user.visitadomiciliar.detail.child;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.view.impl.databinding.StashField;
import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.gov.braretro.view.impl.databinding.converter.IntegerDoubleFieldConverter;
import br.gov.braretro.view.impl.detail.child.ErpBaseDetailChildViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FormComponentRow;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.alnovex.cds.view.impl.util.InputUtil;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.DesfechoListFieldConverter;
import br.gov.alnovex.cds.view.impl.widget.combo.TipoImovelSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.MotivoVisitaFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.TurnoFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.TipoImovelSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.MFichaVisitaDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.enums.cadastrodomiciliar.CategoriaTipoImovelEnum;
import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.DesfechoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.MotivoVisitaDbEnum;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.child.FichaVisitaDomiciliarDetailChildPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.child.FichaVisitaDomiciliarDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.child.FichaVisitaDomiciliarDetailChildViewParameters;
import br.gov.bradebex.esus.enums.TipoGlicemiaDbEnum;
import br.gov.bradebex.esus.sexo.select.SexoSelectDto;
import br.gov.bradebex.esus.util.converter.fieldconverter.SexoEnumSexoSelectDtoFieldConverter;
import br.gov.bradebex.esus.widgets.typedcombo.SexoSelectDtoTypedCombo;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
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
import com.lantanor.faces.layouts.PeVerticalLayout;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeFonts;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Every handler below reads widget fields filled in by render, so the handlers are only meaningful
 * after render has run; most builders and handlers also check param.isReadOnly() and leave inputs
 * disabled or skip the enable logic in read-only mode.
 */
public class FichaVisitaDomiciliarDetailChildViewImpl extends ErpBaseDetailChildViewImpl<FichaVisitaDomiciliarDetailChildPresenter, FichaVisitaDomiciliarChildForm, FichaVisitaDomiciliarDetailChildViewParameters>
        implements FichaVisitaDomiciliarDetailChildView {

    /**
     * Base label texts, reused both when the widgets are built and when a handler resets a label
     * back to its plain, unstarred form.
     */
    public static final String GLICEMIA_CAPILAR_MG_D_L = "Glicemia capilar (mg/dL)";
    public static final String MOMENTO_DA_COLETA = "Momento da coleta";
	public static final String PRESSAO_ARTERIAL_MM_HG = "Pressão arterial (mmHg)";

    /**
     * Shared layout and layout data for the top-level groups; verticalData is passed to every
     * layout.add call in the builders.
     */
    private PeVerticalLayout layout;
    private PeVerticalData verticalData;
    private PeTextInput edtCns;
    private PeDateInput edtDataNascimento;
    private PeTextInput edtNumeroDoProntuario;
    private PeCheckInput checkVisitaCompartilhada;
    private PeTextInput microArea;
    private PeCheckInput foraArea;
    private PeNumberInput txtPesoAtendimentoNutrional;
    private PeNumberInput txtAlturaAtendimentoNutricional;
    private PeLabel labelCnsResponsavelFamiliar;
	private SexoSelectDtoTypedCombo sexoCombo;
    private MotivoVisitaFieldSetPanel motivoVisitaPanel;
    private RespostaFormularioRadioGroupFieldSetPanel<DesfechoDbEnum> radioDesfechos;
    /**
     * Boolean flags bound to form attributes with no visible widget: motivosRequired mirrors
     * whether a visit motive must be chosen, validacaoCompleta is false only for a commercial
     * property, and dataNascimentoSexoRequired mirrors the birth-date/sex rule computed in
     * updateFieldsStateSexoDataNascimento.
     */
    private StashField<Boolean> motivosRequired;
    private StashField<Boolean> validacaoCompleta;
    private StashField<Boolean> dataNascimentoSexoRequired;
    private TipoImovelSelectDtoTypedCombo tipoImovelTypedCombo;
    /**
     * Plain label texts for birth date and sex; updateFieldsStateSexoDataNascimento appends the ☼
     * suffix to these when the fields become required.
     */
    private String dataNascimentoLabel = "Data de nascimento";
    private String sexoLabel = "Sexo";

    private FieldSetPanel antropometriaFieldSetPanel;
    private FieldSetPanel sinaisVitaisFieldSetPanel;
    private PeNumberInput edtPressaoArterialSistolica;
    private PeNumberInput edtPressaoArterialDiastolica;
    /**
     * Created with the instance rather than in render, so onPressaoChanged and updateFieldsState
     * can always change its text once render has placed it in the sinais vitais group.
     */
    private final PeLabel labelUnPressaoArterial = new PeLabel(PRESSAO_ARTERIAL_MM_HG);
    private PeNumberInput edtGlicemia;
    private PeNumberInput edtTemperatura;
    private FieldSetPanel glicemiaFieldSetPanel;
    private RespostaFormularioRadioGroupFieldSetPanel<TipoGlicemiaDbEnum> radioColeta;

    public FichaVisitaDomiciliarDetailChildViewImpl(PeFacesApplication app, FichaVisitaDomiciliarDetailChildPresenter presenter){
        super(app, presenter);
    }

    /**
     * Calls the base render first, then builds the groups in the order they appear on screen:
     * first row, motives, anthropometry, vital signs, glucose, outcome. The builders rely on param
     * and fieldBinder from the base class.
     */
    @Override
    public void render(FichaVisitaDomiciliarDetailChildViewParameters param) throws T10Exception {
        super.render(param);
        this.layout = new PeVerticalLayout(this);
        this.verticalData = new PeVerticalData();
        verticalData.horizontalAlignment = PeHorizontalAlignment.FILL;
        verticalData.grabWidth = 100d;
		// Chained assignment gives the shared layout data a 10-pixel margin on the right, top and
		// left for every group added with it.
		verticalData.marginRight = verticalData.marginTop = verticalData.marginLeft = 10;

        // Listeners registered in the first row call updateFieldsStateSexoDataNascimento, which
        // reads widgets created by the later builders; this works because the listeners only fire
        // on user changes after every builder has finished.
        createFirstRow();
        createMotivosVisita();
        createAcompanhamentoNutricionalGroup();
        createAcompanhamentoSinaisVitaisGroup();
        createAcompanhamentoGlicemiaGroup();
        createDesfecho();
    }

	/**
	 * Builds the identification block: turno, microárea, the fora-da-área check and the property
	 * type on one row, then the record number, CPF/CNS with its hint label, birth date, sex and
	 * the shared-visit check. Each input is disabled when param is read-only.
	 */
	private void createFirstRow() {
        // The two hidden flags are bound before any visible input, so they exist by the time a
        // value-changed handler writes to them.
        dataNascimentoSexoRequired = new StashField<>(Boolean.class);
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.dataNascimentoSexoRequired, dataNascimentoSexoRequired);
        validacaoCompleta = new StashField<>(Boolean.class);
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.validacaoCompleta, validacaoCompleta);

        PeVerticalPanel vPanel = new PeVerticalPanel();
        PeVerticalPanel vPanelSup = new PeVerticalPanel();

        vPanel.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());
        PeVerticalData vData = new PeVerticalData();
        vData.horizontalAlignment = PeHorizontalAlignment.LEFT;
        vData.verticalAlignment = PeVerticalAlignment.MIDDLE;
        vData.marginLeft = 10;
        vData.marginBottom = 5;
        vData.marginTop = 5;
        
		// Coordinates and the origin household record id are registered with the binder but get no
		// widget here, so they stay with the form without being shown or edited.
		fieldBinder.stash(MFichaVisitaDomiciliarChildForm.meta.latitude);		        
		fieldBinder.stash(MFichaVisitaDomiciliarChildForm.meta.longitude);		        
		fieldBinder.stash(MFichaVisitaDomiciliarChildForm.meta.uuidOrigemCadastroDomiciliar);		        

        TurnoFieldSetPanel turno = new TurnoFieldSetPanel(!param.isReadOnly());
        turno.setEnable(!param.isReadOnly());
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.turno, turno);

        foraArea = fieldBinder.novoCheckInput("Fora da área", MFichaVisitaDomiciliarChildForm.meta.foraArea);
        foraArea.setEnable(!param.isReadOnly());
        foraArea.setWidth(90);
        // Toggling fora da área locks or unlocks the microárea input through
        // slotOnForaAreaClicked.
        foraArea.setEventListener(PeCheckInput.VALUE_CHANGED, new PeDelegate(this, "slotOnForaAreaClicked"));

		microArea = fieldBinder.novoTextInputOnlyNumber("Microárea", MFichaVisitaDomiciliarChildForm.meta.microArea, param.isReadOnly());		        
        microArea.setWidth(200);
        // A maximum length of 2 leaves room for two digits or for the "FA" value that
        // slotOnForaAreaClicked writes when the visit is outside the area.
        microArea.setMaxLength(2);

        TypedComboInput.Attributes attrsLocal = new TypedComboInput.Attributes();
        // The property type label always carries the ☼ suffix, unlike the labels whose suffix is
        // toggled by the handlers.
        attrsLocal.setLabel("Tipo de imóvel&nbsp;☼", true);
		attrsLocal.setEnable(!param.isReadOnly());

		tipoImovelTypedCombo = new TipoImovelSelectDtoTypedCombo(attrsLocal);
		tipoImovelTypedCombo.setPresenter(param.getTiposImovelComboPresenter());
        // Changing the property type fires both handlers: slotOnTipoImovelChanged may enable,
        // disable or clear whole groups, and updateFieldsStateSexoDataNascimento recomputes
        // whether birth date and sex are required.
        tipoImovelTypedCombo.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnTipoImovelChanged"));
        tipoImovelTypedCombo.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "updateFieldsStateSexoDataNascimento"));

        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.tipoDeImovel(), tipoImovelTypedCombo);

        FormComponentRow.Attributes attrs = new FormComponentRow.Attributes();
        attrs.setSpacing(10);
        FormComponentRow row = new FormComponentRow(attrs);

        row.addComponent(turno, PeHorizontalAlignment.LEFT, 200);
        row.addComponent(microArea, PeHorizontalAlignment.LEFT, 200);
        
        PeHorizontalData peHorizontalData = new PeHorizontalData();
        peHorizontalData.verticalAlignment = PeVerticalAlignment.BOTTOM;
        peHorizontalData.marginBottom = 15;
        row.add(foraArea, peHorizontalData);
        row.addComponent(tipoImovelTypedCombo, PeHorizontalAlignment.FILL);

        PeVerticalData layoutData = new PeVerticalData();
        layoutData.marginLeft = 10;
        layoutData.horizontalAlignment = PeHorizontalAlignment.FILL;
        vPanelSup.add(row, layoutData);

        PeTextInput.Attributes attrs1 = new PeTextInput.Attributes();
        attrs1.setLabel("Nº do prontuário", true);
        attrs1.setEnable(!param.isReadOnly());
        attrs1.setMaxLength(30);
        attrs1.setWidth(200);
        attrs1.setValidator(PeTextInput.Validator.alphanum, "Este campo deve conter apenas letras e/ou números.");
        edtNumeroDoProntuario = new PeTextInput(attrs1);
        vPanelSup.add(edtNumeroDoProntuario, vData);
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.numeroProntuario, edtNumeroDoProntuario);

        PeTextInput.Attributes attrs2 = new PeTextInput.Attributes();
        attrs2.setLabel("CPF / CNS do cidadão", true);
        InputUtil.setOnlyDigit(attrs2);
        attrs2.setWidth(200);
        attrs2.setMaxLength(15);
        attrs2.setEnable(!param.isReadOnly());
        attrs2.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "updateFieldsStateSexoDataNascimento"));
        edtCns = new PeTextInput(attrs2);
        vPanelSup.add(edtCns, vData);
        // The CPF/CNS value goes through CpfCnsValueConverter, built with the read-only flag,
        // between the text input and the form attribute.
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.cpfCns(), edtCns, new CpfCnsValueConverter(param.isReadOnly()));

        labelCnsResponsavelFamiliar = new PeLabel("Para visita periódica ou visita domiciliar para controle vetorial usar o CPF / CNS do Responsável Familiar.");
        labelCnsResponsavelFamiliar.setFont(PeFonts.NORMAL);

        FormComponentRow.Attributes attrsRow = new FormComponentRow.Attributes();
        attrsRow.setSpacing(10);
        FormComponentRow row1 = new FormComponentRow(attrsRow);
        row1.addComponent(edtCns, PeHorizontalAlignment.LEFT, 200);
        PeHorizontalData peHorizontalData1 = new PeHorizontalData();
        peHorizontalData1.verticalAlignment = PeVerticalAlignment.BOTTOM;
        peHorizontalData1.marginBottom = 10;
        row1.add(labelCnsResponsavelFamiliar, peHorizontalData1);

        PeVerticalData layoutData1 = new PeVerticalData();
        layoutData1.marginLeft = 10;
        layoutData1.horizontalAlignment = PeHorizontalAlignment.FILL;
        vPanelSup.add(row1, layoutData1);

        PeDateInput.Attributes attrs3 = new PeDateInput.Attributes();
        attrs3.setLabel(dataNascimentoLabel, true);
        // The upper bound is the time when render runs, so a future birth date is out of range;
        // the bound does not advance while the form stays open.
        attrs3.setMaxValue(new Date(System.currentTimeMillis()));
        attrs3.setEnable(!param.isReadOnly());
        attrs3.setWidth(200);
        attrs3.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "updateFieldsStateSexoDataNascimento"));
        edtDataNascimento = new PeDateInput(attrs3);
        vPanelSup.add(edtDataNascimento, vData);
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.dataNascimento, edtDataNascimento);

        PeHorizontalPanel hPanel = new PeHorizontalPanel();
        PeHorizontalData hData = new PeHorizontalData();
        hData.horizontalAlignment = PeHorizontalAlignment.LEFT;
        hData.verticalAlignment = PeVerticalAlignment.TOP;
        hData.marginLeft = 10;

        sexoCombo = new SexoSelectDtoTypedCombo();
        sexoCombo.setWidth(200);
        sexoCombo.setEnable(!param.isReadOnly());
        sexoCombo.setLabel(sexoLabel, true);
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.sexo, sexoCombo, new SexoEnumSexoSelectDtoFieldConverter());
        sexoCombo.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "updateFieldsStateSexoDataNascimento"));
        // Sex changes drive two handlers: the required-field rule, and slotOnSexoChanged, which
        // passes the chosen sex on to the motive panel.
        sexoCombo.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnSexoChanged"));

        hPanel.add(sexoCombo, hData);
        vPanelSup.add(hPanel);

        PeCheckInput.Attributes attrsEscuta = new PeCheckInput.Attributes();
        attrsEscuta.setText("Visita compartilhada com outro profissional");
        attrsEscuta.setEnable(!param.isReadOnly());
        checkVisitaCompartilhada = new PeCheckInput(attrsEscuta);
        vPanelSup.add(checkVisitaCompartilhada, vData);
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.statusVisitaCompartilhadaOutroProfissional, checkVisitaCompartilhada);

        PeVerticalData layoutData2 = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE);
        layoutData2.marginRight = 10;
        vPanel.add(vPanelSup, layoutData2);

        layout.add(vPanel, verticalData);
		// The attendance code is also registered with the binder with no widget in this view.
		fieldBinder.stash(MFichaVisitaDomiciliarChildForm.meta.codigoAtendimento);
	}

    /**
     * Builds the visit-motive panel. It starts flagged as required, and any change re-runs the
     * birth-date/sex rule through the delegate set on its attributes. setEnableMotivoVistaFieldSet
     * later changes the required state.
     */
    private void createMotivosVisita() {
        PeVerticalPanel vPanel = new PeVerticalPanel();

        MotivoVisitaFieldSetPanel.Attributes attrs = new MotivoVisitaFieldSetPanel.Attributes();
        attrs.setCaption("Motivo da visita");
        attrs.setRequired(true);
		attrs.setReadOnly(param.isReadOnly());
        attrs.setValueChangedEvent(new PeDelegate(this, "updateFieldsStateSexoDataNascimento"));
        motivoVisitaPanel = new MotivoVisitaFieldSetPanel(attrs);
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.motivoVisitaDbEnum, motivoVisitaPanel);

        // Holds the motive-required flag that setEnableMotivoVistaFieldSet writes; it is bound to
        // the form so the form carries the same state as the starred panel label.
        motivosRequired = new StashField<>(Boolean.class);
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.motivoRequired, motivosRequired);

        vPanel.add(motivoVisitaPanel, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));

        layout.add(vPanel, verticalData);
    }

	/**
	 * Builds the outcome radio group from every DesfechoDbEnum value and binds it through
	 * DesfechoListFieldConverter. radioDesfechos must exist before
	 * renderDesfechoInternalPanelRadioBoolean is called, because that method renders into it.
	 */
	private void createDesfecho() {
		PeVerticalPanel vPanel = new PeVerticalPanel();

		PeVerticalPanel.Attributes attrs = new PeVerticalPanel.Attributes();
		attrs.setSpacing(10);
        radioDesfechos = new RespostaFormularioRadioGroupFieldSetPanel<>(attrs);

        // Passing all enum values means any new DesfechoDbEnum constant shows up as an option
        // without changes here.
        renderDesfechoInternalPanelRadioBoolean(Arrays.asList(DesfechoDbEnum.values()), "Desfecho&nbsp;☼");
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.desfechoDbEnum, radioDesfechos,
                new DesfechoListFieldConverter());
        vPanel.add(radioDesfechos, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));

        // The bottom margin is assigned after every other group has already been added, right
        // before the outcome panel goes into the layout as the last group.
        verticalData.marginBottom = 10;
		layout.add(vPanel, verticalData);
	}

    /**
     * Builds the glucose group: an integer input for mg/dL and a radio group for the collection
     * moment. A change to either input runs onGlicemiaChanged, so both labels gain or lose the ☼
     * suffix together.
     */
    private void createAcompanhamentoGlicemiaGroup() {
        PeHorizontalData horizontalDataWithoutMarginLeft = new PeHorizontalData();
        horizontalDataWithoutMarginLeft.horizontalAlignment = PeHorizontalAlignment.LEFT;
        horizontalDataWithoutMarginLeft.marginRight = 10;

        glicemiaFieldSetPanel = new FieldSetPanel("Glicemia");
        glicemiaFieldSetPanel.setEnable(!param.isReadOnly());
        glicemiaFieldSetPanel.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
        
        PeHorizontalPanel horizontalPanelGlicemia = new PeHorizontalPanel();
        glicemiaFieldSetPanel.setContent(horizontalPanelGlicemia);

        PeNumberInput.Attributes attrs = new PeNumberInput.Attributes();
        attrs.setLabel(GLICEMIA_CAPILAR_MG_D_L, true);
        attrs.setAllowNegative(false);
        attrs.setAllowDecimals(false);
        // With negatives and decimals turned off and at most 3 characters, the accepted glucose
        // values run from 0 to 999.
        attrs.setMaxLength(3);
        attrs.setWidth(180);
        attrs.setEnable(!param.isReadOnly());
        edtGlicemia = new PeNumberInput(attrs);
        edtGlicemia.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "onGlicemiaChanged"));
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.glicemia, edtGlicemia, new IntegerDoubleFieldConverter());

        GroupFieldSetPanelBooleanInput.Attributes<TipoGlicemiaDbEnum> radioColetaAttrs = new GroupFieldSetPanelBooleanInput.Attributes<>(4);
        // The collection-moment options come from TipoGlicemiaDbEnum.firstNaoEspecificado(), in
        // the order that method returns them.
        radioColetaAttrs.setValues(TipoGlicemiaDbEnum.firstNaoEspecificado());
        radioColetaAttrs.setGroupRadioName("momento_coleta");
        radioColetaAttrs.setEnable(!param.isReadOnly());
        radioColetaAttrs.setCaption(MOMENTO_DA_COLETA);
        radioColeta = new RespostaFormularioRadioGroupFieldSetPanel<>();
        radioColeta.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "onGlicemiaChanged"));
        radioColeta.setWidth(500);
        radioColeta.render(radioColetaAttrs);
        // The converter only has to report the element type; the anonymous subclass supplies
        // TipoGlicemiaDbEnum so the selected list maps onto the tipoGlicemia attribute.
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.tipoGlicemia, radioColeta, new AbstractListFieldConverter<TipoGlicemiaDbEnum>() {
            @Override
            public Class<TipoGlicemiaDbEnum> getAttributeType() {
                return TipoGlicemiaDbEnum.class;
            }
        });

        horizontalPanelGlicemia.add(edtGlicemia, horizontalDataWithoutMarginLeft);

        PeVerticalPanel verticalPanel = new PeVerticalPanel();
        PeVerticalData vData = new PeVerticalData();
        verticalPanel.add(radioColeta, vData);
        horizontalPanelGlicemia.add(verticalPanel, horizontalDataWithoutMarginLeft);

        layout.add(glicemiaFieldSetPanel, verticalData);
    }

    /**
     * Treats glucose value and collection moment as a pair. If either is filled, both labels get
     * the ☼ suffix. Only when both are empty do they go back to plain text. Example: typing 110
     * with no moment selected stars both labels, and clearing the 110 unstars them again. The
     * birth-date/sex rule is then re-run because the glucose fields also feed it.
     */
    protected void onGlicemiaChanged(PeEventObject event) {
        if (edtGlicemia.getFieldValue() == null && radioColeta.getFieldValue().isEmpty()) {
            edtGlicemia.setLabel(GLICEMIA_CAPILAR_MG_D_L);
            radioColeta.setLabeFieldSetPanel(MOMENTO_DA_COLETA, MOMENTO_DA_COLETA);
        } else {
            edtGlicemia.setLabel(GLICEMIA_CAPILAR_MG_D_L+ "&nbsp;☼");
            radioColeta.setLabeFieldSetPanel(MOMENTO_DA_COLETA, MOMENTO_DA_COLETA +"&nbsp;☼");
        }
        updateFieldsStateSexoDataNascimento(event);
    }

    /**
     * Builds the vital-signs group: temperature with comma decimals, then systolic and diastolic
     * pressure as two small integer inputs separated by a "/" label under a shared unit label.
     * Changes to either pressure input run onPressaoChanged.
     */
    private void createAcompanhamentoSinaisVitaisGroup() {
        PeHorizontalData horizontalDataWithoutMarginRight = new PeHorizontalData();
        horizontalDataWithoutMarginRight.horizontalAlignment = PeHorizontalAlignment.LEFT;
        horizontalDataWithoutMarginRight.marginRight = 10;

        sinaisVitaisFieldSetPanel = new FieldSetPanel("Sinais vitais");
        sinaisVitaisFieldSetPanel.setEnable(!param.isReadOnly());
        sinaisVitaisFieldSetPanel.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
        
        PeHorizontalPanel verticalPanelSinaisVitais = new PeHorizontalPanel();
        sinaisVitaisFieldSetPanel.setContent(verticalPanelSinaisVitais);

        PeNumberInput.Attributes attrs = new PeNumberInput.Attributes();
        attrs.setAllowNegative(false);
        attrs.setAllowDecimals(true);
        attrs.setDecimalPrecision(4);
        attrs.setMaxLength(7);
        attrs.setDecimalSeparator(',');
        attrs.setWidth(180);
        attrs.setEnable(!param.isReadOnly());
        attrs.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "updateFieldsStateSexoDataNascimento"));
        attrs.setLabel("Temperatura (ºC)", true);
        attrs.setAllowDecimals(true);
        attrs.setAllowNegative(false);
        attrs.setMaxLength(4);
        edtTemperatura = new PeNumberInput(attrs);
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.temperatura, edtTemperatura);

        verticalPanelSinaisVitais.add(edtTemperatura, horizontalDataWithoutMarginRight);

        PeNumberInput.Attributes attrS = new PeNumberInput.Attributes();
        attrS.setMaxLength(3);
		attrS.setWidth(42);
        attrS.setAllowNegative(false);
        attrS.setAllowDecimals(false);
        attrS.setEnable(!param.isReadOnly());
        edtPressaoArterialSistolica = new PeNumberInput(attrS);
        // Both pressure inputs share one handler, so the pair is judged together whichever side
        // the user edits.
        edtPressaoArterialSistolica.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "onPressaoChanged"));
        edtPressaoArterialSistolica.setHint("Sistólica");

        PeNumberInput.Attributes attrD = new PeNumberInput.Attributes();
        PeLabel.Attributes lblSlashAttrs = new PeLabel.Attributes();
        lblSlashAttrs.setText("/");
        lblSlashAttrs.setEnable(!param.isReadOnly());
        PeLabel lblPressaoArterialDiastolica = new PeLabel(lblSlashAttrs);
        attrD.setMaxLength(3);
		attrD.setWidth(42);
        attrD.setAllowDecimals(false);
        attrD.setAllowNegative(false);
        attrD.setEnable(!param.isReadOnly());
        edtPressaoArterialDiastolica = new PeNumberInput(attrD);
        edtPressaoArterialDiastolica.setHint("Diastólica");
        edtPressaoArterialDiastolica.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "onPressaoChanged"));

        labelUnPressaoArterial.setFont(EsusFonte.LABEL);
        labelUnPressaoArterial.setEnable(!this.param.isReadOnly());

        // Both pressures are whole numbers up to 3 digits and are bound through
        // IntegerDoubleFieldConverter, like the glucose value.
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.pressaoSistolica, edtPressaoArterialSistolica, new IntegerDoubleFieldConverter() );
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.pressaoDiastolica, edtPressaoArterialDiastolica, new IntegerDoubleFieldConverter() );

        PeHorizontalPanel.Attributes hPanelAttrs = new PeHorizontalPanel.Attributes();
        hPanelAttrs.setSpacing(5);
        PeHorizontalPanel hPanel = new PeHorizontalPanel(hPanelAttrs);
        PeHorizontalData hPanelData = new PeHorizontalData();
        hPanelData.verticalAlignment = PeVerticalAlignment.MIDDLE;
        hPanel.add(edtPressaoArterialSistolica, hPanelData);
        hPanel.add(lblPressaoArterialDiastolica, hPanelData);
        hPanel.add(edtPressaoArterialDiastolica, hPanelData);

        PeVerticalPanel vPanel = new PeVerticalPanel(new PeVerticalPanel.Attributes());
        vPanel.add(labelUnPressaoArterial);
        PeVerticalData vPanelData = new PeVerticalData();
        vPanelData.marginTop = 1;
        vPanel.add(hPanel, vPanelData);

        verticalPanelSinaisVitais.add(vPanel, horizontalDataWithoutMarginRight);

        layout.add(sinaisVitaisFieldSetPanel, verticalData);
    }

    /**
     * Example: systolic 120 with diastolic empty gives the unit label the ☼ suffix; clearing both
     * returns it to plain text and also drops any validation error left on either input. The
     * method ends by re-running the birth-date/sex rule, since pressure values feed it.
     */
    public void onPressaoChanged(PeEventObject event) {
        if (edtPressaoArterialSistolica.getFieldValue() == null && edtPressaoArterialDiastolica.getFieldValue() == null) {
            edtPressaoArterialDiastolica.clearInvalid();
            edtPressaoArterialSistolica.clearInvalid();
            // setText when plain and setHtml when starred: the star suffix contains the entity
            // &nbsp;, which needs to be rendered as HTML.
            labelUnPressaoArterial.setText(PRESSAO_ARTERIAL_MM_HG);
        } else {
            labelUnPressaoArterial.setHtml(PRESSAO_ARTERIAL_MM_HG+ "&nbsp;☼");
        }
        updateFieldsStateSexoDataNascimento(event);
    }

    /**
     * Builds the anthropometry group with weight in kg (comma decimals, precision 3) and height in
     * cm (precision 1). Each change re-runs the birth-date/sex rule, because any filled
     * measurement makes those fields required.
     */
    private void createAcompanhamentoNutricionalGroup() {
        PeHorizontalData horizontalDataWithoutMarginRight = new PeHorizontalData();
        horizontalDataWithoutMarginRight.horizontalAlignment = PeHorizontalAlignment.LEFT;
        horizontalDataWithoutMarginRight.marginRight = 10;

        antropometriaFieldSetPanel = new FieldSetPanel("Antropometria");
        antropometriaFieldSetPanel.setEnable(!param.isReadOnly());
        antropometriaFieldSetPanel.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
        
        PeHorizontalPanel horizontalPanelAntropometria = new PeHorizontalPanel();
        antropometriaFieldSetPanel.setContent(horizontalPanelAntropometria);

        PeNumberInput.Attributes attrs = new PeNumberInput.Attributes();
        attrs.setLabel("Peso (kg)", true);
        attrs.setAllowNegative(false);
        attrs.setAllowDecimals(true);
        attrs.setDecimalPrecision(3);
        attrs.setMaxLength(7);
        attrs.setDecimalSeparator(',');
        attrs.setWidth(180);
        attrs.setEnable(!param.isReadOnly());
        attrs.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "updateFieldsStateSexoDataNascimento"));
        txtPesoAtendimentoNutrional = new PeNumberInput(attrs);
        horizontalPanelAntropometria.add(txtPesoAtendimentoNutrional, horizontalDataWithoutMarginRight);
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.pesoAcompanhamentoNutricional, txtPesoAtendimentoNutrional);

        PeNumberInput.Attributes attrs1 = new PeNumberInput.Attributes();
        attrs1.setLabel("Altura (cm)", true);
        attrs1.setMaxLength(5);
        attrs1.setAllowNegative(false);
        attrs1.setDecimalPrecision(1);
        attrs1.setWidth(180);
        attrs1.setEnable(!param.isReadOnly());
        attrs1.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "updateFieldsStateSexoDataNascimento"));
        txtAlturaAtendimentoNutricional = new PeNumberInput(attrs1);
        horizontalPanelAntropometria.add(txtAlturaAtendimentoNutricional, horizontalDataWithoutMarginRight);
        fieldBinder.bind(MFichaVisitaDomiciliarChildForm.meta.alturaAcompanhamentoNutricional, txtAlturaAtendimentoNutricional);

        layout.add(antropometriaFieldSetPanel, verticalData);
    }

	/**
	 * Renders the outcome options into radioDesfechos and routes value changes to
	 * desfechoValueChange. A null caption leaves the group without a caption.
	 */
	private void renderDesfechoInternalPanelRadioBoolean(List<DesfechoDbEnum> ciaps, String caption) {
    	GroupFieldSetPanelBooleanInput.Attributes<DesfechoDbEnum> attrsGroup = new GroupFieldSetPanelBooleanInput.Attributes<>(1);
        attrsGroup.setValues(ciaps);
        attrsGroup.setEnable(!param.isReadOnly());
        attrsGroup.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "desfechoValueChange"));
        if (caption != null) {
            attrsGroup.setCaption(caption);
        }
        radioDesfechos.render(attrsGroup);
    }

	/**
	 * Only the first selected outcome is forwarded to the presenter, and its error mark is
	 * cleared. An empty selection does nothing, so the presenter is not told when the outcome is
	 * cleared.
	 */
	protected void desfechoValueChange(PeEventObject event) {
        List<DesfechoDbEnum> fieldValue = radioDesfechos.getFieldValue();
        if(!fieldValue.isEmpty()){
            presenter.desfechoValueChange(fieldValue.get(0));
            radioDesfechos.clearInvalid();
        }
    }

    /**
     * Implements the view contract for switching the motive requirement. It records the flag,
     * stars or unstars the panel caption and re-applies the property/outcome rules. When disabled,
     * it empties the motive selection and its error mark.
     */
    @Override
    public void setEnableMotivoVistaFieldSet(boolean enable) {
        // The stash value is written before updateFieldsState runs, so the form's motiveRequired
        // attribute already matches the new caption.
        motivosRequired.setFieldValue(enable);
        motivoVisitaPanel.changeLabel("Motivo da visita" + (enable ? "&nbsp;☼" : ""));
        updateFieldsState();
        if (!enable) {
            motivoVisitaPanel.clearFieldValue();
            motivoVisitaPanel.clearInvalid();
        }
        // The outcome may have enabled motivos or cleared fields that the sex and birth date rules
        // depend on, so those rules run again after it.
        slotOnSexoChanged(null);
        // The sex handler checks read-only itself, but updateFieldsStateSexoDataNascimento does
        // not, so that call is guarded here to keep read-only labels unchanged.
        if (!param.isReadOnly()) {
            updateFieldsStateSexoDataNascimento(null);
        }
    }

    /**
     * Checked: microárea is disabled, its label loses the ☼ suffix and its value becomes "FA".
     * Unchecked: it is enabled again unless the form is read-only, its label is starred and its
     * value is reset to null. Any microárea typed before checking is lost either way.
     */
    public void slotOnForaAreaClicked(PeEventObject event) {
        microArea.setEnable(!param.isReadOnly() && !foraArea.getFieldValue());
        microArea.setLabel(foraArea.getFieldValue() || param.isReadOnly() ? "Microárea" : "Microárea&nbsp;☼", true);
        microArea.setFieldValue(foraArea.getFieldValue() ? "FA" : null);
    }

	/**
	 * Re-applies the property and outcome rules whenever the property type changes.
	 */
	protected void slotOnTipoImovelChanged(PeEventObject event) {
        updateFieldsState();
	}

	/**
	 * Does nothing in read-only mode. A commercial property disables the identification inputs and
	 * every clinical group. A refused or absent outcome disables only the clinical groups. In each
	 * case the now-disabled values are cleared and the glucose and pressure labels are reset.
	 * Example: outcome AUSENTE on a residential property keeps CPF/CNS, birth date and sex
	 * editable but empties temperature, pressure, glucose, weight and height.
	 */
	private void updateFieldsState() {
        if (!param.isReadOnly()) {
            List<DesfechoDbEnum> desfecho = radioDesfechos.getFieldValue();

            // The outcome list may hold several values; either of the two outcomes is enough to
            // lock the clinical groups.
            boolean visitaRecusadaOuAusente = desfecho.contains(DesfechoDbEnum.AUSENTE) || desfecho.contains(DesfechoDbEnum.VISITA_RECUSADA);

            TipoImovelSelectDto tipoImovel = tipoImovelTypedCombo.getFieldValue();
            boolean imovelComercial = false;
            if (tipoImovel != null) {
                // Commercial is decided by the category that
                // CategoriaTipoImovelEnum.getCategoriaVisitaDomiciliar maps the selected id to;
                // with no property selected, the property counts as non-commercial.
                CategoriaTipoImovelEnum categoriaTipoImovelEnum = CategoriaTipoImovelEnum.getCategoriaVisitaDomiciliar(tipoImovel.getId());
                imovelComercial = categoriaTipoImovelEnum == CategoriaTipoImovelEnum.COMERCIAL;
            }

            // Everything is first enabled from the current flags and only then disabled and
            // cleared by the branches below, so switching away from a commercial property or a
            // refusal turns the inputs back on.
            labelCnsResponsavelFamiliar.enable();
            edtNumeroDoProntuario.setEnable(!imovelComercial);
            edtCns.setEnable(!imovelComercial);
            edtDataNascimento.setEnable(!imovelComercial);
            sexoCombo.setEnable(!imovelComercial);

            antropometriaFieldSetPanel.setEnable(!imovelComercial && !visitaRecusadaOuAusente);
            motivoVisitaPanel.updateFieldsState(imovelComercial, visitaRecusadaOuAusente);
            sinaisVitaisFieldSetPanel.setEnable(!imovelComercial && !visitaRecusadaOuAusente);
            glicemiaFieldSetPanel.setEnable(!imovelComercial && !visitaRecusadaOuAusente);

            edtGlicemia.setEnable(!imovelComercial && !visitaRecusadaOuAusente);
            edtTemperatura.setEnable(!imovelComercial && !visitaRecusadaOuAusente);
            edtPressaoArterialDiastolica.setEnable(!imovelComercial && !visitaRecusadaOuAusente);
            edtPressaoArterialSistolica.setEnable(!imovelComercial && !visitaRecusadaOuAusente);

            // Clearing values does not go through onGlicemiaChanged or onPressaoChanged here, so
            // the labels are reset directly to match the emptied inputs.
            if (imovelComercial) {
                labelCnsResponsavelFamiliar.disable();
                edtNumeroDoProntuario.clearFieldValue();
                edtCns.clearFieldValue();
                edtDataNascimento.clearFieldValue();
                edtDataNascimento.clearInvalid();
                sexoCombo.clearFieldValue();
                sexoCombo.clearInvalid();
                txtAlturaAtendimentoNutricional.clearFieldValue();
                txtPesoAtendimentoNutrional.clearFieldValue();
                edtGlicemia.clearFieldValue();
                edtPressaoArterialDiastolica.clearFieldValue();
                edtPressaoArterialSistolica.clearFieldValue();
                edtTemperatura.clearFieldValue();
                radioColeta.clearFieldValue();
                radioColeta.setLabeFieldSetPanel(MOMENTO_DA_COLETA, MOMENTO_DA_COLETA);
                edtGlicemia.setLabel(GLICEMIA_CAPILAR_MG_D_L);
                labelUnPressaoArterial.setText(PRESSAO_ARTERIAL_MM_HG);
            }

            // This branch clears the same clinical values as the commercial branch, but it keeps
            // record number, CPF/CNS, birth date and sex, because a refused or absent visit still
            // identifies the person.
            if (visitaRecusadaOuAusente) {
                txtAlturaAtendimentoNutricional.clearFieldValue();
                txtPesoAtendimentoNutrional.clearFieldValue();
                edtGlicemia.clearFieldValue();
                edtTemperatura.clearFieldValue();
                edtPressaoArterialDiastolica.clearFieldValue();
                edtPressaoArterialSistolica.clearFieldValue();
                radioColeta.clearFieldValue();
                radioColeta.setLabeFieldSetPanel(MOMENTO_DA_COLETA, MOMENTO_DA_COLETA);
                edtGlicemia.setLabel(GLICEMIA_CAPILAR_MG_D_L);
                labelUnPressaoArterial.setText(PRESSAO_ARTERIAL_MM_HG);
            }

            // The form only gets full validation when the property is not commercial.
            validacaoCompleta.setFieldValue(!imovelComercial);
        }
    }

	/**
	 * Decides whether birth date and sex are required and shows that with the ☼ suffix. It also
	 * stores the result in dataNascimentoSexoRequired and clears old error marks on both fields.
	 * The event argument is never read, so callers may pass null.
	 */
	protected void updateFieldsStateSexoDataNascimento(PeEventObject event) {
        TipoImovelSelectDto tipoImovel = tipoImovelTypedCombo.getFieldValue();
        // No property selected counts like a commercial one, so the rule below always ends as not
        // required until a property type is chosen.
        boolean domiciliarOuInstituicao = false;
        if (tipoImovel != null) {
            CategoriaTipoImovelEnum categoriaTipoImovelEnum = CategoriaTipoImovelEnum.getCategoriaVisitaDomiciliar(tipoImovel.getId());
            domiciliarOuInstituicao = categoriaTipoImovelEnum != CategoriaTipoImovelEnum.COMERCIAL;
        }

        List<MotivoVisitaDbEnum> motivos = motivoVisitaPanel.getFieldValue();

        // Any one trigger is enough: a specific motive, any filled measurement, a glucose value or
        // moment, a non-blank CPF/CNS, or birth date or sex themselves. Example: residential
        // property, only temperature 36,5 filled, so required is true.
        boolean required = containsSpecificMotivos(motivos);

        required |= (this.txtAlturaAtendimentoNutricional.getFieldValue() != null);
        required |= (this.txtPesoAtendimentoNutrional.getFieldValue() != null);
        required |= StringUtils.isNotBlank(this.edtCns.getFieldValue());
        required |= (this.edtDataNascimento.getFieldValue() != null);
        required |= (this.edtPressaoArterialSistolica.getFieldValue() != null);
        required |= (this.edtPressaoArterialDiastolica.getFieldValue() != null);
        required |= (this.edtTemperatura.getFieldValue() != null);
        required |= (this.edtGlicemia.getFieldValue() != null);
        required |= (!this.radioColeta.getFieldValue().isEmpty());
        required |= (this.sexoCombo.getFieldValue() != null);

        // The property type overrides every trigger: with a commercial property, filled values
        // still leave required false.
        required &= domiciliarOuInstituicao;

        dataNascimentoSexoRequired.setFieldValue(required);
        edtDataNascimento.setLabel(dataNascimentoLabel + (required ? "&nbsp;☼" : ""));
        sexoCombo.setLabel(sexoLabel + (required ? "&nbsp;☼" : ""), true);
        // Error marks from an earlier validation are removed whenever the requirement is
        // recomputed, so a stale error cannot stay on a field that is no longer required.
        edtDataNascimento.clearInvalid();
        sexoCombo.clearInvalid();
    }

    /**
     * Clears the sex error mark and, outside read-only mode, tells the motive panel whether a sex
     * is chosen and whether it is male. Example: null gives (false, false), male gives (true,
     * true), any other sex gives (false, true). The event is unused, so
     * setEnableMotivoVistaFieldSet calls it with null.
     */
    protected void slotOnSexoChanged(PeEventObject event) {
        sexoCombo.clearInvalid();
        if (!param.isReadOnly()) {
            SexoSelectDto sexoDto = sexoCombo.getFieldValue();
            boolean sexoInformado = sexoDto != null;
            // Male is decided by comparing the selected id with the id of Sexo.MASCULINO; the
            // short-circuit skips the comparison when no sex is chosen.
            boolean sexoMasculino = sexoInformado && Sexo.MASCULINO.getId().equals(sexoDto.getId());
            motivoVisitaPanel.updateFieldsOnSexoChange(sexoMasculino, sexoInformado);
        }
    }

    /**
     * After the base handling, an error recorded under the tipoGlicemia alias is also shown on the
     * collection-moment radio group with the error's message.
     */
    @Override
    public void markInvalid(CoreValidationException error) {
        super.markInvalid(error);
        Exception tipoGlicemicaError = error.getErrors().get(MFichaVisitaDomiciliarChildForm.meta.tipoGlicemia.getAlias());
        if(tipoGlicemicaError != null) {
            radioColeta.markInvalid(tipoGlicemicaError.getMessage());
        }
    }

    /**
     * Builds the specific motive set from the busca ativa and acompanhamento lists plus egresso de
     * internação and orientação/prevenção. retainAll then narrows the given list in place to those
     * entries. The result is true when at least one remains; an empty list gives false.
     */
    private boolean containsSpecificMotivos(List<MotivoVisitaDbEnum> motivos) {
        List<MotivoVisitaDbEnum> motivosEspecificos = new ArrayList<>(MotivoVisitaDbEnum.getBuscaAtiva());
        motivosEspecificos.addAll(MotivoVisitaDbEnum.getAcompanhamento());
        motivosEspecificos.add(MotivoVisitaDbEnum.EGRESSO_INTERNACAO);
        motivosEspecificos.add(MotivoVisitaDbEnum.ORIENTACAO_PREVENCAO);
        motivos.retainAll(motivosEspecificos);
        return !motivos.isEmpty();
    }
}

/*
 * Builds and drives the detail form for one dental-care record: render stacks seven sections in a
 * vertical layout, and each section's widget is bound to a form field through the inherited
 * fieldBinder. Event handlers keep dependent widgets consistent: the sex combo controls whether
 * the pregnancy checkbox is enabled, the care-type panel controls the consultation-type panel, and
 * the first consultation type decides which of two conduct checkboxes may be ticked. fillIn reruns
 * these handlers after loading a form so the enabled states match the loaded values. markInvalid
 * routes the two procedure errors to the widgets that can show them. Builders must run in render's
 * order, because later builders use fields that earlier ones assign.
 */
package br.gov.alnovex.cds.view.impl.root.user.atendimentoodontologico.detail.child;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.view.impl.databinding.StashField;
import br.gov.braretro.view.impl.detail.child.ErpBaseDetailChildViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.listingdetail.EditableComponentFlexList;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.alnovex.cds.view.impl.util.InputUtil;
import br.gov.alnovex.cds.view.impl.widget.ProcedimentoQuantidadeWidgetList;
import br.gov.alnovex.cds.view.impl.widget.combo.LocalAtendimentoSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.CondutaEncaminhamentoFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.TipoAtendimentoFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.TipoConsultaFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.TurnoFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.VigilanciaSaudeBucalFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.flexlist.SiaQuantidadeEditableComponentFlexList;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.MFichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.child.FichaAtendimentoOdontologicoDetailChildPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.child.FichaAtendimentoOdontologicoDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.child.FichaAtendimentoOdontologicoDetailChildViewParameters;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoConsultaOdontoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoOdontoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoFornecimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.VigilanciaEmSaudeBucalDbEnum;
import br.gov.bradebex.esus.sexo.select.SexoSelectDto;
import br.gov.bradebex.esus.util.converter.fieldconverter.SexoEnumSexoSelectDtoFieldConverter;
import br.gov.bradebex.esus.widgets.typedcombo.SexoSelectDtoTypedCombo;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.layouts.PeVerticalLayout;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.business.exceptions.T10IndexedException;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Each builder gates editing on param.isReadOnly(), so a read-only render yields disabled widgets.
 * The handlers check that flag again, so nothing is re-enabled in read-only mode.
 */
public class FichaAtendimentoOdontologicoDetailChildViewImpl
        extends ErpBaseDetailChildViewImpl<FichaAtendimentoOdontologicoDetailChildPresenter, FichaAtendimentoOdontologicoChildForm, FichaAtendimentoOdontologicoDetailChildViewParameters>
        implements FichaAtendimentoOdontologicoDetailChildView {

    private PeTextInput edtCns;
    private PeTextInput edtNumeroDoProntuario;
    private PeDateInput edtDataNascimento;
    private SexoSelectDtoTypedCombo sexoCombo;
    private LocalAtendimentoSelectDtoTypedCombo localAtendimentoCombo;
    private PeCheckInput chkPacienteComNecessidadesEspeciais;
    private PeCheckInput chkGestante;
    private ProcedimentoQuantidadeWidgetList procedimentoWidgetList;
    private VigilanciaSaudeBucalFieldSetPanel fieldSetPanelVigilanciaEmSaudeBucal;
    private SiaQuantidadeEditableComponentFlexList siaEditableComponentFlexList;
    private CondutaEncaminhamentoFieldSetPanel<TipoEncaminhamentoOdontoDbEnum> checkGroupConduta;
    private RespostaFormularioCheckGroupFieldSetPanel<TipoFornecimentoDbEnum> checkGroupFornecimento;
    /**
     * Layout data shared by every top-level section added to layout; createEncaminhamento changes
     * its bottom margin, so any builder added after it would see that change.
     */
    private PeVerticalData verticalData;
    private PeVerticalLayout layout;

    /**
     * Widget-less field bound to tipoConsultaOdontoRequired; setTipoConsultaRequired writes it, so
     * the flag travels with the form through the binder like any other bound value.
     */
    private StashField<Boolean> tipoConsultaRequired;

    private TipoConsultaFieldSetPanel tipoConsultaFieldSetPanel;

    private TipoAtendimentoFieldSetPanel tipoAtendimentoPanel;

    private FieldSetPanel fieldSetPanelProcedimentos;
    private FieldSetPanel fieldSetPanelOutrosProcedimentos;

    public FichaAtendimentoOdontologicoDetailChildViewImpl(PeFacesApplication app, FichaAtendimentoOdontologicoDetailChildPresenter presenter) {
        super(app, presenter);
    }

    @Override
    public void render(FichaAtendimentoOdontologicoDetailChildViewParameters param) throws T10Exception {
        // Runs before anything else, because every builder below reads param and fieldBinder.
        super.render(param);

        layout = new PeVerticalLayout(this);
        verticalData = new PeVerticalData();
        verticalData.horizontalAlignment = PeHorizontalAlignment.FILL;
        verticalData.grabWidth = 100.00;
        // Chained assignment sets right, top and left margins to 10 and leaves marginBottom unset
        // until createEncaminhamento.
        verticalData.marginRight = verticalData.marginTop = verticalData.marginLeft = 10;
        createFirstRow();
        // Must come before createTipoDeConsulta, which calls tipoAtendimentoPanel and would hit a
        // null field if the order were swapped.
        createTipoDeAtendimento();
        createTipoDeConsulta();
        createVigilanciaEmSaudeBucal();
        createProcedimentos();
        createFornecimento();
        createEncaminhamento();
    }

    /**
     * Collects the patient and visit fields in one bordered panel. The single vData is mutated
     * between adds, so each widget gets the margins in force when it is added.
     */
    private void createFirstRow() {
        PeVerticalPanel.Attributes attributes = new PeVerticalPanel.Attributes();
        attributes.setSpacing(10);
        PeVerticalPanel vPanel = new PeVerticalPanel(attributes);
        vPanel.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());

        PeVerticalData vData = new PeVerticalData();
        vData.horizontalAlignment = PeHorizontalAlignment.LEFT;
        vData.verticalAlignment = PeVerticalAlignment.TOP;
        vData.marginTop = 10;
        vData.marginLeft = 10;
        // The constructor flag and setEnable both receive the inverse of read-only, so in
        // read-only mode the shift panel is built non-editable and also disabled.
        TurnoFieldSetPanel turno = new TurnoFieldSetPanel(!param.isReadOnly());
        turno.setEnable(!param.isReadOnly());
        turno.setWidth(200);
        vPanel.add(turno, vData);
        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.turno, turno);

        PeTextInput.Attributes attrsNumeroProntuario = new PeTextInput.Attributes();
        attrsNumeroProntuario.setLabel("Nº do prontuário", true);
        attrsNumeroProntuario.setEnable(!param.isReadOnly());
        // Record number accepts at most 30 characters. The alphanumeric validator rejects anything
        // else with the Portuguese message, so "AB12" passes and "AB-12" fails.
        attrsNumeroProntuario.setMaxLength(Integer.valueOf(30));
        attrsNumeroProntuario.setWidth(200);
        attrsNumeroProntuario.setValidator(PeTextInput.Validator.alphanum, "Este campo deve conter apenas letras e/ou números.");
        edtNumeroDoProntuario = new PeTextInput(attrsNumeroProntuario);
        vPanel.add(edtNumeroDoProntuario, vData);
        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.numeroProntuario, edtNumeroDoProntuario);

        // From here on widgets get no top margin. Only the shift panel and the record-number field
        // above were added with marginTop 10.
        vData.marginTop = 0;
        PeTextInput.Attributes attrsCns = new PeTextInput.Attributes();
        attrsCns.setLabel("CPF / CNS do cidadão", true);
        // Max 15 characters plus the digits-only rule from InputUtil. The bound value passes
        // through CpfCnsValueConverter, which also receives the read-only flag.
        attrsCns.setMaxLength(Integer.valueOf(15));
        InputUtil.setOnlyDigit(attrsCns);
        attrsCns.setWidth(200);
        attrsCns.setEnable(!param.isReadOnly());
        edtCns = new PeTextInput(attrsCns);
        vPanel.add(edtCns, vData);
        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.cpfCns(), edtCns, new CpfCnsValueConverter(param.isReadOnly()));

        PeDateInput.Attributes attrsDataNascimento = new PeDateInput.Attributes();
        InputUtil.setLabelRequired(attrsDataNascimento, "Data de nascimento", true);
        // Upper bound is the moment render runs, so a future birth date is refused. The bound does
        // not move if the form stays open past midnight.
        attrsDataNascimento.setMaxValue(new Date(System.currentTimeMillis()));
        attrsDataNascimento.setEnable(!param.isReadOnly());
        attrsDataNascimento.setWidth(200);
        edtDataNascimento = new PeDateInput(attrsDataNascimento);
        vPanel.add(edtDataNascimento, vData);
        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.dataNascimento, edtDataNascimento);

        PeHorizontalPanel hPanel = new PeHorizontalPanel();

        PeHorizontalData hData = new PeHorizontalData();
        hData.horizontalAlignment = PeHorizontalAlignment.LEFT;
        hData.verticalAlignment = PeVerticalAlignment.TOP;
        hData.marginLeft = 10;
        sexoCombo = new SexoSelectDtoTypedCombo();
        sexoCombo.setWidth(200);
        sexoCombo.setEnable(!param.isReadOnly());
        // The HTML non-breaking space and U+263C sun sign are appended to the label text.
        // setTipoConsultaRequired uses the same suffix for the consultation-type label.
        sexoCombo.setLabel("Sexo&nbsp;\u263c", true);
        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.sexo, sexoCombo, new SexoEnumSexoSelectDtoFieldConverter());
        // Registered after the binding, so onSexoValueChanged reads the converted SexoSelectDto
        // whenever the combo value changes.
        sexoCombo.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "onSexoValueChanged"));
        hPanel.add(sexoCombo, hData);

        // Added without layout data, unlike its siblings; the sex combo's left margin comes from
        // hData inside the horizontal panel.
        vPanel.add(hPanel);

        TypedComboInput.Attributes attrsLocal = new TypedComboInput.Attributes();
        InputUtil.setLabelRequired(attrsLocal, "Local de atendimento", true);
        attrsLocal.setEnable(!param.isReadOnly());
        attrsLocal.setWidth(200);
        attrsLocal.setListMinWidth(250);
        localAtendimentoCombo = new LocalAtendimentoSelectDtoTypedCombo(attrsLocal);
        vPanel.add(localAtendimentoCombo, vData);
        // The combo gets its presenter from param, so its options come from outside this view.
        localAtendimentoCombo.setPresenter(param.getLocalAtendimentoComboPresenter());
        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.localDeAtendimento(), localAtendimentoCombo);

        PeCheckInput.Attributes attrsNecessidadesEspeciais = new PeCheckInput.Attributes();
        attrsNecessidadesEspeciais.setText("Paciente com necessidades especiais");
        attrsNecessidadesEspeciais.setEnable(!param.isReadOnly());
        chkPacienteComNecessidadesEspeciais = new PeCheckInput(attrsNecessidadesEspeciais);
        vPanel.add(chkPacienteComNecessidadesEspeciais, vData);
        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.statusPacienteComNecessidadesEspeciais, chkPacienteComNecessidadesEspeciais);

        // Only the last widget of the panel, the pregnancy checkbox, gets a bottom margin of 10.
        vData.marginBottom = 10;
        PeCheckInput.Attributes attrsGestante = new PeCheckInput.Attributes();
        attrsGestante.setText("Gestante");
        // Starts disabled in every mode. Only onSexoValueChanged, outside read-only mode and for a
        // non-masculine sex, ever enables it.
        attrsGestante.setEnable(false);
        attrsGestante.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "onGestanteValueChanged"));
        chkGestante = new PeCheckInput(attrsGestante);
        // The explanatory hint is shown only when editing is possible, since in read-only mode
        // every field is disabled anyway.
        if (!param.isReadOnly()) {
            chkGestante.setHint("Campo desabilitado pois o sexo não foi informado");
        }
        vPanel.add(chkGestante, vData);
        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.statusGestante, chkGestante);

        // codigoAtendimento has no widget; stashing keeps its value through the binder so it is
        // not lost when the form is read back.
        fieldBinder.stash(MFichaAtendimentoOdontologicoChildForm.meta.codigoAtendimento);

        layout.add(vPanel, verticalData);

    }

    /**
     * Recomputes the pregnancy checkbox from the current sex. fillIn calls it with a null event,
     * which is fine because the event is never read. Example: no sex selected → disabled, cleared,
     * "not informed" hint; the id equals Sexo.MASCULINO's id → disabled, cleared, "masculine"
     * hint; any other sex → hint removed and enabled.
     */
    public void onSexoValueChanged(PeEventObject peEventObject) {
        // Clears a previous validation mark on the combo even in read-only mode, before the
        // read-only check.
        sexoCombo.clearInvalid();
        if (!param.isReadOnly()) {
            SexoSelectDto sexoDto = sexoCombo.getFieldValue();
            if (sexoDto == null) {
                chkGestante.disable();
                // Clearing along with disabling makes sure no pregnancy value stays in a form
                // whose sex no longer allows it.
                chkGestante.clearFieldValue();
                chkGestante.setHint("Campo desabilitado pois o sexo não foi informado");
            } else if (Sexo.MASCULINO.getId().equals(sexoDto.getId())) {
                chkGestante.disable();
                chkGestante.clearFieldValue();
                chkGestante.setHint("Campo desabilitado pois o sexo informado é masculino");
            } else {
                chkGestante.setHint(null);
                chkGestante.enable();
            }
        }
    }

    /**
     * When the checkbox becomes checked while the combo holds the masculine sex, the combo is
     * emptied instead of the checkbox. Unchecking or any other sex leaves both widgets as they
     * are.
     */
    public void onGestanteValueChanged(PeEventObject peEventObject) {
        if (Boolean.TRUE.equals(chkGestante.getValue())) {
            SexoSelectDto sexoDto = sexoCombo.getFieldValue();
            if (sexoDto != null && Sexo.MASCULINO.getId().equals(sexoDto.getId())) {
                sexoCombo.clearFieldValue();
            }

        }
    }

    /**
     * The panel gets the care-type choices and the spontaneous-demand choices from param. Its
     * event code 12056 is routed to demandaEspontaneaValueChange, which drives the
     * consultation-type panel.
     */
    private void createTipoDeAtendimento() {
        TipoAtendimentoFieldSetPanel.Attributes attributes = new TipoAtendimentoFieldSetPanel.Attributes();
        attributes.setEnable(!param.isReadOnly());
        attributes.setTipoAtendimento(param.getTipoAtendimento());
        attributes.setTipoAtendimentoDemandaEspontanea(param.getTipoAtendimentoDemandaEspontanea());
        tipoAtendimentoPanel = new TipoAtendimentoFieldSetPanel(attributes);
        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.tipoDeAtendimento, tipoAtendimentoPanel);
        layout.add(tipoAtendimentoPanel, verticalData);
        tipoAtendimentoPanel.addEventListener(12056, new PeDelegate(this, "demandaEspontaneaValueChange"));
    }

    /**
     * Consultation-type changes go to slotOnTipoConsultaChanged, which reads checkGroupConduta.
     * That field is only built in createEncaminhamento, so the handler works only after render has
     * finished.
     */
    private void createTipoDeConsulta() {
        TipoConsultaFieldSetPanel.Attributes attrs = new TipoConsultaFieldSetPanel.Attributes();
        attrs.setEnable(!param.isReadOnly());
        attrs.setTipoConsulta(param.getTipoConsulta());
        attrs.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnTipoConsultaChanged"));
        tipoConsultaFieldSetPanel = new TipoConsultaFieldSetPanel(attrs);

        layout.add(tipoConsultaFieldSetPanel, verticalData);
        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.tipoDeConsulta, tipoConsultaFieldSetPanel);

        tipoConsultaRequired = new StashField<Boolean>(Boolean.class);

        // Called only once tipoConsultaFieldSetPanel exists, because demandaEspontaneaValueChange,
        // the listener for this panel's 12056 event, dereferences that field. The null argument
        // matches the call in fillIn.
        tipoAtendimentoPanel.slotOnTipoDeAtendimentoClicked(null);
        // The stash is created just above and bound here; setTipoConsultaRequired writes through
        // this same instance.
        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.tipoConsultaOdontoRequired, tipoConsultaRequired);

    }

    /**
     * Every VigilanciaEmSaudeBucalDbEnum constant becomes a choice, in declaration order, so
     * adding a constant adds an option without touching this view.
     */
    private void createVigilanciaEmSaudeBucal() {

        VigilanciaSaudeBucalFieldSetPanel.Attributes attrs = new VigilanciaSaudeBucalFieldSetPanel.Attributes();
        attrs.setVigilanciSaudeBucal(Arrays.asList(VigilanciaEmSaudeBucalDbEnum.values()));
        attrs.setEnable(!param.isReadOnly());

        fieldSetPanelVigilanciaEmSaudeBucal = new VigilanciaSaudeBucalFieldSetPanel(attrs);
        layout.add(fieldSetPanelVigilanciaEmSaudeBucal, verticalData);

        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.vigilanciaEmSaudeBucal, fieldSetPanelVigilanciaEmSaudeBucal);
    }

    /**
     * Builds the bordered Procedures section: a fixed list of procedures with quantities, followed
     * by a nested section for other SIGTAP codes. Both parts sit in one inner vertical panel.
     */
    private void createProcedimentos() {
        PeVerticalData verticalDataProcedimentos = new PeVerticalData();
        verticalDataProcedimentos.horizontalAlignment = PeHorizontalAlignment.FILL;
        verticalDataProcedimentos.grabWidth = 100.00;
        // Inner items get zero side and top margins, with only a bottom gap of 10 between the list
        // and the nested section.
        verticalDataProcedimentos.marginRight = verticalDataProcedimentos.marginTop = verticalDataProcedimentos.marginLeft = 0;
        verticalDataProcedimentos.marginBottom = 10;

        PeVerticalPanel vPanel = new PeVerticalPanel();

        ProcedimentoQuantidadeWidgetList.Attributes attrsWidgetList = new ProcedimentoQuantidadeWidgetList.Attributes();
        attrsWidgetList.setReadOnly(param.isReadOnly());
        attrsWidgetList.setRowSeparatorLine(Boolean.FALSE);
        attrsWidgetList.setAlternateRowColor(Boolean.FALSE);

        procedimentoWidgetList = new ProcedimentoQuantidadeWidgetList(attrsWidgetList);
        vPanel.add(procedimentoWidgetList, verticalDataProcedimentos);
        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.procedimentos, procedimentoWidgetList);

        vPanel.add(createOutrosSia(), verticalDataProcedimentos);

        fieldSetPanelProcedimentos = new FieldSetPanel("Procedimentos (Quantidade realizada)");
        // Any value change inside the section clears the invalid marks on both procedure panels,
        // through slotOnProcedimentosChanged.
        fieldSetPanelProcedimentos.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnProcedimentosChanged"));
        fieldSetPanelProcedimentos.setEnable(!param.isReadOnly());
        fieldSetPanelProcedimentos.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
        fieldSetPanelProcedimentos.setContent(vPanel);

        layout.add(fieldSetPanelProcedimentos, verticalData);
    }

    /**
     * Builds the nested panel for extra SIGTAP codes and stores it in
     * fieldSetPanelOutrosProcedimentos; markInvalid and slotOnProcedimentosChanged use that field
     * later.
     */
    private PeWidget<?> createOutrosSia() {
        fieldSetPanelOutrosProcedimentos = new FieldSetPanel("Outros procedimentos (Código do SIGTAP)");
        fieldSetPanelOutrosProcedimentos.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnProcedimentosChanged"));
        fieldSetPanelOutrosProcedimentos.setEnable(!param.isReadOnly());
        fieldSetPanelOutrosProcedimentos.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);

        EditableComponentFlexList.Attributes attrs = new EditableComponentFlexList.Attributes();
        attrs.setEnable(!param.isReadOnly());
        siaEditableComponentFlexList = new SiaQuantidadeEditableComponentFlexList(attrs);
        // The row combo presenter and the quantity validator both come from param; the flex list
        // keeps no rules of its own here.
        siaEditableComponentFlexList.setSiaTypedComboPresenter(param.getSiaTypedComboPresenter());
        siaEditableComponentFlexList.setSiaQuantidadeValidator(param.getSiaQuantidadeValidator());
        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.outrosSias, siaEditableComponentFlexList);

        fieldSetPanelOutrosProcedimentos.setContent(siaEditableComponentFlexList);

        return fieldSetPanelOutrosProcedimentos;
    }

    /**
     * Every TipoFornecimentoDbEnum constant becomes a checkbox under the "Fornecimento" caption.
     * render(attrsGroup) runs before the group is added and bound, so its checkboxes exist at
     * binding time.
     */
    private void createFornecimento() {
        PeVerticalPanel.Attributes panelAttrs = new PeVerticalPanel.Attributes();
        checkGroupFornecimento = new RespostaFormularioCheckGroupFieldSetPanel<TipoFornecimentoDbEnum>(panelAttrs);
        GroupFieldSetPanelBooleanInput.Attributes<TipoFornecimentoDbEnum> attrsGroup = new GroupFieldSetPanelBooleanInput.Attributes<TipoFornecimentoDbEnum>(1);
        attrsGroup.setValues(Arrays.asList(TipoFornecimentoDbEnum.values()));
        attrsGroup.setEnable(!param.isReadOnly());
        attrsGroup.setCaption("Fornecimento");
        checkGroupFornecimento.render(attrsGroup);
        layout.add(checkGroupFornecimento, verticalData);
        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.fornecimentos, checkGroupFornecimento);
    }

    /**
     * Conduct and referral choices come from param. The two special checkboxes are fetched by enum
     * key and cast to PeCheckInput, so the panel must return that type for both keys or the cast
     * throws.
     */
    private void createEncaminhamento() {
        CondutaEncaminhamentoFieldSetPanel.Attributes<TipoEncaminhamentoOdontoDbEnum> attributes = new CondutaEncaminhamentoFieldSetPanel.Attributes<TipoEncaminhamentoOdontoDbEnum>();
        attributes.setEnable(!param.isReadOnly());
        attributes.setCondutas(param.getConduta());
        attributes.setEncaminhamentos(param.getEncaminhamento());
        attributes.setMargin(new int[]{10});
        checkGroupConduta = new CondutaEncaminhamentoFieldSetPanel<TipoEncaminhamentoOdontoDbEnum>(attributes);

        PeCheckInput tratCheck = (PeCheckInput) checkGroupConduta.getPanel().getWidgetFormField(TipoEncaminhamentoOdontoDbEnum.TRATAMENTO_CONCLUIDO);
        // Tratamento concluído starts disabled, and slotOnTipoConsultaChanged enables it only for
        // a first consultation type other than maintenance. Alta do episódio starts enabled.
        tratCheck.disable();
        tratCheck.setText("<b>" + TipoEncaminhamentoOdontoDbEnum.TRATAMENTO_CONCLUIDO.getDescricao() + "</b>");
        PeCheckInput altaEpisodioCheck = (PeCheckInput) checkGroupConduta.getPanel().getWidgetFormField(TipoEncaminhamentoOdontoDbEnum.ALTA_DO_EPISODIO);
        altaEpisodioCheck.setText("<b>" + TipoEncaminhamentoOdontoDbEnum.ALTA_DO_EPISODIO.getDescricao() + "</b>");

        fieldBinder.bind(MFichaAtendimentoOdontologicoChildForm.meta.condutas, checkGroupConduta);
        // Every earlier add in render ran before this assignment, so only this last section is
        // added with marginBottom 10; keep this builder last.
        verticalData.marginBottom = 10;
        layout.add(checkGroupConduta, verticalData);
    }

    /**
     * Handles event 12056 from the care-type panel. The event must carry a non-null
     * TipoAtendimentoDbEnum under "demandaEspontanea", because equals is called on it. The
     * presenter is told of the change before the consultation panel is adjusted.
     */
    public void demandaEspontaneaValueChange(PeEventObject event) {

        if (!param.isReadOnly()) {
            // Re-enabling first undoes an earlier initial-listening choice. The two checks below
            // then narrow the panel again for the current value.
            tipoConsultaFieldSetPanel.setEnable(true);
        }

        TipoAtendimentoDbEnum tipoAtendimento = (TipoAtendimentoDbEnum) event.getObject("demandaEspontanea");
        presenter.tipoAtendimentoValueChange(tipoAtendimento);
        boolean isEscutaInicial = tipoAtendimento.equals(TipoAtendimentoDbEnum.ESCUTA_INICIAL_ORIENTACAO);
        boolean isAtendimentoUrgencia = tipoAtendimento.equals(TipoAtendimentoDbEnum.ATENDIMENTO_DE_URGENCIA);

        // Example: ESCUTA_INICIAL_ORIENTACAO → the panel is first enabled, then emptied and fully
        // disabled. ATENDIMENTO_DE_URGENCIA → the panel stays enabled but its specific fields are
        // disabled and cleared. Any other type leaves it enabled.
        if (isEscutaInicial) {
            tipoConsultaFieldSetPanel.clearFieldValue();
            tipoConsultaFieldSetPanel.setEnable(false);
        }
        if (isAtendimentoUrgencia) {
            tipoConsultaFieldSetPanel.disableSpecificFields();
            tipoConsultaFieldSetPanel.clearSpecificFields();
        }

        // Runs for every type, so a stale validation mark never outlives a care-type change.
        tipoConsultaFieldSetPanel.clearInvalid();
    }

    @Override
    public void setTipoConsultaRequired(boolean enable) {
        // Stores the flag in the stash bound to tipoConsultaOdontoRequired and updates the label
        // together. Example: true → "Tipo de consulta&nbsp;☼"; false → "Tipo de consulta".
        tipoConsultaRequired.setFieldValue(enable);
        tipoConsultaFieldSetPanel.changeLabel("Tipo de consulta" + (enable ? "&nbsp;\u263c" : ""));
    }

    @SuppressWarnings("unchecked")
    protected void slotOnTipoConsultaChanged(PeEventObject event) {

        // Only the first selected consultation type decides the outcome. A null or empty list, or
        // read-only mode, leaves both conduct checkboxes unchanged.
        List<TipoConsultaOdontoDbEnum> tiposConsulta = tipoConsultaFieldSetPanel.getFieldValue();
        if (!param.isReadOnly()) {
            if (tiposConsulta != null && !tiposConsulta.isEmpty()) {
                TipoConsultaOdontoDbEnum tipoConsultaOdontoDbEnum = tiposConsulta.get(0);

                // Maintenance → Tratamento concluído disabled and cleared, Alta do episódio
                // enabled; any other first type → the reverse. This way only one of the two can
                // carry a value from this handler.
                if (TipoConsultaOdontoDbEnum.CONSULTA_DE_MANUTENCAO == tipoConsultaOdontoDbEnum) {
                    checkGroupConduta.getPanel().getWidgetFormField(TipoEncaminhamentoOdontoDbEnum.TRATAMENTO_CONCLUIDO).setEnable(false);
                    checkGroupConduta.getPanel().getWidgetFormField(TipoEncaminhamentoOdontoDbEnum.ALTA_DO_EPISODIO).setEnable(true);
                    checkGroupConduta.getPanel().getWidgetFormField(TipoEncaminhamentoOdontoDbEnum.TRATAMENTO_CONCLUIDO).clearFieldValue();
                } else {
                    checkGroupConduta.getPanel().getWidgetFormField(TipoEncaminhamentoOdontoDbEnum.TRATAMENTO_CONCLUIDO).setEnable(true);
                    checkGroupConduta.getPanel().getWidgetFormField(TipoEncaminhamentoOdontoDbEnum.ALTA_DO_EPISODIO).setEnable(false);
                    checkGroupConduta.getPanel().getWidgetFormField(TipoEncaminhamentoOdontoDbEnum.ALTA_DO_EPISODIO).clearFieldValue();
                }
            }
        }
    }

    @Override
    public void fillIn(FichaAtendimentoOdontologicoChildForm form) throws T10Exception {
        super.fillIn(form);
        onSexoValueChanged(null);
        if (!param.isReadOnly()) {
            tipoAtendimentoPanel.slotOnTipoDeAtendimentoClicked(null);
        }
        slotOnTipoConsultaChanged(null);
    }

    /**
     * Shared by both procedure panels, so a change in either one clears the marks on both, even if
     * only one was invalid.
     */
    protected void slotOnProcedimentosChanged(PeEventObject event) {
        fieldSetPanelProcedimentos.clearInvalid();
        fieldSetPanelOutrosProcedimentos.clearInvalid();
    }

    @Override
    public void markInvalid(CoreValidationException error) {
        // Base marking runs first; the procedure fields then get explicit handling using the
        // errors keyed by each field's alias.
        super.markInvalid(error);

        @SuppressWarnings("rawtypes")
        Exception procedimentosException = error.getErrors().get(MFichaAtendimentoOdontologicoChildForm.meta.procedimentos.getAlias());
        if (procedimentosException != null) {
            // An indexed exception is handed to the list so it can mark the affected rows. Any
            // other exception only puts its message on the whole Procedures panel.
            if (procedimentosException instanceof T10IndexedException) {
                procedimentoWidgetList.markInvalid((T10IndexedException) procedimentosException);
            } else {
                fieldSetPanelProcedimentos.markInvalid(procedimentosException.getMessage());
            }
        }

        Exception outrosProcedimentosException = error.getErrors()
                .get(MFichaAtendimentoOdontologicoChildForm.meta.outrosSias.getAlias());
        // Errors for other SIGTAP codes are always shown as one message on their panel, with no
        // per-row marking.
        if (outrosProcedimentosException != null) {
            fieldSetPanelOutrosProcedimentos.markInvalid(outrosProcedimentosException.getMessage());
        }

    }
}

/*
 * Builds the editable detail form for one vaccination record: a bordered panel with shift, record
 * number, CPF/CNS, birth date, sex, care location, traveller and maternal condition inputs,
 * followed by a vaccination panel holding a flex list of vaccine entries. Each input is bound
 * through fieldBinder to a field of the form metadata, so filling and reading values goes through
 * the inherited binding rather than through code here. render must run first, because it creates
 * every widget that the handlers and overridden methods touch. The maternal condition group is
 * switched on or off by sexoValueChanged, both when the sex combo changes and after fillIn loads a
 * form. The view also passes itself to the vaccine list's constructor and answers that list's lot
 * lookups and leprosy-contact flag calls.
 */
package br.gov.alnovex.cds.view.impl.root.user.vacinacao.detail.detail;

import static br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.MFichaVacinacaoChildForm.meta;

import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.view.impl.databinding.StashField;
import br.gov.braretro.view.impl.detail.child.ErpBaseDetailChildViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.alnovex.cds.view.impl.util.InputUtil;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.CdsCondicaoMaternalDbEnumListFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.CdsTurnoDbEnumListFieldConverter;
import br.gov.alnovex.cds.view.impl.widget.combo.LocalAtendimentoSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.flexlist.VacinaComponentFlexList;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoChildForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.child.FabricanteHanseniaseProvider;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.child.FichaVacinacaoDetailChildPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.child.FichaVacinacaoDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.child.FichaVacinacaoDetailChildViewParameters;
import br.gov.bradebex.esus.sexo.select.SexoSelectDto;
import br.gov.bradebex.esus.util.converter.fieldconverter.SexoEnumSexoSelectDtoFieldConverter;
import br.gov.bradebex.esus.widgets.typedcombo.SexoSelectDtoTypedCombo;
import br.ufsc.bridge.pec.model.enums.CondicaoMaternalDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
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
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Implements FabricanteHanseniaseProvider so that the leprosy-contact flag kept in stashHanseniase
 * can be read and written through setHanseniaseValue and getHanseniaseValue.
 */
public class FichaVacinacaoDetailChildViewImpl
        extends ErpBaseDetailChildViewImpl<FichaVacinacaoDetailChildPresenter, FichaVacinacaoChildForm, FichaVacinacaoDetailChildViewParameters>
        implements FichaVacinacaoDetailChildView, FabricanteHanseniaseProvider {

    /**
     * No widgets are created here. Every widget field stays null until render has run.
     */
    public FichaVacinacaoDetailChildViewImpl(PeFacesApplication app, FichaVacinacaoDetailChildPresenter presenter) {
        super(app, presenter);
    }

    /**
     * Used as the group's initial caption and in setLabeFieldSetPanel calls. The enabled state
     * adds the "&nbsp;☼" suffix to it, and disabling puts the plain text back.
     */
    private static final String LABEL_CONDICAO_MATERNAL = "Condição Maternal";

    private PeVerticalData verticalData;
    private PeVerticalData verticalDataWithoutMarginLeft;
    private PeHorizontalData horizontalData;
    private PeVerticalLayout layout;

    private RespostaFormularioRadioGroupFieldSetPanel<CdsTurnoDbEnum> radioTurno;
    private PeTextInput edtNumeroDoProntuario;
    private PeTextInput edtCns;
    private PeDateInput edtDataNascimento;
    private SexoSelectDtoTypedCombo sexoCombo;
    private LocalAtendimentoSelectDtoTypedCombo localAtendimentoCombo;
    private PeCheckInput checkViajante;

    private RespostaFormularioRadioGroupFieldSetPanel<CondicaoMaternalDbEnum> radioCondicaoMaternal;

    private FieldSetPanel vacinacaoPanel;

    private VacinaComponentFlexList vacinaComponentFlexList;

    /**
     * Holds the isComunicanteHanseniase value. No visible input shows it, so it still goes through
     * fieldBinder with the other fields.
     */
    private StashField<Boolean> stashHanseniase;

    @Override
    public void render(FichaVacinacaoDetailChildViewParameters param) throws T10Exception {
        // Runs before the panel builders, which read the inherited param field and not this
        // argument.
        super.render(param);
        layout = new PeVerticalLayout(this);

        verticalDataWithoutMarginLeft = new PeVerticalData();
        verticalDataWithoutMarginLeft.horizontalAlignment = PeHorizontalAlignment.FILL;
        verticalDataWithoutMarginLeft.grabWidth = 100d;
        verticalDataWithoutMarginLeft.marginTop = 10;

        verticalData = new PeVerticalData();
        verticalData.horizontalAlignment = PeHorizontalAlignment.FILL;
        verticalData.grabWidth = 100d;
        // The chained assignment sets all four margins to 10.
        verticalData.marginTop = verticalData.marginRight = verticalData.marginBottom = verticalData.marginLeft = 10;

        horizontalData = new PeHorizontalData();
        horizontalData.horizontalAlignment = PeHorizontalAlignment.FILL;
        horizontalData.verticalAlignment = PeVerticalAlignment.MIDDLE;
        horizontalData.marginTop = horizontalData.marginLeft = horizontalData.marginRight = horizontalData.marginBottom = 10;

        // createFirstPanel runs before createVacinaPanel, and each adds its panel to layout with
        // verticalData, so the personal-data panel comes first and the vaccination panel below it.
        createFirstPanel();
        createVacinaPanel();
    }

    private void createFirstPanel() {
        stashHanseniase = new StashField<Boolean>(Boolean.class);
        // Binding a stash instead of a widget lets the flag be loaded and saved with the form even
        // though nothing on screen edits it directly.
        fieldBinder.bind(meta.isComunicanteHanseniase, stashHanseniase);

        PeVerticalPanel.Attributes attributes = new PeVerticalPanel.Attributes();
        attributes.setSpacing(10);
        PeVerticalPanel vPanel = new PeVerticalPanel(attributes);
        vPanel.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());

        // Definições do vertical data do painel vertical principal

        PeVerticalData vData = new PeVerticalData();
        vData.horizontalAlignment = PeHorizontalAlignment.LEFT;
        vData.verticalAlignment = PeVerticalAlignment.TOP;
        vData.marginTop = 10;
        vData.marginLeft = 10;

        // a) Turno

        PeHorizontalPanel hPanel = new PeHorizontalPanel();

        PeHorizontalData hData = new PeHorizontalData();
        hData.horizontalAlignment = PeHorizontalAlignment.LEFT;
        hData.verticalAlignment = PeVerticalAlignment.TOP;
        hData.marginLeft = 10;
        hData.marginTop = 10;

        br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput.Attributes<CdsTurnoDbEnum> groupAttrs =
                new GroupFieldSetPanelBooleanInput.Attributes<CdsTurnoDbEnum>(3); // quantidade de colunas
        groupAttrs.setCaption("Turno&nbsp;☼"); // caption
        groupAttrs.setGroupRadioName("TURNO"); // grupo de marcações
        // The same rule applies to every input built here: it is editable only when param is not
        // read-only.
        groupAttrs.setEnable(!param.isReadOnly()); // habilita
        groupAttrs.setValues(Arrays.asList(CdsTurnoDbEnum.values()));
        groupAttrs.setWidth(170); // define a largura

        radioTurno = new RespostaFormularioRadioGroupFieldSetPanel<CdsTurnoDbEnum>();
        radioTurno.render(groupAttrs);
        hPanel.add(radioTurno, hData);

        // The converter adapts the radio group's value to the type of meta.turno.
        fieldBinder.bind(meta.turno, radioTurno, new CdsTurnoDbEnumListFieldConverter());

        vPanel.add(hPanel);

        // b) Número do prontuário
        vData.marginTop = 0;
        PeTextInput.Attributes attrs = new PeTextInput.Attributes();
        attrs.setLabel("Nº do prontuário", true);
        attrs.setEnable(!param.isReadOnly());
        attrs.setMaxLength(30);
        attrs.setWidth(200);
        // Only letters and digits are accepted, up to the 30-character limit set above.
        attrs.setValidator(PeTextInput.Validator.alphanum, "Este campo deve conter apenas letras e/ou números.");
        edtNumeroDoProntuario = new PeTextInput(attrs);
        vPanel.add(edtNumeroDoProntuario, vData);
        fieldBinder.bind(meta.numeroProntuario, edtNumeroDoProntuario);

        // c) CPF / CNS
        PeTextInput.Attributes attrs1 = new PeTextInput.Attributes();
        InputUtil.setLabelRequired(attrs1, "CPF / CNS do cidadão", true);
        InputUtil.setOnlyDigit(attrs1);
        attrs1.setWidth(200);
        // Fifteen digits fit a CNS, and an 11-digit CPF also fits. setOnlyDigit limits the input
        // to digits.
        attrs1.setMaxLength(15);
        attrs1.setEnable(!param.isReadOnly());
        edtCns = new PeTextInput(attrs1);
        vPanel.add(edtCns, vData);
        fieldBinder.bind(
                meta.cpfCns(),
                edtCns,
                new CpfCnsValueConverter(param.isReadOnly()));


        // d) Data de nascimento
        PeDateInput.Attributes attrs2 = new PeDateInput.Attributes();
        InputUtil.setLabelRequired(attrs2, "Data de nascimento", true);
        // The upper limit is the moment render ran, so future birth dates are refused. The limit
        // is not refreshed while the view stays open.
        attrs2.setMaxValue(new Date(System.currentTimeMillis()));
        attrs2.setEnable(!param.isReadOnly());
        attrs2.setWidth(200);
        edtDataNascimento = new PeDateInput(attrs2);
        vPanel.add(edtDataNascimento, vData);
        fieldBinder.bind(meta.dataNascimento, edtDataNascimento);

        // e) Sexo
        TypedComboInput.Attributes<SexoSelectDto> attrs3 = new TypedComboInput.Attributes<SexoSelectDto>();
        InputUtil.setLabelRequired(attrs3, "Sexo", true);
        attrs3.setEnable(!param.isReadOnly());
        attrs3.setWidth(200);
        attrs3.setListMinWidth(250);
        // The handler is named by a string, so it must keep matching the public method
        // sexoValueChanged. Renaming that method would break this link without any compile error.
        attrs3.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "sexoValueChanged"));
        sexoCombo = new SexoSelectDtoTypedCombo(attrs3);
        vPanel.add(sexoCombo, vData);
        sexoCombo.setPresenter(param.getSexoComboPresenter());
        // The combo holds SexoSelectDto values, and the converter maps them to and from meta.sexo.
        // sexoValueChanged compares their ids with Sexo ids.
        fieldBinder.bind(meta.sexo, sexoCombo, new SexoEnumSexoSelectDtoFieldConverter());

        // f) Local de atendimento
        TypedComboInput.Attributes attrsLocal = new TypedComboInput.Attributes();
        InputUtil.setLabelRequired(attrsLocal, "Local de atendimento", true);
        attrsLocal.setEnable(!param.isReadOnly());
        attrsLocal.setWidth(200);
        attrsLocal.setListMinWidth(250);
        localAtendimentoCombo = new LocalAtendimentoSelectDtoTypedCombo(attrsLocal);
        vPanel.add(localAtendimentoCombo, vData);
        localAtendimentoCombo.setPresenter(param.getLocalAtendimentoComboPresenter());
        // No converter is given, so the combo's value is bound to meta.localAtendimento() as it
        // is.
        fieldBinder.bind(meta.localAtendimento(), localAtendimentoCombo);

        // g) Viajante
        PeCheckInput.Attributes attrsViajante = new PeCheckInput.Attributes();
        attrsViajante.setText("Viajante");
        attrsViajante.setEnable(!param.isReadOnly());
        checkViajante = new PeCheckInput(attrsViajante);
        vPanel.add(checkViajante, vData);
        fieldBinder.bind(meta.isViajante, checkViajante);

        // h) Condição Maternal (habilitada conforme o sexo informado)

        PeHorizontalPanel hPanel1 = new PeHorizontalPanel();

        PeHorizontalData hData1 = new PeHorizontalData();
        hData1.horizontalAlignment = PeHorizontalAlignment.LEFT;
        hData1.verticalAlignment = PeVerticalAlignment.TOP;
        hData1.marginLeft = 10;
        hData1.marginBottom = 10;


        br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput.Attributes<CondicaoMaternalDbEnum> groupAttrs1 =
                new GroupFieldSetPanelBooleanInput.Attributes<CondicaoMaternalDbEnum>(3); // quantidade de colunas
        groupAttrs1.setCaption(LABEL_CONDICAO_MATERNAL); // caption
        groupAttrs1.setGroupRadioName("CONDICAO_MATERNAL"); // grupo de marcações
        groupAttrs1.setEnable(!param.isReadOnly()); // habilita
        groupAttrs1.setValues(Arrays.asList(CondicaoMaternalDbEnum.values()));
        groupAttrs1.setWidth(220); // define a largura
        radioCondicaoMaternal = new RespostaFormularioRadioGroupFieldSetPanel<CondicaoMaternalDbEnum>();
        radioCondicaoMaternal.render(groupAttrs1);
        // The group starts disabled because no sex is chosen yet when render runs. fillIn
        // re-evaluates it once a form is loaded.
        radioCondicaoMaternal.disable();
        // The hint is set only when the form is editable, since in read-only mode sexoValueChanged
        // returns early and the group never opens.
        if (!param.isReadOnly()) {
            radioCondicaoMaternal.setHint("Campo desabilitado pois o sexo não foi informado");
        }
        hPanel1.add(radioCondicaoMaternal, hData1);
        fieldBinder.bind(meta.condicaoMaternal, radioCondicaoMaternal, new CdsCondicaoMaternalDbEnumListFieldConverter());

        vPanel.add(hPanel1);

        layout.add(vPanel, verticalData);
    }

    private void createVacinaPanel() {
        vacinacaoPanel = new FieldSetPanel("Vacinação&nbsp;☼");
        // Both the fieldset and the list inside it follow the read-only flag.
        vacinacaoPanel.setEnable(!param.isReadOnly());
        vacinacaoPanel.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
        VacinaComponentFlexList.Attributes attrs = new VacinaComponentFlexList.Attributes();
        attrs.setEnable(!param.isReadOnly());
        attrs.setWidth(600);
        attrs.setImunobiologicoComboPresenter(param.getImunobiologicoComboPresenter());
        attrs.setEstrategiaComboPresenter(param.getEstrategiaComboPresenter());
        attrs.setDoseImunobiologicoComboPresenter(param.getDoseImunobiologicoComboPresenter());
        attrs.setFabricanteComboPresenter(param.getFabricanteComboPresenter());
        attrs.setGrupoAtendimentoComboPresenter(param.getGrupoAtendimentoComboPresenter());
        attrs.setViaAdministracaoComboPresenter(param.getViaAdministracaoComboPresenter());
        attrs.setLocalAplicacaoComboPresenter(param.getLocalAplicacaoComboPresenter());
        attrs.setCboPrescritorComboPresenter(param.getCboPrescritorComboPresenter());
        attrs.setCid10MotivoIndicacaoPresenter(param.getCid10MotivoIndicacaoPresenter());
        // Passing this hands the list the view itself, which implements
        // FabricanteHanseniaseProvider and lookupLotes.
        vacinaComponentFlexList = new VacinaComponentFlexList(attrs, this);
        // Any change in the list clears the invalid mark that markInvalid may have put on the
        // surrounding fieldset.
        vacinaComponentFlexList.addEventListener(VacinaComponentFlexList.CHANGE_VALUE, new PeDelegate(this,
                "slotOnChangeVacinaComponentFlexList"));
        fieldBinder.bind(meta.vacinas, vacinaComponentFlexList);
        vacinacaoPanel.setContent(vacinaComponentFlexList);
        layout.add(vacinacaoPanel, verticalData);
    }

    /**
     * Clears the selected value so that a maternal condition from a female choice is not kept
     * after the sex becomes masculine or empty. It also clears any error mark and restores the
     * caption without the ☼ suffix.
     */
    public void disableCondicaoMaternal(String hint) {
        radioCondicaoMaternal.clearFieldValue();
        radioCondicaoMaternal.clearInvalid();
        radioCondicaoMaternal.disable();
        radioCondicaoMaternal.setHint(hint);
        radioCondicaoMaternal.setLabeFieldSetPanel(LABEL_CONDICAO_MATERNAL, LABEL_CONDICAO_MATERNAL);
    }

    /**
     * The event is not read, so fillIn can call this with null. In read-only mode it returns at
     * once and leaves the group disabled as render left it.
     */
    public void sexoValueChanged(PeEventObject event) {
        if (param.isReadOnly()) {
            return;
        }
        if (sexoCombo.getFieldValue() == null) {
            disableCondicaoMaternal("Campo desabilitado pois o sexo não foi informado");
        } else {
            // Only the masculine id disables the group. For example, choosing a non-masculine sex
            // goes to the else branch, which enables the group, removes the hint and shows the
            // caption with ☼. Switching back to masculine clears the chosen condition.
            boolean isMasculino = Sexo.MASCULINO.getId().equals(sexoCombo.getFieldValue().getId());
            if (isMasculino) {
                disableCondicaoMaternal("Campo desabilitado pois o sexo informado é masculino");
            } else {
                radioCondicaoMaternal.enable();
                radioCondicaoMaternal.setHint(null);
                radioCondicaoMaternal.setLabeFieldSetPanel(LABEL_CONDICAO_MATERNAL, LABEL_CONDICAO_MATERNAL
                    + "&nbsp;☼");
            }
        }
    }

    /**
     * Named by string in createVacinaPanel, so renaming it breaks the listener.
     */
    protected void slotOnChangeVacinaComponentFlexList(final PeEventObject event) {
        // Removes the mark set by markInvalid once the user edits the vaccine list.
        vacinacaoPanel.clearInvalid();
    }

    @Override
    public void fillIn(FichaVacinacaoChildForm fichaVacinacaoChildForm) throws T10Exception {
        // The binder fills the widgets first, so the sex value is already in the combo when the
        // maternal group is re-evaluated.
        super.fillIn(fichaVacinacaoChildForm);
        // The binder fills the sexo silently, so the Condição Maternal group follows it here.
        sexoValueChanged(null);
    }

    @Override
    public void markInvalid(CoreValidationException error) {
        super.markInvalid(error);
        // Errors are keyed by field alias. An error on the vaccine list also marks its surrounding
        // fieldset, on top of what super.markInvalid does.
        if (error.getErrors().containsKey(meta.vacinas.getAlias())) {
            vacinacaoPanel.markInvalid();
        }
    }

    @Override
    public void confirmarCovidFaixaEtaria(YesNoAction action, String nomeImuno, String faixaEtaria) {
        // The message uses HTML line breaks around the age range. The YesNoAction is passed to
        // showConfirm unchanged.
        super.showConfirm("O imunobiológico " + nomeImuno
                + " não é recomendado para cidadãos fora da faixa etária: <br/><br/>" + faixaEtaria
                + " <br/><br/>Deseja confirmar o registro?", action);
    }

    @Override
    public List<String> lookupLotes(String query) {
        // Delegates the lot search for the query text to the presenter and returns its list as is.
        return presenter.lookupLotes(query);
    }

    @Override
    public void setHanseniaseValue(Boolean value) {
        // Writing the stash puts the value into the bound isComunicanteHanseniase field the next
        // time the binder reads the form.
        stashHanseniase.setFieldValue(value);
    }

    @Override
    public Boolean getHanseniaseValue() {
        // A null stash value is read as false, so callers get true only when the flag was set to
        // true.
        return stashHanseniase.getFieldValue() != null && stashHanseniase.getFieldValue();
    }

}

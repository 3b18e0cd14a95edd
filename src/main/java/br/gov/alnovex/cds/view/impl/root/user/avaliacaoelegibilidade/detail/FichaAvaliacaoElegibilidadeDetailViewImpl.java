/*
 * Builds the detail screen of a form with several parts: a lotação header, a citizen
 * identification block (turno, CPF or "não possui CPF" with justificativa and CNS, birth date,
 * sexo, procedência), situações presentes, three CID10 combos, a conclusão modalidade group, the
 * elegível/inelegível outcome groups and a citizen data panel. render lets the base class set up,
 * then createComponents builds each widget and binds it to a form field through fieldBinder, and
 * renderComponents stacks the widgets in one vertical panel. The single headerLayoutData object is
 * reassigned between add calls in both steps, so the margins each widget gets depend on call
 * order. User events go to slot methods that update enable states locally or call the presenter,
 * and the presenter calls back through the view interface methods.
 */
package br.gov.alnovex.cds.view.impl.root.user.avaliacaoelegibilidade.detail;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.braretro.presentation.api.widget.managerPresenter.ManagerGroupPresenter;
import br.gov.braretro.view.impl.databinding.converter.DateDateMiddayFieldConverter;
import br.gov.braretro.view.impl.detail.ErpBaseDetailViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FormComponentRow;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.alnovex.cds.view.impl.root.user.common.AlteracaoCpfCnsAskMessage;
import br.gov.alnovex.cds.view.impl.root.user.common.UnicaLotacaoHeaderPanel;
import br.gov.alnovex.cds.view.impl.root.user.common.VariasLotacoesHeaderPanel;
import br.gov.alnovex.cds.view.impl.util.InputUtil;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.AtencaoDomiciliarModalidadeDbEnumListFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.AtencaoDomiciliarOrigemDbEnumListFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.TipoElegivelDbEnumListFieldConverter;
import br.gov.alnovex.cds.view.impl.widget.combo.CidSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.AvaliacaoElegibilidadeCidadaoPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.AvaliacaoElegibilidadeCondicoesAvaliadasFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.TurnoFieldSetPanel;
import br.gov.bradebex.esus.CidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.MFichaAvaliacaoElegibilidadeForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersion;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersionHelper;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.detail.FichaAvaliacaoElegibilidadeDetailPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.detail.FichaAvaliacaoElegibilidadeDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.detail.FichaAvaliacaoElegibilidadeDetailViewParameters;
import br.gov.bradebex.esus.cds.presenter.lookup.CidSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarOrigemDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoElegivelDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoInelegivelDbEnum;
import br.gov.bradebex.esus.widgets.typedcombo.EnumTypedCombo;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.model.enums.JustificativaNaoPossuiCpfDbEnum;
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

/**
 * Widget fields are assigned in createComponents and read later by the slots and the presenter
 * callbacks, so they stay null until render has run.
 */
public class FichaAvaliacaoElegibilidadeDetailViewImpl
        extends ErpBaseDetailViewImpl<FichaAvaliacaoElegibilidadeDetailPresenter, FichaAvaliacaoElegibilidadeForm, FichaAvaliacaoElegibilidadeDetailViewParameters>
        implements FichaAvaliacaoElegibilidadeDetailView {

    /**
     * Header panel bound to the form's header subform; renderComponents wraps it in a bordered
     * horizontal row at the top.
     */
    private VariasLotacoesHeaderPanel cdsCadastroLotacao;

    /**
     * Holds the "Não possui CPF" label above its check box so both fit in one 120-wide cell of the
     * CPF row.
     */
    private PeVerticalPanel panelNaoPossuiCpf;
    private PeTextInput edtCpf;
    private PeCheckInput chkNaoPossuiCpf;
    /**
     * Created disabled; updateNaoPossuiCpfState enables it only while the check box is set and the
     * form is editable.
     */
    private EnumTypedCombo<JustificativaNaoPossuiCpfDbEnum> comboJustificativa;

    /**
     * Enabled by updateNaoPossuiCpfState only while the "não possui CPF" check box is set, the
     * reverse of edtCpf.
     */
    private PeTextInput edtCns;
    private PeDateInput dteDataNascimento;
    private EnumTypedCombo<Sexo> sexoCombo;
    /**
     * Single-choice group (radio panel) with six procedência options, bound through a list
     * converter.
     */
    private RespostaFormularioRadioGroupFieldSetPanel<AtencaoDomiciliarOrigemDbEnum> checkGroupsOrigemAD;
    private AvaliacaoElegibilidadeCondicoesAvaliadasFieldSetPanel checkGroupsSituacoesPresentes;
    /**
     * Selecting a conclusão here triggers slotOnModalidadeAdClicked, which asks the presenter to
     * decide which outcome group to enable.
     */
    private RespostaFormularioRadioGroupFieldSetPanel<AtencaoDomiciliarModalidadeDbEnum> radioGroupsModalidadesAD;

    /**
     * The three CID10 combos start disabled and are enabled by updateComboCid10 once a sexo is
     * chosen on an editable form.
     */
    private CidSelectDtoTypedCombo comboCid10;
    private CidSelectDtoTypedCombo comboCid10Segundo;
    private CidSelectDtoTypedCombo comboCid10Terceiro;
    /**
     * Receives each combo's presenter together with the code of the CID chosen in it, or null when
     * a combo is cleared.
     */
    private ManagerGroupPresenter<String> managerPresenterCid;

    /**
     * Width shared by the CPF, CNS, birth date, sexo and justificativa inputs; the row cell widths
     * are passed separately.
     */
    private static final int GENERAL_WIDTH = 210;
    private AvaliacaoElegibilidadeCidadaoPanel avaliacaoElegibilidadeCidadaoPanel;
    /**
     * Kept as a field because slotOnModalidadeAdClicked reuses it to turn the group's list value
     * into a single modalidade.
     */
    private AtencaoDomiciliarModalidadeDbEnumListFieldConverter converterModalidade;
    private RespostaFormularioCheckGroupFieldSetPanel<TipoInelegivelDbEnum> checkInelegivel;
    private RespostaFormularioRadioGroupFieldSetPanel<TipoElegivelDbEnum> checkElegivel;
    /**
     * Layout data shared by many add calls; its margins and alignment are reassigned before each
     * group of adds, so the values in effect at each call depend on the order of the create and
     * render steps.
     */
    private PeVerticalData headerLayoutData;
    private PeVerticalPanel panelCid10;
    private PeVerticalPanel dadosCidadao;
    /**
     * Fieldset that holds the elegível and inelegível groups side by side.
     */
    private FieldSetPanel fieldsetPanelClonclusaDesfecho;
    /**
     * Bound to checkElegivel in createElegivelInput and also used in slotOnModalidadeAdClicked to
     * read the chosen tipo elegível.
     */
    private TipoElegivelDbEnumListFieldConverter tipoElegivelDbEnumListFieldConverter;
    /**
     * Shows the form version text; it is created empty and filled in fillIn.
     */
    private PeLabel versionLabel;

    /**
     * These labels are shown bare or with the "&nbsp;☼" suffix, which the code appends to
     * whichever field of a pair is currently enabled.
     */
    private static final String LABEL_ELEGIVEL = "Elegível";
    private static final String LABEL_INELEGIVEL = "Inelegível";
    private static final String LABEL_CPF_CIDADAO = "CPF do cidadão";
    private static final String LABEL_JUSTIFICATIVA = "Justificativa";
    private static final String LABEL_CNS_CIDADAO = "CNS do cidadão";

    /**
     * Presenters taken from the view parameters; updateComboCid10 passes the chosen sexo to them.
     */
    private CidSelectDtoTypedComboPresenter cid10ComboPresenter;
    private CidSelectDtoTypedComboPresenter cid10ComboSegundoPresenter;
    private CidSelectDtoTypedComboPresenter cid10ComboTerceiroPresenter;
    /**
     * Labels beside the CID10 combos, disabled and enabled together with their combos.
     */
    private PeLabel cid10PrincipalLabel;
    private PeLabel cid10SegundoLabel;
    private PeLabel cid10TerceiroLabel;

    /**
     * Only passes the application and presenter to the base class; no widget exists until render
     * runs.
     */
    public FichaAvaliacaoElegibilidadeDetailViewImpl(PeFacesApplication app,
            FichaAvaliacaoElegibilidadeDetailPresenter presenter) {
        super(app, presenter);
    }

    /**
     * Base setup has to come first, because createComponents reads param and fieldBinder.
     */
    @Override
    public void render(FichaAvaliacaoElegibilidadeDetailViewParameters param) throws T10Exception {
        super.render(param);

        createComponents();
        renderComponents();
    }

    private void createComponents() {
        // No widget binds validadeTipoElegibilidade; it is stashed here so
        // enableFieldsModalidadeAD can set its value through fieldBinder.get.
        fieldBinder.stash(MFichaAvaliacaoElegibilidadeForm.meta.validadeTipoElegibilidade);

        // Must exist before the create steps, because createDadosCidadao and createPanelCid both
        // set its margins and add rows with it.
        headerLayoutData = new PeVerticalData();

        // The citizen panel is created first, so later steps can rely on it, and
        // slotOnModalidadeAdClicked reads its nacionalidade.
        createPanelDadosCidadao();
        createUnicaLotacao();
        // Builds the CPF, CNS, birth date, sexo and procedência inputs and lays them out in the
        // bordered dadosCidadao panel.
        createDadosCidadao();
        createSituacoesPresentes();
        createPanelCid();
        createModalidade();
        createConclusaoDestino();
    }

    /**
     * Runs after createComponents, which leaves headerLayoutData with left 10, top 0, right 0,
     * bottom 10, LEFT alignment and grabWidth 100; the steps below overwrite only some of these
     * values before each add.
     */
    private void renderComponents() {
        PeVerticalLayout layout = new PeVerticalLayout(this);

        PeVerticalPanel.Attributes attrsPanel = new PeVerticalPanel.Attributes();
        // A single value gives a 10-pixel margin around the whole content.
        attrsPanel.setMargin(new int[] { 10 });
        final PeVerticalPanel panel = new PeVerticalPanel(attrsPanel);

        layout.add(panel);

        // The local alias and this.headerLayoutData are the same object, so assignments made
        // through either name change the settings passed to every later add.
        final PeVerticalData headerLayoutData = this.headerLayoutData;

        // For the lotação header and dadosCidadao this gives left 0, top 0, right 3, FILL; bottom
        // 10 and grabWidth 100 carry over from the create steps.
        this.headerLayoutData.marginLeft = 0;
        this.headerLayoutData.marginTop = 0;
        this.headerLayoutData.marginRight = 3;
        this.headerLayoutData.horizontalAlignment = PeHorizontalAlignment.FILL;

        final PeHorizontalPanel hPanel = new PeHorizontalPanel();
        hPanel.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());

        PeHorizontalData horizontalData = new PeHorizontalData(PeHorizontalAlignment.FILL,
                PeVerticalAlignment.MIDDLE);

        // A grab of 100 lets the lotação header take the whole row width.
        horizontalData.grabWidth = 100;

        hPanel.add(cdsCadastroLotacao, horizontalData);

        // The version label sits right-aligned above the header with 10 pixels below it.
        PeVerticalData labelVerticalData = new PeVerticalData(PeHorizontalAlignment.RIGHT,
                PeVerticalAlignment.MIDDLE);

        labelVerticalData.marginBottom = 10;
        panel.add(versionLabel, labelVerticalData);

        panel.add(hPanel, headerLayoutData);
        panel.add(dadosCidadao, headerLayoutData);

        // Situações presentes gets zero left, top and right margins and a 10-pixel bottom margin.
        this.headerLayoutData.marginRight = 0;
        this.headerLayoutData.marginTop = this.headerLayoutData.marginLeft = 0;

        this.headerLayoutData.marginBottom = 10;
        this.headerLayoutData.horizontalAlignment = PeHorizontalAlignment.FILL;

        panel.add(checkGroupsSituacoesPresentes, this.headerLayoutData);

        // The CID10 panel gets right 3 and bottom 10, matching the header boxes above it; left and
        // top stay 0.
        headerLayoutData.marginRight = 3;
        headerLayoutData.marginBottom = 10;

        panel.add(panelCid10, headerLayoutData);

        // The modalidade group fills both directions with every margin at zero (top is already 0).
        this.headerLayoutData.horizontalAlignment = PeHorizontalAlignment.FILL;
        this.headerLayoutData.verticalAlignment = PeVerticalAlignment.FILL;

        this.headerLayoutData.marginLeft = this.headerLayoutData.marginRight =
                this.headerLayoutData.marginBottom = 0;
        panel.add(radioGroupsModalidadesAD, this.headerLayoutData);

        // The conclusão fieldset gets top 7 and right 1; vertical FILL carries over from the
        // previous add.
        this.headerLayoutData.marginLeft = this.headerLayoutData.marginBottom = 0;
        this.headerLayoutData.marginTop = 7;
        this.headerLayoutData.marginRight = 1;
        this.headerLayoutData.horizontalAlignment = PeHorizontalAlignment.FILL;
        panel.add(fieldsetPanelClonclusaDesfecho, headerLayoutData);

        // The citizen panel keeps top 7 and FILL but loses the right margin.
        headerLayoutData.marginRight = 0;
        panel.add(avaliacaoElegibilidadeCidadaoPanel, headerLayoutData);
    }

    /**
     * Each input has to exist before the row helpers below place it; the origem group is added
     * last, under the rows.
     */
    private void createDadosCidadao() {
        createTxtCpf();
        createTxtCns();
        createDtNascimento();
        createSexo();
        createOrigem();
        createNaoPossuiCpf();
        createComboJustificativa();

        dadosCidadao = new PeVerticalPanel();
        dadosCidadao.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());

        // The first row (turno) is added with margins of 10 on the left, top and right;
        // createRowTurno then sets the top margin to 0 for the rows that follow.
        headerLayoutData.grabWidth = 100;
        headerLayoutData.marginLeft = headerLayoutData.marginTop = headerLayoutData.marginRight =
                10;

        final FormComponentRow.Attributes attrsRows = new FormComponentRow.Attributes();
        attrsRows.setSpacing(10);
        // One attributes object is shared by the three rows, so every row is disabled together
        // when the form is read-only.
        attrsRows.setEnable(!param.isReadOnly());

        createRowTurno(attrsRows);
        createRowCpfCns(attrsRows);
        createRowSexoDataNascimento(attrsRows);

        // Only the procedência group gets the 10-pixel bottom margin, so the box closes with space
        // under it.
        headerLayoutData.marginBottom = 10;
        dadosCidadao.add(checkGroupsOrigemAD, headerLayoutData);
    }

    /**
     * The turno panel is given width 210 and a 210-wide cell; its enable flag follows the
     * read-only parameter.
     */
    private void createRowTurno(final FormComponentRow.Attributes attrsRows) {
        final TurnoFieldSetPanel turno = new TurnoFieldSetPanel(!this.param.isReadOnly());
        turno.setEnable(!param.isReadOnly());
        turno.setWidth(210);

        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.turno, turno);
        final FormComponentRow row = new FormComponentRow(attrsRows);
        row.addComponent(turno, PeHorizontalAlignment.LEFT, 210);

        dadosCidadao.add(row, headerLayoutData);
        // Later rows are added with no top margin, directly below the turno row.
        headerLayoutData.marginTop = 0;
    }

    /**
     * Cell widths 220, 120, 250 and 250 put CPF, the no-CPF check, justificativa and CNS on one
     * line.
     */
    private void createRowCpfCns(FormComponentRow.Attributes attrsRows) {
        FormComponentRow row = new FormComponentRow(attrsRows);
        row.addComponent(edtCpf, PeHorizontalAlignment.FILL, 220);
        row.addComponent(panelNaoPossuiCpf, PeHorizontalAlignment.CENTER, 120);
        row.addComponent(comboJustificativa, PeHorizontalAlignment.FILL, 250);
        row.addComponent(edtCns, PeHorizontalAlignment.FILL, 250);

        headerLayoutData.horizontalAlignment = PeHorizontalAlignment.FILL;
        // A bottom margin of 5 applies to this row only; it is reset to 0 so the sexo row gets
        // none.
        headerLayoutData.marginBottom = 5;
        dadosCidadao.add(row, headerLayoutData);
        headerLayoutData.marginBottom = 0;
    }

    /**
     * Birth date gets a 350-wide cell and sexo a 200-wide cell; the margins in effect are left 10,
     * top 0, right 10, bottom 0.
     */
    private void createRowSexoDataNascimento(FormComponentRow.Attributes attrsRows) {
        FormComponentRow row = new FormComponentRow(attrsRows);
        row.addComponent(dteDataNascimento, PeHorizontalAlignment.FILL, 350);
        row.addComponent(sexoCombo, PeHorizontalAlignment.FILL, 200);

        headerLayoutData.horizontalAlignment = PeHorizontalAlignment.FILL;
        dadosCidadao.add(row, headerLayoutData);
    }

    /**
     * Builds the conclusão group from getModalidadesAdEInelegivel; the group yields a list, which
     * converterModalidade maps to the single atencaoDomiciliarModalidade field.
     */
    private void createModalidade() {
        GroupFieldSetPanelBooleanInput.Attributes<AtencaoDomiciliarModalidadeDbEnum> groupAttrs =
                new GroupFieldSetPanelBooleanInput.Attributes<>(4);
        groupAttrs.setCaption("Conclusão&nbsp;☼");
        groupAttrs.setGroupRadioName("MODALIDADE");
        groupAttrs.setEnable(!param.isReadOnly());
        groupAttrs.setValues(AtencaoDomiciliarModalidadeDbEnum.getModalidadesAdEInelegivel());
        // The delegate names the slot by a string, so renaming slotOnModalidadeAdClicked requires
        // changing this string too.
        groupAttrs.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnModalidadeAdClicked"));
        groupAttrs.setMargin(new int[] { 0, 0, 0, 4 });
        radioGroupsModalidadesAD = new RespostaFormularioRadioGroupFieldSetPanel<>();
        radioGroupsModalidadesAD.render(groupAttrs);

        converterModalidade = new AtencaoDomiciliarModalidadeDbEnumListFieldConverter();

        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.atencaoDomiciliarModalidade,
                radioGroupsModalidadesAD, converterModalidade);
    }

    /**
     * Gives the citizen panel the endereço and birth-locality presenters, the Brasil selection and
     * this view's presenter, then binds it to the nested citizen form.
     */
    private void createPanelDadosCidadao() {
        AvaliacaoElegibilidadeCidadaoPanel.Attributes attrs =
                new AvaliacaoElegibilidadeCidadaoPanel.Attributes();
        attrs.setReadOnly(param.isReadOnly());
        attrs.setEnderecoPresenter(param.getEnderecoPresenter());
        attrs.setBrasilSelectDto(param.getBrasilDto());

        avaliacaoElegibilidadeCidadaoPanel = new AvaliacaoElegibilidadeCidadaoPanel(attrs);
        avaliacaoElegibilidadeCidadaoPanel.setPresenter(presenter);

        avaliacaoElegibilidadeCidadaoPanel.setEnable(!param.isReadOnly());
        avaliacaoElegibilidadeCidadaoPanel
                .setPresenterLocalidadeNascimento(param.getPresenterLocalidadeNascimento());

        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.avaliacaoelegibilidadeCidadaoForm(),
                avaliacaoElegibilidadeCidadaoPanel);
    }

    /**
     * Places the elegível and inelegível groups side by side; both use the same horizontal data
     * (FILL, grab 100), so they share the width.
     */
    private void createConclusaoDestino() {
        PeHorizontalPanel.Attributes attrs = new PeHorizontalPanel.Attributes();
        attrs.setSpacing(3);

        PeHorizontalPanel panelConclusaoDestino = new PeHorizontalPanel(attrs);

        fieldsetPanelClonclusaDesfecho = new FieldSetPanel("Conclusão / Destino");
        fieldsetPanelClonclusaDesfecho.setEnable(!param.isReadOnly());
        fieldsetPanelClonclusaDesfecho.setContent(panelConclusaoDestino);

        PeHorizontalData horizontaldata =
                new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);

        horizontaldata.marginLeft = 4;
        horizontaldata.marginRight = 3;
        horizontaldata.grabWidth = 100;

        createElegivelInput(panelConclusaoDestino, horizontaldata);

        createInelegivelInput(panelConclusaoDestino, horizontaldata);
    }

    /**
     * The group is disabled at creation even on an editable form; only enableFieldsModalidadeAD
     * enables it.
     */
    private void createElegivelInput(PeHorizontalPanel panelConclusaoDestino,
            PeHorizontalData horizontaldata) {
        GroupFieldSetPanelBooleanInput.Attributes<TipoElegivelDbEnum> groupAttrs =
                new GroupFieldSetPanelBooleanInput.Attributes<>(1);
        groupAttrs.setCaption(LABEL_ELEGIVEL);
        groupAttrs.setGroupRadioName("ELEGIVEL");
        groupAttrs.setValues(Arrays.asList(TipoElegivelDbEnum.values()));
        groupAttrs.setHeight(108);
        // Changing the tipo elegível also runs slotOnModalidadeAdClicked, so the presenter is
        // called again with the new value.
        groupAttrs.addEventListener(PeInput.VALUE_CHANGED,
                new PeDelegate(this, "slotOnModalidadeAdClicked"));

        checkElegivel = new RespostaFormularioRadioGroupFieldSetPanel<>();
        checkElegivel.render(groupAttrs);
        checkElegivel.setEnable(false);

        tipoElegivelDbEnumListFieldConverter = new TipoElegivelDbEnumListFieldConverter();
        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.tipoElegivelDbEnum, checkElegivel,
                tipoElegivelDbEnumListFieldConverter);
        panelConclusaoDestino.add(checkElegivel, horizontaldata);
    }

    /**
     * A multi-choice check group bound without a converter to the tipoMotivoInegibilidadeDbEnums
     * field; it is disabled until enableFieldsModalidadeAD enables it.
     */
    private void createInelegivelInput(PeHorizontalPanel panelConclusaoDestino,
            PeHorizontalData horizontaldata) {
        GroupFieldSetPanelBooleanInput.Attributes<TipoInelegivelDbEnum> groupAttrs =
                new GroupFieldSetPanelBooleanInput.Attributes<>(1);
        groupAttrs.setCaption(LABEL_INELEGIVEL);
        groupAttrs.setGroupRadioName("INELEGIVEL");
        groupAttrs.setValues(Arrays.asList(TipoInelegivelDbEnum.values()));

        checkInelegivel = new RespostaFormularioCheckGroupFieldSetPanel<>();
        checkInelegivel.render(groupAttrs);
        checkInelegivel.setEnable(false);
        // The cast assumes the group builds a PeCheckInput for each value; any other widget type
        // here throws ClassCastException.
        PeCheckInput checkPropedeutica =
                (PeCheckInput) checkInelegivel.getWidgetFormField(TipoInelegivelDbEnum.NECESSIDADE_PROPEDEUTICA);

        // The NECESSIDADE_PROPEDEUTICA box is relabeled with its getDescricao text.
        checkPropedeutica.setText(TipoInelegivelDbEnum.NECESSIDADE_PROPEDEUTICA.getDescricao());

        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.tipoMotivoInegibilidadeDbEnums,
                checkInelegivel);

        panelConclusaoDestino.add(checkInelegivel, horizontaldata);
    }

    /**
     * The CID rows use left 10; the first row gets top 10, createCid10Secundario1Row sets top 0,
     * and createCid10Secundario2Row sets bottom 10 for the last row only.
     */
    private void createPanelCid() {
        managerPresenterCid = param.getManagerPresenterCid();

        panelCid10 = new PeVerticalPanel();
        panelCid10.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());

        headerLayoutData.horizontalAlignment = PeHorizontalAlignment.LEFT;
        headerLayoutData.marginLeft = 10;
        headerLayoutData.marginTop = 10;

        headerLayoutData.marginBottom = 0;
        headerLayoutData.marginRight = 0;

        final FormComponentRow.Attributes attrsRows = new FormComponentRow.Attributes();
        attrsRows.setEnable(!param.isReadOnly());

        createCid10PrincipalRow(attrsRows);
        createCid10Secundario1Row(attrsRows);
        createCid10Secundario2Row(attrsRows);

        // The hint explains why the combos start disabled; updateComboCid10 removes it when it
        // enables a combo, and in read-only mode no hint is set.
        if (!param.isReadOnly()) {
            String msgHint = "Campo desabilitado pois o sexo não foi informado";
            comboCid10.setHint(msgHint);
            comboCid10Segundo.setHint(msgHint);
            comboCid10Terceiro.setHint(msgHint);
        }
    }

    /**
     * The principal label carries the ☼ marker, and both label and combo start disabled until a
     * sexo is chosen.
     */
    private void createCid10PrincipalRow(FormComponentRow.Attributes attrsRows) {
        final String cidPrincipal = "CID10 (principal)";

        FormComponentRow row = new FormComponentRow(attrsRows);
        cid10PrincipalLabel = new PeLabel(cidPrincipal + "&nbsp;☼", EsusFonte.LABEL);
        cid10PrincipalLabel.setEnable(false);
        row.addComponent(cid10PrincipalLabel, PeHorizontalAlignment.LEFT, 120);

        TypedComboInput.Attributes attrs = new TypedComboInput.Attributes();
        attrs.setEnable(false);
        comboCid10 = new CidSelectDtoTypedCombo(attrs);

        // Kept in a field so that updateComboCid10 can pass the sexo to the same presenter the
        // combo uses.
        cid10ComboPresenter = param.getCid10ComboPresenter();
        comboCid10.setPresenter(cid10ComboPresenter);
        // Each combo has its own slot so the CID manager can be notified with the presenter of the
        // combo that changed.
        comboCid10.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnChangeCid10"));
        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.cidPrincipal(), comboCid10);
        row.addComponent(comboCid10, PeHorizontalAlignment.FILL, 600);

        panelCid10.add(row, headerLayoutData);
    }

    private void createCid10Secundario1Row(FormComponentRow.Attributes attrsRows) {
        final String cidSecundario1 = "CID10 (secundário 1)";

        // The secondary rows are stacked directly below the principal row with no top margin.
        this.headerLayoutData.marginTop = 0;
        FormComponentRow row = new FormComponentRow(attrsRows);
        cid10SegundoLabel = new PeLabel(cidSecundario1, EsusFonte.LABEL);
        row.addComponent(cid10SegundoLabel, PeHorizontalAlignment.LEFT, 120);
        cid10SegundoLabel.setEnable(false);
        TypedComboInput.Attributes attrs = new TypedComboInput.Attributes();
        attrs.setEnable(false);
        comboCid10Segundo = new CidSelectDtoTypedCombo(attrs);

        cid10ComboSegundoPresenter = param.getCid10ComboSegundoPresenter();
        comboCid10Segundo.setPresenter(cid10ComboSegundoPresenter);
        comboCid10Segundo.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnChangeCid102"));
        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.cidSegundo(), comboCid10Segundo);
        row.addComponent(comboCid10Segundo, PeHorizontalAlignment.FILL, 600);

        panelCid10.add(row, headerLayoutData);
    }

    private void createCid10Secundario2Row(FormComponentRow.Attributes attrsRows) {
        final String cidSecundario2 = "CID10 (secundário 2)";

        // Set before this last add, so only the final CID row gets the 10-pixel bottom margin.
        this.headerLayoutData.marginBottom = 10;
        FormComponentRow row = new FormComponentRow(attrsRows);
        cid10TerceiroLabel = new PeLabel(cidSecundario2, EsusFonte.LABEL);
        row.addComponent(cid10TerceiroLabel, PeHorizontalAlignment.LEFT, 120);
        cid10TerceiroLabel.setEnable(false);

        TypedComboInput.Attributes attrs = new TypedComboInput.Attributes();
        attrs.setEnable(false);
        comboCid10Terceiro = new CidSelectDtoTypedCombo(attrs);

        cid10ComboTerceiroPresenter = param.getCid10ComboTerceiroPresenter();
        comboCid10Terceiro.setPresenter(cid10ComboTerceiroPresenter);
        comboCid10Terceiro.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnChangeCid103"));
        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.cidTerceiro(), comboCid10Terceiro);
        row.addComponent(comboCid10Terceiro, PeHorizontalAlignment.FILL, 600);

        panelCid10.add(row, headerLayoutData);
    }

    /**
     * The two check columns come from the view parameters, and the whole group is bound to
     * situacaoesPresentes.
     */
    private void createSituacoesPresentes() {
        AvaliacaoElegibilidadeCondicoesAvaliadasFieldSetPanel.Attributes attributes =
                new AvaliacaoElegibilidadeCondicoesAvaliadasFieldSetPanel.Attributes();

        attributes.setEnable(!param.isReadOnly());
        attributes.setFirstColumn(param.getFirstCollumnSituacao());
        attributes.setSecondColumn(param.getSecondCollumnSituacao());
        checkGroupsSituacoesPresentes = new AvaliacaoElegibilidadeCondicoesAvaliadasFieldSetPanel(
                attributes);
        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.situacaoesPresentes,
                checkGroupsSituacoesPresentes);
    }

    /**
     * Six procedência values are listed in this display order; the radio group name is the enum
     * class name, and a list converter maps the selection to one enum.
     */
    private void createOrigem() {
        GroupFieldSetPanelBooleanInput.Attributes<AtencaoDomiciliarOrigemDbEnum> groupAttrs =
                new GroupFieldSetPanelBooleanInput.Attributes<>(6);
        groupAttrs.setEnable(!param.isReadOnly());
        groupAttrs.setCaption("Procedência&nbsp;☼");
        groupAttrs.setGroupRadioName(AtencaoDomiciliarOrigemDbEnum.class.getName());
        groupAttrs.setValues(Arrays.asList(AtencaoDomiciliarOrigemDbEnum.ATENCAO_BASICA,
                AtencaoDomiciliarOrigemDbEnum.INTERNACAO_HOSPITALAR,
                AtencaoDomiciliarOrigemDbEnum.URGENCIA_EMERGENCIA, AtencaoDomiciliarOrigemDbEnum.CACON_UNACON,
                AtencaoDomiciliarOrigemDbEnum.INICIATIVA_PACIENTE_TERCEIROS, AtencaoDomiciliarOrigemDbEnum.OUTROS));

        checkGroupsOrigemAD = new RespostaFormularioRadioGroupFieldSetPanel<>();
        checkGroupsOrigemAD.render(groupAttrs);

        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.atencaoDomiciliarOrigemDbEnum,
                checkGroupsOrigemAD, new AtencaoDomiciliarOrigemDbEnumListFieldConverter());
    }

    /**
     * A change of sexo runs slotOnSexoChanged, which is what enables the CID10 combos.
     */
    private void createSexo() {
        sexoCombo = new EnumTypedCombo<>(Sexo.class);
        sexoCombo.setEnable(!param.isReadOnly());
        sexoCombo.setWidth(GENERAL_WIDTH);
        sexoCombo.setLabel("Sexo&nbsp;☼", false);
        sexoCombo.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnSexoChanged"));
        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.sexo, sexoCombo);
    }

    /**
     * The maximum date is fixed when the screen is built, so a birth date later than that moment
     * is outside the allowed range; the midday converter handles the value passed to the form.
     */
    private void createDtNascimento() {
        final PeDateInput.Attributes attrs = new PeDateInput.Attributes();
        attrs.setMaxValue(new Date());
        attrs.setEnable(!param.isReadOnly());
        attrs.setWidth(GENERAL_WIDTH);
        attrs.setLabel("Data de nascimento&nbsp;☼");

        dteDataNascimento = new PeDateInput(attrs);
        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.dataNascimento, dteDataNascimento,
                new DateDateMiddayFieldConverter());
    }

    /**
     * The check box uses setEventListener instead of addEventListener, unlike the other inputs;
     * its change runs slotOnNaoPossuiCpfClicked.
     */
    private void createNaoPossuiCpf() {
        panelNaoPossuiCpf = new PeVerticalPanel();
        panelNaoPossuiCpf.setWidth(120);

        PeLabel lbNaoPossuiCpf = new PeLabel("Não possui CPF");
        lbNaoPossuiCpf.setFont(EsusFonte.LABEL);
        lbNaoPossuiCpf.setAlign(PeHorizontalAlignment.CENTER);
        lbNaoPossuiCpf.setWidth(120);

        panelNaoPossuiCpf.add(lbNaoPossuiCpf);

        PeCheckInput.Attributes attrs = new PeCheckInput.Attributes();
        chkNaoPossuiCpf = new PeCheckInput(attrs);
        chkNaoPossuiCpf.setEnable(!param.isReadOnly());
        chkNaoPossuiCpf.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnNaoPossuiCpfClicked"));

        PeVerticalData layoutData = new PeVerticalData(PeHorizontalAlignment.CENTER,
                PeVerticalAlignment.BOTTOM);
        // Top 8 and bottom 4 align the check box under its label with the neighbouring inputs.
        layoutData.marginTop = 8;
        layoutData.marginBottom = 4;

        panelNaoPossuiCpf.add(chkNaoPossuiCpf, layoutData);

        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.naoPossuiCpf, chkNaoPossuiCpf);
    }

    /**
     * Shown with the ☼ marker only while it is required; updateNaoPossuiCpfState switches its
     * label and enable state.
     */
    private void createComboJustificativa() {
        comboJustificativa = new EnumTypedCombo<>(JustificativaNaoPossuiCpfDbEnum.class);
        comboJustificativa.setLabel("Justificativa", true);
        comboJustificativa.setWidth(GENERAL_WIDTH);
        comboJustificativa.setEnable(false);

        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.justificativaNaoPossuiCpf,
                comboJustificativa);
    }

    /**
     * Digits only, at most 11 characters; losing focus runs slotOnCpfOrCnsChanged, which asks the
     * presenter to load the citizen.
     */
    private void createTxtCpf() {
        PeTextInput.Attributes attrs = new PeTextInput.Attributes();

        InputUtil.setOnlyDigit(attrs);
        attrs.setEnable(!param.isReadOnly());
        attrs.setLabel("CPF do cidadão&nbsp;☼", true);
        attrs.setWidth(GENERAL_WIDTH);
        attrs.setMaxLength(Integer.valueOf(11));

        edtCpf = new PeTextInput(attrs);

        edtCpf.addEventListener(PeInput.BLUR, new PeDelegate(this, "slotOnCpfOrCnsChanged"));
        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.cpf, edtCpf);
    }

    /**
     * Digits only, at most 15 characters; like CPF, losing focus asks the presenter to reload the
     * citizen.
     */
    private void createTxtCns() {
        PeTextInput.Attributes attrs = new PeTextInput.Attributes();

        InputUtil.setOnlyDigit(attrs);
        attrs.setEnable(!param.isReadOnly());
        attrs.setLabel("CNS do cidadão", true);
        attrs.setWidth(GENERAL_WIDTH);
        attrs.setMaxLength(Integer.valueOf(15));

        edtCns = new PeTextInput(attrs);

        edtCns.addEventListener(PeInput.BLUR, new PeDelegate(this, "slotOnCpfOrCnsChanged"));
        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.cns, edtCns);
    }

    /**
     * Switches enable states first, then clears whatever no longer applies: checking the box
     * clears the CPF, and unchecking it clears justificativa and CNS, including their invalid
     * marks.
     */
    protected void slotOnNaoPossuiCpfClicked(PeEventObject event) {
        updateNaoPossuiCpfState();

        boolean naoPossuiCpf = Boolean.TRUE.equals(chkNaoPossuiCpf.getFieldValue());
        if (naoPossuiCpf) {
            edtCpf.clearFieldValue();
            edtCpf.clearInvalid();
        } else {
            comboJustificativa.clearFieldValue();
            comboJustificativa.clearInvalid();
            edtCns.clearFieldValue();
            edtCns.clearInvalid();
        }
    }

    /**
     * Null counts as unchecked. With the box unchecked on an editable form, CPF is enabled and
     * labeled "CPF do cidadão&nbsp;☼" while justificativa and CNS are disabled; checking the box
     * inverts all three. In read-only mode all three are disabled, but the labels still follow the
     * box.
     */
    private void updateNaoPossuiCpfState() {
        final boolean readOnly = param.isReadOnly();
        final boolean naoPossuiCpf = Boolean.TRUE.equals(chkNaoPossuiCpf.getFieldValue());

        edtCpf.setEnable(!readOnly && !naoPossuiCpf);
        comboJustificativa.setEnable(!readOnly && naoPossuiCpf);
        edtCns.setEnable(!readOnly && naoPossuiCpf);

        if (naoPossuiCpf) {
            edtCpf.setLabel(LABEL_CPF_CIDADAO);
            comboJustificativa.setLabel(LABEL_JUSTIFICATIVA + "&nbsp;☼");
            edtCns.setLabel(LABEL_CNS_CIDADAO + "&nbsp;☼");
        } else {
            edtCpf.setLabel(LABEL_CPF_CIDADAO + "&nbsp;☼");
            comboJustificativa.setLabel(LABEL_JUSTIFICATIVA);
            edtCns.setLabel(LABEL_CNS_CIDADAO);
        }
    }

    /**
     * Also creates the empty version label placed above the header; the lotação header gets both
     * header presenters, and a profissional change runs slotOnProfissionalChanged.
     */
    private void createUnicaLotacao() {
        versionLabel = new PeLabel(new PeLabel.Attributes());
        versionLabel.setFont(EsusFonte.LATO_11_666666);

        VariasLotacoesHeaderPanel.Attributes attrsHeader = new VariasLotacoesHeaderPanel.Attributes();
        attrsHeader.setEnable(!param.isReadOnly());
        attrsHeader.setBaseHeaderPresenter1(param.getBaseHeaderFichaCdsPresenter1());
        attrsHeader.setBaseHeaderPresenter2(param.getBaseHeaderFichaCdsPresenter2());
        cdsCadastroLotacao = new VariasLotacoesHeaderPanel(attrsHeader);
        cdsCadastroLotacao.setEnable(!param.isReadOnly());
        cdsCadastroLotacao.addEventListener(UnicaLotacaoHeaderPanel.ON_PROFISSIONAL_CHANGED,
                new PeDelegate(this, "slotOnProfissionalChanged"));
        fieldBinder.bind(MFichaAvaliacaoElegibilidadeForm.meta.headerForm(), cdsCadastroLotacao);
    }

    /**
     * Runs for a conclusão click, for an elegível click, and through
     * callVerificarModalidadeENacionalidade with a null event. It calls getNacionalidadeCidadao on
     * the citizen panel's value, so that value must not be null.
     */
    protected void slotOnModalidadeAdClicked(PeEventObject event) {
        AtencaoDomiciliarModalidadeDbEnum modalidade = converterModalidade
                .convertToAttributeType(radioGroupsModalidadesAD.getFieldValue());

        if (modalidade != null) {
            radioGroupsModalidadesAD.clearInvalid();
        }

        // A new converter is assigned to the field on every call; the instance bound in
        // createElegivelInput stays with the binder.
        tipoElegivelDbEnumListFieldConverter = new TipoElegivelDbEnumListFieldConverter();

        presenter.verificarModalidadeENacionalidade(modalidade,
                tipoElegivelDbEnumListFieldConverter
                        .convertToAttributeType(checkElegivel.getFieldValue()),
                avaliacaoElegibilidadeCidadaoPanel
                        .getFieldValue().getNacionalidadeCidadao());
    }

    /**
     * Called by the presenter. When editable, exactly one outcome group is enabled: enabled=true
     * turns on elegível with "Elegível&nbsp;☼" and turns off inelegível, and false does the
     * reverse. In read-only mode both stay disabled. The flag is also stored in
     * validadeTipoElegibilidade.
     */
    @Override
    public void enableFieldsModalidadeAD(boolean enabled) {
        fieldBinder.get(MFichaAvaliacaoElegibilidadeForm.meta.validadeTipoElegibilidade)
                .setFieldValue(enabled);

        checkElegivel.setEnable(enabled && !param.isReadOnly());
        checkElegivel.setLabeFieldSetPanel(LABEL_ELEGIVEL, enabled ? LABEL_ELEGIVEL + "&nbsp;☼"
                : LABEL_ELEGIVEL);
        checkElegivel.clearInvalid();

        checkInelegivel.setEnable(!enabled && !param.isReadOnly());
        checkInelegivel.setLabeFieldSetPanel(LABEL_INELEGIVEL, !enabled ? LABEL_INELEGIVEL
                + "&nbsp;☼" : LABEL_INELEGIVEL);
        checkInelegivel.clearInvalid();
    }

    /**
     * Sends the chosen CID code, or null once the combo is cleared, identifying the combo by its
     * presenter from the view parameters.
     */
    protected void slotOnChangeCid10(PeEventObject event) {
        CidSelectDto cid = comboCid10.getFieldValue();
        managerPresenterCid.notify(param.getCid10ComboPresenter(),
                cid != null ? cid.getCodigoCid() : null);
    }

    protected void slotOnChangeCid102(PeEventObject event) {
        CidSelectDto cid = comboCid10Segundo.getFieldValue();
        managerPresenterCid.notify(param.getCid10ComboSegundoPresenter(),
                cid != null ? cid.getCodigoCid() : null);
    }

    protected void slotOnChangeCid103(PeEventObject event) {
        CidSelectDto cid = comboCid10Terceiro.getFieldValue();
        managerPresenterCid.notify(param.getCid10ComboTerceiroPresenter(),
                cid != null ? cid.getCodigoCid() : null);
    }

    /**
     * Clears the group that no longer applies: false empties the elegível choice, and true empties
     * the inelegível checks.
     */
    @Override
    public void clearConclusaoDestino(boolean isElegivel) {
        if (!isElegivel) {
            checkElegivel.clearFieldValue();
        } else {
            checkInelegivel.clearFieldValue();
        }
    }

    /**
     * Passes the required flag on to the citizen panel.
     */
    @Override
    public void setDadosCidadaoObrigatorio(boolean isObrigatorio) {
        avaliacaoElegibilidadeCidadaoPanel.setObrigatorio(isObrigatorio);
    }

    /**
     * Shared by the CPF and CNS blur events; the presenter decides what to load from the current
     * values.
     */
    protected void slotOnCpfOrCnsChanged(PeEventObject event) {
        presenter.loadCidadao();
    }

    /**
     * Builds the question from the citizen found and the document, and leaves the yes/no handling
     * to the action supplied by the presenter.
     */
    @Override
    public void confirmarAlteracaoCpfCns(final CidadaoForm cidadaoForm, final YesNoAction yesNoAction,
            final String doc) {
        String mensagem = AlteracaoCpfCnsAskMessage.getAskMessage(cidadaoForm, doc);
        super.showConfirm(mensagem, yesNoAction);
    }

    /**
     * The following setters only forward requirement and enable flags to the citizen panel.
     */
    @Override
    public void setMunicipioCidadaoRequired(final boolean required) {
        avaliacaoElegibilidadeCidadaoPanel.setMunicipioRequired(required);
    }

    @Override
    public void setEnablePaisNascimento(final boolean enable) {
        avaliacaoElegibilidadeCidadaoPanel.setEnablePaisNascimento(enable);
    }

    @Override
    public void setEnableDataPortariaNaturalizacao(final boolean enable) {
        avaliacaoElegibilidadeCidadaoPanel.setEnableDataPortariaNaturalizacao(enable);
    }

    @Override
    public void setEnableDataEntradaBrasil(final boolean enable) {
        avaliacaoElegibilidadeCidadaoPanel.setEnableDataEntradaBrasil(enable);
    }

    @Override
    public void setTelefoneContatoRequired(final boolean required) {
        avaliacaoElegibilidadeCidadaoPanel.setTelefoneContatoRequired(required);
    }

    @Override
    public void fillIn(FichaAvaliacaoElegibilidadeForm form) throws T10Exception {
        super.fillIn(form);

        // Runs after the base fill so the CPF, justificativa and CNS enable states match the
        // loaded check box value.
        updateNaoPossuiCpfState();

        // The CID combos, the conclusion groups, the cuidador CNS and etnia inputs are only
        // re-evaluated when the form is editable; the conclusion groups only once a conclusão is
        // chosen, since the presenter counts none as elegível.
        if (!this.param.isReadOnly()) {
            // A null event is fine because the slot never reads it; this enables the CID combos
            // when the loaded form already has a sexo.
            slotOnSexoChanged(null);
            if (form.getAtencaoDomiciliarModalidade() != null) {
                callVerificarModalidadeENacionalidade();
            }
            avaliacaoElegibilidadeCidadaoPanel.setEnableCnsCuidador();
            avaliacaoElegibilidadeCidadaoPanel.setEnableComboEtnia();
        }

        // Requires form.getDataTransport() to be non-null; the text also depends on whether the
        // form is read-only.
        versionLabel.setText(CdsVersionHelper.getVersionText(CdsVersion.AVALIACAO_ELEGIBILIDADE,
                form.getDataTransport().getVersaoFicha(), param.isReadOnly()));
    }

    /**
     * A profissional change drops the invalid marks on CNS, CPF and the cuidador CNS without
     * clearing their values.
     */
    protected void slotOnProfissionalChanged(PeEventObject event) {
        edtCns.clearInvalid();
        edtCpf.clearInvalid();

        avaliacaoElegibilidadeCidadaoPanel.clearInvalidCnsCuidador();
    }

    /**
     * Does nothing beyond clearing the invalid mark when the form is read-only or sexo is empty,
     * so clearing sexo leaves the CID combos in their current state.
     */
    protected void slotOnSexoChanged(PeEventObject event) {
        sexoCombo.clearInvalid();
        Sexo sexoSelectedDto = sexoCombo.getFieldValue();

        if (!param.isReadOnly() && sexoSelectedDto != null) {
            // The sexo is looked up again by id before it is passed on to the CID presenters.
            final Sexo sexo = Sexo.getSexoById(sexoSelectedDto.getId());

            updateComboCid10(cid10ComboPresenter, sexo, comboCid10, cid10PrincipalLabel);
            updateComboCid10(cid10ComboSegundoPresenter, sexo, comboCid10Segundo, cid10SegundoLabel);
            updateComboCid10(cid10ComboTerceiroPresenter, sexo, comboCid10Terceiro, cid10TerceiroLabel);
        }
    }

    /**
     * Enables the combo and its label, removes the hint, and gives the presenter the sexo. A
     * selected CID is kept when the sexo is INDETERMINADO, when the CID's sexo is AMBOS, or when
     * it equals the chosen sexo. Otherwise it is cleared; for example, a CID whose sexo differs
     * from the one chosen, or is null, is removed.
     */
    private void updateComboCid10(CidSelectDtoTypedComboPresenter comboPresenter,
            final Sexo sexoSelected, final CidSelectDtoTypedCombo combo, final PeLabel labelCombo) {
        comboPresenter.setSexoCidadao(sexoSelected);
        combo.setEnable(true);
        combo.setHint(null);
        labelCombo.setEnable(true);

        CidSelectDto cidSelected = combo.getFieldValue();

        if (cidSelected != null && !Sexo.INDETERMINADO.equals(sexoSelected) &&
                !Sexo.AMBOS.equals(cidSelected.getSexoCid())) {
            if (!sexoSelected.equals(cidSelected.getSexoCid())) {
                combo.clearFieldValue();
            }
        }
    }

    /**
     * Lets the presenter and fillIn run the same check as a conclusão click, without an event.
     */
    @Override
    public void callVerificarModalidadeENacionalidade() {
        slotOnModalidadeAdClicked(null);
    }

}

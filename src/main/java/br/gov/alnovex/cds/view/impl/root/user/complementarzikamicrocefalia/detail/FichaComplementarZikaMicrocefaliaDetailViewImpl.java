/*
 * Builds the detail screen for FichaComplementarZikaMicrocefaliaForm and keeps its error marks in
 * step with user edits. render builds a header with a version label and a UnicaLotacaoHeaderPanel,
 * then calls createFicha, which adds a card with a shift panel, two CPF/CNS inputs and six
 * exam-result panels grouped in nested field sets. Each widget is tied to a form metadata property
 * through the inherited fieldBinder, which moves values between widgets and the form. Validation
 * marks arrive through markInvalid, and the slot methods clear them when the header date, the
 * professional or an exam result changes. fillIn writes into the version label that render
 * creates, so render must run first.
 */
package br.gov.alnovex.cds.view.impl.root.user.complementarzikamicrocefalia.detail;

import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.presentation.api.behavior.HasFooterWidget;
import br.gov.braretro.view.impl.detail.ErpBaseDetailViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.alnovex.cds.view.impl.root.user.common.UnicaLotacaoHeaderPanel;
import br.gov.alnovex.cds.view.impl.util.InputUtil;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.TipoExameZikaMicrocefaliaFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.TurnoFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.MFichaComplementarZikaMicrocefaliaForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersion;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersionHelper;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.detail.FichaComplementarZikaMicrocefaliaDetailPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.detail.FichaComplementarZikaMicrocefaliaDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.detail.FichaComplementarZikaMicrocefaliaDetailViewParameters;
import br.gov.bradebex.esus.model.res.enums.FichaComplementarZikaMicrocefaliaResultadoExameDbEnum;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.PeLabel;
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

import java.util.List;

public class FichaComplementarZikaMicrocefaliaDetailViewImpl extends
        ErpBaseDetailViewImpl<FichaComplementarZikaMicrocefaliaDetailPresenter, FichaComplementarZikaMicrocefaliaForm, FichaComplementarZikaMicrocefaliaDetailViewParameters> implements
        FichaComplementarZikaMicrocefaliaDetailView, HasFooterWidget {

    /**
     * Created empty in render and given text only in fillIn.
     */
    private PeLabel versionLabel;
    private UnicaLotacaoHeaderPanel cdsCadastroLotacao;
    /**
     * Both layout and verticalData are assigned in render and read again by createFicha, so
     * createFicha only works after render has set them.
     */
    private PeVerticalLayout layout;
    private PeVerticalData verticalData;
    /**
     * Copied from the parameters at the start of render; labels, exam panels and the results field
     * set read this copy, while other widgets ask param.isReadOnly() directly.
     */
    private boolean readOnly;
    private PeTextInput cnsCidadaoTextInput;
    private PeTextInput cnsResponsavelTextInput;
    /**
     * Receives the group-level error from markInvalid and is cleared whenever any of the six exam
     * panels changes value.
     */
    private FieldSetPanel fieldSetResultadoDeExames;
    /**
     * The six exam panels are kept as fields because slotOnChangeDataNascimento clears the marks
     * on all of them.
     */
    private TipoExameZikaMicrocefaliaFieldSetPanel testeOlhinhoFieldSetPanel;
    private TipoExameZikaMicrocefaliaFieldSetPanel exameFundoOlhoFieldSetPanel;
    private TipoExameZikaMicrocefaliaFieldSetPanel testeOrelhinhaFieldSetPanel;
    private TipoExameZikaMicrocefaliaFieldSetPanel usTransfontanelaFieldSetPanel;
    private TipoExameZikaMicrocefaliaFieldSetPanel tomografiaComputadorizadaFieldSetPanel;
    private TipoExameZikaMicrocefaliaFieldSetPanel ressonanciaMagneticaFieldSetPanel;

    public FichaComplementarZikaMicrocefaliaDetailViewImpl(PeFacesApplication app, FichaComplementarZikaMicrocefaliaDetailPresenter presenter) {
        super(app, presenter);
    }

    @Override
    public void render(FichaComplementarZikaMicrocefaliaDetailViewParameters params)
            throws T10Exception {
        super.render(params);
        
        // Must be set before createFicha runs, because the label suffix and every exam panel read
        // this field while they are built.
        this.readOnly = params.isReadOnly();
        
        layout = new PeVerticalLayout(this);

        verticalData = new PeVerticalData();
        // The chained assignment sets right, top and left margins to 10 and leaves marginBottom
        // alone; createFicha sets that later.
        verticalData.marginRight = verticalData.marginTop = verticalData.marginLeft = 10;
        verticalData.horizontalAlignment = PeHorizontalAlignment.FILL;
                
        PeVerticalPanel.Attributes attrsPanel = new PeVerticalPanel.Attributes();
        attrsPanel.setMargin(new int[] {10, 10, 0, 10});
        PeVerticalPanel panel = new PeVerticalPanel(attrsPanel);
        panel.setEnable(!param.isReadOnly());        
        
        versionLabel = new PeLabel(new PeLabel.Attributes());
        versionLabel.setFont(EsusFonte.LATO_11_666666);
        // Right-aligns the version label above the header card, with 10 below it.
        final PeVerticalData labelVerticalData = new PeVerticalData(PeHorizontalAlignment.RIGHT, PeVerticalAlignment.MIDDLE);
        labelVerticalData.marginBottom = 10;
        panel.add(versionLabel, labelVerticalData);
        
        final UnicaLotacaoHeaderPanel.Attributes attrsHeader = new UnicaLotacaoHeaderPanel.Attributes();
        attrsHeader.setEnable(!readOnly);
        attrsHeader.setBaseHeaderPresenter(param.getBaseHeaderFichaCdsPresenter());

        cdsCadastroLotacao = new UnicaLotacaoHeaderPanel(attrsHeader);
        cdsCadastroLotacao.setEnable(!param.isReadOnly());
        // PeDelegate names the handler by string, so these strings must match the slot method
        // names below or the events reach no method.
        cdsCadastroLotacao.addEventListener(UnicaLotacaoHeaderPanel.ON_DATA_CHANGED, new PeDelegate(this, "slotOnChangeDataNascimento"));
        cdsCadastroLotacao.addEventListener(UnicaLotacaoHeaderPanel.ON_PROFISSIONAL_CHANGED, new PeDelegate(this, "slotOnChangeProfissional"));

        final PeHorizontalPanel.Attributes attributes = new PeHorizontalPanel.Attributes();
        attributes.setMargin(new int[] {0, 2, 10, 0});
        PeHorizontalPanel panelLotacao = new PeHorizontalPanel(attributes);
        panelLotacao.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());

        PeHorizontalData horizontalData = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
        panelLotacao.add(cdsCadastroLotacao, horizontalData);

        // This local shadows the field only inside render; createFicha reads the field configured
        // above.
        final PeVerticalData verticalData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
        panel.add(panelLotacao, verticalData);

        // Binds the whole header sub-form to the header panel, so its data travels with the form
        // like the other bound inputs.
        fieldBinder.bind(MFichaComplementarZikaMicrocefaliaForm.meta.headerForm(), cdsCadastroLotacao);
        
        layout.add(panel, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));
        
        // Runs last so its card is added to layout after the header panel and appears below it.
        createFicha();
    }
    
    /**
     * Wraps the information row and the exam field set in a bordered white panel and appends it to
     * the shared layout.
     */
    private void createFicha() {
        PeVerticalPanel.Attributes attrs = new PeVerticalPanel.Attributes();
        attrs.setMargin(new int[] {10});
        attrs.setSpacing(10);
        
        final PeVerticalPanel verticalPanel = new PeVerticalPanel(attrs);
        verticalPanel.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());
                
        verticalPanel.add(createInformacoesPanel(), verticalData);
        // Set after the information row is added and before the exams panel is added with the same
        // data object.
        verticalData.marginBottom = 10;
        verticalPanel.add(createExamesPanel(), verticalData);
        
        layout.add(verticalPanel, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));
    }

    
    /**
     * Lays out the shift panel and the two CPF/CNS inputs side by side, binding each to its form
     * property as it is created.
     */
    private PeHorizontalPanel createInformacoesPanel() {
        final PeHorizontalPanel.Attributes attributes = new PeHorizontalPanel.Attributes();
        final PeHorizontalPanel headerPanel = new PeHorizontalPanel(attributes);

        PeHorizontalData vData;

        vData = new PeHorizontalData();
        vData.horizontalAlignment = PeHorizontalAlignment.FILL;
                
        // Gets the editable flag both at construction and through setEnable, so it follows
        // read-only mode either way.
        TurnoFieldSetPanel turno = new TurnoFieldSetPanel(!param.isReadOnly());
        turno.setEnable(!param.isReadOnly());
        turno.setWidth(250);
        headerPanel.add(turno, vData);
        fieldBinder.bind(MFichaComplementarZikaMicrocefaliaForm.meta.turno, turno);

        // Changed after the shift panel is added; both CPF/CNS inputs that follow are added with
        // this left margin of 10.
        vData.marginLeft = 10;

        final PeTextInput.Attributes attrs = new PeTextInput.Attributes();
        // The ☼ suffix is appended only in edit mode, so a read-only view shows the plain caption.
        attrs.setLabel("CPF / CNS do cidadão" + (readOnly ? "" : "&nbsp;☼"), true);
        InputUtil.setOnlyDigit(attrs);
        // 15 digits is the length of a CNS; InputUtil.setOnlyDigit restricts typing to digits, so
        // an 11-digit CPF also fits.
        attrs.setMaxLength(15);
        attrs.setEnable(!param.isReadOnly());
        attrs.setWidth(325);

        cnsCidadaoTextInput = new PeTextInput(attrs);
        headerPanel.add(cnsCidadaoTextInput, vData);
        // The citizen converter gets the read-only flag, unlike the responsible-person converter
        // below, which uses the no-argument constructor.
        fieldBinder.bind(MFichaComplementarZikaMicrocefaliaForm.meta.cpfCnsCidadao(), cnsCidadaoTextInput, new CpfCnsValueConverter(param.isReadOnly()));

        final PeTextInput.Attributes attrs1 = new PeTextInput.Attributes();
        attrs1.setLabel("CPF / CNS do responsável familiar", true);
        attrs1.setMaxLength(15);
        attrs1.setEnable(!param.isReadOnly());
        attrs1.setWidth(325);
        InputUtil.setOnlyDigit(attrs1);
        
        cnsResponsavelTextInput = new PeTextInput(attrs1);
        headerPanel.add(cnsResponsavelTextInput, vData);
        fieldBinder.bind(MFichaComplementarZikaMicrocefaliaForm.meta.cpfCnsResponsavel(), cnsResponsavelTextInput, new CpfCnsValueConverter());

        return headerPanel;
    }

    /**
     * Builds two nested levels: the outer panel holds the eye and hearing exams plus an "Exames de
     * imagem" field set, whose inner panel holds the three imaging exams.
     */
    private FieldSetPanel createExamesPanel() {
        // One data object with margins of 2 on all sides and FILL alignment is shared by every
        // exam panel and by the imaging field set.
        PeVerticalData verticalDataExames = new PeVerticalData();
        verticalDataExames.marginBottom = 2;
        verticalDataExames.marginTop = 2;
        verticalDataExames.marginRight = 2;
        verticalDataExames.marginLeft = 2;
        verticalDataExames.horizontalAlignment = PeHorizontalAlignment.FILL;

        // Kept as a field because markInvalid marks errors on this group title and
        // slotOnResultadoExamesChanged clears them.
        fieldSetResultadoDeExames = new FieldSetPanel("Resultados de exames&nbsp;☼");

        PeVerticalPanel painelExamesExterno = new PeVerticalPanel();

        // Each exam gets its own option list from the enum's getter, so the choices can differ
        // between exams.
        testeOlhinhoFieldSetPanel = buildTipoExameFieldSetPanel(FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.getTesteOlhinho(), "Teste do olhinho (TRV)", readOnly);
        painelExamesExterno.add(testeOlhinhoFieldSetPanel, verticalDataExames);
        fieldBinder.bind(MFichaComplementarZikaMicrocefaliaForm.meta.testeOlhinho(), testeOlhinhoFieldSetPanel);

        exameFundoOlhoFieldSetPanel = buildTipoExameFieldSetPanel(FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.getExameFundoOlho(), "Exame de fundo de olho (02.11.06.010-0 - Fundoscopia)", readOnly);
        painelExamesExterno.add(exameFundoOlhoFieldSetPanel, verticalDataExames);
        fieldBinder.bind(MFichaComplementarZikaMicrocefaliaForm.meta.exameFundoOlho(), exameFundoOlhoFieldSetPanel);

        testeOrelhinhaFieldSetPanel = buildTipoExameFieldSetPanel(FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.getTesteOrelhinha(),
                "Teste da orelhinha - PEATE (02.11.07.027-0 - Potencial evocado auditivo para triagem auditiva)", readOnly);
        painelExamesExterno.add(testeOrelhinhaFieldSetPanel, verticalDataExames);
        fieldBinder.bind(MFichaComplementarZikaMicrocefaliaForm.meta.testeOrelhinha(), testeOrelhinhaFieldSetPanel);

        PeVerticalPanel painelExamesInterno = new PeVerticalPanel();

        FieldSetPanel fieldSetExamesDeImagem = new FieldSetPanel("Exames de imagem");
        fieldSetExamesDeImagem.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
        
        usTransfontanelaFieldSetPanel = buildTipoExameFieldSetPanel(FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.getUSTransfontanela(), "US transfontanela (02.05.02.017-8 - Ultrassonografia transfontanela)", readOnly);
        painelExamesInterno.add(usTransfontanelaFieldSetPanel, verticalDataExames);
        fieldBinder.bind(MFichaComplementarZikaMicrocefaliaForm.meta.usTransfontanela(), usTransfontanelaFieldSetPanel);

        tomografiaComputadorizadaFieldSetPanel = buildTipoExameFieldSetPanel(FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.getTomografiaComputadorizada(), "Tomografia computadorizada (02.06.01.007-9 - Tomografia computadorizada do crânio)", readOnly);
        painelExamesInterno.add(tomografiaComputadorizadaFieldSetPanel, verticalDataExames);
        fieldBinder.bind(MFichaComplementarZikaMicrocefaliaForm.meta.tomografiaComputadorizada(), tomografiaComputadorizadaFieldSetPanel);

        ressonanciaMagneticaFieldSetPanel = buildTipoExameFieldSetPanel(FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.getRessonanciaMagnetica(), "Ressonância magnética (02.07.01.006-4 - Ressonância magnética de crânio)", readOnly);
        painelExamesInterno.add(ressonanciaMagneticaFieldSetPanel, verticalDataExames);
        fieldBinder.bind(MFichaComplementarZikaMicrocefaliaForm.meta.ressonanciaMagnetica(), ressonanciaMagneticaFieldSetPanel);

        fieldSetExamesDeImagem.setContent(painelExamesInterno);
        painelExamesExterno.add(fieldSetExamesDeImagem, verticalDataExames);

        fieldSetResultadoDeExames.setContent(painelExamesExterno);

        // Disabling the outer field set in read-only mode applies on top of the readOnly flag that
        // each exam panel already received.
        fieldSetResultadoDeExames.setEnable(!readOnly);

        return fieldSetResultadoDeExames;

    }

    /**
     * Creates one exam panel from an option list, a caption and the read-only flag, and wires its
     * value changes to slotOnResultadoExamesChanged so any edit clears the group error.
     */
    private TipoExameZikaMicrocefaliaFieldSetPanel buildTipoExameFieldSetPanel(final List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> values, final String string, Boolean readOnly) {
        TipoExameZikaMicrocefaliaFieldSetPanel.Attributes attributes = new TipoExameZikaMicrocefaliaFieldSetPanel.Attributes();
        attributes.setValues(values);
        attributes.setCaption(string);
        attributes.setReadOnly(readOnly);
        TipoExameZikaMicrocefaliaFieldSetPanel tipoExameZikaMicrocefaliaFieldSetPanel = new TipoExameZikaMicrocefaliaFieldSetPanel(
                attributes);
        tipoExameZikaMicrocefaliaFieldSetPanel.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnResultadoExamesChanged"));

        return tipoExameZikaMicrocefaliaFieldSetPanel;
    }

    /**
     * Handler for the header's ON_DATA_CHANGED event; it clears the marks on all six exam panels,
     * since their earlier validation no longer matches the new date.
     */
    protected void slotOnChangeDataNascimento(PeEventObject event) {
        testeOlhinhoFieldSetPanel.clearInvalid();
        exameFundoOlhoFieldSetPanel.clearInvalid();
        testeOrelhinhaFieldSetPanel.clearInvalid();
        usTransfontanelaFieldSetPanel.clearInvalid();
        tomografiaComputadorizadaFieldSetPanel.clearInvalid();
        ressonanciaMagneticaFieldSetPanel.clearInvalid();
    }
    
    /**
     * Clears only the group-level mark; marks on individual exam panels stay until the date
     * handler or a new validation resets them.
     */
    protected void slotOnResultadoExamesChanged(PeEventObject event) {
        fieldSetResultadoDeExames.clearInvalid();
    }

    /**
     * Lets the base class mark bound fields first, then handles the exam group error, which has no
     * single bound widget.
     */
    @Override
    public void markInvalid(CoreValidationException error) {
        super.markInvalid(error);

        // The lookup key must equal the one the validator uses; for example, an errors map holding
        // "Resultados de exames" with message m shows m on the results field set, and a map
        // without that key leaves the field set unmarked.
        if (error.getErrors().containsKey("Resultados de exames")) {
            Exception exception = error.getErrors().get("Resultados de exames");
            fieldSetResultadoDeExames.markInvalid(exception.getMessage());
        }
    }

    
    /**
     * Handler for the header's ON_PROFISSIONAL_CHANGED event; it clears the marks on both CPF/CNS
     * inputs.
     */
    protected void slotOnChangeProfissional(PeEventObject event) {
        cnsCidadaoTextInput.clearInvalid();
        cnsResponsavelTextInput.clearInvalid();
    }

    /**
     * Lets the base class fill the bound widgets, then sets the version text from the ficha
     * version carried in the form's data transport and the read-only flag.
     */
    @Override
    public void fillIn(FichaComplementarZikaMicrocefaliaForm form) throws T10Exception {
        
        super.fillIn(form);
        
        versionLabel.setText(CdsVersionHelper.getVersionText(CdsVersion.COMPLEMENTAR_ZIKA_MICROCEFALIA, 
                form.getDataTransport().getVersaoFicha(), 
                param.isReadOnly()));
    }
    
}

/*
 * Builds the "Problema / Condição avaliada" section of a form bound to
 * ProblemaCondicaoAvaliadaAIForm. It has a check group of CIAP condition options and four lookup
 * combos (two CIAP, two CID10), all tied to the form's meta fields through the inherited binder.
 * The caller passes presenters and flags in Attributes. After construction, the caller is expected
 * to call updateFieldsOnSexoChange: the combos start disabled and are only enabled there, and that
 * call also switches the sex-dependent checkboxes and filters the combos. Combo changes are
 * forwarded to a shared group presenter, and checkbox events clear the section's invalid state
 * once anything is filled.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.presentation.api.widget.managerPresenter.ManagerGroupPresenter;
import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.alnovex.cds.view.impl.root.user.common.FichaImportadaAPartir620PanelInfo;
import br.gov.alnovex.cds.view.impl.widget.combo.CiapSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.combo.CidSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.panel.FormPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.MProblemaCondicaoAvaliadaAIForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.ProblemaCondicaoAvaliadaAIForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;
import br.gov.bradebex.esus.cds.presenter.lookup.CiapSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.CidSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.filter.seletor.ciap.CiapSelectDto;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Both the read-only flag and the enabled state come from attrs.isEnabled(), so an editable panel
 * and read-only mode are never both in force.
 */
public class ProblemaCondicaoAvaliadaPanel extends AbstractFieldSetPanel<ProblemaCondicaoAvaliadaAIForm> {

    private static final Logger log = LoggerFactory.getLogger(ProblemaCondicaoAvaliadaPanel.class);

    /**
     * The two CIAP combos and two CID10 combos are created by reflection in renderCombo and each
     * is bound to its own "Outros" meta field.
     */
    private CiapSelectDtoTypedCombo comboCiap1;
    private CiapSelectDtoTypedCombo comboCiap2;
    private CidSelectDtoTypedCombo comboCid10;
    private CidSelectDtoTypedCombo comboCid102;

    /**
     * These five checkboxes are fetched from checkGroupProblemas after rendering.
     * updateFieldsOnSexoChange then enables, disables, hints and clears them by sex.
     */
    private PeCheckInput preNatalCheckbox;
    private PeCheckInput puerperioCheckbox;
    private PeCheckInput uteroCheckbox;
    private PeCheckInput sifilisFemCheckbox;
    private PeCheckInput sifilisMascCheckbox;

    /**
     * Each combo keeps its own presenter. The slots pass that presenter to the manager group so
     * the manager can tell which combo changed, and updateFieldsOnSexoChange sets the citizen's
     * sex on each presenter.
     */
    private CiapSelectDtoTypedComboPresenter comboCiapPresenter1;
    private CiapSelectDtoTypedComboPresenter comboCiapPresenter2;
    private CidSelectDtoTypedComboPresenter comboCidPresenter1;
    private CidSelectDtoTypedComboPresenter comboCidPresenter2;

    /**
     * These are shared group presenters, one for CIAP and one for CID. They receive the selected
     * code, or null, from each paired combo.
     */
    private ManagerGroupPresenter<String> managerPresenterCiap;
    private ManagerGroupPresenter<String> managerPresenterCid;

    /**
     * This is one layout object reused for every child added to the form columns, with horizontal
     * alignment FILL.
     */
    private final PeVerticalData verticalDataWithoutMarginLeft;

    /**
     * This is true when the panel was built disabled. It is unboxed in several conditions, so it
     * must stay non-null; the constructor always assigns it.
     */
    private final Boolean readOnly;

    /**
     * A single check group holds all three option lists (general, communicable diseases,
     * screening). Its value is bound to problemasCondicoesAvaliadas.
     */
    private RespostaFormularioCheckGroupFieldSetPanel<CiapDbEnum> checkGroupProblemas;

    private static final String HINT_DESABILITADO_SEXO_NAO_INFORMADO = "Campo desabilitado pois o sexo não foi informado";
    private static final String HINT_DESABILITADO_SEXO_MASCULINO = "Campo desabilitado pois o sexo informado é masculino";
    private static final String HINT_DESABILITADO_SEXO_FEMININO = "Campo desabilitado pois o sexo informado é feminino";

    public ProblemaCondicaoAvaliadaPanel(Attributes attrs) {
        super("Problema / Condição avaliada", Boolean.TRUE);
        this.setEnable(attrs.isEnabled());
        this.readOnly = !attrs.isEnabled();
        this.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);

        // The combos are built through reflection, which can throw checked exceptions. Any
        // exception is logged rather than rethrown, so construction continues past this block.
        try {
        	comboCiap1 = renderCombo("CIAP2 - 01", "slotOnComboCiap1ValueChanged", MProblemaCondicaoAvaliadaAIForm.meta.codigoCiap1ProblemaCondicaoAvaliadaOutros(), CiapSelectDtoTypedCombo.class);
        	comboCiap2 = renderCombo("CIAP2 - 02", "slotOnComboCiap2ValueChanged", MProblemaCondicaoAvaliadaAIForm.meta.codigoCiap2ProblemaCondicaoAvaliadaOutros(), CiapSelectDtoTypedCombo.class);
        	comboCid10 = renderCombo("CID10 - 01", "slotOnComboCid1ValueChanged", MProblemaCondicaoAvaliadaAIForm.meta.codigoCid10ProblemaCondicaoAvaliadaOutros(), CidSelectDtoTypedCombo.class);
        	comboCid102 = renderCombo("CID10 - 02", "slotOnComboCid2ValueChanged", MProblemaCondicaoAvaliadaAIForm.meta.codigoCid102ProblemaCondicaoAvaliadaOutros(), CidSelectDtoTypedCombo.class);

            comboCiapPresenter1 = attrs.getPresenterCiapCombo();
            comboCiap1.setPresenter(comboCiapPresenter1);
            comboCiapPresenter2 = attrs.getPresenterCiapCombo2();
            comboCiap2.setPresenter(comboCiapPresenter2);
            
            comboCidPresenter1 = attrs.getPresentercidCombo();
            comboCid10.setPresenter(comboCidPresenter1);
            comboCidPresenter2 = attrs.getPresentercidCombo2();
            comboCid102.setPresenter(comboCidPresenter2);

            managerPresenterCiap = attrs.getManagerPresenterCiap();
            managerPresenterCid = attrs.getManagerPresenterCid();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }

        this.verticalDataWithoutMarginLeft = new PeVerticalData();
        this.verticalDataWithoutMarginLeft.horizontalAlignment = PeHorizontalAlignment.FILL;

        FormPanel.FormColumn formColumn = new FormPanel.FormColumn();
        this.setContent(formColumn);

        // The check group is rendered first, so it appears above the "Outros" fieldset in
        // formColumn.
        renderPanelCheckBoolean(formColumn, attrs.getIsFichaAPartirVersaoTransporte734());

        // CIAP and CID fields
        FormPanel.FormColumn colCiapCid = new FormPanel.FormColumn();
        FieldSetPanel fieldSetCiapCid = new FieldSetPanel("Outros");
        fieldSetCiapCid.setEnable(attrs.isEnabled());
        fieldSetCiapCid.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);

        fieldSetCiapCid.setContent(colCiapCid);

        // Both Boolean fields are unboxed here, so both must be set to non-null values before
        // construction. The info banner is added only when both are true, and it is placed before
        // the combos.
        if(attrs.isFichaAPartirVersaoTransporte620 && attrs.isFichaImportada) {
            PeHorizontalPanel ciapCid620HorizontalPanel = new PeHorizontalPanel();
            PeHorizontalData ciapCid620HorizontalData = new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.FILL);

            FichaImportadaAPartir620PanelInfo ciapCid620PanelInfo = new FichaImportadaAPartir620PanelInfo();
            ciapCid620HorizontalPanel.add(ciapCid620PanelInfo, ciapCid620HorizontalData);

            colCiapCid.add((PeWidget) ciapCid620HorizontalPanel, verticalDataWithoutMarginLeft);

        }

        colCiapCid.add(comboCiap1, verticalDataWithoutMarginLeft);
        colCiapCid.add(comboCiap2, verticalDataWithoutMarginLeft);
        colCiapCid.add(comboCid10, verticalDataWithoutMarginLeft);
        colCiapCid.add(comboCid102, verticalDataWithoutMarginLeft);

        formColumn.add((PeWidget) fieldSetCiapCid, verticalDataWithoutMarginLeft);
    }

    /**
     * Creates one combo of the given class with a label and a VALUE_CHANGED listener that invokes
     * the slot named by valueChange. It then binds the combo to key and returns it. The class must
     * have a public constructor that takes TypedComboInput.Attributes.
     */
    private <TYPE extends TypedComboInput> TYPE renderCombo(String caption, String valueChange, MetaField key, Class<TYPE> clazz) throws Exception {
    	TypedComboInput.Attributes attrsCombo = TypedComboInput.Attributes.class.getConstructor().newInstance();
    	
    	attrsCombo.setLabel(caption, true);
    	// Every combo starts disabled. Only updateComboCiap and updateComboCid10 enable it, which
    	// happens when the sex is reported.
    	attrsCombo.setEnable(false);
    	attrsCombo.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, valueChange));
    	
    	// The reflective call requires a public constructor with exactly this parameter type;
    	// otherwise NoSuchMethodException reaches the constructor's catch block.
    	TYPE combo = clazz.getConstructor(TypedComboInput.Attributes.class).newInstance(attrsCombo);
    	
    	binder.bind(key, combo);
    	
    	return combo;
    }

    /**
     * Renders the three option groups into checkGroupProblemas, takes hold of the sex-dependent
     * checkboxes, disables them, and binds the group. The getWidgetFormField lookups only work
     * after the render calls above them.
     */
    private void renderPanelCheckBoolean(FormPanel.FormColumn formColumn, Boolean isFichaAPartirVersaoTransporte734) {
        PeVerticalPanel.Attributes attrs = new PeVerticalPanel.Attributes();
        attrs.setSpacing(10);

        checkGroupProblemas = new RespostaFormularioCheckGroupFieldSetPanel<>(attrs);
        // The constant list is copied so that removing IST changes only this panel's options, not
        // the shared CiapDbEnum list.
        List<CiapDbEnum> doencasTransmissiveisCiaps = new ArrayList<>(CiapDbEnum.DOENCAS_TRANSMISSIVEIS);

        // IST is kept only when the panel is read-only and the 734 flag is false. For example,
        // readOnly=true with flag=false keeps IST; readOnly=false removes it without evaluating
        // the flag. When readOnly is true, the flag is unboxed and must not be null.
        boolean deveRemoverIstDeDoencasTransmissiveis = !readOnly || isFichaAPartirVersaoTransporte734;
        if (deveRemoverIstDeDoencasTransmissiveis) {
            doencasTransmissiveisCiaps.remove(CiapDbEnum.IST);
        }

        // A null caption leaves the first group untitled. The other two groups get section
        // captions.
        renderInternalPanelCheckBoolean(checkGroupProblemas, CiapDbEnum.PROBLEMA_CONDICAO_AVALIACAO, null);
        renderInternalPanelCheckBoolean(checkGroupProblemas, doencasTransmissiveisCiaps, "Doenças transmissíveis, infecciosas e parasitárias");
        renderInternalPanelCheckBoolean(checkGroupProblemas, CiapDbEnum.RASTREAMENTO_PROBLEMA_CONDICAO_AVALIADO, "Rastreamento");

        // Each cast assumes the widget registered for that enum is a PeCheckInput. Each lookup
        // also needs that enum value to be among the lists rendered above.
        preNatalCheckbox = (PeCheckInput) checkGroupProblemas.getWidgetFormField(CiapDbEnum.PRE_NATAL);
        puerperioCheckbox = (PeCheckInput) checkGroupProblemas.getWidgetFormField(CiapDbEnum.PUERPERIO);
        uteroCheckbox = (PeCheckInput) checkGroupProblemas.getWidgetFormField(CiapDbEnum.CANCER_COLO_UTERO);
        sifilisFemCheckbox = (PeCheckInput) checkGroupProblemas.getWidgetFormField(CiapDbEnum.SIFILIS_FEMININA);
        sifilisMascCheckbox = (PeCheckInput) checkGroupProblemas.getWidgetFormField(CiapDbEnum.SIFILIS_MASCULINA);

		// sex-dependent options stay disabled until the sex is informed
		preNatalCheckbox.setEnable(false);
		puerperioCheckbox.setEnable(false);
		uteroCheckbox.setEnable(false);
		sifilisFemCheckbox.setEnable(false);
		sifilisMascCheckbox.setEnable(false);
		// The "sex not informed" hint is set only in editable mode. Read-only checkboxes stay
		// disabled without a hint.
		if (Boolean.FALSE.equals(readOnly)) {
			preNatalCheckbox.setHint(HINT_DESABILITADO_SEXO_NAO_INFORMADO);
			puerperioCheckbox.setHint(HINT_DESABILITADO_SEXO_NAO_INFORMADO);
			uteroCheckbox.setHint(HINT_DESABILITADO_SEXO_NAO_INFORMADO);
			sifilisFemCheckbox.setHint(HINT_DESABILITADO_SEXO_NAO_INFORMADO);
			sifilisMascCheckbox.setHint(HINT_DESABILITADO_SEXO_NAO_INFORMADO);
		}

        formColumn.add(checkGroupProblemas, verticalDataWithoutMarginLeft);

        binder.bind(MProblemaCondicaoAvaliadaAIForm.meta.problemasCondicoesAvaliadas, checkGroupProblemas);
    }

    /**
     * Adds one group of checkboxes for the given CIAP values to the shared panel. Its enablement
     * follows readOnly. Both VALUE_CHANGED and CLICK invoke
     * slotOnProblemaCondicaoAvaliadaValueChanged.
     */
    private void renderInternalPanelCheckBoolean(RespostaFormularioCheckGroupFieldSetPanel<CiapDbEnum> panel, List<CiapDbEnum> ciaps, String caption) {
        GroupFieldSetPanelBooleanInput.Attributes<CiapDbEnum> attrsGroup = new GroupFieldSetPanelBooleanInput.Attributes<CiapDbEnum>(1);
        attrsGroup.setValues(ciaps);
        attrsGroup.setEnable(!readOnly);
        if (caption != null) {
            attrsGroup.setCaption(caption);
        }
        attrsGroup.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(ProblemaCondicaoAvaliadaPanel.this, "slotOnProblemaCondicaoAvaliadaValueChanged"));
        attrsGroup.addEventListener(CLICK, new PeDelegate(ProblemaCondicaoAvaliadaPanel.this, "slotOnProblemaCondicaoAvaliadaValueChanged"));
        panel.render(attrsGroup);
    }

    /**
     * Forwards the first CIAP combo's selection to the CIAP manager, tagged with this combo's
     * presenter. A cleared combo sends null.
     */
    public void slotOnComboCiap1ValueChanged(PeEventObject event) {
    	CiapSelectDto value = comboCiap1.getFieldValue();
        managerPresenterCiap.notify(comboCiapPresenter1, value != null ? value.getCodigoCiap() : null);
    }

    /**
     * This is the same as the first CIAP slot, but for the second combo and its own presenter.
     */
    public void slotOnComboCiap2ValueChanged(PeEventObject event) {
    	CiapSelectDto value = comboCiap2.getFieldValue();
        managerPresenterCiap.notify(comboCiapPresenter2, value != null ? value.getCodigoCiap() : null);
    }

    /**
     * Forwards the first CID10 combo's code, or null when it is cleared, to the CID manager.
     */
    public void slotOnComboCid1ValueChanged(PeEventObject event) {
    	CidSelectDto value = comboCid10.getFieldValue();
        managerPresenterCid.notify(comboCidPresenter1, value != null ? value.getCodigoCid() : null);
    }

    /**
     * This is the same as the first CID slot, but for the second CID10 combo and its presenter.
     */
    public void slotOnComboCid2ValueChanged(PeEventObject event) {
    	CidSelectDto value = comboCid102.getFieldValue();
        managerPresenterCid.notify(comboCidPresenter2, value != null ? value.getCodigoCid() : null);
    }

    /**
     * Clears the section's invalid mark once at least one combo has a value or at least one
     * checkbox is selected. It never marks the section invalid. Only the check-group listeners
     * call it, and it assumes the group's value is a non-null collection.
     */
    public void slotOnProblemaCondicaoAvaliadaValueChanged(PeEventObject event) {
    	boolean comboValue = comboCiap1.getFieldValue() != null || comboCiap2.getFieldValue() != null || comboCid10.getFieldValue() != null
    	        || comboCid102.getFieldValue() != null;
        if (comboValue || !checkGroupProblemas.getFieldValue().isEmpty()) {
            clearInvalid();
        }
    }

    /**
     * Applies sex rules in three cases. MASCULINO disables and clears the four female-only boxes
     * with a male hint, and enables male syphilis. FEMININO enables those four and disables and
     * clears male syphilis with a female hint. Any other value, including null, clears the hints
     * on the four female-only boxes and enables all five. After that, every combo's filter is
     * updated.
     */
    public void updateFieldsOnSexoChange(Sexo sexo) {
        boolean isSexoMasculino = Sexo.MASCULINO.equals(sexo);
        if (isSexoMasculino) {
            preNatalCheckbox.setHint(HINT_DESABILITADO_SEXO_MASCULINO);
            puerperioCheckbox.setHint(HINT_DESABILITADO_SEXO_MASCULINO);
            uteroCheckbox.setHint(HINT_DESABILITADO_SEXO_MASCULINO);
            sifilisFemCheckbox.setHint(HINT_DESABILITADO_SEXO_MASCULINO);
            preNatalCheckbox.clearFieldValue();
            puerperioCheckbox.clearFieldValue();
            uteroCheckbox.clearFieldValue();
            sifilisFemCheckbox.clearFieldValue();
            // The male syphilis hint is removed here because it may still hold the "not informed"
            // or "female" hint from an earlier state.
            sifilisMascCheckbox.setHint(null);
        } else {
            preNatalCheckbox.setHint(null);
            puerperioCheckbox.setHint(null);
            uteroCheckbox.setHint(null);
            sifilisFemCheckbox.setHint(null);

            if (Sexo.FEMININO.equals(sexo)) {
                sifilisMascCheckbox.setHint(HINT_DESABILITADO_SEXO_FEMININO);
                sifilisMascCheckbox.clearFieldValue();
            }

        }
        // Enablement is set after the branches for every sex value. This also enables the
        // checkboxes when the panel was built read-only.
        preNatalCheckbox.setEnable(!isSexoMasculino);
        puerperioCheckbox.setEnable(!isSexoMasculino);
        uteroCheckbox.setEnable(!isSexoMasculino);
        sifilisFemCheckbox.setEnable(!isSexoMasculino);
        sifilisMascCheckbox.setEnable(!Sexo.FEMININO.equals(sexo));
        
        // These calls are also where each combo is first enabled, since renderCombo creates them
        // disabled.
        updateComboCiap(comboCiapPresenter1, sexo, comboCiap1);
        updateComboCiap(comboCiapPresenter2, sexo, comboCiap2);
        updateComboCid10(comboCidPresenter1, sexo, comboCid10);
        updateComboCid10(comboCidPresenter2, sexo, comboCid102);
    }

    /**
     * Sets the sex filter on the combo's presenter and enables the combo. It then drops a selected
     * CIAP that is tied to the other sex. For example, a code with sexo FEMININO is cleared when
     * MASCULINO is chosen. It is kept when the code is AMBOS or when the new sex is null or
     * INDETERMINADO.
     */
    private void updateComboCiap(CiapSelectDtoTypedComboPresenter comboPresenter, Sexo sexoSelected, CiapSelectDtoTypedCombo combo) {
    	comboPresenter.setSexoCidadao(sexoSelected);
    	combo.setEnable(true);

        CiapSelectDto ciapSelected = combo.getFieldValue();
    	if (  ciapSelected != null
           && !Sexo.AMBOS.equals(ciapSelected.getSexoCiap())
           && !Sexo.INDETERMINADO.equals(sexoSelected)
           && sexoSelected != null
           && !sexoSelected.equals(ciapSelected.getSexoCiap()) ) {
    		
    		combo.clearFieldValue();
    	}
    }

    /**
     * Applies the same rule as updateComboCiap to a CID10 combo. It filters the presenter, enables
     * the combo, and clears a selected CID whose sex differs from a known, determinate chosen sex,
     * unless the CID applies to both sexes.
     */
    private void updateComboCid10(CidSelectDtoTypedComboPresenter comboPresenter, Sexo sexoSelected, CidSelectDtoTypedCombo combo) {
    	comboPresenter.setSexoCidadao(sexoSelected);
    	combo.setEnable(true);

        CidSelectDto cidSelected = combo.getFieldValue();
        if (  cidSelected != null
           && !Sexo.AMBOS.equals(cidSelected.getSexoCid())
           && !Sexo.INDETERMINADO.equals(sexoSelected)
           && sexoSelected != null
           && !sexoSelected.equals(cidSelected.getSexoCid()) ) {
    		
    		combo.clearFieldValue();
    	}
    }

    /**
     * Constructor input. It extends the vertical-panel attributes, which supply isEnabled. It
     * carries the four combo presenters, the two manager presenters, and the three Boolean flags
     * the constructor unboxes.
     */
    public static class Attributes extends PeVerticalPanel.Attributes {

        private CiapSelectDtoTypedComboPresenter presenterCiapCombo;
        private CiapSelectDtoTypedComboPresenter presenterCiapCombo2;
        private CidSelectDtoTypedComboPresenter presentercidCombo;
        private CidSelectDtoTypedComboPresenter presentercidCombo2;
        private ManagerGroupPresenter<String> managerPresenterCiap;
        private ManagerGroupPresenter<String> managerPresenterCid;
        private Boolean isFichaAPartirVersaoTransporte620;
        private Boolean isFichaAPartirVersaoTransporte734;
        private Boolean isFichaImportada;

        public CiapSelectDtoTypedComboPresenter getPresenterCiapCombo() {
            return presenterCiapCombo;
        }

        public CiapSelectDtoTypedComboPresenter getPresenterCiapCombo2() {
            return presenterCiapCombo2;
        }

        public CidSelectDtoTypedComboPresenter getPresentercidCombo() {
            return presentercidCombo;
        }

        public CidSelectDtoTypedComboPresenter getPresentercidCombo2() {
            return presentercidCombo2;
        }

        public ManagerGroupPresenter<String> getManagerPresenterCiap() { return managerPresenterCiap; }

        public ManagerGroupPresenter<String> getManagerPresenterCid()  {
            return managerPresenterCid;
        }

        public Boolean getIsFichaAPartirVersaoTransporte620() {
            return isFichaAPartirVersaoTransporte620;
        }

        public Boolean getIsFichaAPartirVersaoTransporte734() {
            return isFichaAPartirVersaoTransporte734;
        }

        public Boolean getIsFichaImportada() {
            return isFichaImportada;
        }

        public void setPresenterCiapCombo(final CiapSelectDtoTypedComboPresenter presenterCiapCombo) {
            this.presenterCiapCombo = presenterCiapCombo;
        }

        public void setPresenterCiapCombo2(final CiapSelectDtoTypedComboPresenter presenterCiapCombo2) {
            this.presenterCiapCombo2 = presenterCiapCombo2;
        }

        public void setPresentercidCombo(final CidSelectDtoTypedComboPresenter presentercidCombo) {
            this.presentercidCombo = presentercidCombo;
        }

        public void setPresentercidCombo2(final CidSelectDtoTypedComboPresenter presentercidCombo2) {
            this.presentercidCombo2 = presentercidCombo2;
        }

        public void setManagerPresenterCiap(final ManagerGroupPresenter<String> managerPresenterCiap) {
            this.managerPresenterCiap = managerPresenterCiap;
        }

        public void setManagerPresenterCid(final ManagerGroupPresenter<String> managerPresenterCid) {
            this.managerPresenterCid = managerPresenterCid;
        }

        public void setIsFichaAPartirVersaoTransporte620(final Boolean isFichaAPartirVersaoTransporte620) {
            this.isFichaAPartirVersaoTransporte620 = isFichaAPartirVersaoTransporte620;
        }

        public void setIsFichaAPartirVersaoTransporte734(final Boolean isFichaAPartirVersaoTransporte734) {
            this.isFichaAPartirVersaoTransporte734 = isFichaAPartirVersaoTransporte734;
        }

        public void setIsFichaImportada(final Boolean isFichaImportada) {
            this.isFichaImportada = isFichaImportada;
        }
    }

    /**
     * Reports the form type this fieldset edits. The inherited panel uses it for its generic
     * ProblemaCondicaoAvaliadaAIForm value.
     */
    @Override
    public Class<ProblemaCondicaoAvaliadaAIForm> getTypeClass() {
        return ProblemaCondicaoAvaliadaAIForm.class;
    }
}

/*
 * Detail-master screen for one procedures record. It combines a header panel for a single
 * workplace, a list of individual child rows and a consolidated-procedures panel bound into the
 * master form. render creates that panel after the base render, so methods that use it depend on
 * render having run first. The child list and the consolidated panel mark each other: when one is
 * empty, the other's label gets a ☼ suffix. A "procedimentos" validation error is shown on both.
 * Opening a child view hides the consolidated panel, and the panel is enabled only while the base
 * required-field check passes on an editable view.
 */
package br.gov.alnovex.cds.view.impl.root.user.procedimentos.detail.master;

import br.gov.braretro.common.validation.exception.ChildRequiredException;
import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.presentation.api.detail.master.HeaderDetailMaster;
import br.gov.braretro.view.impl.detail.master.ErpBaseDetailMasterViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.common.UnicaLotacaoHeaderPanel;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.SexoStringFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.TurnoStringFieldConverter;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.AtendimentoProcedimentosConsolidadosPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.MFichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.MFichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersion;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersionHelper;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.master.FichaProcedimentosDetailMasterPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.master.FichaProcedimentosDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.master.FichaProcedimentosDetailMasterViewParameters;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.lantanor.faces.structs.PeVisibility;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.util.List;
import java.util.Map;

public class FichaProcedimentosDetailMasterViewImpl extends
        ErpBaseDetailMasterViewImpl<FichaProcedimentosDetailMasterPresenter, FichaProcedimentosMasterForm, FichaProcedimentosChildForm, FichaProcedimentosDetailMasterViewParameters> implements
        FichaProcedimentosDetailMasterView {

    /**
     * Used as the child panel title and as the base of the marked label set in
     * slotOnProcedimentosConsolidadosChanged.
     */
    private static final String procedimentosIndividualizadosLabel = "Procedimentos individualizados";

    /**
     * Null until render runs.
     */
    private AtendimentoProcedimentosConsolidadosPanel procedimentosConsolidadosPanel;

    public FichaProcedimentosDetailMasterViewImpl(PeFacesApplication app,
            FichaProcedimentosDetailMasterPresenter presenter) {
        super(app, presenter);
    }

    @Override
    public void render(FichaProcedimentosDetailMasterViewParameters param) throws T10Exception {
        super.render(param);

        // The read-only state is fixed when the panel is built;
        // setProcedimentosConsolidadosEnabled leaves it alone when the view is read-only.
        this.procedimentosConsolidadosPanel = new AtendimentoProcedimentosConsolidadosPanel(this.param.isReadOnly());

        // The handler is referenced by its name as a string, so renaming
        // slotOnProcedimentosConsolidadosChanged also requires changing this string.
        this.procedimentosConsolidadosPanel.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(
                this, "slotOnProcedimentosConsolidadosChanged"));

        PeVerticalData layoutData = new PeVerticalData(PeHorizontalAlignment.FILL,
                PeVerticalAlignment.FILL);

        layoutData.marginLeft = 10;
        layoutData.marginBottom = 10;
        layoutData.marginTop = 10;
        layoutData.marginRight = 8;

        layoutData.grabWidth = 100.0;

        this.layout.add(this.procedimentosConsolidadosPanel, layoutData);

        // Binding makes the panel's value the master form's procedimentosConsolidadosForm field,
        // so it is filled in and read along with the rest of the master form.
        fieldBinder.bind(MFichaProcedimentosMasterForm.meta.procedimentosConsolidadosForm(),
                procedimentosConsolidadosPanel);
    }

    @Override
    protected HeaderDetailMaster getHeaderPanel() {
        UnicaLotacaoHeaderPanel.Attributes attrsPanel = new UnicaLotacaoHeaderPanel.Attributes();
        // Enablement is set both on the attributes and on the built panel, each from the same
        // read-only flag.
        attrsPanel.setEnable(!this.param.isReadOnly());
        attrsPanel.setBaseHeaderPresenter(this.param.getBaseHeaderPresenter());
        UnicaLotacaoHeaderPanel unicaLotacaoHeaderPanel = new UnicaLotacaoHeaderPanel(attrsPanel);
        unicaLotacaoHeaderPanel.setEnable(!this.param.isReadOnly());

        return unicaLotacaoHeaderPanel;
    }

    @Override
    public UnicaLotacaoHeaderForm fillOutHeader() {
        // The cast expects the header panel's value to be a UnicaLotacaoHeaderForm; any other type
        // throws ClassCastException.
        return (UnicaLotacaoHeaderForm) this.headerPanel.getFieldValue();
    }

    @Override
    protected boolean checkRequiredFields() {
        boolean requiredFields = super.checkRequiredFields();
        // The panel exists only after render, so an earlier call returns the base result without
        // touching it.
        if (procedimentosConsolidadosPanel != null) {
            // A false result disables the panel and clears its value (see
            // setProcedimentosConsolidadosEnabled).
            setProcedimentosConsolidadosEnabled(requiredFields);
        }
        return requiredFields;
    }

    @Override
    protected void attachColumns() {

        // All four child columns are 175 wide; the converters turn the stored values into display
        // text.
        this.attachRowData("CPF / CNS do cidadão",
                MFichaProcedimentosChildForm.meta.cpfCns(),
                175,
                new CpfCnsValueConverter(true));

        this.attachRowData("Data de nascimento",
                MFichaProcedimentosChildForm.meta.dataNascimento, 175);

        this.attachRowData("Sexo",
                MFichaProcedimentosChildForm.meta.sexo,
                175,
                new SexoStringFieldConverter());

        this.attachRowData("Turno",
                MFichaProcedimentosChildForm.meta.turno,
                175,
                new TurnoStringFieldConverter());
    }

    @Override
    public void bindChildView(View view) {
        super.bindChildView(view);

        // A non-null child view removes the panel from the layout (EXCLUDED). A null view shows it
        // again and clears any invalid marking left by markInvalid.
        if (view != null) {
            procedimentosConsolidadosPanel.setVisibility(PeVisibility.EXCLUDED);
        } else {
            procedimentosConsolidadosPanel.setVisibility(PeVisibility.VISIBLE);
            procedimentosConsolidadosPanel.clearInvalid();
        }
    }

    public void checkProcedimentosConsolidadosObrigatorio() {
        // For example, fillInChildList with an empty list puts the ☼ suffix on the consolidated
        // label; one or more rows restore the plain label.
        if (this.flexList.getFieldValue().isEmpty()) {
            procedimentosConsolidadosPanel
                    .changeLabel("Procedimentos consolidados (total no período)&nbsp;☼");
            return;
        }
        procedimentosConsolidadosPanel.changeLabel("Procedimentos consolidados (total no período)");
    }

    @Override
    protected MetaField getFormFieldConstantHeaderPanel() {
        return MFichaProcedimentosMasterForm.meta.headerForm();
    }

    @Override
    public void askWannaDelete(YesNoAction action) {
        super.askWannaDelete("Confirma a exclusão do registro?", action);
    }

    @Override
    public void fillInChildList(List<FichaProcedimentosChildForm> childList) {
        super.fillInChildList(childList);
        // Runs after the base fill so the check reads the list that was just filled in.
        checkProcedimentosConsolidadosObrigatorio();
    }

    @Override
    protected String getChildPanelTitle() {
        return procedimentosIndividualizadosLabel;
    }

    protected void slotOnProcedimentosConsolidadosChanged(PeEventObject event) {
        // markInvalid puts the same error on both sections, so any change to the consolidated
        // value clears the child section's error first.
        this.childFieldSetPanel.clearInvalid();
        if (this.procedimentosConsolidadosPanel.getFieldValue()
                .isEmpty()) {
            this.childFieldSetPanel.changeLabel(procedimentosIndividualizadosLabel + "&nbsp;☼");
        } else {
            this.childFieldSetPanel.changeLabel(procedimentosIndividualizadosLabel);
        }
    }

    @Override
    public void markInvalid(CoreValidationException error) {
        super.markInvalid(error);

        Map<String, Exception> errors = error.getErrors();

        // The value under "procedimentos" is cast to ChildRequiredException; an exception of
        // another type under that key would throw ClassCastException. Its message is shown on both
        // sections because either of them can satisfy the requirement.
        if (errors.containsKey("procedimentos")) {
            ChildRequiredException childRequiredException = (ChildRequiredException) errors
                    .get("procedimentos");
            this.childFieldSetPanel.markInvalid(childRequiredException.getMessage());
            this.procedimentosConsolidadosPanel
                    .markInvalid(childRequiredException.getMessage());
        }
    }

    @Override
    public void setProcedimentosConsolidadosEnabled(boolean allRequiredFieldsFilledIn) {
        // In read-only mode nothing changes, so the panel keeps the state it was built with.
        if (!param.isReadOnly()) {
            procedimentosConsolidadosPanel.setEnable(allRequiredFieldsFilledIn);
            // The presenter's isAcs flag is passed to updateAcsFields only while the panel is
            // enabled.
            boolean isAcs = this.presenter.isAcs();
            if (allRequiredFieldsFilledIn) {
                procedimentosConsolidadosPanel.updateAcsFields(isAcs);
            } else {
                // Disabling also clears the value, so consolidated data entered earlier is not
                // kept once a required field becomes empty.
                procedimentosConsolidadosPanel.clearFieldValue();
            }
        }
    }

    @Override
    public void fillIn(FichaProcedimentosMasterForm form) throws T10Exception {
        super.fillIn(form);
        // The version text comes from the record's own version in its data transport, which must
        // be non-null. The read-only flag is passed along with it.
        versionLabel.setText(CdsVersionHelper.getVersionText(CdsVersion.PROCEDIMENTOS, form
                .getDataTransport().getVersaoFicha(), param.isReadOnly()));
    }
}

/*
 * Shows two yes/no food-insecurity questions inside a titled fieldset and binds each one to a
 * status field of InformacoesSocioEconomicasForm. The constructor stores the read-only flag,
 * builds and binds both SimNaoFieldSetPanel groups, then lays them out one per row. Both groups
 * come from getSimNaoFieldSetPanel with required false and share one value-change delegate. That
 * delegate adds the ☼ marker to both captions once either question is answered, and clears both
 * invalid marks once both are answered. In read-only mode the groups are disabled and the delegate
 * does nothing.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield;

import br.gov.braretro.view.impl.databinding.FieldBinder;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FormComponentRow;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.CdsBooleanGroupEventHandler;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.SimNaoFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.InformacoesSocioEconomicasForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MInformacoesSocioEconomicasForm;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractHorizontalCompositeFormField;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

public class InformacoesSocioEconomicas extends AbstractHorizontalCompositeFormField<InformacoesSocioEconomicasForm> {

    private SimNaoFieldSetPanel radioGroupAlimentosAcabaram;
    private SimNaoFieldSetPanel radioGroupComeuAlgunsAlimentos;

    /**
     * Base captions without the ☼ marker. The slot appends the marker to these strings, so editing
     * them changes both the plain and the marked caption.
     */
    private final String LABEL_ALIMENTOS_ACABARAM = "Nos últimos três meses, os alimentos acabaram antes que você tivesse dinheiro para comprar mais comida?";
    private final String LABEL_COMEU_ALGUNS_ALIMENTOS = "Nos últimos três meses, você comeu apenas alguns alimentos que ainda tinha, porque o dinheiro acabou?";

    /**
     * Read by getSimNaoFieldSetPanel and by the slot, so it must be set before createComponents
     * runs.
     */
    private boolean readOnly;

    private CdsBooleanGroupEventHandler booleanGroupEventHandler;


    public InformacoesSocioEconomicas(boolean readOnly) {
        this.readOnly = readOnly;
        booleanGroupEventHandler = new CdsBooleanGroupEventHandler();
        createComponents();
        renderComponents();
    }

    /**
     * The fieldset takes all horizontal space (grabWidth 100) in this horizontal composite. Each
     * question gets its own row in the inner vertical panel so its long caption can use the full
     * width.
     */
    private void renderComponents() {
        PeVerticalPanel panel = new PeVerticalPanel();
        FieldSetPanel fieldsetPanel = new FieldSetPanel("Informações socioeconômicas - Triagem para Risco de Insegurança Alimentar (TRIA)");
        fieldsetPanel.setContent(panel);
        PeHorizontalData layoutData = new PeHorizontalData();
        layoutData.horizontalAlignment = PeHorizontalAlignment.FILL;
        layoutData.grabWidth = 100;
        this.add(fieldsetPanel, layoutData);

        PeVerticalData verticalData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
        verticalData.grabWidth = 100;
        
        FormComponentRow.Attributes attrs = new FormComponentRow.Attributes();
        attrs.setSpacing(10);
        attrs.setMargin(2);

        FormComponentRow row = new FormComponentRow(attrs);
        row.addComponent(radioGroupAlimentosAcabaram, PeHorizontalAlignment.FILL);
        panel.add(row, verticalData);

        FormComponentRow row1 = new FormComponentRow(attrs);
        row1.addComponent(radioGroupComeuAlgunsAlimentos, PeHorizontalAlignment.FILL);
        panel.add(row1, verticalData);
    }

    private void createComponents() {
        // A new FieldBinder for InformacoesSocioEconomicasForm replaces the binder field before
        // any bind call, so both groups register with this binder.
        binder = new FieldBinder(InformacoesSocioEconomicasForm.class);

        // Both questions start as optional (required false); the slot signals the requirement
        // later by adding the ☼ marker.
        radioGroupAlimentosAcabaram = getSimNaoFieldSetPanel(LABEL_ALIMENTOS_ACABARAM, false);
        binder.bind(MInformacoesSocioEconomicasForm.meta.statusAlimentosAcabaramAntesTerDinheiroComprarMais, radioGroupAlimentosAcabaram);

        radioGroupComeuAlgunsAlimentos = getSimNaoFieldSetPanel(LABEL_COMEU_ALGUNS_ALIMENTOS, false);
        binder.bind(MInformacoesSocioEconomicasForm.meta.statusComeuAlgunsAlimentosQueTinhaDinheiroAcabou, radioGroupComeuAlgunsAlimentos);

    }

    /**
     * Lays the options out in two columns. The value-change delegate refers to
     * slotOnInfoSocioeconomicasRequired by name, so renaming that method silently breaks the link.
     * The group is disabled when read-only.
     */
    public SimNaoFieldSetPanel getSimNaoFieldSetPanel(String caption, boolean required) {
        SimNaoFieldSetPanel.Attributes attributes = new SimNaoFieldSetPanel.Attributes();
        attributes.setCaption(caption);
        attributes.setRequired(required);
        attributes.setColumns(2);
        attributes.setValueChange(new PeDelegate(this, "slotOnInfoSocioeconomicasRequired"));
        SimNaoFieldSetPanel simNao = new SimNaoFieldSetPanel(attributes);
        simNao.setEnable(!readOnly);
        return simNao;
    }
    
    // Once either question is answered, both are marked as required
    public void slotOnInfoSocioeconomicasRequired(PeEventObject event){
        // Example: answering only the first question marks both captions with ☼ but leaves the
        // invalid marks; answering the second as well then clears the marks on both. Nothing in
        // this method removes the ☼ once it is added.
        if(!readOnly && 
                (this.radioGroupAlimentosAcabaram.getFieldValue() != null || 
                this.radioGroupComeuAlgunsAlimentos.getFieldValue() != null)){

            this.radioGroupAlimentosAcabaram.changeLabel(LABEL_ALIMENTOS_ACABARAM.concat("&nbsp;☼"));
            this.radioGroupComeuAlgunsAlimentos.changeLabel(LABEL_COMEU_ALGUNS_ALIMENTOS.concat("&nbsp;☼"));
            
            // Invalid marks are cleared only when both questions have a value, so a pending error
            // on the unanswered one stays visible.
            if(this.radioGroupAlimentosAcabaram.getFieldValue() != null &&
                    this.radioGroupComeuAlgunsAlimentos.getFieldValue() != null){
                
                this.radioGroupAlimentosAcabaram.clearInvalid();
                this.radioGroupComeuAlgunsAlimentos.clearInvalid();
            }
        }
    }
    
    @Override
    public Class<InformacoesSocioEconomicasForm> getTypeClass() {
        return InformacoesSocioEconomicasForm.class;
    }

    public SimNaoFieldSetPanel getRadioGroupAlimentosAcabaram() {
        return radioGroupAlimentosAcabaram;
    }

    public SimNaoFieldSetPanel getRadioGroupComeuAlgunsAlimentos() {
        return radioGroupComeuAlgunsAlimentos;
    }

    public String getLABEL_ALIMENTOS_ACABARAM() {
        return LABEL_ALIMENTOS_ACABARAM;
    }

    public String getLABEL_COMEU_ALGUNS_ALIMENTOS() {
        return LABEL_COMEU_ALGUNS_ALIMENTOS;
    }
    
    public boolean isReadOnly() {
        return readOnly;
    }

    public CdsBooleanGroupEventHandler getBooleanGroupEventHandler() {
        return booleanGroupEventHandler;
    }

}

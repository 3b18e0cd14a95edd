/*
 * Builds the family row of a household form: a row of captions above a row of inputs, with each
 * input bound to a FamiliaRowForm property through the inherited binder. The constructor copies
 * the read-only flag first. createComponents then builds and binds the inputs using that flag.
 * renderComponents lays the inputs out and creates the CNS caption that setEnable later rewrites.
 * The month/year widget is a nested composite, and each change to its value clears its invalid
 * marks through clearMesReferencia.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield;

import br.gov.braretro.view.impl.databinding.converter.IntegerDoubleFieldConverter;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.widget.frame.FormComponentRow;
import br.gov.alnovex.cds.view.impl.util.InputUtil;
import br.gov.alnovex.cds.view.impl.widget.combo.ComboRendaFamiliarSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.RendaFamiliarSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FamiliaRowForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MFamiliaRowForm;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractVerticalCompositeFormField;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeNumberInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.Date;
import java.util.List;

public class FamiliaPanel extends AbstractVerticalCompositeFormField<FamiliaRowForm>{

    private PeTextInput numeroProntuario;
    private PeTextInput numeroCnsResponsavel;
    private PeDateInput dataNascimentoResponsavel;
    private ComboRendaFamiliarSelectDto rendaFamiliar;
    private PeNumberInput numeroMembrosFamilia;
    private MesReferencia mesReferencia;
    private PeCheckInput mudouSe;
    
    /**
     * Copied from Attributes before any input exists, because createComponents reads it to lock or
     * disable the inputs.
     */
    private boolean readOnly;

    /**
     * Kept as a field, unlike the other captions, because setEnable rewrites its text; it stays
     * null until renderComponents runs.
     */
    private PeLabel labelCartaoCNS;

    /**
     * Order matters: createComponents needs readOnly already set, and renderComponents places the
     * inputs that createComponents made.
     */
    public FamiliaPanel(Attributes attrs) {
        this.readOnly = attrs.isReadOnly();
        createComponents(attrs.getFaixasRendaFamiliar());
        renderComponents();
    }

    /**
     * Read-only mode is applied in different ways. The prontuário input gets setReadOnly on its
     * attributes, the CNS and member-count inputs are disabled with setEnable(!readOnly), and the
     * date input receives the flag as an argument. The renda combo, the month/year widget and the
     * mudou-se checkbox get no flag here.
     */
    public void createComponents(List<RendaFamiliarSelectDto> faixasRendaFamiliar) {

        PeTextInput.Attributes attrs = new PeTextInput.Attributes();
        attrs.setMaxLength(30);
        attrs.setReadOnly(readOnly);
        numeroProntuario = new PeTextInput(attrs);
        binder.bind(MFamiliaRowForm.meta.numeroProntuario, numeroProntuario);
        
        PeTextInput.Attributes attrsCnsResponsavel = new PeTextInput.Attributes();
        // Allows at most fifteen characters, restricted to digits by InputUtil; the converter on
        // the binding also receives the read-only flag.
        attrsCnsResponsavel.setMaxLength(15);
        InputUtil.setOnlyDigit(attrsCnsResponsavel);
        PeTextInput input = new PeTextInput(attrsCnsResponsavel);
        input.setEnable(!readOnly);
        numeroCnsResponsavel = new PeTextInput(attrsCnsResponsavel);
        numeroCnsResponsavel.setEnable(!readOnly);
        binder.bind(MFamiliaRowForm.meta.cpfCnsResponsavel(), numeroCnsResponsavel, new CpfCnsValueConverter(readOnly));

        // The current moment, taken once when the panel is built, is passed as a limit argument
        // together with the bound property and the read-only flag.
        dataNascimentoResponsavel = binder.novoDateInputComLimite(null, null, new Date(), MFamiliaRowForm.meta.dataNascimentoResponsavel, readOnly);
        dataNascimentoResponsavel.setWidth(150);

        numeroMembrosFamilia = new PeNumberInput();
        numeroMembrosFamilia.setEnable(!readOnly);
        // Accepts whole numbers of at most two characters, and IntegerDoubleFieldConverter sits
        // between this input and numeroMembrosFamilia.
        numeroMembrosFamilia.setAllowDecimals(false);
        numeroMembrosFamilia.setMaxLength(2);
        binder.bind(MFamiliaRowForm.meta.numeroMembrosFamilia, numeroMembrosFamilia, new IntegerDoubleFieldConverter());

        rendaFamiliar = new ComboRendaFamiliarSelectDto();

        // The combo options come straight from Attributes.getFaixasRendaFamiliar, and the list is
        // passed on as it is.
        rendaFamiliar.setItems(faixasRendaFamiliar);

        binder.bind(MFamiliaRowForm.meta.rendaFamiliar(), rendaFamiliar);

        mesReferencia = new MesReferencia();
        // Any edit to month or year clears the widget's invalid marks, so an earlier error mark
        // goes away as soon as the user changes the value.
        mesReferencia.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "clearMesReferencia"));
        binder.bind(MFamiliaRowForm.meta.resideDesde(), mesReferencia);

        // Created with a null caption; the visible caption is the separate Mudou-se label in the
        // header row.
        mudouSe = new PeCheckInput((String) null);
        binder.bind(MFamiliaRowForm.meta.stMudanca, mudouSe);
        
        // id and disableDelete have no input in this panel, so they are registered through stash
        // instead of bind.
        binder.stash(MFamiliaRowForm.meta.id);
        binder.stash(MFamiliaRowForm.meta.disableDelete);
    }

    private void renderComponents() {
        
        // One attribute object serves both rows, so the header row and the input row share margin
        // 0 and spacing 10.
        FormComponentRow.Attributes attrs = new FormComponentRow.Attributes();
        attrs.setMargin(0);
        attrs.setSpacing(10);

        FormComponentRow row = new FormComponentRow(attrs);

        labelCartaoCNS = new PeLabel("CPF / CNS do respnsável&nbsp;☼", EsusFonte.LABEL);
        PeLabel labelProntuario = new PeLabel("Nº prontuário familiar", EsusFonte.LABEL);
        PeLabel labelDataNasc = new PeLabel("Data de nascimento do responsável", EsusFonte.LABEL);
        PeLabel labelRenda = new PeLabel("Renda familiar (sal. mínimo)", EsusFonte.LABEL);
        PeLabel labelNuMembros = new PeLabel("Número de membros da família", EsusFonte.LABEL);
        PeLabel labelDataMudanca = new PeLabel("Reside desde:<br>mm / aaaa", EsusFonte.LABEL);
        PeLabel labelMudouSe = new PeLabel("Mudou-se", EsusFonte.LABEL);

        // Column widths here mirror row1 (100, 140, 140, 175, 130, free, then 65 against 70) so
        // each caption sits above its input. The Reside desde column has no fixed width and takes
        // what is left.
        row.addComponent(labelProntuario, PeHorizontalAlignment.FILL, 100);
        row.addComponent(labelCartaoCNS, PeHorizontalAlignment.FILL, 140);
        row.addComponent(labelDataNasc, PeHorizontalAlignment.FILL, 140);
        row.addComponent(labelRenda, PeHorizontalAlignment.FILL, 175);
        row.addComponent(labelNuMembros, PeHorizontalAlignment.FILL, 130);
        row.addComponent(labelDataMudanca, PeHorizontalAlignment.FILL);
        row.addComponent(labelMudouSe, PeHorizontalAlignment.FILL, 65);

        this.add(row, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));

        FormComponentRow row1 = new FormComponentRow(attrs);

        row1.addComponent(numeroProntuario, PeHorizontalAlignment.FILL, 100);
        row1.addComponent(numeroCnsResponsavel, PeHorizontalAlignment.FILL, 140);
        row1.addComponent(dataNascimentoResponsavel, PeHorizontalAlignment.FILL, 140);
        row1.addComponent(rendaFamiliar, PeHorizontalAlignment.FILL, 175);
        row1.addComponent(numeroMembrosFamilia, PeHorizontalAlignment.FILL, 130);
        row1.addComponent(mesReferencia, PeHorizontalAlignment.FILL);
        // The checkbox is centred in its column, while every other input fills its column.
        row1.addComponent(mudouSe, PeHorizontalAlignment.CENTER, 70);
        this.add(row1, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));
    }

    @Override
    public Class<FamiliaRowForm> getTypeClass() {
        return FamiliaRowForm.class;
    }

    /**
     * Construction parameters: read-only mode and the income ranges offered by the renda combo.
     */
    public static class Attributes extends PeVerticalPanel.Attributes {

        private boolean readOnly;
        List<RendaFamiliarSelectDto> faixasRendaFamiliar;

        public boolean isReadOnly() {
            return readOnly;
        }

        public List<RendaFamiliarSelectDto> getFaixasRendaFamiliar() {
            return faixasRendaFamiliar;
        }

        public void setReadOnly(final boolean readOnly) {
            this.readOnly = readOnly;
        }

        public void setFaixasRendaFamiliar(final List<RendaFamiliarSelectDto> faixasRendaFamiliar) {
            this.faixasRendaFamiliar = faixasRendaFamiliar;
        }
    }

    /**
     * Each of the seven inputs clears its own marks; MesReferencia in turn clears both its month
     * and year inputs.
     */
    @Override
    public void clearInvalid() {
        numeroProntuario.clearInvalid();
        numeroCnsResponsavel.clearInvalid();
        dataNascimentoResponsavel.clearInvalid();
        rendaFamiliar.clearInvalid();
        numeroMembrosFamilia.clearInvalid();
        mesReferencia.clearInvalid();
        mudouSe.clearInvalid();
    }

    // Invoked by name through the PeDelegate registered on mesReferencia
    public void clearMesReferencia(PeEventObject event) {
        mesReferencia.clearInvalid();
    }

    /**
     * Besides enabling the children through super, switches the CNS caption to a two-line text and
     * shows the ☼ marker only when enabled. It must run after renderComponents, since
     * labelCartaoCNS is created there.
     */
    @Override
    public void setEnable(boolean enabled) {
        super.setEnable(enabled);
        labelCartaoCNS.setFieldValue("CPF / CNS do <br>responsável" + (enabled?"&nbsp;☼":""));
    }
}

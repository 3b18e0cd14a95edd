/*
 * Stacks two single-allotment header panels and binds them to the two sub-forms of
 * VariasLotacoesHeaderForm. The principal panel has an attendance date and the shared-attendance
 * panel has none. Each child gets its own presenter and the composite's enabled flag at
 * construction, and setEnable later applies to both. Professional changes from either child are
 * fired again here. Required-field changes and the completeness check come from the principal
 * child only.
 */
package br.gov.alnovex.cds.view.impl.root.user.common;

import br.gov.braretro.presentation.api.detail.master.HeaderDetailMaster;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MVariasLotacoesHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.VariasLotacoesHeaderForm;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsPresenter;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractVerticalCompositeFormField;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;

public class VariasLotacoesHeaderPanel extends AbstractVerticalCompositeFormField<VariasLotacoesHeaderForm>
        implements HeaderDetailMaster<VariasLotacoesHeaderForm> {

    private UnicaLotacaoHeaderPanel unicaLotacaoHeaderPanelPrincipal;
    private UnicaLotacaoHeaderPanel unicaLotacaoHeaderPanelAtendimentoCompartilhado;

    public VariasLotacoesHeaderPanel(final Attributes attrs) {

        // The principal child keeps the default isLotacaoPrincipal of true, so it gets the date
        // input.
        UnicaLotacaoHeaderPanel.Attributes attributes1 = new UnicaLotacaoHeaderPanel.Attributes();
        attributes1.setBaseHeaderPresenter(attrs.getBaseHeaderPresenter1());
        attributes1.setEnable(attrs.isEnabled());
        unicaLotacaoHeaderPanelPrincipal = new UnicaLotacaoHeaderPanel(attributes1);
        unicaLotacaoHeaderPanelPrincipal.addEventListener(UnicaLotacaoHeaderPanel.ON_PROFISSIONAL_CHANGED,
                new PeDelegate(this, "slotOnChangeProfissional"));
        unicaLotacaoHeaderPanelPrincipal.addEventListener(REQUIRED_FIELDS_CHANGED,
                new PeDelegate(this, "slotOnRequiredFieldsChanged"));

        UnicaLotacaoHeaderPanel.Attributes attributes2 = new UnicaLotacaoHeaderPanel.Attributes();
        attributes2.setBaseHeaderPresenter(attrs.getBaseHeaderPresenter2());
        attributes2.setEnable(attrs.isEnabled());
        // As a non-principal panel it has no date input, and its setFieldValue applies the
        // filled-in values to its combos.
        attributes2.setLotacaoPrincipal(false);
        unicaLotacaoHeaderPanelAtendimentoCompartilhado = new UnicaLotacaoHeaderPanel(attributes2);
        // Only the professional event is forwarded from this child.
        unicaLotacaoHeaderPanelAtendimentoCompartilhado.addEventListener(UnicaLotacaoHeaderPanel.ON_PROFISSIONAL_CHANGED,
                new PeDelegate(this, "slotOnChangeProfissional"));

        // attach binds each child as a field of this composite, so the composite's value is built
        // from and split into the two sub-forms.
        attach((MetaField) MVariasLotacoesHeaderForm.meta.lotacaoFormPrincipal(), unicaLotacaoHeaderPanelPrincipal);
        attach((MetaField) MVariasLotacoesHeaderForm.meta.lotacaoFormAtendimentoCompartilhado(), unicaLotacaoHeaderPanelAtendimentoCompartilhado);

    }

    @Override
    protected PeVerticalData createDefaultLayoutData(final MetaField<?> key) {
        // Aligns each attached child to the left within the vertical stack.
        final PeVerticalData layoutData = super.createDefaultLayoutData(key);

        layoutData.horizontalAlignment = PeHorizontalAlignment.LEFT;

        return layoutData;
    }

    @Override
    protected PeVerticalPanel.Attributes createMainPanelAttributes() {
        final PeVerticalPanel.Attributes attributes = super.createMainPanelAttributes();

        // No outer margin here, because each child panel already sets its own margin of 10.
        attributes.setMargin(new int[] { 0 });

        return attributes;
    }

    @Override
    public void setEnable(boolean enabled) {
        super.setEnable(enabled);
        unicaLotacaoHeaderPanelPrincipal.setEnable(enabled);
        unicaLotacaoHeaderPanelAtendimentoCompartilhado.setEnable(enabled);
    }
    
    @Override
    public Class<VariasLotacoesHeaderForm> getTypeClass() {
    
        return VariasLotacoesHeaderForm.class;
    }

    public static class Attributes extends PeVerticalPanel.Attributes {

        BaseHeaderFichaCdsPresenter baseHeaderPresenter1;
        BaseHeaderFichaCdsPresenter baseHeaderPresenter2;

        public BaseHeaderFichaCdsPresenter getBaseHeaderPresenter1() {
            return baseHeaderPresenter1;
        }

        public BaseHeaderFichaCdsPresenter getBaseHeaderPresenter2() {
            return baseHeaderPresenter2;
        }

        public void setBaseHeaderPresenter1(final BaseHeaderFichaCdsPresenter baseHeaderPresenter1) {
            this.baseHeaderPresenter1 = baseHeaderPresenter1;
        }

        public void setBaseHeaderPresenter2(final BaseHeaderFichaCdsPresenter baseHeaderPresenter2) {
            this.baseHeaderPresenter2 = baseHeaderPresenter2;
        }

    }

    protected void slotOnChangeProfissional(PeEventObject event) {
		// The child's event code is fired again, so listeners use
		// UnicaLotacaoHeaderPanel.ON_PROFISSIONAL_CHANGED for a change in either child.
		fireEvent(UnicaLotacaoHeaderPanel.ON_PROFISSIONAL_CHANGED);
	}
    
    protected void slotOnRequiredFieldsChanged(PeEventObject event) {
		fireEvent(REQUIRED_FIELDS_CHANGED);
	}
    
    public boolean isAllRequiredFieldsFilledIn() {
		// The result depends only on the principal child's fields; the shared-attendance allotment
		// is not checked.
		return unicaLotacaoHeaderPanelPrincipal.isAllRequiredFieldsFilledIn();
	}
    
}

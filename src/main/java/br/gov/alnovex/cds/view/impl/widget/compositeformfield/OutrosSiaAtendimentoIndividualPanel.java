/*
 * Edits one OutrosSiaForm entry as a single form field. An exam combo and a status check group,
 * offering every StatusExameDbEnum value, sit side by side in one horizontal row. Each widget is
 * bound to its form property through the inherited binder. The constructor builds the widgets
 * first and lays them out second, because layout and binding use both fields. The combo's options
 * come from the presenter passed to setSiaPresenter.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield;

import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.alnovex.cds.view.impl.widget.combo.SiaSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.groupinput.RespostaFormularioPeCheckBooleanGroupInput;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.MOutrosSiaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.OutrosSiaForm;
import br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual.StatusExameDbEnum;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;
import br.gov.bradebex.esus.widgets.checkgroupinput.BooleanGroupInput;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractVerticalCompositeFormField;

import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.Arrays;

public class OutrosSiaAtendimentoIndividualPanel extends AbstractVerticalCompositeFormField<OutrosSiaForm> {
		
	private SiaSelectDtoTypedCombo comboSia;
	private RespostaFormularioPeCheckBooleanGroupInput<StatusExameDbEnum> status;
	
	public OutrosSiaAtendimentoIndividualPanel() {
		// Must run before renderComponents, which adds and binds comboSia and status and would
		// otherwise work on null references.
		createComponents();
		renderComponents();
	}
	
	private void createComponents() {
		
		final SiaSelectDtoTypedCombo.Attributes siaAttrs = new SiaSelectDtoTypedCombo.Attributes();
		siaAttrs.setWidth(620);
		siaAttrs.setLabel("Exame", true);
		comboSia = new SiaSelectDtoTypedCombo(siaAttrs); 
		
		final BooleanGroupInput.Attributes<StatusExameDbEnum> attrsGroup = new BooleanGroupInput.Attributes<StatusExameDbEnum>(2);
		// Every constant of StatusExameDbEnum becomes an entry, so a constant added to the enum
		// appears in the group without changes here.
		attrsGroup.addAllEntries(Arrays.asList(StatusExameDbEnum.values()));
		attrsGroup.setHorizontalSpacing(10);	
		status = new RespostaFormularioPeCheckBooleanGroupInput<>(attrsGroup);
		
	}
	
	private void renderComponents() {
		
		final PeHorizontalPanel panel = new PeHorizontalPanel();

		panel.add(comboSia, new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE));	
		// Links the combo to the form's siaSelectDto property, so the binder carries the selected
		// SiaSelectDto into and out of OutrosSiaForm.
		this.binder.bind(MOutrosSiaForm.meta.siaSelectDto(), this.comboSia);
		
		
		// The check group is aligned to the bottom of the row, while the combo sits in the middle.
		// The left margin of 30 separates it from the combo, and the bottom margin of 5 lifts it
		// off the row's base.
		final PeHorizontalData horizontalDataCheck = new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.BOTTOM);
		horizontalDataCheck.marginLeft = 30;
		horizontalDataCheck.marginRight = 60;
		horizontalDataCheck.marginBottom = 5;
		panel.add(status, horizontalDataCheck);
		this.binder.bind(MOutrosSiaForm.meta.status, status);
		
		final PeVerticalData verticalData = new PeVerticalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE);
		// The bottom margin of 15 spaces this row from whatever the vertical parent places below
		// it.
		verticalData.marginBottom = 15;
		add(panel, verticalData);			
	}

	public void setSiaPresenter(final TypedComboPresenter<SiaSelectDto> presenter) {
		// Delegates to the combo built in the constructor, so it can be called any time after
		// construction.
		this.comboSia.setPresenter(presenter);
	}
	
	public Class<OutrosSiaForm> getTypeClass() {
		return OutrosSiaForm.class;
	}
}

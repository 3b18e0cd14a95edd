/*
 * Builds the listing screen for dental-care records. It declares the table columns and filter
 * inputs for the inherited listing base class to render, and supplies the row widget and the
 * delete confirmation text. It also places a draft-notice panel above the base widgets. The
 * presenter drives the view through its interface: it calls showRascunhoInfoPanel to toggle that
 * notice and askWannaDelete to confirm a deletion. The notice panel is created once in the
 * constructor and kept for the life of the view, so later calls only change whether it is visible.
 */
package br.gov.alnovex.cds.view.impl.root.user.atendimentoodontologico.listing;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.view.impl.databinding.converter.DateFilterStatusConverter;
import br.gov.braretro.view.impl.listing.ErpBaseListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.common.CdsRascunhoMessagePanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.MFichaAtendimentoOdontologicoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.MFichaAtendimentoOdontologicoRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.listing.FichaAtendimentoOdontologicoListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.listing.FichaAtendimentoOdontologicoListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.listing.FichaAtendimentoOdontologicoListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.listing.FichaAtendimentoOdontologicoListingViewParameters;
import br.gov.bradebex.esus.cds.rowaction.FichaAtendimentoOdontologicoRowActionHandler.FichaAtendimentoOdontologicoRowAction;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;

import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaAtendimentoOdontologicoListingViewImpl extends ErpBaseListingViewImpl<FichaAtendimentoOdontologicoListingPresenter, FichaAtendimentoOdontologicoRowItem, 
	FichaAtendimentoOdontologicoListingKey, FichaAtendimentoOdontologicoPageSeletor, 
	FichaAtendimentoOdontologicoListingViewParameters, FichaAtendimentoOdontologicoRowAction> 
	implements FichaAtendimentoOdontologicoListingView {

	private CdsRascunhoMessagePanel cdsRascunhoMessagePanel; 
	
	public FichaAtendimentoOdontologicoListingViewImpl(PeFacesApplication application,
			FichaAtendimentoOdontologicoListingPresenter presenter) {
		super(application, presenter);
		// Built here so that showRascunhoInfoPanel always works on the same panel instance that
		// addWidgetsToMainPanel places on screen.
		this.cdsRascunhoMessagePanel = new CdsRascunhoMessagePanel();
	}
	
	@Override
	public void render(FichaAtendimentoOdontologicoListingViewParameters parameters) throws T10Exception {
		super.render(parameters);
		// Runs after the base render, so the default-panel setting applies to the screen that
		// render has just built.
		super.defaultPanel(true);
	}
	
	@Override
	protected void attachColumns() {
		// The header is attached separately from the row data below it, and the two widths differ
		// slightly (150 against 145).
		attachHeader("Data do atendimento", 150);
		attachRowData(MFichaAtendimentoOdontologicoRowItem.meta.dataAtendimento, 145);
		attachField("CNS do profissional", MFichaAtendimentoOdontologicoRowItem.meta.cnsProfissional, 200);
		attachField("CBO", MFichaAtendimentoOdontologicoRowItem.meta.cboProfissional, 150);
		attachField("CNES", MFichaAtendimentoOdontologicoRowItem.meta.numeroCnes, 160);
		attachField("INE", MFichaAtendimentoOdontologicoRowItem.meta.ine, 80);
	}

	@Override
	protected void attachFilterComponents() {
		attachFilterComponentAsTextInput(MFichaAtendimentoOdontologicoPageSeletor.meta.cnsProfissional, "CNS do profissional", 300);
		// Both check inputs and the date input pass a value as their last argument: Boolean.FALSE
		// for each check, and the current date from EsusDataUtil for the date, which also gets a
		// DateFilterStatusConverter.
		attachFilterComponentAsCheckInput(MFichaAtendimentoOdontologicoPageSeletor.meta.enviadas, "Mostrar registros enviados / recebidos", 300, Boolean.FALSE);
		attachFilterComponentAsCheckInput(MFichaAtendimentoOdontologicoPageSeletor.meta.rascunho, "Mostrar registros em rascunho", 300, Boolean.FALSE);
		attachFilterComponentAsDateInput(MFichaAtendimentoOdontologicoPageSeletor.meta.dataAtendimento, "Data do atendimento", 300, 
				EsusDataUtil.getDataAtual(), new DateFilterStatusConverter());
		attachFilterComponentAsTextInput(MFichaAtendimentoOdontologicoPageSeletor.meta.cboProfissional, "CBO", 300);
		attachFilterComponentAsTextInput(MFichaAtendimentoOdontologicoPageSeletor.meta.numeroCnes, "CNES", 300);
		attachFilterComponentAsTextInput(MFichaAtendimentoOdontologicoPageSeletor.meta.ine, "INE", 300);
		
		// Called only after all seven filter inputs are attached, so the base class already holds
		// the full filter set when it receives the count of 3.
		setMainFilters(3);
	}
	
	@Override
	public void askWannaDelete(YesNoAction action) {
		// The YesNoAction is handed to the base dialog unchanged; only the confirmation text is
		// specific to this listing.
		super.askWannaDelete("Deseja confirmar a exclusão da Ficha de atendimento odontológico?", action);
	}
	
	@Override
	protected BaseButtonRowFormField<FichaAtendimentoOdontologicoRowAction, FichaAtendimentoOdontologicoRowItem> instantiateRow() {
		// Returns a new row widget on each call, so rows never share an instance.
		return new FichaAtendimentoOdontologicoListingRow();
	}
	
	@Override
	public View getFooterWidget() {
		// Returning null means this listing supplies no footer widget.
		return null;
	}
	
	@Override
	protected void addWidgetsToMainPanel(boolean isCompact, PeVerticalPanel mainPanel) {
		// Added before the base widgets, so in this vertical panel the draft notice sits above
		// them, aligned left and filling vertically.
		mainPanel.add(this.cdsRascunhoMessagePanel, new PeVerticalData(
				PeHorizontalAlignment.LEFT, PeVerticalAlignment.FILL));
		super.addWidgetsToMainPanel(isCompact, mainPanel);
	}

	@Override
	public void showRascunhoInfoPanel(Boolean show) {
		// Only toggles the visibility of the panel that already sits in the layout; the layout
		// itself is not rebuilt.
		this.cdsRascunhoMessagePanel.setVisible(show);
	}
	
}

/*
 * Builds the listing screen for home-care records. It sets up the result columns, seven filter
 * inputs and the delete confirmation, and it makes each row a
 * FichaAtendimentoDomiciliarListingRow. It also adds a draft-notice panel to the main panel ahead
 * of the base widgets. showRascunhoInfoPanel shows or hides that panel, and the same instance is
 * reused for the life of the view.
 */
package br.gov.alnovex.cds.view.impl.root.user.atendimentodomiciliar.listing;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.view.impl.databinding.converter.DateFilterStatusConverter;
import br.gov.braretro.view.impl.listing.ErpBaseListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.common.CdsRascunhoMessagePanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.filter.FichaAtendimentoDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.filter.MFichaAtendimentoDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.listing.FichaAtendimentoDomiciliarRowActionHandler;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.listing.FichaAtendimentoDomiciliarRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.listing.MFichaAtendimentoDomiciliarRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.listing.FichaAtendimentoDomiciliarListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.listing.FichaAtendimentoDomiciliarListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.listing.FichaAtendimentoDomiciliarListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.listing.FichaAtendimentoDomiciliarListingViewParameters;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;

import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaAtendimentoDomiciliarListingViewImpl
		extends
		ErpBaseListingViewImpl<FichaAtendimentoDomiciliarListingPresenter, FichaAtendimentoDomiciliarRowItem, FichaAtendimentoDomiciliarListingKey, FichaAtendimentoDomiciliarPageSeletor, FichaAtendimentoDomiciliarListingViewParameters, FichaAtendimentoDomiciliarRowActionHandler.FichaAtendimentoDomiciliarRowAction>
		implements FichaAtendimentoDomiciliarListingView {

	
	/**
	 * Created once with the view, and kept as a field so showRascunhoInfoPanel can change the same
	 * instance that addWidgetsToMainPanel placed in the layout.
	 */
	private CdsRascunhoMessagePanel cdsRascunhoMessagePanel = new CdsRascunhoMessagePanel();
	
	public FichaAtendimentoDomiciliarListingViewImpl(
			PeFacesApplication application,
			FichaAtendimentoDomiciliarListingPresenter presenter) {
		super(application, presenter);
	}

	@Override
	public void render(FichaAtendimentoDomiciliarListingViewParameters param) throws T10Exception {
		// The base render runs first with the parameters, and only then is the default panel
		// setting applied.
		super.render(param);
		super.defaultPanel(true);
	}
	
	@Override
	protected void attachColumns() {
		// The visit date column is declared as a header and a separate row binding with slightly
		// different widths. The other columns use attachField, which takes the label and width
		// together.
		attachHeader("Data do atendimento", 150);
		attachRowData(MFichaAtendimentoDomiciliarRowItem.meta.dataAtendimento, 145);
		attachField("CNS do profissional", MFichaAtendimentoDomiciliarRowItem.meta.cnsProfissional, 200);
		attachField("CBO", MFichaAtendimentoDomiciliarRowItem.meta.cboProfissional, 150);
		attachField("CNES", MFichaAtendimentoDomiciliarRowItem.meta.numeroCnes, 160);
		attachField("INE", MFichaAtendimentoDomiciliarRowItem.meta.ine, 80);
	}
	
	@Override
	protected void attachFilterComponents() {
		this.attachFilterComponentAsTextInput(MFichaAtendimentoDomiciliarPageSeletor.meta.cnsProfissional, "CNS do profissional", 300);
		// Both status checkboxes start unchecked.
		this.attachFilterComponentAsCheckInput(MFichaAtendimentoDomiciliarPageSeletor.meta.enviadas, "Mostrar registros enviados / recebidos", 300, false);
		this.attachFilterComponentAsCheckInput(MFichaAtendimentoDomiciliarPageSeletor.meta.rascunho, "Mostrar registros em rascunho", 300, false);		
		// The date filter is given the current date from EsusDataUtil, and
		// DateFilterStatusConverter handles its status value.
		this.attachFilterComponentAsDateInput(MFichaAtendimentoDomiciliarPageSeletor.meta.dataAtendimento, "Data do atendimento", 300, EsusDataUtil.getDataAtual(), new DateFilterStatusConverter());
		this.attachFilterComponentAsTextInput(MFichaAtendimentoDomiciliarPageSeletor.meta.cboProfissional, "CBO", 300);
		this.attachFilterComponentAsTextInput(MFichaAtendimentoDomiciliarPageSeletor.meta.numeroCnes, "CNES", 300);
		this.attachFilterComponentAsTextInput(MFichaAtendimentoDomiciliarPageSeletor.meta.ine, "INE", 300);
		// Seven filters are attached above, and the base class is given 3 as the number of main
		// filters.
		this.setMainFilters(3);
	}

	@Override
	public void askWannaDelete(YesNoAction action) {
		super.askWannaDelete("Deseja confirmar a exclusão da Ficha de atendimento domiciliar?", action);
	}
		
	@Override
	protected BaseButtonRowFormField<FichaAtendimentoDomiciliarRowActionHandler.FichaAtendimentoDomiciliarRowAction, FichaAtendimentoDomiciliarRowItem> instantiateRow() {
		return new FichaAtendimentoDomiciliarListingRow();
	}
	
	@Override
	public View getFooterWidget() {
		// No footer: null is returned to the base class.
		return null;
	}
	
	@Override
	protected void addWidgetsToMainPanel(boolean withFilterBar,PeVerticalPanel main) {
		// Adding the draft panel before calling super puts it ahead of the filter bar and grid in
		// the vertical panel. It is left-aligned and fills vertically.
		main.add(cdsRascunhoMessagePanel, new PeVerticalData(PeHorizontalAlignment.LEFT,
				PeVerticalAlignment.FILL));
		super.addWidgetsToMainPanel(withFilterBar, main);
	}
	
	@Override
	public void showRascunhoInfoPanel(Boolean show) {
		// Only visibility changes. The panel stays in the layout where addWidgetsToMainPanel
		// placed it.
		cdsRascunhoMessagePanel.setVisible(show);
	}
	
}

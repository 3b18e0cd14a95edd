/*
 * Builds the listing screen for visit records, made of a grid of rows, a filter bar and a
 * draft-notice panel placed ahead of the base content. The base listing class drives the flow.
 * This class defines the grid columns, the filter inputs bound to page-selector fields, the row
 * widget created for items, and the delete prompt. The presenter toggles the draft notice through
 * showRascunhoInfoPanel, which works on the same panel instance that addWidgetsToMainPanel placed.
 */
package br.gov.alnovex.cds.view.impl.root.user.visitadomiciliar.listing;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.view.impl.databinding.converter.DateFilterStatusConverter;
import br.gov.braretro.view.impl.listing.ErpBaseListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.common.CdsRascunhoMessagePanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.MFichaVisitaDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.MFichaVisitaDomiciliarRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.listing.FichaVisitaDomiciliarListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.listing.FichaVisitaDomiciliarListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.listing.FichaVisitaDomiciliarListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.listing.FichaVisitaDomiciliarListingViewParameters;
import br.gov.bradebex.esus.cds.rowaction.FichaVisitaDomiciliarRowActionHandler;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;

import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaVisitaDomiciliarListingViewImpl
		extends ErpBaseListingViewImpl<FichaVisitaDomiciliarListingPresenter,
											FichaVisitaDomiciliarRowItem,
											FichaVisitaDomiciliarListingKey,
											FichaVisitaDomiciliarPageSeletor,
											FichaVisitaDomiciliarListingViewParameters,
											FichaVisitaDomiciliarRowActionHandler.FichaVisitaDomiciliarRowAction>
		implements FichaVisitaDomiciliarListingView {

	/**
	 * Created once with the view and shared by addWidgetsToMainPanel, which places it, and
	 * showRascunhoInfoPanel, which only toggles its visibility.
	 */
	private CdsRascunhoMessagePanel cdsRascunhoMessagePanel = new CdsRascunhoMessagePanel();

	public FichaVisitaDomiciliarListingViewImpl(final PeFacesApplication app,
													final FichaVisitaDomiciliarListingPresenter presenter) {
		super(app, presenter);
	}

	@Override
	public void render(final FichaVisitaDomiciliarListingViewParameters params) throws T10Exception {
		// The base render runs first with the parameters, and only then is the default panel
		// selected.
		super.render(params);
		super.defaultPanel(true);
	}

	@Override
	protected void attachColumns() {
		// The date column is built from a separate header of width 150 and row data of width 145,
		// while the other four columns use attachField, which takes label and width in one call.
		attachHeader("Data do atendimento", 150);
		attachRowData(MFichaVisitaDomiciliarRowItem.meta.dataAtendimento, 145);

		attachField("CNS do profissional", MFichaVisitaDomiciliarRowItem.meta.cnsProfissional, 200);
		attachField("CBO", MFichaVisitaDomiciliarRowItem.meta.cboProfissional, 150);
		attachField("CNES", MFichaVisitaDomiciliarRowItem.meta.numeroCnes, 160);
		attachField("INE", MFichaVisitaDomiciliarRowItem.meta.ine, 80);
	}

	@Override
	protected void attachFilterComponents() {
		// Seven filters are bound to page-selector fields, each 300 wide.
		attachFilterComponentAsTextInput(MFichaVisitaDomiciliarPageSeletor.meta.cnsProfissional,
				"CNS do profissional", Integer.valueOf(300));

		// Both check filters start unchecked (Boolean.FALSE) when the screen opens.
		attachFilterComponentAsCheckInput(MFichaVisitaDomiciliarPageSeletor.meta.enviadas,
				"Mostrar registros enviados / recebidos", Integer.valueOf(300), Boolean.FALSE);

		attachFilterComponentAsCheckInput(MFichaVisitaDomiciliarPageSeletor.meta.rascunho,
				"Mostrar registros em rascunho", Integer.valueOf(300), Boolean.FALSE);

		// The date filter starts at the current date from EsusDataUtil and uses
		// DateFilterStatusConverter for its value.
		attachFilterComponentAsDateInput(MFichaVisitaDomiciliarPageSeletor.meta.dataAtendimento,
				"Data do atendimento", 300, EsusDataUtil.getDataAtual(), new DateFilterStatusConverter());

		attachFilterComponentAsTextInput(MFichaVisitaDomiciliarPageSeletor.meta.cboProfissional,
				"CBO", Integer.valueOf(300));

		attachFilterComponentAsTextInput(MFichaVisitaDomiciliarPageSeletor.meta.numeroCnes,
				"CNES", Integer.valueOf(300));

		attachFilterComponentAsTextInput(MFichaVisitaDomiciliarPageSeletor.meta.ine,
				"INE", Integer.valueOf(300));

		setMainFilters(3);
	}

	@Override
	public void askWannaDelete(final YesNoAction action) {
		super.askWannaDelete("Deseja confirmar a exclusão da Ficha de visita domiciliar?", action);
	}

	@Override
	protected BaseButtonRowFormField<FichaVisitaDomiciliarRowActionHandler.FichaVisitaDomiciliarRowAction,
						FichaVisitaDomiciliarRowItem> instantiateRow() {
		// Each row the base class builds is this view's own row type, which ties rows to
		// FichaVisitaDomiciliarRowAction and FichaVisitaDomiciliarRowItem.
		return new FichaVisitaDomiciliarListingRow();
	}

	@Override
	public View getFooterWidget() {
		// No footer widget is supplied; callers receive null.
		return null;
	}

	@Override
	protected void addWidgetsToMainPanel(final boolean withFilterBar, final PeVerticalPanel main) {
		// Adding the draft panel before calling the base puts it above everything the base adds to
		// the vertical panel, left-aligned and filling vertically.
		main.add(cdsRascunhoMessagePanel,
				new PeVerticalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.FILL));
		super.addWidgetsToMainPanel(withFilterBar, main);
	}

	@Override
	public void showRascunhoInfoPanel(final Boolean show) {
		// Only visibility changes; the panel keeps its place in the layout built by
		// addWidgetsToMainPanel.
		cdsRascunhoMessagePanel.setVisible(show);
	}
}

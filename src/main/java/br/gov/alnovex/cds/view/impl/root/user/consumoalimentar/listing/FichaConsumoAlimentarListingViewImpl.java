/*
 * Lists food-consumption marker records as a filterable table. The constructor hands the
 * application and presenter to the inherited listing view. render runs the inherited render and
 * only then calls defaultPanel(true). attachColumns and attachFilterComponents declare the table
 * columns and the filter inputs, each bound to a meta property of the row item or of the page
 * selector. instantiateRow supplies the row type, and the view has no footer widget of its own.
 */
package br.gov.alnovex.cds.view.impl.root.user.consumoalimentar.listing;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.view.impl.databinding.converter.DateFilterStatusConverter;
import br.gov.braretro.view.impl.listing.ErpBaseListingViewImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.MFichaConsumoAlimentarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.MFichaConsumoAlimentarRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.listing.FichaConsumoAlimentarListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.listing.FichaConsumoAlimentarListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.listing.FichaConsumoAlimentarListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.listing.FichaConsumoAlimentarListingViewParameters;
import br.gov.bradebex.esus.cds.rowaction.FichaConsumoAlimentarRowActionHandler;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;

import com.lantanor.faces.PeFacesApplication;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaConsumoAlimentarListingViewImpl extends
		ErpBaseListingViewImpl<FichaConsumoAlimentarListingPresenter, FichaConsumoAlimentarRowItem, FichaConsumoAlimentarListingKey, FichaConsumoAlimentarPageSeletor, FichaConsumoAlimentarListingViewParameters, FichaConsumoAlimentarRowActionHandler.FichaConsumoAlimentarRowAction> implements
		FichaConsumoAlimentarListingView {

	public FichaConsumoAlimentarListingViewImpl(PeFacesApplication app, FichaConsumoAlimentarListingPresenter presenter) {
		super(app, presenter);
	}

	@Override
	public void render(FichaConsumoAlimentarListingViewParameters param) throws T10Exception {
		super.render(param);
		defaultPanel(true);
	}
	
	public void askWannaDelete(YesNoAction action) {
		// Passes a fixed Portuguese confirmation message together with the caller's YesNoAction to
		// the inherited dialog, so the caller's action handles the answer.
		super.askWannaDelete("Deseja confirmar a exclus\u00e3o dos Marcadores de consumo alimentar?", action);
	}

	protected void attachColumns() {
		// The date column is built from two calls: a header of width 150 and a row-data cell of
		// width 145. Every other column uses attachField, which takes the label and the meta
		// property in one call.
		attachHeader("Data da avalia\u00e7\u00e3o", 150);
		attachRowData(MFichaConsumoAlimentarRowItem.meta.dataFicha, 145);
		attachField("CNS do profissional", MFichaConsumoAlimentarRowItem.meta.numeroCnsProfissional, 150);
		attachField("CBO", MFichaConsumoAlimentarRowItem.meta.numeroCboProfissional, 150);
		attachField("CNES", MFichaConsumoAlimentarRowItem.meta.cnesUbs, 160);
		attachField("INE", MFichaConsumoAlimentarRowItem.meta.ineEquipe, 160);
	}

	protected void attachFilterComponents() {
		// The CNS and CNES inputs pass two extra arguments, 15 and true. The CBO and INE inputs
		// use the shorter overload that takes only the property, label and width.
		attachFilterComponentAsTextInput(
				MFichaConsumoAlimentarPageSeletor.meta.cnsProfissional, "CNS do profissional", 300, 15, true);
		attachFilterComponentAsCheckInput(
				MFichaConsumoAlimentarPageSeletor.meta.enviadas, "Mostrar registros enviados / recebidos", 300, false);
		// This date filter starts with the current date from EsusDataUtil.getDataAtual, and its
		// value goes through a DateFilterStatusConverter.
		attachFilterComponentAsDateInput(
				MFichaConsumoAlimentarPageSeletor.meta.dataAvaliacao, "Data da avalia\u00e7\u00e3o", 300, EsusDataUtil.getDataAtual(), new DateFilterStatusConverter());
		attachFilterComponentAsTextInput(
				MFichaConsumoAlimentarPageSeletor.meta.cboProfissional, "CBO", 300);
		attachFilterComponentAsTextInput(
				MFichaConsumoAlimentarPageSeletor.meta.cnesUbs, "CNES", 300, 15, true);
		attachFilterComponentAsTextInput(
				MFichaConsumoAlimentarPageSeletor.meta.ine, "INE", 300);

		setMainFilters(2);
	}

	protected BaseButtonRowFormField<FichaConsumoAlimentarRowActionHandler.FichaConsumoAlimentarRowAction, FichaConsumoAlimentarRowItem> instantiateRow() {
		// Each row is a FichaConsumoAlimentarListingRow, which adds nothing to CdsListingRow
		// beyond fixing its type arguments.
		return new FichaConsumoAlimentarListingRow();
	}

	public View getFooterWidget() {
		// Returning null means this listing supplies no footer widget.
		return null;
	}
	
}

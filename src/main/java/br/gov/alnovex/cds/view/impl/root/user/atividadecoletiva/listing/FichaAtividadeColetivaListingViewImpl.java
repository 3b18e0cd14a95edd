/*
 * Builds the listing screen for collective-activity records. It declares the columns and filters,
 * including a combo of every activity type, and supplies the row widget and the delete
 * confirmation text. Each row gets an extra copy icon on top of the base row icons. A click on
 * that icon comes back through defaultOnClickFlexListButtonPanel with the COPIAR action and is
 * sent to presenter.copy, while every other action goes to the base handling. The icon
 * registration and the click switch both rely on COPIAR, so a change to one must be matched in the
 * other.
 */
package br.gov.alnovex.cds.view.impl.root.user.atividadecoletiva.listing;

import br.gov.braretro.common.enums.style.EsusImage;
import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.view.impl.databinding.converter.DateFilterStatusConverter;
import br.gov.braretro.view.impl.listing.ErpBaseListingViewImpl;
import br.gov.braretro.view.impl.widget.flexlist.button.panel.RowButtonPanel;
import br.gov.alnovex.cds.view.impl.widget.combo.ComboTipoAtividadeColetiva;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.MFichaAtividadeColetivaPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.MFichaAtividadeColetivaRowItem;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTipoAtividadeColetivaDbEnum;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.listing.FichaAtividadeColetivaListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.listing.FichaAtividadeColetivaListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.listing.FichaAtividadeColetivaListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.listing.FichaAtividadeColetivaListingViewParameters;
import br.gov.bradebex.esus.cds.rowaction.FichaAtividadeColetivaRowActionHandler.FichaAtividadeColetivaRowAction;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;

import com.lantanor.faces.PeFacesApplication;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.util.Arrays;

public class FichaAtividadeColetivaListingViewImpl extends ErpBaseListingViewImpl<FichaAtividadeColetivaListingPresenter, 
	FichaAtividadeColetivaRowItem, FichaAtividadeColetivaListingKey, 
	FichaAtividadeColetivaPageSeletor, FichaAtividadeColetivaListingViewParameters, 
	FichaAtividadeColetivaRowAction> implements FichaAtividadeColetivaListingView {

	public FichaAtividadeColetivaListingViewImpl(PeFacesApplication application,
			FichaAtividadeColetivaListingPresenter presenter) {
		super(application, presenter);
	}

	@Override
	public void render(FichaAtividadeColetivaListingViewParameters parameters) throws T10Exception {
		super.render(parameters);
		// Applied after the base render, so it acts on the screen that render built.
		super.defaultPanel(true);
	}		
	
	@Override
	protected void registerImagesInButtonPanel(RowButtonPanel<FichaAtividadeColetivaRowAction, 
			FichaAtividadeColetivaRowItem> buttons, FichaAtividadeColetivaRowItem entry) {
		// The base icons are registered first, so the copy icon is appended after them.
		super.registerImagesInButtonPanel(buttons, entry);
		// The icon carries the COPIAR action, which the click handler below checks for, and uses
		// the inherited rowCount for the current row.
		buttons.createAndAddIcon(EsusImage.FLEXLIST_COPIAR.getPath(), FichaAtividadeColetivaRowAction.COPIAR, rowCount);
	}
	
	@Override
	protected void attachColumns() {
		attachHeader("Data da atividade", 120);
		attachRowData(MFichaAtividadeColetivaRowItem.meta.data, 115);
		attachField("Tipo da atividade", MFichaAtividadeColetivaRowItem.meta.codigoTipoAtividadeComDescricao, 250);
		attachField("CNS do profissional responsável", MFichaAtividadeColetivaRowItem.meta.cnsProfissional, 200);
		attachField("CBO", MFichaAtividadeColetivaRowItem.meta.cboProfissional, 80);
		attachField("CNES", MFichaAtividadeColetivaRowItem.meta.numeroCnes, 80);
		attachField("INE", MFichaAtividadeColetivaRowItem.meta.ine, 80);
	}

	@Override
	protected void attachFilterComponents() {
		
		// The combo lists every CdsTipoAtividadeColetivaDbEnum value, so a new enum constant
		// appears as a filter option without any change here.
		ComboTipoAtividadeColetiva comboTipoAtividadeColetiva = new ComboTipoAtividadeColetiva(Arrays.asList(CdsTipoAtividadeColetivaDbEnum.values()));
		comboTipoAtividadeColetiva.setWidth(300);
		
		attachFilterComponentAsTextInput(MFichaAtividadeColetivaPageSeletor.meta.cnsProfissional, "CNS do profissional responsável", 300);
		attachFilterComponentAsCheckInput(MFichaAtividadeColetivaPageSeletor.meta.enviadas, "Mostrar registros enviados / recebidos", 300, Boolean.FALSE);
		attachFilterComponentAsDateInput(MFichaAtividadeColetivaPageSeletor.meta.dataAtividade, "Data da atividade", 300, 
				EsusDataUtil.getDataAtual(), new DateFilterStatusConverter());
		// Uses the generic attach call because the combo is built here instead of by one of the
		// typed helpers.
		attachFilterComponent(MFichaAtividadeColetivaPageSeletor.meta.tipoAtividade, comboTipoAtividadeColetiva, "Tipo da atividade", 300);
		attachFilterComponentAsTextInput(MFichaAtividadeColetivaPageSeletor.meta.cboProfissional, "CBO", 300);
		attachFilterComponentAsTextInput(MFichaAtividadeColetivaPageSeletor.meta.numeroCnes, "CNES", 300);
		attachFilterComponentAsTextInput(MFichaAtividadeColetivaPageSeletor.meta.ine, "INE", 300);
		
		// Called only after all seven filter inputs, the combo included, are attached, so the base
		// class holds the full set when it receives the count of 2.
		setMainFilters(2);
	}
	
	@Override
	public void askWannaDelete(YesNoAction action) {
		super.askWannaDelete("Deseja confirmar a exclusão da Ficha de atividade coletiva?", action);
	}
	
	@Override
	protected void defaultOnClickFlexListButtonPanel(FichaAtividadeColetivaRowAction keyEnum, FichaAtividadeColetivaRowItem row) {
		// Only COPIAR is handled here; all other row actions fall through to the base class so
		// that its standard behaviour is kept.
		switch(keyEnum) {
			case COPIAR:
				presenter.copy(row);
				break;
			default:
				super.defaultOnClickFlexListButtonPanel(keyEnum, row);
				break;
		}
	}
	
	@Override
	protected BaseButtonRowFormField<FichaAtividadeColetivaRowAction, FichaAtividadeColetivaRowItem> instantiateRow() {
		// Returns a new row widget on each call, so rows never share an instance.
		return new FichaAtividadeColetivaListingRow();
	}
	
	@Override
	public View getFooterWidget() {
		// Returning null means this listing supplies no footer widget.
		return null;
	}
	
}

/*
 * Lists vaccination records with filters, columns and per-row action icons. Each row is a
 * FichaVacinacaoListingRow, so cancelled records show as deleted. Beyond the base icons, each row
 * gets retify and cancel icons. Their clicks go to the presenter's retificarFicha or
 * cancelarFicha, and every other action goes back to the base class. The cancel and retify dialogs
 * call action.yes() only when their own confirming button is pressed. A draft-message panel is
 * placed above the base widgets, and the presenter shows or hides it through
 * showRascunhoInfoPanel.
 */
package br.gov.alnovex.cds.view.impl.root.user.vacinacao.listing;

import br.gov.braretro.common.enums.style.EsusImage;
import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.presentation.api.YesNoActionYes;
import br.gov.braretro.view.impl.databinding.converter.DateFilterStatusConverter;
import br.gov.braretro.view.impl.enums.style.EsusButton;
import br.gov.braretro.view.impl.listing.ErpBaseListingViewImpl;
import br.gov.braretro.view.impl.utils.notification.EsusMessages;
import br.gov.braretro.view.impl.widget.flexlist.button.panel.RowButtonPanel;
import br.gov.alnovex.cds.view.impl.root.user.common.CdsRascunhoMessagePanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.filter.FichaVacinacaoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.filter.MFichaVacinacaoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.FichaVacinacaoRowActionHandler;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.FichaVacinacaoRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.MFichaVacinacaoRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.listing.FichaVacinacaoListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.listing.FichaVacinacaoListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.listing.FichaVacinacaoListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.listing.FichaVacinacaoListingViewParameters;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;

import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaVacinacaoListingViewImpl extends
		ErpBaseListingViewImpl<FichaVacinacaoListingPresenter, FichaVacinacaoRowItem, FichaVacinacaoListingKey, FichaVacinacaoPageSeletor, FichaVacinacaoListingViewParameters, FichaVacinacaoRowActionHandler.FichaVacinacaoRowAction>
		implements FichaVacinacaoListingView {

	/**
	 * A single instance, created with the view, is both added to the main panel and toggled by
	 * showRascunhoInfoPanel, so those two must use this same field.
	 */
	private CdsRascunhoMessagePanel cdsRascunhoMessagePanel = new CdsRascunhoMessagePanel();

	public FichaVacinacaoListingViewImpl(PeFacesApplication app,
			FichaVacinacaoListingPresenter presenter) {
		super(app, presenter);
	}

	@Override
	public void render(FichaVacinacaoListingViewParameters param)
			throws T10Exception {

		super.render(param);

		// Requested only after the base render has handled the parameters.
		super.defaultPanel(true);

	}

	@Override
	protected void defaultImagesInButtonPanel(
			RowButtonPanel<FichaVacinacaoRowActionHandler.FichaVacinacaoRowAction, FichaVacinacaoRowItem> buttons, FichaVacinacaoRowItem entry) {
		super.defaultImagesInButtonPanel(buttons, entry);

		// The two extra icons are added after the base icons, both tagged with the inherited
		// rowCount. Their actions return as keyEnum in defaultOnClickFlexListButtonPanel.
		buttons.createAndAddIcon(EsusImage.FLEXLIST_RETIFICAR.getPath(),
				FichaVacinacaoRowActionHandler.FichaVacinacaoRowAction.RETIFICAR, rowCount);
		buttons.createAndAddIcon(EsusImage.FLEXLIST_CANCELAR.getPath(),
				FichaVacinacaoRowActionHandler.FichaVacinacaoRowAction.CANCELAR, rowCount);

	}

	/**
	 * There are nine filters: text inputs 300 wide, two checkboxes that start unchecked, and a
	 * date filter. The date filter starts at the current date and reads its state through
	 * DateFilterStatusConverter.
	 */
	protected void attachFilterComponents() {
		this.attachFilterComponentAsTextInput(MFichaVacinacaoPageSeletor.meta.cnsProfissional,
				"CNS do profissional", 300);
		this.attachFilterComponentAsCheckInput(MFichaVacinacaoPageSeletor.meta.enviadas,
				"Mostrar registros enviados / recebidos", 300, false);
		this.attachFilterComponentAsCheckInput(MFichaVacinacaoPageSeletor.meta.rascunho,
				"Mostrar registros em rascunho", 300, false);
		this.attachFilterComponentAsDateInput(MFichaVacinacaoPageSeletor.meta.dataAplicacao,
				"Data da aplicação", 300, EsusDataUtil.getDataAtual(), new DateFilterStatusConverter());
		this.attachFilterComponentAsTextInput(MFichaVacinacaoPageSeletor.meta.cboProfissional, "CBO",
				300);
		this.attachFilterComponentAsTextInput(MFichaVacinacaoPageSeletor.meta.numeroCnes, "CNES", 300);
		this.attachFilterComponentAsTextInput(MFichaVacinacaoPageSeletor.meta.ine, "INE", 300);
		this.attachFilterComponentAsTextInput(MFichaVacinacaoPageSeletor.meta.cnsCidadao,
				"CNS do cidadão", 300);
		this.attachFilterComponentAsTextInput(MFichaVacinacaoPageSeletor.meta.cpfCidadao,
				"CPF do cidadão", 300);

		this.setMainFilters(3);
	}

	public void askWannaDelete(YesNoAction action) {
		super.askWannaDelete("Deseja confirmar a exclusão da Ficha de vacinação?", action);
	}

	@Override
	public void askWannaCancelFicha(String nomeProf, Long qtdRegistros, YesNoActionYes action) {
		String titulo = String.format("Deseja excluir a ficha de vacinação do profissional %s?", nomeProf);
		String message = String.format("<br><b>Todos os %s atendimentos de vacinação desta ficha serão excluídos do PEC e-SUS APS e da base nacional.</b><br>", qtdRegistros)
				+ "<br>Os registros removidos poderão ser visualizados na Trilha de Auditoria do PEC e-SUS APS.";

		EsusMessages.showDialog(titulo, message, EsusMessages.Icon.ERROR,
				new EsusButton[] { EsusButton.EXCLUIR_FICHA, EsusButton.CANCELAR }, event -> {
					if (event.getObject("clickedButton")
							.equals(EsusButton.EXCLUIR_FICHA)) {
						action.yes();
					}
				});
	}

	/**
	 * The title warns that the original record is cancelled before retification starts. The count
	 * comes from the row's getQtddVacinacoes(), and only EXCLUIR_FICHA_RETIFICAR triggers
	 * action.yes().
	 */
	@Override
	public void askRetificar(FichaVacinacaoRowItem row, YesNoActionYes action) {
		String titulo = "Para iniciar a retificação do registro a ficha original será cancelada.";
		String message = String.format("<br><b>Todos os %s atendimentos desta ficha serão excluídos do PEC e-SUS APS e da base nacional.</b><br>", row.getQtddVacinacoes())
				+ "<br>Os atendimentos removidos poderão ser visualizados na Trilha de Auditoria do PEC e-SUS APS."
				+ "<br>Deseja excluir a ficha original e iniciar a retificação da ficha?";

		EsusMessages.showDialog(titulo, message, EsusMessages.Icon.ERROR,
				new EsusButton[] { EsusButton.EXCLUIR_FICHA_RETIFICAR, EsusButton.CANCELAR }, event -> {
					if (event.getObject("clickedButton")
							.equals(EsusButton.EXCLUIR_FICHA_RETIFICAR)) {
						action.yes();
					}
				});
	}

	@Override
	protected void defaultOnClickFlexListButtonPanel(
			FichaVacinacaoRowActionHandler.FichaVacinacaoRowAction keyEnum, FichaVacinacaoRowItem row) {
		// Only CANCELAR and RETIFICAR are handled here. Every other action keeps the base
		// behaviour through the default branch.
		switch (keyEnum) {

		case CANCELAR:
			presenter.cancelarFicha(row);
			break;
		case RETIFICAR:
			presenter.retificarFicha(row);
			break;
		default:
			super.defaultOnClickFlexListButtonPanel(keyEnum, row);
			break;
		}
	}

	/**
	 * The date column is built from a separate header of width 150 and a row datum of width 110.
	 * The other four columns use attachField, which takes label and value together.
	 */
	protected void attachColumns() {
		attachHeader("Data da aplicação", 150);
		attachRowData(MFichaVacinacaoRowItem.meta.dataAplicacao, 110);
		attachField("CNS do profissional", MFichaVacinacaoRowItem.meta.cnsProfissional, 200);
		attachField("CBO", MFichaVacinacaoRowItem.meta.cboProfissional, 150);
		attachField("CNES", MFichaVacinacaoRowItem.meta.numeroCnes, 160);
		attachField("INE", MFichaVacinacaoRowItem.meta.ine, 80);

	}

	/**
	 * Supplying this row type is what makes cancelled items render as deleted.
	 */
	protected BaseButtonRowFormField<FichaVacinacaoRowActionHandler.FichaVacinacaoRowAction, FichaVacinacaoRowItem> instantiateRow() {
		return new FichaVacinacaoListingRow();
	}

    /**
     * Returns null, so the listing gets no footer widget.
     */
    public View getFooterWidget() {
    	return null;
    }
	
	/**
	 * The message panel is added before the base widgets, so it comes first in the vertical panel,
	 * left-aligned and filling vertically.
	 */
	@Override
	protected void addWidgetsToMainPanel(boolean withFilterBar,
			PeVerticalPanel main) {		
		main.add(cdsRascunhoMessagePanel, new PeVerticalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.FILL));
		super.addWidgetsToMainPanel(withFilterBar, main);	
		
	}

	/**
	 * Visibility follows the presenter's flag directly, on the panel created with this view.
	 */
	@Override
	public void showRascunhoInfoPanel(Boolean show) {
		cdsRascunhoMessagePanel.setVisible(show);		
	}

}

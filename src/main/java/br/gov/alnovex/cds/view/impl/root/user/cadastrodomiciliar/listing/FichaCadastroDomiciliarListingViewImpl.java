/*
 * Main listing of home registration forms. render configures the base list and shows the add
 * button only when the parameters enable registration via CDS. attachColumns and
 * attachFilterComponents define the address columns and the search filters, including the
 * composite micro-area panel. Two extra row icons, FAMILIAS and ATUALIZAR, are registered in
 * registerImagesInButtonPanel and routed to the presenter in defaultOnClickFlexListButtonPanel, so
 * each icon and its switch case must stay paired. Rows come from instantiateRow and carry a
 * refused or accepted state.
 */
package br.gov.alnovex.cds.view.impl.root.user.cadastrodomiciliar.listing;

import br.gov.braretro.common.databinding.FilterStatusConverter;
import br.gov.braretro.common.enums.style.EsusImage;
import br.gov.braretro.view.impl.listing.ErpBaseListingViewImpl;
import br.gov.braretro.view.impl.widget.flexlist.button.panel.RowButtonPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MFichaCadastroDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MFichaCadastroDomiciliarRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.listing.FichaCadastroDomiciliarListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.listing.FichaCadastroDomiciliarListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.listing.FichaCadastroDomiciliarListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.listing.FichaCadastroDomiciliarListingViewParameters;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroDomiciliarRowActionHandler;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;

import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.inputs.PeCheckInput;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaCadastroDomiciliarListingViewImpl
        extends ErpBaseListingViewImpl<FichaCadastroDomiciliarListingPresenter, FichaCadastroDomiciliarRowItem, FichaCadastroDomiciliarListingKey, FichaCadastroDomiciliarPageSeletor, FichaCadastroDomiciliarListingViewParameters, FichaCadastroDomiciliarRowActionHandler.FichaCadastroDomiciliarRowAction>
        implements FichaCadastroDomiciliarListingView {

    public FichaCadastroDomiciliarListingViewImpl(final PeFacesApplication application, final FichaCadastroDomiciliarListingPresenter presenter) {
        super(application, presenter);
    }

    @Override
    public void render(final FichaCadastroDomiciliarListingViewParameters parameters) throws T10Exception {
        super.render(parameters);
        super.defaultPanel(true);
        // Unlike the history view, the add button depends on the parameters: when
        // isCadastroDomiciliarViaCdsEnabled() returns false, the button is hidden.
        flexList.setShowAddButton(parameters.isCadastroDomiciliarViaCdsEnabled());
    }
    
    @Override
    protected void registerImagesInButtonPanel(final RowButtonPanel<FichaCadastroDomiciliarRowActionHandler.FichaCadastroDomiciliarRowAction, FichaCadastroDomiciliarRowItem> buttons, final FichaCadastroDomiciliarRowItem entry) {
    	// The base icons are registered first, and the two added here follow them. The action enum
    	// given to each icon is the value that defaultOnClickFlexListButtonPanel later receives
    	// when that icon is clicked.
    	super.registerImagesInButtonPanel(buttons, entry);
    	buttons.createAndAddIcon(EsusImage.FLEXLIST_INDIVIDUOS.getPath(), FichaCadastroDomiciliarRowActionHandler.FichaCadastroDomiciliarRowAction.FAMILIAS, rowCount);
        buttons.createAndAddIcon(EsusImage.FLEXLIST_REFRESH_DEFAULT.getPath(), FichaCadastroDomiciliarRowActionHandler.FichaCadastroDomiciliarRowAction.ATUALIZAR, rowCount);
    }

    @Override
    protected void attachColumns() {
        // A 120-wide Data header sits over a 90-wide date cell, followed by the address columns,
        // each with its label, row item property and width.
        attachHeader("Data", 120);
        attachRowData(MFichaCadastroDomiciliarRowItem.meta.data, 90);
        attachField("Nome do logradouro", MFichaCadastroDomiciliarRowItem.meta.endereco, 240);
        attachField("Número", MFichaCadastroDomiciliarRowItem.meta.numero, 80);
        attachField("Complemento", MFichaCadastroDomiciliarRowItem.meta.complemento, 120);
        attachField("CEP", MFichaCadastroDomiciliarRowItem.meta.cep, 80);
        attachField("Bairro", MFichaCadastroDomiciliarRowItem.meta.bairro, 120);
        attachField("Microárea", MFichaCadastroDomiciliarRowItem.meta.microArea, 50);
    }

    @Override
    protected void attachFilterComponents() {
        // The micro-area filter uses the composite TextMicroAreaComCheckForaDeAreaPanel, which
        // edits a MicroAreaSeletor holding both the number and the out-of-area flag, instead of a
        // plain text input.
        attachFilterComponent(MFichaCadastroDomiciliarPageSeletor.meta.microArea(), new TextMicroAreaComCheckForaDeAreaPanel(), "Microárea", 300);

        final PeCheckInput.Attributes attrs = new PeCheckInput.Attributes();
        attrs.setWidth(300);
        attrs.setText("Incluir cadastros enviados / recebidos");
        // Turns the enviado check value into the status text shown for the filter: true gives
        // "Sim" and false gives "Não".
        final FilterStatusConverter<Boolean> filterStatusConverter = new FilterStatusConverter<Boolean>() {
			@Override
			public String getStatus(final Boolean entry) {
				return (entry) ? "Sim" : "Não";
			}
		};
        // The check input is passed as a WidgetFormField<?> together with the converter above, so
        // the filter status shows Sim or Não rather than the raw boolean.
        attachFilterComponent(MFichaCadastroDomiciliarPageSeletor.meta.enviado, (WidgetFormField<?>) new PeCheckInput(attrs), "Incluir cadastros enviados / recebidos", 
                300, filterStatusConverter, false);

        attachFilterComponentAsTextInput(MFichaCadastroDomiciliarPageSeletor.meta.nomeLogradouro, "Nome do logradouro", 300);
        attachFilterComponentAsTextInput(MFichaCadastroDomiciliarPageSeletor.meta.numeroResidencia, "Número", 300);
        attachFilterComponentAsTextInput(MFichaCadastroDomiciliarPageSeletor.meta.complemento, "Complemento", 300);
        attachFilterComponentAsTextInput(MFichaCadastroDomiciliarPageSeletor.meta.nomeMunicipio, "Município", 300);
        attachFilterComponentAsTextInput(MFichaCadastroDomiciliarPageSeletor.meta.cpfCnsResponsavel, "CPF / CNS do responsável", 300, 15, true);
        attachFilterComponentAsCheckInput(MFichaCadastroDomiciliarPageSeletor.meta.historico, "Incluir fichas do histórico", 300, true);
        
        attachFilterComponentAsTextInput(MFichaCadastroDomiciliarPageSeletor.meta.cnesUnidadeProfissional, "CNES", 300);
        attachFilterComponentAsTextInput(MFichaCadastroDomiciliarPageSeletor.meta.ine, "INE", 300);
        
        // setMainFilters receives 2 after all filters are attached; the first two attached in this
        // method are the micro-area panel and the enviado check.
        setMainFilters(2);
    }

    @Override
    public void askWannaDelete(final YesNoAction yesNoAction) {
        // Hands the form-specific question and the caller's YesNoAction to the base prompt.
        super.askWannaDelete("Deseja confirmar a exclusão do Cadastro domiciliar?", yesNoAction);
    }
    
    @Override
    protected void defaultOnClickFlexListButtonPanel(final FichaCadastroDomiciliarRowActionHandler.FichaCadastroDomiciliarRowAction keyEnum, final FichaCadastroDomiciliarRowItem item) {
        // Only the two icons added in registerImagesInButtonPanel are handled here, and every
        // other action falls through to the superclass. FAMILIAS calls abrirFichas and ATUALIZAR
        // calls updateDomicilio, both on the presenter with the clicked row item.
        switch (keyEnum) {
        case FAMILIAS:
            presenter.abrirFichas(item);
            break;
        case ATUALIZAR:
            presenter.updateDomicilio(item);
            break;
        default:
            super.defaultOnClickFlexListButtonPanel(keyEnum, item);
            break;
        }
    }

	@Override
	public View getFooterWidget() {
		// Returns null, so this listing supplies no footer widget.
		return null;
	}

	@Override
	protected BaseButtonRowFormField<FichaCadastroDomiciliarRowActionHandler.FichaCadastroDomiciliarRowAction, FichaCadastroDomiciliarRowItem> instantiateRow() {
		// Supplies the row type that sets the refused or accepted state for each entry.
		return new FichaCadastroDomiciliarRow();
	}
}

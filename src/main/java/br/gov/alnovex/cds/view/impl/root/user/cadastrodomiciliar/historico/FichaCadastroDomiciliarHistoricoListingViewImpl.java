/*
 * Lists the history entries of a home registration form in a flex list with no default panel and
 * no add button. attachColumns lays out a date header and cell followed by CNS, CNES, INE and
 * Microárea columns, all read from the history row item meta. instantiateRow supplies rows that
 * mark each entry as refused or accepted. askWannaDelete has an empty body, so this view poses no
 * delete question.
 */
package br.gov.alnovex.cds.view.impl.root.user.cadastrodomiciliar.historico;

import br.gov.braretro.view.impl.listing.ErpBaseListingViewImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarHistoricoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarHistoricoRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MFichaCadastroDomiciliarHistoricoRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.historico.FichaCadastroDomiciliarHistoricoListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.historico.FichaCadastroDomiciliarHistoricoListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.historico.FichaCadastroDomiciliarHistoricoListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.historico.FichaCadastroDomiciliarHistoricoListingViewParameters;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroDomiciliarHistoricoRowActionHandler;

import com.lantanor.faces.PeFacesApplication;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaCadastroDomiciliarHistoricoListingViewImpl extends
        ErpBaseListingViewImpl<FichaCadastroDomiciliarHistoricoListingPresenter, FichaCadastroDomiciliarHistoricoRowItem, FichaCadastroDomiciliarHistoricoListingKey, FichaCadastroDomiciliarHistoricoPageSeletor, FichaCadastroDomiciliarHistoricoListingViewParameters, FichaCadastroDomiciliarHistoricoRowActionHandler.FichaCadastroDomiciliarHistoricoRowAction> implements
        FichaCadastroDomiciliarHistoricoListingView {

    public FichaCadastroDomiciliarHistoricoListingViewImpl(PeFacesApplication app, FichaCadastroDomiciliarHistoricoListingPresenter presenter) {
        super(app, presenter);
    }

    @Override
    public void render(FichaCadastroDomiciliarHistoricoListingViewParameters parameters) throws T10Exception {
        // The base render runs first, and the two settings after it adjust the list it prepared:
        // defaultPanel is passed false and the add button is hidden regardless of the parameters.
        super.render(parameters);
        super.defaultPanel(false);
        super.flexList.setShowAddButton(false);
    }
    
    @Override
    protected void attachColumns() {
        // The Data header is 130 wide, and the date cell attached under it is 105; the labelled
        // columns below are each added in one attachField call with their own width.
        attachHeader("Data", 130);
        attachRowData(MFichaCadastroDomiciliarHistoricoRowItem.meta.dataCadastro, 105);
        
        // Each attachField takes the header label, the meta property read from
        // FichaCadastroDomiciliarHistoricoRowItem, and the column width.
        attachField("CNS do profissional", MFichaCadastroDomiciliarHistoricoRowItem.meta.cnsProfissional , 250);
        attachField("CNES", MFichaCadastroDomiciliarHistoricoRowItem.meta.cnesUnidadeSaude, 180);
        attachField("INE", MFichaCadastroDomiciliarHistoricoRowItem.meta.ine, 180);
        attachField("Microárea", MFichaCadastroDomiciliarHistoricoRowItem.meta.microArea, 80);
    }

    /**
     * Empty body, so a delete confirmation request on this view does nothing, unlike the main
     * listing, which passes a question to the base prompt.
     */
    @Override
    public void askWannaDelete(YesNoAction yesNoAction) {}

	@Override
	protected br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField<br.gov.bradebex.esus.cds.rowaction.FichaCadastroDomiciliarHistoricoRowActionHandler.FichaCadastroDomiciliarHistoricoRowAction, br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarHistoricoRowItem> instantiateRow() {
		// Supplies the history row type, whose setFieldValue sets the refused or accepted state
		// for each entry.
		return new FichaCadastroDomiciliarHistoricoRow();
	}	
}

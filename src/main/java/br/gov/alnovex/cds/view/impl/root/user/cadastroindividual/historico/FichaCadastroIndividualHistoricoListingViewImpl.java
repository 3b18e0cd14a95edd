/*
 * Shows a read-only history of individual registration forms as a listing. The base listing does
 * the rendering; this view then turns the default panel off and hides the add button, defines the
 * columns, and has each row built as a FichaCadastroIndividualHistoricoRow. That row sets its own
 * state from the item's refusal and inactive flags.
 */
package br.gov.alnovex.cds.view.impl.root.user.cadastroindividual.historico;

import br.gov.braretro.view.impl.listing.ErpBaseListingViewImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualHistoricoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualHistoricoRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MFichaCadastroIndividualHistoricoRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.historico.FichaCadastroIndividualHistoricoListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.historico.FichaCadastroIndividualHistoricoListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.historico.FichaCadastroIndividualHistoricoListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.historico.FichaCadastroIndividualHistoricoListingViewParameters;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroIndividualHistoricoRowActionHandler.FichaCadastroIndividualHistoricoRowAction;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;

import com.lantanor.faces.PeFacesApplication;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

/**
 * Binds the base listing to the history presenter, row item, key, page selector, view parameters
 * and row-action types, so every hook below works on history rows.
 */
public class FichaCadastroIndividualHistoricoListingViewImpl
    extends ErpBaseListingViewImpl<FichaCadastroIndividualHistoricoListingPresenter, FichaCadastroIndividualHistoricoRowItem, FichaCadastroIndividualHistoricoListingKey, FichaCadastroIndividualHistoricoPageSeletor, FichaCadastroIndividualHistoricoListingViewParameters, FichaCadastroIndividualHistoricoRowAction>
    implements FichaCadastroIndividualHistoricoListingView {

  /**
   * The application and presenter go straight to the base listing; this class keeps no state of
   * its own.
   */
  public FichaCadastroIndividualHistoricoListingViewImpl(PeFacesApplication app,
      FichaCadastroIndividualHistoricoListingPresenter presenter) {
    super(app, presenter);
  }

  /**
   * The adjustments run after super.render so they override what the base render set up. No add
   * button is shown because the history only lists past forms.
   */
  @Override
  public void render(FichaCadastroIndividualHistoricoListingViewParameters params)
      throws T10Exception {
    super.render(params);
    super.defaultPanel(false);
    super.flexList.setShowAddButton(false);
  }

  /**
   * Columns appear in the order attached. The "Data" header and the dataCadastro row data are
   * attached with separate widths (130 and 105). The four attachField calls each pair a caption
   * with a row-item property and a width.
   */
  @Override
  protected void attachColumns() {
    this.attachHeader("Data", 130);
    this.attachRowData(MFichaCadastroIndividualHistoricoRowItem.meta.dataCadastro, 105);
    this.attachField("CNS do profissional", MFichaCadastroIndividualHistoricoRowItem.meta.cnsProfissional, 250);
    this.attachField("CNES", MFichaCadastroIndividualHistoricoRowItem.meta.cnesUnidadeSaude, 180);
    this.attachField("INE", MFichaCadastroIndividualHistoricoRowItem.meta.ine, 180);
    this.attachField("Microárea", MFichaCadastroIndividualHistoricoRowItem.meta.microArea, 80);
  }

  @Override
  public void askWannaDelete(YesNoAction action) {
    // Não possue delete
  }

  /**
   * Rows are built as history rows, so their state comes from
   * FichaCadastroIndividualHistoricoRow.setFieldValue rather than from the base row.
   */
  @Override
  protected BaseButtonRowFormField<FichaCadastroIndividualHistoricoRowAction, FichaCadastroIndividualHistoricoRowItem> instantiateRow() {
    return new FichaCadastroIndividualHistoricoRow();
  }
}

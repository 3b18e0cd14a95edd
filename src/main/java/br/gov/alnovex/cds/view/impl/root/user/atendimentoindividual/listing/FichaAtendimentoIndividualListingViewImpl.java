/*
 * Lists individual-care form records in a table with a seven-input filter bar and a draft-notice
 * panel placed ahead of the base layout. The base class calls the protected hooks to build
 * columns, filters and rows, and instantiateRow supplies FichaAtendimentoIndividualListingRow
 * instances. The presenter drives the view through render, askWannaDelete and
 * showRascunhoInfoPanel, and the last of these only toggles the notice panel that is created once
 * in the constructor.
 */
package br.gov.alnovex.cds.view.impl.root.user.atendimentoindividual.listing;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.view.impl.databinding.converter.DateFilterStatusConverter;
import br.gov.braretro.view.impl.listing.ErpBaseListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.common.CdsRascunhoMessagePanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.MFichaAtendimentoIndividualPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.MFichaAtendimentoIndividualRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.listing.FichaAtendimentoIndividualListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.listing.FichaAtendimentoIndividualListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.listing.FichaAtendimentoIndividualListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.listing.FichaAtendimentoIndividualListingViewParameters;
import br.gov.bradebex.esus.cds.rowaction.FichaAtendimentoIndividualRowActionHandler;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;

import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaAtendimentoIndividualListingViewImpl
      extends
      ErpBaseListingViewImpl<FichaAtendimentoIndividualListingPresenter, FichaAtendimentoIndividualRowItem, FichaAtendimentoIndividualListingKey, FichaAtendimentoIndividualPageSeletor, FichaAtendimentoIndividualListingViewParameters, FichaAtendimentoIndividualRowActionHandler.FichaAtendimentoIndividualRowAction>
      implements FichaAtendimentoIndividualListingView {

   /**
    * The view holds one instance for its whole life: addWidgetsToMainPanel places it and
    * showRascunhoInfoPanel shows or hides it.
    */
   private CdsRascunhoMessagePanel cdsRascunhoMessagePanel;

   public FichaAtendimentoIndividualListingViewImpl(PeFacesApplication app,
         FichaAtendimentoIndividualListingPresenter presenter) {
      super(app, presenter);
      cdsRascunhoMessagePanel = new CdsRascunhoMessagePanel();
   }

   @Override
   public void render(FichaAtendimentoIndividualListingViewParameters params)
         throws T10Exception {
      // The base render runs first with the parameters, then defaultPanel is called with true.
      super.render(params);
      super.defaultPanel(true);
   }

   @Override
   protected void attachColumns() {
      // The date column is set up in two steps, a header 150 wide over row data 145 wide, while
      // the other columns use attachField, which pairs label and value in one call.
      attachHeader("Data do atendimento", 150);
      attachRowData(MFichaAtendimentoIndividualRowItem.meta.dataAtendimento,
            145);
      attachField("CNS do profissional",
            MFichaAtendimentoIndividualRowItem.meta.cnsProfissional, 200);
      attachField("CBO", MFichaAtendimentoIndividualRowItem.meta.cboProfissional, 150);
      attachField("CNES", MFichaAtendimentoIndividualRowItem.meta.numeroCnes, 160);
      attachField("INE", MFichaAtendimentoIndividualRowItem.meta.ine, 80);
   }

   @Override
   protected void attachFilterComponents() {
      attachFilterComponentAsTextInput(
            MFichaAtendimentoIndividualPageSeletor.meta.cnsProfissional,
            "CNS do profissional", 300);
      // The last argument, false, is the initial state of each checkbox, so both the sent/received
      // and the draft filters start unchecked.
      attachFilterComponentAsCheckInput(
            MFichaAtendimentoIndividualPageSeletor.meta.enviadas,
            "Mostrar registros enviados / recebidos", 300, false);
      attachFilterComponentAsCheckInput(
            MFichaAtendimentoIndividualPageSeletor.meta.rascunho,
            "Mostrar registros em rascunho", 300, false);
      // The date filter starts at the current date from EsusDataUtil.getDataAtual() and uses a
      // DateFilterStatusConverter.
      attachFilterComponentAsDateInput(
            MFichaAtendimentoIndividualPageSeletor.meta.dataAtendimento,
            "Data do atendimento", 300, EsusDataUtil.getDataAtual(),
            new DateFilterStatusConverter());
      attachFilterComponentAsTextInput(
            MFichaAtendimentoIndividualPageSeletor.meta.cboProfissional,
            "CBO", 300);
      attachFilterComponentAsTextInput(
            MFichaAtendimentoIndividualPageSeletor.meta.numeroCnes,
            "CNES", 300);
      attachFilterComponentAsTextInput(
            MFichaAtendimentoIndividualPageSeletor.meta.ine,
            "INE", 300);

      // This runs after all seven filters are attached, so the count of 3 is set against the
      // complete filter list in the order attached above.
      setMainFilters(3);
   }

   @Override
   public void askWannaDelete(YesNoAction action) {
      super.askWannaDelete(
            "Deseja confirmar a exclusão da Ficha de atendimento individual?",
            action);
   }

   @Override
   protected BaseButtonRowFormField<FichaAtendimentoIndividualRowActionHandler.FichaAtendimentoIndividualRowAction, FichaAtendimentoIndividualRowItem> instantiateRow() {
      // Each call returns a fresh row object; the generic types must match the row action and row
      // item of this listing.
      return new FichaAtendimentoIndividualListingRow();
   }

   @Override
   public View getFooterWidget() {
      // There is no footer widget; null is returned.
      return null;
   }

   @Override
   protected void addWidgetsToMainPanel(boolean withFilterBar,
         PeVerticalPanel main) {
      // The draft panel is added before the base class adds its widgets, so it comes first in the
      // main panel, aligned left and filling vertically.
      main.add(cdsRascunhoMessagePanel, new PeVerticalData(
            PeHorizontalAlignment.LEFT, PeVerticalAlignment.FILL));

      super.addWidgetsToMainPanel(withFilterBar, main);
   }

   @Override
   public void showRascunhoInfoPanel(Boolean show) {
      // Visibility changes only; the panel stays in the layout whether shown or hidden.
      cdsRascunhoMessagePanel.setVisible(show);
   }
}

/*
 * Lists individual registration forms in two modes chosen by the view parameters: a families mode
 * and a normal mode. The mode and the parameter flags decide whether the add button appears, which
 * notice or warning panel goes into the filter bar, and which filters are attached. Each row gets
 * an extra refresh icon tied to ATUALIZAR. Clicking it routes through
 * defaultOnClickFlexListButtonPanel to presenter.updateCidadao, and every other action is left to
 * the base listing. Rows are built as FichaCadastroIndividualRow, which sets their state from the
 * item's status flags.
 */
package br.gov.alnovex.cds.view.impl.root.user.cadastroindividual.listing;

import br.gov.braretro.common.databinding.FilterStatusConverter;
import br.gov.braretro.common.enums.style.EsusImage;
import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.view.impl.databinding.converter.DateFilterStatusConverter;
import br.gov.braretro.view.impl.listing.ErpBaseListingViewImpl;
import br.gov.braretro.view.impl.widget.flexlist.button.panel.RowButtonPanel;
import br.gov.braretro.view.impl.widget.info.MessagePanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MFichaCadastroIndividualPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MFichaCadastroIndividualRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.listing.FichaCadastroIndividualListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.listing.FichaCadastroIndividualListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.listing.FichaCadastroIndividualListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.listing.FichaCadastroIndividualListingViewParameters;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroIndividualRowActionHandler.FichaCadastroIndividualRowAction;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;

import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaCadastroIndividualListingViewImpl
    extends ErpBaseListingViewImpl<FichaCadastroIndividualListingPresenter, FichaCadastroIndividualRowItem, FichaCadastroIndividualListingKey, FichaCadastroIndividualPageSeletor, FichaCadastroIndividualListingViewParameters, FichaCadastroIndividualRowAction>
    implements FichaCadastroIndividualListingView {

  public FichaCadastroIndividualListingViewImpl(PeFacesApplication app,
      FichaCadastroIndividualListingPresenter presenter) {
    super(app, presenter);
  }

  /**
   * this.param is read only after super.render. The add button needs both normal mode and modify
   * authorization: familiasMode=false with hasModifyAuthorization=true shows it, while
   * familiasMode=true hides it whatever the authorization. The branches are exclusive, so in
   * families mode the wrong-inactivation warning is not added even if isErroInativacao is true.
   */
  @Override
  public void render(FichaCadastroIndividualListingViewParameters params)
      throws T10Exception {
    super.render(params);
    super.defaultPanel(true);
    super.flexList.setShowAddButton(!this.param.isFamiliasMode() && this.param.getHasModifyAuthorization());
    if (this.param.isFamiliasMode()) {
      super.flexList.setNoEntriesFoundNotice("Não existem cadastros individuais relacionados a este domicílio.");
      super.filterBar.add(createAvisoProcessamentoPanel());
    } else if (param.isErroInativacao()) {
      super.filterBar.add(createAvisoFichasInativadasIncorretamente());
    }
  }

  /**
   * The base icons are registered first and the refresh icon is appended after them. It is tagged
   * with ATUALIZAR and the current rowCount, which is how a click on it reaches the ATUALIZAR case
   * below.
   */
  @Override
  protected void registerImagesInButtonPanel(
      RowButtonPanel<FichaCadastroIndividualRowAction, FichaCadastroIndividualRowItem> buttons,
      FichaCadastroIndividualRowItem entry) {
    super.registerImagesInButtonPanel(buttons, entry);
    buttons.createAndAddIcon(EsusImage.FLEXLIST_REFRESH_DEFAULT.getPath(),
        FichaCadastroIndividualRowAction.ATUALIZAR, this.rowCount);
  }

  @Override
  protected void attachColumns() {
    this.attachHeader("Data", 125);
    this.attachRowData(MFichaCadastroIndividualRowItem.meta.dataCadastro, 85);
    this.attachField("Nome do cidadão", MFichaCadastroIndividualRowItem.meta.nomeCidadao, 240);
    // One column shows the combined cpfCns value of the row item, formatted through
    // CpfCnsValueConverter.
    this.attachField("CPF / CNS do cidadão", MFichaCadastroIndividualRowItem.meta.cpfCns(), 145,
        new CpfCnsValueConverter(true));
    this.attachField("Data de nascimento", MFichaCadastroIndividualRowItem.meta.dataNascimento, 130);
    this.attachField("Nome completo da mãe", MFichaCadastroIndividualRowItem.meta.nomeMaeCidadao, 185);
  }

  /**
   * The CPF/CNS, name, birth date and mother's name filters are always attached. The sent/received
   * and inactive checkboxes are attached only outside families mode. In normal mode the order is:
   * CPF/CNS, sent/received, name, birth date, mother's name, inactive, and then, if flagged,
   * wrongly inactivated.
   */
  @Override
  protected void attachFilterComponents() {
    this.attachFilterComponentAsTextInput(MFichaCadastroIndividualPageSeletor.meta.cpfCnsCidadao,
        "CPF / CNS do cidadão", 300, 15, true);
    if (!this.param.isFamiliasMode()) {
      PeCheckInput.Attributes attrs = new PeCheckInput.Attributes();
      attrs.setWidth(300);
      attrs.setText("Incluir cadastros enviados / recebidos");
      // The filter status text for the sent/received checkbox reads "Sim" when the value is true
      // and "Não" when it is false.
      FilterStatusConverter<Boolean> filterStatusConverter = new FilterStatusConverter<Boolean>() {
        @Override
        public String getStatus(Boolean value) {
          return value ? "Sim" : "Não";
        }
      };
      this.attachFilterComponent(MFichaCadastroIndividualPageSeletor.meta.enviado, new PeCheckInput(attrs),
          "Incluir cadastros enviados / recebidos", 300, filterStatusConverter, false);
    }
    this.attachFilterComponentAsTextInput(MFichaCadastroIndividualPageSeletor.meta.nomeCidadao, "Nome do cidadão", 300);
    this.attachFilterComponentAsDateInput(MFichaCadastroIndividualPageSeletor.meta.dataNascimento,
        "Data de nascimento", 300, EsusDataUtil.getDataAtual(),
        new DateFilterStatusConverter());
    this.attachFilterComponentAsTextInput(MFichaCadastroIndividualPageSeletor.meta.nomeMaeCidadao,
        "Nome completo da mãe", 300);
    if (!this.param.isFamiliasMode()) {
      this.attachFilterComponentAsCheckInput(MFichaCadastroIndividualPageSeletor.meta.inativas,
          "Cadastros inativos", 300);
      this.setMainFilters(2);
      // This filter depends on the same isErroInativacao flag that makes render add the warning
      // panel, whose text tells the user to select this very filter.
      if (this.param.isErroInativacao()) {
        this.attachFilterComponentAsCheckInput(MFichaCadastroIndividualPageSeletor.meta.erroInativacao,
            "Somente cadastros inativados incorretamente", 300);
      }
    }
  }

  @Override
  public void askWannaDelete(YesNoAction action) {
    // Only the confirmation text is supplied here; the action is handed to the base method
    // unchanged.
    super.askWannaDelete("Deseja confirmar a exclusão do Cadastro individual?", action);
  }

  @Override
  protected void defaultOnClickFlexListButtonPanel(FichaCadastroIndividualRowAction keyEnum,
      FichaCadastroIndividualRowItem row) {
    // Only ATUALIZAR is handled in this view, by passing the clicked row to the presenter. Every
    // other action falls through to the base handler.
    switch (keyEnum) {
      case ATUALIZAR:
        this.presenter.updateCidadao(row);
        break;
      default:
        super.defaultOnClickFlexListButtonPanel(keyEnum, row);
    }
  }

  @Override
  public View getFooterWidget() {
    // No footer widget is supplied for this listing.
    return null;
  }

  @Override
  protected BaseButtonRowFormField<FichaCadastroIndividualRowAction, FichaCadastroIndividualRowItem> instantiateRow() {
    return new FichaCadastroIndividualRow();
  }

  /**
   * A new info panel is built on each call, with a minimum size of 935 by 90 inside a width of
   * 960. It is added straight to the filter bar in families mode, and its text says that
   * unprocessed forms, or forms that break the family composition rules, are not listed.
   */
  protected MessagePanel createAvisoProcessamentoPanel() {
    final MessagePanel panel = new MessagePanel();
    panel.setWidth(960);
    panel.setMessage(MessagePanel.TypeMessage.INFO, false,
        "Este módulo apresenta as fichas processadas e que estão de acordo com as regras de composição do núcleo "
            + "familiar. Caso não seja possível visualizar algumas fichas, verifique se já foram processadas "
            + "ou se estão presentes no relatório de inconsistências.");
    panel.setMinSizeMessagePanel(935, 90);
    return panel;
  }

  /**
   * Unlike the processing notice, this warning is wrapped in a vertical panel so it can carry the
   * margin {10, 0, 0, 0}. The inner message panel uses the same 960 width and 935 by 90 minimum
   * size.
   */
  protected PeVerticalPanel createAvisoFichasInativadasIncorretamente() {
    PeVerticalPanel.Attributes styles = new PeVerticalPanel.Attributes();
    styles.setMargin(new int[] { 10, 0, 0, 0 });
    PeVerticalPanel panelMessage = new PeVerticalPanel(styles);
    final MessagePanel panel = new MessagePanel();
    panel.setWidth(960);
    panel.setMessage(MessagePanel.TypeMessage.INFO, false,
                     "Existem cadastros inativados incorretamente pela unificação de cadastros devido a um problema"
                       + " já corrigido. Para reativá-los, selecione o filtro"
                       + " \"Somente cadastros inativados incorretamente\" e atualize a ficha de cadastro individual.");
    panel.setMinSizeMessagePanel(935, 90);
    panelMessage.add(panel);
    return panelMessage;
  }
}

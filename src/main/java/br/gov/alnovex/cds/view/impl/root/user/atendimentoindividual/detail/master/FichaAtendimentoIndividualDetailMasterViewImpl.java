/*
 * Builds the master-detail screen for individual-care forms: a header panel fed by the two header
 * presenters in the view parameters, a child table of citizen rows, and a version label set once
 * the base class has filled the form. The read-only flag in the parameters drives two things: it
 * disables the header and it is passed into the version text. The presenter and application go
 * straight to the base class, which calls the protected hooks below to build the screen.
 */
package br.gov.alnovex.cds.view.impl.root.user.atendimentoindividual.detail.master;

import br.gov.braretro.presentation.api.detail.master.HeaderDetailMaster;
import br.gov.braretro.view.impl.detail.master.ErpBaseDetailMasterViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.common.VariasLotacoesHeaderPanel;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.SexoStringFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.TurnoStringFieldConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.MFichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.MFichaAtendimentoIndividualMasterForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersion;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersionHelper;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.master.FichaAtendimentoIndividualDetailMasterPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.master.FichaAtendimentoIndividualDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.master.FichaAtendimentoIndividualDetailMasterViewParameters;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.faces.PeFacesApplication;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaAtendimentoIndividualDetailMasterViewImpl
      extends
      ErpBaseDetailMasterViewImpl<FichaAtendimentoIndividualDetailMasterPresenter, FichaAtendimentoIndividualMasterForm, FichaAtendimentoIndividualChildForm, FichaAtendimentoIndividualDetailMasterViewParameters>
      implements FichaAtendimentoIndividualDetailMasterView {

   /**
    * No state of its own is kept; construction only hands the application and presenter to the
    * base class.
    */
   public FichaAtendimentoIndividualDetailMasterViewImpl(
         PeFacesApplication app,
         FichaAtendimentoIndividualDetailMasterPresenter presenter) {
      super(app, presenter);
   }

   @Override
   protected HeaderDetailMaster getHeaderPanel() {
      // A new panel is built from the current parameters on each call, and enable is the inverse
      // of read-only; for example, isReadOnly() true gives setEnable(false), so a read-only view
      // shows a disabled header.
      VariasLotacoesHeaderPanel.Attributes attrsPanel = new VariasLotacoesHeaderPanel.Attributes();
      attrsPanel.setEnable(!param.isReadOnly());
      // Both header presenters travel in the Attributes object, not as constructor arguments, so
      // any new panel setting belongs there too.
      attrsPanel.setBaseHeaderPresenter1(param.getBaseHeaderPresenter1());
      attrsPanel.setBaseHeaderPresenter2(param.getBaseHeaderPresenter2());

      return new VariasLotacoesHeaderPanel(attrsPanel);
   }

   @Override
   protected void attachColumns() {
      // All four child columns are 175 wide, 700 in total. The CPF/CNS column takes its field from
      // the meta method cpfCns(), not from a meta field, and its converter is built with true.
      attachRowData("CPF / CNS do cidadão",
            MFichaAtendimentoIndividualChildForm.meta.cpfCns(),
            175, new CpfCnsValueConverter(true));
      attachRowData("Data de nascimento",
            MFichaAtendimentoIndividualChildForm.meta.dataNascimento, 175);
      // Sex and shift are shown through string converters, not as raw stored values.
      attachRowData("Sexo", MFichaAtendimentoIndividualChildForm.meta.sexo,
            175, new SexoStringFieldConverter());
      attachRowData("Turno", MFichaAtendimentoIndividualChildForm.meta.turno,
            175, new TurnoStringFieldConverter());
   }

   @Override
   protected MetaField getFormFieldConstantHeaderPanel() {
      // Gives the base class the headerForm path of the master form's meta model as the header
      // part of the form.
      return MFichaAtendimentoIndividualMasterForm.meta.headerForm();
   }

   @Override
   public void askWannaDelete(YesNoAction action) {
      // Only the confirmation text is supplied; the YesNoAction passes through unchanged, so the
      // caller's yes/no handling stays as it was.
      super.askWannaDelete("Confirma a exclusão do registro?", action);
   }

   @Override
   protected String getChildPanelTitle() {
      return "Atendimentos individuais";
   }
   
   @Override
   public void fillIn(FichaAtendimentoIndividualMasterForm form) throws T10Exception {
      // The base fillIn must run first so the form is bound before the label is set. The form must
      // carry a data transport, because its form version is read here together with the read-only
      // flag to build the text.
      super.fillIn(form);
      
      this.versionLabel.setText(
            CdsVersionHelper.getVersionText(CdsVersion.ATENDIMENTO_INDIVIDUAL, 
                  form.getDataTransport().getVersaoFicha(), param.isReadOnly()));
   }
}

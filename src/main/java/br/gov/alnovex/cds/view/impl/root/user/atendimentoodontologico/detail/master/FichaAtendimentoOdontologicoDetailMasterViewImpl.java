/*
 * Builds the master-detail screen for dental-care forms. A header panel is fed by the two header
 * presenters in the view parameters, and a child table lists citizen ID, birth date, sex and
 * shift. A version label is set from the form's version once the base class has filled the form.
 * The read-only parameter disables the header and is passed into the version text. The base class
 * calls the protected hooks to assemble the screen, and the presenter calls fillIn and
 * askWannaDelete.
 */
package br.gov.alnovex.cds.view.impl.root.user.atendimentoodontologico.detail.master;

import br.gov.braretro.presentation.api.detail.master.HeaderDetailMaster;
import br.gov.braretro.view.impl.detail.master.ErpBaseDetailMasterViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.common.VariasLotacoesHeaderPanel;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.SexoStringFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.TurnoStringFieldConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.MFichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.MFichaAtendimentoOdontologicoMasterForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersion;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersionHelper;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.master.FichaAtendimentoOdontologicoDetailMasterPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.master.FichaAtendimentoOdontologicoDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.master.FichaAtendimentoOdontologicoDetailMasterViewParameters;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.faces.PeFacesApplication;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaAtendimentoOdontologicoDetailMasterViewImpl
      extends
      ErpBaseDetailMasterViewImpl<FichaAtendimentoOdontologicoDetailMasterPresenter, FichaAtendimentoOdontologicoMasterForm, FichaAtendimentoOdontologicoChildForm, FichaAtendimentoOdontologicoDetailMasterViewParameters>
      implements FichaAtendimentoOdontologicoDetailMasterView {

   /**
    * No fields of its own are kept; the application and presenter go straight to the base class.
    */
   public FichaAtendimentoOdontologicoDetailMasterViewImpl(
         PeFacesApplication app,
         FichaAtendimentoOdontologicoDetailMasterPresenter presenter) {
      super(app, presenter);
   }

   @Override
   protected HeaderDetailMaster getHeaderPanel() {
      // A fresh panel is built from the parameters on each call; enable is the negation of
      // read-only, so isReadOnly() true leaves the header disabled.
      VariasLotacoesHeaderPanel.Attributes attrsPanel = new VariasLotacoesHeaderPanel.Attributes();
      attrsPanel.setEnable(!param.isReadOnly());
      // Both header presenters are passed through the Attributes object rather than the panel
      // constructor.
      attrsPanel.setBaseHeaderPresenter1(param.getBaseHeaderPresenter1());
      attrsPanel.setBaseHeaderPresenter2(param.getBaseHeaderPresenter2());
      
      return new VariasLotacoesHeaderPanel(attrsPanel);
   }

   @Override
   protected void attachColumns() {
      // All four columns are 175 wide, 700 in total. CPF/CNS comes from the meta method cpfCns()
      // and is shown through a converter built with true.
      attachRowData("CPF / CNS do cidadão",
            MFichaAtendimentoOdontologicoChildForm.meta.cpfCns(), 175,
            new CpfCnsValueConverter(true));
      attachRowData("Data de nascimento",
            MFichaAtendimentoOdontologicoChildForm.meta.dataNascimento, 175);
      // Sex and shift go through string converters instead of showing the stored values directly.
      attachRowData("Sexo", MFichaAtendimentoOdontologicoChildForm.meta.sexo,
            175, new SexoStringFieldConverter());
      attachRowData("Turno", MFichaAtendimentoOdontologicoChildForm.meta.turno,
            175, new TurnoStringFieldConverter());
   }

   @Override
   protected MetaField getFormFieldConstantHeaderPanel() {
      // The headerForm path of the master form's meta model is what the base class uses as the
      // header part of the form.
      return MFichaAtendimentoOdontologicoMasterForm.meta.headerForm();
   }

   @Override
   public void askWannaDelete(YesNoAction action) {
      // Only the prompt text is added here; the YesNoAction is forwarded untouched.
      super.askWannaDelete("Confirma a exclusão do registro?", action);
   }

   @Override
   public void fillIn(FichaAtendimentoOdontologicoMasterForm form) throws T10Exception {
      // The base fillIn runs before the label is set, so the form is already bound. The form must
      // carry a data transport, whose form version and the read-only flag select the version text
      // under the dental-care version entry.
      super.fillIn(form);
      
      this.versionLabel.setText(
            CdsVersionHelper.getVersionText(CdsVersion.ATENDIMENTO_ODONTOLOGICO, 
                  form.getDataTransport().getVersaoFicha(), param.isReadOnly()));
   }
   
   @Override
   protected String getChildPanelTitle() {
      return "Atendimentos odontológicos";
   }
}

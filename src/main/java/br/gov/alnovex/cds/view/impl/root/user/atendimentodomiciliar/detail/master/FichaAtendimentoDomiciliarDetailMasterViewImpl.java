/*
 * Defines the master-detail screen for a home-care visit record. The master part is a header panel
 * built from the view parameters. The detail part is a grid of child rows, one per citizen
 * visited. The base class drives the lifecycle and calls these overrides to get the header, the
 * columns, the header field binding and the grid title. fillIn passes the form to the base class
 * first, then sets the version label from the record's version and the read-only flag.
 */
package br.gov.alnovex.cds.view.impl.root.user.atendimentodomiciliar.detail.master;

import br.gov.braretro.presentation.api.detail.master.HeaderDetailMaster;
import br.gov.braretro.view.impl.detail.master.ErpBaseDetailMasterViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.common.VariasLotacoesHeaderPanel;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.SexoStringFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.TurnoStringFieldConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.MFichaAtendimentoDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.MFichaAtendimentoDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersion;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersionHelper;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.master.FichaAtendimentoDomiciliarDetailMasterPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.master.FichaAtendimentoDomiciliarDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.master.FichaAtendimentoDomiciliarDetailMasterViewParameters;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.faces.PeFacesApplication;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaAtendimentoDomiciliarDetailMasterViewImpl extends ErpBaseDetailMasterViewImpl<FichaAtendimentoDomiciliarDetailMasterPresenter, FichaAtendimentoDomiciliarMasterForm, FichaAtendimentoDomiciliarChildForm, FichaAtendimentoDomiciliarDetailMasterViewParameters>
implements FichaAtendimentoDomiciliarDetailMasterView {

	public FichaAtendimentoDomiciliarDetailMasterViewImpl(PeFacesApplication app, FichaAtendimentoDomiciliarDetailMasterPresenter presenter) {
		super(app, presenter);
	}

	@Override
	protected HeaderDetailMaster getHeaderPanel() {
		VariasLotacoesHeaderPanel.Attributes attrsPanel = new VariasLotacoesHeaderPanel.Attributes();
		// The header is editable only when the screen is not opened read-only, and it receives
		// both header presenters from the same parameter object.
		attrsPanel.setEnable(!param.isReadOnly());
		attrsPanel.setBaseHeaderPresenter1(param.getBaseHeaderPresenter1());
		attrsPanel.setBaseHeaderPresenter2(param.getBaseHeaderPresenter2());
		return new VariasLotacoesHeaderPanel(attrsPanel);
	}
	
	@Override
	protected void attachColumns() {
		// Each child column pairs a label with a meta-model field and a pixel width. Converters
		// format CPF/CNS, sex and shift values for display. Birth date has no converter.
		attachRowData("CPF / CNS do cidadão", 
				MFichaAtendimentoDomiciliarChildForm.meta.cpfCns(), 
				190, new CpfCnsValueConverter(true));
		attachRowData("Data de nascimento", MFichaAtendimentoDomiciliarChildForm.meta.dataNascimento, 190);
		attachRowData("Sexo", MFichaAtendimentoDomiciliarChildForm.meta.sexo, 175, new SexoStringFieldConverter());
		attachRowData("Turno", MFichaAtendimentoDomiciliarChildForm.meta.turno, 175, new TurnoStringFieldConverter());
	}
	
	@Override
	protected MetaField getFormFieldConstantHeaderPanel() {
		// Gives the base class the master form's header sub-form, reached through the generated
		// meta model rather than a string path, so the header panel binds to that part of the
		// form.
		return MFichaAtendimentoDomiciliarMasterForm.meta.headerForm();
	}

	@Override
	public void askWannaDelete(YesNoAction action) {
		// Only supplies the confirmation text; the YesNoAction carries what happens on each
		// answer.
		super.askWannaDelete("Confirma a exclusão do registro?", action);
	}
	
	@Override
	protected String getChildPanelTitle() {
		return "Atendimentos domiciliares";
	}

	@Override
	public void fillIn(FichaAtendimentoDomiciliarMasterForm form) throws T10Exception {
		// The base fill-in runs first so the form is bound before the version label is set.
		// getDataTransport() must be non-null here, or reading the version fails.
		super.fillIn(form);
		// The label text comes from the record's form version plus the read-only flag, so the same
		// record can show different text in view and edit modes.
		versionLabel.setText(CdsVersionHelper.getVersionText(
							 CdsVersion.ATENDIMENTO_DOMICILIAR, 
							 form.getDataTransport().getVersaoFicha(), 
							 param.isReadOnly()));
	}
	
}

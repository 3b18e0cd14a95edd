/*
 * Drives the detail screen of one vaccination record: a header panel, a table of per-person
 * vaccination rows, and confirmation dialogs. getHeaderPanel relies on the inherited fieldBinder
 * and param already being set. It registers two master fields with the binder without widgets,
 * then enables the panel only when the screen is not read-only. After the base class fills the
 * master form, fillIn writes the record's version text into the inherited version label. The
 * retification dialog runs the caller's action only when its confirming button is clicked.
 */
package br.gov.alnovex.cds.view.impl.root.user.vacinacao.detail.master;

import br.gov.braretro.presentation.api.YesNoActionYes;
import br.gov.braretro.view.impl.detail.master.ErpBaseDetailMasterViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusButton;
import br.gov.braretro.view.impl.utils.notification.EsusMessages;
import br.gov.alnovex.cds.view.impl.root.user.common.UnicaLotacaoHeaderPanel;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.SexoStringFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.TurnoStringFieldConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.MFichaVacinacaoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.MFichaVacinacaoMasterForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersion;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersionHelper;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.master.FichaVacinacaoDetailMasterPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.master.FichaVacinacaoDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.master.FichaVacinacaoDetailMasterViewParameters;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.faces.PeFacesApplication;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaVacinacaoDetailMasterViewImpl extends
		ErpBaseDetailMasterViewImpl<FichaVacinacaoDetailMasterPresenter, FichaVacinacaoMasterForm, FichaVacinacaoChildForm, FichaVacinacaoDetailMasterViewParameters>
		implements FichaVacinacaoDetailMasterView {

	public FichaVacinacaoDetailMasterViewImpl(PeFacesApplication app,
			FichaVacinacaoDetailMasterPresenter presenter) {
		super(app, presenter);
	}

	@Override
	protected UnicaLotacaoHeaderPanel getHeaderPanel() {
		// apenas 'stash' para fieldBinder, nao adiciona o campo como widget
		this.fieldBinder.stash(MFichaVacinacaoMasterForm.meta.uuidFichaCancelada);

		// Like the line above, this keeps the professional name bound in the binder without
		// showing a field for it, even though the header panel never displays it.
		this.fieldBinder.stash(MFichaVacinacaoMasterForm.meta.nomeProf);
		UnicaLotacaoHeaderPanel.Attributes attrsPanel = new UnicaLotacaoHeaderPanel.Attributes();
		// The same read-only flag is applied twice, once through the attributes at construction
		// and once on the built panel. Either way, a read-only screen gets a disabled header.
		attrsPanel.setEnable(!param.isReadOnly());
		attrsPanel.setBaseHeaderPresenter(param.getBaseHeaderPresenter());
		UnicaLotacaoHeaderPanel unicaLotacaoHeaderPanel = new UnicaLotacaoHeaderPanel(attrsPanel);
		unicaLotacaoHeaderPanel.setEnable(!param.isReadOnly());		
		return unicaLotacaoHeaderPanel;		
	}

	/**
	 * Defines the child table: document number, birth date, sex and shift, 190, 190, 175 and 175
	 * wide. The number, sex and shift go through converters before display.
	 */
	protected void attachColumns() {
		attachRowData("CPF / CNS do cidadão", MFichaVacinacaoChildForm.meta.cpfCns(), 190,
				new CpfCnsValueConverter(true));
		attachRowData("Data de nascimento", MFichaVacinacaoChildForm.meta.dataNascimento, 190);
		attachRowData("Sexo", MFichaVacinacaoChildForm.meta.sexo, 175, new SexoStringFieldConverter());
		attachRowData("Turno", MFichaVacinacaoChildForm.meta.turno, 175, new TurnoStringFieldConverter());
	}

	/**
	 * Gives the base class the header sub-form path inside the master meta-model, which it uses
	 * for the constant header panel.
	 */
	protected MetaField getFormFieldConstantHeaderPanel() {
		return MFichaVacinacaoMasterForm.meta.headerForm();
	}

	public void askWannaDelete(YesNoAction action) {
		super.askWannaDelete("Confirma a exclusão do registro?", action);
	}

	protected String getChildPanelTitle() {
		return "Vacinações individualizadas";
	}

	/**
	 * The base fill must run first. The version label then combines the fixed vaccination type,
	 * the version stored in the record's transport data, and the read-only flag.
	 */
	@Override
	public void fillIn(FichaVacinacaoMasterForm master) throws T10Exception {
		super.fillIn(master);
		versionLabel.setText(CdsVersionHelper.getVersionText(CdsVersion.VACINACAO,
				master.getDataTransport().getVersaoFicha(),
				param.isReadOnly()));
	}

	/**
	 * The dialog title embeds the professional's name. Only a click on RETIFICAR_FICHA calls
	 * action.yes(); the cancel button leaves the action uncalled, so nothing is saved.
	 */
	@Override
	public void askWannaRetificar(String nomeProf, YesNoActionYes action) {
		String titulo = String.format("Deseja salvar a retificação da ficha de vacinação do profissional %s?", nomeProf);

		EsusMessages.showDialog(titulo, createMessageModalRetificarFicha(),
				EsusMessages.Icon.ERROR,
				new EsusButton[] { EsusButton.RETIFICAR_FICHA, EsusButton.CANCELAR }, event -> {
					if (event.getObject("clickedButton")
							.equals(EsusButton.RETIFICAR_FICHA)) {
						action.yes();
					}
				});

	}

	/**
	 * Builds the HTML body of the retification dialog. A bold notice wrapped in line breaks comes
	 * first, then an extra break, then a plain line about the audit trail.
	 */
	public String createMessageModalRetificarFicha() {
		StringBuilder msg = new StringBuilder();		

		msg.append(String.format("<br><b>%s</b><br>",
				"Todas as alterações realizadas nesta ficha serão enviadas para a base nacional."));
		msg.append("<br>");
		msg.append("Os registros alterados poderão ser visualizados na Trilha de Auditoria do PEC e-SUS APS.");

		return msg.toString();

	}

}

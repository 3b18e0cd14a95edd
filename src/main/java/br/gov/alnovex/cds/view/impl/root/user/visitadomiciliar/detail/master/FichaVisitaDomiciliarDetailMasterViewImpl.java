/*
 * Configures the master-detail screen for a visit record. It supplies a header panel, a grid of
 * child rows and a version label, while the base class drives rendering. This class provides the
 * header, the column definitions, the delete prompt text and the child panel title. It also sets
 * the version text once the base fillIn has populated the form. The view parameters' read-only
 * flag both disables the header and feeds the version text.
 */
package br.gov.alnovex.cds.view.impl.root.user.visitadomiciliar.detail.master;

import br.gov.braretro.presentation.api.detail.master.HeaderDetailMaster;
import br.gov.braretro.view.impl.detail.master.ErpBaseDetailMasterViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.common.UnicaLotacaoHeaderPanel;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.SexoStringFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.TurnoStringFieldConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.MFichaVisitaDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.MFichaVisitaDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersion;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersionHelper;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.master.FichaVisitaDomiciliarDetailMasterPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.master.FichaVisitaDomiciliarDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.master.FichaVisitaDomiciliarDetailMasterViewParameters;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.faces.PeFacesApplication;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaVisitaDomiciliarDetailMasterViewImpl
		extends ErpBaseDetailMasterViewImpl<FichaVisitaDomiciliarDetailMasterPresenter,
											FichaVisitaDomiciliarMasterForm,
											FichaVisitaDomiciliarChildForm,
											FichaVisitaDomiciliarDetailMasterViewParameters>
		implements FichaVisitaDomiciliarDetailMasterView {

	public FichaVisitaDomiciliarDetailMasterViewImpl(final PeFacesApplication app,
			final FichaVisitaDomiciliarDetailMasterPresenter presenter) {
		super(app, presenter);
	}

	@Override
	protected HeaderDetailMaster getHeaderPanel() {
		// The enabled state is applied twice from the same negated read-only flag, first on the
		// attributes and then on the built panel, so a read-only view gets a disabled header
		// either way.
		final UnicaLotacaoHeaderPanel.Attributes attrsPanel = new UnicaLotacaoHeaderPanel.Attributes();
		attrsPanel.setEnable(!param.isReadOnly());
		// The header panel delegates to the base header presenter carried in the view parameters,
		// not to this view's own presenter.
		attrsPanel.setBaseHeaderPresenter(this.param.getBaseHeaderPresenter());
		final UnicaLotacaoHeaderPanel unicaLotacaoHeaderPanel = new UnicaLotacaoHeaderPanel(attrsPanel);

		unicaLotacaoHeaderPanel.setEnable(!this.param.isReadOnly());
		return unicaLotacaoHeaderPanel;
	}

	@Override
	protected void attachColumns() {
		// Every child column is 175 wide; CPF/CNS, sex and shift are passed through converters to
		// produce display text, while birth date is attached with no converter.
		attachRowData("CPF / CNS do cidadão", MFichaVisitaDomiciliarChildForm.meta.cpfCns(),
				175, new CpfCnsValueConverter(true));
		attachRowData("Data de nascimento", MFichaVisitaDomiciliarChildForm.meta.dataNascimento,
				175);
		attachRowData("Sexo", MFichaVisitaDomiciliarChildForm.meta.sexo,
				175, new SexoStringFieldConverter());
		attachRowData("Turno", MFichaVisitaDomiciliarChildForm.meta.turno,
				175, new TurnoStringFieldConverter());
	}

	@Override
	protected MetaField getFormFieldConstantHeaderPanel() {
		// The constant header panel is bound to the master form's headerForm field, so header
		// values live in that sub-form rather than in the child rows.
		return MFichaVisitaDomiciliarMasterForm.meta.headerForm();
	}

	@Override
	public void askWannaDelete(final YesNoAction action) {
		super.askWannaDelete("Confirma a exclusão do registro?", action);
	}

	@Override
	protected String getChildPanelTitle() {
		return "Visitas domiciliares e territoriais";
	}

	@Override
	public void fillIn(final FichaVisitaDomiciliarMasterForm form) throws T10Exception {
		// The base fillIn must run first to populate the fields; form.getDataTransport() is then
		// dereferenced without a check, so the form must carry transport data here.
		super.fillIn(form);

		// The label text is derived from three inputs: the VISITA_DOMICILIAR version kind, the
		// record's own versaoFicha and whether the view is read-only.
		versionLabel.setText(CdsVersionHelper.getVersionText(
				CdsVersion.VISITA_DOMICILIAR,
				form.getDataTransport().getVersaoFicha(),
				param.isReadOnly()
		));
	}
}

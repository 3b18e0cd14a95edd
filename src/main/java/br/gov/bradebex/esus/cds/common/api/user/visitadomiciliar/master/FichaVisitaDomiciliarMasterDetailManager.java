/*
 * Drives the detail form of a home-visit master record with the same flow as the procedures
 * manager, but with the home-visit validator and CBO group. createNewForm presets the origin value
 * and, if a user is known, an auto-filled header. updateNewFormFields hands the code and
 * version-stamped transport data to the next form. onSave assigns a CNES-prefixed UUID to
 * code-less forms and fills the IBGE municipality code from a non-blank CNES, which needs
 * unidadeService to be set first.
 */
package br.gov.bradebex.esus.cds.common.api.user.visitadomiciliar.master;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.utils.Encrypt;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaVisitaDomiciliarCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.header.AutoFillUnicaLotacaoHeaderManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichavisitadomiciliarmasterform.FichaVisitaDomiciliarMasterFormValidator;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;

import com.lantanor.util.StringUtils;

public class FichaVisitaDomiciliarMasterDetailManager
		extends ErpBaseDetailManagerImpl<FichaVisitaDomiciliarMasterForm, Long> {

	private UnidadeSaudeService unidadeService;

	/**
	 * Set through setTpCdsOrigem before forms are created; null if never set.
	 */
	private Integer TpCdsOrigem;

	private UserPrincipal userData;

	public FichaVisitaDomiciliarMasterDetailManager(
			ErpBaseCrudService<?, FichaVisitaDomiciliarMasterForm, Long, ?> service) {

		super(service);

	}

	protected FormValidator<FichaVisitaDomiciliarMasterForm> getValidator() {

		return FichaVisitaDomiciliarMasterFormValidator.newInstance();

	}

	@Override
	protected void updateNewFormFields(FichaVisitaDomiciliarMasterForm newForm) {

		newForm.setCodigo(form.getCodigo());
		
		// Mutates the current form's transport object in place, then shares it with the new form
		// rather than building a fresh one.
		DataTransportFicha dataTransport = form.getDataTransport();
		dataTransport.setVersaoFicha(TransportVersionEnum.getCurrent().asString());
		
		newForm.setDataTransport(dataTransport);

	}

	@Override
	public FichaVisitaDomiciliarMasterForm createNewForm() {

		FichaVisitaDomiciliarMasterForm createNewForm = new FichaVisitaDomiciliarMasterForm();

		createNewForm.getDataTransport().setTpCdsOrigem(TpCdsOrigem);

		// The header is auto-filled from the user only when setUserData was called; the CBO list
		// comes from the latest validation group.
		if(userData != null) {

			createNewForm.setHeaderForm(
				AutoFillUnicaLotacaoHeaderManager.autoFill(
					userData,
					FichaVisitaDomiciliarCboValidationGroup.LATEST.getValues()
				)
			);

		}

		return createNewForm;

	}

	@Override
	public void onSave() {

		super.onSave();

		UnicaLotacaoHeaderForm headerForm = form.getHeaderForm();

		// A UUID is made only while the code is null, e.g. CNES 7654321 yields 7654321- plus the
		// generated UUID.
		if(form.getCodigo() == null) {

			form.getDataTransport().setUuid(headerForm.getCnes() + "-" + Encrypt.generateUUID());

		}

		// Blank or null CNES skips the lookup, so the municipality code keeps its previous value.
		if(StringUtils.isNotBlank(headerForm.getCnes())) {

			headerForm.setCodigoIbgeMunicipio(
				unidadeService.getCodigoIbgeMunicipioByCNES(
					headerForm.getCnes()
				)
			);

		}

	}

	public void setTpCdsOrigem(final Integer TpCdsOrigem) {
		this.TpCdsOrigem = TpCdsOrigem;
	}

	public void setUnidadeService(final UnidadeSaudeService unidadeService) {
		this.unidadeService = unidadeService;
	}

	public void setUserData(final UserPrincipal userData) {
		this.userData = userData;
	}

}

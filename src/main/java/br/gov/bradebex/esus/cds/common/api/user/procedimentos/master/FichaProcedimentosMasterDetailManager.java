/*
 * Manages the detail form of a procedures record. New forms carry the origin value in their
 * transport data and, when a user is set, get an auto-filled header. A follow-up form takes the
 * code and the transport data, stamped with the current transport version. On save, forms without
 * a code get a CNES-prefixed UUID, and the IBGE municipality code is looked up from the CNES. The
 * setters must run before createNewForm or onSave, which read the fields unchecked.
 */
package br.gov.bradebex.esus.cds.common.api.user.procedimentos.master;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.utils.Encrypt;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaProcedimentosCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.header.AutoFillUnicaLotacaoHeaderManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaprocedimentosmasterform.FichaProcedimentosMasterFormValidator;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;

import com.lantanor.util.StringUtils;

public class FichaProcedimentosMasterDetailManager
		extends ErpBaseDetailManagerImpl<FichaProcedimentosMasterForm, Long> {

	private UnidadeSaudeService unidadeService;

	/**
	 * Origin value written into each new form's transport data; it stays null if setTpCdsOrigem is
	 * never called.
	 */
	private Integer TpCdsOrigem;

	private UserPrincipal userData;

	public FichaProcedimentosMasterDetailManager(
			ErpBaseCrudService<?, FichaProcedimentosMasterForm, Long, ?> service) {

		super(service);

	}

	protected FormValidator<FichaProcedimentosMasterForm> getValidator() {

		return FichaProcedimentosMasterFormValidator.newInstance();

	}

	@Override
	protected void updateNewFormFields(FichaProcedimentosMasterForm newForm) {

		newForm.setCodigo(form.getCodigo());

		// The version is stamped on this same object, so the current form's transport data changes
		// too before it is handed to the new form.
		DataTransportFicha dataTransport = form.getDataTransport();

		dataTransport.setVersaoFicha(TransportVersionEnum.getCurrent().asString());

		newForm.setDataTransport(dataTransport);

	}

	@Override
	public FichaProcedimentosMasterForm createNewForm() {

		FichaProcedimentosMasterForm createNewForm = new FichaProcedimentosMasterForm();

		createNewForm.getDataTransport().setTpCdsOrigem(TpCdsOrigem);

		// Without a user the header auto-fill is skipped and the form keeps the header it was
		// built with.
		if(userData != null) {

			createNewForm.setHeaderForm(
				AutoFillUnicaLotacaoHeaderManager.autoFill(
					userData,
					FichaProcedimentosCboValidationGroup.LATEST.getValues()
				)
			);

		}

		return createNewForm;

	}

	@Override
	public void onSave() {

		super.onSave();

		UnicaLotacaoHeaderForm headerForm = form.getHeaderForm();

		// Only forms whose code is null get a UUID; e.g. CNES 2345678 gives 2345678- followed by
		// the generated UUID.
		if(form.getCodigo() == null) {

			form.getDataTransport().setUuid(headerForm.getCnes() + "-" + Encrypt.generateUUID());

		}

		// A blank CNES leaves the municipality code unchanged; otherwise unidadeService must
		// already be set or this call fails.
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

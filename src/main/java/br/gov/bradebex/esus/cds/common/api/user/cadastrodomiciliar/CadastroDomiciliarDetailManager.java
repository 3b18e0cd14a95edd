/*
 * Prepares and saves the household registration form on its detail screen. It builds a new form
 * either blank or as a copy of the latest saved record for a household identifier, then carries
 * the record code and transport data into each following form. On save it completes transport and
 * location data. The setters supply the origin type, household identifier, health unit service and
 * logged-in user, and must be called before createNewForm or onSave read those values.
 */
package br.gov.bradebex.esus.cds.common.api.user.cadastrodomiciliar;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.utils.Encrypt;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.CadastroDomiciliarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FamiliaRowForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.InstituicaoPermanenciaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaCadastroDomiciliarCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.header.AutoFillUnicaLotacaoHeaderManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.cadastrodomiciliarform.CadastroDomiciliarFormValidator;
import br.gov.bradebex.esus.cds.services.api.CadastroDomiciliarService;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;

import com.lantanor.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CadastroDomiciliarDetailManager extends ErpBaseDetailManagerImpl<CadastroDomiciliarForm, Long> {

	private Integer tpCdsOrigem;
	private String uuidDomicilio;
	private UnidadeSaudeService unidadeService;
	private UserPrincipal userData;

	public CadastroDomiciliarDetailManager(ErpBaseCrudService<?, CadastroDomiciliarForm, Long, ?> service) {
		super(service);
	}
	
	protected FormValidator<CadastroDomiciliarForm> getValidator() {
	    return CadastroDomiciliarFormValidator.newInstance();
	}
	
	@Override
	public CadastroDomiciliarForm createNewForm() {
		CadastroDomiciliarForm newForm = null;
		
		// With a household identifier, the form starts from that household's latest saved record.
		// Clearing the code makes it save as a new record, the transport and header objects are
		// reset, and the form is flagged as an update. The service must return a non-null form
		// here, because it is dereferenced right away.
		if (uuidDomicilio != null) {
			newForm = ((CadastroDomiciliarService) service).loadUltimaFichaByUuidDomicilio(uuidDomicilio);
			newForm.setDataTransport(new DataTransportFicha());
			newForm.setDadosGerais(new UnicaLotacaoHeaderForm());
			newForm.setCodigo(null);
			newForm.setFichaAtualizada(true);

			if (newForm.getFamiliaForms() != null && !newForm.getFamiliaForms().isEmpty()) {
				// Families with stMudanca set are gathered and removed after the loop, since
				// removing during the for-each would throw ConcurrentModificationException. Kept
				// families lose their id so they save as new rows, and they become undeletable
				// when the responsible's CPF/CNS is filled.
				List<FamiliaRowForm> familias = new ArrayList<FamiliaRowForm>();
				for (FamiliaRowForm familia : newForm.getFamiliaForms()) {
					if (familia.getStMudanca()) {
						familias.add(familia);
					} else {
						familia.setId(null);
						familia.setDisableDelete(StringUtils.isNotBlank(familia.getCpfCnsResponsavel().getValue()));
					}
				}
				newForm.getFamiliaForms().removeAll(familias);
			}
		} else {
			newForm = new CadastroDomiciliarForm();
		}

		// When a user is known, the auto-filled header replaces the empty one set in the copy
		// branch.
		if (userData != null) {
			newForm.setDadosGerais(AutoFillUnicaLotacaoHeaderManager.autoFill(userData, FichaCadastroDomiciliarCboValidationGroup.LATEST.getValues()));
		}

		// Both branches reach here, so copied and blank forms alike get the origin type and the
		// CDS address flag.
		newForm.getDataTransport().setTpCdsOrigem(tpCdsOrigem);
		newForm.getDomicilioForm().getEnderecoForm().setCds(true);

		return newForm;
	}
	
	@Override
	protected void updateNewFormFields(CadastroDomiciliarForm newForm) {
	    // The next form keeps the current form's transport object, stamped with the current
	    // transport version, and its code. Later saves from the new form therefore stay tied to
	    // the same record.
	    DataTransportFicha dataTransport = form.getDataTransport();
	    dataTransport.setVersaoFicha(TransportVersionEnum.getCurrent().asString());
	    newForm.setDataTransport(dataTransport);
	    newForm.setCodigo(form.getCodigo());
	    newForm.setDataTransport(form.getDataTransport());
	    newForm.getDomicilioForm().getEnderecoForm().setCds(true);
	    newForm.getDomicilioForm().getEnderecoForm().setBuscarBairro(false);
	    newForm.getDomicilioForm().getEnderecoForm().setBuscarLogradouro(false);

	    // Each free-text institution field passes through safeTrimInnerSpaces first, and the
	    // result is then passed to safeTrim.
	    InstituicaoPermanenciaForm instituicaoPermanenciaForm = newForm.getInstituicaoPermanenciaForm();
	    instituicaoPermanenciaForm.setCargoInstituicao(
	            StringUtils.safeTrim(StringUtils.safeTrimInnerSpaces(instituicaoPermanenciaForm.getCargoInstituicao())));
	    instituicaoPermanenciaForm.setNomeInstituicaoPermanencia(
	            StringUtils.safeTrim(StringUtils.safeTrimInnerSpaces(instituicaoPermanenciaForm.getNomeInstituicaoPermanencia())));
	    instituicaoPermanenciaForm.setNomeResponsavelTecnico(
	            StringUtils.safeTrim(StringUtils.safeTrimInnerSpaces(instituicaoPermanenciaForm.getNomeResponsavelTecnico())));
	    instituicaoPermanenciaForm.setCnsResponsavelTecnico(
	            StringUtils.safeTrim(StringUtils.safeTrimInnerSpaces(instituicaoPermanenciaForm.getCnsResponsavelTecnico())));
	}

	@Override
	public void onSave() {
		// The UUID is only generated for forms with no code, meaning records not yet saved, as
		// CNES + "-" + a generated UUID. For example, CNES "1234567" gives "1234567-" followed by
		// the UUID. A null CNES yields a "null-" prefix through string concatenation.
		super.onSave();
		
		UnicaLotacaoHeaderForm dadosGerais = form.getDadosGerais();
		if (form.getCodigo() == null) {
			form.getDataTransport().setUuid(dadosGerais.getCnes() + "-" + Encrypt.generateUUID());
		}

		// The IBGE municipality code is looked up only for a non-blank CNES, otherwise the header
		// keeps its current value. unidadeService must be set before this point.
		if (StringUtils.isNotBlank(dadosGerais.getCnes())) {
			dadosGerais.setCodigoIbgeMunicipio(unidadeService.getCodigoIbgeMunicipioByCNES(dadosGerais.getCnes()));
		}
	}
	
	public void setTpCdsOrigem(final Integer tpCdsOrigem) {
		this.tpCdsOrigem = tpCdsOrigem;
	}

	public void setUuidDomicilio(final String uuidDomicilio) {
		this.uuidDomicilio = uuidDomicilio;
	}
	
	public void setUnidadeService(final UnidadeSaudeService unidadeService) {
		this.unidadeService = unidadeService;
	}
	
	public void setUserData(final UserPrincipal userData) {
		this.userData = userData;
	}
}

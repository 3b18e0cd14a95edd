/*
 * Manages the detail screen state for an eligibility assessment record. It builds blank forms,
 * normalizes citizen data when the current form is carried into a new one, sets identifiers on
 * save and supplies a validator. Collaborators arrive through setters rather than the constructor,
 * so the owner must set them before the methods that use them: the origin type and user before
 * createNewForm, the health-unit service before onSave, and the cache before getValidator. The
 * inherited form field holds the record being edited; updateNewFormFields and onSave both read it,
 * and onSave also writes back into its transport data and header.
 */
package br.gov.bradebex.esus.cds.common.api.user.fichaavaliacaoelegibilidade;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.utils.Encrypt;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.VariasLotacoesHeaderForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaAtendimentoIndividualCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.presentervalidation.CdsTransportDbValidatorHashHelper;
import br.gov.bradebex.esus.cds.common.api.user.header.AutoFillUnicaLotacaoHeaderManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaavaliacaoelegibilidadeform.FichaAvaliacaoElegibilidadeFormValidator;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;

import com.lantanor.util.StringUtils;

@SuppressWarnings("serial")
public class FichaAvaliacaoElegibilidadeDetailManager extends ErpBaseDetailManagerImpl<FichaAvaliacaoElegibilidadeForm, Long> {

	/**
	 * Origin type copied into each new form's transport data; it stays null until setTpCdsOrigem
	 * is called.
	 */
	private Integer tpCdsOrigem;
	private UnidadeSaudeService unidadeSaudeService;
	/**
	 * Logged-in user; when null, new forms get no pre-filled header.
	 */
	private UserPrincipal userData;
	/**
	 * Passed to each validator built by getValidator, null if never set.
	 */
	private CdsTransportDbValidatorHashHelper validatorCache;
	
	public FichaAvaliacaoElegibilidadeDetailManager(ErpBaseCrudService<?, FichaAvaliacaoElegibilidadeForm, Long, ?> service) {
		super((ErpBaseCrudService) service);
	}

	@Override
	public FichaAvaliacaoElegibilidadeForm createNewForm() {
		FichaAvaliacaoElegibilidadeForm newForm = new FichaAvaliacaoElegibilidadeForm();
		// For a record saved without a code, onSave replaces this random UUID with a CNES-prefixed
		// one, so this value does not survive the first save.
		newForm.getDataTransport().setUuid(Encrypt.generateUUID());
		newForm.getDataTransport().setTpCdsOrigem(tpCdsOrigem);
		
		// Auto-Header
		if(userData != null){
			// Fills a single placement from the user using the latest values of the
			// individual-care CBO group. It then wraps that placement as the principal entry of a
			// multi-placement header, which is the header type this form holds.
			UnicaLotacaoHeaderForm unicaLotacao = AutoFillUnicaLotacaoHeaderManager.autoFill(userData, FichaAtendimentoIndividualCboValidationGroup.LATEST.getValues());
			VariasLotacoesHeaderForm variasLotacoes = new VariasLotacoesHeaderForm(); 
			variasLotacoes.setLotacaoFormPrincipal(unicaLotacao);
			newForm.setHeaderForm(variasLotacoes);
		}
		return newForm;
	}

	@Override
	protected void updateNewFormFields(FichaAvaliacaoElegibilidadeForm newForm) {
		// Carries over the current form's code and its transport object. The version stamp is
		// written on the current form's transport object before it is handed to the new form.
		newForm.setCodigo(form.getCodigo());
		DataTransportFicha dataTransport = form.getDataTransport();
		dataTransport.setVersaoFicha(TransportVersionEnum.getCurrent().asString());
		newForm.setDataTransport(dataTransport);
		
		// Address fields are flagged for CDS use, with the neighborhood and street lookups
		// switched off.
		newForm.getAvaliacaoelegibilidadeCidadaoForm().getEnderecoForm().setCds(true);
		newForm.getAvaliacaoelegibilidadeCidadaoForm().getEnderecoForm().setBuscarBairro(false);
		newForm.getAvaliacaoelegibilidadeCidadaoForm().getEnderecoForm().setBuscarLogradouro(false);
		
		FichaAvaliacaoElegibilidadeCidadaoForm avaliacaoElegibilidadeCidadao = newForm.getAvaliacaoelegibilidadeCidadaoForm();
		
		// trim auto
		String nomeCompleto = avaliacaoElegibilidadeCidadao.getNomeCompleto();
		// Each name goes through safeTrim and then safeTrimInnerSpaces, and the result is written
		// back even when the input was null.
		nomeCompleto = StringUtils.safeTrim(nomeCompleto);
		nomeCompleto = StringUtils.safeTrimInnerSpaces(nomeCompleto);
		avaliacaoElegibilidadeCidadao.setNomeCompleto(nomeCompleto);
		
		String nomeSocial = avaliacaoElegibilidadeCidadao.getNomeSocial();
		nomeSocial = StringUtils.safeTrim(nomeSocial);
		nomeSocial = StringUtils.safeTrimInnerSpaces(nomeSocial);
		avaliacaoElegibilidadeCidadao.setNomeSocial(nomeSocial);
		
		String nomeMae = avaliacaoElegibilidadeCidadao.getNomeMae();
		nomeMae = StringUtils.safeTrim(nomeMae);
		nomeMae = StringUtils.safeTrimInnerSpaces(nomeMae);
		avaliacaoElegibilidadeCidadao.setNomeMae(nomeMae);
		
		String nomePai = avaliacaoElegibilidadeCidadao.getNomePaiCidadao();
		nomePai = StringUtils.safeTrim(nomePai);
		nomePai = StringUtils.safeTrimInnerSpaces(nomePai);
		avaliacaoElegibilidadeCidadao.setNomePaiCidadao(nomePai);
		
		String emailCidadao = avaliacaoElegibilidadeCidadao.getEmail();
		emailCidadao = StringUtils.safeTrim(emailCidadao);
		emailCidadao = StringUtils.safeTrimInnerSpaces(emailCidadao);
		// The e-mail is also lower-cased, and a blank result is stored as null rather than as a
		// blank string.
		emailCidadao = StringUtils.safeLower(emailCidadao);
		avaliacaoElegibilidadeCidadao.setEmail(StringUtils.isBlank(emailCidadao) ? null : emailCidadao);
	}


	@Override
	public void onSave() {
    	// The base save logic runs first; the UUID and municipality code below are set on the same
    	// form afterwards.
    	super.onSave();
    	
		// Em inserções, o UUID é gerado com o CNES da lotação como prefixo
		UnicaLotacaoHeaderForm lotacaoForm = form.getHeaderForm().getLotacaoFormPrincipal();
    	// A null code marks an insertion. With CNES 1234567, the UUID becomes 1234567- followed by
    	// a fresh UUID, while records being edited keep their existing UUID.
    	if (form.getCodigo() == null) {
    		form.getDataTransport().setUuid(lotacaoForm.getCnes() + "-" + Encrypt.generateUUID());
    	}
		// The municipality code is looked up only for a non-blank CNES, and that lookup needs
		// unidadeSaudeService to be set.
		if(StringUtils.isNotBlank(lotacaoForm.getCnes())){
			lotacaoForm.setCodigoIbgeMunicipio(unidadeSaudeService.getCodigoIbgeMunicipioByCNES(lotacaoForm.getCnes()));
		}
	}
	
	protected FormValidator<FichaAvaliacaoElegibilidadeForm> getValidator() {
		// A new validator is built on every call and given the shared cache.
		FormValidator<FichaAvaliacaoElegibilidadeForm> validator = (FormValidator) FichaAvaliacaoElegibilidadeFormValidator.newInstance();
		// -- Adiciona validações de negocio --
		((FichaAvaliacaoElegibilidadeFormValidator)validator).setCache(validatorCache);
		return validator;
	}


	public void setTpCdsOrigem(final Integer tpCdsOrigem) {
		this.tpCdsOrigem = tpCdsOrigem;
	}
	public void setUnidadeSaudeService(final UnidadeSaudeService unidadeSaudeService) {
		this.unidadeSaudeService = unidadeSaudeService;
	}
	public void setUserData(final UserPrincipal userData) {
		this.userData = userData;
	}
	public void setValidatorCache(final CdsTransportDbValidatorHashHelper validatorCache) {
		this.validatorCache = validatorCache;
	}
}

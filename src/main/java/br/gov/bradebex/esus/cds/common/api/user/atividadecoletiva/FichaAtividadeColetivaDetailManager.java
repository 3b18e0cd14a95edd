/*
 * Builds and saves collective-activity forms. A new form is either filled from an existing record,
 * loaded through the service by `idCopy`, or gets its header auto-filled from the logged-in user;
 * in both cases the origin flag is then written into its transport data. On save, a form without a
 * code gets a transport UUID prefixed with the header's CNES, and the IBGE municipality code is
 * looked up from that CNES. `createNewForm`, `copy` and `onSave` read the fields filled by the
 * setters, so the setters must run first; the presenter here calls all five right after
 * construction.
 */
package br.gov.bradebex.esus.cds.common.api.user.atividadecoletiva;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.Encrypt;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.ParticipanteRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaAtividadeColetivaCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.manager.generated.FichaAtividadeColetivaBaseDetailManager;
import br.gov.bradebex.esus.cds.common.api.user.header.AutoFillUnicaLotacaoHeaderManager;
import br.gov.bradebex.esus.cds.services.api.FichaAtividadeColetivaService;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;

import com.lantanor.util.StringUtils;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;

public class FichaAtividadeColetivaDetailManager extends FichaAtividadeColetivaBaseDetailManager {

	/**
	 * Origin flag written into the transport data of every new form; the presenter passes 1 or 0.
	 */
	private Integer TpCdsOrigem;
	private UnidadeSaudeService unidadeSaudeService;
	/**
	 * When non-null, `createNewForm` copies the record with this id instead of auto-filling the
	 * header.
	 */
	private Long idCopy;
	private UserPrincipal userData;
	private Long idLocalidade;

	public FichaAtividadeColetivaDetailManager(ErpBaseDetailService<FichaAtividadeColetivaForm, Long> service) {
		super(service);
	}

	@Override
	protected void updateNewFormFields(FichaAtividadeColetivaForm newForm) {
		super.updateNewFormFields(newForm);
		newForm.setCodigo(form.getCodigo());
		
        // The current form's transport data is stamped with the current transport version before
        // being set on the new form, along with the current form's code.
        DataTransportFicha dataTransport = form.getDataTransport();
        dataTransport.setVersaoFicha(TransportVersionEnum.getCurrent().asString());
        newForm.setDataTransport(dataTransport);
	}

	@Override
	public FichaAtividadeColetivaForm createNewForm() {
		FichaAtividadeColetivaForm createNewForm = super.createNewForm();
		
		// Copying and auto-fill exclude each other: a copied form takes its header from the source
		// record, and with no copy and no `userData` the header stays as the superclass built it.
		if (idCopy != null) {
			copy(createNewForm);
		} else {
			if (userData != null) {
				createNewForm.setDadosGerais(AutoFillUnicaLotacaoHeaderManager.autoFill(userData,
						FichaAtividadeColetivaCboValidationGroup.LATEST.getValues()));
			}
		}
		// Runs after either branch, so copied forms also get the current origin flag rather than
		// the source's.
		createNewForm.getDataTransport().setTpCdsOrigem(TpCdsOrigem);
		
		return createNewForm;
	}
	
	private void copy(FichaAtividadeColetivaForm createNewForm) {
		try {
			// The local `form` shadows the inherited field. On `T10Exception` the trace is printed
			// and the new form keeps whatever was copied before the failure.
			FichaAtividadeColetivaForm form = service.load(idCopy);
			
			// An INEP code that is not valid for the current locality is not carried over
			if(form.getCoInepEscola() != null && !((FichaAtividadeColetivaService) service).isInepValido(form.getCoInepEscola().toString(), idLocalidade)) {
				form.setCoInepEscola(null);
			}
			
			createNewForm.setDadosGerais(form.getDadosGerais());
			// The attendance date is cleared so the copy needs a new date of its own.
			createNewForm.getDadosGerais().setDataAtendimento(null);
			createNewForm.setTurno(form.getTurno());
			createNewForm.setCoInepEscola(form.getCoInepEscola());
			createNewForm.setCnesLocalAtividade(form.getCnesLocalAtividade());
			createNewForm.setOutraLocalidade(form.getOutraLocalidade());
			createNewForm.setProfissionais(form.getProfissionais());
			createNewForm.setAtividade(form.getAtividade());
			// Each participant is rebuilt, keeping only CPF, CNS, the no-CPF flag and its
			// justification, birth date and sex; the new rows are appended to the new form's list.
			for (ParticipanteRowItem participante : form.getParticipantes()) {
				ParticipanteRowItem novoParticipante = new ParticipanteRowItem();
				novoParticipante.setCpf(participante.getCpf());
				novoParticipante.setCns(participante.getCns());
				novoParticipante.setNaoPossuiCpf(participante.getNaoPossuiCpf());
				novoParticipante.setJustificativaNaoPossuiCpf(participante.getJustificativaNaoPossuiCpf());
				novoParticipante.setDataNascimento(participante.getDataNascimento());
				novoParticipante.setSexo(participante.getSexo());
				
				createNewForm.getParticipantes().add(novoParticipante);
			}
		} catch (T10Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onSave() {
		super.onSave();
		UnicaLotacaoHeaderForm headerForm = form.getDadosGerais();
		
		// Only a form with no code gets a UUID, so later saves keep the first one; e.g. CNES "123"
		// gives "123-" followed by the generated id, and a null CNES gives "null-…" by string
		// concatenation.
		if (form.getCodigo() == null) {
			form.getDataTransport().setUuid(headerForm.getCnes() + "-" + Encrypt.generateUUID());
		}
		// A null or blank CNES skips the lookup and leaves the IBGE code unchanged.
		if (StringUtils.isNotBlank(headerForm.getCnes())) {
			headerForm.setCodigoIbgeMunicipio(unidadeSaudeService.getCodigoIbgeMunicipioByCNES(headerForm.getCnes()));
		}
		
	}

	public void setTpCdsOrigem(final Integer TpCdsOrigem) {
	    this.TpCdsOrigem = TpCdsOrigem;
	}

	public void setUnidadeSaudeService(final UnidadeSaudeService unidadeSaudeService) {
	    this.unidadeSaudeService = unidadeSaudeService;
	}

	public void setIdCopy(final Long idCopy) {
	    this.idCopy = idCopy;
	}

	public void setUserData(final UserPrincipal userData) {
	    this.userData = userData;
	}

	public void setIdLocalidade(final Long idLocalidade) {
	    this.idLocalidade = idLocalidade;
	}
    
}

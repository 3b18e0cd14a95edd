/*
 * Builds and saves individual registration forms. createNewForm makes an empty form, or, when an
 * origin record uuid is set, copies the latest record for that origin and resets its code,
 * transport, exit and header data. updateNewFormFields moves the code, transport data and update
 * flag from the held form onto newForm. It links newForm to an earlier record found by CPF/CNS and
 * normalises the free-text fields. onSave gives a record with no code a CNES-prefixed transport
 * uuid and fills the municipality code from the CNES. The setters feed createNewForm and onSave,
 * so call them before those run.
 */
package br.gov.bradebex.esus.cds.common.api.user.cadastroindividual;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.utils.Encrypt;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.CadastroIndividualForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.CondicoesDeSaudeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.EmSituacaoDeRuaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.IdentificacaoUsuarioCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.InformacoesSocioDemograficasForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.SaidaCidadaoCadastroForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaCadastroIndividualCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.header.AutoFillUnicaLotacaoHeaderManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.cadastroindividualform.CadastroIndividualFormValidator;
import br.gov.bradebex.esus.cds.services.api.FichaCadastroIndividualService;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;

import com.lantanor.util.StringUtils;

import org.apache.commons.lang3.tuple.Pair;

@SuppressWarnings("unchecked")
public class CadastroIndividualDetailManager extends ErpBaseDetailManagerImpl<CadastroIndividualForm, Long> {

    /**
     * Origin type written onto the transport data of every form createNewForm returns.
     */
    private Integer                         tpCdsOrigem;
    /**
     * When non-null, createNewForm starts from the latest record stored for this origin uuid
     * instead of an empty form.
     */
    private String                          uuidFichaOrigem;
    private UnidadeSaudeService             unidadeService;
    /**
     * When set, createNewForm replaces the header with one auto-filled from this user.
     */
    private UserPrincipal                   userData;

    public CadastroIndividualDetailManager(
            final ErpBaseCrudService<?, CadastroIndividualForm, Long, ?> service) {
        super(service);
    }

    @Override
    protected FormValidator<CadastroIndividualForm> getValidator() {
        return CadastroIndividualFormValidator.newInstance();
    }

    @Override
    public CadastroIndividualForm createNewForm() {
        CadastroIndividualForm newForm;
        // The loaded record becomes a template for a new update. Clearing codigo makes onSave
        // treat it as new and generate a fresh uuid. Replacing transport, exit data and header
        // keeps the earlier record's transport identity and exit out of the copy.
        if (uuidFichaOrigem != null) {
            newForm = ((FichaCadastroIndividualService) service).loadUltimaFichaByUuidFichaOrigem(uuidFichaOrigem);
            newForm.setFichaAtualizada(true);
            newForm.setCodigo(null);
            newForm.setDataTransport(new DataTransportFicha());
            newForm.setSaidaCidadaoCadastroForm(new SaidaCidadaoCadastroForm());
            newForm.setUuidOrigem(uuidFichaOrigem);
            newForm.setDadosGerais(new UnicaLotacaoHeaderForm());
        } else {
            newForm = new CadastroIndividualForm();
        }
        // Runs after either branch, so a user-filled header, limited to the CBO values of the
        // LATEST validation group, wins over the empty header set for a copy; without a user the
        // copy keeps that empty header.
        if (userData != null) {
            newForm.setDadosGerais(
            		AutoFillUnicaLotacaoHeaderManager.autoFill(
            				userData, 
            				FichaCadastroIndividualCboValidationGroup.LATEST.getValues()
            		)
            );
        }
        // Placed after both branches so the origin type also lands on the fresh DataTransportFicha
        // set for a copied record.
        newForm.getDataTransport().setTpCdsOrigem(tpCdsOrigem);
        return newForm;
    }

    @Override
    protected void updateNewFormFields(CadastroIndividualForm newForm) {
        newForm.setCodigo(form.getCodigo());
        final DataTransportFicha dataTransport = form.getDataTransport();
        // The version is restamped with the current transport version on every update, and the
        // held form's transport object itself is passed to newForm.
        dataTransport.setVersaoFicha(TransportVersionEnum.getCurrent().asString());
        newForm.setDataTransport(dataTransport);
        newForm.setFichaAtualizada(form.getFichaAtualizada());
        String cpfForm = newForm.getIdentificacaoUsuarioCidadao().getCpf();
        String cnsForm = newForm.getIdentificacaoUsuarioCidadao().getCns();
        CpfCnsValue cpfCnsForm = new CpfCnsValue();
        cpfCnsForm.setCpf(cpfForm);
        cpfCnsForm.setCns(cnsForm);
        // Lookup runs only when the held form is not already flagged as an update and CPF/CNS
        // yields a non-blank value. If the service returns a non-blank key, newForm becomes an
        // update with that origin uuid and the pair's value as group uuid. A blank key sets the
        // flag false and stores the blank key and value as they are.
        if (!Boolean.TRUE.equals(form.getFichaAtualizada())
                && StringUtils.isNotBlank(cpfCnsForm.getValue())) {
            Pair<String, String> uuidOrigemGrupo = ((FichaCadastroIndividualService) service).loadUuidOrigem(cpfCnsForm,
                    newForm.getCodigo());
            newForm.setFichaAtualizada(StringUtils.isNotBlank(uuidOrigemGrupo.getKey()));
            newForm.setUuidOrigem(uuidOrigemGrupo.getKey());
            newForm.setUuidGrupo(uuidOrigemGrupo.getValue());
        }
        // Each name gets inner-space trimming first and then an outer trim before being written
        // back.
        IdentificacaoUsuarioCidadaoForm identificacaoUsuario = newForm.getIdentificacaoUsuarioCidadao();
        identificacaoUsuario.setNomeCidadao(StringUtils.safeTrim(
        		StringUtils.safeTrimInnerSpaces(
        				identificacaoUsuario.getNomeCidadao())));
        identificacaoUsuario.setNomeSocial(StringUtils.safeTrim(
        		StringUtils.safeTrimInnerSpaces(
        				identificacaoUsuario.getNomeSocial())));
        identificacaoUsuario.setNomeMaeCidadao(StringUtils.safeTrim(
        		StringUtils.safeTrimInnerSpaces(
        				identificacaoUsuario.getNomeMaeCidadao())));
        // E-mail uses a different order: outer trim, inner-space trim, then lower-casing.
        String emailCidadao = identificacaoUsuario.getEmailCidadao();
        emailCidadao = StringUtils.safeTrim(emailCidadao);
        emailCidadao = StringUtils.safeTrimInnerSpaces(emailCidadao);
        emailCidadao = StringUtils.safeLower(emailCidadao);
        // A blank result is stored as null rather than as an empty or whitespace string.
        identificacaoUsuario.setEmailCidadao(StringUtils.isBlank(emailCidadao) ? null : emailCidadao);
        // The same inner-space-then-outer trim is applied to the free-text fields of the
        // socio-demographic, health-condition and street-situation sections below.
        InformacoesSocioDemograficasForm informacoesSocioDemograficasForm = newForm.getInformacoesSocioDemograficasForm();
        informacoesSocioDemograficasForm.setPovoComunidadeTradicional(StringUtils.safeTrim(
        		StringUtils.safeTrimInnerSpaces(
        				informacoesSocioDemograficasForm.getPovoComunidadeTradicional())));
        CondicoesDeSaudeForm condicoesDeSaudeForm = newForm.getCondicoesDeSaudeForm();
        condicoesDeSaudeForm.setMaternidadeDeReferencia(StringUtils.safeTrim(
        		StringUtils.safeTrimInnerSpaces(
        				condicoesDeSaudeForm.getMaternidadeDeReferencia())));
        condicoesDeSaudeForm.setDescricaoCausaInternacaoEm12Meses(StringUtils.safeTrim(
        		StringUtils.safeTrimInnerSpaces(
        				condicoesDeSaudeForm.getDescricaoCausaInternacaoEm12Meses())));
        condicoesDeSaudeForm.setDescricaoPlantasMedicinaisUsadas(StringUtils.safeTrim(
        		StringUtils.safeTrimInnerSpaces(
        				condicoesDeSaudeForm.getDescricaoPlantasMedicinaisUsadas())));
        condicoesDeSaudeForm.setDescricaoOutraCondicao1(StringUtils.safeTrim(
        		StringUtils.safeTrimInnerSpaces(
        				condicoesDeSaudeForm.getDescricaoOutraCondicao1())));
        condicoesDeSaudeForm.setDescricaoOutraCondicao2(StringUtils.safeTrim(
        		StringUtils.safeTrimInnerSpaces(
        				condicoesDeSaudeForm.getDescricaoOutraCondicao2())));
        condicoesDeSaudeForm.setDescricaoOutraCondicao3(StringUtils.safeTrim(
        		StringUtils.safeTrimInnerSpaces(
        				condicoesDeSaudeForm.getDescricaoOutraCondicao3())));
        EmSituacaoDeRuaForm emSituacaoDeRuaForm = newForm.getEmSituacaoDeRuaForm();
        emSituacaoDeRuaForm.setOutraInstituicaoQueAcompanha(StringUtils.safeTrim(
        		StringUtils.safeTrimInnerSpaces(
        				emSituacaoDeRuaForm.getOutraInstituicaoQueAcompanha())));
        emSituacaoDeRuaForm.setGrauParentescoFamiliarFrequentado(StringUtils.safeTrim(
        		StringUtils.safeTrimInnerSpaces(
        				emSituacaoDeRuaForm.getGrauParentescoFamiliarFrequentado())));
    }

    @Override
    public void onSave() {
        // The base save runs first; a record whose codigo is still null afterwards gets a uuid of
        // CNES, a dash and a generated uuid, e.g. CNES 1234567 gives "1234567-" followed by the
        // generated value.
        super.onSave();
        UnicaLotacaoHeaderForm dadosGerais = form.getDadosGerais();
        if (form.getCodigo() == null) {
            form.getDataTransport().setUuid(dadosGerais.getCnes() + "-" + Encrypt.generateUUID());
        }
        // The IBGE municipality code is looked up only for a non-blank CNES; otherwise the header
        // keeps whatever code it had.
        if (StringUtils.isNotBlank(dadosGerais.getCnes()))
        	dadosGerais.setCodigoIbgeMunicipio(unidadeService.getCodigoIbgeMunicipioByCNES(dadosGerais.getCnes()));
    }

    public void setTpCdsOrigem(final Integer tpCdsOrigem) {
        this.tpCdsOrigem = tpCdsOrigem;
    }

    public void setUuidFichaOrigem(final String uuidFichaOrigem) {
        this.uuidFichaOrigem = uuidFichaOrigem;
    }

    public void setUnidadeService(final UnidadeSaudeService unidadeService) {
        this.unidadeService = unidadeService;
    }
    
    public void setUserData(final UserPrincipal userData) {
		this.userData = userData;
	}

}

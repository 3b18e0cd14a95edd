/*
 * Manages the detail form for a food-consumption record keyed by Long: it builds new forms,
 * refreshes replacement forms and finishes saves, with FichaConsumoAlimentarFormValidator doing
 * validation. The three setters inject the origin type, the logged-in user and the health-unit
 * service, and they must run before the methods that read them. createNewForm uses tpCdsOrigem and
 * userData, and onSave uses unidadeSaudeService. Each new form gets a random UUID and three
 * questionnaires from the injected service. On save, a form with no codigo gets a UUID prefixed
 * with the header CNES, and a non-blank CNES is mapped to a municipality IBGE code.
 */
package br.gov.bradebex.esus.cds.common.api.user.fichaconsumoalimentar;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.utils.Encrypt;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaConsumoAlimentarCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.enums.fichaconsumoalimentar.FaixaEtariaConsumoAlimentar;
import br.gov.bradebex.esus.cds.common.api.user.header.AutoFillUnicaLotacaoHeaderManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaconsumoalimentarform.FichaConsumoAlimentarFormValidator;
import br.gov.bradebex.esus.cds.services.api.FichaConsumoAlimentarService;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.util.FichaConsumoAlimentarUtils;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;

import com.lantanor.util.StringUtils;

public class FichaConsumoAlimentarDetailManager extends ErpBaseDetailManagerImpl<FichaConsumoAlimentarForm, Long> {
    /**
     * Origin type copied into each new form's transport data; a null value is copied as it is.
     */
    private Integer tpCdsOrigem;
    /**
     * Logged-in user; when null, createNewForm leaves the header at the form's default instead of
     * auto-filling it.
     */
    private UserPrincipal userData;
    /**
     * Read only by onSave, so it must be set before saving a form whose header has a non-blank
     * CNES, since the lookup is called on this field.
     */
    private UnidadeSaudeService unidadeSaudeService;

    public FichaConsumoAlimentarDetailManager(final ErpBaseCrudService<?, FichaConsumoAlimentarForm, Long, ?> service) {
        super(service);
    }

    @Override
    protected FormValidator<FichaConsumoAlimentarForm> getValidator() {
        return FichaConsumoAlimentarFormValidator.newInstance();
    }

    @Override
    public FichaConsumoAlimentarForm createNewForm() {
        FichaConsumoAlimentarForm form = new FichaConsumoAlimentarForm();
        // Provisional identifier; onSave replaces it with a CNES-prefixed one while codigo is
        // still null.
        form.getDataTransport().setUuid(Encrypt.generateUUID());
        form.getDataTransport().setTpCdsOrigem(tpCdsOrigem);
        if (userData != null) {
            // Pre-fills the header from the user's data, limited to the CBO codes of the LATEST
            // validation group.
            form.setHeaderForm(AutoFillUnicaLotacaoHeaderManager.autoFill(userData, FichaConsumoAlimentarCboValidationGroup.LATEST.getValues()));
        }

        // The cast throws ClassCastException unless the constructor received a
        // FichaConsumoAlimentarService.
        form.setQstMenorSeisMesesForm(((FichaConsumoAlimentarService) service).loadQuestionarioMenorSeisMeses());
        form.setQstMaiorSeisMesesMenorDoisAnosForm(((FichaConsumoAlimentarService) service).loadQuestionarioMaiorSeisMesesMenosDoisAnos());
        form.setQstMaiorDoisAnosForm(((FichaConsumoAlimentarService) service).loadQuestionarioMaiorDoisAnos());
        return form;
    }

    @Override
    protected void updateNewFormFields(final FichaConsumoAlimentarForm newForm) {
        newForm.setCodigo(form.getCodigo());
        // The edited form's transport object is stamped with the current transport version before
        // it is set on newForm, so the stamp is made on the edited form's object itself.
        DataTransportFicha dataTransport = form.getDataTransport();
        dataTransport.setVersaoFicha(TransportVersionEnum.getCurrent().asString());
        newForm.setDataTransport(dataTransport);

        // Needs a header on newForm, otherwise getDataAtendimento fails; a null age group sets
        // none of the three flags. The band is kept on the form, which the view only stashes.
        FaixaEtariaConsumoAlimentar verificarFaixaEtaria = FichaConsumoAlimentarUtils.verificarFaixaEtaria(newForm.getDataNascimentoUsuario(), newForm.getHeaderForm().getDataAtendimento());
        newForm.setFaixaEtariaCorrespondente(verificarFaixaEtaria);
        if (verificarFaixaEtaria != null) {
            // Exactly one flag is set to true for each band, and none is reset to false, so the
            // other two keep whatever newForm already holds.
            switch (verificarFaixaEtaria) {
                case MENOR_SEIS_MESES:
                    newForm.setMenorSeisMeses(true);
                    break;
                case MAIOR_SEIS_MESES_MENOR_DOIS_ANOS:
                    newForm.setMaiorSeisMesesMenorDoisAnos(true);
                    break;
                case MAIOR_DOIS_ANOS:
                    newForm.setMaiorDoisAnos(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSave() {
        super.onSave();

        UnicaLotacaoHeaderForm headerForm = form.getHeaderForm();

        // Only a form with codigo null gets a new identifier; for example, CNES 1234567 gives
        // "1234567-" followed by a generated UUID, while a saved form keeps its UUID.
        if (form.getCodigo() == null) {
            form.getDataTransport().setUuid(headerForm.getCnes() + "-" + Encrypt.generateUUID());
        }

        // A blank CNES skips the lookup, leaving any IBGE code already on the header untouched.
        if (StringUtils.isNotBlank(headerForm.getCnes())) {
            headerForm.setCodigoIbgeMunicipio(unidadeSaudeService.getCodigoIbgeMunicipioByCNES(headerForm.getCnes()));
        }
    }

    /*--------------------------------------------------------------------------
      > Setters
    --------------------------------------------------------------------------*/
    public void setTpCdsOrigem(final Integer tpCdsOrigem) {
        this.tpCdsOrigem = tpCdsOrigem;
    }

    public void setUserData(final UserPrincipal userData) {
        this.userData = userData;
    }

    public void setUnidadeSaudeService(final UnidadeSaudeService unidadeSaudeService) {
        this.unidadeSaudeService = unidadeSaudeService;
    }
}

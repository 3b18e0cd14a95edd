/*
 * Drives the master form of an individual ficha and its child forms. createNewForm seeds the
 * transport origin and, when userData is set, an auto-filled header. updateNewFormFields stamps
 * the current transport version. After the base save logic, onSave gives a UUID to forms without a
 * codigo, resolves the IBGE municipality code from the CNES, fills a missing origin and strips
 * NASF data from flagged children, reading state supplied by the setters.
 */
package br.gov.bradebex.esus.cds.common.api.user.atendimentoindividual.master;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.utils.Encrypt;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.VariasLotacoesHeaderForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaAtendimentoIndividualCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.header.AutoFillUnicaLotacaoHeaderManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoindividualmasterform.FichaAtendimentoIndividualMasterFormValidator;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoIndividualDbEnum;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;

import com.lantanor.util.StringUtils;

import org.apache.commons.collections.CollectionUtils;

public class FichaAtendimentoIndividualMasterDetailManager extends ErpBaseDetailManagerImpl<FichaAtendimentoIndividualMasterForm, Long> {
    
    private UnidadeSaudeService unidadeSaudeService;
    /**
     * Written into each new form's transport data, and used by onSave only when the saved form has
     * no origin.
     */
    private Integer tpCdsOrigem;
    /**
     * When null, createNewForm builds no header form.
     */
    private UserPrincipal userData;
    
    public FichaAtendimentoIndividualMasterDetailManager(ErpBaseCrudService<?, FichaAtendimentoIndividualMasterForm, Long, ?> service) {
        super(service);
    }

    protected FormValidator<FichaAtendimentoIndividualMasterForm> getValidator() {
        return FichaAtendimentoIndividualMasterFormValidator.newInstance();
    }

    @Override
    protected void updateNewFormFields(FichaAtendimentoIndividualMasterForm newForm) {
        newForm.setCodigo(this.form.getCodigo());
        DataTransportFicha dataTransport = this.form.getDataTransport();
        // The current form's transport data gets the current TransportVersionEnum string before
        // that returned object is passed to newForm.
        dataTransport.setVersaoFicha(TransportVersionEnum.getCurrent().asString());
        newForm.setDataTransport(dataTransport);
    }

    @Override
    public FichaAtendimentoIndividualMasterForm createNewForm() {
        FichaAtendimentoIndividualMasterForm createNewForm = new FichaAtendimentoIndividualMasterForm();
        createNewForm.getDataTransport().setTpCdsOrigem(this.tpCdsOrigem);
        if(userData != null) {
            // autoFill receives userData and the LATEST group's CBO values, and its result becomes
            // the principal lotação of a new VariasLotacoesHeaderForm.
            UnicaLotacaoHeaderForm unicaLotacao = AutoFillUnicaLotacaoHeaderManager.autoFill(this.userData, FichaAtendimentoIndividualCboValidationGroup.LATEST.getValues());
            VariasLotacoesHeaderForm variasLotacoes = new VariasLotacoesHeaderForm();
            variasLotacoes.setLotacaoFormPrincipal(unicaLotacao);
            createNewForm.setHeaderForm(variasLotacoes);
        }
        return createNewForm;
    }

    @Override
    public void onSave() {
        super.onSave();
        // Requires the form to hold a header form with a principal lotação at this point.
        UnicaLotacaoHeaderForm lotacaoForm = form.getHeaderForm().getLotacaoFormPrincipal();
        if(this.form.getCodigo() == null){
            // With CNES 1234567 this gives 1234567-<generated id>, and a null CNES gives the
            // prefix null-. Forms that already have a codigo keep whatever UUID they had.
            this.form.getDataTransport().setUuid(lotacaoForm.getCnes()+"-"+Encrypt.generateUUID());
        }
        // A null, empty or whitespace CNES skips the lookup and leaves the municipality code
        // unchanged.
        if (StringUtils.isNotBlank(lotacaoForm.getCnes())) {
            lotacaoForm.setCodigoIbgeMunicipio(this.unidadeSaudeService.getCodigoIbgeMunicipioByCNES(lotacaoForm.getCnes()));
        }
        // An origin already on the form wins; the injected value only fills the gap.
        if (this.form.getDataTransport().getTpCdsOrigem() == null) {
            this.form.getDataTransport().setTpCdsOrigem(this.tpCdsOrigem);
        }
        
        // Ajusta NASF/POLO
        for (final FichaAtendimentoIndividualChildForm childForm : this.form.getChildList()) {
            if (childForm.getStNasf()) {
                clearNasfPolo(childForm);
                removeAgendamentoParaNasf(childForm);
            }
            childForm.setStNasf(false);
        }
    }
    
    private void clearNasfPolo(final FichaAtendimentoIndividualChildForm form) {
        // The guard skips null or empty lists, so clear only runs on a list with items.
        if (CollectionUtils.isNotEmpty(form.getNasfs())) {
            form.getNasfs().clear();
        }
    }
    
    private void removeAgendamentoParaNasf(final FichaAtendimentoIndividualChildForm form) {
        // Null or empty condutas are skipped, and removing an absent value changes nothing.
        if (CollectionUtils.isNotEmpty(form.getCondutas())) {
            form.getCondutas().remove(TipoEncaminhamentoIndividualDbEnum.AGENDAMENTO_PARA_NASF);
        }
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
}

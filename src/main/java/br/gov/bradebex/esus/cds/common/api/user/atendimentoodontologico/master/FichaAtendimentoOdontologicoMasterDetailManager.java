/*
 * Drives the master form of an odontological ficha and its child forms. createNewForm seeds the
 * transport origin from TpCdsOrigem and, when userData is set, an auto-filled header.
 * updateNewFormFields stamps the current transport version. After the base save logic, onSave
 * assigns a UUID when codigo is null, resolves the IBGE municipality code from a non-blank CNES,
 * and removes the NASF scheduling conduta from children flagged stNasf.
 */
package br.gov.bradebex.esus.cds.common.api.user.atendimentoodontologico.master;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.utils.Encrypt;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.VariasLotacoesHeaderForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaAtendimentoOdontologicoCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.header.AutoFillUnicaLotacaoHeaderManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoodontologicomasterform.FichaAtendimentoOdontologicoMasterFormValidator;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoOdontoDbEnum;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;

import com.lantanor.util.StringUtils;

public class FichaAtendimentoOdontologicoMasterDetailManager extends ErpBaseDetailManagerImpl<FichaAtendimentoOdontologicoMasterForm, Long> {
    
    private UnidadeSaudeService unidadeSaude;
    /**
     * Copied into each new form's transport data by createNewForm; onSave does not read it.
     */
    private Integer TpCdsOrigem;
    /**
     * createNewForm builds a header form only when this is non-null.
     */
    private UserPrincipal userData;
    public FichaAtendimentoOdontologicoMasterDetailManager(ErpBaseCrudService<?, FichaAtendimentoOdontologicoMasterForm, Long, ?> service) {
        super(service);
    }

    protected FormValidator<FichaAtendimentoOdontologicoMasterForm> getValidator() {
        return FichaAtendimentoOdontologicoMasterFormValidator.newInstance();
    }

    @Override
    protected void updateNewFormFields(FichaAtendimentoOdontologicoMasterForm newForm) {
        newForm.setCodigo(this.form.getCodigo());
        DataTransportFicha dataTransport = this.form.getDataTransport();
        // The current form's transport data gets the current TransportVersionEnum string before
        // that returned object is passed to newForm.
        dataTransport.setVersaoFicha(TransportVersionEnum.getCurrent().asString());
        newForm.setDataTransport(dataTransport);
    }

    @Override
    public FichaAtendimentoOdontologicoMasterForm createNewForm() {
        FichaAtendimentoOdontologicoMasterForm createNewForm = new FichaAtendimentoOdontologicoMasterForm();
        createNewForm.getDataTransport().setTpCdsOrigem(this.TpCdsOrigem);
        if(userData != null) {
            // autoFill receives userData and the LATEST odontological CBO values, and the result
            // becomes the principal lotação of a new VariasLotacoesHeaderForm.
            UnicaLotacaoHeaderForm unicaLotacao = AutoFillUnicaLotacaoHeaderManager.autoFill(this.userData, FichaAtendimentoOdontologicoCboValidationGroup.LATEST.getValues());
            VariasLotacoesHeaderForm variasLotacoes = new VariasLotacoesHeaderForm();
            variasLotacoes.setLotacaoFormPrincipal(unicaLotacao);
            createNewForm.setHeaderForm(variasLotacoes);
        }
        return createNewForm;
    }

    @Override
    public void onSave() {
        super.onSave();
        // The form must carry a header form with a principal lotação here.
        UnicaLotacaoHeaderForm lotacaoForm = form.getHeaderForm().getLotacaoFormPrincipal();
        if(this.form.getCodigo() == null){
            // With CNES 1234567 the UUID reads 1234567-<generated id>, and a null CNES gives the
            // prefix null-. Forms that already have a codigo keep their UUID.
            this.form.getDataTransport().setUuid(lotacaoForm.getCnes()+"-"+Encrypt.generateUUID());
        }
        // A blank or null CNES skips the lookup and leaves the municipality code unchanged.
        if (StringUtils.isNotBlank(lotacaoForm.getCnes())) {
            lotacaoForm.setCodigoIbgeMunicipio(this.unidadeSaude.getCodigoIbgeMunicipioByCNES(lotacaoForm.getCnes()));
        }
        // Ajusta NASF/POLO
        for (final FichaAtendimentoOdontologicoChildForm childForm : this.form.getChildList()) {
            if (childForm.getStNasf()) {
                removeAgendamentoParaNasf(childForm);
            }
        }
    }
    
    private void removeAgendamentoParaNasf(final FichaAtendimentoOdontologicoChildForm form) {
        // AGENDAMENTO_P_NASF is removed only when present. condutas is read without a null guard,
        // so it must be non-null here.
        if (form.getCondutas().contains(TipoEncaminhamentoOdontoDbEnum.AGENDAMENTO_P_NASF)) {
            form.getCondutas().remove(TipoEncaminhamentoOdontoDbEnum.AGENDAMENTO_P_NASF);
        }
    }
    
    public void setUnidadeSaude(final UnidadeSaudeService unidadeSaude) {
        this.unidadeSaude = unidadeSaude;
    }
    
    public void setTpCdsOrigem(final Integer TpCdsOrigem) {
        this.TpCdsOrigem = TpCdsOrigem;
    }

    public void setUserData(final UserPrincipal userData) {
        this.userData = userData;
    }
}

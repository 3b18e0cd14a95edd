/*
 * Manages a vaccination record keyed by Long that holds a list of child entries, each with its
 * vaccines. Besides creating, validating and saving, it can open an existing record for
 * rectification. When clearIdentifiers is true, openForm strips the identifiers, so the next save
 * treats the form as a new draft that points at the original UUID. onSave then gives any form
 * without a codigo a CNES-prefixed UUID, resolves the municipality IBGE code from the CNES and
 * turns clearIdentifiers back off. The setters inject this state and must run before use.
 */
package br.gov.bradebex.esus.cds.common.api.user.fichavacinacaomaster;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.utils.Encrypt;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoMasterForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaVacinacaoCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.header.AutoFillUnicaLotacaoHeaderManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichavacinacaomasterform.FichaVacinacaoMasterFormValidator;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.gov.bradebex.esus.model.cds.StatusFichaEnum;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;

import com.lantanor.util.StringUtils;

public class FichaVacinacaoMasterDetailManager extends ErpBaseDetailManagerImpl<FichaVacinacaoMasterForm, Long> {
    private Integer tpCdsOrigem;
    private UnidadeSaudeService unidadeSaudeService;
    private UserPrincipal userData;
    /**
     * Boxed flag read by openForm; it must be set before openForm, because a null value fails when
     * the if unboxes it.
     */
    private Boolean clearIdentifiers;

    public FichaVacinacaoMasterDetailManager(final ErpBaseCrudService<?, FichaVacinacaoMasterForm, Long, ?> service) {
        super(service);
    }

    @Override
    protected FormValidator<FichaVacinacaoMasterForm> getValidator() {
        return FichaVacinacaoMasterFormValidator.newInstance();
    }

    @Override
    protected void updateNewFormFields(FichaVacinacaoMasterForm newForm) {
        newForm.setCodigo(form.getCodigo());
        DataTransportFicha dataTransport = form.getDataTransport();
        // Stamps the current transport version on the edited form's transport object before
        // handing that object to newForm.
        dataTransport.setVersaoFicha(TransportVersionEnum.getCurrent().asString());
        newForm.setDataTransport(dataTransport);
    }

    @Override
    public FichaVacinacaoMasterForm createNewForm() {
        // No UUID is generated here; onSave supplies one because a new form's codigo is null.
        FichaVacinacaoMasterForm createNewForm = new FichaVacinacaoMasterForm();
        createNewForm.getDataTransport().setTpCdsOrigem(tpCdsOrigem);
        if (userData != null) {
            createNewForm.setHeaderForm(AutoFillUnicaLotacaoHeaderManager.autoFill(userData, FichaVacinacaoCboValidationGroup.LATEST.getValues()));
        }
        return createNewForm;
    }

    @Override
    public FichaVacinacaoMasterForm openForm(final Long id) {
        FichaVacinacaoMasterForm form = super.openForm(id);
        // Runs after super.openForm has built the form, so the clearing acts on the form that is
        // returned to the caller.
        if (clearIdentifiers) {
            prepareFormForRetification(form);
        }
        return form;
    }

    // Clears identifiers so the opened form is saved as a new draft replacing the original
    private void prepareFormForRetification(final FichaVacinacaoMasterForm form) {
        form.setCodigo(null);
        // Saves the old UUID as the cancelled record's reference before it is cleared; swapping
        // these two lines would store null instead.
        form.setUuidFichaCancelada(form.getDataTransport().getUuid());
        form.getDataTransport().setUuid(null);
        form.setStatusFicha(StatusFichaEnum.RASCUNHO);
        // Child and vaccine keys are nulled too, so none of them keeps a key from the original
        // record.
        form.getChildList().forEach(child -> {
            child.setCodigoAtendimento(null);
            child.getVacinas().forEach(vacina -> vacina.setId(null));
        });
    }

    @Override
    public void onSave() {
        super.onSave();

        // Reset after each save, so a later openForm on this manager loads records without
        // clearing their identifiers.
        clearIdentifiers = false;
        UnicaLotacaoHeaderForm headerForm = form.getHeaderForm();

        // A rectified form arrives here with codigo null, so it gets a fresh CNES-prefixed UUID,
        // separate from the one kept in uuidFichaCancelada.
        if (form.getCodigo() == null) {
            form.getDataTransport().setUuid(headerForm.getCnes() + "-" + Encrypt.generateUUID());
        }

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

    public void setUnidadeSaudeService(final UnidadeSaudeService unidadeSaudeService) {
        this.unidadeSaudeService = unidadeSaudeService;
    }

    public void setUserData(final UserPrincipal userData) {
        this.userData = userData;
    }

    public void setClearIdentifiers(final Boolean clearIdentifiers) {
        this.clearIdentifiers = clearIdentifiers;
    }
}

/*
 * Builds and saves home-care master forms, whose header holds several lotações. createNewForm
 * makes an empty form tagged with the origin type and, when a user is set, a header whose main
 * lotação is auto-filled. updateNewFormFields moves the code and the version-stamped transport
 * data onto newForm. onSave gives a record with no code a CNES-prefixed uuid and fills the
 * municipality code from the main lotação's CNES. Set the user and origin type before
 * createNewForm and the health unit service before onSave.
 */
package br.gov.bradebex.esus.cds.common.api.user.fichaatendimentodomiciliarmaster;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.utils.Encrypt;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.VariasLotacoesHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaAtendimentoDomiciliarCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.header.AutoFillUnicaLotacaoHeaderManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentodomiciliarmasterform.FichaAtendimentoDomiciliarMasterFormValidator;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;

import com.lantanor.util.StringUtils;

public class FichaAtendimentoDomiciliarMasterDetailManager extends ErpBaseDetailManagerImpl<FichaAtendimentoDomiciliarMasterForm, Long> {

    /**
     * Origin type written onto the transport data of each new form.
     */
    private Integer              tpCdsOrigem;
    private UnidadeSaudeService  unidadeSaudeService;
    /**
     * When set, createNewForm builds a header whose main lotação is auto-filled from this user.
     */
    private UserPrincipal       userData;
    
    public FichaAtendimentoDomiciliarMasterDetailManager(
            final ErpBaseCrudService<?, FichaAtendimentoDomiciliarMasterForm, Long, ?> service) {
        super(service);
    }

    @Override
    protected FormValidator<FichaAtendimentoDomiciliarMasterForm> getValidator() {
        return FichaAtendimentoDomiciliarMasterFormValidator.newInstance();
    }
    
    @Override
    protected void updateNewFormFields(FichaAtendimentoDomiciliarMasterForm newForm) {
        newForm.setCodigo(form.getCodigo());
        // The held form's transport object is restamped with the current transport version and
        // handed to newForm together with the code.
        final DataTransportFicha dataTransport = form.getDataTransport();
        dataTransport.setVersaoFicha(TransportVersionEnum.getCurrent().asString());
        newForm.setDataTransport(dataTransport);
    }

    @Override
    public FichaAtendimentoDomiciliarMasterForm createNewForm() {
        final FichaAtendimentoDomiciliarMasterForm createNewForm = new FichaAtendimentoDomiciliarMasterForm();
        createNewForm.getDataTransport().setTpCdsOrigem(tpCdsOrigem);
        
        // Only the main lotação is filled, using the LATEST CBO group for home care; without a
        // user the form keeps the header its constructor gives.
        if (userData != null) {
        	UnicaLotacaoHeaderForm unicaLotacao = AutoFillUnicaLotacaoHeaderManager.autoFill(
        			userData, 
        			FichaAtendimentoDomiciliarCboValidationGroup.LATEST.getValues()
        	);
        	VariasLotacoesHeaderForm variasLotacoes = new VariasLotacoesHeaderForm();
        	variasLotacoes.setLotacaoFormPrincipal(unicaLotacao);
            createNewForm.setHeaderForm(variasLotacoes);
        }
        
        
        return createNewForm;
    }

    @Override
    public void onSave() {
        super.onSave();
        // Reads the main lotação, so by save time the header must hold one, as it does when
        // createNewForm ran with a user.
        UnicaLotacaoHeaderForm headerForm = form.getHeaderForm().getLotacaoFormPrincipal();
        if (form.getCodigo() == null) {
            // A record whose codigo is still null after the base save gets a uuid of CNES, a dash
            // and a generated value.
            form.getDataTransport().setUuid(headerForm.getCnes() + "-" + Encrypt.generateUUID());
        }
        // The IBGE municipality code is looked up only for a non-blank CNES; otherwise the main
        // lotação keeps its previous code.
        if (StringUtils.isNotBlank(headerForm.getCnes()))
            headerForm.setCodigoIbgeMunicipio(unidadeSaudeService.getCodigoIbgeMunicipioByCNES(headerForm.getCnes()));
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

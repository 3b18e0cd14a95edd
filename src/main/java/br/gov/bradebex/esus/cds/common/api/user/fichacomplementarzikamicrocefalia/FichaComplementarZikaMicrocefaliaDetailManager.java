/*
 * Manages the detail screen state for a complementary Zika/microcephaly record, following the same
 * pattern as the eligibility manager: blank forms on create, transport data and exam group labels
 * on carry-over, and identifiers on save. Its header is a single placement form used directly
 * rather than wrapped in a multi-placement one. createNewForm sets no UUID; onSave assigns one for
 * insertions. Dependencies come through setters and must be set before the methods that use them.
 */
package br.gov.bradebex.esus.cds.common.api.user.fichacomplementarzikamicrocefalia;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.utils.Encrypt;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaComplementarZikaMicrocefaliaCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.header.AutoFillUnicaLotacaoHeaderManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichacomplementarzikamicrocefaliaform.FichaComplementarZikaMicrocefaliaFormValidator;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;

import com.lantanor.util.StringUtils;

@SuppressWarnings("serial")
public class FichaComplementarZikaMicrocefaliaDetailManager extends ErpBaseDetailManagerImpl<FichaComplementarZikaMicrocefaliaForm, Long> {

    public FichaComplementarZikaMicrocefaliaDetailManager(ErpBaseCrudService<?, FichaComplementarZikaMicrocefaliaForm, Long, ?> service) {
        super((ErpBaseCrudService) service);
    }

    /**
     * Origin type copied into each new form's transport data.
     */
    private Integer TpCdsOrigem;
    private UnidadeSaudeService unidadeSaudeService;
    private UserPrincipal userData;

    protected FormValidator<FichaComplementarZikaMicrocefaliaForm> getValidator() {
        // A fresh validator on each call, with no cache attached.
        return (FormValidator) FichaComplementarZikaMicrocefaliaFormValidator.newInstance();
    }

    @Override
    protected void updateNewFormFields(final FichaComplementarZikaMicrocefaliaForm newForm) {
        // Keeps the current form's code and passes on its transport object, stamped with the
        // current transport version, so the record's identity carries into the new form.
        newForm.setCodigo(form.getCodigo());
        final DataTransportFicha dataTransport = form.getDataTransport();
        dataTransport.setVersaoFicha(TransportVersionEnum.getCurrent().asString());
        newForm.setDataTransport(dataTransport);

        // Transport
        newForm.setDataTransport(dataTransport);

        // Inicializa Grupos:
        newForm.getTesteOlhinho().setGroupName("Teste do olhinho");
        // Together with the line above, this gives each of the six exam groups its display label;
        // createNewForm sets none of these labels.
        newForm.getExameFundoOlho().setGroupName("Exame de fundo de olho");
        newForm.getTesteOrelhinha().setGroupName("Teste da orelhinha");
        newForm.getUsTransfontanela().setGroupName("US transfontanela");
        newForm.getTomografiaComputadorizada().setGroupName("Tomografia computadorizada");
        newForm.getRessonanciaMagnetica().setGroupName("Ressonância magnética");
    }

    @Override
    public FichaComplementarZikaMicrocefaliaForm createNewForm() {
	FichaComplementarZikaMicrocefaliaForm newForm = new FichaComplementarZikaMicrocefaliaForm();
	// A fresh transport object with no UUID; onSave sets the UUID when the record is inserted.
	newForm.setDataTransport(new DataTransportFicha());
	newForm.getDataTransport().setTpCdsOrigem(TpCdsOrigem);

	// Auto-Header
	if (userData != null) {
	   // The header is filled straight from the user with the latest values of the
	   // Zika/microcephaly CBO group, and this step is skipped when no user was set.
	   newForm.setHeaderForm(AutoFillUnicaLotacaoHeaderManager.autoFill(userData, FichaComplementarZikaMicrocefaliaCboValidationGroup.LATEST.getValues()));
	}
	return newForm;
    }

    @Override
    public void onSave() {
		super.onSave();

		// Em inserções, o UUID é gerado com o CNES do cabeçalho como prefixo
		final UnicaLotacaoHeaderForm headerForm = form.getHeaderForm();
		if (form.getCodigo() == null) {
		    // Insertion only: with CNES 1234567, the UUID becomes 1234567- followed by a fresh
		    // UUID.
		    form.getDataTransport().setUuid(headerForm.getCnes() + "-" + Encrypt.generateUUID());
		}

		if (StringUtils.isNotBlank(headerForm.getCnes())) {
		    // Needs unidadeSaudeService to have been set, and is skipped for a blank CNES.
		    headerForm.setCodigoIbgeMunicipio(unidadeSaudeService.getCodigoIbgeMunicipioByCNES(headerForm.getCnes()));
		}
    }

    public void setTpCdsOrigem(final Integer TpCdsOrigem) {
	this.TpCdsOrigem = TpCdsOrigem;
    }

    public void setUnidadeSaudeService(final UnidadeSaudeService unidadeSaudeService) {
	this.unidadeSaudeService = unidadeSaudeService;
    }

    public void setUserData(final UserPrincipal userData) {
	this.userData = userData;
    }
}

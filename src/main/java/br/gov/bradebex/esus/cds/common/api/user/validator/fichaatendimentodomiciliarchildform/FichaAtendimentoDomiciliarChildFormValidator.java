/*
 * Validator of one attendance of the ficha de atendimento domiciliar: turno, data de nascimento,
 * sexo, local de atendimento, tipo de atendimento and conduta / desfecho are required, and the
 * modalidade AD unless the attendance is a visita domiciliar pós-óbito (the screen then disables
 * and clears it); a CPF / CNS, when typed, must be valid; the data de nascimento is not after
 * today.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentodomiciliarchildform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.MFichaAtendimentoDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.presentervalidation.CdsTransportDbValidatorHashHelper;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.braretro.common.validation.FormValidator;

import java.util.Date;

public class FichaAtendimentoDomiciliarChildFormValidator extends FormValidator<FichaAtendimentoDomiciliarChildForm> {

    private CdsTransportDbValidatorHashHelper cache;

    private FichaAtendimentoDomiciliarChildFormValidator() {
        MFichaAtendimentoDomiciliarChildForm meta = MFichaAtendimentoDomiciliarChildForm.meta;
        required(meta.turno);
        cpfCns(meta.cpfCns());
        required(meta.dataNascimento);
        check(meta.dataNascimento, (form, data) -> data == null || !data.after(new Date()),
                "A data de nascimento não pode ser posterior à data atual.");
        required(meta.sexo);
        required(meta.localDeAtendimento());
        required(meta.atencaoDomiciliarModalidade,
                form -> form.getTipoDeAtendimento() != TipoAtendimentoDbEnum.VISITA_DOMICILIAR_POS_OBITO);
        required(meta.tipoDeAtendimento);
        required(meta.condutaDesfecho);
    }

    public static FichaAtendimentoDomiciliarChildFormValidator newInstance() {
        return new FichaAtendimentoDomiciliarChildFormValidator();
    }

    /**
     * The queries the validator repeats are kept in this cache, shared between validations.
     */
    public void setCache(final CdsTransportDbValidatorHashHelper cache) {
        this.cache = cache;
    }
}

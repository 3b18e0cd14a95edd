/*
 * Validator of one visit of the ficha de visita domiciliar e territorial: turno, tipo de imóvel
 * and desfecho are required, and the microárea unless the visit is outside the area; the motivos
 * once the visit was made (motivoRequired); data de nascimento and sexo once the view asks for them
 * (dataNascimentoSexoRequired), except for a comercial imóvel (validacaoCompleta false); the two
 * pressures go together, as do the glicemia and its momento da coleta; and each input keeps the
 * limits it has on the screen.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichavisitadomiciliarchildform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.MFichaVisitaDomiciliarChildForm;
import br.gov.braretro.common.validation.FormValidator;
import br.ufsc.bridge.metafy.MetaField;

import java.math.BigDecimal;
import java.util.Date;

public class FichaVisitaDomiciliarChildFormValidator extends FormValidator<FichaVisitaDomiciliarChildForm> {

    private FichaVisitaDomiciliarChildFormValidator() {
        MFichaVisitaDomiciliarChildForm meta = MFichaVisitaDomiciliarChildForm.meta;
        required(meta.turno);
        required(meta.microArea, form -> !Boolean.TRUE.equals(form.getForaArea()));
        check(meta.microArea, (form, microArea) -> microArea == null || microArea.matches("\\d{0,2}")
                || "FA".equals(microArea) && Boolean.TRUE.equals(form.getForaArea()), "Este campo deve conter até 2 números.");
        required(meta.tipoDeImovel());
        check(meta.numeroProntuario, (form, prontuario) -> prontuario == null || prontuario.matches("[\\p{L}\\d]{0,30}"),
                "Este campo deve conter apenas letras e/ou números.");
        cpfCns(meta.cpfCns());
        required(meta.dataNascimento, FichaVisitaDomiciliarChildFormValidator::dataNascimentoSexoRequired);
        check(meta.dataNascimento, (form, data) -> data == null || !data.after(new Date()),
                "A data de nascimento não pode ser posterior à data atual.");
        required(meta.sexo, FichaVisitaDomiciliarChildFormValidator::dataNascimentoSexoRequired);
        required(meta.motivoVisitaDbEnum, form -> Boolean.TRUE.equals(form.getMotivoRequired()));
        required(meta.desfechoDbEnum);
        tamanho(meta.pesoAcompanhamentoNutricional, 7);
        tamanho(meta.alturaAcompanhamentoNutricional, 5);
        tamanho(meta.temperatura, 4);
        tamanho(meta.pressaoSistolica, 3);
        tamanho(meta.pressaoDiastolica, 3);
        required(meta.pressaoSistolica, form -> form.getPressaoDiastolica() != null);
        required(meta.pressaoDiastolica, form -> form.getPressaoSistolica() != null);
        tamanho(meta.glicemia, 3);
        required(meta.glicemia, form -> form.getTipoGlicemia() != null);
        required(meta.tipoGlicemia, form -> form.getGlicemia() != null);
    }

    private static boolean dataNascimentoSexoRequired(FichaVisitaDomiciliarChildForm form) {
        return Boolean.TRUE.equals(form.getDataNascimentoSexoRequired()) && !Boolean.FALSE.equals(form.getValidacaoCompleta());
    }

    /**
     * The number fits in as many characters as its input takes, the decimal comma included.
     */
    private void tamanho(MetaField<? extends Number> key, int maximo) {
        check(key, (form, valor) -> valor == null
                || BigDecimal.valueOf(valor.doubleValue()).stripTrailingZeros().toPlainString().length() <= maximo,
                "O tamanho máximo para este campo é " + maximo);
    }

    public static FichaVisitaDomiciliarChildFormValidator newInstance() {
        return new FichaVisitaDomiciliarChildFormValidator();
    }
}

/*
 * Gives typed keys for the properties of FichaConsumoAlimentarForm that screens bind. Simple
 * values such as birth date, sex, age band and the three band flags are final fields built with
 * the instance. The header, the CPF/CNS value, the place of care and the three questionnaires get
 * their keys from methods that build a new key on each call. MUnicaLotacaoHeaderForm and
 * MQuestionarioForm are used where the property is itself a form whose inner keys are needed.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MUnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.enums.fichaconsumoalimentar.FaixaEtariaConsumoAlimentar;
import br.gov.bradebex.esus.questionario.MQuestionarioForm;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;

/**
 * Meta class of FichaConsumoAlimentarForm: one typed key per property that the screens bind.
 */
public class MFichaConsumoAlimentarForm extends MetaField<FichaConsumoAlimentarForm> {

    /**
     * Root instance with null parent and null name; keys of a form bound at top level are taken
     * from it.
     */
    public static final MFichaConsumoAlimentarForm meta = new MFichaConsumoAlimentarForm(null, null);

    public final MetaField<Date> dataNascimentoUsuario = new MetaField<Date>(this, "dataNascimentoUsuario", Date.class);
    public final MetaField<Sexo> sexo = new MetaField<Sexo>(this, "sexo", Sexo.class);
    public final MetaField<FaixaEtariaConsumoAlimentar> faixaEtariaCorrespondente = new MetaField<FaixaEtariaConsumoAlimentar>(this, "faixaEtariaCorrespondente", FaixaEtariaConsumoAlimentar.class);
    public final MetaField<Boolean> menorSeisMeses = new MetaField<Boolean>(this, "menorSeisMeses", Boolean.class);
    public final MetaField<Boolean> maiorSeisMesesMenorDoisAnos = new MetaField<Boolean>(this, "maiorSeisMesesMenorDoisAnos", Boolean.class);
    public final MetaField<Boolean> maiorDoisAnos = new MetaField<Boolean>(this, "maiorDoisAnos", Boolean.class);

    public MFichaConsumoAlimentarForm(MetaField<?> parent, String name) {
        super(parent, name, FichaConsumoAlimentarForm.class);
    }

    /**
     * Nests a header meta under this one with the name headerForm, so its inner keys are reached
     * through this form's headerForm property.
     */
    public MUnicaLotacaoHeaderForm headerForm() {
        return new MUnicaLotacaoHeaderForm(this, "headerForm");
    }

    public MetaField<CpfCnsValue> cpfCns() {
        return new MetaField<CpfCnsValue>(this, "cpfCns", CpfCnsValue.class);
    }

    public MetaField<LocalAtendimentoSelectDto> localDeAtendimento() {
        return new MetaField<LocalAtendimentoSelectDto>(this, "localDeAtendimento", LocalAtendimentoSelectDto.class);
    }

    public MQuestionarioForm qstMenorSeisMesesForm() {
        return new MQuestionarioForm(this, "qstMenorSeisMesesForm");
    }

    public MQuestionarioForm qstMaiorSeisMesesMenorDoisAnosForm() {
        return new MQuestionarioForm(this, "qstMaiorSeisMesesMenorDoisAnosForm");
    }

    public MQuestionarioForm qstMaiorDoisAnosForm() {
        return new MQuestionarioForm(this, "qstMaiorDoisAnosForm");
    }
}

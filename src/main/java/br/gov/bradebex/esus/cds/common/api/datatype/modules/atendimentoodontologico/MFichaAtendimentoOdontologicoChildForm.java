/*
 * Typed keys for every property of FichaAtendimentoOdontologicoChildForm that screens bind. Single
 * values are MetaField fields, list properties are MetaList fields, and cpfCns and
 * localDeAtendimento are methods that build a new key on each call. Each key is created with this
 * meta as parent and a name string equal to the bean property, so renaming a bean property
 * requires changing its string here. The static meta is the root that screens start from.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoConsultaOdontoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoOdontoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoFornecimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.VigilanciaEmSaudeBucalDbEnum;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;

/**
 * Meta class of FichaAtendimentoOdontologicoChildForm: one typed key per property that the screens
 * bind.
 */
public class MFichaAtendimentoOdontologicoChildForm extends MetaField<FichaAtendimentoOdontologicoChildForm> {

    /**
     * Root key with a null parent and a null name. Keys built under it describe a child form
     * standing alone.
     */
    public static final MFichaAtendimentoOdontologicoChildForm meta = new MFichaAtendimentoOdontologicoChildForm(null, null);

    /**
     * Fields are initialised in declaration order during construction, each using this as parent.
     * They exist once per meta instance.
     */
    public final MetaField<Integer> codigoAtendimento = new MetaField<Integer>(this, "codigoAtendimento", Integer.class);
    public final MetaField<CdsTurnoDbEnum> turno = new MetaField<CdsTurnoDbEnum>(this, "turno", CdsTurnoDbEnum.class);
    public final MetaField<String> numeroProntuario = new MetaField<String>(this, "numeroProntuario", String.class);
    public final MetaField<Date> dataNascimento = new MetaField<Date>(this, "dataNascimento", Date.class);
    public final MetaField<Sexo> sexo = new MetaField<Sexo>(this, "sexo", Sexo.class);
    public final MetaField<Boolean> statusPacienteComNecessidadesEspeciais = new MetaField<Boolean>(this, "statusPacienteComNecessidadesEspeciais", Boolean.class);
    public final MetaField<Boolean> statusGestante = new MetaField<Boolean>(this, "statusGestante", Boolean.class);
    public final MetaField<TipoAtendimentoDbEnum> tipoDeAtendimento = new MetaField<TipoAtendimentoDbEnum>(this, "tipoDeAtendimento", TipoAtendimentoDbEnum.class);
    /**
     * MetaList because tipoDeConsulta is a List in the bean. A plain MetaField would have the
     * wrong type.
     */
    public final MetaList<TipoConsultaOdontoDbEnum> tipoDeConsulta = new MetaList<TipoConsultaOdontoDbEnum>(this, "tipoDeConsulta", TipoConsultaOdontoDbEnum.class);
    /**
     * A plain Boolean key for the required flag, stored separately from the tipoDeConsulta list.
     */
    public final MetaField<Boolean> tipoConsultaOdontoRequired = new MetaField<Boolean>(this, "tipoConsultaOdontoRequired", Boolean.class);
    public final MetaList<VigilanciaEmSaudeBucalDbEnum> vigilanciaEmSaudeBucal = new MetaList<VigilanciaEmSaudeBucalDbEnum>(this, "vigilanciaEmSaudeBucal", VigilanciaEmSaudeBucalDbEnum.class);
    /**
     * The element type is the form class, so each list element is a ProcedimentoQuantidadeForm.
     */
    public final MetaList<ProcedimentoQuantidadeForm> procedimentos = new MetaList<ProcedimentoQuantidadeForm>(this, "procedimentos", ProcedimentoQuantidadeForm.class);
    /**
     * List of SiaQuantidadeForm elements, the SIA-coded procedure quantities.
     */
    public final MetaList<SiaQuantidadeForm> outrosSias = new MetaList<SiaQuantidadeForm>(this, "outrosSias", SiaQuantidadeForm.class);
    public final MetaList<TipoFornecimentoDbEnum> fornecimentos = new MetaList<TipoFornecimentoDbEnum>(this, "fornecimentos", TipoFornecimentoDbEnum.class);
    public final MetaList<TipoEncaminhamentoOdontoDbEnum> condutas = new MetaList<TipoEncaminhamentoOdontoDbEnum>(this, "condutas", TipoEncaminhamentoOdontoDbEnum.class);

    /**
     * Passes the bean class to MetaField, which fixes the type that all keys above hang from.
     */
    public MFichaAtendimentoOdontologicoChildForm(MetaField<?> parent, String name) {
        super(parent, name, FichaAtendimentoOdontologicoChildForm.class);
    }

    /**
     * Returns a new key on every call, so two calls give different objects for the same path.
     */
    public MetaField<CpfCnsValue> cpfCns() {
        return new MetaField<CpfCnsValue>(this, "cpfCns", CpfCnsValue.class);
    }

    /**
     * Built the same way as cpfCns(), typed to LocalAtendimentoSelectDto.
     */
    public MetaField<LocalAtendimentoSelectDto> localDeAtendimento() {
        return new MetaField<LocalAtendimentoSelectDto>(this, "localDeAtendimento", LocalAtendimentoSelectDto.class);
    }
}

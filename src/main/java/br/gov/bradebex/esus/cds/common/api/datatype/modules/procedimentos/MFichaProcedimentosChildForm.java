/*
 * Describes the properties of FichaProcedimentosChildForm as typed keys, each built with this
 * instance as parent and the property name as a string. Single values get MetaField and the two
 * lists get MetaList, typed by their element. Two keys come from methods instead of fields, so
 * each call builds a fresh object.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;

/**
 * Meta class of FichaProcedimentosChildForm: one typed key per property that the screens bind.
 */
public class MFichaProcedimentosChildForm extends MetaField<FichaProcedimentosChildForm> {

    /**
     * Root instance with null parent and null name, built once at class load; the keys below hang
     * from it.
     */
    public static final MFichaProcedimentosChildForm meta = new MFichaProcedimentosChildForm(null, null);

    /**
     * Field initializers run after the super constructor returns, so this already has its parent
     * and name set when each child key is built.
     */
    public final MetaField<Integer> codigoAtendimento = new MetaField<Integer>(this, "codigoAtendimento", Integer.class);
    public final MetaField<CdsTurnoDbEnum> turno = new MetaField<CdsTurnoDbEnum>(this, "turno", CdsTurnoDbEnum.class);
    public final MetaField<String> numeroProntuario = new MetaField<String>(this, "numeroProntuario", String.class);
    public final MetaField<Date> dataNascimento = new MetaField<Date>(this, "dataNascimento", Date.class);
    public final MetaField<Sexo> sexo = new MetaField<Sexo>(this, "sexo", Sexo.class);
    public final MetaField<Boolean> statusEscutaInicialOrientacao = new MetaField<Boolean>(this, "statusEscutaInicialOrientacao", Boolean.class);
    /**
     * MetaList takes the element class, ProcedimentoDbEnum, not the List type itself.
     */
    public final MetaList<ProcedimentoDbEnum> procedimentos = new MetaList<ProcedimentoDbEnum>(this, "procedimentos", ProcedimentoDbEnum.class);
    public final MetaList<SiaSelectDto> siaSelectDtos = new MetaList<SiaSelectDto>(this, "siaSelectDtos", SiaSelectDto.class);
    public final MetaField<Boolean> procedimentosRequired = new MetaField<Boolean>(this, "procedimentosRequired", Boolean.class);

    public MFichaProcedimentosChildForm(MetaField<?> parent, String name) {
        super(parent, name, FichaProcedimentosChildForm.class);
    }

    /**
     * Returns a new MetaField on every call, so two calls give distinct objects and comparing them
     * with == yields false.
     */
    public MetaField<CpfCnsValue> cpfCns() {
        return new MetaField<CpfCnsValue>(this, "cpfCns", CpfCnsValue.class);
    }

    public MetaField<LocalAtendimentoSelectDto> localAtendimento() {
        return new MetaField<LocalAtendimentoSelectDto>(this, "localAtendimento", LocalAtendimentoSelectDto.class);
    }
}

/*
 * Builds the typed property keys for the ficha as a whole and links the nested meta classes
 * beneath it. Scalar and enum properties are final fields, and the two multi-valued ones use
 * MetaList with the element class. The header, the citizen part and the three CID selections are
 * built by methods on each call. A key chain starts at meta, for example
 * meta.avaliacaoelegibilidadeCidadaoForm().nomeCompleto, where the method call creates the child
 * meta class with this instance as its parent.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MVariasLotacoesHeaderForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarOrigemDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoElegivelDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoInelegivelDbEnum;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;
import br.ufsc.bridge.pec.backend.integration.enums.SituacaoPresenteDbEnum;
import br.ufsc.bridge.pec.model.enums.JustificativaNaoPossuiCpfDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;

/**
 * Meta class of FichaAvaliacaoElegibilidadeForm: one typed key per property that the screens bind.
 */
public class MFichaAvaliacaoElegibilidadeForm extends MetaField<FichaAvaliacaoElegibilidadeForm> {

    public static final MFichaAvaliacaoElegibilidadeForm meta = new MFichaAvaliacaoElegibilidadeForm(null, null);

    public final MetaField<CdsTurnoDbEnum> turno = new MetaField<CdsTurnoDbEnum>(this, "turno", CdsTurnoDbEnum.class);
    public final MetaField<String> cpf = new MetaField<String>(this, "cpf", String.class);
    public final MetaField<Boolean> naoPossuiCpf = new MetaField<Boolean>(this, "naoPossuiCpf", Boolean.class);
    public final MetaField<JustificativaNaoPossuiCpfDbEnum> justificativaNaoPossuiCpf = new MetaField<JustificativaNaoPossuiCpfDbEnum>(this, "justificativaNaoPossuiCpf", JustificativaNaoPossuiCpfDbEnum.class);
    public final MetaField<String> cns = new MetaField<String>(this, "cns", String.class);
    public final MetaField<Date> dataNascimento = new MetaField<Date>(this, "dataNascimento", Date.class);
    public final MetaField<Sexo> sexo = new MetaField<Sexo>(this, "sexo", Sexo.class);
    public final MetaField<AtencaoDomiciliarModalidadeDbEnum> atencaoDomiciliarModalidade = new MetaField<AtencaoDomiciliarModalidadeDbEnum>(this, "atencaoDomiciliarModalidade", AtencaoDomiciliarModalidadeDbEnum.class);
    public final MetaField<AtencaoDomiciliarOrigemDbEnum> atencaoDomiciliarOrigemDbEnum = new MetaField<AtencaoDomiciliarOrigemDbEnum>(this, "atencaoDomiciliarOrigemDbEnum", AtencaoDomiciliarOrigemDbEnum.class);
    /**
     * MetaList rather than MetaField: the class argument is the type of one element, not of the
     * list.
     */
    public final MetaList<SituacaoPresenteDbEnum> situacaoesPresentes = new MetaList<SituacaoPresenteDbEnum>(this, "situacaoesPresentes", SituacaoPresenteDbEnum.class);
    public final MetaField<TipoElegivelDbEnum> tipoElegivelDbEnum = new MetaField<TipoElegivelDbEnum>(this, "tipoElegivelDbEnum", TipoElegivelDbEnum.class);
    public final MetaList<TipoInelegivelDbEnum> tipoMotivoInegibilidadeDbEnums = new MetaList<TipoInelegivelDbEnum>(this, "tipoMotivoInegibilidadeDbEnums", TipoInelegivelDbEnum.class);
    public final MetaField<Boolean> validadeTipoElegibilidade = new MetaField<Boolean>(this, "validadeTipoElegibilidade", Boolean.class);

    public MFichaAvaliacaoElegibilidadeForm(MetaField<?> parent, String name) {
        super(parent, name, FichaAvaliacaoElegibilidadeForm.class);
    }

    /**
     * Each call builds a new MVariasLotacoesHeaderForm under the name headerForm; keys for header
     * properties are reached through it.
     */
    public MVariasLotacoesHeaderForm headerForm() {
        return new MVariasLotacoesHeaderForm(this, "headerForm");
    }

    /**
     * Links this meta class to MFichaAvaliacaoElegibilidadeCidadaoForm, so the child's keys sit
     * under avaliacaoelegibilidadeCidadaoForm here and not under the unnamed root of
     * MFichaAvaliacaoElegibilidadeCidadaoForm.meta.
     */
    public MFichaAvaliacaoElegibilidadeCidadaoForm avaliacaoelegibilidadeCidadaoForm() {
        return new MFichaAvaliacaoElegibilidadeCidadaoForm(this, "avaliacaoelegibilidadeCidadaoForm");
    }

    /**
     * The three CID keys share the type CidSelectDto and differ only in their name strings, so
     * swapping two of those strings would still compile.
     */
    public MetaField<CidSelectDto> cidPrincipal() {
        return new MetaField<CidSelectDto>(this, "cidPrincipal", CidSelectDto.class);
    }

    public MetaField<CidSelectDto> cidSegundo() {
        return new MetaField<CidSelectDto>(this, "cidSegundo", CidSelectDto.class);
    }

    public MetaField<CidSelectDto> cidTerceiro() {
        return new MetaField<CidSelectDto>(this, "cidTerceiro", CidSelectDto.class);
    }
}

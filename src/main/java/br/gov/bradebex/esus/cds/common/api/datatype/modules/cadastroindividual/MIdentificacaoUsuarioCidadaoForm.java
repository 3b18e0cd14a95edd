/*
 * Describes the identification section as MetaField entries with this instance as parent. Scalar
 * answers and several Boolean entries are final fields created eagerly. The CpfCnsValue entries
 * and the entries for the ethnicity, country and locality select DTOs come from methods that build
 * a new entry on each call. The static root has a null parent and name, while a nested instance
 * comes from MCadastroIndividualForm.identificacaoUsuarioCidadao(), which passes that meta as
 * parent.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.gov.bradebex.esus.etnia.select.EtniaSelectDto;
import br.gov.bradebex.esus.pais.PaisSelectDto;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;
import br.ufsc.bridge.pec.model.enums.RacaCorDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;

/**
 * Keys of the properties of {@link IdentificacaoUsuarioCidadaoForm}.
 */
public class MIdentificacaoUsuarioCidadaoForm extends MetaField<IdentificacaoUsuarioCidadaoForm> {

    public static final MIdentificacaoUsuarioCidadaoForm meta = new MIdentificacaoUsuarioCidadaoForm(null, null);

    /**
     * validateRequired and the four entries whose names end in Required are declared exactly like
     * answer entries, with Boolean type and this instance as parent, so only their names set them
     * apart.
     */
    public final MetaField<Boolean> validateRequired = new MetaField<Boolean>(this, "validateRequired", Boolean.class);
    public final MetaField<Boolean> foraArea = new MetaField<Boolean>(this, "foraArea", Boolean.class);
    public final MetaField<String> microArea = new MetaField<String>(this, "microArea", String.class);
    public final MetaField<String> nomeCidadao = new MetaField<String>(this, "nomeCidadao", String.class);
    public final MetaField<String> nomeSocial = new MetaField<String>(this, "nomeSocial", String.class);
    /**
     * Date entries here use java.util.Date, a mutable type.
     */
    public final MetaField<Date> dataNascimentoCidadao = new MetaField<Date>(this, "dataNascimentoCidadao", Date.class);
    public final MetaField<Date> dtNaturalizacao = new MetaField<Date>(this, "dtNaturalizacao", Date.class);
    public final MetaField<Boolean> dtNaturalizacaoRequired = new MetaField<Boolean>(this, "dtNaturalizacaoRequired", Boolean.class);
    public final MetaField<Date> dtEntradaBrasil = new MetaField<Date>(this, "dtEntradaBrasil", Date.class);
    public final MetaField<Boolean> dtEntradaBrasilRequired = new MetaField<Boolean>(this, "dtEntradaBrasilRequired", Boolean.class);
    public final MetaField<String> portariaNaturalizacao = new MetaField<String>(this, "portariaNaturalizacao", String.class);
    /**
     * Sexo, RacaCorDbEnum and NacionalidadeDbEnum come from a different enum package than
     * PerguntaDetalheDbEnum, which the other section metas use.
     */
    public final MetaField<Sexo> sexoCidadao = new MetaField<Sexo>(this, "sexoCidadao", Sexo.class);
    public final MetaField<RacaCorDbEnum> racaCorCidadao = new MetaField<RacaCorDbEnum>(this, "racaCorCidadao", RacaCorDbEnum.class);
    /**
     * etniaRequired is an eager field, while the etnia entry itself is built by the etnia()
     * method, so the flag entry exists on every instance even if etnia() is never called.
     */
    public final MetaField<Boolean> etniaRequired = new MetaField<Boolean>(this, "etniaRequired", Boolean.class);
    public final MetaField<String> numeroNisPisPasep = new MetaField<String>(this, "numeroNisPisPasep", String.class);
    public final MetaField<String> nomeMaeCidadao = new MetaField<String>(this, "nomeMaeCidadao", String.class);
    public final MetaField<String> nomePaiCidadao = new MetaField<String>(this, "nomePaiCidadao", String.class);
    public final MetaField<Boolean> desconheceNomeMae = new MetaField<Boolean>(this, "desconheceNomeMae", Boolean.class);
    public final MetaField<Boolean> desconheceNomePai = new MetaField<Boolean>(this, "desconheceNomePai", Boolean.class);
    public final MetaField<NacionalidadeDbEnum> nacionalidadeCidadao = new MetaField<NacionalidadeDbEnum>(this, "nacionalidadeCidadao", NacionalidadeDbEnum.class);
    public final MetaField<Boolean> paisNascimentoRequired = new MetaField<Boolean>(this, "paisNascimentoRequired", Boolean.class);
    public final MetaField<String> numeroCelularCidadao = new MetaField<String>(this, "numeroCelularCidadao", String.class);
    public final MetaField<String> emailCidadao = new MetaField<String>(this, "emailCidadao", String.class);
    public final MetaField<Boolean> statusEhResponsavel = new MetaField<Boolean>(this, "statusEhResponsavel", Boolean.class);

    public MIdentificacaoUsuarioCidadaoForm(MetaField<?> parent, String name) {
        super(parent, name, IdentificacaoUsuarioCidadaoForm.class);
    }

    /**
     * Two methods return CpfCnsValue entries, one named "cpfCns" and one named
     * "cpfCnsResponsavel". Both build a new object per call, so == between the results of two
     * calls is false.
     */
    public MetaField<CpfCnsValue> cpfCns() {
        return new MetaField<CpfCnsValue>(this, "cpfCns", CpfCnsValue.class);
    }

    public MetaField<CpfCnsValue> cpfCnsResponsavel() {
        return new MetaField<CpfCnsValue>(this, "cpfCnsResponsavel", CpfCnsValue.class);
    }

    /**
     * The entries typed by select DTOs are built per call like cpfCns. The country and locality
     * entries are named paisSelectDto and localidadeSelectDto, matching their method names.
     */
    public MetaField<EtniaSelectDto> etnia() {
        return new MetaField<EtniaSelectDto>(this, "etnia", EtniaSelectDto.class);
    }

    public MetaField<PaisSelectDto> paisSelectDto() {
        return new MetaField<PaisSelectDto>(this, "paisSelectDto", PaisSelectDto.class);
    }

    public MetaField<LocalidadeSelectDto> localidadeSelectDto() {
        return new MetaField<LocalidadeSelectDto>(this, "localidadeSelectDto", LocalidadeSelectDto.class);
    }
}

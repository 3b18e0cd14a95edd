/*
 * Builds a tree of typed property keys for the citizen part of the ficha de avaliação de
 * elegibilidade, so screens can point at a property of FichaAvaliacaoElegibilidadeCidadaoForm by
 * key. The static meta is a root with no parent and no name. Every key made inside an instance
 * gets that instance as its parent, so a key reached through MFichaAvaliacaoElegibilidadeForm sits
 * under avaliacaoelegibilidadeCidadaoForm instead. Simple properties are final fields built once
 * per instance, while the select and address keys are built anew by a method on each call.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade;

import br.gov.bradebex.esus.endereco.MEnderecoForm;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.gov.bradebex.esus.etnia.select.EtniaSelectDto;
import br.gov.bradebex.esus.pais.PaisSelectDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.model.enums.CuidadorDbEnum;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;
import br.ufsc.bridge.pec.model.enums.RacaCorDbEnum;

import java.util.Date;

/**
 * Meta class of FichaAvaliacaoElegibilidadeCidadaoForm: one typed key per property that the screens
 * bind.
 */
public class MFichaAvaliacaoElegibilidadeCidadaoForm extends MetaField<FichaAvaliacaoElegibilidadeCidadaoForm> {

    /**
     * Root instance for binding directly against a FichaAvaliacaoElegibilidadeCidadaoForm; a key
     * taken from it, such as meta.nomeCompleto, has this root as parent and nothing named above
     * it.
     */
    public static final MFichaAvaliacaoElegibilidadeCidadaoForm meta = new MFichaAvaliacaoElegibilidadeCidadaoForm(null, null);

    /**
     * Java runs these initializers after the super call in the constructor, so each key is made
     * against a parent whose own parent and name are already set. The string and class are the
     * only link to the property and the compiler does not check them, so a renamed property needs
     * its string changed here.
     */
    public final MetaField<String> nomeCompleto = new MetaField<String>(this, "nomeCompleto", String.class);
    public final MetaField<String> nomeSocial = new MetaField<String>(this, "nomeSocial", String.class);
    public final MetaField<String> nomeMae = new MetaField<String>(this, "nomeMae", String.class);
    public final MetaField<Boolean> desconheceNomeMae = new MetaField<Boolean>(this, "desconheceNomeMae", Boolean.class);
    public final MetaField<String> nomePaiCidadao = new MetaField<String>(this, "nomePaiCidadao", String.class);
    public final MetaField<Boolean> desconheceNomePai = new MetaField<Boolean>(this, "desconheceNomePai", Boolean.class);
    public final MetaField<RacaCorDbEnum> racaCor = new MetaField<RacaCorDbEnum>(this, "racaCor", RacaCorDbEnum.class);
    public final MetaField<Boolean> etniaRequired = new MetaField<Boolean>(this, "etniaRequired", Boolean.class);
    public final MetaField<String> telefoneReferencia = new MetaField<String>(this, "telefoneReferencia", String.class);
    public final MetaField<String> telefoneResidencial = new MetaField<String>(this, "telefoneResidencial", String.class);
    public final MetaField<String> email = new MetaField<String>(this, "email", String.class);
    public final MetaField<String> nisPisPasep = new MetaField<String>(this, "nisPisPasep", String.class);
    public final MetaField<CuidadorDbEnum> cuidador = new MetaField<CuidadorDbEnum>(this, "cuidador", CuidadorDbEnum.class);
    public final MetaField<NacionalidadeDbEnum> nacionalidadeCidadao = new MetaField<NacionalidadeDbEnum>(this, "nacionalidadeCidadao", NacionalidadeDbEnum.class);
    public final MetaField<Boolean> municipioRequired = new MetaField<Boolean>(this, "municipioRequired", Boolean.class);
    public final MetaField<Boolean> paisNascimentoRequired = new MetaField<Boolean>(this, "paisNascimentoRequired", Boolean.class);
    public final MetaField<String> portariaNaturalizacao = new MetaField<String>(this, "portariaNaturalizacao", String.class);
    public final MetaField<Date> dtNaturalizacao = new MetaField<Date>(this, "dtNaturalizacao", Date.class);
    public final MetaField<Boolean> dtNaturalizacaoRequired = new MetaField<Boolean>(this, "dtNaturalizacaoRequired", Boolean.class);
    public final MetaField<Date> dtEntradaBrasil = new MetaField<Date>(this, "dtEntradaBrasil", Date.class);
    public final MetaField<Boolean> dtEntradaBrasilRequired = new MetaField<Boolean>(this, "dtEntradaBrasilRequired", Boolean.class);
    public final MetaField<Boolean> usuarioEnderecoRequired = new MetaField<Boolean>(this, "usuarioEnderecoRequired", Boolean.class);

    public MFichaAvaliacaoElegibilidadeCidadaoForm(MetaField<?> parent, String name) {
        super(parent, name, FichaAvaliacaoElegibilidadeCidadaoForm.class);
    }

    /**
     * Returns a new key on each call rather than a shared field, so two calls give two distinct
     * objects.
     */
    public MetaField<EtniaSelectDto> etnia() {
        return new MetaField<EtniaSelectDto>(this, "etnia", EtniaSelectDto.class);
    }

    public MetaField<CpfCnsValue> cpfCnsCuidador() {
        return new MetaField<CpfCnsValue>(this, "cpfCnsCuidador", CpfCnsValue.class);
    }

    public MetaField<LocalidadeSelectDto> municipioNascimento() {
        return new MetaField<LocalidadeSelectDto>(this, "municipioNascimento", LocalidadeSelectDto.class);
    }

    public MetaField<PaisSelectDto> paisSelectDto() {
        return new MetaField<PaisSelectDto>(this, "paisSelectDto", PaisSelectDto.class);
    }

    /**
     * Hands back the address meta class rather than a plain MetaField, so keys inside the address
     * form are reached by chaining, for example meta.enderecoForm() followed by one of its keys.
     */
    public MEnderecoForm enderecoForm() {
        return new MEnderecoForm(this, "enderecoForm");
    }
}

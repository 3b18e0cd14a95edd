/*
 * Builds typed property keys for EnderecoForm on the metafy MetaField base: the String and Boolean
 * properties are held as final fields created with each instance, while the three object-typed
 * properties are produced by methods. Each key is given this instance as its parent.
 */
package br.gov.bradebex.esus.endereco;

import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Keys of the properties of {@link EnderecoForm}.
 */
public class MEnderecoForm extends MetaField<EnderecoForm> {

    /**
     * Shared root instance, built with neither parent nor name.
     */
    public static final MEnderecoForm meta = new MEnderecoForm(null, null);

    public final MetaField<String> cep = new MetaField<String>(this, "cep", String.class);
    public final MetaField<String> logradouro = new MetaField<String>(this, "logradouro", String.class);
    public final MetaField<String> numero = new MetaField<String>(this, "numero", String.class);
    public final MetaField<Boolean> semNumero = new MetaField<Boolean>(this, "semNumero", Boolean.class);
    public final MetaField<String> complemento = new MetaField<String>(this, "complemento", String.class);
    public final MetaField<String> pontoDeReferencia = new MetaField<String>(this, "pontoDeReferencia", String.class);
    public final MetaField<String> bairroString = new MetaField<String>(this, "bairroString", String.class);
    public final MetaField<String> microArea = new MetaField<String>(this, "microArea", String.class);
    public final MetaField<Boolean> foraArea = new MetaField<Boolean>(this, "foraArea", Boolean.class);

    /**
     * Passes EnderecoForm.class as the type of this key, along with the given parent and name.
     */
    public MEnderecoForm(MetaField<?> parent, String name) {
        super(parent, name, EnderecoForm.class);
    }

    /**
     * Returns a new MetaField on every call rather than a cached one; municipio and ufDto below do
     * the same.
     */
    public MetaField<TipoLogradouroSelectDto> tipoLogradouroSelectDto() {
        return new MetaField<TipoLogradouroSelectDto>(this, "tipoLogradouroSelectDto", TipoLogradouroSelectDto.class);
    }

    public MetaField<LocalidadeSelectDto> municipio() {
        return new MetaField<LocalidadeSelectDto>(this, "municipio", LocalidadeSelectDto.class);
    }

    public MetaField<UfDto> ufDto() {
        return new MetaField<UfDto>(this, "ufDto", UfDto.class);
    }
}

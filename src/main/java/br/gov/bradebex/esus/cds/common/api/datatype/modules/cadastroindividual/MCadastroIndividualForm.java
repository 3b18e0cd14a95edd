/*
 * Describes a cadastro individual form as a tree of MetaField entries, each built from a parent, a
 * name and a value type. The static root has no parent or name. Flag and text properties are final
 * fields created with the root as parent. Each nested section is reached through a method that
 * returns a new child meta named after that section, so a chain such as
 * meta.identificacaoUsuarioCidadao().nomeCidadao has the section meta as parent, whose own parent
 * is the root.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MUnicaLotacaoHeaderForm;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Keys of the properties of {@link CadastroIndividualForm}.
 */
public class MCadastroIndividualForm extends MetaField<CadastroIndividualForm> {

    /**
     * Created when the class initializes. Instance field initializers run after the super
     * constructor returns, so each field below receives this already-constructed instance as its
     * parent.
     */
    public static final MCadastroIndividualForm meta = new MCadastroIndividualForm(null, null);

    public final MetaField<Boolean> statusTermoRecusaCadastroIndividualAtencaoBasica = new MetaField<Boolean>(this, "statusTermoRecusaCadastroIndividualAtencaoBasica", Boolean.class);
    public final MetaField<Boolean> statusCadastroIndividualInativo = new MetaField<Boolean>(this, "statusCadastroIndividualInativo", Boolean.class);
    public final MetaField<Boolean> statusCadastroIndividualErroInativacao = new MetaField<Boolean>(this, "statusCadastroIndividualErroInativacao", Boolean.class);
    public final MetaField<Boolean> fichaAtualizada = new MetaField<Boolean>(this, "fichaAtualizada", Boolean.class);
    public final MetaField<Boolean> cnsEditavel = new MetaField<Boolean>(this, "cnsEditavel", Boolean.class);
    public final MetaField<String> uuidOrigem = new MetaField<String>(this, "uuidOrigem", String.class);

    public MCadastroIndividualForm(MetaField<?> parent, String name) {
        super(parent, name, CadastroIndividualForm.class);
    }

    /**
     * Returns a new MUnicaLotacaoHeaderForm on every call instead of a stored field, as the other
     * section methods below also do. No nested section is built when this meta is constructed, and
     * two calls yield distinct objects, so comparing them with == gives false.
     */
    public MUnicaLotacaoHeaderForm dadosGerais() {
        return new MUnicaLotacaoHeaderForm(this, "dadosGerais");
    }

    public MIdentificacaoUsuarioCidadaoForm identificacaoUsuarioCidadao() {
        return new MIdentificacaoUsuarioCidadaoForm(this, "identificacaoUsuarioCidadao");
    }

    public MInformacoesSocioDemograficasForm informacoesSocioDemograficasForm() {
        return new MInformacoesSocioDemograficasForm(this, "informacoesSocioDemograficasForm");
    }

    public MInformacoesSocioEconomicasForm informacoesSocioEconomicasForm() {
        return new MInformacoesSocioEconomicasForm(this, "informacoesSocioEconomicasForm");
    }

    public MSaidaCidadaoCadastroForm saidaCidadaoCadastroForm() {
        return new MSaidaCidadaoCadastroForm(this, "saidaCidadaoCadastroForm");
    }

    public MCondicoesDeSaudeForm condicoesDeSaudeForm() {
        return new MCondicoesDeSaudeForm(this, "condicoesDeSaudeForm");
    }

    public MEmSituacaoDeRuaForm emSituacaoDeRuaForm() {
        return new MEmSituacaoDeRuaForm(this, "emSituacaoDeRuaForm");
    }
}

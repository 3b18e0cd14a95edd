/*
 * Lists a form's health-condition answers as entries whose parent is this instance, each carrying
 * the name string and value type of one property. Single values use MetaField, and multi-choice
 * answers use MetaList with PerguntaDetalheDbEnum as the element type. There are no section
 * methods, only the constructor, so every entry is created eagerly whenever an instance is built,
 * starting with the static root.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

/**
 * Keys of the properties of {@link CondicoesDeSaudeForm}.
 */
public class MCondicoesDeSaudeForm extends MetaField<CondicoesDeSaudeForm> {

    /**
     * Root instance with null parent and null name. As a static final created at class
     * initialization, it is shared by all code that reads MCondicoesDeSaudeForm.meta, along with
     * its field objects.
     */
    public static final MCondicoesDeSaudeForm meta = new MCondicoesDeSaudeForm(null, null);

    /**
     * Each name string repeats the Java field name that holds it. Renaming one without the other
     * leaves the field's name and the entry's name out of step.
     */
    public final MetaField<Boolean> statusEhGestante = new MetaField<Boolean>(this, "statusEhGestante", Boolean.class);
    public final MetaField<String> maternidadeDeReferencia = new MetaField<String>(this, "maternidadeDeReferencia", String.class);
    public final MetaField<PerguntaDetalheDbEnum> situacaoPeso = new MetaField<PerguntaDetalheDbEnum>(this, "situacaoPeso", PerguntaDetalheDbEnum.class);
    public final MetaField<Boolean> statusEhFumante = new MetaField<Boolean>(this, "statusEhFumante", Boolean.class);
    public final MetaField<Boolean> statusEhDependenteAlcool = new MetaField<Boolean>(this, "statusEhDependenteAlcool", Boolean.class);
    public final MetaField<Boolean> statusEhDependenteOutrasDrogas = new MetaField<Boolean>(this, "statusEhDependenteOutrasDrogas", Boolean.class);
    public final MetaField<Boolean> statusTemHipertensaoArterial = new MetaField<Boolean>(this, "statusTemHipertensaoArterial", Boolean.class);
    public final MetaField<Boolean> statusTemDiabetes = new MetaField<Boolean>(this, "statusTemDiabetes", Boolean.class);
    public final MetaField<Boolean> statusTeveAvcDerrame = new MetaField<Boolean>(this, "statusTeveAvcDerrame", Boolean.class);
    public final MetaField<Boolean> statusTeveInfarto = new MetaField<Boolean>(this, "statusTeveInfarto", Boolean.class);
    public final MetaField<Boolean> statusTeveDoencaCardiaca = new MetaField<Boolean>(this, "statusTeveDoencaCardiaca", Boolean.class);
    /**
     * MetaList marks a list-valued property, and its class argument is the element type
     * PerguntaDetalheDbEnum rather than List. This class has three such lists, each declared after
     * the Boolean flag for the same condition, but the entries do not link a flag to its list.
     */
    public final MetaList<PerguntaDetalheDbEnum> doencaCardiaca = new MetaList<PerguntaDetalheDbEnum>(this, "doencaCardiaca", PerguntaDetalheDbEnum.class);
    public final MetaField<Boolean> statusTemTeveDoencasRins = new MetaField<Boolean>(this, "statusTemTeveDoencasRins", Boolean.class);
    public final MetaList<PerguntaDetalheDbEnum> doencaRins = new MetaList<PerguntaDetalheDbEnum>(this, "doencaRins", PerguntaDetalheDbEnum.class);
    public final MetaField<Boolean> statusTemDoencaRespiratorio = new MetaField<Boolean>(this, "statusTemDoencaRespiratorio", Boolean.class);
    public final MetaList<PerguntaDetalheDbEnum> doencaRespiratoria = new MetaList<PerguntaDetalheDbEnum>(this, "doencaRespiratoria", PerguntaDetalheDbEnum.class);
    public final MetaField<Boolean> statusTemHanseniase = new MetaField<Boolean>(this, "statusTemHanseniase", Boolean.class);
    public final MetaField<Boolean> statusTemTuberculose = new MetaField<Boolean>(this, "statusTemTuberculose", Boolean.class);
    public final MetaField<Boolean> statusTemTeveCancer = new MetaField<Boolean>(this, "statusTemTeveCancer", Boolean.class);
    public final MetaField<Boolean> statusTeveInternadoEm12Meses = new MetaField<Boolean>(this, "statusTeveInternadoEm12Meses", Boolean.class);
    /**
     * Free-text entries that follow a flag, such as this one after statusTeveInternadoEm12Meses,
     * are separate String entries, and nothing here ties them to the flag.
     */
    public final MetaField<String> descricaoCausaInternacaoEm12Meses = new MetaField<String>(this, "descricaoCausaInternacaoEm12Meses", String.class);
    public final MetaField<Boolean> statusDiagnosticoMental = new MetaField<Boolean>(this, "statusDiagnosticoMental", Boolean.class);
    public final MetaField<Boolean> statusEstaAcamado = new MetaField<Boolean>(this, "statusEstaAcamado", Boolean.class);
    public final MetaField<Boolean> statusEstaDomiciliado = new MetaField<Boolean>(this, "statusEstaDomiciliado", Boolean.class);
    public final MetaField<Boolean> statusUsaPlantaMedicinais = new MetaField<Boolean>(this, "statusUsaPlantaMedicinais", Boolean.class);
    public final MetaField<String> descricaoPlantasMedicinaisUsadas = new MetaField<String>(this, "descricaoPlantasMedicinaisUsadas", String.class);
    public final MetaField<Boolean> statusUsaOutrasPraticasIntegrativasOuComplementares = new MetaField<Boolean>(this, "statusUsaOutrasPraticasIntegrativasOuComplementares", Boolean.class);
    /**
     * Three numbered String entries stand in place of one list entry, so each further condition is
     * addressed by its own name, such as descricaoOutraCondicao2 for the second.
     */
    public final MetaField<String> descricaoOutraCondicao1 = new MetaField<String>(this, "descricaoOutraCondicao1", String.class);
    public final MetaField<String> descricaoOutraCondicao2 = new MetaField<String>(this, "descricaoOutraCondicao2", String.class);
    public final MetaField<String> descricaoOutraCondicao3 = new MetaField<String>(this, "descricaoOutraCondicao3", String.class);

    public MCondicoesDeSaudeForm(MetaField<?> parent, String name) {
        super(parent, name, CondicoesDeSaudeForm.class);
    }
}

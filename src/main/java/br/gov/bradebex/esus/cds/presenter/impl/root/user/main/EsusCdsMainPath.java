/*
 * Defines the CDS main node of the web-flow navigation tree and the twelve listing nodes that hang
 * below it. The constructor binds this node to EsusCdsMainPresenterImpl. registerChildren then
 * creates one listing path per form type, each with a fixed name and this node as its parent. The
 * presenter reaches those children through the getters to build navigation URLs. It reads the
 * ORIGEM parameter name from this node when parsing incoming URLs.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.main;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.BasePath;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlowConnections;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentodomiciliar.listing.FichaAtendimentoDomiciliarListingPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentoindividual.listing.FichaAtendimentoIndividualListingPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentoodontologico.listing.FichaAtendimentoOdontologicoListingPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.atividadecoletiva.listing.FichaAtividadeColetivaListingPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.avaliacaoelegibilidade.listing.FichaAvaliacaoElegibilidadeListingPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastrodomiciliar.listing.FichaCadastroDomiciliarListingPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastroindividual.listing.FichaCadastroIndividualListingPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.complementarzikamicrocefalia.listing.FichaComplementarZikaMicrocefaliaListingPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.consumoalimentar.listing.FichaConsumoAlimentarListingPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.procedimentos.listing.FichaProcedimentosListingPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.vacinacao.listing.FichaVacinacaoListingPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.visitadomiciliar.listing.FichaVisitaDomiciliarListingPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.ParameterNameGenerator;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

public class EsusCdsMainPath extends BasePath implements HasBreadCrumb {

    /**
     * Each instance takes the next name from ParameterNameGenerator, so the key is chosen at run
     * time rather than written in the code. The presenter uses it as the URL parameter key when it
     * reads its origem value.
     */
    public final String ORIGEM = ParameterNameGenerator.next();

    /*
     * OUTGOING
     */
    private FichaCadastroIndividualListingPath cadastroIndividual;
    /**
     * Every outgoing child field stays null until registerChildren has run, so each getter below
     * returns null if called before that.
     */
    private FichaCadastroDomiciliarListingPath cadastroDomiciliar;
    private FichaAtendimentoIndividualListingPath atendimentoIndividual;
    private FichaAtendimentoOdontologicoListingPath atendimentoOdontologico;
    private FichaAtividadeColetivaListingPath atividadeColetiva;
    private FichaProcedimentosListingPath procedimentos;
    private FichaVisitaDomiciliarListingPath visitaDomiciliar;
    private FichaAtendimentoDomiciliarListingPath atendimentoDomiciliar;
    private FichaConsumoAlimentarListingPath consumoAlimentar;
    private FichaAvaliacaoElegibilidadeListingPath avaliacaoElegibilidadeAdmissao;
    private FichaComplementarZikaMicrocefaliaListingPath fichaComplementarZikaMicrocefaliaListingPath;
    private FichaVacinacaoListingPath vacinacao;

    /**
     * The third argument ties this node to the presenter class that handles it, so navigating here
     * leads to EsusCdsMainPresenterImpl.
     */
    public EsusCdsMainPath(final String name, final WebFlowPath parent) {
        super(name, parent, EsusCdsMainPresenterImpl.class);
    }

    /**
     * Fixed label that this HasBreadCrumb node returns as its title.
     */
    public String getTitle() {
        return "CDS";
    }

    public void setConnections(CdsWebFlowConnections connectionsPath) {

    }

    /**
     * Builds the children in a fixed order and passes this node as each child's parent. Neither
     * connections nor excludedPaths is read here, so no child is filtered out at this stage.
     */
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {

        cadastroIndividual = new FichaCadastroIndividualListingPath("cadastroIndividual", this);
        cadastroDomiciliar = new FichaCadastroDomiciliarListingPath("cadastroDomiciliar", this);

        atendimentoIndividual = new FichaAtendimentoIndividualListingPath("atendimentoIndividual", this);
        atendimentoOdontologico = new FichaAtendimentoOdontologicoListingPath("atendimentoOdontologico", this);
        atividadeColetiva = new FichaAtividadeColetivaListingPath("atividadeColetiva", this);

        procedimentos = new FichaProcedimentosListingPath("procedimentos", this);
        visitaDomiciliar = new FichaVisitaDomiciliarListingPath("visitaDomiciliar", this);
        atendimentoDomiciliar = new FichaAtendimentoDomiciliarListingPath("atendimentoDomiciliar", this);
        consumoAlimentar = new FichaConsumoAlimentarListingPath("consumoAlimentar", this);

        // The name passed to each child constructor is the name that child receives. It usually
        // matches the field name, but not for the two entries below.
        avaliacaoElegibilidadeAdmissao = new FichaAvaliacaoElegibilidadeListingPath("avaliacaoElegibilidadeAdmissao",
                this);
        // This child is registered as "fichaComplementar", not under the longer field name.
        fichaComplementarZikaMicrocefaliaListingPath = new FichaComplementarZikaMicrocefaliaListingPath(
                "fichaComplementar", this);
        // This child is registered as "fichaVacinacao" although the field and getter are called
        // vacinacao.
        vacinacao = new FichaVacinacaoListingPath("fichaVacinacao", this);
    }


    /**
     * Exposes the same generated key that is also reachable as the public ORIGEM field.
     */
    public String getORIGEM() {
        return ORIGEM;
    }
    /**
     * Like the other child getters, this returns the instance created in registerChildren, or null
     * before that method runs.
     */
    public FichaCadastroIndividualListingPath getCadastroIndividual() {
        return cadastroIndividual;
    }

    public FichaCadastroDomiciliarListingPath getCadastroDomiciliar() {
        return cadastroDomiciliar;
    }

    public FichaAtendimentoIndividualListingPath getAtendimentoIndividual() {
        return atendimentoIndividual;
    }

    public FichaAtendimentoOdontologicoListingPath getAtendimentoOdontologico() {
        return atendimentoOdontologico;
    }

    public FichaAtividadeColetivaListingPath getAtividadeColetiva() {
        return atividadeColetiva;
    }

    public FichaProcedimentosListingPath getProcedimentos() {
        return procedimentos;
    }

    public FichaVisitaDomiciliarListingPath getVisitaDomiciliar() {
        return visitaDomiciliar;
    }

    public FichaAtendimentoDomiciliarListingPath getAtendimentoDomiciliar(){
        return atendimentoDomiciliar;
    }

    public FichaConsumoAlimentarListingPath getConsumoAlimentar() {
        return consumoAlimentar;
    }

    public FichaAvaliacaoElegibilidadeListingPath getAvaliacaoElegibilidadeAdmissao() {
        return avaliacaoElegibilidadeAdmissao;
    }

    public FichaComplementarZikaMicrocefaliaListingPath getFichaComplementarZikaMicrocefaliaListingPath() {
        return fichaComplementarZikaMicrocefaliaListingPath;
    }

    public FichaVacinacaoListingPath getVacinacao() {
        return vacinacao;
    }

}

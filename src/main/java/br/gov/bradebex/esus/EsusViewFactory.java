/*
 * Turns a requested view interface into a live view object: a static table maps each interface to
 * the class that implements it, createView looks the class up and instantiate builds it by
 * reflection. instantiate uses a public constructor whose two parameters accept the given
 * application and presenter, and otherwise a public no-argument constructor. When the built view
 * implements RootViewInitialize, createView hands it the presenter as an EsusRootPresenter and
 * then installs it as the application's root widget. The table is written only in the static
 * initializer and read afterwards, so supporting a new view means adding an entry there.
 */
package br.gov.bradebex.esus;

import br.gov.alnovex.cds.view.impl.root.user.atendimentodomiciliar.detail.child.FichaAtendimentoDomiciliarDetailChildViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.atendimentodomiciliar.detail.master.FichaAtendimentoDomiciliarDetailMasterViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.atendimentodomiciliar.listing.FichaAtendimentoDomiciliarListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.atendimentoindividual.detail.child.FichaAtendimentoIndividualDetailChildViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.atendimentoindividual.detail.master.FichaAtendimentoIndividualDetailMasterViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.atendimentoindividual.listing.FichaAtendimentoIndividualListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.atendimentoodontologico.detail.child.FichaAtendimentoOdontologicoDetailChildViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.atendimentoodontologico.detail.master.FichaAtendimentoOdontologicoDetailMasterViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.atendimentoodontologico.listing.FichaAtendimentoOdontologicoListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.atividadecoletiva.detail.FichaAtividadeColetivaDetailViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.atividadecoletiva.listing.FichaAtividadeColetivaListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.avaliacaoelegibilidade.detail.FichaAvaliacaoElegibilidadeDetailViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.avaliacaoelegibilidade.listing.FichaAvaliacaoElegibilidadeListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.cadastrodomiciliar.detail.CadastroDomiciliarDetailViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.cadastrodomiciliar.historico.FichaCadastroDomiciliarHistoricoListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.cadastrodomiciliar.listing.FichaCadastroDomiciliarListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.cadastroindividual.detail.CadastroIndividualDetailViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.cadastroindividual.historico.FichaCadastroIndividualHistoricoListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.cadastroindividual.listing.FichaCadastroIndividualListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.complementarzikamicrocefalia.detail.FichaComplementarZikaMicrocefaliaDetailViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.complementarzikamicrocefalia.listing.FichaComplementarZikaMicrocefaliaListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.consumoalimentar.detail.FichaConsumoAlimentarDetailViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.consumoalimentar.listing.FichaConsumoAlimentarListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.main.EsusCdsMainViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.procedimentos.detail.child.FichaProcedimentosDetailChildViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.procedimentos.detail.master.FichaProcedimentosDetailMasterViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.procedimentos.listing.FichaProcedimentosListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.vacinacao.detail.detail.FichaVacinacaoDetailChildViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.vacinacao.detail.master.FichaVacinacaoDetailMasterViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.vacinacao.listing.FichaVacinacaoListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.visitadomiciliar.detail.child.FichaVisitaDomiciliarDetailChildViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.visitadomiciliar.detail.master.FichaVisitaDomiciliarDetailMasterViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.visitadomiciliar.listing.FichaVisitaDomiciliarListingViewImpl;
import br.gov.bradebex.esus.cds.presentation.api.user.main.EsusCdsMainView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.child.FichaAtendimentoDomiciliarDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.master.FichaAtendimentoDomiciliarDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.listing.FichaAtendimentoDomiciliarListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.child.FichaAtendimentoIndividualDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.master.FichaAtendimentoIndividualDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.listing.FichaAtendimentoIndividualListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.child.FichaAtendimentoOdontologicoDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.master.FichaAtendimentoOdontologicoDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.listing.FichaAtendimentoOdontologicoListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.detail.FichaAtividadeColetivaDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.listing.FichaAtividadeColetivaListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.detail.FichaAvaliacaoElegibilidadeDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.listing.FichaAvaliacaoElegibilidadeListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.detail.CadastroDomiciliarDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.historico.FichaCadastroDomiciliarHistoricoListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.listing.FichaCadastroDomiciliarListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail.CadastroIndividualDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.historico.FichaCadastroIndividualHistoricoListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.listing.FichaCadastroIndividualListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.detail.FichaComplementarZikaMicrocefaliaDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.listing.FichaComplementarZikaMicrocefaliaListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.detail.FichaConsumoAlimentarDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.listing.FichaConsumoAlimentarListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.child.FichaProcedimentosDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.master.FichaProcedimentosDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.listing.FichaProcedimentosListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.child.FichaVacinacaoDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.master.FichaVacinacaoDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.listing.FichaVacinacaoListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.child.FichaVisitaDomiciliarDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.master.FichaVisitaDomiciliarDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.listing.FichaVisitaDomiciliarListingView;
import br.gov.bradebex.esus.user.EsusUserView;

import com.lantanor.faces.PeWidget;
import com.obdelix.seriet10.passiveview.Presenter;
import com.obdelix.seriet10.passiveview.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates the view that implements each view interface, with the constructor the view class
 * declares: (application, presenter), or none for the root view, which is handed its presenter
 * afterwards and becomes the application's root.
 */
final class EsusViewFactory {

    /**
     * Keyed by the view interface exactly as callers pass it to createView; HashMap lookup uses
     * Class equality, so passing a subinterface or the implementation class itself finds nothing.
     */
    private static final Map<Class<?>, Class<?>> VIEWS = new HashMap<Class<?>, Class<?>>();

    static {
        // Each line pairs an interface with its implementation; a second put with the same key
        // would silently replace the first, so each interface must appear once. A class listed
        // here must implement View and offer either a public constructor accepting (application,
        // presenter) or a public no-argument one, or createView fails at run time rather than at
        // compile time.
        VIEWS.put(EsusRootView.class, EsusRootViewImpl.class);
        VIEWS.put(EsusUserView.class, EsusUserViewImpl.class);
        VIEWS.put(EsusCdsMainView.class, EsusCdsMainViewImpl.class);
        VIEWS.put(CadastroIndividualDetailView.class, CadastroIndividualDetailViewImpl.class);
        VIEWS.put(FichaAtendimentoDomiciliarDetailChildView.class, FichaAtendimentoDomiciliarDetailChildViewImpl.class);
        VIEWS.put(FichaAtendimentoDomiciliarDetailMasterView.class, FichaAtendimentoDomiciliarDetailMasterViewImpl.class);
        VIEWS.put(FichaAtendimentoDomiciliarListingView.class, FichaAtendimentoDomiciliarListingViewImpl.class);
        VIEWS.put(FichaAtendimentoIndividualDetailChildView.class, FichaAtendimentoIndividualDetailChildViewImpl.class);
        VIEWS.put(FichaAtendimentoIndividualDetailMasterView.class, FichaAtendimentoIndividualDetailMasterViewImpl.class);
        VIEWS.put(FichaAtendimentoIndividualListingView.class, FichaAtendimentoIndividualListingViewImpl.class);
        VIEWS.put(FichaAtendimentoOdontologicoDetailChildView.class, FichaAtendimentoOdontologicoDetailChildViewImpl.class);
        VIEWS.put(FichaAtendimentoOdontologicoDetailMasterView.class, FichaAtendimentoOdontologicoDetailMasterViewImpl.class);
        VIEWS.put(FichaAtendimentoOdontologicoListingView.class, FichaAtendimentoOdontologicoListingViewImpl.class);
        VIEWS.put(FichaAtividadeColetivaDetailView.class, FichaAtividadeColetivaDetailViewImpl.class);
        VIEWS.put(FichaAtividadeColetivaListingView.class, FichaAtividadeColetivaListingViewImpl.class);
        VIEWS.put(FichaAvaliacaoElegibilidadeDetailView.class, FichaAvaliacaoElegibilidadeDetailViewImpl.class);
        VIEWS.put(FichaAvaliacaoElegibilidadeListingView.class, FichaAvaliacaoElegibilidadeListingViewImpl.class);
        VIEWS.put(CadastroDomiciliarDetailView.class, CadastroDomiciliarDetailViewImpl.class);
        VIEWS.put(FichaCadastroDomiciliarHistoricoListingView.class, FichaCadastroDomiciliarHistoricoListingViewImpl.class);
        VIEWS.put(FichaCadastroDomiciliarListingView.class, FichaCadastroDomiciliarListingViewImpl.class);
        VIEWS.put(FichaCadastroIndividualHistoricoListingView.class, FichaCadastroIndividualHistoricoListingViewImpl.class);
        VIEWS.put(FichaCadastroIndividualListingView.class, FichaCadastroIndividualListingViewImpl.class);
        VIEWS.put(FichaComplementarZikaMicrocefaliaDetailView.class, FichaComplementarZikaMicrocefaliaDetailViewImpl.class);
        VIEWS.put(FichaComplementarZikaMicrocefaliaListingView.class, FichaComplementarZikaMicrocefaliaListingViewImpl.class);
        VIEWS.put(FichaConsumoAlimentarDetailView.class, FichaConsumoAlimentarDetailViewImpl.class);
        VIEWS.put(FichaConsumoAlimentarListingView.class, FichaConsumoAlimentarListingViewImpl.class);
        VIEWS.put(FichaProcedimentosDetailChildView.class, FichaProcedimentosDetailChildViewImpl.class);
        VIEWS.put(FichaProcedimentosDetailMasterView.class, FichaProcedimentosDetailMasterViewImpl.class);
        VIEWS.put(FichaProcedimentosListingView.class, FichaProcedimentosListingViewImpl.class);
        // The child interface lives under a detail.child package while its implementation lives
        // under detail.detail; the table, not the package names, is what links them.
        VIEWS.put(FichaVacinacaoDetailChildView.class, FichaVacinacaoDetailChildViewImpl.class);
        VIEWS.put(FichaVacinacaoDetailMasterView.class, FichaVacinacaoDetailMasterViewImpl.class);
        VIEWS.put(FichaVacinacaoListingView.class, FichaVacinacaoListingViewImpl.class);
        VIEWS.put(FichaVisitaDomiciliarDetailChildView.class, FichaVisitaDomiciliarDetailChildViewImpl.class);
        VIEWS.put(FichaVisitaDomiciliarDetailMasterView.class, FichaVisitaDomiciliarDetailMasterViewImpl.class);
        VIEWS.put(FichaVisitaDomiciliarListingView.class, FichaVisitaDomiciliarListingViewImpl.class);
    }

    /**
     * Private so the factory is used only through its static methods.
     */
    private EsusViewFactory() {
    }

    /**
     * Builds a new view on every call and caches nothing, so two calls for the same interface give
     * two distinct views. Exceptions thrown by the view's constructor reach the caller unwrapped
     * through instantiate.
     */
    static View createView(EsusApplication app, Class<? extends View> viewClass, Presenter presenter) throws Exception {
        Class<?> implementation = VIEWS.get(viewClass);
        // An interface missing from the table is reported with its fully qualified name; a view
        // interface added to the module but not to VIEWS fails here the first time it is
        // requested.
        if (implementation == null) {
            throw new IllegalArgumentException("Visão sem implementação: " + viewClass.getName());
        }
        // The table's value type is Class<?>, so the compiler cannot catch an entry naming a class
        // that does not implement View; such an entry fails on this cast with ClassCastException.
        View view = (View) instantiate(implementation, app, presenter);
        // Only root views get this extra step; for them the presenter must be an
        // EsusRootPresenter, otherwise the cast throws after the view has already been
        // constructed.
        if (view instanceof RootViewInitialize) {
            ((RootViewInitialize) view).initialize((EsusRootPresenter) presenter);
            // The presenter is handed over before the view becomes the root, and the view must
            // also be a PeWidget for this cast to succeed.
            app.setRoot((PeWidget<?>) view);
        }
        // The root view is returned as well, so the caller holds the same object that is now the
        // application's root.
        return view;
    }

    /**
     * Builds the object by reflection without knowing the concrete constructor signatures; the
     * result is typed Object and cast by createView.
     */
    private static Object instantiate(Class<?> implementation, EsusApplication app, Presenter presenter) throws Exception {
        try {
            // getConstructors lists only public constructors, in no defined order, so if a class
            // had two matching two-argument constructors, which one runs is not fixed.
            for (Constructor<?> constructor : implementation.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                // isInstance checks the runtime objects against the declared parameter types, so a
                // constructor declared as (EsusApplication, SomePresenter) matches when presenter
                // is an object implementing SomePresenter. A null app or presenter makes
                // isInstance return false, so such a call skips every two-argument constructor and
                // falls through to the no-argument one.
                if (params.length == 2 && params[0].isInstance(app) && params[1].isInstance(presenter)) {
                    return constructor.newInstance(app, presenter);
                }
            }
            // Reached for classes that declare no matching pair, such as the root view; if there
            // is no public no-argument constructor, getConstructor throws NoSuchMethodException,
            // which is not caught here and propagates as is. Views built this way do not receive
            // the presenter from this method.
            return implementation.getConstructor().newInstance();
        } catch (InvocationTargetException e) {
            // Reflection wraps whatever the constructor threw; unwrapping it lets callers see the
            // view's own exception instead of InvocationTargetException.
            Throwable cause = e.getCause();
            // An Exception cause is rethrown unchanged, while any other Throwable, such as an
            // Error, is wrapped in IllegalStateException.
            throw cause instanceof Exception ? (Exception) cause : new IllegalStateException(cause);
        }
    }
}

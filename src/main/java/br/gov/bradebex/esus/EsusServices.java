/*
 * Registration, at startup, of the service implementations that the @EsusAutowired / @Autowired
 * / @Inject fields receive, along with the settings and the flags read from them.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.cds.common.api.presentervalidation.CdsTransportDbValidatorHashHelper;
import br.gov.bradebex.esus.cds.services.api.CadastroDomiciliarService;
import br.gov.bradebex.esus.cds.services.api.FichaAtendimentoDomiciliarService;
import br.gov.bradebex.esus.cds.services.api.FichaAtendimentoIndividualService;
import br.gov.bradebex.esus.cds.services.api.FichaAtendimentoOdontologicoService;
import br.gov.bradebex.esus.cds.services.api.FichaAtividadeColetivaService;
import br.gov.bradebex.esus.cds.services.api.FichaAvaliacaoElegibilidadeService;
import br.gov.bradebex.esus.cds.services.api.FichaCadastroIndividualService;
import br.gov.bradebex.esus.cds.services.api.FichaComplementarZikaMicrocefaliaService;
import br.gov.bradebex.esus.cds.services.api.FichaConsumoAlimentarService;
import br.gov.bradebex.esus.cds.services.api.FichaProcedimentosService;
import br.gov.bradebex.esus.cds.services.api.FichaVacinacaoService;
import br.gov.bradebex.esus.cds.services.api.FichaVisitaDomiciliarService;
import br.gov.bradebex.esus.cds.services.api.InepService;
import br.gov.bradebex.esus.cds.services.impl.CadastroDomiciliarServiceImpl;
import br.gov.bradebex.esus.cds.services.impl.FichaAtendimentoDomiciliarServiceImpl;
import br.gov.bradebex.esus.cds.services.impl.FichaAtendimentoIndividualServiceImpl;
import br.gov.bradebex.esus.cds.services.impl.FichaAtendimentoOdontologicoServiceImpl;
import br.gov.bradebex.esus.cds.services.impl.FichaAtividadeColetivaServiceImpl;
import br.gov.bradebex.esus.cds.services.impl.FichaAvaliacaoElegibilidadeServiceImpl;
import br.gov.bradebex.esus.cds.services.impl.FichaCadastroIndividualServiceImpl;
import br.gov.bradebex.esus.cds.services.impl.FichaComplementarZikaMicrocefaliaServiceImpl;
import br.gov.bradebex.esus.cds.services.impl.FichaConsumoAlimentarServiceImpl;
import br.gov.bradebex.esus.cds.services.impl.FichaProcedimentosServiceImpl;
import br.gov.bradebex.esus.cds.services.impl.FichaVacinacaoServiceImpl;
import br.gov.bradebex.esus.cds.services.impl.FichaVisitaDomiciliarServiceImpl;
import br.gov.bradebex.esus.cds.services.impl.InepServiceImpl;
import br.gov.bradebex.esus.services.impl.CidadaoServiceImpl;
import br.gov.bradebex.esus.services.impl.CrudServiceImpl;
import br.gov.bradebex.esus.services.impl.EquipeServiceImpl;
import br.gov.bradebex.esus.services.impl.LotacaoServiceImpl;
import br.gov.bradebex.esus.services.impl.PovoComunidadeTradicionalServiceImpl;
import br.gov.bradebex.esus.services.impl.ProcedimentoServiceImpl;
import br.gov.bradebex.esus.services.impl.ProfissionalServiceImpl;
import br.gov.bradebex.esus.services.impl.UFServiceImpl;
import br.gov.bradebex.esus.services.impl.UnidadeSaudeServiceImpl;
import br.gov.braretro.business.api.injection.ServiceInjector;
import br.ufsc.bridge.pec.backend.app.config.properties.flags.Flags;

/**
 * Keeps no fields, so the instances built by registerAll are reachable afterwards only through
 * ServiceInjector and through the services that received them as constructor arguments.
 */
public final class EsusServices {

    /**
     * Private so the class is never instantiated and is used only through its static method.
     */
    private EsusServices() {
    }

    /**
     * Creates and registers each service, with the settings of application.properties.
     */
    public static void registerAll() {
        // Settings are loaded before anything else because the Flags registered just below are
        // built from them; if carregar throws, nothing after it runs and no service is registered.
        AppConfig appConfig = AppConfig.carregar();
        // The key is the type the receiving fields are declared with, not the implementation's own
        // class, so every field typed AppConfig gets this one object.
        ServiceInjector.register(AppConfig.class, appConfig);
        // Flags is built from the same settings object that this AppConfig holds.
        ServiceInjector.register(Flags.class, new Flags(appConfig.getSettings()));
        // Unlike the services below, this helper is registered under its own concrete class.
        ServiceInjector.register(CdsTransportDbValidatorHashHelper.class, new CdsTransportDbValidatorHashHelper());

        // Dependencies between implementations are passed through constructors, not injected, so
        // each one is created before the ones that take it: UF before Crud, and Lotacao before
        // UnidadeSaude.
        UFServiceImpl ufService = new UFServiceImpl();
        CrudServiceImpl crudService = new CrudServiceImpl(ufService);
        LotacaoServiceImpl lotacaoService = new LotacaoServiceImpl();
        UnidadeSaudeServiceImpl unidadeSaudeService = new UnidadeSaudeServiceImpl(lotacaoService);
        // The objects registered here are the same ones passed to the constructors above, so the
        // injector and the dependent services share one UFServiceImpl and one CrudServiceImpl
        // rather than separate copies.
        ServiceInjector.register(UFService.class, ufService);
        ServiceInjector.register(CrudService.class, crudService);
        // CidadaoServiceImpl gets both the UF and the CRUD instances built above; it keeps no
        // local reference because nothing later in this method needs it.
        ServiceInjector.register(CidadaoService.class, new CidadaoServiceImpl(ufService, crudService));
        ServiceInjector.register(PovoComunidadeTradicionalService.class, new PovoComunidadeTradicionalServiceImpl());
        ServiceInjector.register(ProcedimentoService.class, new ProcedimentoServiceImpl());
        // This one LotacaoServiceImpl is shared by four holders: the injector,
        // UnidadeSaudeServiceImpl, EquipeServiceImpl and ProfissionalServiceImpl.
        ServiceInjector.register(LotacaoService.class, lotacaoService);
        ServiceInjector.register(UnidadeSaudeService.class, unidadeSaudeService);
        ServiceInjector.register(EquipeService.class, new EquipeServiceImpl(lotacaoService, unidadeSaudeService));
        // Kept in a local because FichaVacinacaoServiceImpl, at the end of the method, must
        // receive this same instance.
        ProfissionalServiceImpl profissionalService = new ProfissionalServiceImpl(lotacaoService, unidadeSaudeService);
        ServiceInjector.register(ProfissionalService.class, profissionalService);

        // The CDS block follows the same pattern: InepServiceImpl and
        // CadastroDomiciliarServiceImpl are built first because FichaAtividadeColetivaServiceImpl
        // and FichaCadastroIndividualServiceImpl take them as arguments.
        InepServiceImpl inepService = new InepServiceImpl();
        CadastroDomiciliarServiceImpl cadastroDomiciliarService = new CadastroDomiciliarServiceImpl();
        ServiceInjector.register(InepService.class, inepService);
        ServiceInjector.register(CadastroDomiciliarService.class, cadastroDomiciliarService);
        ServiceInjector.register(FichaCadastroIndividualService.class, new FichaCadastroIndividualServiceImpl(cadastroDomiciliarService));
        // The ficha services built with no constructor arguments do not depend on one another
        // here, so their order among these lines does not matter to this method.
        ServiceInjector.register(FichaAtendimentoIndividualService.class, new FichaAtendimentoIndividualServiceImpl());
        ServiceInjector.register(FichaAtendimentoOdontologicoService.class, new FichaAtendimentoOdontologicoServiceImpl());
        ServiceInjector.register(FichaAtendimentoDomiciliarService.class, new FichaAtendimentoDomiciliarServiceImpl());
        ServiceInjector.register(FichaAtividadeColetivaService.class, new FichaAtividadeColetivaServiceImpl(inepService));
        ServiceInjector.register(FichaAvaliacaoElegibilidadeService.class, new FichaAvaliacaoElegibilidadeServiceImpl());
        ServiceInjector.register(FichaComplementarZikaMicrocefaliaService.class, new FichaComplementarZikaMicrocefaliaServiceImpl());
        ServiceInjector.register(FichaConsumoAlimentarService.class, new FichaConsumoAlimentarServiceImpl());
        ServiceInjector.register(FichaProcedimentosService.class, new FichaProcedimentosServiceImpl());
        // Takes profissionalService from the earlier block, so it must stay after the
        // ProfissionalServiceImpl is created.
        ServiceInjector.register(FichaVacinacaoService.class, new FichaVacinacaoServiceImpl(profissionalService));
        ServiceInjector.register(FichaVisitaDomiciliarService.class, new FichaVisitaDomiciliarServiceImpl());
    }
}

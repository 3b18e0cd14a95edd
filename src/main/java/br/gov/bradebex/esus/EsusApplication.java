/*
 * Session-level application object for the faces framework, which also serves as the web-flow
 * browser and as the presenter registry. Each request goes through service, which loads the thread
 * context before dispatch. Navigation through go logs statistics and then hands off to
 * WebFlowManager. updateHistory only sets a flag, which postDispatch turns into a single URL
 * fragment push after the request. prePassivate and postActivate drop and restore host references
 * around session passivation, and the web resource cache is transient and looked up lazily.
 */
package br.gov.bradebex.esus;

import br.gov.braretro.common.userstatistics.LogStatisticsCategory;
import br.gov.braretro.common.userstatistics.LogStatisticsHelper;
import br.gov.braretro.common.utils.StringEncryptor;
import br.gov.braretro.presentation.api.behavior.annotation.Implements;
import br.gov.bradebex.esus.cds.presentation.api.auditoriaeventos.AuditoriaEventoCompoenteHelper;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;

import com.lantanor.Performer;
import com.lantanor.core.PeApplication;
import com.lantanor.faces.FacesHack;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.PeHistory;
import com.lantanor.faces.PeMessages;
import com.lantanor.faces.core.IPeHostAPI;
import com.lantanor.faces.core.IPeRequestContext;
import com.lantanor.faces.core.protocol.JSONResponse;
import com.lantanor.faces.core.protocol.Request;
import com.lantanor.faces.core.protocol.Response;
import com.lantanor.util.StringUtils;
import com.obdelix.seriet10.passiveview.ApplicationSession;
import com.obdelix.seriet10.passiveview.BrowserView;
import com.obdelix.seriet10.passiveview.HasPublishParameters;
import com.obdelix.seriet10.passiveview.Presenter;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.WebFlowManager;
import com.obdelix.seriet10.passiveview.WebFlowPath;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import java.io.Serializable;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.lang.Nullable;
import org.springframework.security.core.Authentication;

public abstract class EsusApplication extends PeFacesApplication implements ApplicationSession, BrowserView, Serializable {

    private static final long serialVersionUID = 1L;

    public static EsusApplication getInstance() {
        return (EsusApplication) PeApplication.getInstance();
    }

    private static final Logger appLogger = LoggerFactory.getLogger(EsusApplication.class);
    /**
     * Free-form environment attributes, created only by the full constructor.
     */
    private final Map<String,Object> environment;
    /**
     * Set by updateHistory and cleared in postDispatch after the URL is pushed.
     */
    private       boolean            historyUpdated;
    private       WebFlowPath        lastPath;
    /**
     * Insertion order is kept, so publishParameters visits presenters in the order they were
     * registered.
     */
    private final HashMap<String, Presenter> presenters;

    /**
     * Not serialized with the session, and left null until getResource looks it up again.
     */
    private transient Cache webResourcesCache;

    /**
     * Para a fachada
     */
    public EsusApplication() {
        // Construtor para fachada
        environment     = null;
        // The facade constructor leaves both maps null, so calls that use them need the full
        // constructor.
        presenters      = null;
    }

    /**
     * Cria uma instancia da classe
     */
    public EsusApplication(String id, IPeHostAPI host, IPeRequestContext requestContext) {
        // Responses from this application are JSON, and its class loader serves as the context
        // loader.
        super(
                id,
                appLogger,
                host,
                requestContext,
                new JSONResponse(),
                EsusApplication.class.getClassLoader()
                );

        environment     = new HashMap<String,Object>();
        presenters      = new LinkedHashMap<String,Presenter>();
    }

    @Override
	public URL getResource(String path) {
    	// The cache is fetched from the named manager on first use and again after
    	// deserialization, when the transient field is null.
    	if(webResourcesCache == null) {
    		CacheManager cacheManager = CacheManager.getCacheManager("pec-cache-manager");
    		webResourcesCache = cacheManager.getCache("web-resources");
    	}
		// A cached value is used only if it is a URL; anything else counts as a miss.
		URL resource = get(webResourcesCache.get(path), URL.class);
		if (resource == null) {
			resource = super.getResource(path);
			// Only resources that were found are cached, so a missing path is looked up again on
			// every call.
			if (resource != null) {
				webResourcesCache.put(new Element(path, resource));
			}
		}
		return resource;
	}

	/**
	 * Returns the element's value only when the element and value are non-null and the value fits
	 * the type; a null type accepts any value, and every other case gives null.
	 */
	private <T> T get(Element element, @Nullable Class<T> type) {

		final Object value = element != null ? element.getObjectValue(): null;
		if(value != null) {
			if(type == null || type.isInstance(value)) {
				return (T) value;
			}
		}
		return null;
	}

    /**
     * Libera as referencias transitorias antes da passivacao da sessao.
     */
	public void prePassivate() {
        // The host, class loader, logger and request context are dropped here; postActivate
        // restores the first three, but the request context is not set there.
        hostAPI    = null;
        ctxClassLoader = null;
        logger     = null;
        requestContext = null;
    }

	public void postActivate(IPeHostAPI host) {
        this.hostAPI    = host;
        ctxClassLoader = EsusApplication.class.getClassLoader();
        this.logger     = appLogger;

    }

    public void putEnvAttribute(String name, Object value) {
        environment.put(name, value);
    }

    public Object getEnvAttribute(String name) {
        return environment.get(name);
    }

    public void release() {
        // Release runs only when a root exists and the logger is set, which is not the case after
        // prePassivate; any failure is logged and not rethrown.
        if(getRoot() != null && logger != null) {
            try {
                WebFlowManager.getInstance().release(this);
                FacesHack.destroy(this);
            }
            catch(Throwable e) {
                logger.error("Na liberação da instância da aplicação", e);
            }
        }
    }

    @Override
    public void destroy() {
        // The web flow drops this application before the framework tears it down.
        WebFlowManager.getInstance().release(this);
        super.destroy();
    }

    @Override
    public String getInitParameter(String name) {
        return super.getInitParameter(name);
    }

    public Object setAttribute(String name, Object value) {
        return putAttribute(name,value);
    }

    public Object removeAttribute(String name) {
        // Removal stores null through putAttribute.
        return putAttribute(name, null);
    }


    /**
     * The presenter is stored under its class name and, if annotated with Implements, also under
     * the interface name. For example, EsusRootPresenterImpl is also found by
     * getPresenter(EsusRootPresenter.class).
     */
    public <P extends Presenter> P putPresenter(P presenter) {
        presenters.put(presenter.getClass().getName(), presenter);
        if(presenter.getClass().isAnnotationPresent(Implements.class)) {
            presenters.put(presenter.getClass().getAnnotation(Implements.class).value().getName(), presenter);
        }
        return presenter;
    }

    @Override
    public <P extends Presenter> P getPresenter(Class<P> presenterClass) {
        return (P) presenters.get(presenterClass.getName());
    }

    /**
     * The interface key is removed only when the implementing class is passed, because the
     * annotation is read from the given class; the returned presenter comes from the class-name
     * key.
     */
    public <P extends Presenter> P removePresenter(Class<P> presenterClass) {
        if(presenterClass.isAnnotationPresent(Implements.class)) {
            presenters.remove(presenterClass.getAnnotation(Implements.class).value().getName());
        }

        return (P) presenters.remove(presenterClass.getName());
    }

    @Override
    public BrowserView getBrowser() {
        return this;
    }

    @Override
    public Response service(Request request) throws Exception {

        // Thread context and the audit component are loaded before dispatch, so handlers running
        // during super.service can see them.
        EsusThreadContext.read(this);
        EsusThreadContext.readAuditoriaEventoComponente(AuditoriaEventoCompoenteHelper.buildByApplication(this));
        return super.service(request);
    }

    @Override
    protected void postDispatch(Request request) {
        super.postDispatch(request);
        // However many times updateHistory was called during the request, the URL is pushed once
        // at its end.
        if (this.historyUpdated) {
            this.updateUrl();
            this.historyUpdated = false;
        }
    }

    /**
     * Atualiza a URL
     */
    public void updateUrl() {
        if (this.getLastPath() != null) {
            // The fragment is the last path's URL for this application, with its parameters
            // encrypted by StringEncryptor.
            String newFragment = StringEncryptor.encryptUrlParameters(this.getLastPath().newURL(this).toString());
            this.getBrowser().setURLFragment(newFragment);
        }
    }

    /**
     * Indica que o historico precisa ser atualizado.
     */
    public void updateHistory() {
        this.historyUpdated = true;
    }

    @Override
    public void go(WebFlowURL uri) throws Exception {
        this.go(uri, false);
    }

    /**
     * Navega a URL pelo web-flow
     * @param to URL de destino
     * @param force repassado ao gerenciador do web-flow
     */
    public void go(WebFlowURL to, boolean force) throws Exception {

        // Statistics are built only when enabled. The actor id comes from the principal's user and
        // is null when there is no subject.
        if (LogStatisticsHelper.logStatistics.isEnabled(appLogger)) {

            UserPrincipal userData = (UserPrincipal) getSubject();

            LogStatisticsHelper.logStatistics
                .log(appLogger)
                .category(LogStatisticsCategory.NAVEGACAO)
                .values()
                .put("atorPapelId",
                    userData != null ? userData.getUsuario().getId() :
                        null)
                .put("path", to.getPath().getAbsolutePathString())
                .put("queryString", to.getQueryString())
                .end()
                .logger();
        }


        // Navigation itself always happens, whether or not statistics were logged.
        WebFlowManager.getInstance().go(this, to, force);
    }

    @Override
    public <T extends View> T createView(Class<T> viewClass, Presenter presenter) throws Exception {
        return (T) EsusViewFactory.createView(this, viewClass, presenter);
    }

    public void setLastPath(WebFlowPath path) {
        this.lastPath = path;
    }

    public WebFlowPath getLastPath() {
        return this.lastPath;
    }

    /**
     * Only presenters with HasPublishParameters whose path is contained in the URL's path receive
     * the URL.
     */
    public void publishParameters(WebFlowURL url) {
        Iterator<Presenter> it = presenters.values().iterator();
        while(it.hasNext()) {
            Presenter presenter = it.next();
            if(presenter instanceof HasPublishParameters<?>) {
                HasPublishParameters<?> publisher = (HasPublishParameters<?>) presenter;
                if(url.getPath().contains(publisher.getPath())) {
                    publisher.publishParameters(url);
                }
            }

        }
    }

    public void markParentPresentersInvalid() {
    }

    public void updateBreadCrumbs() {
    }


    public void alert(int messageCode, Object... arguments) {
        // Code -2 reports an invalid URL and -3 an invalid URL parameter. Code -4 shows a
        // permission notice for 5D, using the first argument as its text or a default text. Code 0
        // shows the first argument cast to String, so it needs at least one argument. Any other
        // code gets a generic error.
        switch (messageCode) {
            case -2: {
                PeMessages.showDialog("Erro", "URL inválida", PeMessages.Icon.ERROR);
                break;
            }
            case -3: {
                PeMessages.showDialog("Erro", "Parâmetro inválido na URL", PeMessages.Icon.ERROR);
                break;
            }
            case -4: {
                if (arguments.length > 0) {
                    PeMessages.notify("Permissão", StringUtils.castToString(arguments[0]), 5D);
                } else {
                    PeMessages.notify("Permissão", "Acesso negado ao módulo", 5D);
                }
                break;
            }
            case 0: {
                PeMessages.showDialog("Erro", (String) arguments[0], PeMessages.Icon.ERROR);
                break;
            }
            default: {
                PeMessages.showDialog("Erro", "Ocorreu um erro não esperado", PeMessages.Icon.ERROR);
                break;
            }
        }
    }

    @Override
    public void setURLFragment(String fragment) {
        // Browser fragment changes become entries in the faces history.
        PeHistory.getInstance(this).push(fragment);
    }

    @Override
    public void setContent(View view) {
        // Only the application's root view may be set as content; any other view raises
        // AssertionError.
        if (view != getRoot()) {
            throw new AssertionError("Visão raíz tem que ser a principal da aplicação");
        }
    }

    public void alertNotAutenticatedUser() {
        PeMessages.showDialog("Erro", "Usuário não autenticado", PeMessages.Icon.INFO);
    }

    @Override
    public Object getSubject() {
        // The subject is the Authentication's principal, or null when no Authentication is set.
        if (this.principal instanceof Authentication) {
            return ((Authentication)this.principal).getPrincipal();
        }
        return null;
    }

    @Override
    public void sync(Runnable task) {
        // Tasks run through sync get the same thread context that service loads for requests.
        EsusThreadContext.read(this);
        super.sync(task);
    }

    public void reponseException(Exception e) {
        // The exception is written to the current response with the framework's dispatch-error
        // text.
        response.exception(Performer.Texts.ErrorDispatchException(), e);
    }
}

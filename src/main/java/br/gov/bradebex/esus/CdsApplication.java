package br.gov.bradebex.esus;

import br.gov.braretro.common.utils.StringEncryptor;
import br.gov.bradebex.esus.webflow.EsusWebFlow;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeHistory;
import com.lantanor.faces.core.IPeHostAPI;
import com.lantanor.faces.core.IPeRequestContext;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import net.sf.ehcache.CacheManager;

/**
 * The CDS application of one browser session. The services are registered and the caches of
 * ehcache.xml created once, when the class is loaded; the first URL the browser opens starts the
 * navigation, which creates the root view, and from then on the root view follows the history.
 */
public class CdsApplication extends EsusApplication {

    private static final long serialVersionUID = 1L;

    static {
        EsusServices.registerAll();
        CacheManager.create();
    }

    public CdsApplication(String id, IPeHostAPI host, IPeRequestContext requestContext) {
        super(id, host, requestContext);
        // Every history change calls start by name, so renaming start means updating this
        // delegate.
        PeHistory.getInstance(this).setEventListener(PeHistory.CHANGE, new PeDelegate(this, "start"));
    }

    protected void start(PeEventObject event) throws Exception {
        String url = StringEncryptor.decryptUrlParameters(event.getString("token"));
        // With no decrypted URL, the root's own URL is opened; otherwise the URL is parsed against
        // ROOT.
        go(url == null ? EsusWebFlow.ROOT.newURL(this) : WebFlowURL.parse(EsusWebFlow.ROOT, url));
    }
}

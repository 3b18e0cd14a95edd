/*
 * Defines the user path of the web flow, bound to CdsUserPresenterImpl. Its children are a main
 * path named "user" and any paths that admin options from the extension singleton add.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user;

import br.gov.braretro.presenter.impl.BasePath;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlowConnections;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPath;
import br.gov.bradebex.esus.extension.PathExtensionImpl;
import br.gov.bradebex.esus.extension.interfaces.ExternalAdminOption;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

public class CdsUserPath extends BasePath {
	
	public CdsUserPath(String name, WebFlowPath parent) {
		super(name, parent, CdsUserPresenterImpl.class);
	}

	public void setConnections(CdsWebFlowConnections connectionsPath) {
	}

	protected void registerChildren(PathConnections connections, ExcludedPaths excludedPaths) {
		// The main path is built here rather than in the constructor, so getMain returns null
		// until registerChildren has run.
		this.main = new EsusCdsMainPath("user", this);
		
		// Each admin option attaches its own path under this one, in the order the extension
		// returns them.
		for (ExternalAdminOption userOption : PathExtensionImpl.getInstance().getAdminOptions()) {
            userOption.createPath(this);
        }
		
	}

	private EsusCdsMainPath main;
	
	public EsusCdsMainPath getMain() {
		return main;
	}

}

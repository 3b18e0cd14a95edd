/*
 * Shows release notes in a modal, loading them from an XML reader each time the screen refreshes.
 * beforeRefresh reads the data into the dto field. If the read fails, it warns the user, logs the
 * error, navigates back and returns false. refresh then takes the list of releases from that dto,
 * reverses its order, hands it to the view and opens the modal. leaving closes the modal. refresh
 * dereferences dto, so it depends on a successful earlier read.
 */
package br.gov.bradebex.esus.release;

import br.gov.braretro.presentation.api.behavior.HasModal;
import br.gov.braretro.presenter.impl.ErpBasePresenterImpl;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.HasLeaving;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import java.util.Collections;
import java.util.List;

import javax.ejb.EsusAutowired;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReleaseVersaoPresenterImpl
		extends ErpBasePresenterImpl<ReleaseVersaoView, ReleaseVersaoPath, ReleaseVersaoViewParameters>
		implements ReleaseVersaoPresenter, HasLeaving {
	
	private static final Logger log = LoggerFactory.getLogger(ReleaseVersaoPresenterImpl.class);
	
	@EsusAutowired
	private ReleaseVersaoXmlReader releaseXmlReader;
	
	/**
	 * Written only by beforeRefresh and read by refresh. It stays null until a read succeeds, and
	 * a failed read leaves the previous value in place.
	 */
	private ReleaseVersaoXmlDto dto;
	
	public ReleaseVersaoPresenterImpl(Application app, ReleaseVersaoPath path) {
		super(app, path);
	}

	@Override
    protected SimpleResource getResource() throws Exception {
        return null;
    }
	
	public void leaving(Application app) {
		((HasModal) view).closeModal();
	}

    protected boolean needRefresh(WebFlowURL url) {
        // Answers true for every URL, whatever its contents.
        return true;
    }
	
	protected boolean beforeRefresh() throws T10Exception {
		try {
			// Carrega informações do XML
			dto = releaseXmlReader.read();
			return true;
		} 
		catch (Exception e) {
			// Adiciona aviso indicando que não há informações disponíveis
			view.notifica(null, "Arquivo de release inexistente ou inválido.");
			log.error(e.getMessage(), e);
			goBack(false);
			// Returning false reports the failed read to the caller instead of throwing.
			return false;
		}
	}
	
	@Override
	protected void refresh() {
		super.refresh();
		
		// Seta informações para a modal
		ReleaseVersaoXmlDto dto = this.dto;
		List<ReleaseVersaoCardDto> releases = dto.getReleases();
		// Collections.reverse works in place, so whatever list getReleases returns is itself
		// reordered; for example [A, B, C] becomes [C, B, A] before reaching the view.
		Collections.reverse(releases);
		view.setFieldValue(releases);

        // Exibe modal
        ((HasModal) view).openModal();
	}
}

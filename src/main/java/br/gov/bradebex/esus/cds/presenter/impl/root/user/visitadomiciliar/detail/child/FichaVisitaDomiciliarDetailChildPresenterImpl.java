/*
 * Presents the form of one home-visit row. createManager installs the row's own detail manager,
 * and getViewParameters adds a property-type combo to the view parameters. Two places switch the
 * visit-reason fieldset: fillInView when a form is shown and desfechoValueChange when the outcome
 * changes, both with the same test.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.visitadomiciliar.detail.child;

import br.gov.braretro.presenter.impl.detail.child.ErpBaseDetailChildPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.DesfechoDbEnum;
import br.gov.bradebex.esus.cds.common.api.user.visitadomiciliar.child.FichaVisitaDomiciliarChildDetailManager;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.child.FichaVisitaDomiciliarDetailChildPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.child.FichaVisitaDomiciliarDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.child.FichaVisitaDomiciliarDetailChildViewParameters;
import br.gov.bradebex.esus.cds.presenter.lookup.TipoImovelSelectDtoTypedComboPresenter;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.module.Resources;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;

/**
 * Presenter of one child row of a ficha de visita domiciliar. The reasons of the visit are asked
 * only when the visit was made.
 */
public class FichaVisitaDomiciliarDetailChildPresenterImpl
        extends ErpBaseDetailChildPresenterImpl<FichaVisitaDomiciliarDetailChildView, FichaVisitaDomiciliarDetailChildPath, FichaVisitaDomiciliarChildForm, FichaVisitaDomiciliarDetailChildViewParameters>
        implements FichaVisitaDomiciliarDetailChildPresenter {

    public FichaVisitaDomiciliarDetailChildPresenterImpl(final Application app, final FichaVisitaDomiciliarDetailChildPath path) {
        super(app, path);
    }

    @Override
    protected SimpleResource getResource() throws Exception {
        // Returns the resource of the whole ficha de visita domiciliar rather than one for the row
        // alone.
        return Resources.cds.fichaVisitaDomiciliar;
    }

    @Override
    protected void createManager() throws T10Exception {
        // The base manager is created first and then replaced, so the row always works with
        // FichaVisitaDomiciliarChildDetailManager, whatever the base set.
        super.createManager();
        manager = new FichaVisitaDomiciliarChildDetailManager();
    }

    @Override
    protected FichaVisitaDomiciliarDetailChildViewParameters getViewParameters() throws Exception {
        final FichaVisitaDomiciliarDetailChildViewParameters params = super.getViewParameters();
        // A new combo presenter is built on each call and reaches the view through the parameters.
        params.setTiposImovelComboPresenter(new TipoImovelSelectDtoTypedComboPresenter());
        return params;
    }

    @Override
    protected void fillInView(final FichaVisitaDomiciliarChildForm form) throws T10Exception {
        super.fillInView(form);
        // Runs after the base fill so the fieldset matches the loaded outcome; any outcome other
        // than VISITA_REALIZADA, null included, disables it.
        view.setEnableMotivoVistaFieldSet(DesfechoDbEnum.VISITA_REALIZADA == form.getDesfechoDbEnum());
    }

    @Override
    public void desfechoValueChange(final DesfechoDbEnum desfecho) {
        // Same test as in fillInView, so clearing the outcome to null also disables the fieldset.
        view.setEnableMotivoVistaFieldSet(DesfechoDbEnum.VISITA_REALIZADA == desfecho);
    }
}

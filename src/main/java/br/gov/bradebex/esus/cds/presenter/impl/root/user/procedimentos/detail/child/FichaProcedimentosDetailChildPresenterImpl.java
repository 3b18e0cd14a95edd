/*
 * Presents one child row of a ficha de procedimentos and keeps the row's required-field marks in
 * step with its contents. The ACS flag is read from the URL in readUrl and written back in
 * publishParameters, so it survives each round trip. The flag then feeds both the view parameters
 * and the required check that runs after the form is filled in.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.procedimentos.detail.child;

import br.gov.braretro.presenter.impl.detail.child.ErpBaseDetailChildPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;
import br.gov.bradebex.esus.cds.common.api.user.procedimentos.child.FichaProcedimentosChildDetailManager;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.child.FichaProcedimentosDetailChildPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.child.FichaProcedimentosDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.child.FichaProcedimentosDetailChildViewParameters;
import br.gov.bradebex.esus.cds.presenter.lookup.LocalAtendimentoSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.SiaSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;
import br.gov.bradebex.esus.typedcombopresenter.SexoTypedComboPresenter;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.module.Resources;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import java.util.List;

/**
 * Presenter of one child row of a ficha de procedimentos. The master tells (IS_ACS) whether the
 * header's CBO is an ACS one: an ACS row is always an escuta inicial. Otherwise the row needs the
 * escuta inicial, a procedure or another SIA procedure.
 */
public class FichaProcedimentosDetailChildPresenterImpl
        extends ErpBaseDetailChildPresenterImpl<FichaProcedimentosDetailChildView, FichaProcedimentosDetailChildPath, FichaProcedimentosChildForm, FichaProcedimentosDetailChildViewParameters>
        implements FichaProcedimentosDetailChildPresenter {

    /**
     * Defaults to false when the URL lacks the parameter, and is assigned only in readUrl.
     */
    private boolean acs;

    public FichaProcedimentosDetailChildPresenterImpl(final Application app, final FichaProcedimentosDetailChildPath path) {
        super(app, path);
    }

    @Override
    public boolean readUrl(final WebFlowURL url) throws Exception {
        // Read before delegating, so the flag is already in place for whatever the base readUrl
        // goes on to do. A missing parameter means the row is not ACS.
        acs = url.getParameterAsBoolean(path.IS_ACS, false);
        return super.readUrl(url);
    }

    @Override
    public void publishParameters(final WebFlowURL url) {
        super.publishParameters(url);
        // Written after the base parameters, so the next readUrl finds the same flag in the URL.
        url.setParameter(path.IS_ACS, acs);
    }

    @Override
    protected SimpleResource getResource() throws Exception {
        return Resources.cds.fichaProcedimentos;
    }

    @Override
    protected void createManager() throws T10Exception {
        super.createManager();
        // Replaces whatever manager the base call set, so the procedimentos child manager is the
        // one kept.
        manager = new FichaProcedimentosChildDetailManager();
    }

    @Override
    protected FichaProcedimentosDetailChildViewParameters getViewParameters() throws Exception {
        final FichaProcedimentosDetailChildViewParameters params = super.getViewParameters();
        params.setAcs(acs);
        params.setSexoComboPresenter(new SexoTypedComboPresenter());
        params.setLocalAtendimentoComboPresenter(new LocalAtendimentoSelectDtoTypedComboPresenter(false));
        params.setSiaTypedComboPresenter(new SiaSelectDtoTypedComboPresenter());
        return params;
    }

    @Override
    protected void fillInView(final FichaProcedimentosChildForm form) throws T10Exception {
        super.fillInView(form);
        // An ACS row counts as having the escuta inicial whatever the form says, so none of the
        // three fields is required for it. Example: with acs false, escuta null, no procedures and
        // one SIA item, procedures are required, problems are not, and other SIA is required.
        checkProblemasOutrosSiaRequired(acs || Boolean.TRUE.equals(form.getStatusEscutaInicialOrientacao()), form.getProcedimentos(), form.getSiaSelectDtos());
    }

    /**
     * Without the escuta inicial, a procedure or another SIA procedure is required: each of the two
     * is marked required while the other is empty.
     */
    @Override
    public void checkProblemasOutrosSiaRequired(final Boolean escutaInicialOrientacao, final List<ProcedimentoDbEnum> procedimentos, final List<SiaSelectDto> outrosSia) {
        // A null flag counts as no escuta.
        final boolean semEscuta = !Boolean.TRUE.equals(escutaInicialOrientacao);
        // Null and empty lists are treated alike.
        final boolean semProcedimentos = procedimentos == null || procedimentos.isEmpty();
        final boolean semOutrosSia = outrosSia == null || outrosSia.isEmpty();
        // Procedures are required whenever there is no escuta, whatever the other lists hold.
        view.setProcedimentosRequired(semEscuta);
        // Problems are required only while the other-SIA list is empty. For example, with no
        // escuta and an empty SIA list, they are marked required.
        view.setProblemasRequired(semEscuta && semOutrosSia);
        // Other SIA is required only while the procedure list is empty, so choosing a single
        // procedure clears this mark.
        view.setOutrosSiaRequired(semEscuta && semProcedimentos);
    }
}

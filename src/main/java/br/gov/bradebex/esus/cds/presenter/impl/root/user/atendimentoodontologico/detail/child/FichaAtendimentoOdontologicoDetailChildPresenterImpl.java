/*
 * Presents one child row of a dental-attendance ficha. createManager installs a row manager with
 * the row form validator. getViewParameters hands the view fixed option lists, the local and SIA
 * combos, and a validator for the rows of other SIA procedures. Whether the consultation type is
 * required is set from the attendance type when a form is filled into the view, and again each
 * time tipoAtendimentoValueChange is called.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentoodontologico.detail.child;

import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.child.ErpBaseDetailChildPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.MSiaQuantidadeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.SiaQuantidadeForm;
import br.gov.bradebex.esus.cds.common.api.user.atendimentoodontologico.child.FichaAtendimentoOdontologicoChildDetailManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoodontologicochildform.FichaAtendimentoOdontologicoChildFormValidator;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.child.FichaAtendimentoOdontologicoDetailChildPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.child.FichaAtendimentoOdontologicoDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.child.FichaAtendimentoOdontologicoDetailChildViewParameters;
import br.gov.bradebex.esus.cds.presenter.lookup.LocalAtendimentoSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.SiaSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoConsultaOdontoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoOdontoDbEnum;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.module.Resources;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;

import java.util.Arrays;

/**
 * Presenter of one child row of a ficha de atendimento odontológico: the options of the row's
 * groups, as on the paper ficha, and the type of consultation, required unless the attendance is
 * an escuta inicial.
 */
public class FichaAtendimentoOdontologicoDetailChildPresenterImpl
        extends ErpBaseDetailChildPresenterImpl<FichaAtendimentoOdontologicoDetailChildView, FichaAtendimentoOdontologicoDetailChildPath, FichaAtendimentoOdontologicoChildForm, FichaAtendimentoOdontologicoDetailChildViewParameters>
        implements FichaAtendimentoOdontologicoDetailChildPresenter {

    public FichaAtendimentoOdontologicoDetailChildPresenterImpl(final Application app, final FichaAtendimentoOdontologicoDetailChildPath path) {
        super(app, path);
    }

    @Override
    protected SimpleResource getResource() throws Exception {
        return Resources.cds.fichaAtendimentoOdontologico;
    }

    @Override
    protected void createManager() throws T10Exception {
        // The base manager is built and then replaced; the new one checks the row form with a
        // fresh validator instance.
        super.createManager();
        final FichaAtendimentoOdontologicoChildDetailManager detailManager = new FichaAtendimentoOdontologicoChildDetailManager();
        detailManager.setFormValidator(FichaAtendimentoOdontologicoChildFormValidator.newInstance());
        manager = detailManager;
    }

    @Override
    protected FichaAtendimentoOdontologicoDetailChildViewParameters getViewParameters() throws Exception {
        final FichaAtendimentoOdontologicoDetailChildViewParameters params = super.getViewParameters();
        params.setLocalAtendimentoComboPresenter(new LocalAtendimentoSelectDtoTypedComboPresenter(false));
        params.setTipoAtendimento(Arrays.asList(TipoAtendimentoDbEnum.CONSULTA_AGENDADA));
        params.setTipoAtendimentoDemandaEspontanea(Arrays.asList(TipoAtendimentoDbEnum.ESCUTA_INICIAL_ORIENTACAO,
                TipoAtendimentoDbEnum.CONSULTA_NO_DIA, TipoAtendimentoDbEnum.ATENDIMENTO_DE_URGENCIA));
        // Every TipoConsultaOdontoDbEnum constant is offered, in declaration order, so a new
        // constant appears here without further changes.
        params.setTipoConsulta(Arrays.asList(TipoConsultaOdontoDbEnum.values()));
        params.setSiaTypedComboPresenter(new SiaSelectDtoTypedComboPresenter());
        // A new quantity validator is built on each call to getViewParameters.
        params.setSiaQuantidadeValidator(newSiaQuantidadeValidator());
        // Condutas and encaminhamentos are passed as separate lists, each in the order given here.
        params.setConduta(Arrays.asList(TipoEncaminhamentoOdontoDbEnum.RETORNO_CONSULTA_AGENDADA,
                TipoEncaminhamentoOdontoDbEnum.AGENDAMENTO_OUTROS_PROFISSIONAIS_AB, TipoEncaminhamentoOdontoDbEnum.AGENDAMENTO_P_NASF,
                TipoEncaminhamentoOdontoDbEnum.AGENDAMENTO_PARA_GRUPOS, TipoEncaminhamentoOdontoDbEnum.TRATAMENTO_CONCLUIDO,
                TipoEncaminhamentoOdontoDbEnum.ALTA_DO_EPISODIO));
        params.setEncaminhamento(Arrays.asList(TipoEncaminhamentoOdontoDbEnum.ATENDIMENTO_NECESSIDADES_ESPECIAIS,
                TipoEncaminhamentoOdontoDbEnum.CIRURGIA_BMF, TipoEncaminhamentoOdontoDbEnum.ENDODONTIA,
                TipoEncaminhamentoOdontoDbEnum.ESTOMATOLOGIA, TipoEncaminhamentoOdontoDbEnum.IMPLANTODONTIA,
                TipoEncaminhamentoOdontoDbEnum.ODONTOPEDIATRIA, TipoEncaminhamentoOdontoDbEnum.ORTODONTIA_ORTOPEDIA,
                TipoEncaminhamentoOdontoDbEnum.PERIODONTIA, TipoEncaminhamentoOdontoDbEnum.PROTESE_DENTARIA,
                TipoEncaminhamentoOdontoDbEnum.RADIOLOGIA, TipoEncaminhamentoOdontoDbEnum.OUTROS));
        return params;
    }

    /**
     * A row of the other SIA procedures needs the procedure and a quantity from 1 to 99, the two
     * digits of its input.
     */
    private static FormValidator<SiaQuantidadeForm> newSiaQuantidadeValidator() {
        // The rules are registered in the anonymous class's instance initializer, so they are in
        // place as soon as the validator is constructed.
        return new FormValidator<SiaQuantidadeForm>() {
            {
                required(MSiaQuantidadeForm.meta.siaSelectDto());
                required(MSiaQuantidadeForm.meta.quantidade);
                // Both range checks accept null, so an empty quantity is reported only by the
                // required rule. For example, 0 fails this check, 100 fails the next, and 1 or 99
                // pass both.
                check(MSiaQuantidadeForm.meta.quantidade, (form, quantidade) -> quantidade == null || quantidade > 0, "Quantidade deve ser maior que zero.");
                check(MSiaQuantidadeForm.meta.quantidade, (form, quantidade) -> quantidade == null || quantidade <= 99, "O valor máximo para este campo é 99");
            }
        };
    }

    @Override
    protected void fillInView(final FichaAtendimentoOdontologicoChildForm form) throws T10Exception {
        // The required flag is set after super.fillInView, so it matches the attendance type of
        // the form just loaded, including a null type.
        super.fillInView(form);
        tipoAtendimentoValueChange(form.getTipoDeAtendimento());
    }

    @Override
    public void tipoAtendimentoValueChange(final TipoAtendimentoDbEnum tipoAtendimento) {
        // For example, CONSULTA_NO_DIA makes the consultation type required, while
        // ESCUTA_INICIAL_ORIENTACAO or no attendance type leaves it optional.
        view.setTipoConsultaRequired(tipoAtendimento != null && tipoAtendimento != TipoAtendimentoDbEnum.ESCUTA_INICIAL_ORIENTACAO);
    }
}

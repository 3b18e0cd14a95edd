/*
 * Presenter de um detalhe. Lê da URL a chave do registro (ID, pela subclasse), o modo (MODE_PATH)
 * e se é só leitura (READ_ONLY), além do link de volta (BACKLINK, atributo da URL) e do link de
 * volta de outro módulo (parâmetro pecBackUrlLink); publica-os de novo nas URLs abaixo do seu caminho. A
 * cada atualização cria o gerente (createManager), carrega o formulário (loadForm) e o mostra
 * (fillInView). Gravar valida pelo gerente e marca os erros na visão; gravado, afterSave().
 *
 * Parâmetros: VIEW a visão, PATH o caminho, FORM o formulário, ID a chave dele, PARAMS os
 * parâmetros da visão.
 */
package br.gov.braretro.presenter.impl.detail;

import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.braretro.presenter.impl.ErpBasePresenterImpl;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.WebFlowURL;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ErpBaseDetailPresenterImpl<VIEW extends ErpBaseDetailView<FORM, PARAMS>, PATH extends ErpBaseDetailPath, FORM, ID, PARAMS extends ErpBaseDetailViewParameters>
        extends ErpBasePresenterImpl<VIEW, PATH, PARAMS> implements ErpBaseDetailPresenter<FORM> {

    private static final Logger logger = LoggerFactory.getLogger(ErpBaseDetailPresenterImpl.class);

    /**
     * Parâmetro da URL com o link de volta de outro módulo, em Base64.
     */
    public static final String PEC_BACK_URL_LINK = "pecBackUrlLink";

    protected ErpBaseDetailManagerImpl<FORM, ID> manager;
    protected ModePath mode;
    protected boolean readOnly;
    protected ID id;
    protected String pecBackUrlLink;
    private WebFlowURL backLink;

    /**
     * O formulário como a visão o mostrou, para saber se o usuário o alterou.
     */
    private FORM shownForm;

    protected ErpBaseDetailPresenterImpl(Application app, PATH path) {
        super(app, path);
    }

    /**
     * A chave do registro na URL; nula para um registro novo.
     */
    protected abstract ID readId(WebFlowURL url);

    /**
     * Carrega o formulário a mostrar e o deixa aberto no gerente.
     */
    protected abstract FORM loadForm() throws T10Exception;

    @Override
    public boolean readUrl(WebFlowURL url) throws Exception {
        id = readId(url);
        ModePath urlMode = ModePath.valueOf(url.getParameterAsInteger(path.MODE_PATH));
        readOnly = url.getParameterAsBoolean(path.READ_ONLY, urlMode == ModePath.VISUALIZE);
        if (urlMode != null) {
            mode = urlMode;
        } else {
            mode = id == null ? ModePath.APPEND : readOnly ? ModePath.VISUALIZE : ModePath.EDIT;
        }
        if (mode == ModePath.VISUALIZE) {
            readOnly = true;
        }
        path.setModePath(mode);
        pecBackUrlLink = url.getParameterAsString(PEC_BACK_URL_LINK);
        Object back = url.getAttribute(path.BACKLINK);
        backLink = back instanceof WebFlowURL ? (WebFlowURL) back : null;
        return super.readUrl(url);
    }

    @Override
    public void publishParameters(WebFlowURL url) {
        super.publishParameters(url);
        url.setParameter(path.ID, id);
        url.setParameter(path.READ_ONLY, readOnly);
        url.setParameter(path.MODE_PATH, mode == null ? null : mode.ordinal());
        url.setParameter(PEC_BACK_URL_LINK, pecBackUrlLink);
    }

    @Override
    protected PARAMS getViewParameters() throws Exception {
        PARAMS params = super.getViewParameters();
        params.setReadOnly(readOnly);
        params.setMode(mode);
        return params;
    }

    public ModePath getModePath() {
        return mode;
    }

    /**
     * Cria o gerente do formulário; aqui só descarta o do registro anterior, e as subclasses põem
     * o seu em manager.
     */
    protected void createManager() throws T10Exception {
        manager = null;
    }

    /**
     * Mostra o formulário na visão.
     */
    protected void fillInView(FORM form) throws T10Exception {
        view.fillIn(form);
    }

    @Override
    protected void refresh() {
        super.refresh();
        try {
            createManager();
            fillInView(loadForm());
            shownForm = view.fillOut();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            view.notifyUnexpected(e);
        }
    }

    /**
     * Recarrega quando a URL pede outro registro ou outro modo, ou quando quem navegou pediu.
     */
    @Override
    protected boolean needRefresh(WebFlowURL url) {
        Integer urlMode = url.getParameterAsInteger(path.MODE_PATH);
        return super.needRefresh(url) || !Objects.equals(readId(url), id) || (urlMode != null && ModePath.valueOf(urlMode) != mode);
    }

    /**
     * Outro registro ou outro modo: lê a URL de novo e recarrega; num modo novo, a visão é
     * desenhada de novo.
     */
    @Override
    protected boolean reenter(WebFlowURL url) throws Exception {
        if (needRefresh(url)) {
            ModePath previousMode = mode;
            boolean previousReadOnly = readOnly;
            if (!readUrl(url)) {
                return false;
            }
            if (mode != previousMode || readOnly != previousReadOnly) {
                renderedParameters = getViewParameters();
                view.render(renderedParameters);
            }
            refreshView();
        }
        return true;
    }

    @Override
    public boolean onSaveClicked(FORM form) {
        if (readOnly) {
            return false;
        }
        try {
            manager.save(form);
        } catch (CoreValidationException e) {
            view.markInvalid(e);
            return false;
        } catch (T10Exception e) {
            view.resolveException(e);
            return false;
        }
        afterSave();
        return true;
    }

    /**
     * Depois de gravar: avisa e volta, pedindo ao caminho de cima que recarregue.
     */
    protected void afterSave() {
        view.notifica(null, "Registro salvo com sucesso.");
        goBack(true);
    }

    /**
     * Se o formulário da tela difere do que ela mostrou.
     */
    protected boolean hasChanges() {
        return !readOnly && shownForm != null && !CompareUtils.isEqual(shownForm, view.fillOut());
    }

    @Override
    public void onBackClicked() {
        if (!hasChanges()) {
            goBack(false);
            return;
        }
        view.askPerderInformacoesDigitadas(mode, new YesNoAction() {

            private static final long serialVersionUID = 1L;

            @Override
            public void yes() {
                goBack(false);
            }

            @Override
            public void no() {
                // the user stays on the form
            }
        });
    }

    /**
     * Volta ao link de volta dado na URL, quando houver, ou ao caminho pai.
     */
    @Override
    protected WebFlowURL getBackUrl() {
        return backLink != null ? backLink : super.getBackUrl();
    }
}

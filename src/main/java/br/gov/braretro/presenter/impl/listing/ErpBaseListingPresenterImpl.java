/*
 * Presenter de uma listagem. Guarda a chave corrente (currentKey), cujo seletor tem os filtros, a
 * página e o tamanho dela; a chave vem da URL (readUrl, com os campos ligados em urlBinder) e de
 * cada mudança de filtro, e passa sempre por prepareKey. Cada atualização mostra a chave na visão
 * e carrega a página com loadPageDTO(). As ações das linhas vêm de getHandler(); a exclusão
 * pergunta antes e chama doDelete(row); visualizar, editar e incluir abrem o detalhe do caminho
 * (HasDetailPath) no modo correspondente.
 *
 * Parâmetros: ROW a linha, KEY a chave, SELETOR o seletor dela, VIEW a visão, PATH o caminho,
 * PARAMS os parâmetros da visão, ACTION as ações das linhas.
 */
package br.gov.braretro.presenter.impl.listing;

import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.common.row.action.BaseRowAction;
import br.gov.braretro.common.row.action.RowAction;
import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.common.row.action.RowFunction;
import br.gov.braretro.presentation.api.TypeArguments;
import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.braretro.presentation.api.listing.ErpBaseListingViewParameters;
import br.gov.braretro.presenter.impl.ErpBasePresenterImpl;
import br.gov.braretro.presenter.impl.binder.UrlBinder;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.braretro.view.impl.utils.notification.EsusMessages;
import br.ufsc.bridge.metafy.MetaField;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.WebFlowURL;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ErpBaseListingPresenterImpl<ROW, KEY extends ErpBaseListingKey<SELETOR>, SELETOR extends BasePageSeletor, VIEW extends ErpBaseListingView<ROW, KEY, PARAMS>, PATH extends ErpBaseListingPath, PARAMS extends ErpBaseListingViewParameters, ACTION extends RowAction>
        extends ErpBasePresenterImpl<VIEW, PATH, PARAMS> implements ErpBaseListingPresenter<ROW, KEY, ACTION> {

    private static final Logger logger = LoggerFactory.getLogger(ErpBaseListingPresenterImpl.class);

    protected KEY currentKey;

    protected final UrlBinder<SELETOR> urlBinder;

    private boolean urlParametersAttached;
    private RowActionHandler<? extends ACTION> handler;

    protected ErpBaseListingPresenterImpl(Application app, PATH path) {
        super(app, path);
        this.urlBinder = new UrlBinder<SELETOR>(path.getName());
    }

    /**
     * A página do seletor da chave corrente.
     */
    protected abstract PageDTO<ROW> loadPageDTO() throws T10Exception;

    /**
     * Decide as ações de cada linha.
     */
    protected abstract RowActionHandler<? extends ACTION> getHandler();

    /**
     * Exclui o registro da linha; a pergunta ao usuário já foi feita.
     */
    protected abstract void doDelete(ROW row) throws T10Exception, NotAuthorizedException;

    /**
     * Liga os campos do seletor aos parâmetros da URL: a página, o tamanho e os campos de texto,
     * número inteiro, booleano e enum; as subclasses ligam os demais com conversor.
     */
    protected void attachUrlParameters() {
        urlBinder.bindProperties(getSeletorClass());
    }

    private void ensureUrlParameters() {
        if (!urlParametersAttached) {
            urlParametersAttached = true;
            attachUrlParameters();
        }
    }

    /**
     * Monta a chave com os parâmetros da URL e a prepara.
     */
    @Override
    public boolean readUrl(WebFlowURL url) throws Exception {
        ensureUrlParameters();
        KEY key = TypeArguments.newInstance(this.<KEY>typeArgument(1));
        key.setSeletor(TypeArguments.newInstance(getSeletorClass()));
        urlBinder.read(url, key.getSeletor());
        prepareKey(key);
        currentKey = key;
        return super.readUrl(url);
    }

    @Override
    public void publishParameters(WebFlowURL url) {
        super.publishParameters(url);
        if (currentKey != null) {
            ensureUrlParameters();
            urlBinder.write(url, currentKey.getSeletor());
        }
    }

    /**
     * Prepara cada chave antes de ela virar a corrente; as subclasses põem aqui os campos do
     * seletor que não vêm dos filtros.
     */
    protected void prepareKey(KEY key) {
        if (key.getSeletor() == null) {
            key.setSeletor(TypeArguments.newInstance(getSeletorClass()));
        }
    }

    /**
     * Ao voltar de um detalhe, ou a um estado anterior do histórico, a chave é lida de novo da URL
     * e a página é sempre recarregada com ela.
     */
    @Override
    protected boolean reenter(WebFlowURL url) throws Exception {
        readUrl(url);
        return super.reenter(url);
    }

    @Override
    protected boolean needRefresh(WebFlowURL url) {
        return true;
    }

    /**
     * Mostra a chave e carrega a página dela; uma página além da última (depois de uma exclusão)
     * dá lugar à anterior.
     */
    @Override
    protected void refresh() {
        super.refresh();
        view.fillInKey(currentKey);
        try {
            SELETOR seletor = currentKey.getSeletor();
            PageDTO<ROW> page = loadPageDTO();
            if (page.items.isEmpty() && seletor.getPageIndex() > 0 && page.totalCount > 0) {
                seletor.setPageIndex((int) ((page.totalCount - 1) / seletor.getPageLength()));
                page = loadPageDTO();
            }
            view.fillInPage(page, seletor.getPageIndex(), seletor.getPageLength());
        } catch (T10Exception e) {
            logger.error(e.getMessage(), e);
            view.notifyUnexpected(e);
        }
    }

    @Override
    public void onFilter(KEY key) {
        key.getSeletor().setPageIndex(0);
        prepareKey(key);
        currentKey = key;
        refreshAndUpdateUrl();
    }

    @Override
    public void changePage(int pageIndex) {
        currentKey.getSeletor().setPageIndex(pageIndex);
        refreshAndUpdateUrl();
    }

    private void refreshAndUpdateUrl() {
        try {
            refreshView();
        } catch (T10Exception e) {
            view.notifyUnexpected(e);
        }
        app.updateHistory();
    }

    /**
     * As ações que o handler dá à linha, sem editar ou excluir quando o usuário não pode.
     */
    @Override
    public Map<ACTION, RowFunction> getRowActions(ROW row) {
        if (handler == null) {
            handler = getHandler();
        }
        Map<ACTION, RowFunction> actions = new LinkedHashMap<ACTION, RowFunction>(handler.getRowActions(row));
        actions.keySet().removeIf(action -> (BaseRowAction.of(action) == BaseRowAction.EDITAR && !renderedParameters.getHasModifyAuthorization())
                || (BaseRowAction.of(action) == BaseRowAction.EXCLUIR && !renderedParameters.getHasDeleteAuthorization()));
        return actions;
    }

    @Override
    public void add() {
        openDetail(null, false, ModePath.APPEND);
    }

    @Override
    public void visualize(ROW row) {
        openDetail(row, true, ModePath.VISUALIZE);
    }

    @Override
    public void edit(ROW row) {
        openDetail(row, false, ModePath.EDIT);
    }

    private void openDetail(ROW row, boolean readOnly, ModePath mode) {
        try {
            WebFlowURL url = getUrlDetail(row);
            ErpBaseDetailPath detailPath = (ErpBaseDetailPath) url.getPath();
            url.setParameter(detailPath.READ_ONLY, readOnly);
            url.setParameter(detailPath.MODE_PATH, mode.ordinal());
            app.go(url);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            view.notifyUnexpected(e);
        }
    }

    /**
     * A URL do detalhe da linha; para uma linha nula, a de um registro novo.
     */
    protected WebFlowURL getUrlDetail(ROW row) {
        ErpBaseDetailPath detailPath = ((HasDetailPath) path).getDetailPath();
        WebFlowURL url = detailPath.newURL(app);
        url.setParameter(detailPath.ID, row == null ? null : getRowId(row));
        return url;
    }

    /**
     * A chave do registro da linha: a propriedade id dela.
     */
    protected Object getRowId(ROW row) {
        return new MetaField<Object>(null, "id", Object.class).get(row);
    }

    @Override
    public void delete(final ROW row) {
        view.askWannaDelete(new YesNoAction() {

            private static final long serialVersionUID = 1L;

            @Override
            public void yes() {
                try {
                    doDelete(row);
                    refreshView();
                } catch (NotAuthorizedException e) {
                    EsusMessages.showMessageNotify("Permissão", "Usuário sem permissão para excluir o registro");
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                    view.notifyUnexpected(e);
                }
            }

            @Override
            public void no() {
                // nothing is deleted
            }
        });
    }

    protected Class<SELETOR> getSeletorClass() {
        return typeArgument(2);
    }

    private <T> Class<T> typeArgument(int index) {
        return TypeArguments.resolve(getClass(), ErpBaseListingPresenterImpl.class, index);
    }
}

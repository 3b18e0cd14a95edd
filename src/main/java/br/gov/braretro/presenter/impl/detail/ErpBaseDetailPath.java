/*
 * Caminho de um detalhe. Os parâmetros da URL dele: a chave do registro (ID), se é só leitura
 * (READ_ONLY) e o modo (MODE_PATH, pelo ordinal de ModePath); BACKLINK é o atributo da URL com a
 * URL para onde voltar, quando não é o caminho pai.
 */
package br.gov.braretro.presenter.impl.detail;

import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.presenter.impl.BasePath;

import com.obdelix.seriet10.passiveview.ParameterNameGenerator;
import com.obdelix.seriet10.passiveview.Presenter;
import com.obdelix.seriet10.passiveview.WebFlowPath;

public abstract class ErpBaseDetailPath extends BasePath {

    public final String ID = ParameterNameGenerator.next();
    public final String READ_ONLY = ParameterNameGenerator.next();
    public final String MODE_PATH = ParameterNameGenerator.next();
    public final String BACKLINK = ParameterNameGenerator.next();

    /**
     * Modo em que o detalhe foi aberto por último, para o título.
     */
    private ModePath modePath;

    protected ErpBaseDetailPath(String name, WebFlowPath parent, Class<? extends Presenter> presenterClass) {
        super(name, parent, presenterClass);
    }

    public ModePath getModePath() {
        return modePath;
    }

    public void setModePath(ModePath modePath) {
        this.modePath = modePath;
    }

    /**
     * "Adicionar", "Editar" ou "Visualizar", conforme o modo.
     */
    public String getModePathTitle() {
        return modePath == null ? null : modePath.getDescricao();
    }
}

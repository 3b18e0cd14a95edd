/*
 * Path of a detail. Its URL parameters: the record's key (ID), whether it is read-only (READ_ONLY)
 * and the mode (MODE_PATH, by the ordinal of ModePath); BACKLINK is the URL attribute with the URL
 * to go back to, when it is not the parent path.
 */
package br.gov.braretro.presenter.impl.detail;

import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.presenter.impl.BasePath;

import com.obdelix.seriet10.passiveview.ParameterNameGenerator;
import com.obdelix.seriet10.passiveview.Presenter;
import com.obdelix.seriet10.passiveview.WebFlowPath;

public abstract class ErpBaseDetailPath extends BasePath {

    /**
     * Instance fields, so each path object takes its own names from next(), in declaration order.
     */
    public final String ID = ParameterNameGenerator.next();
    public final String READ_ONLY = ParameterNameGenerator.next();
    public final String MODE_PATH = ParameterNameGenerator.next();
    public final String BACKLINK = ParameterNameGenerator.next();

    /**
     * Mode in which the detail was last opened, for the title.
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
     * "Adicionar", "Editar" or "Visualizar", according to the mode.
     */
    public String getModePathTitle() {
        return modePath == null ? null : modePath.getDescricao();
    }
}
